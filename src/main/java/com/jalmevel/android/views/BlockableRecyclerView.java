package com.jalmevel.android.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that can hold back every touch, so that a scroll it runs by itself cannot be
 * stopped or dragged (as BlockableFrameLayout does for its children).
 */
public class BlockableRecyclerView extends RecyclerView {

	private boolean blockTouchEvents;

	public BlockableRecyclerView(@NonNull Context context) {
		super(context);
	}

	public BlockableRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	public BlockableRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public void setBlockTouchEvents(boolean block) {
		blockTouchEvents = block;
	}

	public boolean isBlockTouchEvents() {
		return blockTouchEvents;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent e) {
		return blockTouchEvents || super.onInterceptTouchEvent(e);
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(MotionEvent e) {
		return blockTouchEvents || super.onTouchEvent(e);
	}
}
