package com.garvalio.baseframe.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 使用SimpleDateFormat 处理时间相关类
 *
 * 常用时间格式 yyyy-MM-dd HH:mm:ss
 */
public class TimeUtil {

    /**
     * 常用时间常量
     */
    private static final long minute = 60 * 1000;// 1分钟
    private static final long hour = 60 * minute;// 1小时
    private static final long day = 24 * hour;// 1天
    /**
     * A month counts as 31 days and a year as 12 such months (372 days). These are used only as
     * thresholds in getTimeFormatText.
     */
    private static final long month = 31 * day;// 月
    private static final long year = 12 * month;// 年

    /**
     * 两个时间视为接近的最大间隔
     */
    private static final long INTERVAL_IN_MILLISECONDS = 1000 * 60;//相差时间


    /**
     * 格式化指定时间
     *
     * @param d 待格式化的时间
     * @return
     */
    public static String format(Date d, String format) {
        // An empty pattern falls back to the default, and a null date yields "" instead of
        // throwing.
        if (TextUtils.isEmpty(format))
            format = "yyyy-MM-dd HH:mm:ss";
        if (d == null)
            return "";
        return new SimpleDateFormat(format).format(d);
    }

    /**
     * 格式化指定时间 （获取现在时间）
     *
     * @param format
     * @return
     */
    public static String format(String format) {
        if (TextUtils.isEmpty(format))
            format = "yyyy-MM-dd HH:mm:ss";

        return format(new Date(), format);
    }

    /**
     * 格式化指定时间
     *
     * @param longTime 待格式化的时间
     * @param format
     * @return
     */
    public static String format(long longTime, String format) {
        return format(new Date(longTime), format);
    }

    /**
     * 格式化指定时间
     *
     * @param longTime 待格式化的时间
     * @param format
     * @return
     */
    public static String format(String longTime, String format) {
        Date d = null;
        try {
            // A null or non-numeric string throws NumberFormatException here, which leaves d null,
            // so the result is "".
            d = new Date(Long.valueOf(longTime));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return format(d, format);
    }

    /**
     * Time is in seconds. A unit carries over only when the value is strictly greater than its
     * limit, so 60 stays 60 seconds and 3600 gives 60 minutes, while 3725 gives 1 hour 2 minutes 5
     * seconds. Zero minutes or seconds are skipped, but hours print even when 0 once days are
     * taken. An empty unit string drops that part.
     */
    public static String formatSeconds(long time, String unitDay, String unitHour, String unitMinute, String unitSecond) {
        StringBuilder builder = new StringBuilder();

        long s = time;

        if (s > 60) {
            long minutes = s / 60;
            s = s % 60;

            if (minutes > 60) {
                long hours = minutes / 60;
                minutes = minutes % 60;

                if (hours > 24) {
                    long days = hours / 24;
                    hours = hours % 24;

                    if (!TextUtils.isEmpty(unitDay)) {
                        builder.append(days);
                        builder.append(unitDay);
                    }
                }

                if (!TextUtils.isEmpty(unitHour)) {
                    builder.append(hours);
                    builder.append(unitHour);
                }
            }

            if (minutes > 0 && !TextUtils.isEmpty(unitMinute)) {
                builder.append(minutes);
                builder.append(unitMinute);
            }
        }

        if (s > 0 && !TextUtils.isEmpty(unitSecond)) {
            builder.append(s);
            builder.append(unitSecond);
        }

        return builder.toString();
    }



    /**
     * 转成date
     *
     * @param time
     * @param format
     * @return
     */
    public static Date toDate(String time, String format) {
        if (TextUtils.isEmpty(format))
            format = "yyyy-MM-dd HH:mm:ss";
        Date d = null;
        try {
            d = new SimpleDateFormat(format).parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return d;
    }

    /**
     * 转成毫秒
     *
     * @param time
     * @param format
     * @return
     */
    public static long toLong(String time, String format) {
        if (TextUtils.isEmpty(format))
            format = "yyyy-MM-dd HH:mm:ss";
        long ms = 0;
        try {
            ms = new SimpleDateFormat(format).parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return ms;
    }

    /**
     * 转成秒返回（php）
     *
     * @param time
     * @param format
     * @return
     */
    public static String toLongPHP(String time, String format) {
        long ms = toLong(time, format);
        // Zero or negative milliseconds, including a failed parse, map to "0". Otherwise the
        // result is whole seconds, truncated.
        return ms > 0 ? String.valueOf(ms / 1000) : "0";
    }

    /**
     * 转成毫秒仅有数字返回
     *
     * @param time
     * @param format
     * @return
     */
    public static String toLongString(String time, String format) {
        return toLong(time, format) + "";
    }

    /**
     * 格式化两种时间
     *
     * @param time
     * @param format 源时间格式
     * @param format2 到达的时间格式
     * @return
     */
    public static String format2(String time, String format, String format2) {
        Date d = toDate(time, format);
        return format(d, format2);
    }

    /**
     * 判断是否是今天 (效率比较高)
     *
     * @param day
     * @return true今天 false不是
     */
    public static boolean isToday(long day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long start = calendar.getTime().getTime();// 今天零点零分零秒的毫秒数
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        long end = calendar.getTime().getTime();// 今天23点59分59秒的毫秒数
        // Both bounds are inclusive, so exactly midnight and 23:59:59.999 count as today.
        return day >= start && day <= end;
    }

    /**
     * 是否昨天 (效率比较高)
     *
     * @param day
     * @return true昨天 false不是
     */
    public static boolean isYesterday(long day) {
        Calendar calendar = Calendar.getInstance();
        // Stepping back a day before zeroing the fields lets Calendar carry the month and year on
        // the first of the month.
        calendar.add(Calendar.DATE, -1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long start = calendar.getTime().getTime();// 昨天零点零分零秒的毫秒数
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        long end = calendar.getTime().getTime();// 昨天23点59分59秒的毫秒数
        return day >= start && day <= end;
    }

    /**
     * 显示时间 (上午、下午、昨天)
     *
     * @param time
     * @return
     */
    public static String showTime(long time) {
        String format;
        Date date = new Date(time);
        if (isToday(time)) {// 今天
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            // Today uses the 12-hour hh with a label for hours 0–6, 7–11, 12–17 and 18–23. Other
            // days use the 24-hour HH.
            if (hour > 17)
                format = "晚上 hh:mm";
            else if (hour >= 0 && hour <= 6)
                format = "凌晨 hh:mm";
            else if (hour > 11 && hour <= 17)
                format = "下午 hh:mm";
            else
                format = "上午 hh:mm";
        } else if (isYesterday(time))// 昨天
            format = "昨天 HH:mm";
        else
            format = "M月d日 HH:mm";
        return format(time, format);
    }

    /**
     * 判断两个时间是否接近 小于60秒
     *
     * @param time1
     * @param time2
     * @return true是 false不是
     */
    public static boolean isNear(long time1, long time2) {
        // This is the absolute difference, so times exactly 60 seconds apart are not near.
        if (time1 - time2 < 0)
            time1 = 0 - (time1 - time2);
        else
            time1 = time1 - time2;
        return time1 < INTERVAL_IN_MILLISECONDS;
    }

    /**
     * 得到明天
     * @param format 时间格式
     * @return
     */
    public static String tomorrow(String format) {
        // Now is rendered with format and parsed back, so fields the pattern omits are lost. With
        // yyyy-MM-dd the result is midnight.
        return fewDay(format(format), 1, format);
    }

    /**
     * 得到指定天数
     * @param format 时间格式
     * @return
     */
    public static String afterDays(int num, String format) {
        return fewDay(format(format), num, format);
    }

    /**
     * 得到指定之前天数
     * @param format 时间格式
     * @return
     */
    public static String beforeDays(int num, String format) {
        return fewDay(format(format), 0 - num, format);
    }

    /**
     * 之后的某一天
     *
     * @param date 原始时间
     * @param fewDays 相差多少天
     * @param format 当前时间格式
     * @return
     */
    public static String fewDay(String date, int fewDays, String format) {
        Calendar cl = Calendar.getInstance();
        Date d = toDate(date, format);
        // A date that does not match the pattern gives "", as format does for a null date.
        if (d == null)
            return "";
        cl.setTime(d);
        int day = cl.get(Calendar.DATE);
        // A day beyond the month relies on the lenient Calendar rolling over: Jan 31 plus 1
        // becomes Feb 1, and day 0 becomes the previous month's last day.
        cl.set(Calendar.DATE, day + fewDays);
        return format(cl.getTime(), format);
    }

    /**
     * 获取前一天
     * @param time 当前时间
     * @param format 当前时间格式
     * @return
     */
    public static String getBeforeDay(String time, String format) {
        // Here time is a millisecond timestamp string. It is formatted first so fewDay can parse
        // it with the same pattern.
        return fewDay(format(time, format), -1, format);
    }

    /**
     * 获取后一天
     * @param time 当前时间
     * @param format 当前时间格式
     * @return
     */
    public static String getAfterDay(String time, String format) {
        return fewDay(format(time, format), 1, format);
    }

    /**
     * 取得本月第一天
     *
     * @param format 当前时间格式
     * @return
     */
    public static String getMonthFirst(String format) {
        Calendar instance = Calendar.getInstance();
        instance.add(Calendar.MONTH, 0);
        instance.set(Calendar.DAY_OF_MONTH, 1);
        return format(instance.getTime(), format);
    }

    /**
     * 获取当前月的最后一天
     * @param format 当前时间格式
     * @return
     */
    public static String getMonthLast(String format) {
        Calendar instance = Calendar.getInstance();
        instance.set(Calendar.DAY_OF_MONTH, instance.getActualMaximum(Calendar.DAY_OF_MONTH));
        return format(instance.getTime(), format);
    }

    /**
     * 获取本月第几周
     * @return
     */
    public int getWeekOfMonth(){
        Calendar calendar = Calendar.getInstance();
        // Weeks run Monday to Sunday, whatever the locale, and the first one holds the 1st.
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.setMinimalDaysInFirstWeek(1);
        int week = calendar.get(Calendar.WEEK_OF_MONTH);
        return week;
    }

    /**
     * 获取今天星期
     *
     * @return 1-7，周一 ~ 周日
     */
    public int getDayOfWeek(){
        Calendar calendar = Calendar.getInstance();
        int day = 0;
        // DAY_OF_WEEK runs from Sunday 1 to Saturday 7. Subtracting one gives Monday 1 to Saturday
        // 6, and Sunday's 0 becomes 7.
        if ((day = calendar.get(Calendar.DAY_OF_WEEK) - 1) == 0) { // 星期天为7
            day = 7;
        }
        return day;
    }

    /**
     * 获取本周的某一天日期
     *
     * @param n 1-7，周一 ~ 周日
     * @param format 当前时间格式
     * @return
     */
    public static String getDayOfWeek(int n, String format){
        if (n < 1)
            n = 1;
        if (n > 7)
            n = 7;

        Calendar c = Calendar.getInstance();
        int day_of_week = c.get(Calendar.DAY_OF_WEEK) - 1;
        if (day_of_week == 0) {
            day_of_week = 7;
        }
        // This is the offset from today to weekday n: on Wednesday (3), n=1 adds -2; on Sunday
        // (7), n=1 adds -6, so weeks run Monday to Sunday.
        c.add(Calendar.DATE, -day_of_week + n);
        return format(c.getTime(), format);
    }

    /**
     * 获得本周周日
     * 本周周日=本周一+6天
     * @param format 当前时间格式
     * @return
     */
    public static String getSunday(String format) {
        return getDayOfWeek(7, format);
    }

    /**
     * 时间戳转换成字符串
     * @param timeMillis
     * @return
     */
    public static String stampToDate(long timeMillis){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(timeMillis);
        String res = simpleDateFormat.format(date);
        return res;
    }

    /**
     * 获取当前时间(精确到秒)
     * @return
     */
    public static String getTimeLong(){
        // Formatting then parsing drops the milliseconds, so the result is whole seconds as a
        // string.
        long timeStamp = System.currentTimeMillis();
        String sd = stampToDate(timeStamp);
      return    toLongPHP(sd,"yyyy-MM-dd HH:mm:ss");
    }




    /**
     * 获取时间格式用于Ui显示
     * @param timeString
     * @return
     */
    public static String getTimeFormatText(String timeString, int isSeconds) {
        // Only null or empty returns "". A non-numeric string throws NumberFormatException.
        // isSeconds is a multiplier: 1000 when timeString holds seconds, 1 when it holds
        // milliseconds.
        if (TextUtils.isEmpty(timeString)) {
            return "";
        }
        final long HOUR = 60 * 60 * 1000; //小时
        final long MINUTE = 60 * 1000;  // 分钟

        String mThatYearTime = TimeUtil.format(Long.valueOf(timeString)* isSeconds, "MM-dd");
        String allTime = TimeUtil.format(Long.valueOf(timeString)* isSeconds, "yyyy-MM-dd"); // 默认显示的日期
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Long dataLong = new Long(Long.valueOf(timeString) * isSeconds);
        // The round trip through the pattern truncates the time to whole seconds.
        String d = format.format(dataLong);
        Date oldDate = null; // 得到java.util.Date对象
        try{
            oldDate = format.parse(d);
        }catch(ParseException e){
            e.printStackTrace();
        }
        if (oldDate == null) {
            return null;
        }
        long diff = new Date().getTime() - oldDate.getTime();

        // Checked in order: over 31 days gives the full date; one to two days gives the yesterday
        // label; over an hour gives the hour count, or beyond 48 whole hours MM-dd in the current
        // year and the full date otherwise; over a minute gives the minute count; anything else,
        // including a future time, gives the just-now label.
        if (diff > year) {
            // 超过一年，显示日期
            return allTime;
        } else if (diff > month) {
            // 超过一个月，显示日期
            return allTime;
        } else if (diff > day && diff / day == 1) {
            return "昨天";
        } else if (diff > HOUR) {
            // 多少小时前
            long t = diff / HOUR;
            if (t > 48){
                if (getYear(oldDate)) {
                    return mThatYearTime;
                }
            } else {
                return t + "小时前";
            }

        } else if (diff > MINUTE) {
            // 多少分钟前
            long t = diff / MINUTE;
            return t + "分钟前";
        } else {
            return "刚刚";
        }
        return allTime;
    }

    /**
     * check if the date is the current year.
     * @param date
     * @return
     */
    public static boolean getYear(Date date){
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date);
        Calendar cal2 = Calendar.getInstance();
        if( cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) ){
            return true;
        } else {
            return false;
        }
    }

    public static String getTime(String user_time) {
        String re_time = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d;
        try {
            d = sdf.parse(user_time);
            long l = d.getTime();
            // Whole seconds of any date, before 1970 too. A parse failure returns null.
            re_time = String.valueOf(l / 1000);
        } catch (ParseException e) {
        }
        return re_time;
    }

}
