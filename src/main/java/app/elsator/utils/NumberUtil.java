/*
 * Formats numbers for display and does decimal arithmetic through BigDecimal built from
 * Double.toString, which keeps the short decimal form a double prints as. formatWithCommas and
 * formatMoney truncate with divideScale before DecimalFormat adds grouping, and toChineseNumber
 * spells an int in Chinese numerals.
 */
package app.elsator.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class NumberUtil {

    //region formatWithCommas()

    /**
     * format 1234567 --> 1,234,567
     *
     * @param numStr
     * @return
     */
    public static String formatWithCommas(String numStr) {
        DecimalFormat decimalFormat = new DecimalFormat();
        decimalFormat.applyPattern("##,###");

        double num = NumberUtils.toDouble(numStr);

        // Truncates toward zero before grouping, so 1234567.89 gives 1,234,567 and -2.7 gives -2.
        return decimalFormat.format(divideScale(num, 0));
    }
    //endregion

    //region formatMoney()

    /**
     * format 1234567 --> 1,234,567.00
     *
     * @param num
     * @return
     */
    public static String formatMoney(String num) {
        DecimalFormat decimalFormat = new DecimalFormat();
        decimalFormat.applyPattern("###,##0.00");

        double d = NumberUtils.toDouble(num);

        // Truncation, not rounding: 1234.567 gives 1,234.56.
        return decimalFormat.format(divideScale(d, 2));
    }

    /**
     * 格式化保留两位小数点
     */
    public static String formatTwoDecimals(double num)
    {
        // DecimalFormat rounds half-even by default, unlike the truncating methods, so 0.125 gives
        // 0.12.
        return new DecimalFormat("0.00").format(num);
    }

    /**
     * 格式化保留两位小数点
     */
    public static String formatFloatTwoDecimals(float num)
    {
        return new DecimalFormat("0.00").format(num);
    }

    /**
     * 格式化保留0位小数点
     */
    public static String formatFloatInteger(float num)
    {
        return new DecimalFormat("0").format(num);
    }


    //endregion

    //region toChineseNumber()

    private static final String[] chineseDigits =
            new String[]{"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static final String[] chineseUnits = new String[]{"", "十", "百", "千", "万", "十", "百", "千", "亿",
            "十", "百", "千"};

    public static String toChineseNumber(int number) {
        if (number == 0) {
            return chineseDigits[0];
        }
        StringBuffer buf = new StringBuffer();
        boolean isNegative = false;
        if (number < 0) {
            isNegative = true;
            number = -1 * number;
        }
        int unitPos = 0;
        while (number > 0) {
            // Digits are prepended with their units from the right, so 1001 first builds 一千零百零十一;
            // the replacements below collapse it to 一千零一.
            buf.insert(0, chineseDigits[number % 10] + chineseUnits[unitPos]);
            number = number / 10;
            unitPos++;
        }
        if (isNegative) {
            buf.insert(0, "负");

        }
        // 修正多个零出现的问题
        return buf.toString().replaceAll("零[千百十]", "零").replaceAll("零+万", "万").replaceAll(
                "零+亿", "亿").replaceAll("亿万", "亿零").replaceAll("零+", "零").replaceAll("零$", "");

    }

    //endregion


    //region isNumeric()


    /**
     * 判断num是否是一个合法的数字
     */
    public static boolean isNumeric(String str) {
        try {
            // Double.valueOf also accepts forms such as NaN, Infinity, 1e3 and surrounding
            // whitespace; null throws and so gives false.
            Double.valueOf(str);
            return true;

        } catch (Exception e) {
            return false;
        }
    }

    //endregion

    //region multiply()
    /**
     * 提供精确的乘法运算，结果保留两位小数（舍去多余的位数）
     *
     * @param v1
     * @param v2
     * @return
     */
    public static Double multiplyPrecise(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));

        b1 = b1.multiply(b2);

        // ROUND_DOWN truncates toward zero: 1.005 times 3 is 3.015, returned as 3.01.
        b1 = b1.setScale(2, BigDecimal.ROUND_DOWN);

        return b1.doubleValue();
    }
    //endregion

    /**
     * 保留指定的小数位数，舍去多余的位数。
     *
     * @param v1    原始数值
     * @param scale 表示要精确到小数点以后的位数
     * @return
     */
    public static double divideScale(double v1, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal("1");
        // Dividing by one at the given scale truncates; e.g. 2.999 with scale 2 gives 2.99.
        return b1.divide(b2, scale, BigDecimal.ROUND_DOWN).doubleValue();
    }

}
