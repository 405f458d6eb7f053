/*
 * Converts between epoch-millisecond timestamps, Date objects and display strings, and turns
 * durations into Chinese day, hour, minute and second text. Pattern strings are kept as constants.
 * df and dfY are shared formatters, while most methods build a new SimpleDateFormat on each call
 * and so use the device's default time zone and locale. The duration methods split a millisecond
 * count by integer division into days, hours and minutes. Most methods catch exceptions, print
 * them and return a fallback of "", 0 or null.
 */
package com.telvefen.worker.ui.utils;

import android.text.TextUtils;
import android.util.Log;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {
    private static final String TAG = "DateUtil";

    /**
     * SimpleDateFormat is not thread-safe, so these shared instances must be used by one thread at
     * a time.
     */
    public static DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static DateFormat dfY = new SimpleDateFormat("yyyy");
    public static String FORMAT_YYYY_MM_DD_HH_MM = "yyyy-MM-dd HH:mm";
    public static String FORMAT_YYYY_MM_DD_HH_MM_SS = "yyyy-MM-dd HH:mm:ss";
    public static String FORMAT_YYYY_MM_DD_HH_MM_SS_SSS = "yyyy-MM-dd'T'hh:mm:ss.SSSZ";
    public static String FORMAT_yyyy_MM_dd = "yyyy-MM-dd";
    public static String FORMAT_yy_MM_dd = "yy-MM-dd";
    public static String FORMAT_point_yyyy_MM_dd = "yyyy.MM.dd";
    public static String FORMAT_point_yy_MM_dd = "yy.MM.dd";
    public static String FORMAT_C_yy_MM_dd = "yyyy年MM月dd日";
    public static String FORMAT_YYYY_MM_DD_HH_MM_1 = "yyyy.MM.dd HH:mm";
    public static String FORMAT_YYYY_MM_DD_HH_MM_11= "yyyy.MM.dd HH:mm:ss";
    public static String FORMAT_YYYY_MM_DD_1 = "yyyy/MM/dd";


    public static String FORMAT_HH_MM = "HH:mm";
    /**
     * A display label, not a date pattern.
     */
    public static String HH_MM = "小时:分钟";

    //获取当前年份
    public static int getCurYearStr() {
        // Formats the current time as a four-digit year and parses that back to an int.
        return Integer.parseInt(dfY.format(new Date()));//new Data()为获取当前系统时间
    }

    /**
     * Unlike timeStamp2Date, null gives null here rather than "". Other values are read as epoch
     * milliseconds in text.
     */
    public static String parseDate(String dateStr, String format) {


        if (dateStr == null) {
            return null;
        }

        return timeStamp2Date(dateStr, format);
    }

    /*** 时间戳 转 日期 */
    public static String stampToDate(long stamp) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
        Date date = new Date(stamp);
        return simpleDateFormat.format(date);
    }
    public static String stampToDate1(long stamp) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月");
        Date date = new Date(stamp);
        return simpleDateFormat.format(date);
    }
    public static String stamp2Date(long stamp) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = new Date(stamp);
        return simpleDateFormat.format(date);
    }

    public static String stamp2ymd(long stamp) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(stamp);
        return simpleDateFormat.format(date);
    }



    /**
     * millis holds epoch milliseconds as text, e.g. "1000" is one second after the epoch. Null,
     * empty or "null" give "". Unparsable text comes back unchanged, and an empty format falls
     * back to yyyy-MM-dd HH:mm:ss.
     */
    public static String timeStamp2Date(String millis, String format) {
        if (millis == null || millis.isEmpty() || millis.equals("null")) {
            return "";
        }
        if (format == null || format.isEmpty())
            format = "yyyy-MM-dd HH:mm:ss";
        try {
            // An invalid pattern throws IllegalArgumentException here. That exception is caught
            // below the same way as non-numeric millis.
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            return sdf.format(new Date(Long.valueOf(millis)));
        } catch (Exception e) {
            e.printStackTrace();
            return millis;
        }
    }

    // 将字符串转为时间戳

    public static long date2TimeStamp(String dateString, String format) {
        // Empty input and a parse failure both return 0, so callers cannot tell them apart.
        if (TextUtils.isEmpty(dateString)) {
            return 0;
        }
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            return sdf.parse(dateString).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 计算两个时间差（serviceTime - curTime），flg：0秒 1分钟 2小时 3天
     *
     * @param curTime     当前时间
     * @param serviceTime 服务器时间
     */
    public static long getDifference(Date curTime, Date serviceTime, int flg) {
        long ts = 0;

        if (serviceTime == null || curTime == null) {
            return 0;
        }
        try {
            // Positive when serviceTime is later. Division truncates toward zero, e.g. a diff of
            // 90 000 ms with flg 1 gives 1, and -90 000 gives -1.
            long diff = serviceTime.getTime() - curTime.getTime();
            if (flg == 0) {
                return diff / 1000;
            }//返回秒
            else if (flg == 1) {
                return diff / (60 * 1000);
            }//返回分钟
            else if (flg == 2) {
                return diff / (1000 * 60 * 60);
            }//相隔小时
            else if (flg == 3) {
                return diff / (1000 * 60 * 60 * 24);
            }//返回天
            else {
                // Any flg other than 0 to 3 gives 0.
                return 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached only if the try block throws.
        return ts;
    }


    /***
     * 毫秒转化天时分秒
     * @param ms
     * @return
     */
    public static String parseMillisecone(long ms) {
        try {

            long day = ms % (1000 * 60 * 60 * 24);
            long hour = ms % (1000 * 60 * 60 * 24) % (1000 * 60 * 60);
            long minute = ms % (1000 * 60 * 60 * 24) % (1000 * 60 * 60) % (1000 * 60);
            long second = ms % (1000 * 60 * 60 * 24) % (1000 * 60 * 60) % (1000 * 60) % (1000);
            if (day == 0) {
                return ms / (1000 * 60 * 60 * 24) + "天";
            }
            if (hour == 0) {
                return ms / (1000 * 60 * 60 * 24) + "天" + day / (1000 * 60 * 60) + "时";
            }
            if (minute == 0) {
                return ms / (1000 * 60 * 60 * 24) + "天" + day / (1000 * 60 * 60) + "时" + hour / (1000 * 60) + "分";
            }
            return ms / (1000 * 60 * 60 * 24) + "天" + day / (1000 * 60 * 60) + "时" + hour / (1000 * 60) + "分" + minute / 1000 + "秒";
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public static String comparisonDateHoursStr(Long end, Long start) {
        String str = "";
        try {

            // Null end or start throws on unboxing, which is caught and gives "". Example: a diff
            // of 90 000 000 ms (25 h) gives days 1, hours 1, minutes 0, so the result is "1天1小时".
            long diff = ( end- start);
            long days = diff / (1000 * 60 * 60 * 24);
            long messDay = 1000 * 60 * 60 * 24;
            long hours = ((diff-(messDay * days))/(1000 * 60 * 60) );
            long hourMess = (1000 * 60 * 60);
            long minutes = (diff-(days*messDay)-(hours*hourMess)) / (1000*60);
            System.out.println(days + "天" + hours + "小时" + minutes + "分");
            // When end is before start the parts come out zero or negative and are clamped to 0.
            // That case, like any positive diff under one hour, returns "即将结束".
            if (days < 0) {
                days = 0;
            }
            if (hours < 0) {
                hours =0;
            }
            if(days==0&&hours==0){
                return "即将结束";
            }
            return days+"天"+hours+"小时";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    public static String comparisonDateMinutesStr(Long end, Long start) {
        String str = "";
        try {
            // Uses the same split as comparisonDateHoursStr but keeps minutes, e.g. 90 060 000 ms
            // gives "1天1小时1分". An end before start gives "0天0小时0分".
            long diff = ( end- start);
            long days = diff / (1000 * 60 * 60 * 24);
            long messDay = 1000 * 60 * 60 * 24;
            long hours = ((diff-(messDay * days))/(1000 * 60 * 60) );
            long hourMess = (1000 * 60 * 60);
            long minutes = (diff-(days*messDay)-(hours*hourMess)) / (1000*60);
            System.out.println(days + "天" + hours + "小时" + minutes + "分");
            if (days < 0) {
                days = 0;
            }
            if (hours < 0) {
                hours =0;
            }
            if (minutes < 0) {
                minutes =0;
            }
            return days+"天"+hours+"小时"+minutes+"分";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    /** 传入时间毫秒 */
    public static String changeDate(Long times) {
        String str = "";
        try {
            // Shows only the two largest units, each padded to two digits, e.g. 3 723 000 ms gives
            // hours 1, minutes 2 and s 3, so the result is "01时02分".
            long  diff = times;
            long days = times / (1000 * 60 * 60 * 24);
            long messDay = 1000 * 60 * 60 * 24;
            long hours = ((diff-(messDay * days))/(1000 * 60 * 60) );
            long hourMess = (1000 * 60 * 60);
            long minutes = (diff-(days*messDay)-(hours*hourMess)) / (1000*60);
            long s = (diff-(days*messDay)-(hours*hourMess)- minutes * (1000*60))/1000;
            Log.e("TAG", days + "天" + hours + "时" + minutes + "分"+s+"秒");
            if (days>0){
                String day="";
                String hour="";
                if (days<10){
                    day="0"+days;
                }else {
                    day=days+"";
                }
                if (hours<10){
                    hour="0"+hours;
                }else {
                    hour=hours+"";
                }
                return day+"天"+hour+"时";
            }else if (hours>0){
                String hour="";
                String minute="";
                if (hours<10){
                    hour="0"+hours;
                }else {
                    hour=hours+"";
                }
                if (minutes<10){
                    minute="0"+minutes;
                }else {
                    minute=minutes+"";
                }
                return hour+"时"+minute+"分";
            }else {
                String minute="";
                String sts="";
                if (minutes<10){
                    minute="0"+minutes;
                }else {
                    minute=minutes+"";
                }
                if (s<10){
                    sts="0"+s;
                }else {
                    sts=s+"";
                }
                return minute+"分"+sts+"秒";
            }
        } catch (Exception e) {

            e.printStackTrace();
        }

        return str;
    }

    /**
     * 毫秒时长转为"年/天"的文字
     */
    public static String getYearDayOrDay(long s){

        // Zero counts as one day.
        if (s == 0) {//等于0天
            return "1天";
        }
        // 31 536 000 000 ms is 365 days of 86 400 000 ms each. Partial days round up, e.g. 129 600
        // 000 ms (1.5 days) gives "2天", and a value that rounds up to 365 days gives "1年".
        if (s<31536000000L){//小于一年
            long day = s / (1000 * 60 * 60 * 24);
            if ((s%(1000*60*60*24))==0){//等于整天数
                return day+"天";
            }else {
                day=day+1;
                if (day==365){
                    return "1年";
                }
                return day+"天";
            }
        }else {//大于或等于一年
            long year = s / 31536000000L;
            long yearXs =s%31536000000L;
            if (yearXs==0){//等于整年
                return year+"年";
            }else {//大于一年小数
                // Days past the whole years are rounded up in the same way, e.g. one year plus 1
                // ms gives "1年1天".
                long day = (s-((year*31536000000L))) / (1000 * 60 * 60 * 24);
                if ((s-((year*31536000000L))) %(1000 * 60 * 60 * 24)==0){
                    return year+"年"+day+"天";
                }else {
                    day=day+1;
                    if (day==365){
                        return year+1+"年";
                    }
                    return year+"年"+day+"天";
                }

            }

        }
    }





    public static String getCountTimeByLong(long finishTime) {
        // Milliseconds are truncated to whole seconds. Example: 3 725 000 ms is 3725 s, giving
        // hour 1, then minute 2, then second 5, so the result is "01:02:05".
        int totalTime = (int) (finishTime / 1000);//秒
        int hour = 0, minute = 0, second = 0;

        if (3600 <= totalTime) {
            hour = totalTime / 3600;
            totalTime = totalTime - 3600 * hour;
        }
        if (60 <= totalTime) {
            minute = totalTime / 60;
            totalTime = totalTime - 60 * minute;
        }
        // For a negative input none of the branches run, so the result is "00:00:00". Hours are
        // not capped at 24, e.g. 100 hours gives "100:00:00".
        if (0 <= totalTime) {
            second = totalTime;
        }
        StringBuilder sb = new StringBuilder();
        if (hour < 10) {
            sb.append("0").append(hour).append(":");
        } else {
            sb.append(hour).append(":");
        }
        if (minute < 10) {
            sb.append("0").append(minute).append(":");
        } else {
            sb.append(minute).append(":");
        }
        if (second < 10) {
            sb.append("0").append(second);
        } else {
            sb.append(second);
        }
        return sb.toString();
    }


    public static String getDateHourMinutes(Long end, Long start) {
        String str = "";
        try {
            // Null end or start throws on unboxing, which is caught and gives "".
            long diff = ( end- start);
            long days = diff / (1000 * 60 * 60 * 24);
            long messDay = 1000 * 60 * 60 * 24;
            long hours = ((diff-(messDay * days))/(1000 * 60 * 60) );
            long hourMess = (1000 * 60 * 60);
            long minutes = (diff-(days*messDay)-(hours*hourMess)) / (1000*60);
            System.out.println(days + "天" + hours + "小时" + minutes + "分");

            // A diff under one day, including a negative one, shows hours and minutes, e.g. 5 400
            // 000 ms gives "1小时30分". From one day up the result shows days and hours and drops
            // minutes.
            if (days <= 0){
                return hours+"小时"+minutes+"分";
            }

            return days+"天"+hours+"小时";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }


    /**
     * deadline is in epoch milliseconds, as text. The time left until it is formatted by
     * TimeUtils. Null gives "0" and unparsable text gives null.
     */
    public static String parseDate(String deadline) {
        if (deadline == null) return "0";
        try {
             long deadlineMillis = Long.parseLong(deadline);
             long systime = System.currentTimeMillis();
            // Measured against the device clock at the moment of the call, so the value shrinks on
            // each later call and goes negative once the deadline has passed.
            return TimeUtils.getCountTimeByLongText(deadlineMillis - systime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 剩余时间处理
     */
    private static String getSy(long sy) {

        long s = sy / 1000;
        long m = s / 60;
        long h = m / 60;
        long d = h / 24;
        int hour = (int) (h % 24);
        int min = (int) (m % 60);
        int Second = (int) (s % 60);
        String hourStr = hour < 10 ? "0" + hour : "" + hour;
        String minStr = min < 10 ? "0" + min : "" + min;
        String s1 = Second < 10 ? "0" + Second : "" + Second;

        return hourStr + "小时" + minStr + "分" + s1 + "秒";
    }


    /**
     * 修改时间的格式
     * @param time
     * @param pattern
     * @return
     */
    public static String getFormatData(long time, String pattern) {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        // The long is boxed and passed to Format.format(Object), which a DateFormat reads as epoch
        // milliseconds. An invalid pattern throws uncaught from the constructor above.
        return simpleDateFormat.format(time);
    }
}
