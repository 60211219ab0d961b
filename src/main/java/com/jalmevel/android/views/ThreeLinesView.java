/*
 * Draws three horizontal grey strokes, each 1 dp thick, across the full width of the view. The
 * height inside the top and bottom padding is cut into six equal sections, and the lines sit at
 * 1/6, 3/6 and 5/6 of it.
 */
package com.jalmevel.android.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.jalmevel.android.R;
import com.jalmevel.android.utils.DisplayUtils;

public class ThreeLinesView extends View {

    private Paint paint;
    private Path path;

    public ThreeLinesView(Context context) {
        this(context, null);
    }

    public ThreeLinesView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThreeLinesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setColor(getResources().getColor(R.color.pc_back_grey));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(DisplayUtils.convertDpToPixel(1));
        path = new Path();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Integer division drops the remainder. For example, a content height of 100 gives
        // sections of 16, so the lines sit 16, 48 and 80 px below the top padding.
        int sectionHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / 6;

        // The path field is reused on every draw, so it has to be cleared first. Without the
        // reset, lines from earlier frames would pile up in it.
        path.reset();

        path.moveTo(0, getPaddingTop() + sectionHeight);
        path.lineTo(getWidth(), getPaddingTop() + sectionHeight);
        path.moveTo(0, getPaddingTop() + 3 * sectionHeight);
        path.lineTo(getWidth(), getPaddingTop() + 3 * sectionHeight);
        path.moveTo(0, getPaddingTop() + 5 * sectionHeight);
        path.lineTo(getWidth(), getPaddingTop() + 5 * sectionHeight);

        canvas.drawPath(path, paint);
    }

}
