/*
 * Produces a fixed 13-byte string each time toString runs. Each byte is the low eight bits of an
 * int constant after an unsigned right shift, and the array is decoded with the platform default
 * charset. The stored activity is not read, and the result never depends on earlier calls.
 */
package com.talsania.user;

/**
 *
 * Builds a string from shifted integer constants for the home activity.
 *
 */
class ActivityKeyBuilder {

    final ShakibHomeActivity activity;
    int seed;

    ActivityKeyBuilder(final ShakibHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public String toString() {
        byte[] bytes = new byte[13];

        bytes[0] = (byte) (-1984554561 >>> 6);
        bytes[1] = (byte) (478505083 >>> 22);
        bytes[2] = (byte) (1993172285 >>> 8);
        bytes[3] = (byte) (1858128499 >>> 9);
        bytes[4] = (byte) (187918595 >>> 15);
        bytes[5] = (byte) (-1260684517 >>> 23);
        bytes[6] = (byte) (2113115161 >>> 11);
        bytes[7] = (byte) (1704241973 >>> 24);
        bytes[8] = (byte) (989991012 >>> 1);
        bytes[9] = (byte) (1583103139 >>> 17);
        bytes[10] = (byte) (943043081 >>> 23);
        bytes[11] = (byte) (147908175 >>> 17);

        // seed is reassigned on every call before it is used, so repeated calls return equal
        // strings.
        seed = -998638142;
        bytes[12] = (byte) (seed >>> 2);

        return new String(bytes);
    }
}
