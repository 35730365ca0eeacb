package com.lib.common.widget;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

/**
 * DatePickerDialog whose picker is reachable as a field, so callers can set its min and max date
 * before showing it.
 */
public class MyDatePickerDialog extends DatePickerDialog {

    public DatePicker mDatePicker;

    /**
     * @param spinnerMode true shows the date as spinners, false as the platform's calendar
     */
    public MyDatePickerDialog(Context context, OnDateSetListener listener, int year, int month,
                              int dayOfMonth, boolean spinnerMode) {
        super(context, spinnerMode ? android.R.style.Theme_Holo_Light_Dialog : 0, listener, year, month, dayOfMonth);
        mDatePicker = getDatePicker();
    }
}
