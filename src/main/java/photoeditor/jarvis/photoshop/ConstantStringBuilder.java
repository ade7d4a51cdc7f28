/*
 * Builds a fixed 52-character text at run time in toString, which fills a byte array one entry per
 * step and turns it into a String. Each step loads a constant into the field i, shifts it right
 * and keeps the low eight bits through the byte cast. No input is read, so every call returns the
 * same text.
 */
package photoeditor.jarvis.photoshop;

final class ConstantStringBuilder {
  /**
   * Scratch value reused by every step of toString; each call overwrites it, so between calls it
   * holds only the last constant loaded.
   */
  private int i;
  @Override
  public final String toString() {
    // The size must equal the highest index written below plus one; a larger array would leave
    // trailing zero bytes in the String.
    byte[] bytes  = new byte[52];
    i = 899937285;
    // The (byte) cast drops all but the low eight bits of the shifted value, so the shift amount
    // picks which eight bits of the constant reach the array.
    bytes[0] = (byte) (i  >>> 18);
    i = -1231381231;
    bytes[1] = (byte) (i  >>> 6);
    i = -1706842600;
    bytes[2] = (byte) (i  >>> 11);
    i = 461493649;
    bytes[3] = (byte) (i  >>> 19);
    i = 1559063486;
    bytes[4] = (byte) (i  >>> 22);
    i = -1706999337;
    bytes[5] = (byte) (i  >>> 3);
    i = 1898906824;
    bytes[6] = (byte) (i  >>> 16);
    i = -1993580760;
    bytes[7] = (byte) (i  >>> 9);
    i = 474326268;
    bytes[8] = (byte) (i  >>> 10);
    i = 484456319;
    bytes[9] = (byte) (i  >>> 7);
    i = 853116456;
    bytes[10] = (byte) (i  >>> 14);
    i = 1298751076;
    bytes[11] = (byte) (i  >>> 16);
    i = -929768070;
    bytes[12] = (byte) (i  >>> 9);
    i = 1350134093;
    bytes[13] = (byte) (i  >>> 8);
    i = 1939627753;
    bytes[14] = (byte) (i  >>> 1);
    i = 321536548;
    bytes[15] = (byte) (i  >>> 19);
    i = -1930896695;
    bytes[16] = (byte) (i  >>> 21);
    i = 462106425;
    bytes[17] = (byte) (i  >>> 11);
    i = -1846859420;
    bytes[18] = (byte) (i  >>> 11);
    i = -748811655;
    bytes[19] = (byte) (i  >>> 19);
    i = -1716903189;
    bytes[20] = (byte) (i  >>> 4);
    i = 1740067552;
    // With a shift of 24, >> and >>> give the same result here because the constant is
    // non-negative and its sign bit is zero.
    bytes[21] = (byte) (i  >> 24);
    i = 212245672;
    bytes[22] = (byte) (i  >>> 12);
    i = -172985300;
    bytes[23] = (byte) (i  >>> 8);
    i = -619337671;
    bytes[24] = (byte) (i  >>> 22);
    i = -2008971566;
    bytes[25] = (byte) (i  >>> 10);
    i = 1047929450;
    bytes[26] = (byte) (i  >>> 12);
    i = -371284523;
    bytes[27] = (byte) (i  >>> 5);
    i = -1767933153;
    bytes[28] = (byte) (i  >>> 20);
    i = -89707019;
    bytes[29] = (byte) (i  >>> 5);
    i = 1830275536;
    bytes[30] = (byte) (i  >>> 15);
    i = 514891333;
    bytes[31] = (byte) (i  >>> 15);
    i = 957056347;
    bytes[32] = (byte) (i  >>> 11);
    i = -1674716256;
    bytes[33] = (byte) (i  >>> 22);
    i = 1457108244;
    bytes[34] = (byte) (i  >> 24);
    i = -1782818435;
    bytes[35] = (byte) (i  >>> 6);
    i = 959596321;
    bytes[36] = (byte) (i  >>> 23);
    i = 1318900961;
    bytes[37] = (byte) (i  >>> 14);
    i = 221231109;
    bytes[38] = (byte) (i  >>> 21);
    i = 1833664181;
    bytes[39] = (byte) (i  >>> 11);
    i = 1861420921;
    bytes[40] = (byte) (i  >> 24);
    i = -1491602376;
    bytes[41] = (byte) (i  >>> 15);
    i = -1194879358;
    bytes[42] = (byte) (i  >>> 17);
    i = 1337682038;
    bytes[43] = (byte) (i  >>> 8);
    i = 849504959;
    bytes[44] = (byte) (i  >>> 23);
    i = -1697315270;
    bytes[45] = (byte) (i  >>> 4);
    i = -1229335805;
    bytes[46] = (byte) (i  >>> 20);
    i = -927401216;
    bytes[47] = (byte) (i  >>> 18);
    i = -979746603;
    bytes[48] = (byte) (i  >>> 1);
    i = 1852565103;
    bytes[49] = (byte) (i  >>> 21);
    i = 1843817744;
    bytes[50] = (byte) (i  >>> 21);
    i = -980277831;
    bytes[51] = (byte) (i  >>> 2);
    // Decodes with the platform default charset, so any byte above 127 depends on that charset.
    return new String(bytes);
  } 
}
