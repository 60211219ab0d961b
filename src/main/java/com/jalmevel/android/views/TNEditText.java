package com.jalmevel.android.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.jalmevel.android.R;

/**
 * The app's form field: an EditText whose underline turns red while its content is marked wrong.
 */
public class TNEditText extends AppCompatEditText {

	/** Told when the field enters or leaves its error state, gains focus, or has its text cleared. */
	public interface TNEditTextInterface {
		void onNotifyEnterErrorState(TNEditText et);
		void onNotifyExitErrorState(TNEditText et);
		void onNotifyTextEnteredFocus(TNEditText et);
		void onNotifyTextCleared(TNEditText et);
	}

	private ColorStateList normalTint;
	private boolean errorState;
	private TNEditTextInterface callback;

	public TNEditText(Context context) {
		super(context);
	}

	public TNEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TNEditText(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public boolean isErrorState() {
		return errorState;
	}

	public void setErrorState(boolean error) {
		if (error == errorState) {
			return;
		}
		if (error) {
			normalTint = ViewCompat.getBackgroundTintList(this);
			ViewCompat.setBackgroundTintList(this,
					ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.tn_red)));
		} else {
			ViewCompat.setBackgroundTintList(this, normalTint);
		}
		errorState = error;
		if (callback != null) {
			if (error) {
				callback.onNotifyEnterErrorState(this);
			} else {
				callback.onNotifyExitErrorState(this);
			}
		}
	}

	public void setCallback(TNEditTextInterface callback) {
		this.callback = callback;
	}

	@Override
	protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
		super.onFocusChanged(focused, direction, previouslyFocusedRect);
		if (focused && callback != null) {
			callback.onNotifyTextEnteredFocus(this);
		}
	}

	@Override
	protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
		super.onTextChanged(text, start, lengthBefore, lengthAfter);
		// Editing a field marked wrong takes the mark away.
		if (errorState && (lengthBefore > 0 || lengthAfter > 0)) {
			setErrorState(false);
		}
		// Cleared means the field had text and now has none.
		if (callback != null && lengthBefore > 0 && text.length() == 0) {
			callback.onNotifyTextCleared(this);
		}
	}
}
