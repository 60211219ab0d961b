package com.jalmevel.android.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.jalmevel.android.R;

/**
 * The app's form field: an EditText whose underline turns red while its content is marked wrong.
 */
public class TNEditText extends AppCompatEditText {

	private ColorStateList normalTint;
	private boolean errorState;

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
	}
}
