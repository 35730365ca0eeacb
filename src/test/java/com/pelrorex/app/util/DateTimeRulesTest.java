package com.pelrorex.app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.Date;
import java.util.TimeZone;

/** Date and time rules of the match lists and detail screens (DateTimeHelper, TimeHelper); plain JVM. */
public class DateTimeRulesTest {

    // 2023-11-14 22:13:20 UTC, which is 2023-11-15 06:13:20 at +08:00
    private static final int SECONDS = 1_700_000_000;
    private TimeZone saved;

    @Before
    public void zone() {
        saved = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+08:00"));
    }

    @After
    public void restore() {
        TimeZone.setDefault(saved);
    }

    @Test
    public void formatsInTheDeviceZone() {
        // match times come in seconds, the other formats take milliseconds
        assertEquals("06:13", DateTimeHelper.getTimeString(SECONDS));
        assertEquals("11/15", DateTimeHelper.getDateMdString(SECONDS));
        long millis = SECONDS * 1000L;
        assertEquals("2023-11", DateTimeHelper.getDateYmString(millis));
        assertEquals("20231115", DateTimeHelper.getDateYmdString(millis));
        assertEquals("11/15/23 06:13", DateTimeHelper.getMDY_HM(millis));
        assertEquals("11/15/23", DateTimeHelper.getMDY(millis));
        // the list request's day: ISO date and time with the zone's offset
        assertEquals("2023-11-15T06:13:20.000+08:00", DateTimeHelper.getApiTime(new Date(millis)));
        // the hour of the day, 0 to 23: an afternoon time stays in the afternoon
        assertEquals("2023-11-15T18:13:20.000+08:00", DateTimeHelper.getApiTime(new Date(millis + 12 * 3_600_000L)));
    }

    @Test
    public void sameDayAndDayCounts() {
        long midnight = 1_700_064_000_000L; // 2023-11-16 00:00 at +08:00
        assertTrue(DateTimeHelper.isSameDate(new Date(midnight - 86_399_000L), new Date(midnight - 1)));
        assertFalse(DateTimeHelper.isSameDate(new Date(midnight - 1), new Date(midnight)));
        // the same day of another month or year is another day
        assertFalse(DateTimeHelper.isSameDate(new Date(midnight), new Date(midnight + 30L * 86_400_000L)));
        assertFalse(DateTimeHelper.isSameDate(new Date(midnight), new Date(midnight + 366L * 86_400_000L)));
        assertFalse(DateTimeHelper.isSameDate(null, new Date(midnight)));
        // whole days from the earlier to the later time, in seconds
        assertEquals(0, TimeHelper.getDiffDay(SECONDS, SECONDS + 86_399));
        assertEquals(2, TimeHelper.getDiffDay(SECONDS, SECONDS + 2 * 86_400 + 5));
    }
}
