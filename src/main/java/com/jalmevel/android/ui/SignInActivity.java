/*
 * Hosts the sign-in fragment as the whole screen and reports its outcome to the caller as the
 * activity result: RESULT_OK when sign-in completes and RESULT_CANCELED when it is cancelled. The
 * activity finishes in both cases.
 */
package com.jalmevel.android.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.actionbarsherlock.app.ActionBar;
import com.jalmevel.android.R;
import com.jalmevel.android.ui.fragments.signin.SignInFragment;

public class SignInActivity extends TNActivity implements SignInFragment.SignInListener {

	private static final String FRAGMENT_TAG_SIGN_IN = "com.jalmevel.android.FRAGMENT_TAG_SIGN_IN";
	/**
	 * Holds whichever instance is shown, restored or new, that sits under FRAGMENT_TAG_SIGN_IN.
	 */
	private SignInFragment mSignInDialogFragment;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.signin);
		
		ActionBar actionBar = getSupportActionBar();
		actionBar.setTitle(R.string.Generic_Signin);
		actionBar.setDisplayHomeAsUpEnabled(false);
		
		showSignInDialogFragment();
	}

	protected void showSignInDialogFragment()
	{
		FragmentManager fm = getSupportFragmentManager();
		mSignInDialogFragment = (SignInFragment) fm.findFragmentByTag(FRAGMENT_TAG_SIGN_IN);
		if (mSignInDialogFragment != null) {
			return;
		}
		mSignInDialogFragment = SignInFragment.newInstance();

		// The fragment fills the whole content area. After recreation, the restored fragment
		// is kept; otherwise a new fragment replaces whatever is there.
		fm.beginTransaction()
        		.replace(android.R.id.content, mSignInDialogFragment, FRAGMENT_TAG_SIGN_IN)
        		.commit();	
	}


	@Override
	public void onSignInDone() {
		// The result is set before finish so the caller receives it.
		setResult(RESULT_OK);
		finish();
	}

	@Override
	public void onSignInCancelled() {
		setResult(RESULT_CANCELED);
		finish();
	}

}
