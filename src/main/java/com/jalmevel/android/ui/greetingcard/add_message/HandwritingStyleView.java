/*
 * Callbacks the handwriting style presenter uses to toggle the selection marker and the price
 * badge.
 */
package com.jalmevel.android.ui.greetingcard.add_message;

interface HandwritingStyleView {
    void setSelected(boolean selected);

    void setPriceVisible(boolean visible);
}
