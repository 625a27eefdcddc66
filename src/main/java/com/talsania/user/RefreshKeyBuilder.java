package com.talsania.user;

/**
 *
 * Builds a string from shifted integer constants.
 * HomeRefreshListener appends it to the stored base address of its first request.
 *
 */
class RefreshKeyBuilder {

    final HomeRefreshListener owner;
    int seed;

    RefreshKeyBuilder(final HomeRefreshListener owner) {
        this.owner = owner;
    }

    @Override
    public String toString() {
        byte[] bytes = new byte[9];

        bytes[0] = (byte) (1864558683 >>> 9);
        bytes[1] = (byte) (1639172025 >>> 24);
        bytes[2] = (byte) (-1311365038 >>> 12);
        bytes[3] = (byte) (2105400092 >>> 6);
        bytes[4] = (byte) (-1503713446 >>> 20);
        bytes[5] = (byte) (-2140248633 >>> 5);
        bytes[6] = (byte) (249660691 >>> 17);
        bytes[7] = (byte) (2002854304 >>> 2);

        seed = -672588780;
        bytes[8] = (byte) (seed >>> 6);

        return new String(bytes);
    }
}
