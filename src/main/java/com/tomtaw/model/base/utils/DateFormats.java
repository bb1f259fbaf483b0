/*
 * Holds two shared SimpleDateFormat instances and thin helpers that parse to, or format from,
 * epoch milliseconds with a given format.
 */
package com.tomtaw.model.base.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateFormats {

    /** 服务端日期格式 */
    public static final SimpleDateFormat FULL_DATE_TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    /** 时长格式（时:分:秒），按 UTC 计算，用于不足一天的倒计时 */
    public static final SimpleDateFormat HMS = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);

    static {
        // UTC keeps any zone offset out of durations. 3723000 ms formats as "01:02:03", whereas in
        // a UTC+8 zone it would show "09:02:03".
        HMS.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    public static long getTimeStamp(String date, SimpleDateFormat format) throws ParseException {
        return format.parse(date).getTime();
    }

    public static String getTimeStr(long millis, SimpleDateFormat format) {
        return format.format(new Date(millis));
    }
}
