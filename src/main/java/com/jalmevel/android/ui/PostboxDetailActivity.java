/*
 * Shows the details of one postbox entry. It chooses the postcard fragment when the product type
 * is "PC" in any case or missing, and the greeting card fragment otherwise, passing it the list
 * position and the entry. Delete and hide return RESULT_OK with the position; done and successful
 * order processing return RESULT_OK with a refresh flag. Each of these finishes the activity.
 * Google Wallet callbacks are logged and passed on to the fragment.
 */
package com.jalmevel.android.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.actionbarsherlock.app.ActionBar;
import com.google.android.gms.wallet.FullWallet;
import com.google.android.gms.wallet.MaskedWallet;
import com.jalmevel.android.R;
import com.jalmevel.android.engine.TNNotificationService;
import com.jalmevel.android.objecttypes.TNPostboxListEntry;
import com.jalmevel.android.ui.fragments.postbox.PostboxCardDetailsBaseFragment;
import com.jalmevel.android.ui.fragments.postbox.PostboxGreetingCardDetailsFragment;
import com.jalmevel.android.ui.fragments.postbox.PostboxPostcardDetailsFragment;
import com.jalmevel.android.utils.SystemUtils;
import com.jalmevel.android.utils.TNLog;

public class PostboxDetailActivity extends TNActivity implements
		PostboxCardDetailsBaseFragment.PostboxDetailListener {

	private PostboxCardDetailsBaseFragment fragment;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		// indeterminate progress window feature
		requestWindowFeature(5);

		// The window feature is requested before content is set, because requesting it after
		// setContentView throws.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.postbox_detail);

		ActionBar abar = getSupportActionBar();
		if (abar != null) {
			abar.setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP
					| ActionBar.DISPLAY_SHOW_HOME
					| ActionBar.DISPLAY_USE_LOGO
					| ActionBar.DISPLAY_SHOW_TITLE);
		}

		// A launch without extras throws NullPointerException on the next line; a missing position
		// defaults to 0.
		final Bundle args = getIntent().getExtras();
		int position = args.getInt("ARG_POSTBOX_LIST_POSITION", 0);
		final TNPostboxListEntry postboxListEntry = (TNPostboxListEntry) args
				.getSerializable("ARG_POSTBOX_LIST_ENTRY");

		// A null entry gives an empty type, so the postcard fragment is created with a null entry.
		final String productType = (postboxListEntry != null) ? postboxListEntry
				.getProductType() : "";

		// default to postcard when the product type is unknown
		String cardType = TextUtils.isEmpty(productType) ? "PC"
				: productType;

		// equalsIgnoreCase lets "pc" match too; any other non-empty type gets the greeting card
		// fragment.
		if (cardType.equalsIgnoreCase("PC")) {
			fragment = PostboxPostcardDetailsFragment.newInstance(position,
					postboxListEntry);
		}
		else {
			fragment = PostboxGreetingCardDetailsFragment.newInstance(position,
					postboxListEntry);
		}

		// onCreate runs again on recreation, and this replace swaps the restored fragment for a
		// new one.
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.postbox_detail_fragment, fragment).commit();
	}

	@Override
	public void onPostcardDelete(int position) {
		final Intent intent = new Intent();
		// Delete and hide send the same extra, so the caller cannot tell them apart from the
		// result alone.
		intent.putExtra("ARG_POSTBOX_LIST_POSITION", position);
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	public void onPostcardHide(int position) {
		final Intent intent = new Intent();
		intent.putExtra("ARG_POSTBOX_LIST_POSITION", position);
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	public void onButtonDone(View v) {
		final Intent intent = new Intent();
		intent.putExtra("ARG_POSTBOX_LIST_REFRESH", true);
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	public void onOrderProcessingSuccess() {
		// The notification service is started before the result is set; the refresh flag tells the
		// caller to reload its list.
		TNNotificationService.sendAnyCardsAndNotifyResult(getApplicationContext(), 5);
		final Intent intent = new Intent();
		intent.putExtra("ARG_POSTBOX_LIST_REFRESH", true);
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	public void onGoogleMaskedWalletResult(MaskedWallet maskedWallet) {
		TNLog.wtf("WALLET IMPLEMENTATION: " + SystemUtils.getClazz(this).getSimpleName() + ".onGoogleMaskedWalletResult()");
		// The fragment is null only before onCreate assigns it; wallet results arriving then are
		// dropped after logging.
		if (fragment != null)
			fragment.onGoogleMaskedWalletResult(maskedWallet);
	}

	@Override
	public void onGoogleMaskedWalletUpdated(MaskedWallet maskedWallet) {
		TNLog.wtf("WALLET IMPLEMENTATION: " + SystemUtils.getClazz(this).getSimpleName() + ".onGoogleMaskedWalletUpdated()");
		if (fragment != null)
			fragment.onGoogleMaskedWalletUpdated(maskedWallet);
	}

	@Override
	public void onGoogleFullWalletLoaded(FullWallet fullWallet) {
		TNLog.wtf("WALLET IMPLEMENTATION: " + SystemUtils.getClazz(this).getSimpleName() + ".onGoogleFullWalletLoaded()");
		if (fragment != null)
			fragment.onGoogleFullWalletLoaded(fullWallet);
	}

	@Override
	protected void onGoogleWalletError(int errorCode) {
		// The superclass handles the error first, then the fragment gets the same code.
		super.onGoogleWalletError(errorCode);
		if (fragment != null)
			fragment.handleGoogleWalletError(errorCode);
	}
}
