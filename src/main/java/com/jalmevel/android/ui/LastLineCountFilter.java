package com.jalmevel.android.ui;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextPaint;

import org.holoeverywhere.widget.EditText;

/**
 * <p>an input filter that limits the number of lines and the width of the last line.</p>
 * <p>
 * This filter can handle the case when an entire block of text is added (as opposed to one
 * character at a time)
 *      <li> if the number of lines of the block of text, along with the existing number lines,
 *      exceeds the limit, then keep only part of the text</li>
 *      <li> if the limit is reached and the last line would become too wide, then don't
 *      allow the text to be added</li>
 * </p>
 */

public class LastLineCountFilter implements InputFilter {

    int mLimit = 1;
    final float mDensity;
    final Typeface mTypeface;
    final Rect mBounds = new Rect();
    EditText mEditText;
    final Paint mPaint;

    /**
     * Counts only '\n' in [startIdx, endIdx), so a "\r\n" pair counts as one line break.
     */
    private static int getNewlinesCount(String text, int startIdx, int endIdx) {
        int count = 0;
        for (int i = startIdx; i < endIdx; i++) {
            if (text.charAt(i) == '\n')
                count++;
        }
        return count;
    }

    public LastLineCountFilter(EditText editText, int lines) {
        mEditText = editText;
        mLimit = lines;
        mDensity = editText.getContext().getResources().getDisplayMetrics().density;
        mTypeface = editText.getTypeface();
        // A copy of the field's paint, so setting the typeface here leaves the widget's own paint
        // untouched.
        mPaint = new TextPaint(mEditText.getPaint());
        mPaint.setTypeface(mTypeface);
    }

    int getInnerWidth() {
        mEditText.getDrawingRect(mBounds);
        return Math.round(mBounds.width());
    }

    float measureText(String s) {
        return mPaint.measureText(s);
    }

    @Override
    public CharSequence filter(final CharSequence source, final int start, final int end,
                               final Spanned dest, final int dstart, final int dend) {

        String sourceString = source.toString();

        // get to be inserted text
        String insertString = sourceString.substring(start, end);

        String destString = dest.toString();

        // Lines the text would have once the replaced range [dstart, dend) is removed. For
        // example, "a\nb\nc" with "\nc" selected gives 2 - 1 + 1 = 2.
        int currentLineCount = getNewlinesCount(destString, 0, destString.length())
                - getNewlinesCount(destString, dstart, dend) + 1;

        int insertLineCount = getNewlinesCount(insertString, 0, insertString.length());

        // Zero means the text is already at the limit. A negative value means it is already over
        // the limit.
        int allowedLines = mLimit - currentLineCount;

        int extraLines = insertLineCount - allowedLines;

        boolean adjustText = extraLines > 0;

        // Each pass drops only the last '\n' of the inserted text, so that line joins the one
        // before it and no characters are lost.
        while (extraLines > 0) {
            // Delete the last line of inserted text
            int last = insertString.lastIndexOf("\n");
            if (last < 0) break;
            insertString = insertString.substring(0, last) + insertString.substring(last + 1);
            extraLines--;
        }

        // At the line limit, reject the text if the last line gets too wide
        if (allowedLines == 0) {
            String total = destString.substring(0, dstart) + insertString + destString.substring(dend);
            // split drops trailing empty strings, so text ending in a newline can yield fewer than
            // mLimit entries and skip the width check.
            String[] lines = total.split("\n|\r\n");
            if (lines != null && lines.length == mLimit) {
                String lastLine = lines[mLimit - 1];

                // Both the summed per-character advances and the overall measure are checked
                // against 90% of the drawing width
                float[] charSize = new float[lastLine.length() * 2];
                mPaint.getTextWidths(lastLine, charSize);
                float totalAdvance = 0.0f;
                for (float i : charSize) {
                    totalAdvance += i;
                }
                float measuredWidth = measureText(lastLine);
                int allowableWidth = getInnerWidth();
                // Compound assignment truncates to int, e.g. 333 * 0.90 = 299.7 becomes 299.
                allowableWidth *= 0.90;
                if (measuredWidth > allowableWidth || ((int) totalAdvance) > allowableWidth) {
                    insertString = "";
                    adjustText = true;
                }
            }
        }

        // Returning null keeps the source unchanged. Returning "" rejects the whole insertion.
        return adjustText ? insertString : null;
    }
}
