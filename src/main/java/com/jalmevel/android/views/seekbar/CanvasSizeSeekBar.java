/*
 * Each item owns the progress value index × STEP. setAdapter rebuilds the dots and the bar's
 * maximum, then selects the first item, and setSelection is the one place that moves the thumb and
 * its text. The dots list is final and the same object is handed to the progress drawable in init,
 * so it is only ever refilled in place. Dot positions follow the view's width and are recomputed
 * whenever the size changes.
 */
package com.jalmevel.android.views.seekbar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.AdapterView;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.content.ContextCompat;

import com.jalmevel.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Seek bar over a few evenly spaced items: a dot per item on the track, the thumb labelled with the
 * selected item's text. Letting go snaps the thumb to the nearest dot and reports that item as
 * clicked.
 */
public class CanvasSizeSeekBar extends AppCompatSeekBar implements SeekBar.OnSeekBarChangeListener {

    /** Progress units between two neighbouring dots. */
    private static final int STEP = 100;

    public static class Dot {
        public int id;
        public String text;
        public float x;
        public boolean isSelected;
    }

    private final List<Dot> dots = new ArrayList<>();
    private ThumbDrawable thumb;
    private AdapterView.OnItemClickListener onItemClickListener;

    public CanvasSizeSeekBar(Context context) {
        super(context);
        init();
    }

    public CanvasSizeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CanvasSizeSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        int color = ContextCompat.getColor(getContext(), R.color.tn_blue);
        float thumbRadius = toPix(15);
        // Thumb radius and the other drawable sizes are given in dp and converted to pixels for
        // the current screen.
        thumb = new ThumbDrawable(getContext(), color, (int) thumbRadius);
        setThumb(thumb);
        setProgressDrawable(new ProgressDrawable(new ColorDrawable(Color.TRANSPARENT), this, toPix(5), thumbRadius, dots, color));
        setOnSeekBarChangeListener(this);
    }

    private float toPix(int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public void setAdapter(List<String> items) {
        dots.clear();
        for (int i = 0; i < items.size(); i++) {
            Dot dot = new Dot();
            dot.id = i;
            dot.text = items.get(i);
            dots.add(dot);
        }
        // Three items give a maximum of 200 (dots at 0, 100 and 200); an empty list gives 0.
        setMax(Math.max(0, items.size() - 1) * STEP);
        layoutDots();
        if (!dots.isEmpty()) {
            setSelection(0);
        }
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setSelection(int position) {
        for (Dot dot : dots) {
            // A dot's id equals its index in the list, so this marks exactly one dot, or none when
            // position is out of range.
            dot.isSelected = dot.id == position;
        }
        if (position >= 0 && position < dots.size()) {
            thumb.setText(dots.get(position).text);
        }
        // SeekBar clamps progress to 0..max, so an out-of-range position still moves the thumb to
        // an end.
        setProgress(position * STEP);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutDots();
    }

    /** Spreads the dots over the track, the first at its start and the last at its end. */
    private void layoutDots() {
        // Before the first layout this uses a zero width; onSizeChanged runs layoutDots again once
        // the real size is known.
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        for (Dot dot : dots) {
            // With 3 dots on a 600 px track, x is 0, 300 and 600; a single dot sits in the middle.
            dot.x = dots.size() == 1 ? width / 2 : width * dot.id / (dots.size() - 1);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Rounds to the nearest dot: progress 140 gives 1.4, so item 1; progress 150 gives 1.5, so
        // item 2.
        int position = Math.round(getProgress() / (float) STEP);
        setSelection(position);
        if (onItemClickListener != null) {
            // No AdapterView exists here, so the parent argument is null and the id equals the
            // position.
            onItemClickListener.onItemClick(null, this, position, position);
        }
    }
}
