// Stand-in for Android-PickerView's OnTimeSelectListener (com.bigkoo.pickerview.listener), written from this app's calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/** Receives the date picked in a time picker; v is the view that confirmed the pick. */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
