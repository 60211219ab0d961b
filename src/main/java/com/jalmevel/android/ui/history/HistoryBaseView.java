/*
 * Lists the toasts, dialogs, progress indicators and intents that a history list item can show,
 * and HistoryBaseHolder implements every method on its context. The edit, cancel and failure
 * dialogs take a listener for their positive button. The copy-status pair shows and hides a
 * progress indicator whose message is chosen by a status code.
 */
package com.jalmevel.android.ui.history;

import android.content.DialogInterface;

import com.jalmevel.android.objecttypes.products.Order2;
import com.jalmevel.android.ui.dialogs.NoConnectionDialog;

public interface HistoryBaseView {
	void showToast(String message);
	void startContactUsEmailIntent();
	void showUpdateOrderDialog(boolean show);
	void showEditProductSuccessDialog();
	void showEditProductFailedDialog(DialogInterface.OnClickListener onPositiveClickListener);
	void showEditAddressFailDialog(
			DialogInterface.OnClickListener onPositiveClickListener);
	void showNoConnectionDialog(NoConnectionDialog.OnRetryListener onRetryListener);

	void showCancelOrderConfirmDialog(Order2 productType,
	                                  int productId,
	                                  DialogInterface.OnClickListener positiveListener);

	void showCancelProductFailedDialog(String productName,
	                                   DialogInterface.OnClickListener positiveAction);

	void showCancelProductSuccessDialog(String productName, int creditGain);

	void showCopyProductStatus(int status);

	void hideCopyProductStatus();
}
