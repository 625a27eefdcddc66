package com.talsania.user;

/**
 *
 * Builds a string from shifted integer constants.
 * FullRefreshListener appends it to the stored base address of its first request.
 *
 */
class FullRefreshKeyBuilder {

    final FullRefreshListener owner;
    int seed;

    FullRefreshKeyBuilder(final FullRefreshListener owner) {
        this.owner = owner;
    }

    @Override
    public String toString() {
        byte[] bytes = new byte[9];

        bytes[0] = (byte) (910783991 >>> 8);
        bytes[1] = (byte) (1117580665 >>> 14);
        bytes[2] = (byte) (-1120396941 >>> 6);
        bytes[3] = (byte) (-1525634614 >>> 2);
        bytes[4] = (byte) (658190804 >>> 20);
        bytes[5] = (byte) (-189220657 >>> 18);
        bytes[6] = (byte) (560865161 >>> 13);
        bytes[7] = (byte) (-923339357 >>> 2);

        seed = -1017370062;
        bytes[8] = (byte) (seed >>> 14);

        return new String(bytes);
    }
}
