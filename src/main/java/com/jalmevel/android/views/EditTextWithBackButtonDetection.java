/*
 * Calls an optional callback and drops focus when the back key reaches this field ahead of the
 * input method, consuming that key; any other key goes through the view's normal dispatch.
 */
package com.jalmevel.android.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

public class EditTextWithBackButtonDetection extends EditText {

	public interface ETBackButton {
		void onBackButtonETPressed();
	}

	private ETBackButton mCallback;

	public EditTextWithBackButtonDetection(Context context) {
		super(context);
	}

	public EditTextWithBackButtonDetection(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setCallback(ETBackButton callback) {
		mCallback = callback;
	}

	@Override
	public boolean onKeyPreIme(int keyCode, KeyEvent event) {
		boolean handled = false;
		// Matches every back-key event whatever its action, so the callback can run on both press
		// and release.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			if (mCallback != null) {
				mCallback.onBackButtonETPressed();
			}

			clearFocus();
			handled = true;

		} else {
			handled = super.dispatchKeyEvent(event);
		}

		return handled;
	}
}
