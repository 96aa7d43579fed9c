/*
 * Maps between 6-bit values and the standard Base64 alphabet, and decodes Base64 text into bytes.
 * The static block fills both lookup tables once, when the class loads. decode then reads
 * characters through isPadding and isBase64Char and looks up each accepted one in DECODE_TABLE.
 */
package app.core.codec;

public class Base64Codec {
    public static byte[] DECODE_TABLE = new byte[255];
    public static byte[] ENCODE_TABLE = new byte[64];
    static {
        "\r\n".getBytes();
        for (int a = 0; a < 255; ++a) {
            // Every slot starts as -1, so any character not set below is treated as outside the
            // alphabet.
            DECODE_TABLE[a] = (byte) -1;
        }
        //AZ
        for (int a = 'Z'; a >='A'; --a) {
            // Uppercase letters map to 0..25. For example, 'C' becomes 2.
            DECODE_TABLE[a] = (byte) (a - 'A');
        }
        //az
        for (int a = 'z'; a >='a'; --a) {
            DECODE_TABLE[a] = (byte) (a - 'a' + 26);
        }
        //09
        for (int a = '9'; a >= '0'; --a) {
            DECODE_TABLE[a] = (byte) (a - '0' + 52);
        }
        //+/
        DECODE_TABLE['+'] = 62;
        DECODE_TABLE['/'] = 63;

        //AZ
        for (int a = 0; a <= 25; ++a) {
            ENCODE_TABLE[a] = (byte) ('A' + a);
        }
        //az
        for (int a = 26, j = 0; a <=51; ++a, ++j) {
            ENCODE_TABLE[a] = (byte) ('a' + j);
        }

        //09
        for (int a = 52, j = 0; a <= 61; ++a, ++j) {
            ENCODE_TABLE[a] = (byte) ('0' + j);
        }

        //+/
        ENCODE_TABLE[62] = '+';
        ENCODE_TABLE[63] = '/';

    }
    /**
     * Decodes Base64 text; characters outside the alphabet (line breaks) are skipped, '=' ends the data.
     */
    public static byte[] decode(String data) {
        // The initial capacity is only a size estimate. Four input characters yield three bytes,
        // and the stream grows if the estimate is short.
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream(data.length() * 3 / 4);
        int buffer = 0;
        int bits = 0;
        for (int i = 0; i < data.length(); i++) {
            char c = data.charAt(i);
            if (isPadding(c)) {
                break;
            }
            if (!isBase64Char(c)) {
                continue;
            }
            // Six new bits go in at the bottom of buffer. The high bits that shift off the int are
            // never needed, because only the lowest 8 unread bits are ever written.
            buffer = (buffer << 6) | DECODE_TABLE[c];
            bits += 6;
            if (bits >= 8) {
                bits -= 8;
                // For example, with "TWE": T=19 and W=22 give buffer 1238 with 12 bits, which
                // writes (1238>>4)&0xFF=77. Adding E=4 gives 79236 with 10 bits, which writes
                // (79236>>2)&0xFF=97. The 2 leftover bits are dropped.
                out.write((buffer >> bits) & 0xFF);
            }
        }
        return out.toByteArray();
    }

    public static boolean isPadding(char c) {
        return c == '=';
    }

    public static boolean isBase64Char(char c) {
        // The bound check keeps the index within the table's 255 slots (0..254). Characters at or
        // above that value count as non-alphabet.
        if (c < 255 && DECODE_TABLE[c] != (byte) -1)
            return true;
        else
            return false;
    }

}
