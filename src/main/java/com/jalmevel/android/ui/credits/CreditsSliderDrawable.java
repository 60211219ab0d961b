/*
 * Paints the slider track: a grey 3 dp line across the vertical middle and, unless the step count
 * is 0, one 5 dp dot per position. The dots are spaced evenly from the left edge to the right
 * bound. setSteps takes the number of positions, not intervals.
 */
package com.jalmevel.android.ui.credits;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.util.TypedValue;

class CreditsSliderDrawable extends Drawable {

    /**
     * Defaults to 5 until setSteps runs. A value of 0 draws the line alone, using the canvas width
     * minus padding.
     */
    private int steps = 5;
    private Paint linePaint;
    private Paint dotPaint;
    private Context context;
    private Rect padding;

    CreditsSliderDrawable(Context context) {
        this.context = context;
        padding = new Rect();

        linePaint = new Paint();
        linePaint.setColor(Color.parseColor("#acacac"));
        linePaint.setStrokeWidth(toPix(3));

        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setColor(Color.parseColor("#acacac"));

    }

    void setSteps(int steps) {
        this.steps = steps;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        int y;

        getPadding(padding);
        y = canvas.getHeight() / 2;

        if(steps == 0) {
            canvas.drawLine(padding.left, y, canvas.getWidth() - padding.right, y, linePaint);
        } else {
            canvas.drawLine(padding.left, y, getBounds().right, y, linePaint);

            // n dots leave n - 1 gaps, and the division is done on integers first. A right edge of
            // 500 with 3 dots gives 250 (dots at 0, 250 and 500); with 4 dots it gives 166 (dots
            // at 0, 166, 332 and 498).
            float intervalWidth = getBounds().right / (steps - 1);
            for (int i = 0; i < steps; i++) {
                canvas.drawCircle(i * intervalWidth, y, toPix(5), dotPaint);
            }
        }
    }

    /**
     * Alpha and colour filters are ignored, so both paints keep their fixed colour.
     */
    @Override
    public void setAlpha(int alpha) { }

    @Override
    public void setColorFilter(ColorFilter colorFilter) { }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * Converts dp to pixels using the display density of the context.
     */
    private float toPix(int i) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, i, context.getResources().getDisplayMetrics());
    }
}
