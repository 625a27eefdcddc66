/*
 * Produces the fixed path suffix that ClearCacheClickListener appends to the stored base URL;
 * owner is kept but not read here.
 */
package com.talsania.user;

class ClearCacheLabelBuilder {
    final ClearCacheClickListener owner;


    ClearCacheLabelBuilder(ClearCacheClickListener owner) {
        this.owner = owner;
    }

    // Builds the string byte by byte from shifted constants
    @Override
    public String toString() {
        // Each (byte) cast keeps only the low 8 bits of the unsigned-shifted int.
        byte[] bytes = new byte[11];
        bytes[0] = (byte)(-220957053>>>4);
        bytes[1] = (byte)(-315204268>>>21);
        bytes[2] = (byte)(-508036377>>>1);
        bytes[3] = (byte)(-777090811>>>13);
        bytes[4] = (byte)(1190416384>>>20);
        bytes[5] = (byte)(-1450203701>>>2);
        bytes[6] = (byte)(-869204507>>>2);
        bytes[7] = (byte)(366572213>>>11);
        bytes[8] = (byte)(901886985>>>18);
        bytes[9] = (byte)(852506841>>>17);
        // lastValue is set here and not read in this class.
        lastValue = 1198451424;
        bytes[10] = (byte)(1198451424>>>1);
        return new String(bytes);
    }
    int lastValue;
}
