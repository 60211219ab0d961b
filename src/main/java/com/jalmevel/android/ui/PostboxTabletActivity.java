/*
 * Two-pane postbox: the order list and a detail container share one screen, and tapping a list
 * item swaps a postcard or greeting-card detail fragment into the container instead of starting a
 * new activity. An empty order history removes both fragments and puts an empty-state fragment in
 * the detail container. Callbacks from the detail fragment (hide, delete, done, order success)
 * reload the list. Google Wallet results that reach the activity are passed to whichever detail
 * fragment is shown.
 */
package com.jalmevel.android.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import com.bugsnag.MetaData;
import com.bugsnag.android.Bugsnag;
import com.google.android.gms.wallet.FullWallet;
import com.google.android.gms.wallet.MaskedWallet;
import com.jalmevel.android.R;
import com.jalmevel.android.engine.TNNotificationService;
import com.jalmevel.android.objecttypes.TNPostboxListEntry;
import com.jalmevel.android.objecttypes.TNSOrderHistory;
import com.jalmevel.android.ui.fragments.postbox.PostboxCardDetailsBaseFragment;
import com.jalmevel.android.ui.fragments.postbox.PostboxEmptyFragment;
import com.jalmevel.android.ui.fragments.postbox.PostboxGreetingCardDetailsFragment;
import com.jalmevel.android.ui.fragments.postbox.PostboxPostcardDetailsFragment;
import com.jalmevel.android.utils.SystemUtils;
import com.jalmevel.android.utils.TNLog;

import org.holoeverywhere.widget.Toast;

public class PostboxTabletActivity extends PostboxBaseActivity implements PostboxCardDetailsBaseFragment.PostboxDetailListener {
	private static final String DETAIL_FRAGMENT_TAG = "DetailFragment";

	/**
	 * The detail fragment now on screen, or null; every forwarding method checks it before use.
	 */
	PostboxCardDetailsBaseFragment detailFragment;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Window features have to be requested before content is set, so these calls come before
		// super.onCreate and setContentView.
		requestWindowFeature(Window.FEATURE_PROGRESS);
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.postbox_tablet);
		setSupportProgressBarIndeterminateVisibility(false);
	}

	@Override
	protected void setEmptyFragment() {
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction trans = fm.beginTransaction();
		// Detail and list are removed in the same transaction that adds the empty fragment. Their
		// fields are cleared so that later callbacks see null and skip them.
		if (detailFragment != null) {
			trans.remove(detailFragment);
			detailFragment = null;
		}

		if (listFragment != null) {
			trans.remove(listFragment);
			listFragment = null;
		}

		showListContainer(false);
		emptyFragment = PostboxEmptyFragment.newInstance(new Bundle(), emptyListener);
		trans.replace(R.id.postbox_tablet_detail_container, emptyFragment, EMPTY_FRAGMENT_TAG);
		trans.commit();
		invalidateOptionsMenu();
	}

	@Override
	protected void orderHistoryEventHandler(TNSOrderHistory historyObj) {
		showProgressDialog(false);

		if (historyObj.getOrders().size() > 0) {
			setListFragment();
		}
		else if (emptyFragment == null) {
			setEmptyFragment();
		}
	}

	private void showDetailsFragment(int position) {
		if (!TNActivity.isActivityDead(this)) {
			// The list field can be null, for example after the empty state cleared it, so it is
			// looked up again before the entry is read.
			if (listFragment == null) {
				listFragment = getPostboxListFragment();
			}

			TNPostboxListEntry listEntry = listFragment.getListEntry(position);
			String productType = listEntry.getProductType();
			if (!TextUtils.isEmpty(productType)) {
				PostboxCardDetailsBaseFragment previousDetailFragment = detailFragment;
				// "PC" in any letter case selects the postcard detail, and any other non-empty
				// type gets the greeting-card detail.
				if (productType.equalsIgnoreCase("PC")) {
					detailFragment = PostboxPostcardDetailsFragment.newInstance(position, listEntry);
				}
				else {
					detailFragment = PostboxGreetingCardDetailsFragment.newInstance(position, listEntry);
				}

				try {
					getSupportFragmentManager()
						.beginTransaction()
						.replace(R.id.postbox_tablet_detail_container, detailFragment, DETAIL_FRAGMENT_TAG)
						.commit();
				}
				catch (IllegalStateException e) {
					// commit throws IllegalStateException when it runs after the activity's state
					// was saved. The field is set back so it matches the fragment actually shown,
					// and the position, type and entry are reported to Bugsnag.
					detailFragment = previousDetailFragment;
					e.printStackTrace();

					MetaData md = new MetaData();
					md.addToTab("Misc", "Position", position + "");
					md.addToTab("Misc", "ProductType", productType + "");
					md.addToTab("Misc", "Entry", listEntry.toString());
					Bugsnag.notify(e, md);
				}
			}
			else {
				// Without a product type no detail fragment can be chosen, so only a generic error
				// toast appears.
				Toast.makeText(this, R.string.Error_Generic, Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public void onItemClicked(long postboxId, int position) {
		showDetailsFragment(position);
	}

	@Override
	public void onRefreshFinished(boolean isPostboxEmpty) {
		super.onRefreshFinished(isPostboxEmpty);
		addFragments();
		if (listFragment != null) {
			// Posted rather than run directly, so the selection of item 0 is restored on a later
			// pass of the list's handler, after this callback returns.
			listFragment.postOnHandler(new Runnable() {
				@Override
				public void run() {
					listFragment.tryRestoreItemSelection(0);
				}
			});
		}
	}

	@Override
	public void onPostcardHide(int position) {
		if (listFragment != null) {
			listFragment.refreshList();
		}
	}

	@Override
	public void onPostcardDelete(int position) {
		if (listFragment != null) {
			listFragment.refreshList();
		}
	}

	@Override
	public void onButtonDone(View v) {
		if (listFragment != null) {
			listFragment.refreshList();
		}
	}

	@Override
	public void onOrderProcessingSuccess() {
		TNNotificationService.sendAnyCardsAndNotifyResult(this.getApplicationContext(), 5);
		if (listFragment != null) {
			listFragment.refreshList();
			listFragment.postOnHandler(new Runnable() {
				@Override
				public void run() {
					listFragment.tryRestoreItemSelection(0);
				}
			});
		}
	}

	@Override
	public void onGoogleMaskedWalletResult(MaskedWallet maskedWallet) {
		// Each Wallet callback logs its entry with the runtime class name and then hands the
		// result to the detail fragment, if one is shown.
		TNLog.wtf("WALLET IMPLEMENTATION: " + SystemUtils.getClazz(this).getSimpleName() + ".onGoogleMaskedWalletResult()");
        if (detailFragment != null) {
        	detailFragment.onGoogleMaskedWalletResult(maskedWallet);
        }
    }

	@Override
	public void onGoogleMaskedWalletUpdated(MaskedWallet maskedWallet) {
		TNLog.wtf("WALLET IMPLEMENTATION: " + SystemUtils.getClazz(this).getSimpleName() + ".onGoogleMaskedWalletUpdated()");
		 if (detailFragment != null) {
			 detailFragment.onGoogleMaskedWalletUpdated(maskedWallet);
		 }
	}

	@Override
	public void onGoogleFullWalletLoaded(FullWallet fullWallet) {
		TNLog.wtf("WALLET IMPLEMENTATION: " + SystemUtils.getClazz(this).getSimpleName() + ".onGoogleFullWalletLoaded()");
		 if (detailFragment != null) {
			 detailFragment.onGoogleFullWalletLoaded(fullWallet);
		 }
	}

	@Override
	protected void onGoogleWalletError(int errorCode) {
		// The base class handles the error first, and then the detail fragment receives the same
		// code.
		super.onGoogleWalletError(errorCode);
		if (detailFragment != null) {
			detailFragment.handleGoogleWalletError(errorCode);
		}
	}

}
