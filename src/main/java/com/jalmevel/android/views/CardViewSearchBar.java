package com.jalmevel.android.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The text field of the search bar card: one line, its keyboard action is search.
 */
public class CardViewSearchBar extends AppCompatEditText {

	public CardViewSearchBar(Context context) {
		super(context);
		init();
	}

	public CardViewSearchBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public CardViewSearchBar(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	private void init() {
		setSingleLine(true);
		setImeOptions(EditorInfo.IME_ACTION_SEARCH);
	}
}
