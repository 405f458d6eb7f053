/*
 * Pins two helper rules: ArithUtil.div rounds half up to the given scale and rejects a negative
 * one, and TimeUtils.getCountTimeByLongText formats milliseconds with a day part only when there
 * is a day and clamps negatives to zero.
 */
package com.telvefen.worker.ui.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.telvefen.worker.AppTestCase;

import org.junit.Test;

/** The arithmetic and time-text rules (MineFragment's title fade, DateUtil's remaining time). */
public class UtilsRulesTest extends AppTestCase {

    @Test
    public void divRoundsHalfUpToTheScaleAndRefusesANegativeScale() {
        assertEquals(0.5, ArithUtil.div(100, 200, 1), 0);
        assertEquals(0.33, ArithUtil.div(1, 3, 2), 0);
        // 2/3 rounds up to 0.67, while 1/3 rounds down to 0.33.
        assertEquals(0.67, ArithUtil.div(2, 3, 2), 0);
        assertEquals(0.3, ArithUtil.div(0.25, 1, 1), 0);
        // Half up rounds away from zero, so -0.25 goes to -0.3.
        assertEquals(-0.3, ArithUtil.div(-0.25, 1, 1), 0);
        try {
            ArithUtil.div(1, 3, -1);
            fail("a negative scale must be refused");
        } catch (IllegalArgumentException expected) {
            // scale < 0
        }
    }

    @Test
    public void countTimeTextShowsDaysOnlyWhenThereAreAnyAndNeverGoesNegative() {
        // 93,784 s = 86,400 (1 day) + 7,200 (2 h) + 180 (3 min) + 4 s.
        assertEquals("1天02小时03分04秒", TimeUtils.getCountTimeByLongText(93_784_000L));
        // 3,723,999 ms drops its 999 ms: 1 h 2 min 3 s, with no day part.
        assertEquals("01小时02分03秒", TimeUtils.getCountTimeByLongText(3_723_999L));
        assertEquals("00小时00分59秒", TimeUtils.getCountTimeByLongText(59_000L));
        // A negative time shows as all zeros.
        assertEquals("00小时00分00秒", TimeUtils.getCountTimeByLongText(-5_000L));
    }
}
