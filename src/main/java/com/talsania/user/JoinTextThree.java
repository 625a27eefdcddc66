/*
 * Builds a fixed 30-byte string each time toString is called, without reading the activity or any
 * other input.
 */
package com.talsania.user;

class JoinTextThree {
    int state;
    final ShakibJoinActivity activity;

    JoinTextThree(ShakibJoinActivity activity) {
        this.activity = activity;
    }

    /**
     * Each byte is (byte)(constant >>> shift). The unsigned shift moves the wanted bits down and
     * the cast keeps only the lowest eight, so a byte can be negative. new String(bytes) decodes
     * them with the platform's default charset.
     */
    public String toString() {
        byte[] bytes = new byte[30];
        bytes[0] = (byte)(-2028752277 >>> 3);
        bytes[1] = (byte)(-1981544017 >>> 21);
        bytes[2] = (byte)(-1885019519 >>> 12);
        bytes[3] = (byte)(1251726548 >>> 21);
        bytes[4] = (byte)(1848804091 >>> 9);
        bytes[5] = (byte)(355658056 >>> 20);
        bytes[6] = (byte)(-615837550 >>> 1);
        bytes[7] = (byte)(-1387617628 >>> 18);
        bytes[8] = (byte)(-1349206811 >>> 10);
        bytes[9] = (byte)(-532997269 >>> 6);
        bytes[10] = (byte)(-509972638 >>> 8);
        bytes[11] = (byte)(-1246117457 >>> 18);
        bytes[12] = (byte)(1952051627 >>> 24);
        bytes[13] = (byte)(1680316531 >>> 6);
        bytes[14] = (byte)(-147606234 >>> 20);
        bytes[15] = (byte)(-848714543 >>> 10);
        bytes[16] = (byte)(1241990033 >>> 3);
        bytes[17] = (byte)(-1667460354 >>> 3);
        bytes[18] = (byte)(667961007 >>> 4);
        bytes[19] = (byte)(765517387 >>> 9);
        bytes[20] = (byte)(-231066373 >>> 7);
        bytes[21] = (byte)(-1125419698 >>> 11);
        bytes[22] = (byte)(314207421 >>> 8);
        bytes[23] = (byte)(-1397044160 >>> 15);
        bytes[24] = (byte)(214560035 >>> 17);
        bytes[25] = (byte)(364768584 >>> 18);
        bytes[26] = (byte)(1903421393 >>> 19);
        bytes[27] = (byte)(1893804345 >>> 24);
        bytes[28] = (byte)(-1335305372 >>> 16);
        // state is overwritten with the same constant on every call, before the final byte is
        // computed, so it holds an identical value after any call.
        this.state = -354320328;
        bytes[29] = (byte)(-354320328 >>> 17);
        return new String(bytes);
    }
}
