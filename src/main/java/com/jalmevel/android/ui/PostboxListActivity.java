/*
 * Single-pane postbox that shows the order list and opens a detail screen for the tapped entry
 * with request code 2000. The result of that screen either removes the row at the returned
 * position or asks the list to reload.
 */
package com.jalmevel.android.ui;

import android.content.Intent;
import android.os.Bundle;

import com.jalmevel.android.R;
import com.jalmevel.android.objecttypes.TNPostboxListEntry;
import com.jalmevel.android.objecttypes.TNSOrderHistory;

public class PostboxListActivity extends PostboxBaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.postbox_list);
	}

	@Override
	protected void orderHistoryEventHandler(TNSOrderHistory historyObj) {
		super.orderHistoryEventHandler(historyObj);
		showProgressDialog(false);
		// An empty history leaves the screen as the base handler set it up.
		if (historyObj.getOrders().size() > 0) {
			setListFragment();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 2000 && resultCode == RESULT_OK) {
			// -1 means no position was returned, and then the refresh flag decides instead.
			int removePosition = data.getIntExtra("ARG_POSTBOX_LIST_POSITION", -1);
			if (removePosition >= 0) {
				if (listFragment != null) {
					listFragment.removeListEntry(removePosition);
				}
			}
			else {
				boolean requireListRefresh = data.getBooleanExtra("ARG_POSTBOX_LIST_REFRESH", false);
				if (requireListRefresh && listFragment != null) {
					listFragment.refreshList();
				}
			}
		}
	}

	@Override
	public void onItemClicked(long postboxId, int position) {
		// The entry and its position both go to the detail screen, which can send the position
		// back for removal.
		TNPostboxListEntry listEntry = listFragment.getListEntry(position);
		Intent startIntent = new Intent(this, PostboxDetailActivity.class);
		startIntent.putExtra("ARG_POSTBOX_LIST_POSITION", position);
		startIntent.putExtra("ARG_POSTBOX_LIST_ENTRY", listEntry);
		startActivityForResult(startIntent, 2000);
	}

}
