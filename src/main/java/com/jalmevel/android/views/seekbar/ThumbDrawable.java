/*
 * Draws a seek bar thumb as a filled circle with a white text label, "S" by default, in its
 * middle. The paints and the asset font are set up once at construction. setText and setColor
 * change what is drawn and then ask for a redraw.
 */
package com.jalmevel.android.views.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;

import androidx.annotation.ColorInt;

public class ThumbDrawable extends Drawable {

    private String text = "S";
    private int colour;
    private float radius;
    private TextPaint textPaint;
    private Paint circlePaint;
    private Context context;

    /**
     * The radius is an int, so the intrinsic size of 2 * radius is always whole.
     */
    public ThumbDrawable(Context context, @ColorInt int color, int radius) {
        this.context = context;
        this.radius = radius;
        this.colour = color;
        init();
    }

    /**
     * Must run after context and colour are set, since the font is loaded from the context's
     * assets and the circle paint takes the colour.
     */
    private void init() {
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setColor(colour);

        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/bariol_bold.ttf");
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setTypeface(font);
        // scaledDensity makes this 16 sp, so the label follows the user's font size setting.
        textPaint.setTextSize(16f * context.getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    public final void draw(Canvas canvas) {

        // center circle in calculated bounds
        int centerY = getBounds().centerY();
        // The circle is drawn at centerX + radius, which puts its center one radius to the right
        // of the bounds' center.
        float centerX = getBounds().centerX();

        // draw circle
        canvas.drawCircle(centerX + radius, centerY, radius, circlePaint);

        // draw text label
        float tWidth = textPaint.measureText(text);
        // Half the measured text width is subtracted from the circle center, so the label is
        // centered horizontally.
        float startX = 0.5f * tWidth;
        // The ascent is negative, so this moves the baseline down. For example, an ascent of -15
        // gives +6, which sets the text roughly in the vertical middle of the circle.
        float startY = textPaint.getFontMetrics().ascent * -0.4f;
        canvas.drawText(text, centerX + radius - startX, centerY + startY, textPaint);
    }

    public void setText(String text) {
        this.text = text;
        invalidateSelf();
    }

    @Override
    public int getIntrinsicWidth() {
        return (int) (2*radius);
    }

    @Override
    public int getIntrinsicHeight() {
        return (int) (2*radius);
    }

    @Override
    public final boolean isStateful() {
        // Reporting stateful makes the view pass state changes on, and each change leads to a
        // redraw.
        return true;
    }

    @Override
    public final boolean onStateChange(int[] state) {
        invalidateSelf();
        // Returning false reports that the state change did not alter the drawable's appearance.
        return false;
    }

    @Override
    public void setAlpha(int i) {
    }

    @Override
    public final int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    public float getRadius() {
        return radius;
    }

    /**
     * The paint is updated here as well, because it keeps its own copy of the colour set in init.
     */
    public void setColor(int colour) {
        this.colour = colour;
        circlePaint.setColor(this.colour);
        invalidateSelf();
    }
}
