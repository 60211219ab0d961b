/*
 * Shows an image and a label, with an optional date line, as one compound button. Each constructor
 * inflates the layout into this view and binds the child fields through ButterKnife. The
 * constructors that take attributes then apply a label and an image from XML. setAvailable fades
 * the children to half opacity, and while the button is unavailable setEnabled leaves that fade in
 * place.
 */
package com.jalmevel.android.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmevel.android.R;

public class PictureButton extends LinearLayout {
	@BindView(R.id.picture_button_layout) LinearLayout layout;
	@BindView(R.id.picture_button_image)  ImageView image;
	@BindView(R.id.picture_button_text)   TextView label;
	@BindView(R.id.picture_button_date)   TextView dateView;

	/**
	 * While false, setEnabled does not change the alpha, so an unavailable button stays at 0.5
	 * even when it is enabled.
	 */
	private boolean available = true;

	public PictureButton(final Context context) {
		super(context);
		init();
	}

	public PictureButton(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		init();
		initAttrs(attrs);
	}

	public PictureButton(final Context context, final AttributeSet attrs, final int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
		initAttrs(attrs);
	}

	private void init() {
		View view = inflate(getContext(), R.layout.view_picture_button, this);
		// Fills layout, image, label and dateView, which are null before this call.
		ButterKnife.bind(this, view);
	}

	private void initAttrs(final AttributeSet attrs) {
		TypedArray typedArray = getContext().getTheme()
				.obtainStyledAttributes(attrs, R.styleable.PictureButton, 0, 0);

		try {
			// index 1 holds the label text, index 0 the image resource
			String labelText = typedArray.getString(1);
			// A missing label or an image id of 0 leaves the layout's own values in place.
			if (labelText != null) {
				label.setText(labelText);
			}
			int imageRes = typedArray.getResourceId(0, 0);
			if (imageRes != 0) {
				image.setImageResource(imageRes);
			}
		} finally {
			// Recycled in finally so the TypedArray is returned even if setting a view fails.
			typedArray.recycle();
		}
	}

	private void setViewsAlpha(final boolean enabled) {
		float alpha = enabled ? 1f : 0.5f;
		label.setAlpha(alpha);
		image.setAlpha(alpha);
		layout.setAlpha(alpha);
	}

	public void setAvailable(final boolean available) {
		this.available = available;
		setViewsAlpha(available);
	}

	public void setDate(final String date) {
		// Swaps the image for the date icon and reveals the date text; nothing in this class hides
		// the date again.
		image.setImageResource(R.drawable.ic_postage_date_btn);
		dateView.setVisibility(VISIBLE);
		dateView.setText(date);
	}

	@Override public void setEnabled(final boolean enabled) {
		if (available) {
			setViewsAlpha(enabled);
		}
		// Passes the enabled state to the inner layout as well, so its state matches this view's.
		layout.setEnabled(enabled);
		super.setEnabled(enabled);
	}

	public void setImageResource(@DrawableRes final int resId) {
		image.setImageResource(resId);
	}

	public void setLabel(final String text) {
		label.setText(text);
	}
}
