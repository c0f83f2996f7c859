/*
 * Formats and parses dates with SimpleDateFormat in the default locale and time zone, creating a
 * new formatter on every call so none is shared between threads. The string-input methods parse
 * one pattern and reformat into another, and throw a parse exception when the text doesn't match.
 */
package app.elsator.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil
{


    /**
     * 传入参数为 2019-04
     * 转化为中文格式  2019年04月
     */
    public static String formatYearMonthChinese(String yearMonth) throws Exception {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
        // Parsing is lenient by default, so a month value of 13 rolls over into January of the
        // next year instead of failing.
        Date date = simpleDateFormat.parse(yearMonth);
        return new SimpleDateFormat("yyyy年MM月").format(date);
    }

    public static String formatDate(Date date, String pattern)
    {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        return simpleDateFormat.format(date);
    }

    public static String getYear(Date date)
    {

        return formatDate(date, "yyyy");
    }

    /**
     * 传入字符串 yyyy-MM-dd  如：   2016-07-05
     * 转化返回  05
     */
    public static String getDayOfMonth(String dateString) throws Exception
    {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = simpleDateFormat.parse(dateString);

        return new SimpleDateFormat("dd").format(date);
    }

    public static String getLastMonth()
    {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        // Calendar.add carries into the year, so in January this gives December of the previous
        // year.
        cal.add(Calendar.MONTH, -1);
        return sdf.format(cal.getTime());
    }

    public static int getCurrentMonth()
    {
        Date date = new Date();
        // Parses the two-digit month text, so "07" becomes 7.
        return Integer.parseInt(formatDate(date, "MM"));
    }

    /**
     * 传入参数为  2008-01-08 格式
     * 转换为中文  01月08日
     */
    public static String formatMonthDayChinese(String yearMonthDay) throws Exception {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = simpleDateFormat.parse(yearMonthDay);
        return new SimpleDateFormat("MM月dd日").format(date);
    }

    public static String getToday()
    {
        return formatDate(new Date(), "yyyy-MM-dd");
    }

    public static String getCurrentTime(){

        return  formatDate(new Date(), "HH:mm:ss");
    }



    public static int getCurrentYear()
    {

        return Integer.parseInt(formatDate(new Date(), "yyyy"));
    }


    /**
     * 字符串解析未Date
     *
     * @param dateString 日期字符串
     * @param pattern    日期格式
     */
    public static Date parseDate(String dateString, String pattern) throws ParseException
    {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        return simpleDateFormat.parse(dateString);
    }
}
