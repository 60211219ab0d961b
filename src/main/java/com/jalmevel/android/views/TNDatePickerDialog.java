package com.jalmevel.android.views;

import android.app.DatePickerDialog;
import android.content.Context;

/**
 * The app's date picker dialog: the platform one, built from a theme (0 for the default), a
 * listener and the date to start on. Subclasses such as ExpiryDatePickerDialog react to date
 * changes through onDateChanged and reach the picker through getDatePicker;
 * TNDatePickerDialog.OnDateSetListener is the platform listener.
 */
public class TNDatePickerDialog extends DatePickerDialog {

    public TNDatePickerDialog(Context context, int theme, OnDateSetListener callBack,
            int year, int monthOfYear, int dayOfMonth) {
        super(context, theme, callBack, year, monthOfYear, dayOfMonth);
    }
}
