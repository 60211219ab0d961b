package com.jalmevel.android.views;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Edit text that shrinks its text, down to a minimum size, until the whole text fits its box; the
 * size set on it (in the layout or with setTextSize) is the largest it uses. The sizes found are
 * kept per text length unless the cache is turned off. It tells its BackKeyAutoResizeInterface when
 * the back key is pressed while it has the keyboard, and when text is pasted into it.
 */
public class AutoResizeEditText extends AppCompatEditText {

	private float maxTextSize;
	private float minTextSize;
	private boolean enableSizeCache = true;
	private boolean overrideOnMeasure;
	private boolean resizing;
	private SparseArray<Float> sizeCache;
	private BackKeyAutoResizeInterface callback;

	public AutoResizeEditText(Context context) {
		super(context);
		init();
	}

	public AutoResizeEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public AutoResizeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	private void init() {
		sizeCache = new SparseArray<>();
		maxTextSize = getTextSize();
		minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 8, getResources().getDisplayMetrics());
	}

	public void setInterface(BackKeyAutoResizeInterface callback) {
		this.callback = callback;
	}

	/** The smallest size, in pixels, the text may be shrunk to. */
	public void setMinTextSize(float minTextSize) {
		this.minTextSize = minTextSize;
		resetAndAdjust();
	}

	public float getMinTextSize() {
		return minTextSize;
	}

	/** When set, the size is fitted again each time the view is measured. */
	public void shouldOverrideOnMeasure(boolean override) {
		overrideOnMeasure = override;
	}

	@Override
	public void setTextSize(int unit, float size) {
		super.setTextSize(unit, size);
		if (!resizing && sizeCache != null) {
			maxTextSize = getTextSize();
			resetAndAdjust();
		}
	}

	@Override
	protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
		super.onTextChanged(text, start, lengthBefore, lengthAfter);
		adjustTextSize();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (w != oldw || h != oldh) {
			resetAndAdjust();
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (overrideOnMeasure) {
			adjustTextSize();
		}
	}

	private void resetAndAdjust() {
		if (sizeCache != null) {
			sizeCache.clear();
		}
		adjustTextSize();
	}

	private void adjustTextSize() {
		if (sizeCache == null || maxTextSize <= 0) {
			return;
		}
		int width = getMeasuredWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
		int height = getMeasuredHeight() - getCompoundPaddingTop() - getCompoundPaddingBottom();
		if (width <= 0 || height <= 0) {
			return;
		}
		CharSequence text = getText() == null ? "" : getText();
		Float size = enableSizeCache ? sizeCache.get(text.length()) : null;
		if (size == null) {
			size = largestFittingSize(text, width, height);
			if (enableSizeCache) {
				sizeCache.put(text.length(), size);
			}
		}
		if (size != getTextSize()) {
			resizing = true;
			super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
			resizing = false;
		}
	}

	/** Halves the gap between a size that fits and one that doesn't until it is under half a pixel. */
	private float largestFittingSize(CharSequence text, int width, int height) {
		float low = Math.min(minTextSize, maxTextSize);
		float high = maxTextSize;
		if (fits(text, high, width, height)) {
			return high;
		}
		while (high - low > 0.5f) {
			float mid = (low + high) / 2;
			if (fits(text, mid, width, height)) {
				low = mid;
			} else {
				high = mid;
			}
		}
		return low;
	}

	private boolean fits(CharSequence text, float size, int width, int height) {
		TextPaint paint = new TextPaint(getPaint());
		paint.setTextSize(size);
		StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, width)
				.setAlignment(Layout.Alignment.ALIGN_NORMAL)
				.setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier())
				.setIncludePad(getIncludeFontPadding())
				.build();
		if (getMaxLines() > 0 && layout.getLineCount() > getMaxLines()) {
			return false;
		}
		return layout.getHeight() <= height;
	}

	@Override
	public boolean onKeyPreIme(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && callback != null) {
			callback.onKeyBackPressed();
		}
		return super.onKeyPreIme(keyCode, event);
	}

	@Override
	public boolean onTextContextMenuItem(int id) {
		String pasted = id == android.R.id.paste ? clipboardText() : null;
		boolean consumed = super.onTextContextMenuItem(id);
		if (pasted != null && callback != null) {
			callback.onTextPasted(pasted);
		}
		return consumed;
	}

	private String clipboardText() {
		ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
		ClipData clip = clipboard == null ? null : clipboard.getPrimaryClip();
		if (clip == null || clip.getItemCount() == 0) {
			return "";
		}
		return clip.getItemAt(0).coerceToText(getContext()).toString();
	}
}
