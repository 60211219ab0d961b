/*
 * Single callback through which a style presenter reports selection to its row.
 */
package com.jalmevel.android.ui.greetingcard.add_message.handwriting;

public interface HandwritingStyleView {
    void setSelected(boolean isSelected);
}
