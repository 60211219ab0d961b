/*
 * Supplies a dialog's title string and styled info text.
 */
package com.jalmevel.android.ui.subscriptions.extra_magic.text_formatter;

import android.text.Spanned;

public interface ExtraMagicFormatter {
    String getTitleText();
    Spanned getInfoText();
}
