/*
 * Limits how many lines an editable text can hold by counting newline characters. When an edit
 * would push the text past the limit, filter() works out the line count the result would have and
 * strips newlines from the inserted text, starting from the last one.
 */
package com.jalmevel.android.ui;

import android.text.InputFilter;
import android.text.Spanned;

public class LineCountFilter implements InputFilter {
    int mLimit = 1;

    private static int getNewlinesCount(String text, int startIdx, int endIdx) {
        int count = 0;
        for (int i = startIdx; i < endIdx; i++) {
            if (text.charAt(i) == '\n')
                count++;
        }
        return count;
    }

    public LineCountFilter(int lines) {
        mLimit = lines;
    }

    @Override
    public CharSequence filter(final CharSequence source, final int start, final int end,
                               final Spanned dest, final int dstart, final int dend) {

        String sourceString = source.toString();

        // get to be inserted text
        String insertString = sourceString.substring(start, end);

        String destString = dest.toString();

        // The line count is the newlines outside the range being replaced, plus one. For example,
        // dest "a\nb" with nothing replaced gives 2.
        int currentLineCount = getNewlinesCount(destString, 0, destString.length())
                - getNewlinesCount(destString, dstart, dend) + 1;

        int insertLineCount = getNewlinesCount(insertString, 0, insertString.length());

        int allowedLines = mLimit - currentLineCount;

        int extraLines = insertLineCount - allowedLines;

        // Returning null accepts the source unchanged, so a new string is returned only when
        // newlines had to be dropped.
        boolean adjustText = extraLines > 0;

        while (extraLines > 0) {
            // Delete the last line of inserted text
            int last = insertString.lastIndexOf("\n");
            // Only the newline is removed, so the lines around it merge. With a limit of 2, dest
            // "x" and an insert of "a\nb\nc", one line is allowed and one is extra, so the insert
            // becomes "a\nbc".
            if (last < 0)
                break;
            insertString = insertString.substring(0, last) + insertString.substring(last + 1);
            extraLines--;
        }

        return adjustText ? insertString : null;
    };

}
