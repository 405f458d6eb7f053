// Stand-in for the chat UI kit's time formatting (TUIKit), written from this app's calls.
package com.tencent.qcloud.tim.uikit.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateTimeUtil {

    /**
     * Conversation-list time: "HH:mm" today, "昨天" yesterday, "MM/dd" this year, else "yyyy/MM/dd".
     */
    public static String getTimeFormatText(Date date) {
        if (date == null) {
            return "";
        }
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        Calendar today = Calendar.getInstance();
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        String pattern;
        if (sameDay(then, today)) {
            pattern = "HH:mm";
        } else if (sameDay(then, yesterday)) {
            return "昨天";
        } else if (then.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
            pattern = "MM/dd";
        } else {
            pattern = "yyyy/MM/dd";
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
