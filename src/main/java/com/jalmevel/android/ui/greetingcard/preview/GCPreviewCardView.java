/*
 * Operations a preview screen offers its presenter: setup from a card and template, showing a card
 * with a direction code, inside backgrounds, focus clearing and a no-network dialog.
 */
package com.jalmevel.android.ui.greetingcard.preview;

import com.jalmevel.android.objecttypes.products.GreetingCard;
import com.jalmevel.android.objecttypes.templates.Template;

public interface GCPreviewCardView {

    void init(GreetingCard currentCard, Template nextTemplate);

    void setCurrentCard(GreetingCard greetingCard, int direction);

    void setBackgrounds(String hexColor, boolean landscapeOrientation);

    void clearFocus();

    void showNoInternetDialog();
}
