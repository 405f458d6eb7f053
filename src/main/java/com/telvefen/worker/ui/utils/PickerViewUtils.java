package com.telvefen.worker.ui.utils;

import android.app.DatePickerDialog;
import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Date picking on the platform DatePickerDialog (Android-PickerView's wheels are not available).
 */
public class PickerViewUtils {

    /**
     * Shows a date picker limited to startDate..endDate and opened at selectedDate. type holds the
     * year, month, day, hour, minute, second flags; callers show only year/month/day, and this
     * picker offers exactly those. The chosen date keeps selectedDate's time of day and reaches
     * listener.onTimeSelect(date, datePicker).
     * <p>
     * The picker is its own dialog window, added after any dialog already showing, so it opens
     * above a dialog that calls it (context is then the dialog's activity).
     */
    public static void showTimePickView(Context context, String title, boolean[] type, Calendar selectedDate,
                                        Calendar startDate, Calendar endDate, OnTimeSelectListener listener) {
        Calendar initial = (Calendar) (selectedDate != null ? selectedDate : Calendar.getInstance()).clone();
        DatePickerDialog dialog = new DatePickerDialog(context, (view, year, month, dayOfMonth) -> {
            Calendar chosen = (Calendar) initial.clone();
            chosen.set(year, month, dayOfMonth);
            if (listener != null) {
                listener.onTimeSelect(chosen.getTime(), view);
            }
        }, initial.get(Calendar.YEAR), initial.get(Calendar.MONTH), initial.get(Calendar.DAY_OF_MONTH));
        if (startDate != null) {
            dialog.getDatePicker().setMinDate(startDate.getTimeInMillis());
        }
        if (endDate != null) {
            dialog.getDatePicker().setMaxDate(endDate.getTimeInMillis());
        }
        dialog.setTitle(title);
        dialog.show();
    }
}
