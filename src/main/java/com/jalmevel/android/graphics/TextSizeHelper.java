/*
 * Measures how text fits in a fixed width × height box. It lays text out with StaticLayout and
 * uses binary searches to find the largest font size or line count that fits. Builder sets it up,
 * and its padding (100 by default) is taken off the box height in most checks. All methods share
 * one TextPaint and one RectF, so each call changes the text size, and sometimes the typeface,
 * that the next call starts from. Line-count estimates come either from laying out sample text or
 * from dividing the usable height by the font's ascent-to-descent height.
 */
package com.jalmevel.android.graphics;

import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.jalmevel.android.utils.TNLog;

public class TextSizeHelper {

    private static final int DEFAULT_PADDING = 100;

    /**
     * The box every public check measures against, anchored at 0,0 and set once in init.
     */
    private RectF space;
    private Typeface typeface;
    private RectF textRect;
    private TextPaint paint;
    private int width;
    private int height;
    private int padding;
    private int maxLines;

    /**
     * Returns the width of the widest laid-out line, truncated to int. It starts at -1 so the
     * first line always replaces it.
     */
    private int getMaxWidth(StaticLayout staticLayout) {
        int maxWidth = -1;
        for (int i = 0; i < staticLayout.getLineCount(); i++) {
            if (maxWidth < staticLayout.getLineWidth(i)) {
                maxWidth = (int) staticLayout.getLineWidth(i);
            }
        }
        return maxWidth;
    }

    private String getTextForNumberOfLines(int number) {
        String s = "line 1";
        for (int i = 1; i < number; i++)
            s += "\n line " + (i + 1);
        return s;
    }

    /**
     * Must run after the constructor copies width, height and typeface, because it reads them. An
     * unset width or height leaves a zero-sized box.
     */
    private void init() {
        space = new RectF(0, 0, width, height);
        textRect = new RectF();
        paint = new TextPaint();
        paint.setTypeface(typeface);
    }

    /**
     * Finds the largest count from 1 to 49 whose sample text fits. On a fit, middle takes the old
     * low, which is the answer if the search closes there. If 10 lines fit and 11 do not, the
     * steps are 25 fails, 12 fails, 6 fits, 9 fits, 10 fits, 11 fails, leaving 10. When nothing
     * fits, middle ends at 0 and 1 is returned.
     */
    private int maxLineSearch(RectF targetRect, int fontSize) {
        int low = 1, high = 49, middle = 1;
        while (low <= high) {
            middle = (low + high) >>> 1;
            if (doesTextFit(getTextForNumberOfLines(middle), fontSize, targetRect)) {
                int next = middle + 1;
                middle = low;
                low = next;
            } else
                high = --middle;
        }
        return middle >= 1 ? middle : 1;
    }

    /**
     * A float binary search over sizes 5 to 120 that steps one unit past each midpoint. After a
     * fit, best becomes the low bound from before the step; after a miss, it becomes the new high
     * bound. If every size fits, the midpoints are 62.5, 91.75, 106.375, 113.6875, 117.34375 and
     * 119.171875, and best ends at 118.34375.
     */
    private float textSizeSearch(String text, RectF targetRect) {
        float low = 5;
        float high = 120; //120 is default max
        float best = low;
        float middle;

        while (low <= high) {
            middle = (low + high) / 2;
            if (doesTextFit(text, middle, targetRect)) {
                best = low;
                low = middle + 1;
            } else {
                high = middle - 1;
                best = high;
            }
        }
        return best;
    }

    /**
     * Checks centred text against the whole box, and the line count must also stay within
     * getGcMaxLinesNew.
     */
    public boolean doesGCTextFit(String text, float fontSize, boolean bold) {
        return doesGCTextFit(text, fontSize, bold, space);
    }

    public boolean doesTextFit(String text, float fontSize) {
        return doesTextFit(text, fontSize, space);
    }

    /**
     * Divides the usable height by one line's height and truncates: a 1000 px box with padding 100
     * and a 50 px line gives 18. Leaves the paint set to the given typeface, made bold if asked.
     */
    public int getGcMaxLinesNew(Typeface typeface, float fontSize, boolean bold) {
        if (bold) {
            final Typeface bold1 = Typeface.create(typeface, Typeface.BOLD);
            paint.setTypeface(bold1);
        } else {
            paint.setTypeface(typeface);
        }
        paint.setTextSize(fontSize);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float mFontHeight = fontMetrics.descent - fontMetrics.ascent;
        return (int) ((space.height() - padding) / mFontHeight);
    }

    /**
     * Searches line counts at this pixel size in the full box; see maxLineSearch.
     */
    public int getMaxLines(int fontSizePx) {
        return maxLineSearch(space, fontSizePx);
    }

    /**
     * Uses the same division as getGcMaxLinesNew but one line less, so the example there gives 17,
     * and stores it in maxLines. It sets the typeface only when bold, so a non-bold call keeps
     * whatever typeface the paint last had.
     */
    public int getMaxLinesNew(float fontSize, boolean bold) {
        if (bold) {
            final Typeface bold1 = Typeface.create(typeface, Typeface.BOLD);
            paint.setTypeface(bold1);
        }
        paint.setTextSize(fontSize);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float mFontHeight = fontMetrics.descent - fontMetrics.ascent;
        maxLines = (int) ((space.height() - padding) / mFontHeight) - 1;
        // fall back to a default when no line fits
        return maxLines <= 0 ? 100 : maxLines;
    }

    /**
     * Truncates the searched float size, so 118.34375 becomes 118.
     */
    public int getTextSize(String text) {
        return (int) textSizeSearch(text, space);
    }

    public Typeface getTypeface() {
        return typeface;
    }

    private TextSizeHelper(Builder builder) {
        typeface = builder.typeface;
        width = builder.width;
        height = builder.height;
        padding = builder.padding;
        init();
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private int width;
        private Typeface typeface;
        private int height;
        private int padding = DEFAULT_PADDING;

        private Builder() {
        }

        public TextSizeHelper build() {
            return new TextSizeHelper(this);
        }

        public Builder height(int val) {
            height = val;
            return this;
        }

        public Builder padding(int padding) {
            this.padding = padding;
            return this;
        }

        public Builder typeface(Typeface val) {
            typeface = val;
            return this;
        }

        public Builder width(int val) {
            width = val;
            return this;
        }
    }

    /**
     * The layout uses the bold or regular typeface as asked. The line limit is then computed with
     * bold false, which resets the paint to the regular typeface. Height is compared with the full
     * box height, with no padding taken off, and includepad is true, unlike doesTextFit.
     */
    private boolean doesGCTextFit(String text, float fontSize, boolean bold, RectF targetRect) {
        if (bold) {
            final Typeface bold1 = Typeface.create(typeface, Typeface.BOLD);
            paint.setTypeface(bold1);
        }
        paint.setTextSize(fontSize);
        StaticLayout staticLayout = new StaticLayout(text, paint, (int) targetRect.width(),
                Layout.Alignment.ALIGN_CENTER, 1.0F, 0.0F, true);

        textRect.bottom = staticLayout.getHeight();
        textRect.right = getMaxWidth(staticLayout);
        textRect.offsetTo(0, 0);
        int maxLinesNew = getGcMaxLinesNew(typeface, fontSize, false);
        return staticLayout.getHeight() <= targetRect.height() && staticLayout.getLineCount() <= maxLinesNew;
    }

    /**
     * Lays text out left-aligned without font padding, in whatever typeface the paint last held.
     * It fits when its height is at most the box height minus padding, e.g. 900 px for a 1000 px
     * box with padding 100.
     */
    private boolean doesTextFit(String text, float fontSize, RectF targetRect) {
        paint.setTextSize(fontSize);
        StaticLayout staticLayout = new StaticLayout(text, paint, (int) targetRect.width(),
                Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);

        textRect.bottom = staticLayout.getHeight();
        textRect.right = getMaxWidth(staticLayout);
        textRect.offsetTo(0, 0);
        //TODO DEBUG
        TNLog.d("Static layout height: " + staticLayout.getHeight() + " = " +
                targetRect.height() + " = " + maxLines + " = " + staticLayout.getLineCount());

        return staticLayout.getHeight() <= targetRect.height() - padding;
    }
}
