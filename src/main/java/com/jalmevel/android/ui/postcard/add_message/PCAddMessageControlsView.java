/*
 * Operations the add-message presenter calls on its screen: address count, handwriting button
 * visibility, style list and opening the selector.
 */
package com.jalmevel.android.ui.postcard.add_message;

import com.jalmevel.android.objecttypes.handwriting.HandwritingStyle;

import java.util.List;

interface PCAddMessageControlsView {
    void setAddressButtonText(int addressCount);
    void setHandwritingButtonVisible(boolean visible);
    void setStyles(List<HandwritingStyle> styles);
    void showHandwritingSelector();
}
