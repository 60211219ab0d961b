/*
 * Callbacks the add-message presenter uses to drive its screen: open the handwriting selector,
 * show the coming-soon dialog and replace the style list.
 */
package com.jalmevel.android.ui.greetingcard.add_message;

import com.jalmevel.android.objecttypes.handwriting.HandwritingStyle;

import java.util.List;

public interface GCAddMessageControlsView {
    void showHandwritingSelector();

    void showHandwritingComingSoonDialog();

    void setStyles(List<HandwritingStyle> styles);
}
