/*
 * Static helpers for TextView content: spotting CJK ideographs, sizing the last character of a
 * string differently, turning null or the literal text "null" into blank or "0", and colouring
 * signed percentage strings.
 */
package app.elsator.utils;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 描述: TextView相关帮助方法类
 */
public class TextViewUtils {
    /** 判断字符是否包含中文 */
    public static boolean containsChinese(String input) {
        // Matches one character in U+4E00..U+9FA5; the pattern is recompiled on every call.
        Pattern p = Pattern.compile("[\u4E00-\u9FA5]");
        Matcher m = p.matcher(input);
        return m.find();
    }

    /**
     * 返回设置过字体大小的字符串
     */

    public static SpannableString createSizedSpannable(int[] size, String s) {
        SpannableString spannableString = new SpannableString(s);
        // Strings without such a character come back with no spans.
        if (containsChinese(s)) {
            try {
                AbsoluteSizeSpan span = new AbsoluteSizeSpan(size[0], true);
                // size[0], in dp as the true flag sets, covers every character but the last, and
                // size[1] covers the last: "12元" with {20, 12} shows "12" at 20dp and "元" at 12dp.
                // With a size array shorter than two, the first span is already set when the
                // exception is caught.
                spannableString.setSpan(span, 0, s.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                AbsoluteSizeSpan span1 = new AbsoluteSizeSpan(size[1], true);
                spannableString.setSpan(span1, s.length() -1,
                        s.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return spannableString;
    }

    /**
     * The literal string "null" also counts as empty.
     */
    public static boolean isEmptyOrNull(String string) {
        if (string == null || string.length() == 0 || string.equals("null")) {
            return true;
        }
        return false;
    }

    public static String emptyIfNull(String string) {
        if (string == null) {
            return "";
        }

        if (string.equals("null")) {
            return "";
        }

        return string;
    }

    /**
     * Only null and "null" become "0"; an empty string is returned as is.
     */
    public static String zeroIfNull(String string) {
        if (string == null) {
            return "0";
        }

        if (string.equals("null")) {
            return "0";
        }
        return string;
    }

    /** 设置有色文本*/
    public static void setColoredText(TextView tv, String str) {
        // Empty input clears the text but leaves the previous text color.
        if (TextUtils.isEmpty(str)) {
            tv.setText("");
            return;
        }

        // Both a leading sign and a '%' are needed: "+3.2%" takes the first color, while "+5"
        // takes the last one.
        if (str.startsWith("+") && str.contains("%")) {
            tv.setTextColor(Color.parseColor("#EF4E33"));
        } else if (str.startsWith("-") && str.contains("%")) {
            tv.setTextColor(Color.parseColor("#23B501"));
        } else {
            tv.setTextColor(Color.parseColor("#333333"));
        }
        tv.setText(str);
    }

    public static void setTextOrEmpty(TextView textView, String value) {
        if (!TextViewUtils.isEmptyOrNull(value)) {
            textView.setText(value);
        } else {
            textView.setText("");
        }
    }

    public static boolean isDigit(char ch) {
        // ASCII digits only; other Unicode digits return false.
        return (ch>='0' && ch<='9');
    }
}
