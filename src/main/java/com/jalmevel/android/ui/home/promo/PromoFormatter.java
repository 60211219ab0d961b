/*
 * Formats promotion dialog text: a days, hours, minutes and seconds countdown, plus HTML-parsed
 * credit texts built from string resources.
 */
package com.jalmevel.android.ui.home.promo;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;

import com.jalmevel.android.R;
import com.jalmevel.android.utils.StringUtils;

class PromoFormatter {

	private Context context;

	PromoFormatter(Context context) {
		this.context = context;
	}

	String getCountdownString(long endTime) {
		// Works in epoch seconds, so endTime must be in seconds, not milliseconds.
		long now = System.currentTimeMillis() / 1000;

		long endTimeDifference = endTime - now;
		// Splits the remaining seconds by subtraction: 90061 seconds gives 1 day, 1 hour, 1 minute
		// and 1 second.
		int days =  (int) (endTimeDifference / 60 / 60 / 24);
		int hours = (int) ((endTimeDifference - (days * 24 * 60 * 60)) / 60 / 60);
		int minutes = (int) ((endTimeDifference - (days * 24 * 60 * 60) - (hours * 60 * 60)) / 60);
		int seconds = (int) (endTimeDifference - (days * 24 * 60 * 60) - (hours * 60 * 60) - (minutes * 60));

		return context.getString(R.string.promo_bf_dialog_countdown, days, hours, minutes, seconds);
	}

	Spanned getBuyText(int credits) {
		String text = context.getString(R.string.promo_bf_dialog_buy_x_credits, credits);
		return Html.fromHtml(text);
	}

	Spanned getFreeText(String free) {
		// When StringUtils.isEmpty reports the value empty, an empty Spanned is returned instead
		// of the formatted text.
		return StringUtils.isEmpty(free) ? Html.fromHtml("")
				: Html.fromHtml(context.getString(R.string.promo_bf_dialog_x_free, free));
	}

}
