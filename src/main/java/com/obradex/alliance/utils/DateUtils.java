package com.obradex.alliance.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** Date strings for the query ranges. */
public class DateUtils {

    public static final String Y = "yyyy";
    public static final String Y_M = "yyyy-MM";
    public static final String Y_M_d = "yyyy-MM-dd";

    private static String format(String pattern, Calendar calendar) {
        // A new SimpleDateFormat per call because the class is not thread-safe. The fixed locale
        // keeps the output the same on every device.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(calendar.getTime());
    }

    /** Today in the given pattern. */
    public static String getCurrentDate(String pattern) {
        return format(pattern, Calendar.getInstance());
    }

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /** Yesterday as yyyy-MM-dd. */
    public static String getBeforeOne() {
        Calendar calendar = Calendar.getInstance();
        // Subtracting a day rolls back across month and year: on 2024-03-01 this gives 2024-02-29.
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return format(Y_M_d, calendar);
    }

    /** The day before a yyyy-MM-dd date, as yyyy-MM-dd. */
    public static String getSpecifiedDayBefore(String date) {
        Calendar calendar = Calendar.getInstance();
        try {
            // The parser is lenient by default, so "2024-01-32" reads as 2024-02-01. Only text it
            // cannot read at all throws.
            calendar.setTime(new SimpleDateFormat(Y_M_d, Locale.CHINA).parse(date));
        } catch (ParseException e) {
            throw new IllegalArgumentException(date, e);
        }
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return format(Y_M_d, calendar);
    }

    /** The last day of the month as yyyy-MM-dd, e.g. ("2024", "02") gives "2024-02-29". */
    public static String getDateLastDay(String year, String month) {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time fields, so only the date set below counts.
        calendar.clear();
        // Calendar months start at 0, hence month - 1. Text that is not a number throws
        // NumberFormatException.
        calendar.set(Integer.parseInt(year), Integer.parseInt(month) - 1, 1);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return format(Y_M_d, calendar);
    }

    /** The start of this month, yyyy-MM-01 00:00:00. */
    public static String getFirstDayOfMonth() {
        // Together with getLastDayOfMonth, this bounds the whole current month, both ends
        // included.
        return getCurrentDate(Y_M) + "-01 00:00:00";
    }

    /** The end of this month, yyyy-MM-dd 23:59:59. */
    public static String getLastDayOfMonth() {
        Calendar calendar = Calendar.getInstance();
        return getDateLastDay(String.valueOf(calendar.get(Calendar.YEAR)),
                String.valueOf(calendar.get(Calendar.MONTH) + 1)) + " 23:59:59";
    }
}
