/*
 * Picks a handwriting intro formatter from an integer type; only 1 gives the modal variant, and
 * every other value gives the optional one.
 */
package com.jalmevel.android.ui.greetingcard.handwriting.intro_formatter;

import android.content.Context;

public class HandwritingIntroFormatterFactory {

	public static HandwritingIntroFormatter getFormatter(Context context, int type) {
		if (type == 1) {
			return new HandwritingIntroFormatterModal(context);
		} else {
			return new HandwritingIntroFormatterOptional(context);
		}
	}

}
