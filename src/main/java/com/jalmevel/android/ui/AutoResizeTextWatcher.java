package com.jalmevel.android.ui;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextWatcher;

import com.jalmevel.android.utils.TNLog;

import org.holoeverywhere.widget.EditText;

/**
 * This text watcher ensures that all the text within an input field always fits within it.
 * It also checks that there are no more than two lines, and shrinks the font size in this case
 * as well.
 */
public class AutoResizeTextWatcher implements TextWatcher {
	EditText mEditText;
	final float mDensity;
	final Typeface mTypeface;

	final Rect mBounds = new Rect();
	final Paint mPaint;

	/**
	 * Character limit. Shrinking also requires the text to exceed 67% of it.
	 */
	int mLimit;
	float mScalingFactor;
	float mInitialSize;
	float mMinSize;

	public AutoResizeTextWatcher(EditText et, boolean isSingleLine, int limit, float scalingFactor) {
		mEditText = et;
		mDensity = et.getContext().getResources().getDisplayMetrics().density;
		mTypeface = et.getTypeface();
		mPaint = new TextPaint(mEditText.getPaint());
		mPaint.setTypeface(mTypeface);
		mEditText.removeTextChangedListener(this);
		mEditText.addTextChangedListener(this);

		// Update scale settings
		mEditText.setHorizontallyScrolling(false);
		mEditText.setSingleLine(isSingleLine);
		mLimit = limit;
		mScalingFactor = scalingFactor;


	}

	int getInnerWidth() {
		mEditText.getDrawingRect(mBounds);
		return Math.round(mBounds.width());
	}

	float measureText(String text) {
		return (mPaint.measureText(text) * mDensity);
	}

	float roundSize(float size) {
		int intSize = Math.round(size * 10);
		return (intSize / 10.0f);
	}
	
	/**
	 * Passing 0 takes the field's current size. Any value set here replaces the lazy capture in
	 * fitToSpace, since mInitialSize is no longer 0.
	 */
	public void setInitialSize(float initialSize) {
		if (initialSize == 0) {
			mInitialSize = mEditText.getTextSize() / mDensity;			
			mMinSize = mScalingFactor * mInitialSize;
		} else {
			mInitialSize = initialSize;
			mMinSize = mScalingFactor * mInitialSize;
		}
	}

	void fitToSpace() {    	
		// Start shrinking. Before we do so, store the initial settings.
		// There's no getInitialSize option in the TextView, hence we do it like this.
		if (mEditText.getWidth() <= 0 || mEditText.getHeight() <= 0) return;
		
		if (mInitialSize == 0) {
			mInitialSize = mEditText.getTextSize() / mDensity;			
			mMinSize = mScalingFactor * mInitialSize;
		}
		
		String text = mEditText.getText().toString();
		boolean shrunk = false;

		float size = mEditText.getTextSize() / mDensity;
		mPaint.setTextSize(size);

    	// Let's start by determining if we need to shrink
    	// Shrink if the width is greater than the inner width and the line count is greater than 2        	
		if (measureText(text) >= getInnerWidth()
			&& 	 	
				(mEditText.getLineCount() > 2 || text.length() > (int)(0.67 * mLimit))) {

    		// Shrinkable condition 1: The string wouldn't fit, set at minimum.
    		shrunk = true;
    		size = mMinSize;
    		size = roundSize(size); 
    		mPaint.setTextSize(size);
    		TNLog.i("SHRUNK");
    	}        	

    	// We might have after shrinking a size that is below the starting size. Let's see if we can go back up.
    	if (!shrunk) {
    		if (measureText(text) < getInnerWidth() && size < mInitialSize) {

        		float oldSize = size;
        		size = mInitialSize;
        		size = roundSize(size);
        		mPaint.setTextSize(size);

    			TNLog.i("EXPAND");

    			if (measureText(text) >= getInnerWidth()) {
    				size = oldSize;
    				TNLog.i("SHRUNK BACK");    					
    			}           			

    		} else {

    			// We already have the initial size but we still have more than two expected lines.
    			// But how many lines would we have, given the normal size and how long the text is?

        		float oldSize = size;
        		size = mInitialSize;
        		size = roundSize(size);
        		mPaint.setTextSize(size);

    			TNLog.i("EXPAND 2");

    			// estimate the line count at the initial size
    			float bt = measureText(text);
    			// Adds 32 px of slack, e.g. (768 + 32) / 400 = 2, plus 1 = 3 lines.
    			int lc = (int)((bt + 32) / getInnerWidth()) + 1;
    			TNLog.i("LC: " + lc);

    			if ((measureText(text) >= getInnerWidth() && lc > 2)
    					||
    					 mEditText.getLineCount() == 0) {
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

    	mEditText.setTextSize(size);
		mEditText.requestLayout();
    	// Static and shared, so the last watcher to run sets the value.
    	HolidayPostcard.mInsideGreetingtextSize = size;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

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
