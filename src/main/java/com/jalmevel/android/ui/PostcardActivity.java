/*
 * Postcard-creation wizard that moves through four fragments in one holder view: front image,
 * addresses, message and preview. Each step's next callback saves that step's data into the shared
 * mCard or into the front image parameters. It then replaces the holder with the next fragment,
 * with slide animations and on the back stack, so Back returns to the previous step. The front
 * fragment is added only on a fresh start. Sending from the preview, or an OK result for request
 * 2010 while the preview exists, goes through ensureUserLoggedIn.
 */
package com.jalmevel.android.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.MenuItem;
import com.jalmevel.android.R;
import com.jalmevel.android.objecttypes.TNAddress;
import com.jalmevel.android.ui.fragments.cards.CardAddressesFragment;
import com.jalmevel.android.ui.fragments.cards.CardAddressesFragmentUnified;
import com.jalmevel.android.ui.fragments.cards.CardFrontCtrFragment;
import com.jalmevel.android.ui.fragments.cards.pc.CardMessageFragment;
import com.jalmevel.android.ui.fragments.cards.pc.PostcardPreviewFragment;

import java.util.ArrayList;

public class PostcardActivity extends PostcardBaseActivity implements SelectImageDialog.Callback, CardFrontCtrFragment.CardFrontCtrListener, CardAddressesFragment.CardAddressesListener, CardAddressesFragmentUnified.CardAddressesUnifiedListener, CardMessageFragment.CardMessageListener, PostcardPreviewFragment.PostcardPreviewListener {
	// region tags
	private static final String FRAGMENT_TAG_FRONT = PostcardActivity.class.getSimpleName() + ".FRAGMENT_TAG_FRONT";
	/**
	 * Both address fragment variants are added under this one tag, so each getter casts to the
	 * variant used on the running API level.
	 */
	private static final String FRAGMENT_TAG_ADDRESSES = PostcardActivity.class.getSimpleName() + ".FRAGMENT_TAG_ADDRESSES";
	private static final String FRAGMENT_TAG_MESSAGE = PostcardActivity.class.getSimpleName() + ".FRAGMENT_TAG_MESSAGE";
	private static final String FRAGMENT_TAG_PREVIEW = PostcardActivity.class.getSimpleName() + ".FRAGMENT_TAG_PREVIEW";
	// endregion

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_postcard);
		setupActionBar();

		// After recreation the image-dialog flag comes from the saved state; otherwise it comes
		// from the launching intent's extras.
		Bundle b = savedInstanceState != null ? savedInstanceState : getIntent().getExtras();
		boolean showImageDialog = b.getBoolean(STATE_SELECT_DIALOG_SHOWN);
		// The front step is added only on first creation; after recreation the fragment manager
		// brings back whichever step was showing, and adding it again would replace that step.
		if (savedInstanceState == null) {
			showFrontFragment();
		}

		if (showImageDialog)
			showImageSelectDialog();
	}

	private void setupActionBar() {
		ActionBar actionBar = getSupportActionBar();
		if (actionBar == null)
			return;

		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setDisplayShowTitleEnabled(true);
		actionBar.setDisplayShowCustomEnabled(true);
		actionBar.setTitle(R.string.Generic_Postcards);
	}

	@Override
	protected void onResume() {
		super.onResume();
		setupActionBar();
	}

	// region front fragment
	public void showFrontFragment() {
		FragmentManager fm = getSupportFragmentManager();
		CardFrontCtrFragment lFrontFragment = CardFrontCtrFragment.newInstance(mCard.getImageURI(), true, true);

		fm.beginTransaction().replace(R.id.Activity_Postcard_FragmentHolder, lFrontFragment, FRAGMENT_TAG_FRONT).commit();
	}

	@Override
	public CardFrontCtrFragment getFrontFragment() {
		return (CardFrontCtrFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_FRONT);
	}

	@Override
	public void onCardFrontCtrNextButton() {
		// The front image parameters are read before the front fragment is replaced.
		// mCardProcessed is cleared and processing is restarted with the new parameters.
		mFrontImageParams = getFrontFragment().getFrontImageParams(false);
		mCardProcessed = false;
		startCardProcessing();
		showAddressesFragment();
	}

	@Override
	public void onCardFrontCtrChangeImage() {
		showImageSelectDialog();
	}
	//endregion

	// region address fragment
	public void showAddressesFragment() {
		FragmentManager fm = getSupportFragmentManager();

		// API 14 (ICE_CREAM_SANDWICH) and newer use CardAddressesFragment, while older devices use
		// the unified variant with its own layout. Both receive a new list holding the card's
		// addresses, so edits reach mCard only when onCardAddressesPause copies them back.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			CardAddressesFragment lAddressesFragment = CardAddressesFragment.newInstance(R.layout.postcard_addresses, new ArrayList<TNAddress>(mCard
					.getAddresses()), true);

			// The new step slides in from the right; on Back the previous step slides in from the
			// left, and addToBackStack makes Back return to it.
			fm.beginTransaction().setCustomAnimations(R.anim.in_from_right, R.anim.out_to_left, R.anim.in_from_left, R.anim.out_to_right)

			.replace(R.id.Activity_Postcard_FragmentHolder, lAddressesFragment, FRAGMENT_TAG_ADDRESSES).addToBackStack(null).commit();
		}
		else {
			CardAddressesFragmentUnified lAddressesFragment = CardAddressesFragmentUnified
					.newInstance(R.layout.postcard_addresses_unified, new ArrayList<TNAddress>(
							mCard.getAddresses()), true);

			fm.beginTransaction().setCustomAnimations(R.anim.in_from_right, R.anim.out_to_left, R.anim.in_from_left, R.anim.out_to_right)

			.replace(R.id.Activity_Postcard_FragmentHolder, lAddressesFragment, FRAGMENT_TAG_ADDRESSES).addToBackStack(null).commit();
		}
	}

	public CardAddressesFragment getAddressesFragment() {
		return (CardAddressesFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_ADDRESSES);
	}

	public CardAddressesFragmentUnified getAddressesFragmentUnified() {
		return (CardAddressesFragmentUnified) getSupportFragmentManager().findFragmentByTag(
				FRAGMENT_TAG_ADDRESSES);
	}

	@Override
	public void onCardAddressNext() {
		showCardMessageFragment();
	}

	@Override
	public void onCardAddressesBackStackChanged() {

	}

	@Override
	public void onCardAddressesPause() {
		// newAddresses stays null when no address fragment is found, and then the card's list is
		// left untouched.
		ArrayList<TNAddress> newAddresses = null;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			CardAddressesFragment fragment = getAddressesFragment();
			if (fragment != null) {
				newAddresses = fragment.getAddresses();
			}
		} else {
			CardAddressesFragmentUnified fragment = getAddressesFragmentUnified();
			if (fragment != null) {
				newAddresses = fragment.getAddresses();
			}
		}
		if (newAddresses != null) {
			// The card's own list is cleared and refilled in place rather than replaced, so
			// anything holding that same list object sees the new addresses.
			mCard.getAddresses().clear();
			mCard.getAddresses().addAll(0, newAddresses);
		}
	}

	@Override
	public void onAddressChanged(TNAddress oldAddress, TNAddress newAddress) {

	}

	@Override
	public void onAddressListChanged(ArrayList<TNAddress> mContacts) {

	}

	// endregion

	// region text fragment
	public void showCardMessageFragment() {
		final FragmentManager fm = getSupportFragmentManager();
		final CardMessageFragment cardMessageFragment = CardMessageFragment.newInstance(mCard.getMessage(), true);
		cardMessageFragment.setHasTitle(true);
		fm.beginTransaction().setCustomAnimations(R.anim.in_from_right, R.anim.out_to_left, R.anim.in_from_left, R.anim.out_to_right)
				.replace(R.id.Activity_Postcard_FragmentHolder, cardMessageFragment, FRAGMENT_TAG_MESSAGE).addToBackStack(null).commit();
	}

	public CardMessageFragment getCardMessageFragment() {
		return (CardMessageFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_MESSAGE);
	}
	//endregion

	// region text fragment callback
	@Override
	public void onCardMessageChanged(String message) {
		mCard.setMessage(message);
	}
	@Override
	public void onCardMessageNext() {
		hideSoftInput();
		// Whether the card carries a location comes from the user's map preference at the moment
		// the message step ends.
		setCardHasLocation(UserPrefs.getUseMapOnCard(this));
		showPreviewFragment();
	}
	//endregion

	// region preview fragment
	public void showPreviewFragment() {
		final FragmentManager fm = getSupportFragmentManager();
		final PostcardPreviewFragment postcardPreviewFragment = PostcardPreviewFragment
				.newInstance(mCard);

		fm.beginTransaction().setCustomAnimations(R.anim.in_from_right, R.anim.out_to_left, R.anim.in_from_left, R.anim.out_to_right)
				.replace(R.id.Activity_Postcard_FragmentHolder, postcardPreviewFragment, FRAGMENT_TAG_PREVIEW)
				.addToBackStack(null).commit();

	}

	public PostcardPreviewFragment getPreviewFragment() {
		return (PostcardPreviewFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_PREVIEW);
	}

	@Override
	public Bitmap getCardFront() {
		return null;
	}


	//endregion

	// region preview fragment callback
	@Override
	public void onPostcardPreviewSend() {
		ensureUserLoggedIn();
	}
	//endregion

	@Override
	public void onPreviewCreated(View v) {

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean z;
		switch (item.getItemId()) {
		case android.R.id.home:
			// Respond to the action bar's Up/Home button
			showConfirmDiscardDraftDialog();
			z = true;
			break;
		default:
			z = super.onOptionsItemSelected(item);
			break;
		}
		return z;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 2010:
			// Sending resumes through ensureUserLoggedIn only on an OK result while the preview
			// step is still present.
			if (resultCode == RESULT_OK) {
				if (getPreviewFragment() != null)
					ensureUserLoggedIn();
			}
			break;
		default:
			break;
		}

	}

	@Override
	void setMapToggled(boolean isToggled) {
		// The map toggle is applied only while the preview fragment exists; at other steps it has
		// no effect.
		final PostcardPreviewFragment previewFrag = getPreviewFragment();
		if (previewFrag != null) {
			previewFrag.setMapToggled(isToggled);
		}
	}

}
