package com.obberex.app.bric.baselib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obberex.app.baselib.tool.TimeUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;
import java.util.TimeZone;

/** TimeUtil's texts as the records, history and start screens use them, in an Indian zone on a Brazilian-language phone. */
@RunWith(RobolectricTestRunner.class)
public class TimeUtilTest {
    /** 2023-11-14 22:13:20 UTC, which is 2023-11-15 03:43:20 in India. */
    private static final long INSTANT = 1700000000000L;
    private static final long DAY = 24L * 60 * 60 * 1000;

    private TimeZone zone;
    private Locale locale;

    @Before
    public void setUp() {
        zone = TimeZone.getDefault();
        locale = Locale.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        Locale.setDefault(new Locale("pt", "BR"));
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
        Locale.setDefault(locale);
    }

    @Test
    public void recordTimesShowTheLocalDayWithEnglishMonths() {
        assertEquals("15 Nov 2023", TimeUtil.getDDMMYY(INSTANT));
        assertEquals("15 Nov 2023 03:43:20", TimeUtil.getDDMMMYYAndTime(INSTANT));
        assertEquals("15 Nov 03:43:20", TimeUtil.getMMDDAndTime(INSTANT));
        assertEquals("15 Nov 03:43 AM", TimeUtil.getMMDDAndTimeNoSecondWithAPM(INSTANT));
        assertEquals("Nov 2023", TimeUtil.getYYMM(INSTANT));
        assertEquals("15.11.2023", TimeUtil.getDateDDMMYY(INSTANT));
        assertEquals("03:43:20", TimeUtil.getHHMMSS(INSTANT));
    }

    @Test
    public void datesReadBackAsTheInstantsTheScreensCompare() {
        // the record filter shows a day as dd.MM.yyyy and reads it back as that day's local midnight
        long midnight = INSTANT - (3 * 3600 + 43 * 60 + 20) * 1000L;
        assertEquals(midnight, TimeUtil.getDateLongByString(TimeUtil.getDateDDMMYY(INSTANT)));
        assertEquals(midnight + DAY, TimeUtil.getDateLongByString(TimeUtil.getDateDDMMYY(INSTANT + DAY)));
        // the server's Date header, whatever the phone's language; an unreadable one gives 0
        assertEquals(INSTANT, TimeUtil.formatStrUTCToDateStr("Tue, 14 Nov 2023 22:13:20 GMT"));
        assertEquals(0, TimeUtil.formatStrUTCToDateStr("ter, 14 nov 2023 22:13:20 GMT"));
    }

    @Test
    public void daysBetweenRiskPromptsCountPastAMonth() {
        // MainActivity shows its risk prompts again once this many whole days have passed
        assertEquals(2, TimeUtil.subTime(INSTANT, INSTANT + 2 * DAY + 3600_000L));
        assertEquals(30, TimeUtil.subTime(INSTANT - 30 * DAY, INSTANT));
        assertEquals(INSTANT / DAY, TimeUtil.subTime(0, INSTANT));
    }

    @Test
    public void dayWordsCountWholeDaysAcrossMonths() {
        long now = System.currentTimeMillis();
        assertTrue(TimeUtil.getFormatTime(now, false).startsWith("today "));
        // a day in the month before, whatever its day-of-month number
        assertEquals("31 day before ", TimeUtil.getFormatTime(now - 31 * DAY, true));
    }
}
