/*
 * Declares what the greeting-card history presenter asks of its row view: address, message color,
 * handwriting preview, card flip, navigation and the blocked-device dialog.
 */
package com.jalmevel.android.ui.history.greeting_card;

import com.jalmevel.android.network.entities.server_objects.address.Address;
import com.jalmevel.android.ui.history.HistoryBaseView;

import java.io.File;

interface HistoryGreetingCardView extends HistoryBaseView {

	void setAddress(final Address address);

	void setMessageTextColor(final String colorString);

	void setHandwritingVisible(boolean isVisible);

	void setHandwritingEditVisible(boolean isVisible);

	void setHandwritingProgressVisible(boolean isVisible);

	/**
	 * Receives the image file from a successful handwriting result.
	 */
	void setHandwritingImage(final File file);

	void flipToBack();

	void startGreetingCardActivity();

	void showGCBlockedDialog();

}
