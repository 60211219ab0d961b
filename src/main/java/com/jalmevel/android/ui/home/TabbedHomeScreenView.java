/*
 * Screen operations that TabbedHomeScreenPresenter calls on the main thread to render tabs and
 * open other screens.
 */
package com.jalmevel.android.ui.home;

import android.net.Uri;

import java.util.List;

public interface TabbedHomeScreenView {

	void setContentUi(List<String> tabs);

	void setProgressDialogVisible(boolean visible);

	void startAddressActivity();

	void startSignInActivity();

	void startGreetingCardBlockedDialog();

	void startGreetingCardActivity(boolean loadOrder);

	void startChangeFrameColourDialog(String originalFrameColour);

	void startPhotoFrameActivity(boolean loadOrder);

	void startFramesOutOfStockDialog();

	/**
	 * Position is one of the presenter's TAB_PRODUCTS, TAB_CREDITS or TAB_HISTORY values.
	 */
	void setTab(int position);

	void startSettingsActivity();

	void startRateAppActivity();

	void startPostcardActivity();

	void startCanvasActivity();

	void setDraftCount(int draftCount);

	void startBuyCreditsActivity(int numberOfCredits, double totalPrice, String bundleId);

	/**
	 * panelClicked passes null for parameters when a panel's action type is unrecognised.
	 */
	void startAction(String action, List<String> parameters);

	void startPromotionsActivity(String code);

	void startSaleActivity(String handle);

	void startAndroidPayActivity();

	void startPostcardActivityWithUri(Uri uri);

	void startPromptUpdateActivity(boolean isSpecialVersion);

	/**
	 * The presenter passes the fixed title "Jalmevel" and a LINK panel's meta.
	 */
	void startWebViewActivity(String title, String meta);
}
