/*
 * Callback the presenter uses to show one card's recipient and its 1-based place out of the total.
 */
package com.jalmevel.android.ui.greetingcard.preview;

import com.jalmevel.android.objecttypes.products.GreetingCard;

public interface GCPreviewCardControlsView {

    void setTexts(GreetingCard card, int position, int total);
}
