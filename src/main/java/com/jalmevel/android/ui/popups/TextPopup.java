/*
 * Shows a popup with a title line and a message line, using TrianglePopup for placement and
 * auto-hide. The base constructor inflates R.layout.popup through inflateContentView. After that,
 * this constructor finds the title and text views and fills them. A null title or message hides
 * that view.
 */
package com.jalmevel.android.ui.popups;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jalmevel.android.R;

@SuppressLint("ViewConstructor")
public class TextPopup extends TrianglePopup {
	protected TextView title;
	protected TextView text;
	
	public TextPopup(Context ctx, String title, String message) {
		super(ctx);
		
		// This must run after super(ctx), because the content view only exists once the base
		// constructor has inflated and installed it.
		initialize();
		setTitle(title);
		setMessage(message);
	}
	
	private void initialize() {
		View layout = getContentView();
		this.title = (TextView)layout.findViewById(R.id.popupTitle);
		this.text = (TextView)layout.findViewById(R.id.popupText);
	}
	
	public void setTitle(String text) {
		if (text == null) {
			this.title.setVisibility(View.GONE);
		} else {
			this.title.setVisibility(View.VISIBLE);
			this.title.setText(text);
		}
	}
	
	public void setMessage(String message) {
		if (message == null) {
			this.text.setVisibility(View.GONE);
		} else {
			this.text.setVisibility(View.VISIBLE);
			this.text.setText(message);
		}
	}
	
	/**
	 * The arguments are drawable resource ids. Any negative id becomes 0, which clears the
	 * drawable on that side.
	 */
	public void setMessageDrawables(int left, int top, int right, int bottom) {
		this.text.setCompoundDrawablesWithIntrinsicBounds(left < 0 ? 0 : left,
														  top < 0 ? 0 : top,
														  right < 0 ? 0 : right,
														  bottom < 0 ? 0 : bottom);
	}

	/**
	 * Single-line mode cuts long text with a trailing ellipsis. Multi-line mode switches to
	 * marquee ellipsizing.
	 */
	public void setSingleLine(boolean single) {
		text.setSingleLine(single);
		if (single) {
			text.setEllipsize(TextUtils.TruncateAt.END);
		} else {
			text.setEllipsize(TextUtils.TruncateAt.MARQUEE);
		}
	}
	
	@Override
	protected View inflateContentView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.popup, null);
	}
}
