/*
 * Shows the account preferences fragment and, if any of four watched preferences changed, queues
 * an account update on the engine when the activity is destroyed. onStart attaches one shared
 * listener to those preferences, and the listener only sets mHasChanges. onDestroy checks that
 * flag and calls postSettings, which gathers identity fields and preference values into the
 * request.
 */
package com.jalmevel.android.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.jalmevel.android.R;
import com.jalmevel.android.objecttypes.TNAddressBookContact;
import com.jalmevel.android.objecttypes.TNCredits;
import com.jalmevel.android.objecttypes.TNUser;
import com.jalmevel.android.ui.fragments.account.AccountPreferencesFragment;
import com.jalmevel.android.utils.TNLog;

import org.holoeverywhere.preference.Preference;
import org.holoeverywhere.preference.PreferenceScreen;
import org.holoeverywhere.preference.SharedPreferences;

public class SettingsActivity extends TNActivity {

	private final static String FRAGMENT_TAG_SETTINGS = "AccountPreferencesFragment.AccountPreferencesFragment";
	AccountPreferencesFragment mPreferencesFragment;
	boolean mHasChanges = false;
	
	/**
	 * Returns true so every change is still stored. The listener records only that something
	 * changed, not which preference.
	 */
	Preference.OnPreferenceChangeListener mOnPreferenceChangeListener = new Preference.OnPreferenceChangeListener() {

		@Override
		public boolean onPreferenceChange(Preference preference, Object newValue) {
			
			mHasChanges = true;
			
			return true;
		}
	};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_blank);

		ActionBar abar = getSupportActionBar();

		abar.setTitle(R.string.Settings_Title);
		abar.setDisplayOptions(ActionBar.DISPLAY_SHOW_HOME | ActionBar.DISPLAY_USE_LOGO | ActionBar.DISPLAY_SHOW_TITLE | ActionBar.DISPLAY_HOME_AS_UP);
		
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction trans = fm.beginTransaction();

		// An existing fragment found under FRAGMENT_TAG_SETTINGS is kept; only when none is found
		// is a new one created and put into the blank container. The transaction is committed
		// either way.
		mPreferencesFragment = (AccountPreferencesFragment) fm.findFragmentByTag(FRAGMENT_TAG_SETTINGS);
		
		if (mPreferencesFragment == null)
		{
			mPreferencesFragment = AccountPreferencesFragment.newInstance();
			mPreferencesFragment.setHasOptionsMenu(false);
			trans.replace(R.id.Activity_Blank_Container, mPreferencesFragment);
		}

		trans.commit();
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		
		// Runs on every start, so the listeners are re-attached each time. Keys absent from the
		// screen are skipped.
		PreferenceScreen screen = mPreferencesFragment.getPreferenceScreen();
		
		Preference pref = screen.findPreference(getString(R.string.key_newsletters));
		if (pref != null){
			pref.setOnPreferenceChangeListener(mOnPreferenceChangeListener);	
		}
		
		pref = screen.findPreference(getString(R.string.key_maps));
		if (pref != null){		
			pref.setOnPreferenceChangeListener(mOnPreferenceChangeListener);
		}
		
		pref = screen.findPreference(getString(R.string.key_facebook));
		if (pref != null){
			pref.setOnPreferenceChangeListener(mOnPreferenceChangeListener);
		}

		pref = screen.findPreference(getString(R.string.key_facebook_stamp));
		if (pref != null){
			pref.setOnPreferenceChangeListener(mOnPreferenceChangeListener);
		}

	}
	
	@Override
	protected void onDestroy() {
		if (mHasChanges) {
			
			// Nothing is queued when no watched preference changed.
			postSettings();
		}
		
		super.onDestroy();
	}

	public void postSettings() {
		SharedPreferences prefs = mPreferencesFragment.getDefaultSharedPreferences();
		
		UserPrefs.refresh(this);
		
		int newsLetterOptIn;
		if (UserPrefs.getSubscribeToNewsletter(this))
			newsLetterOptIn = TNUser.VALUE_NEWSLETTER_OPTIN_TRUE;
		else
			newsLetterOptIn = TNUser.VALUE_NEWSLETTER_OPTIN_FALSE;

		String firstName, lastName, email, dateOfBirth;
		// Name, email and birth date come from the engine's own address entry when there is one,
		// otherwise from the credit information. With neither, a toast reports the failure and
		// nothing is queued.
		TNAddressBookContact meAddress = engine.getMeAddress();
		if (meAddress != null) {
			firstName = meAddress.getFirstName();
			lastName = meAddress.getLastName();
			email = meAddress.getEmail();
			dateOfBirth = String.valueOf(meAddress.getDateOfBirth());
		} else {
			TNCredits credits = engine.getCreditInformation();
			if (credits != null) {
				firstName = credits.getUserFirstName();
				lastName = credits.getUserLastName();
				email = credits.getUserEmail();
				dateOfBirth = String.valueOf(credits.getBirthday());
			} else {
				Toast.makeText(this, R.string.Error_UnableToSendSettingsToServer, Toast.LENGTH_LONG).show();
				TNLog.d("AccountSettings: remote settings save success = false");
				return;
			} 
		}

		// An empty or null email from either source falls back to the address stored in UserPrefs.
		if (TextUtils.isEmpty(email)) {
			email = UserPrefs.getEmailAddress();
		}

		// The stamp is sent as unknown unless one was already stored. In that case the facebook
		// stamp preference, read with a default of false, decides between true and false, and the
		// result is also saved locally before sending.
		int profileStamp = TNUser.VALUE_PROFILE_STAMP_UNKNOWN;
		if (UserPrefs.getProfileStamp() != TNUser.VALUE_PROFILE_STAMP_UNKNOWN) { //only if we had it already
			boolean value = prefs.getBoolean(getString(R.string.key_facebook_stamp), false); //assume false
			if (value)
				profileStamp = TNUser.VALUE_PROFILE_STAMP_TRUE;
			else
				profileStamp = TNUser.VALUE_PROFILE_STAMP_FALSE;

			UserPrefs.setProfileStamp(this, profileStamp);
		}

		engine.enqueueUpdateAccountRequest(email, null, null, firstName, lastName, dateOfBirth, false, newsLetterOptIn, profileStamp, null);
	}
	
}
