/*
 * Checks that time2Str writes seconds as MM:SS, adds hours from one hour up, caps at 99:59:59 and
 * gives 00:00 for zero or less.
 */
package com.dorrobex.uialert;

import static org.junit.Assert.assertEquals;

import com.dorrobex.uialert.utils.TimeUtils;

import org.junit.Test;

public class TimeUtilsTest {

	@Test
	public void time2StrPadsMinutesAndHoursAndCapsAt100Hours() {
		assertEquals("00:59", TimeUtils.time2Str(59));
		assertEquals("02:05", TimeUtils.time2Str(125));
		assertEquals("01:02:05", TimeUtils.time2Str(3725));
		assertEquals("99:59:59", TimeUtils.time2Str(100 * 3600));
		assertEquals("00:00", TimeUtils.time2Str(0));
		assertEquals("00:00", TimeUtils.time2Str(-5));
	}
}
