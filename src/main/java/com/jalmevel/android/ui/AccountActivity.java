/*
 * Shows the account screen as two swipeable tabs, "You" and "Help", and routes sign-in, logout and
 * wallet callbacks to them. setupViews builds an AccountFragmentsAdapter that picks the first
 * tab's fragment from UserPrefs.getIsLoggedIn(). Each sign-in or logout ends in
 * updateSignedInState, which rebuilds the pages and refreshes the menu's sign-in item. Sign-in
 * opens either a dialog fragment or SignInActivity, and the activity's result returns under
 * request code 2010. Wallet results go to the PaymentFragment found by tag, if one is attached.
 */
package com.jalmevel.android.ui;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.google.android.gms.wallet.FullWallet;
import com.google.android.gms.wallet.MaskedWallet;
import com.jalmevel.android.R;
import com.jalmevel.android.engine.TNEngine;
import com.jalmevel.android.ui.fragments.BaseFragment;
import com.jalmevel.android.ui.fragments.FragmentPagerAdapter;
import com.jalmevel.android.ui.fragments.account.AccountDetailsFragment;
import com.jalmevel.android.ui.fragments.account.HelpListFragment;
import com.jalmevel.android.ui.fragments.account.SignInCTAFragment;
import com.jalmevel.android.ui.fragments.dialogs.SimpleErrorDialogFragment;
import com.jalmevel.android.ui.fragments.payment.PaymentFragment;
import com.jalmevel.android.ui.fragments.signin.SignInFragment;
import com.jalmevel.android.utils.RunOn;
import com.jalmevel.android.utils.SystemUtils;
import com.jalmevel.android.utils.TNLog;
import com.viewpagerindicator.TabPageIndicator;

import java.util.Locale;

public class AccountActivity extends NavigationListActivity
		implements
			SignInFragment.SignInListener,
			SignInCTAFragment.SignInCTAListener,
			AccountDetailsFragment.AccountDetailsListener,
			HelpListFragment.HelpListListener {
	/**
	 * Intent extra read in setupViews; when true, the first details fragment that gets built is
	 * told to show credits.
	 */
	public static final String SHOW_CREDITS_EXTRA = "show_credits";

	private ViewPager mViewPager;
	private TabPageIndicator mTabIndicator;
	private AccountFragmentsAdapter mAdapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_account);

		// Runs after setContentView, because setupViews looks up the pager and indicator in that
		// layout.
		setupViews();

		setNavigationList(R.array.action_bar_navigation_list);
	}

	void setupViews() {
		mViewPager = (ViewPager) findViewById(R.id.Activity_Account_ViewPager);
		mTabIndicator = (TabPageIndicator) findViewById(R.id.Activity_Account_TabIndicator);

		// A layout without the pager leaves mAdapter null, and updateSignedInState checks for
		// that.
		if (mViewPager != null) {
			boolean showCredits = false;

			Intent intent = getIntent();
			if (intent != null) {
				Bundle extras = intent.getExtras();
				if (extras != null) {
					// A missing intent, missing extras or a missing key all leave showCredits
					// false.
					showCredits = extras.getBoolean(SHOW_CREDITS_EXTRA, false);
				}
			}

			mAdapter = new AccountFragmentsAdapter(getResources(),
					getSupportFragmentManager(), showCredits);
			mViewPager.setAdapter(mAdapter);

			if (mTabIndicator != null) {
				// The indicator is bound only after the adapter is set, so it can read the page
				// count and titles from it.
				mTabIndicator.setViewPager(mViewPager);
			}
		}
	}

	void onSignIn() {
		// A boolean resource chooses the form. The dialog reports back through the SignInListener
		// methods below, and the activity reports back through onActivityResult.
		boolean showDialog = getResources().getBoolean(
				R.bool.SignIn_ShowAsDialog);
		if (showDialog) {
			SignInFragment fragment = SignInFragment.newInstance();
			fragment.show(getSupportFragmentManager());
		}
		else {
			Intent intent = new Intent(this, SignInActivity.class);
			startActivityForResult(intent, 2010);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any result for 2010, success or cancel, refreshes the signed-in state, because
		// resultCode is never examined.
		if (requestCode == 2010) {
			onSignInDone();
		}
		else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	void updateSignedInState() {
		// The adapter and menu updates are handed to RunOn.mainThread instead of running on the
		// caller's thread.
		RunOn.mainThread(new Runnable() {
			@Override
			public void run() {
				if (mAdapter != null) {
					// Since getItemPosition returns POSITION_NONE, this makes the pager rebuild
					// every page, so tab 0 switches between details and the sign-in prompt.
					mAdapter.notifyDataSetChanged();
				}

				// update menu
				supportInvalidateOptionsMenu();
			}
		});
	}

	// *******************************************************************************
	// * SignInFragment.SignInListener
	// *******************************************************************************
	@Override
	public void onSignInDone() {
		updateSignedInState();
	}

	@Override
	public void onSignInCancelled() {

	}

	// *******************************************************************************
	// * SignInCTAFragment.SignInCTAListener
	// *******************************************************************************
	@Override
	public void onSignInButton() {
		onSignIn();
	}

	// *******************************************************************************
	// * AccountDetailsFragment.AccountDetailsListener
	// *******************************************************************************
	@Override
	public void onAccountLogout() {
		updateSignedInState();
	}

	// *******************************************************************************
	// * ActionBar
	// *******************************************************************************
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);

		MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.sign_in, menu);

		return true;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);

		MenuItem signIn = menu.findItem(R.id.menu_sign_in);
		if (signIn != null) {
			// The item is hidden once the user is signed in; supportInvalidateOptionsMenu in
			// updateSignedInState makes this run again.
			signIn.setVisible(!UserPrefs.getIsLoggedIn());
		}

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = false;

		if (item.getItemId() == R.id.menu_sign_in) {
			handled = true;

			onSignIn();
		}
		else {
			handled = super.onOptionsItemSelected(item);
		}

		return handled;
	}

	@Override
	public boolean onAboutUsVideoClicked() {
		boolean handle = false;
		// Returns true only when the YouTube app is installed and the network is available.
		// Otherwise it shows an error dialog and returns false.
		boolean isYouTubeAppinstalled = SystemUtils.isAppInstalled(this,
				"com.google.android.youtube");
		if (!isYouTubeAppinstalled) {
			SimpleErrorDialogFragment infoDialog = SimpleErrorDialogFragment
					.newInstance(getString(R.string.Generic_Jalmevel),
							getString(R.string.YouTube_Error_Player_NotInstalled),
							getString(R.string.Generic_Ok));
			infoDialog.show(getSupportFragmentManager());
		}
		else if (!TNEngine.isNetworkAvailable(this)) {
			SimpleErrorDialogFragment infoDialog = SimpleErrorDialogFragment
					.newInstance(getString(R.string.Generic_Jalmevel),
							getString(R.string.Error_NoConnection),
							getString(R.string.Generic_Ok));
			infoDialog.show(getSupportFragmentManager());
		}
		else {
			handle = true;
		}
		return handle;
	}

	@Override
	protected void onStart() {
		super.onStart();

		// The push here is paired with the pop in onStop for the same "account" key.
		getAnalyticsTrackerHelper().push("account");
	}

	@Override
	protected void onStop() {
		super.onStop();

		getAnalyticsTrackerHelper().pop("account");
	}

	// *******************************************************************************
	// * Wallet
	// *******************************************************************************
	public PaymentFragment getPaymentFragment() {
		// Returns null when no fragment carries that tag, and each wallet callback below then does
		// nothing beyond logging.
		return (PaymentFragment) getSupportFragmentManager()
				.findFragmentByTag(AccountDetailsFragment.FRAGMENT_TAG_PAYMENT);
	}

	@Override
	public void onGoogleMaskedWalletResult(MaskedWallet maskedWallet) {
		TNLog.wtf("WALLET IMPLEMENTATION: " + SystemUtils.getClazz(this).getSimpleName()
				+ ".onGoogleMaskedWalletResult()");

		PaymentFragment paymentFragment = getPaymentFragment();
		if (paymentFragment != null) {
			paymentFragment.showConfirmBuyWithGoogleFragment(maskedWallet);
		}
	}

	@Override
	public void onGoogleMaskedWalletUpdated(MaskedWallet maskedWallet) {
		TNLog.wtf("WALLET IMPLEMENTATION: " + SystemUtils.getClazz(this).getSimpleName()
				+ ".onGoogleMaskedWalletUpdated()");

		PaymentFragment paymentFragment = getPaymentFragment();
		if (paymentFragment != null) {
			paymentFragment.updateMaskedWallet(maskedWallet);
		}
	}

	@Override
	public void onGoogleFullWalletLoaded(FullWallet fullWallet) {
		TNLog.wtf("WALLET IMPLEMENTATION: " + SystemUtils.getClazz(this).getSimpleName()
				+ ".onGoogleFullWalletLoaded()");

		PaymentFragment paymentFragment = getPaymentFragment();
		if (paymentFragment != null) {
			paymentFragment.fetchTransactionStatus(fullWallet);
		}
	}

	@Override
	protected void onGoogleWalletError(int errorCode) {
		// The base class handles the error first, then the payment fragment is told, if one is
		// present.
		super.onGoogleWalletError(errorCode);

		PaymentFragment paymentFragment = getPaymentFragment();
		if (paymentFragment != null) {
			paymentFragment.onGoogleWalletError(errorCode);
		}
	}

	// *******************************************************************************
	// * AccountFragmentsAdapter
	// *******************************************************************************
	static class AccountFragmentsAdapter extends FragmentPagerAdapter {
		/**
		 * Tab 0 gets two ids, so the fragment manager treats the signed-in and signed-out
		 * fragments as different fragments.
		 */
		private static final int ID_DETAILS = 1000;
		private static final int ID_DETAILS_SIGN_IN = ID_DETAILS + 1;
		private static final int ID_HELP = ID_DETAILS + 2;

		private Resources mResources;
		private boolean mShowCredits;

		public AccountFragmentsAdapter(Resources res, FragmentManager fm,
				boolean showCredits) {
			super(fm);

			mResources = res;
			mShowCredits = showCredits;
		}

		@Override
		public Fragment getItem(int position) {
			BaseFragment fragment = null;

			switch (position) {
				case 0 :
					fragment = UserPrefs.getIsLoggedIn()
							? AccountDetailsFragment.newInstance(mShowCredits)
							: SignInCTAFragment.newInstance();
					// The flag is spent on the first build of tab 0, even when that build is the
					// sign-in prompt, so later rebuilds never show credits.
					mShowCredits = false;
					break;
				case 1 :
					fragment = HelpListFragment.newInstance();
					break;
			}

			return fragment;
		}

		@Override
		public int getItemPosition(Object object) {
			// Reporting every page as gone is what lets notifyDataSetChanged replace tab 0 when
			// the sign-in state changes.
			return FragmentPagerAdapter.POSITION_NONE;
		}

		@Override
		public long getItemId(int position) {
			long id = -1;

			switch (position) {
				case 0 :
					// Example: signed in gives 1000 and signed out gives 1001; position 1 gives
					// 1002, and any other position gives -1.
					id = UserPrefs.getIsLoggedIn() ? ID_DETAILS : ID_DETAILS_SIGN_IN;
					break;
				case 1 :
					id = ID_HELP;
					break;
			}

			return id;
		}

		@Override
		protected String makeFragmentName(int viewId, long id) {
			String tag = null;

			// The tag follows the current sign-in state, not the id passed in. For example, id
			// 1000 while signed out yields "ID_DETAILS_SIGN_IN"; unknown ids yield null.
			if (id == ID_DETAILS || id == ID_DETAILS_SIGN_IN) {
				tag = UserPrefs.getIsLoggedIn() ? "ID_DETAILS" : "ID_DETAILS_SIGN_IN";
			}
			else if (id == ID_HELP) {
				tag = "ID_HELP";
			}

			return tag;
		}

		@Override
		public int getCount() {
			return 2;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			String title = null;

			switch (position) {
				case 0 :
					// Titles are upper-cased using the device's default locale.
					title = mResources.getString(R.string.Account_Tab_You)
							.toUpperCase(Locale.getDefault());
					break;
				case 1 :
					title = mResources.getString(R.string.Account_Tab_Help)
							.toUpperCase(Locale.getDefault());
					break;
				case 2 :
					title = mResources.getString(R.string.Generic_Contacts)
							.toUpperCase(Locale.getDefault());
					break;
			}

			return title;
		}
	}
}
