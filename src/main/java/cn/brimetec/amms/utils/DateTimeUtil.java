/*
 * Formats the current time as date or date-time text, and parses text into a Date with a pattern
 * the caller gives. Each call builds a new SimpleDateFormat in the default locale and time zone.
 */
package cn.brimetec.amms.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期时间
 */
public class DateTimeUtil {

    /**
     * 当前日期，如 2017-05-08
     */
    public static String getDate() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /**
     * 当前日期时间，如 2017-05-08 14:30:00
     */
    public static String getDateTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /**
     * 按 pattern 把字符串转成日期，转不了返回 null
     */
    public static Date strToDate(String pattern, String str) {
        try {
            return new SimpleDateFormat(pattern).parse(str);
        } catch (ParseException e) {
            // A parse failure is printed and turned into null, so callers must check the result
            // before they use it.
            e.printStackTrace();
            return null;
        }
    }
}
