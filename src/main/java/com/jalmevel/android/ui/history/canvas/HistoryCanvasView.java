/*
 * Declares what the canvas history presenter asks of its row view: layout, image, text lines,
 * icon, address side, button state and navigation.
 */
package com.jalmevel.android.ui.history.canvas;

import android.support.annotation.Nullable;

import com.jalmevel.android.network.entities.server_objects.address.Address;
import com.jalmevel.android.ui.history.HistoryBaseView;

public interface HistoryCanvasView extends HistoryBaseView {

	/**
	 * Size comes from the canvas, together with its orientation.
	 */
	void setLayoutBounds(final boolean isLandscape, final int size);

	void setButtonsFromState(final int state);

	void setImage(final String path, final boolean isPortrait);

	void setLine1(@Nullable final String name);

	void setAddress(final Address address);

	void setLine2(HistoryCanvasFormatterOptions options);

	void setIcon(final String status);

	void setButtonsVisible(final boolean isVisible);

	void resetView();

	void showAddress(final boolean isPortrait);

	void hideAddress(final boolean isPortrait);

	/**
	 * Receives a STATE_ value and the address flag after it has been toggled.
	 */
	void setViewAddressButtonText(final int state, final boolean isAddressShowing);

	void startCanvasActivity();

}
