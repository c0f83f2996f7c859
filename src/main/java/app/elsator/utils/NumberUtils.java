/*
 * Parses numbers from text without ever throwing a NumberFormatException. Each public method hands
 * one generic helper a library parse function; the helper returns the default for null or blank
 * text and for text that will not parse.
 */
package app.elsator.utils;

/**
 * 描述: 数字解析帮助方法类. Null, blank or unparsable text gives 0 or the given default, never an
 * exception.
 */
public class NumberUtils {

    private interface Parser<T> {
        T apply(String str);
    }

    private static <T> T parse(String str, T defaultValue, Parser<T> parser) {
        // Text made only of spaces counts as blank and gives the default.
        if (str == null || str.trim().length() == 0) {
            return defaultValue;
        }
        try {
            // The text is trimmed first, so " 12 " parses as 12.
            return parser.apply(str.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static int toInt(String str) {
        return toInt(0, str);
    }

    /**
     * Whole numbers only: "12.5" is unparsable and gives the default.
     */
    public static int toInt(int defaultValue, String str) {
        // Text past the int range, such as "3000000000", also fails to parse and gives the
        // default.
        return parse(str, defaultValue, Integer::parseInt);
    }

    public static double toDouble(String str) {
        return toDoubleOrDefault(0.0, str);
    }

    public static double toDoubleOrDefault(double defaultValue, String str) {
        return parse(str, defaultValue, Double::parseDouble);
    }

    public static long toLongOrDefault(long defaultValue, String str) {
        return parse(str, defaultValue, Long::parseLong);
    }

    public static float parseFloat(String str) {
        return parseFloatOrDefault(0f, str);
    }

    public static float parseFloatOrDefault(float defaultValue, String str) {
        return parse(str, defaultValue, Float::parseFloat);
    }
}
