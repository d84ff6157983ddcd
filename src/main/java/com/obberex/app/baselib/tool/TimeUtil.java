/*
 * Converts between epoch milliseconds and text. Most methods pass a new SimpleDateFormat with a
 * fixed pattern to MessageBuilder.formatTime, a few parse strings back into milliseconds, and the
 * rest compute day differences. Some patterns with month or weekday names use Locale.US and others
 * use the device default, so the same instant can render differently between methods.
 * getFormatTime computes a local calendar-day gap and hands it to the private getTime, which picks
 * either a relative label or a full timestamp. None of the formats here is given an explicit time
 * zone.
 */
package com.obberex.app.baselib.tool;

import TextFormatter.MessageBuilder;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtil {

    /**
     * One instance shared by every getShortTime call, whereas the other methods build a new
     * formatter on each call.
     */
    public static SimpleDateFormat shortTimeFormat = new SimpleDateFormat("HH:mm");
    public Locale locale = new Locale("en", "US");

    /**
     * Returns yesterday as yyyy-MM-dd by lowering the day of month by one. On the 1st the day
     * becomes 0, and the lenient Calendar rolls it back to the last day of the previous month.
     */
    public static String beforeCalendarToData() {
        Integer years = Integer.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        Integer months = Integer.valueOf(Calendar.getInstance().get(Calendar.MONTH) + 1);
        Integer days = Integer.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH)) - 1;
        Calendar c = Calendar.getInstance();
        // months was raised by one above, so subtracting one restores the zero-based Calendar
        // month.
        c.set(years, months - 1, days);
        Date currDate = c.getTime();
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        return f.format(currDate);
    }

    /**
     * Returns firstTime minus lastTime in whole days, which is positive when firstTime is later;
     * e.g. the 10th and the 5th of the same month give 5. If either string fails to parse, 0 is
     * returned.
     */
    public static int caculateTotalTime(String firstTime, String lastTime) {
        DateFormat df = new SimpleDateFormat("MM.dd.yyyy");
        Long totalTime = 0L;

        try {
            Date fistDate = df.parse(firstTime);
            Date lastDate = df.parse(lastTime);
            // Dividing by one day in milliseconds as a double and then rounding absorbs the 23- or
            // 25-hour days around clock changes.
            totalTime = Math.round((fistDate.getTime() - lastDate.getTime()) / (24.0 * 60 * 60 * 1000));
        } catch (ParseException e) {

            e.printStackTrace();
        }
        return totalTime.intValue();
    }

    /**
     * Does the same as beforeCalendarToData, but for today's date.
     */
    public static String calendarToData() {
        Integer years = Integer.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        Integer months = Integer.valueOf(Calendar.getInstance().get(Calendar.MONTH) + 1);
        Integer days = Integer.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        Calendar c = Calendar.getInstance();
        c.set(years, months - 1, days);
        Date currDate = c.getTime();
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        return f.format(currDate);
    }

    /**
     * Parses text in the RFC 1123 form, with English day and month names and a zone name, into
     * epoch milliseconds. Text that fails to parse gives 0.
     */
    public static long formatStrUTCToDateStr(String strUTCDate) {
        long m = 0;
        DateFormat df = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.ENGLISH);
        try {
            m = df.parse(strUTCDate).getTime();

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return m;
    }

    public static String formattingMMMDDSecondsSSS(long time) {
        // Uses the default locale, so the month abbreviation follows the system language.
        DateFormat formatter = new SimpleDateFormat("MMM dd HH:mm:ss.SSS");
        Date date = new Date();
        date.setTime(time);
        return formatter.format(date);
    }

    public static String formattingSecondsSSS(long time) {
        DateFormat formatter = new SimpleDateFormat("HH:mm:ss.SSS");
        Date date = new Date();
        date.setTime(time);
        return formatter.format(date);
    }

    public static String getDDMM(long time) {
        // Locale.US keeps the month abbreviation in English on every device.
        return MessageBuilder.formatTime(time, new SimpleDateFormat("MMM dd", Locale.US));
    }

    public static String getDDMMMYYAndTime(long time) {
        return MessageBuilder.formatTime(time, new SimpleDateFormat("dd MMM yyyy HH:mm:ss", Locale.US));
    }

    public static String getDDMMYY(long time) {
        return MessageBuilder.formatTime(time, new SimpleDateFormat("dd MMM yyyy", Locale.US));
    }

    public static String getDateAndTime(long time) {
        return MessageBuilder.formatTime(time, new SimpleDateFormat("yyyy.MMM.dd HH:mm:ss", Locale.US));
    }

    /**
     * The ParsePosition overload doesn't throw on bad input. It reads from the start of the string
     * and ignores any text left after a match.
     */
    public static long getDateAndTimeDDMMYYYHHMMSS(String time) {
        SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.US);
        Date date = format.parse(time, new ParsePosition(0));
        return date.getTime();
    }

    public static String getDateDDMMM(long time) {
        return MessageBuilder.formatTime(time, new SimpleDateFormat("dd MMM", Locale.US));
    }

    public static String getDateDDMMYY(long time) {
        return MessageBuilder.formatTime(time, new SimpleDateFormat("dd.MM.yyyy", Locale.US));
    }

    public static long getDateLong(String time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = format.parse(time, new ParsePosition(0));
        return date.getTime();
    }

    public static long getDateLongByString(String time) {
        SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy");
        Date date = format.parse(time, new ParsePosition(0));
        return date.getTime();
    }

    public static String getDateYYMMDD(long time) {
        return MessageBuilder.formatTime(time, new SimpleDateFormat("MMM.dd.yyyy", Locale.US));
    }

    /**
     * Counts the local calendar days between the time and now. A difference of 0, 1 or 2 gets a
     * word label.
     */
    public static String getFormatTime(long time, boolean isToast) {
        long curTime = System.currentTimeMillis();
        TimeZone zone = TimeZone.getDefault();
        // Adding each instant's zone offset turns UTC milliseconds into local wall time, and
        // integer division by 86400000 then gives a local day number. For example, at UTC+8, 23:00
        // yesterday and 01:00 today are 2 hours apart but differ by 1 day. A time in the future
        // gives a negative value.
        int space = (int) ((curTime + zone.getOffset(curTime)) / 86400000L - (time + zone.getOffset(time)) / 86400000L);
        return getTime(space, time, isToast);
    }

    public static String getHHMMSS(long time) {
        return MessageBuilder.formatTime(time, new SimpleDateFormat("HH:mm:ss"));
    }

    public static String getHour(long time) {
        return MessageBuilder.formatTime(time, new SimpleDateFormat("HH"));
    }

    public static String getHourAndMin(long time) {
        return MessageBuilder.formatTime(time, new SimpleDateFormat("HH:mm"));
    }

    public static String getHourMinuteSecond(long time) {
        return MessageBuilder.formatTime(time, new SimpleDateFormat("HH:mm:ss"));
    }

    public static String getMMDD(long time) {
        return MessageBuilder.formatTime(time, new SimpleDateFormat("dd MMM", Locale.US));
    }

    public static String getMMDDAndTime(long time) {
        return MessageBuilder.formatTime(time, new SimpleDateFormat("dd MMM HH:mm:ss", Locale.US));
    }

    public static String getMMDDAndTimeNoSecond(long time) {
        return MessageBuilder.formatTime(time, new SimpleDateFormat("dd MMM HH:mm", Locale.US));
    }

    public static String getMMDDAndTimeNoSecondWithAPM(long time) {
        // With Locale.US, aa prints AM or PM in English after the 12-hour hh.
        return MessageBuilder.formatTime(time, new SimpleDateFormat("dd MMM hh:mm aa", Locale.US));
    }

    public static String getMMDDHHMMSSTime(long time) {
        return MessageBuilder.formatTime(time, new SimpleDateFormat("MM-dd HH:mm:ss"));
    }

    public static String getMM_DDAndTime(long time) {
        // Same pattern as getMMDDHHMMSSTime, but with the locale fixed to Locale.US.
        return MessageBuilder.formatTime(time, new SimpleDateFormat("MM-dd HH:mm:ss",Locale.US));
    }

    public static String getMinuteAndSecond(long time) {
        return MessageBuilder.formatTime(time, new SimpleDateFormat("mm:ss"));
    }

    public static String getNewFormatTime(long time) {
        return MessageBuilder.formatTime(time, new SimpleDateFormat("MMM/dd HH:mm", Locale.US));
    }

    public static String getShortTime(long time) {
        // Reuses the shared shortTimeFormat instead of creating a new formatter.
        return MessageBuilder.formatTime(time, shortTimeFormat);
    }

    public static String getTime(long time) {
        return MessageBuilder.formatTime(time, new SimpleDateFormat("yy/MMM/dd HH:mm", Locale.US));
    }

    /**
     * Only hour and minute are parsed, so the date falls on the epoch day in the default zone; in
     * a UTC zone, "01:30" gives 5400000.
     */
    public static long getTimeLong(String time) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        Date date = format.parse(time, new ParsePosition(0));
        return date.getTime();
    }

    public static String getWeek(long time) {
        // EEEE gives the full weekday name in the device's default locale.
        return MessageBuilder.formatTime(time, new SimpleDateFormat("EEEE"));
    }

    public static String getWeekAndDate(long time) {
        return MessageBuilder.formatTime(time, new SimpleDateFormat("E MM-dd"));
    }

    public static String getWeekAndYearDate(long time) {
        return MessageBuilder.formatTime(time, new SimpleDateFormat("E yyyy-MM-dd"));
    }

    public static String getYYMM(long time) {
        return MessageBuilder.formatTime(time, new SimpleDateFormat("MMM yyyy", Locale.US));
    }

    public static String getYYMMDDHHmmssSSS(long time){
        return MessageBuilder.formatTime(time,new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS"));
    }

    public static String gethhAndMin(long time) {
        // 12-hour clock; the AM/PM marker follows the default locale.
        return MessageBuilder.formatTime(time, new SimpleDateFormat("hh:mm a"));
    }

    /**
     * Values 0, 1 and 2 get a word label plus the HH:mm time. Any other value, including a
     * negative one, gives "N day before " when isToast is set (e.g. "5 day before "), and
     * otherwise the MMM/dd HH:mm timestamp.
     */
    private static String getTime(int space, long time, boolean isToast) {
        String outMessage = "";
        switch (space) {
            case 0:
                outMessage = MessageBuilder.start("today ").append(getHourAndMin(time)).toString();
                break;
            case 1:
                outMessage = MessageBuilder.start("yesterday ").append(getHourAndMin(time)).toString();
                break;
            case 2:
                outMessage = MessageBuilder.start("the day before yesterday ").append(getHourAndMin(time)).toString();
                break;
            default:
                if (isToast) {
                    outMessage = space + " day before ";
                } else {
                    outMessage = getNewFormatTime(time);
                }
                break;
        }
        return outMessage;
    }

    /**
     * Truncates toward zero to whole elapsed days, so 36 hours gives 1 and minus 36 hours gives
     * -1. Unlike getFormatTime, it does not align to local midnight.
     */
    public static int subTime(long startTime, long endTime) {
        long l = endTime - startTime;
        return (int) (l / 1000 / 60 / 60 / 24);
    }
}
