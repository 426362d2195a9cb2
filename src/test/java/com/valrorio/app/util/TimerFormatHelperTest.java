/*
 * Checks how TimerFormatHelper splits a count of seconds. getHour and getMinute give the whole
 * hours and whole minutes of the total. getRemaindMinute gives the minutes left over after the
 * hours, and getRemindSecond the seconds left over after the minutes.
 */
package com.valrorio.app.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TimerFormatHelperTest {

    @Test
    public void splitsSecondsIntoHoursMinutesAndSeconds() {
        // 2 h 3 min 4 s
        assertEquals(2, TimerFormatHelper.getHour(7384));
        // getMinute counts all minutes, not a remainder: 7384 / 60 = 123, while 7384 = 2*3600 +
        // 3*60 + 4.
        assertEquals(123, TimerFormatHelper.getMinute(7384));
        assertEquals(3, TimerFormatHelper.getRemaindMinute(7384));
        assertEquals(4, TimerFormatHelper.getRemindSecond(7384));
    }

    @Test
    public void theHourBoundary() {
        assertEquals(0, TimerFormatHelper.getHour(3599));
        assertEquals(59, TimerFormatHelper.getRemaindMinute(3599));
        assertEquals(59, TimerFormatHelper.getRemindSecond(3599));
        assertEquals(1, TimerFormatHelper.getHour(3600));
        assertEquals(0, TimerFormatHelper.getRemaindMinute(3600));
        // At 3600 the leftover minutes reset to 0, while the total minutes reach 60.
        assertEquals(60, TimerFormatHelper.getMinute(3600));
    }

    @Test
    public void lessThanAMinuteIsZeroMinutes() {
        assertEquals(0, TimerFormatHelper.getMinute(59));
        assertEquals(59, TimerFormatHelper.getRemindSecond(59));
        assertEquals(0, TimerFormatHelper.getMinute(0));
    }

    @Test
    public void hoursAreNotCappedAtADay() {
        // 90000 s is 25 h: hours keep counting past 24 and do not wrap into days.
        assertEquals(25, TimerFormatHelper.getHour(90000));
    }
}
