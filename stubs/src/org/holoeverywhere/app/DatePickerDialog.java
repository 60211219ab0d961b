// Stand-in for HoloEverywhere's DatePickerDialog (org.holoeverywhere, no served artifact): an alert
// dialog around a DatePicker that hands the picked date to its listener when the positive button is hit.
package org.holoeverywhere.app;

import android.content.Context;
import android.content.DialogInterface;

import org.holoeverywhere.widget.DatePicker;

/**
 * Wraps a DatePicker in an alert dialog whose OK button passes the picked date to the callback.
 */
public class DatePickerDialog extends AlertDialog implements DialogInterface.OnClickListener, DatePicker.OnDateChangedListener {
    public interface OnDateSetListener {
        void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth);
    }

    private final DatePicker mDatePicker;
    private final OnDateSetListener mCallBack;

    public DatePickerDialog(Context context, OnDateSetListener callBack, int year, int monthOfYear, int dayOfMonth) {
        this(context, 0, callBack, year, monthOfYear, dayOfMonth);
    }

    public DatePickerDialog(Context context, int theme, OnDateSetListener callBack, int year, int monthOfYear, int dayOfMonth) {
        super(context, theme);
        mCallBack = callBack;
        setButton(BUTTON_POSITIVE, context.getText(android.R.string.ok), this);
        setButton(BUTTON_NEGATIVE, context.getText(android.R.string.cancel), (OnClickListener) null);
        mDatePicker = new DatePicker(getContext());
        setView(mDatePicker);
        mDatePicker.init(year, monthOfYear, dayOfMonth, this);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == BUTTON_POSITIVE && mCallBack != null) {
            mDatePicker.clearFocus();
            mCallBack.onDateSet(mDatePicker, mDatePicker.getYear(), mDatePicker.getMonth(), mDatePicker.getDayOfMonth());
        }
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // Unlike the platform dialog, which also retitles itself with the new date here, this stub
        // only re-inits the picker, so the title is never set.
        mDatePicker.init(year, monthOfYear, dayOfMonth, this);
    }

    public DatePicker getDatePicker() {
        return mDatePicker;
    }

    public void updateDate(int year, int monthOfYear, int dayOfMonth) {
        mDatePicker.updateDate(year, monthOfYear, dayOfMonth);
    }
}
