/*
 * Pins down PriceUtil's number formatting: format keeps at most two decimals and drops trailing
 * zeros, while keepDecimal and keep2Decimal round half up to a given number of decimals.
 */
package com.valrorio.app.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PriceUtilTest {

    @Test
    public void formatKeepsAtMostTwoDecimalsWithoutTrailingZeros() {
        assertEquals("100", PriceUtil.format(100.0));
        assertEquals("12.5", PriceUtil.format(12.50));
        assertEquals("12.35", PriceUtil.format(12.345));
        // Half of the last kept digit rounds up: 0.005 becomes 0.01, not 0.
        assertEquals("0.01", PriceUtil.format(0.005));
    }

    @Test
    public void formatHidesFloatingPointNoise() {
        // a rate of 0.85 shown as a percentage
        assertEquals("85", PriceUtil.format(0.85 * 100));
        // As a double, 0.1 + 0.2 is 0.30000000000000004, and the expected text drops that tail.
        assertEquals("0.3", PriceUtil.format(0.1 + 0.2));
    }

    @Test
    public void formatWritesZeroPlainly() {
        assertEquals("0", PriceUtil.format(0));
        // Negative zero prints with no minus sign.
        assertEquals("0", PriceUtil.format(-0.0));
        assertEquals("0", PriceUtil.format(0.004));
        assertEquals("-1.5", PriceUtil.format(-1.5));
    }

    @Test
    public void keepDecimalRoundsHalfUp() {
        assertEquals(95.5, PriceUtil.keepDecimal(1, 95.46), 0);
        assertEquals(95.0, PriceUtil.keepDecimal(1, 94.95), 0);
        // The double nearest 1.005 lies just below it, yet the expected result is 1.01.
        assertEquals(1.01, PriceUtil.keep2Decimal(1.005), 0);
        assertEquals(2.0, PriceUtil.keep2Decimal(1.999), 0);
    }
}
