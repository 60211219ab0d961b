package com.jalmevel.android.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The postcard message field: an EditText that tells its callback when the back key closes the
 * keyboard (see EditTextWithBackButtonDetection), under the name the postcard back layout gives it.
 */
public class EditTextWithBackListener extends EditTextWithBackButtonDetection {

	public EditTextWithBackListener(Context context) {
		super(context);
	}

	public EditTextWithBackListener(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
