package com.valrorio.app.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 字符串工具类
 */
public class StringUtil {

    /** 段首缩进：两个全角空格 */
    private static final String TAB = "\u3000\u3000";

    /**
     * Keeps at most maxLength chars; a surrogate pair cut in half is dropped whole. Null gives "".
     */
    public static String cropString(String content, int maxLength) {
        if (content == null) {
            return "";
        }
        if (maxLength < 0 || content.length() <= maxLength) {
            return content;
        }
        int end = maxLength;
        if (end > 0 && Character.isHighSurrogate(content.charAt(end - 1))) {
            end--;
        }
        return content.substring(0, end);
    }

    /** Null gives "". */
    public static String getNoNullString(String str) {
        return str == null ? "" : str;
    }

    /**
     * Id as a request parameter: a negative id (not chosen) gives "", any other its decimal text,
     * e.g. 7 gives "7".
     */
    public static String getIdStr(long id) {
        return id < 0 ? "" : String.valueOf(id);
    }

    /**
     * Indents every paragraph with two full-width spaces. Null gives "".
     */
    public static String getTabString(String str) {
        if (str == null || str.length() == 0) {
            return "";
        }
        return TAB + str.replace("\n", "\n" + TAB);
    }

    /** Null-safe equals: two nulls are equal. */
    public static boolean equal(String str1, String str2) {
        return str1 == null ? str2 == null : str1.equals(str2);
    }

    /** Today as yyyyMMdd, e.g. "20170305", for file names. */
    public static String getCurrDate() {
        return new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
    }

    /** Today as yyyy-MM-dd, e.g. "2017-03-05". */
    public static String getNowDateStr() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /**
     * Cuts input text to two decimals, e.g. "12.345" gives "12.34"; text without a dot, or with
     * two or fewer decimals, comes back unchanged. Null gives "".
     */
    public static String keep2Decimal(CharSequence text) {
        if (text == null) {
            return "";
        }
        String str = text.toString();
        int dot = str.indexOf('.');
        if (dot >= 0 && str.length() - dot - 1 > 2) {
            str = str.substring(0, dot + 3);
        }
        return str;
    }
}
