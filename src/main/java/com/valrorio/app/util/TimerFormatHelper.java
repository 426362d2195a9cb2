package com.valrorio.app.util;

/**
 * 时长（秒）换算工具类
 */
public class TimerFormatHelper {

    private static final long MINUTE = 60L;
    private static final long HOUR = 60L * MINUTE;

    /** Whole hours in the seconds, e.g. 7384 gives 2. */
    public static long getHour(long second) {
        return second / HOUR;
    }

    /** Whole minutes in the seconds, hours included, e.g. 7384 gives 123. */
    public static long getMinute(long second) {
        return second / MINUTE;
    }

    /** Minutes left over after the whole hours, e.g. 7384 gives 3. */
    public static long getRemaindMinute(long second) {
        return second % HOUR / MINUTE;
    }

    /** Seconds left over after the whole minutes, e.g. 7384 gives 4. */
    public static long getRemindSecond(long second) {
        return second % MINUTE;
    }
}
