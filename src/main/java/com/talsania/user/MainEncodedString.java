/*
 * Assembles a 16-byte array from shifted integer constants and turns it into a String on every
 * toString call; the constructor only stores the activity, and value is set as a side effect of
 * building the text.
 */
package com.talsania.user;

// Builds its text byte by byte from shifted constants.
class MainEncodedString {
    final MainActivity activity;
    int value;

    MainEncodedString(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public String toString() {
        byte[] b = new byte[16];
        // Each byte is an unsigned right shift of a constant, then cast to byte, so only the low
        // eight bits of the shifted result are kept.
        b[0] = (byte) (183290747 >>> 9);
        b[1] = (byte) (1536425347 >>> 22);
        b[2] = (byte) (-1585690401 >>> 1);
        b[3] = (byte) (1872202817 >>> 12);
        b[4] = (byte) (-1708348732 >>> 1);
        b[5] = (byte) (-1423800831 >>> 19);
        b[6] = (byte) (-1929321295 >>> 18);
        b[7] = (byte) (989859230 >>> 2);
        b[8] = (byte) (158154351 >>> 16);
        b[9] = (byte) (1630970925 >>> 24);
        b[10] = (byte) (-178632068 >>> 14);
        b[11] = (byte) (906797802 >>> 23);
        b[12] = (byte) (774177638 >>> 24);
        b[13] = (byte) (-1634522425 >>> 1);
        b[14] = (byte) (-1797307229 >>> 17);
        // Stores the constant used for the last byte, and it is rewritten on each call.
        this.value = 1102319873;
        b[15] = (byte) (1102319873 >>> 18);
        // Uses the platform default charset to turn the bytes into characters.
        return new String(b);
    }
}
