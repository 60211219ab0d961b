/*
 * A date dialog for choosing a month and year. The constructor hides the day field and the
 * calendar view and sets the earliest date to January of the current year. The title shows the
 * abbreviated month and year unless a caller sets a title of their own. The positive button is
 * disabled while the chosen month lies before the current month.
 */
package com.jalmevel.android.ui;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.View;

import com.jalmevel.android.R;

import java.util.Calendar;

import org.holoeverywhere.app.DatePickerDialog;
import org.holoeverywhere.widget.DatePicker;

public class ExpiryDatePickerDialog extends DatePickerDialog {
	/**
	 * Set by any outside setTitle call; updateTitle calls super.setTitle directly, so its own
	 * titles leave this false and keep tracking the picker.
	 */
	private boolean mTitleOverriden = false;
	
	public ExpiryDatePickerDialog(Context context, int theme, 
			OnDateSetListener callBack,
			int year, int monthOfYear, int dayOfMonth) {
		super(context, theme, callBack, year, monthOfYear, dayOfMonth);

		DatePicker picker = getDatePicker();
		{
			setMinDate(picker);
			
			View dayView = picker.findViewById(R.id.day);
			if (dayView != null) dayView.setVisibility(View.GONE);
			View calendarView = picker.findViewById(R.id.calendar_view);
			if (calendarView != null) calendarView.setVisibility(View.GONE);
		}
		
		updateTitle(year, monthOfYear);
	}
	
	public ExpiryDatePickerDialog(Context context, 
			OnDateSetListener callBack,
			int year, int monthOfYear) {
		// The day is hidden, so it defaults to today's day of month only to give the picker a
		// valid date.
		this(context, 0, callBack, year, monthOfYear, Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
	}

	public ExpiryDatePickerDialog(Context context, 
			OnDateSetListener callBack,
			int year, int monthOfYear, int dayOfMonth) {
		this(context, 0, callBack, year, monthOfYear, dayOfMonth);
	}
	
	private void setMinDate(DatePicker picker) {
		// Only the month is changed, so day and time stay as now, e.g. on 15 June the minimum
		// becomes 15 January of the same year.
		final Calendar minDate = Calendar.getInstance();
		minDate.set(Calendar.MONTH, 0);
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
		if (!mTitleOverriden) updateTitle(year, month);
		boolean buttonDisabled;
		{
			final Calendar now = Calendar.getInstance();
			// Cloning now keeps today's day and time, so a pick in the current month gives the
			// same instant, which is not before now, and the button stays enabled.
			final Calendar newDate = (Calendar) now.clone();
			newDate.set(Calendar.YEAR, year);
			newDate.set(Calendar.MONTH, month);

			buttonDisabled = newDate.before(now);
		}
		// The button is touched only while the dialog is showing, since getButton may return null
		// before show.
		if (isShowing()) getButton(BUTTON_POSITIVE).setEnabled(!buttonDisabled);
	}

	private void updateTitle(int year, int month) {
		DatePicker picker = getDatePicker();
		if (!picker.getCalendarViewShown()) {
			final Calendar newDate = Calendar.getInstance();
			newDate.set(Calendar.YEAR, year);
			newDate.set(Calendar.MONTH, month);
			// Setting the day to 1 stops overflow, e.g. on the 31st, choosing April would
			// otherwise roll the date into May.
			newDate.set(Calendar.DAY_OF_MONTH, 1);

			String text = DateUtils.formatDateTime(getContext(), 
					newDate.getTimeInMillis(),
					DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_NO_MONTH_DAY | DateUtils.FORMAT_ABBREV_MONTH);

			super.setTitle(text);
		}
	}
}
