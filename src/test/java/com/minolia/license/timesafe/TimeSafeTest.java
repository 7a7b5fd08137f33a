/*
 * Tests the time-safe base time: setting it from a fixed-format string, and the minute counts
 * derived from it against a system clock the test controls. The GetSysTime callback registered in
 * start() reads the clock field on each call, so reassigning the field between calls moves the
 * module's current time without any waiting.
 */
package com.minolia.license.timesafe;

import com.minolia.license.TestSdk;
import com.minolia.license.common.LicenseException;
import org.junit.After;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Time-safe base time through LicenseConfigService, against the system time callback. */
public class TimeSafeTest {
    /**
     * Expected for any base-time string that does not match the required format.
     */
    private static final long ERR_TIME_FORMAT = 0x79000040L;

    private final TestSdk sdk = new TestSdk();
    /**
     * The clock starts at 2024-02-29 10:00, and that is the system time when the first base time
     * is set.
     */
    private LicTimeSafeOsTime clock = time(2024, 2, 29, 10, 0, 0);

    static LicTimeSafeOsTime time(int year, int month, int date, int hour, int minute, int second) {
        LicTimeSafeOsTime t = new LicTimeSafeOsTime();
        t.setYear(year);
        t.setMonth(month);
        t.setDate(date);
        t.setHour(hour);
        t.setMinute(minute);
        t.setSecond(second);
        return t;
    }

    private void start() throws LicenseException {
        // The lambda reads the field when called, not the value it held at registration.
        sdk.base.setGetSysTimeCallback(() -> clock);
        sdk.start();
    }

    @After
    public void stopIfStarted() {
        sdk.stopIfStarted();
    }

    @Test
    public void baseInfoReflectsTheBaseTimeAndTheSystemTimeSinceSet() throws Exception {
        start();
        sdk.config.timeSafeSetBaseTime("2024-03-01 08:30:15", 60);
        clock = time(2024, 3, 1, 10, 45, 0); // 24 h 45 min later, across the leap day

        LicTimeSafeInfo info = sdk.config.timeSafeGetBaseInfo();
        LicTimeSafeOsTime base = info.getBaseTime();
        // The parts are printed unpadded, so "08:30:15" reads back as 8:30:15.
        assertEquals("2024-3-1 8:30:15", base.getYear() + "-" + base.getMonth() + "-" + base.getDate()
            + " " + base.getHour() + ":" + base.getMinute() + ":" + base.getSecond());
        // baseRunMin counts system minutes since the set, from Feb 29 10:00 to Mar 1 10:45, which
        // is 1485 rather than time past the base time; lastRunMin equals 10:45 in minutes, 645.
        assertEquals(24 * 60 + 45, info.getBaseRunMin());
        assertEquals(0, info.getValidRunMin()); // the 60-minute refresh is overdue
        assertEquals(0, info.getChangeMin());
        assertEquals(10 * 60 + 45, info.getLastRunMin());

        // Set at 10:45 with the clock also at 10:45, then moved to 11:05: 20 minutes run, so 60 −
        // 20 = 40 valid minutes remain.
        sdk.config.timeSafeSetBaseTime("2024-03-01 10:45:00", 60);
        clock = time(2024, 3, 1, 11, 5, 0);
        assertEquals(40, sdk.config.timeSafeGetBaseInfo().getValidRunMin());

        clock = time(2024, 3, 1, 10, 30, 0); // turned back 15 minutes
        info = sdk.config.timeSafeGetBaseInfo();
        assertEquals(15, info.getChangeMin());
        assertEquals(0, info.getBaseRunMin());
        assertEquals(0, info.getValidRunMin());
        // A backward jump to 10:30 reports 15 change minutes and zeroes both run counts, while
        // lastValidDay keeps minute 45.
        assertEquals(45, info.getLastValidDay().getMinute());
    }

    @Test
    public void malformedBaseTimeRefusedAndTheOldOneKept() throws Exception {
        start();
        // A valid base time set first lets the final check show that every refused set left it in
        // place.
        sdk.config.timeSafeSetBaseTime("2023-12-31 23:59:59", 5);
        // Refused cases: an unpadded month, Feb 29 in the non-leap year 2023, a T separator, hour
        // 24, a trailing space, empty, null, and letters in place of digits.
        for (String bad : new String[] {"2023-2-01 00:00:00", "2023-02-29 00:00:00", "2023-02-01T00:00:00",
            "2023-02-01 24:00:00", "2023-02-01 00:00:00 ", "", null,
            "2026-0d-04 05:06:07", "2023-02-01 00:00:0d"}) { // only a digit fills a digit's place
            TestSdk.expectCode(ERR_TIME_FORMAT, () -> sdk.config.timeSafeSetBaseTime(bad, 5));
        }
        assertEquals(2023, sdk.config.timeSafeGetBaseInfo().getBaseTime().getYear());
    }
}
