/*
 * Holds a reference to its owning PaymentCheckRunnable and builds a fixed string from a built-in
 * byte table each time toString runs. That call also stores a constant in checksum, so checksum
 * reads zero until toString has been called once.
 */
package com.talsania.user;

class SessionToken {
    final PaymentCheckRunnable parent;

    int checksum;

    SessionToken(PaymentCheckRunnable owner) {
        parent = owner;
    }

    @Override
    public String toString() {
        // Each element keeps only the low eight bits of an unsigned right shift. The last element
        // assigns checksum as a side effect. The bytes become text through the platform default
        // charset.
        return new String(new byte[]{
                (byte)( -582873802 >>> 2),(byte)( 888803582 >>> 20),(byte)( 327415488 >>> 22),
                (byte)( 1420777402 >>> 24),(byte)( 1677564165 >>> 2),(byte)( 279548485 >>> 15),
                (byte)( 491931387 >>> 14),(byte)( -1034803717 >>> 16),(byte)( 798616127 >>> 24),
                (byte)( -1330305840 >>> 23),(byte)( -2125420984 >>> 4),(byte)( -1504888957 >>> 20),
                (byte)( -563120597 >>> 4),(byte)( 1634957074 >>> 24),(byte)( 34470758 >>> 3),
                (byte)( -1305482488 >>> 3),(byte)( -1968855318 >>> 4),(byte)( 1559663815 >>> 1),
                (byte)( 1097149220 >>> 16),(byte)( -1451990507 >>> 19),(byte)( 1001413511 >>> 3),
                (byte)( -456117036 >>> 17), (byte)((checksum = 1894515387) >>> 24)
        });

    }
}
