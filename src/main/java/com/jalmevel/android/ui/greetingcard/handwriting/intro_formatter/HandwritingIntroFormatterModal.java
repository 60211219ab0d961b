/*
 * Resolves the modal variant's title and button texts from string resources through the stored
 * context, reading the resource again on each call. It reports the negative button as hidden,
 * although a negative text is still returned when asked for.
 */
package com.jalmevel.android.ui.greetingcard.handwriting.intro_formatter;

import android.content.Context;

import com.jalmevel.android.R;

class HandwritingIntroFormatterModal implements HandwritingIntroFormatter {

	private Context context;

	HandwritingIntroFormatterModal(Context context) {
		this.context = context;
	}

	@Override
	public String getTitleText() {
		return context.getString(R.string.handwriting_info_title_modal);
	}

	@Override
	public String getPositiveText() {
		return context.getString(R.string.handwriting_info_positive_modal);
	}

	@Override
	public String getNegativeText() {
		return context.getString(R.string.handwriting_info_negative_modal);
	}

	@Override
	public boolean isNegativeVisible() {
		return false;
	}
}
