// Stand-in for the com.jaydenxiao.common utilities (not served here): the stay times that the
// server sends as "yyyy-MM-dd HH:mm:ss", sometimes with a trailing ".0".
package com.jaydenxiao.common.commonutils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {
    private static final String SERVER_FORMAT = "yyyy-MM-dd HH:mm:ss";

    private TimeUtil() {
    }

    private static Date parse(String time, String pattern) {
        if (time == null) {
            return null;
        }
        String text = time.endsWith(".0") ? time.substring(0, time.length() - 2) : time;
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    private static String format(String time, String pattern) {
        Date date = parse(time, SERVER_FORMAT);
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** "06月20日" */
    public static String formatDateDay(String time) {
        return format(time, "MM月dd日");
    }

    /** "10:56" */
    public static String formatDatetime(String time) {
        return format(time, "HH:mm");
    }

    /** Nights between the start and the end day: calendar days, whatever the hours. */
    public static long getOffectDay(String end, String start, String pattern) {
        Date endDate = parse(end, pattern);
        Date startDate = parse(start, pattern);
        if (endDate == null || startDate == null) {
            return 0;
        }
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            long ms = day.parse(day.format(endDate)).getTime() - day.parse(day.format(startDate)).getTime();
            return Math.round(ms / (24 * 3600 * 1000.0));
        } catch (ParseException e) {
            return 0;
        }
    }
}
