/*
 * Formats a float to two fixed decimals and a Date to year-month-day text, building a new
 * formatter on each call.
 */
package cn.brimetec.amms.utils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 格式化
 */
public class FormatUtils {

    /**
     * 保留两位小数，如 1.5 → 1.50
     */
    public static String formatNumber(float number) {
        // The pattern 0.00 pads to two places, so 2 gives 2.00. DecimalFormat rounds half-even, so
        // 0.125 gives 0.12.
        return new DecimalFormat("0.00").format(number);
    }

    /**
     * 日期，如 2017-05-08
     */
    public static String formatDateDay(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }
}
