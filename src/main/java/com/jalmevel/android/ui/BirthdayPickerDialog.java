/*
 * A date picker dialog for choosing only a day and month: the year spinner and calendar view are
 * hidden, the earliest date is 1 January 1905, and the positive button is labelled Save. Its title
 * follows the chosen day and month, formatted without a year, until a caller sets its own title
 * through either setTitle overload; after that, onDateChanged leaves the title alone.
 */
package com.jalmevel.android.ui;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.View;

import com.jalmevel.android.R;

import java.util.Calendar;

import org.holoeverywhere.app.DatePickerDialog;
import org.holoeverywhere.widget.DatePicker;

public class BirthdayPickerDialog extends DatePickerDialog {

    /**
     * updateTitle calls super.setTitle directly, so its own updates never set this flag.
     */
    private boolean mTitleOverriden = false;
    
    /**
     * @param theme the theme to apply to this dialog
     */
    public BirthdayPickerDialog(Context context, int theme,
            OnDateSetListener callBack, int year, int monthOfYear,
            int dayOfMonth) {
        super(context, theme, callBack, year, monthOfYear, dayOfMonth);
        // The dialog itself stays the click listener; only the button label is replaced.
        setButton(BUTTON_POSITIVE, context.getString(R.string.Generic_Save), this);
        
        DatePicker datePicker = getDatePicker();
        setMinDate(datePicker);
        
        // We hide the year selection.
        View yearSpinner = datePicker.findViewById(R.id.year);
        if (null != yearSpinner) {
        	yearSpinner.setVisibility(View.GONE);
        }
        
        // We don't allow selecting dates from a calendar.
        View calendar = datePicker.findViewById(R.id.calendar_view);
        if (null != calendar) {
        	calendar.setVisibility(View.GONE);
        }
        
        updateTitle(dayOfMonth, monthOfYear);
    }

    public BirthdayPickerDialog(Context context, 
            OnDateSetListener callBack, int year, int monthOfYear) {
        // The day defaults to today's day of month, and the theme 0 is passed on to the main
        // constructor.
        this(context, 0, callBack, year, monthOfYear, Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
    }

    public BirthdayPickerDialog(Context context, 
            OnDateSetListener callBack, int year, int monthOfYear, int dayOfMonth) {
        this(context, 0, callBack, year, monthOfYear, dayOfMonth);
    }
    
    private void setMinDate(DatePicker picker) {
        Calendar minDate = Calendar.getInstance();
        // clear() resets every field, so the minimum is midnight at the start of that day in the
        // default time zone, not the current time of day.
        minDate.clear();
        minDate.set(Calendar.YEAR, 1905);
        minDate.set(Calendar.DATE, 1);
        minDate.set(Calendar.MONTH, Calendar.JANUARY);
        picker.setMinDate(minDate.getTimeInMillis());
    }
    
    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        mTitleOverriden = true;
    }

    @Override
    public void setTitle(int titleId) {
        super.setTitle(titleId);
        mTitleOverriden = true;
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int month, int day) {
        if (!mTitleOverriden) {
            updateTitle(day, month);
        }
    }

    private void updateTitle(int day, int month) {
        // The title is only rewritten while the calendar view is not shown.
        if (!getDatePicker().getCalendarViewShown()) {
            final Calendar calendar = Calendar.getInstance();
            // Year 2000 is a leap year, so 29 February formats correctly; FORMAT_NO_YEAR keeps the
            // year out of the title.
            calendar.set(Calendar.YEAR, 2000);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, day);
            final String title = DateUtils.formatDateTime(
                    getContext(), calendar.getTimeInMillis(), DateUtils.FORMAT_SHOW_DATE |
                    DateUtils.FORMAT_ABBREV_MONTH | DateUtils.FORMAT_NO_YEAR);
            super.setTitle(title);
        }
    }
}
