/*
 * Produces a fixed 28-byte string that SignupSubmitListener appends to the stored base URL. Each
 * byte comes from an integer constant shifted right with >>> and narrowed to a byte, and the array
 * becomes a String through the platform default charset.
 */
package com.talsania.user;

class SignupSuffix {
 int hash;
 final SignupSubmitListener listener;

 SignupSuffix(SignupSubmitListener listener) {
  this.listener = listener;
 }

 // Builds the string from shifted integer constants.
 @Override
 public String toString() {
  byte[] suffixBytes = new byte[28];
  // >>> shifts in zeros, so negative constants give a non-negative int before the cast; the byte
  // cast then keeps only the low 8 bits.
  suffixBytes[0] = (byte) (1645210 >>> 1);
  suffixBytes[1] = (byte) (-939246982 >>> 3);
  suffixBytes[2] = (byte) (1651556609 >>> 19);
  suffixBytes[3] = (byte) (-279647196 >>> 16);
  suffixBytes[4] = (byte) (200289922 >>> 1);
  suffixBytes[5] = (byte) (1632299174 >>> 1);
  suffixBytes[6] = (byte) (619627472 >>> 23);
  suffixBytes[7] = (byte) (969231117 >>> 10);
  suffixBytes[8] = (byte) (1897387971 >>> 15);
  suffixBytes[9] = (byte) (1131268308 >>> 19);
  suffixBytes[10] = (byte) (-1025595912 >>> 17);
  suffixBytes[11] = (byte) (920389762 >>> 17);
  suffixBytes[12] = (byte) (-1445808068 >>> 18);
  suffixBytes[13] = (byte) (1280852527 >>> 14);
  suffixBytes[14] = (byte) (1338079694 >>> 2);
  suffixBytes[15] = (byte) (1768701027 >>> 24);
  suffixBytes[16] = (byte) (-172443346 >>> 7);
  suffixBytes[17] = (byte) (-592465904 >>> 15);
  suffixBytes[18] = (byte) (-1068272709 >>> 8);
  suffixBytes[19] = (byte) (1765883842 >>> 24);
  suffixBytes[20] = (byte) (-2039375108 >>> 20);
  suffixBytes[21] = (byte) (2119251732 >>> 7);
  suffixBytes[22] = (byte) (1972587709 >>> 24);
  suffixBytes[23] = (byte) (-278559007 >>> 1);
  suffixBytes[24] = (byte) (622268382 >>> 15);
  suffixBytes[25] = (byte) (621000780 >>> 7);
  suffixBytes[26] = (byte) (699040582 >>> 3);
  // hash gets the same constant that builds the final byte; repeated calls rebuild the array and
  // return equal strings.
  hash = -1673879992;
  suffixBytes[27] = (byte) (-1673879992 >>> 22);
  return new String(suffixBytes);
 }
}
