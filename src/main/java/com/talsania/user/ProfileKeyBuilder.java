/*
 * Produces a fixed 12-byte string each time toString runs. Each byte is the low eight bits of an
 * int constant after an unsigned right shift, and the array is decoded with the platform default
 * charset. Its bytes match ThirdFullRefreshKeyBuilder's, and the stored activity is not read.
 */
package com.talsania.user;

/**
 *
 * Builds a string from shifted integer constants for the home activity.
 *
 */
class ProfileKeyBuilder {

    final ShakibHomeActivity activity;
    int seed;

    ProfileKeyBuilder(final ShakibHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public String toString() {
        byte[] bytes = new byte[12];

        bytes[0] = (byte) (1300883381 >>> 21);
        bytes[1] = (byte) (-268314795 >>> 4);
        bytes[2] = (byte) (1687804130 >>> 24);
        bytes[3] = (byte) (1862485331 >>> 24);
        bytes[4] = (byte) (1266723676 >>> 3);
        bytes[5] = (byte) (-1784984717 >>> 11);
        bytes[6] = (byte) (1371030069 >>> 18);
        bytes[7] = (byte) (630619503 >>> 12);
        bytes[8] = (byte) (884550628 >>> 18);
        bytes[9] = (byte) (867063232 >>> 2);
        bytes[10] = (byte) (1790657585 >>> 11);

        seed = 832139368;
        bytes[11] = (byte) (seed >>> 8);

        return new String(bytes);
    }
}
