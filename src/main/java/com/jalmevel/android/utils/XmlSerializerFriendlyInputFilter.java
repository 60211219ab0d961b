/*
 * Android InputFilter that vetoes a whole inserted chunk if any character is outside the
 * XML-allowed ranges: it returns "" to drop the chunk and null to accept the input unchanged.
 */
package com.jalmevel.android.utils;

import android.text.InputFilter;
import android.text.Spanned;

import org.jetbrains.annotations.Nullable;

//
// Rejects input containing invalid XML Unicode characters to prevent XmlSerializer exceptions
//
public class XmlSerializerFriendlyInputFilter implements InputFilter {
    @Nullable
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Deletions insert nothing, so they pass.
        if (start == end) {
            TNLog.wtf("[0] RETURN ORIGINAL STRING");
            return null;
        }
        char c;
        int i;
        for (i = start; i < end; i++) {
            c = source.charAt(i);
            // Since c is a 16-bit char, surrogate halves fail these checks, so emoji and other
            // supplementary characters are rejected, as are 0xFFFE and 0xFFFF.
            boolean bBoundsViolation = !((c >= 0x0 && c <= 0xD7FF) ||
                    (c >= 0xE000 && c <= 0xFFFD) ||
                    (c >= 0x10000 && c <= 0x10FFFF));
            if (bBoundsViolation) {
                TNLog.wtf("RETURN EMPTY STRING");
                return "";
            }
        }
        TNLog.wtf("[1] RETURN ORIGINAL STRING");
        return null;
    }
}
