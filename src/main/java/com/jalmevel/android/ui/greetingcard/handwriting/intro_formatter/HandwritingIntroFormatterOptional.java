/*
 * Resolves the optional variant's title and button texts from string resources through the stored
 * context on each call. It reports the negative button as visible, unlike the modal variant, so
 * its negative text is shown alongside the positive one.
 */
package com.jalmevel.android.ui.greetingcard.handwriting.intro_formatter;

import android.content.Context;

import com.jalmevel.android.R;

class HandwritingIntroFormatterOptional implements HandwritingIntroFormatter {

	private Context context;

	HandwritingIntroFormatterOptional(Context context) {
		this.context = context;
	}

	@Override
	public String getTitleText() {
		return context.getString(R.string.handwriting_info_title_optional);
	}

	@Override
	public String getPositiveText() {
		return context.getString(R.string.handwriting_info_positive_optional);
	}

	@Override
	public String getNegativeText() {
		return context.getString(R.string.handwriting_info_negative_optional);
	}

	@Override
	public boolean isNegativeVisible() {
		return true;
	}
}
