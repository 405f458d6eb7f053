/*
 * Turns a millisecond duration into "minutes : seconds" text with no zero padding and minutes not
 * capped at 60, e.g. 3 725 000 ms gives "62 : 5".
 */
package com.telvefen.worker.ui.utils;

import java.util.concurrent.TimeUnit;

public class FormatDuration {
    public static String format(long duration) {
        long Minute = TimeUnit.MILLISECONDS.toMinutes(duration);
        duration = duration % 60000; // 算出剩余的时间,丢弃分钟
        long Second = duration / 1000; // 剩余的秒数，转换方式： 毫秒 / 1000，得到秒，再丢弃秒之后的数值即为秒数
        return Minute + " : " + Second;
    }
}
