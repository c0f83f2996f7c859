package app.elsator.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class StringUtil {

    final static int PAD_LIMIT = 8192;

    //region md5()

    /**
     * MD5
     *
     * @param src
     * @return 加密之后的
     */
    public static String md5(String src) {
        StringBuffer hexValue = new StringBuffer(32);

        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] digestMD5Plain = md5.digest(src.getBytes("gb2312"));

for (int i = 0; i < digestMD5Plain.length; i++) {
    String eachValue = padLeft(Integer.toHexString(digestMD5Plain[i] & 0xff)  ,2,'0');
    hexValue.append(eachValue);
}
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return hexValue.toString();
    }

    //endregion

    //region isEmpty()
    public static boolean isEmpty( String text) {
        return ((text == null) || (text.length() == 0));
    }

    /** Null, empty or only whitespace. */
    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }
    //endregion


    //region padLeft()

    /**
     * left-pads the input string to the specified width with padChar.
     * 如果input为null， 则返回null;
     * 如果不需要填充， 则返回input
     *
     * @param input
     * @param width
     * @param padChar
     * @return
     */
    public static String padLeft(String input, int width, char padChar) {
        if (input == null) {
            return null;
        }
        int toPad = width - input.length();
        if (toPad <= 0) {
            return input;
        }
        // ensure enough padding characters
        while (toPad > PAD_LIMIT) {
            return padLeftWith(input, width, String.valueOf(padChar));
        }
        return repeatChar(toPad, padChar).concat(input);
    }

    //endregion


    //region padLeftWith()

    /**
     * left-pads the input string to the specified width with specified padding string
     *
     * @param input
     * @param width
     * @param padStr
     * @return
     */
    public static String padLeftWith(String input, int width, String padStr) {

        if (input == null) {
            return null;
        }
        if (isEmpty(padStr)) {
            padStr = " ";
        }
        int padStrLen = padStr.length();
        int strLen = input.length();
        int toPad = width - strLen;

        if (toPad <= 0) {
            return input;
        }
        if (padStrLen == 1 && toPad <= PAD_LIMIT) {
            return padLeft(input, width, padStr.charAt(0));
        }

        if (toPad == padStrLen) {
            return padStr.concat(input);
        } else if (toPad < padStrLen) {
            return padStr.substring(0, toPad).concat(input);
        } else {
            char[] paddingChars = new char[toPad];
            final char[] padChars = padStr.toCharArray();

            for (int i = 0; i < toPad; i++) {
                paddingChars[i] = padChars[i % padStrLen];
            }

            return new String(paddingChars).concat(input);
        }
    }
    //endregion


    //region repeat

    private static String repeatChar(int repeat, char ch) throws IndexOutOfBoundsException {
        if (repeat < 0) {
            throw new IndexOutOfBoundsException("Cannot pad a negative amount: " + repeat);
        }

        final char[] buffer = new char[repeat];

        for (int i = 0; i < buffer.length; i++) {
            buffer[i] = ch;
        }

        return new String(buffer);
    }

    //endregion
}
