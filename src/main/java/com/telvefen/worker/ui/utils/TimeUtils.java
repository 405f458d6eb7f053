package com.telvefen.worker.ui.utils;

/**
 * App time helpers (not blankj's TimeUtils).
 */
public class TimeUtils {

    /**
     * Remaining-time text: 93,784,000 ms gives "1天02小时03分04秒"; under a day the day part is
     * left out ("02小时03分04秒"). A negative value counts as zero.
     */
    public static String getCountTimeByLongText(long millisLeft) {
        long s = Math.max(millisLeft, 0) / 1000;
        long day = s / (24 * 60 * 60);
        long hour = s / (60 * 60) % 24;
        long min = s / 60 % 60;
        long second = s % 60;
        StringBuilder sb = new StringBuilder();
        if (day > 0) {
            sb.append(day).append("天");
        }
        sb.append(pad(hour)).append("小时").append(pad(min)).append("分").append(pad(second)).append("秒");
        return sb.toString();
    }

    private static String pad(long value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }
}
