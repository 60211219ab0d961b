/*
 * Screen actions for the history presenter: showing orders, the draft-deletion prompt and its
 * error, address editing and a contact email.
 */
package com.jalmevel.android.ui.history;

import com.jalmevel.android.objecttypes.products.Order2;

import java.util.List;

public interface HistoryView {

	void setOrders(List<Order2> orders);

	void startDeleteDraftDialog(String uuid);
	void showErrorDeletingDraftMessage();
	
	void startEditAddressActivity();

	void startContactUsEmailIntent();
}
