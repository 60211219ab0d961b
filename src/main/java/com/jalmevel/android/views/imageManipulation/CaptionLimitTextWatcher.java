package com.jalmevel.android.views.imageManipulation;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Tells its listener, after each change of a caption, how many characters are left under the limit.
 */
public class CaptionLimitTextWatcher implements TextWatcher {

	public interface OnRemainingChangedListener {
		void onRemainingChanged(int remaining);
	}

	private final int limit;
	private final OnRemainingChangedListener listener;

	public CaptionLimitTextWatcher(int limit, OnRemainingChangedListener listener) {
		this.limit = limit;
		this.listener = listener;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		listener.onRemainingChanged(limit - s.length());
	}
}
