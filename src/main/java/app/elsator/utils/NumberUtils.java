package app.elsator.utils;

/**
 * 描述: 数字解析帮助方法类. Null, blank or unparsable text gives 0 or the given default, never an
 * exception.
 */
public class NumberUtils {

    public static int toInt(String str) {
        return toInt(0, str);
    }

    /**
     * Whole numbers only: "12.5" is unparsable and gives the default.
     */
    public static int toInt(int defaultValue, String str) {
        if (str == null || str.trim().length() == 0) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(str.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static double toDouble(String str) {
        return toDoubleOrDefault(0.0, str);
    }

    public static double toDoubleOrDefault(double defaultValue, String str) {
        if (str == null || str.trim().length() == 0) {
            return defaultValue;
        }
        try {
            return Double.parseDouble(str.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static long toLongOrDefault(long defaultValue, String str) {
        if (str == null || str.trim().length() == 0) {
            return defaultValue;
        }
        try {
            return Long.parseLong(str.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
