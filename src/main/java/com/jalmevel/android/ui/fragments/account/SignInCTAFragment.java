/*
 * Builds the signed-out account view in code, with no layout file. It is a centered vertical
 * layout holding a message and a sign-in button. A click on the button goes to mListener,
 * inherited from BaseListenerFragment, whose constructor is given SignInCTAListener as the
 * listener type.
 */
package com.jalmevel.android.ui.fragments.account;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmevel.android.R;
import com.jalmevel.android.engine.statsconstants.AnalyticsTrackerInfo;
import com.jalmevel.android.ui.fragments.BaseListenerFragment;

import org.holoeverywhere.LayoutInflater;

/**
 * The account page while signed out: asks the user to sign in and hands the sign-in button to the
 * listener (AccountActivity opens the sign-in screen).
 */
@AnalyticsTrackerInfo(noTracking = true)
public class SignInCTAFragment extends BaseListenerFragment<SignInCTAFragment.SignInCTAListener> {

	public interface SignInCTAListener {
		void onSignInButton();
	}

	public static SignInCTAFragment newInstance() {
		return new SignInCTAFragment();
	}

	public SignInCTAFragment() {
		super(SignInCTAListener.class);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Views are made with the inflater's context, so they take its theme.
		LinearLayout layout = new LinearLayout(inflater.getContext());
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setGravity(Gravity.CENTER);
		// Converts 24 dp into pixels, e.g. 48 px at density 2.0; the cast to int truncates any
		// fraction.
		int padding = (int) (24 * getResources().getDisplayMetrics().density);
		layout.setPadding(padding, padding, padding, padding);

		TextView message = new TextView(inflater.getContext());
		message.setText(R.string.Account_Text_SignInCTA);
		message.setGravity(Gravity.CENTER);
		layout.addView(message);

		Button signIn = new Button(inflater.getContext());
		signIn.setText(R.string.Signin_Button_Signin);
		signIn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With no listener attached, the click does nothing.
				if (mListener != null) {
					mListener.onSignInButton();
				}
			}
		});
		layout.addView(signIn);
		return layout;
	}
}
