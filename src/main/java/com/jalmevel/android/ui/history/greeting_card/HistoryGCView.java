/*
 * Callbacks the greeting-card history presenter uses to toggle handwriting UI and to set the image
 * file and message text color.
 */
package com.jalmevel.android.ui.history.greeting_card;

import java.io.File;

interface HistoryGCView {

	void setHandwritingVisible(boolean visible);

	void setHandwritingProgressVisible(boolean visible);

	void setHandwritingEditVisible(boolean visible);

	void setHandwritingImage(File file);

	void setMessageTextColor(String textColor);

}
