package com.cyvaria.ziyue.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化工具
 *
 * The server sends times as millisecond timestamps, as numbers or as strings of digits (e.g.
 * "1467171638000"). A string that is not a number is also tried as "yyyy-MM-dd HH:mm:ss",
 * "yyyy-MM-dd HH:mm" and "yyyy-MM-dd"; a string that fits none of them is returned unchanged,
 * and null or empty gives "".
 */
public class TimeFormatter {

    /**
     * Longest pattern first: parse reads only from the start of the text, so "yyyy-MM-dd" would
     * also accept "2016-06-29 10:30" and drop the time.
     */
    private static final String[] DATE_PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    /**
     * 按格式显示时间戳, 如 formatTimestampWithPattern(1467171638000L, "yyyy.MM.dd") 为 "2016.06.29"
     */
    public static String formatTimestampWithPattern(long timeMillis, String pattern) {
        return format(new Date(timeMillis), pattern);
    }

    /**
     * 按格式显示字符串形式的时间戳
     */
    public static String formatTimestampWithPattern(String time, String pattern) {
        Date date = parse(time);
        // Text that is not a time is shown as it came, and null shows as "".
        return date == null ? unparsed(time) : format(date, pattern);
    }

    public static String formatDateWithPattern(Date date, String pattern) {
        return format(date, pattern);
    }

    public static String formatDateWithPattern(String time, String pattern) {
        return formatTimestampWithPattern(time, pattern);
    }

    public static String formatTimeMillis(long timeMillis, String pattern) {
        return formatTimestampWithPattern(timeMillis, pattern);
    }

    public static String formatTimeMillis(String time, String pattern) {
        return formatTimestampWithPattern(time, pattern);
    }

    /**
     * 显示为 "yyyy.MM.dd HH:mm"
     */
    public static String formatDateTimeDotted(String time) {
        return formatTimestampWithPattern(time, "yyyy.MM.dd HH:mm");
    }

    /**
     * 按天显示: 今天、昨天, 今年的显示 "MM月dd日", 往年的显示 "yyyy年MM月dd日"
     *
     * Lists group their rows under this text, so every time of the same day gives the same text.
     */
    public static String formatRelativeTimestamp(String time) {
        Date date = parse(time);
        if (date == null) {
            return unparsed(time);
        }
        int days = daysBeforeToday(date);
        if (days == 0) {
            return "今天";
        } else if (days == 1) {
            return "昨天";
        } else if (isThisYear(date)) {
            return format(date, "MM月dd日");
        }
        return format(date, "yyyy年MM月dd日");
    }

    /**
     * 简短显示: 今天的只显示 "HH:mm", 昨天的 "昨天 HH:mm", 今年的 "MM-dd HH:mm", 往年的 "yyyy-MM-dd HH:mm"
     */
    public static String formatShortRelativeTime(String time) {
        Date date = parse(time);
        if (date == null) {
            return unparsed(time);
        }
        int days = daysBeforeToday(date);
        if (days == 0) {
            return format(date, "HH:mm");
        } else if (days == 1) {
            return "昨天 " + format(date, "HH:mm");
        } else if (isThisYear(date)) {
            return format(date, "MM-dd HH:mm");
        }
        return format(date, "yyyy-MM-dd HH:mm");
    }

    private static String format(Date date, String pattern) {
        // A new formatter on each call, because SimpleDateFormat is not thread-safe and these
        // methods are static.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * @return the date, or null when the text is empty or not a time
     */
    private static Date parse(String time) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        // Long.parseLong rejects spaces, so " 1467171638000 " only parses once trimmed.
        String text = time.trim();
        try {
            // Any integer text is read as milliseconds, so "20160629" is 20160629 ms after the
            // epoch, not a date.
            return new Date(Long.parseLong(text));
        } catch (NumberFormatException e) {
            // not a timestamp, try the date patterns
        }
        for (String pattern : DATE_PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
            // Strict parsing rejects "2016-13-40" instead of rolling it over into the next year.
            format.setLenient(false);
            try {
                // Text after a matched pattern is ignored, e.g. "2016-06-29 10:30:00.5" parses as
                // 10:30:00.
                return format.parse(text);
            } catch (ParseException e) {
                // try the next pattern
            }
        }
        return null;
    }

    private static String unparsed(String time) {
        return time == null ? "" : time;
    }

    /**
     * 0 for today, 1 for yesterday, 2 for any day before, -1 for a day after today
     */
    private static int daysBeforeToday(Date date) {
        // Compares starts of days in the default time zone, so yesterday 23:59 and today 00:01
        // count as one day apart.
        long day = startOfDay(date).getTimeInMillis();
        Calendar today = startOfDay(new Date());
        // A future day gives -1, so callers show it with the month-day or full-date formats.
        if (day > today.getTimeInMillis()) {
            return -1;
        } else if (day == today.getTimeInMillis()) {
            return 0;
        }
        // Steps back one calendar day rather than 24 hours, so days of 23 or 25 hours still match
        // yesterday.
        today.add(Calendar.DAY_OF_MONTH, -1);
        return day == today.getTimeInMillis() ? 1 : 2;
    }

    private static Calendar startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    private static boolean isThisYear(Date date) {
        Calendar calendar = Calendar.getInstance();
        // Reads the current year before setTime overwrites the calendar.
        int thisYear = calendar.get(Calendar.YEAR);
        calendar.setTime(date);
        return calendar.get(Calendar.YEAR) == thisYear;
    }
}
