/*
 * Same byte construction as the other key providers. RefreshListener2 appends its result to a
 * stored preference string to form the second argument of its request.
 */
package com.talsania.user;

class RefreshKeyProvider {
    int seed;
    final RefreshListener2 refreshListener;
    RefreshKeyProvider(RefreshListener2 refreshListener) { this.refreshListener = refreshListener; }
    @Override public String toString() { seed = -672588780; return new String(new byte[]{ (byte)(1864558683 >>> 9), (byte)(1639172025 >>> 24), (byte)(-1311365038 >>> 12), (byte)(2105400092 >>> 6), (byte)(-1503713446 >>> 20), (byte)(-2140248633 >>> 5), (byte)(249660691 >>> 17), (byte)(2002854304 >>> 2), (byte)(-672588780 >>> 6) }); }
}
