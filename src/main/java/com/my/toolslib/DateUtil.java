package com.my.toolslib;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** Date helpers, in the device's time zone unless said otherwise. */
public class DateUtil {

    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /** The month, 1 to 12. */
    public static int getMonth() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    /** The day of the month. */
    public static int getDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    public static long getCurTimeLong() {
        return System.currentTimeMillis();
    }

    /** Months from the first "year-month" to the second: compareWithTime("2024-11", "2025-1") is 2. */
    public static int compareWithTime(String from, String to) {
        String[] a = from.split("-");
        String[] b = to.split("-");
        return (Integer.parseInt(b[0]) - Integer.parseInt(a[0])) * 12 + Integer.parseInt(b[1]) - Integer.parseInt(a[1]);
    }

    /** The time in milliseconds of a date written in the pattern, or 0 if it does not parse. */
    public static long getStringToDate(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.US).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    public static String getDateToString(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(millis));
    }

    /** The current UTC time as digits, yyyyMMddHHmmss. */
    public static String getUTCTimeNum() {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }
}
