package com.valrorio.app.util;

/**
 * 时间描述工具类
 */
public class DateHelper {

    private static final long MINUTE = 60L;
    private static final long HOUR = 60L * MINUTE;
    private static final long DAY = 24L * HOUR;

    /**
     * Describes a length of time in seconds by its non-zero parts, e.g. 90061 gives "1天1小时1分钟1秒",
     * 86400 gives "1天" and 5400 gives "1小时30分钟". Zero or less gives "0秒".
     */
    public static String getTimeDesc(long second) {
        if (second <= 0) {
            return "0秒";
        }
        StringBuilder sBuilder = new StringBuilder();
        appendPart(sBuilder, second / DAY, "天");
        appendPart(sBuilder, second % DAY / HOUR, "小时");
        appendPart(sBuilder, second % HOUR / MINUTE, "分钟");
        appendPart(sBuilder, second % MINUTE, "秒");
        return sBuilder.toString();
    }

    private static void appendPart(StringBuilder sBuilder, long value, String unit) {
        if (value > 0) {
            sBuilder.append(value).append(unit);
        }
    }
}
