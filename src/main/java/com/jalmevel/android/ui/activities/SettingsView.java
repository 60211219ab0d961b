/*
 * Callbacks SettingsPresenter uses to drive the settings screen: dialogs, the password row's
 * visibility and the extra-magic checkbox.
 */
package com.jalmevel.android.ui.activities;

import com.jalmevel.android.objecttypes.subscriptions.ExtraMagicDialogOptions;

public interface SettingsView {
	void showExtraMagicBuyDialog(ExtraMagicDialogOptions options);

	void showExtraMagicUnsubscribeQuestion();

	void showExtraMagicUnsubscribeSuccess(String text);

	void showChangePassword(boolean show);

	void setExtraMagicCheckBox(boolean checked);
}
