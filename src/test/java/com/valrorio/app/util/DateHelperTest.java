/*
 * Checks that DateHelper.getTimeDesc turns a count of seconds into a day, hour, minute and second
 * phrase that names only the non-zero units.
 */
package com.valrorio.app.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DateHelperTest {

    @Test
    public void namesEveryNonZeroPart() {
        // 90061 = 86400 + 3600 + 60 + 1, so each of the four units comes out as 1.
        assertEquals("1天1小时1分钟1秒", DateHelper.getTimeDesc(90061));
        assertEquals("1小时30分钟", DateHelper.getTimeDesc(5400));
        assertEquals("2天5秒", DateHelper.getTimeDesc(2 * 86400 + 5));
    }

    @Test
    public void wholeUnitsStandAlone() {
        assertEquals("1天", DateHelper.getTimeDesc(86400));
        // One second short of a day still names hours, minutes and seconds, with no day part.
        assertEquals("23小时59分钟59秒", DateHelper.getTimeDesc(86399));
        assertEquals("1分钟", DateHelper.getTimeDesc(60));
        assertEquals("59秒", DateHelper.getTimeDesc(59));
    }

    @Test
    public void nothingLeftIsZeroSeconds() {
        assertEquals("0秒", DateHelper.getTimeDesc(0));
        // A negative count reads as zero seconds, not as a negative time.
        assertEquals("0秒", DateHelper.getTimeDesc(-5));
    }
}
