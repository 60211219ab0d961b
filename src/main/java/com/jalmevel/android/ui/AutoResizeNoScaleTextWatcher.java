package com.jalmevel.android.ui;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;

import com.jalmevel.android.utils.TNLog;

import org.holoeverywhere.widget.EditText;

/**
 * Drops the font straight to the minimum size once text overflows past two lines, and grows back
 * to the initial size when it fits. The field is always multi-line. The chosen size is also stored
 * in HolidayPostcard.mInsideGreetingtextSize.
 */
public class AutoResizeNoScaleTextWatcher implements TextWatcher {
	EditText mEditText;
	final float mDensity;
	final Typeface mTypeface;

	final Rect mBounds = new Rect();
	final Paint mPaint;

	int mLimit;
	/**
	 * Text length at the last shrink, or 0 if never shrunk. Growing back is refused while the text
	 * is at least this long.
	 */
	int mCharCountAtShrink;
	float mScalingFactor;
	float mInitialSize;
	float mMinSize;

	public AutoResizeNoScaleTextWatcher(EditText et, int limit, float scalingFactor) {
		mEditText = et;
		mDensity = et.getContext().getResources().getDisplayMetrics().density;
		mTypeface = et.getTypeface();
		mPaint = new TextPaint(mEditText.getPaint());
		mPaint.setTypeface(mTypeface);
		// Removing first means the watcher is never registered twice on the same field.
		mEditText.removeTextChangedListener(this);
		mEditText.addTextChangedListener(this);

		// Update scale settings
		mEditText.setHorizontallyScrolling(false);
		mEditText.setSingleLine(false);
		mLimit = limit;
		mScalingFactor = scalingFactor;


	}

	int getInnerWidth() {
		mEditText.getDrawingRect(mBounds);
		return Math.round(mBounds.width());
	}

	float measureText(String text) {
		// Sizes here are pixel sizes divided by density, so the measured width is multiplied by
		// density to compare with pixel widths.
		return (mPaint.measureText(text) * mDensity);
	}

	float roundSize(float size) {
		// Rounds to one decimal, e.g. 13.46 -> 134.6 -> 135 -> 13.5.
		int intSize = Math.round(size * 10);
		return (intSize / 10.0f);
	}

	void fitToSpace() {    	    	
		// Start shrinking. Before we do so, store the initial settings.
		// There's no getInitialSize option in the TextView, hence we do it like this.
		if (mEditText.getWidth() <= 0 || mEditText.getHeight() <= 0) return;
		
		// Captured once on the first measured call. The minimum is the scaling factor times this,
		// e.g. 20 * 0.7 = 14.
		if (mInitialSize == 0) {
			mInitialSize = mEditText.getTextSize() / mDensity;			
			mMinSize = mScalingFactor * mInitialSize;
		}
		
		if (mEditText != null) {
			boolean shrunk = false;

			String text = (mEditText.getText() != null ? mEditText.getText().toString() : "");
			int textLen = 0;
			if (!TextUtils.isEmpty(text)) {
				textLen = text.length();
			}
			TNLog.i("COUNT = " + mCharCountAtShrink);

			float size = mEditText.getTextSize() / mDensity;
			mPaint.setTextSize(size);

        	// Let's start by determining if we need to shrink
        	// Shrink if the width is greater than the inner width and the line count is greater than 2
			int lc = (int)((measureText(text) + 0) / getInnerWidth()) + 1; 		   
			if (measureText(text) >= getInnerWidth()
				&& 	 	
					(mEditText.getLineCount() > 2 || lc > 2)) {

        		// Shrinkable condition 1: The string wouldn't fit, set at minimum.
        		shrunk = true;
        		size = mMinSize;
        		size = roundSize(size); 
        		mPaint.setTextSize(size);

        		// Store the count of the chars if we shrunk
        		if (textLen > 0) {
        			mCharCountAtShrink = textLen;
        		}

        		TNLog.i("SHRUNK");
        	} 

        	// We might have after shrinking a size that is below the starting size. Let's see if we can go back up.
        	if (!shrunk) {
        		if (measureText(text) < getInnerWidth() 
        				&& 
        			 size < mInitialSize) {

            		float oldSize = size;
            		size = mInitialSize;
            		size = roundSize(size);
            		mPaint.setTextSize(size);

        			TNLog.i("EXPAND");

        			// Even if the text now fits, the size stays shrunk until the text is shorter
        			// than it was at the shrink, which stops the size flipping back and forth.
        			if (measureText(text) >= getInnerWidth() || textLen >= mCharCountAtShrink) {
        				size = oldSize;
        				TNLog.i("SHRUNK BACK");    					
        			}           			

        		} else {

        			// We already have the initial size but we still have more than two expected lines.
        			// But how many lines would we have, given the normal size and how long the text is?
        			// We also don't want to go back up if the count is bigger than what we've deleted.

            		float oldSize = size;
            		size = mInitialSize;
            		size = roundSize(size);
            		mPaint.setTextSize(size);

        			TNLog.i("EXPAND 2");

        			// estimate the line count at the initial size
        			float bt = measureText(text);
        			// Adds 32 px of slack before estimating, e.g. (768 + 32) / 400 = 2, plus 1 = 3
        			// lines.
        			int lc2 = (int)((bt + 32) / getInnerWidth()) + 1;
        			TNLog.i("LC: " + lc2);

        			if ((measureText(text) >= getInnerWidth() && lc2 > 2)
        					||
        					 mEditText.getLineCount() == 0
        					||
        					 textLen >= mCharCountAtShrink) {
        				size = oldSize;
        				TNLog.i("SHRUNK BACK 2");        				
        			}
        		}
        	}
        	
        	// Make sure we're within bounds.
        	if (size > mInitialSize) {
        		size = mInitialSize;
        	} else if (size < mMinSize) {
        		size = mMinSize;
        	}
        	TNLog.i("SIZE: " + size);

        	mEditText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
			mEditText.requestLayout();
        	HolidayPostcard.mInsideGreetingtextSize = size;
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		// Runs before a change only while no shrink has happened yet.
		if (mCharCountAtShrink == 0) {
			fitToSpace();
		}
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before,
			int count) {
		fitToSpace();
	}

	@Override
	public void afterTextChanged(Editable s) {
		mEditText.invalidate();
		fitToSpace();
	}

}
