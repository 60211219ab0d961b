/*
 * Builds a spinner-only picker whose earliest date falls in January of the current year. On each
 * change it retitles itself and enables the positive button only for acceptable dates. With a day
 * shown, acceptance depends on PostageDateValidator; without one, the year and month must not come
 * before the current ones. Titles it sets itself go through super.setTitle, so only a title set by
 * the caller stops the automatic updates.
 */
package com.jalmevel.android.views;

import android.content.Context;
import android.content.res.Resources;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.DatePicker;

import com.jalmevel.android.utils.PostageDateValidator;

import java.util.Calendar;

/**
 * Date picker dialog for the expiry date. Unlike the regular dialog it can hide the day selection,
 * and it keeps the title in sync with the selected date.
 */
public class ExpiryDatePickerDialog extends TNDatePickerDialog {

    /**
     * Set by either setTitle override; once true, date changes stop rewriting the title.
     */
    private boolean mTitleOverriden = false;
    private boolean mShowDayOfMonth;

    private ExpiryDatePickerDialog(Context context, int theme,
            TNDatePickerDialog.OnDateSetListener callBack, int year, int monthOfYear, int dayOfMonth, boolean showDayOfMonth) {
        super(context, theme, callBack, year, monthOfYear, dayOfMonth);

        mShowDayOfMonth = showDayOfMonth;

        DatePicker datePicker = getDatePicker();

        this.setMinDate(datePicker);

        if (!mShowDayOfMonth) {
            //Restrict the day picker.
            final int dayId = Resources.getSystem().getIdentifier("day", "id", "android");
            View dayPicker = datePicker.findViewById(dayId);
            if (dayPicker != null) {
                dayPicker.setVisibility(View.GONE);
            }
        }

        //Only show spinners.
        datePicker.setSpinnersShown(true);
        // Has to come before updateTitle below, which writes a title only while the calendar view
        // is hidden.
        datePicker.setCalendarViewShown(false);

        //Set the initial title from the given date.
        updateTitle(year, monthOfYear, dayOfMonth);
    }


    /**
     * Month-only form: passes today's day of month, which is then neither shown nor checked.
     */
    public ExpiryDatePickerDialog(Context context, TNDatePickerDialog.OnDateSetListener callBack, int year, int monthOfYear) {
        this(context,
                0,
                callBack,
                year,
                monthOfYear,
                Calendar.getInstance().get(Calendar.DAY_OF_MONTH),
                false);
    }

    public ExpiryDatePickerDialog(Context context, TNDatePickerDialog.OnDateSetListener callBack, int year, int monthOfYear , int dayOfMonth) {
        this(context,
                0,
                callBack,
                year,
                monthOfYear,
                dayOfMonth,
                true);
    }


    private void setMinDate(DatePicker datePicker){
        Calendar minDate = Calendar.getInstance();
        minDate.set(Calendar.MONTH, 0);
        // Keeps today's day and time but moves the month to January, e.g. on the 15th the minimum
        // becomes 15 January of this year, less one second.
        datePicker.setMinDate(minDate.getTimeInMillis() - 1000);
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
            updateTitle(year, month, day);
        }

        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month);

        if (this.mShowDayOfMonth) {
            cal.set(Calendar.DAY_OF_MONTH, day);
        }

        boolean enableButton;

        if (this.mShowDayOfMonth) {
            // The flag is true when the date is rejected, and the button gets its negation.
            // Without a day, in month 5 of year Y, choosing month 4 of Y or any month of Y-1
            // disables it, while month 5 of Y enables it.
            enableButton = !PostageDateValidator.isValidPostageDate(getContext(), cal);
        }
        else {
            // Without a day, the chosen year and month are compared with the current year and
            // month.
            Calendar now = Calendar.getInstance();
            enableButton = year < now.get(Calendar.YEAR)
                    || (year == now.get(Calendar.YEAR) && month < now.get(Calendar.MONTH));
        }
        // The positive button exists only once the dialog is showing.
        if (isShowing()) {
            getButton(BUTTON_POSITIVE).setEnabled(!enableButton);
        }
    }

    private void updateTitle(int year, int month, int day) {

        if (!getDatePicker().getCalendarViewShown()) {

            String title;

            Calendar cal = Calendar.getInstance();
            cal.set(Calendar.YEAR, year);
            cal.set(Calendar.MONTH, month);
            cal.set(Calendar.DAY_OF_MONTH, day);

            if (this.mShowDayOfMonth) {
                title = DateUtils.formatDateTime(getContext(), cal.getTimeInMillis(),
                        DateUtils.FORMAT_ABBREV_MONTH | DateUtils.FORMAT_SHOW_YEAR
                );
            }
            else {
                title = DateUtils.formatDateTime(getContext(), cal.getTimeInMillis(),
                        DateUtils.FORMAT_ABBREV_MONTH | DateUtils.FORMAT_SHOW_YEAR |
                                DateUtils.FORMAT_NO_MONTH_DAY
                );
            }

            // Skips this class's overrides, so an automatic title leaves mTitleOverriden false.
            super.setTitle(title);

        }
    }

}
