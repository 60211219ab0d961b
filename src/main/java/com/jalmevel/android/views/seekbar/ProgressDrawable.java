/*
 * Draws a seek bar's track as a horizontal line with a circle at each dot position taken from the
 * CanvasSizeSeekBar. Sizes come in as pixels, and the slider's context supplies display metrics
 * for the dp line width. The drawing height follows the thumb radius, so the track lines up with
 * the thumb's center.
 */
package com.jalmevel.android.views.seekbar;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import java.util.List;

/**
 * A {@link Drawable} used for the progress track
 */
public class ProgressDrawable extends Drawable {

    private final Drawable base;
    private final CanvasSizeSeekBar slider;
    private float dotRadius;
    private float thumbRadius;
    /**
     * Each dot's x is used directly as a canvas x coordinate; the list is read on every draw.
     */
    private List<CanvasSizeSeekBar.Dot> dots;

    private Paint linePaint;
    private Paint dotPaint;

    public ProgressDrawable(Drawable base, CanvasSizeSeekBar slider, float dotRadius, float thumbRadius, List<CanvasSizeSeekBar.Dot> dots, int color) {
        this.base = base;
        this.slider = slider;
        this.dotRadius = dotRadius;
        this.thumbRadius = thumbRadius;
        this.dots = dots;

        linePaint = new Paint();
        linePaint.setColor(color);
        linePaint.setStrokeWidth(toPix(3));

        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setColor(color);
    }

    /**
     * Converts dp to pixels with the slider's display metrics, so the 3 dp stroke keeps the same
     * physical width on every screen density.
     */
    private float toPix(int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, slider.getContext().getResources()
                .getDisplayMetrics());
    }

    @Override public final void onBoundsChange(Rect bounds) {
        // Bounds are passed to the wrapped drawable; this drawable's own drawing uses getBounds()
        // only for the right edge.
        base.setBounds(bounds);
    }

    @Override public final boolean isStateful() {
        return false;
    }

    @Override public final int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override public void setColorFilter(ColorFilter colorFilter) {}

    @Override public void setAlpha(int alpha) {}

    @Override public final int getIntrinsicHeight() {
        // Matches the thumb's diameter, e.g. thumbRadius 12 gives a height of 24.
        return (int) (2 * thumbRadius);
    }

    @Override public final void draw(Canvas canvas) {

        // The vertical center comes from the intrinsic height, not the bounds, e.g. thumbRadius 12
        // gives y = 12.
        int yCenter = getIntrinsicHeight() / 2;

        // With no dots the line spans from x = 0 to the right edge of the bounds.
        if(dots.size() == 0) {
            canvas.drawLine(0, yCenter, getBounds().right, yCenter, linePaint);
        }
        else {

            for (CanvasSizeSeekBar.Dot dot : dots) {

                // A line is drawn only when a dot is selected; it runs from the first dot to the
                // selected one and on to the last. If no dot is selected, only the circles appear.
                if(dot.isSelected) {
                    float x = dots.get(0).x;
                    canvas.drawLine(x, yCenter, dot.x, yCenter, linePaint);
                    canvas.drawLine(dot.x, yCenter, dots.get(dots.size() -1).x, yCenter, linePaint);
                }

                canvas.drawCircle(dot.x, yCenter, dotRadius, dotPaint);
            }
        }
    }
}
