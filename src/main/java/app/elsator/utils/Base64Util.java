/*
 * Encodes bytes to Base64 text and decodes it back, using the standard alphabet (A–Z, a–z, 0–9, +,
 * /) with = padding. A static initializer builds encodeTable (6-bit value to character) and
 * decodeTable (character code to 6-bit value) before either method runs. decode strips whitespace
 * in place, turns every four characters into three bytes, and sizes the result by the padding in
 * the last group; it returns null for null input and for the malformed cases it checks. encode
 * writes four characters per three bytes and pads the final group.
 */
package app.elsator.utils;

public class Base64Util {

    /**
     * Indexed by character code 0–127; valid characters map to 0–63 and every other entry stays
     * -1, which isBase64Char tests.
     */
    private static byte[] decodeTable = null;
    private static char[] encodeTable = null;
    private static char padChar = 61;

    static {
        decodeTable = new byte[128];

        int i;
        for(i = 0; i < 128; ++i) {
            decodeTable[i] = -1;
        }

        for(i = 65; i <= 90; ++i) {
            decodeTable[i] = (byte)(i - 65);
        }

        for(i = 97; i <= 122; ++i) {
            decodeTable[i] = (byte)(i - 97 + 26);
        }

        for(i = 48; i <= 57; ++i) {
            decodeTable[i] = (byte)(i - 48 + 52);
        }

        decodeTable[43] = 62;
        decodeTable[47] = 63;
        encodeTable = new char[64];

        for(i = 0; i <= 25; ++i) {
            encodeTable[i] = (char)(65 + i);
        }

        int token = 0;

        for(i = 26; i <= 51; ++token) {
            encodeTable[i] = (char)(97 + token);
            ++i;
        }

        token = 0;

        for(i = 52; i <= 61; ++token) {
            encodeTable[i] = (char)(48 + token);
            ++i;
        }

        encodeTable[62] = 43;
        encodeTable[63] = 47;
    }

    public static byte[] decode(String s) {
        if (s == null) {
            return null;
        } else {
            char[] equalNum = s.toCharArray();
            // Whitespace is squeezed out inside the array itself, so only the first n characters
            // are read below.
            int n = removeWhitespace(equalNum);
            // The length must be a multiple of 4 after whitespace removal; e.g. 5 characters give
            // null, while empty or all-whitespace input gives an empty array.
            if (n % 4 != 0) {
                return null;
            } else {
                int j = n / 4;
                if (j == 0) {
                    return new byte[0];
                } else {
                    // Sized for three bytes per group; a padded final group is copied into a
                    // shorter array instead.
                    byte[] decodedData = new byte[j * 3];
                    // quad counts finished groups, q indexes characters and r indexes output
                    // bytes.
                    int quad = 0;
                    int q = 0;
                    int r = 0;

                    // every quadruple except the last one
                    while(quad < j - 1) {
                        char c1 = equalNum[q++];
                        char c2 = equalNum[q++];
                        char c3 = equalNum[q++];
                        char c4 = equalNum[q++];
                        // A pad character inside a non-final group fails this check, so = is
                        // accepted only in the last four characters.
                        if (!isBase64Char(c1) || !isBase64Char(c2) || !isBase64Char(c3) || !isBase64Char(c4)) {
                            return null;
                        }

                        byte b1 = decodeTable[c1];
                        byte b2 = decodeTable[c2];
                        byte b3 = decodeTable[c3];
                        byte b4 = decodeTable[c4];
                        int r2 = r + 1;
                        // Each value is 0–63, so the shifts need no sign masking: byte one is b1's
                        // six bits plus b2's top two, byte two is b2's low four plus b3's top
                        // four, byte three is b3's low two plus b4.
                        decodedData[r] = (byte)(b1 << 2 | b2 >> 4);
                        int r3 = r2 + 1;
                        decodedData[r2] = (byte)((b2 & 15) << 4 | b3 >> 2 & 15);
                        r = r3 + 1;
                        decodedData[r3] = (byte)(b3 << 6 | b4);
                        quad++;
                    }

                    // The last group decides the output length: four data characters give three
                    // bytes, data-data-pad-pad gives one, data-data-data-pad gives two, and other
                    // mixes give null.
                    char d1 = equalNum[q++];
                    char d2 = equalNum[q++];
                    if (isBase64Char(d1) && isBase64Char(d2)) {
                        byte b1 = decodeTable[d1];
                        byte b2 = decodeTable[d2];
                        char d3 = equalNum[q++];
                        char d4 = equalNum[q++];
                        if (isBase64Char(d3) && isBase64Char(d4)) {
                            byte b3 = decodeTable[d3];
                            byte b4 = decodeTable[d4];
                            int r5 = r + 1;
                            decodedData[r] = (byte)(b1 << 2 | b2 >> 4);
                            int r6 = r5 + 1;
                            decodedData[r5] = (byte)((b2 & 15) << 4 | b3 >> 2 & 15);
                            decodedData[r6] = (byte)(b4 | b3 << 6);
                            return decodedData;
                        } else if (isPadChar(d3) && isPadChar(d4)) {
                            // With one output byte, b2's low four bits are unused and must be
                            // zero, which rejects non-canonical encodings.
                            if ((b2 & 15) != 0) {
                                return null;
                            } else {
                                byte[] oneByteTail = new byte[quad * 3 + 1];
                                System.arraycopy(decodedData, 0, oneByteTail, 0, quad * 3);
                                oneByteTail[r] = (byte)(b1 << 2 | b2 >> 4);
                                return oneByteTail;
                            }
                        } else if (!isPadChar(d3) && isPadChar(d4)) {
                            byte b3 = decodeTable[d3];
                            // Two output bytes use only b3's top four bits, so its low two must be
                            // zero; e.g. values 19, 22, 4 then a pad give bytes 77 and 97.
                            if ((b3 & 3) != 0) {
                                return null;
                            } else {
                                byte[] twoByteTail = new byte[quad * 3 + 2];
                                System.arraycopy(decodedData, 0, twoByteTail, 0, quad * 3);
                                twoByteTail[r] = (byte)(b1 << 2 | b2 >> 4);
                                twoByteTail[r + 1] = (byte)((b2 & 15) << 4 | b3 >> 2 & 15);
                                return twoByteTail;
                            }
                        } else {
                            return null;
                        }
                    } else {
                        return null;
                    }
                }
            }
        }
    }

    public static String encode(byte[] binaryData) {
        if (binaryData == null) {
            return null;
        } else {
            // Counting in bits, the remainder mod 24 is 0, 8 or 16, meaning 0, 1 or 2 leftover
            // bytes; e.g. 4 bytes are 32 bits, one triplet plus an extra quartet, so 8 characters.
            int lengthDataBits = binaryData.length * 8;
            if (lengthDataBits == 0) {
                return "";
            } else {
                int fewerThan24bits = lengthDataBits % 24;
                int numberTriplets = lengthDataBits / 24;
                int extraQuartet;
                if (fewerThan24bits != 0) {
                    extraQuartet = 1;
                } else {
                    extraQuartet = 0;
                }

                int encodedDataLength = (numberTriplets + extraQuartet) * 4;
                char[] encodedData = new char[encodedDataLength];
                int i = 0;
                int k = 0;
                int nextItem = 0;

                while (i < numberTriplets) {
                    int i1 = k + 1;
                    int i2 = i1 + 1;
                    byte b2 = binaryData[k];
                    byte b1 = binaryData[i1];
                    byte b0 = binaryData[i2];
                    k = i2 + 1;
                    byte l = (byte) (b1 & 15);
                    byte lowBits = (byte) (b2 & 3);
                    // Java bytes are signed and >> copies the sign bit; for a negative byte the
                    // XOR clears the sign-filled bits kept by the cast, e.g. (byte)0xFF: -1 >> 2
                    // is -1, and XOR 192 then the cast give 63.
                    byte val1 = (byte) ((b2 & -128) == 0 ? (b2 >> 2) : (b2 >> 2) ^ 192);
                    byte val2 = (byte) ((b1 & -128) == 0 ? (b1 >> 4) : (b1 >> 4) ^ 240);
                    byte val3 = (byte) ((b0 & -128) == 0 ? (b0 >> 6) : (b0 >> 6) ^ 252);
                    int l1 = nextItem + 1;
                    encodedData[nextItem] = encodeTable[val1];
                    nextItem = l1 + 1;
                    // The second character joins the first byte's two low bits with the second
                    // byte's top four bits.
                    encodedData[l1] = encodeTable[val2 | lowBits << 4];
                    l1 = nextItem + 1;
                    encodedData[nextItem] = encodeTable[val3 | l << 2];
                    nextItem = l1 + 1;
                    encodedData[l1] = encodeTable[b0 & 63];
                    ++i;
                }

                // One leftover byte gives two characters plus two pads; two leftover bytes give
                // three characters plus one pad.
                if (fewerThan24bits == 8) {
                    byte b0 = binaryData[k];
                    byte lowBits = (byte) (b0 & 3);
                    byte val1 = (byte) ((b0 & -128) == 0 ? (b0 >> 2) : (b0 >> 2) ^ 192);
                    int l1 = nextItem + 1;
                    encodedData[nextItem] = encodeTable[val1];
                    nextItem = l1 + 1;
                    encodedData[l1] = encodeTable[lowBits << 4];
                    encodedData[nextItem] = padChar;
                    encodedData[nextItem + 1] = padChar;
                } else if (fewerThan24bits == 16) {
                    byte b0 = binaryData[k];
                    byte b1 = binaryData[k + 1];
                    byte l = (byte) (b1 & 15);
                    byte lowBits = (byte) (b0 & 3);
                    byte val1 = (byte) ((b0 & -128) == 0 ? (b0 >> 2) : (b0 >> 2) ^ 192);
                    byte val2 = (byte) ((b1 & -128) == 0 ? (b1 >> 4) : (b1 >> 4) ^ 240);
                    int l1 = nextItem + 1;
                    encodedData[nextItem] = encodeTable[val1];
                    nextItem = l1 + 1;
                    encodedData[l1] = encodeTable[val2 | lowBits << 4];
                    l1 = nextItem + 1;
                    encodedData[nextItem] = encodeTable[l << 2];
                    encodedData[l1] = padChar;
                }

                return new String(encodedData);
            }
        }
    }

    private static boolean isBase64Char(char c) {
        return c < 128 && decodeTable[c] != -1;
    }

    private static boolean isPadChar(char c) {
        return c == padChar;
    }

    /**
     * Moves the non-whitespace characters to the front and returns their count; entries past that
     * count are left unchanged.
     */
    private static int removeWhitespace(char chars[]) {
        if (chars == null) {
            return 0;
        }

        // count characters that's not whitespace
        int index = 0, length = chars.length;
        for (int i = 0; i < length; i++) {
            if (!isWhitespace(chars[i])) {
                chars[index++] = chars[i];
            }
        }
        return index;
    }

    /**
     * Only space, carriage return, newline and tab are skipped; any other whitespace stays in
     * place and decode treats it as invalid.
     */
    private static boolean isWhitespace(char c) {
        return c == ' ' || c == '\r' || c == '\n' || c == '\t';
    }
}
