/*
 * Hosts a payment dialog fragment over a blank layout and turns its callbacks into the activity's
 * result. Done returns RESULT_OK; cancelled and failed both return RESULT_CANCELED. In each case
 * the starting intent is sent back and the activity finishes. Creation asks for one extra credit.
 */
package com.jalmevel.android.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.jalmevel.android.R;
import com.jalmevel.android.ui.fragments.payment.PaymentFactory;
import com.jalmevel.android.ui.fragments.payment.PaymentFragment;

public class PaymentActivity extends TNActivity implements
		PaymentFragment.PaymentListener {

	private static final String TAG_FRAGMENT_PAYMENT = String
			.valueOf(PaymentActivity.class) + ".TAG_FRAGMENT_PAYMENT";

	private PaymentFragment mPaymentFragment;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_blank);
		showFragment();
	}

	private void showFragment() {
		int extraCredits = 1;
		String currency = null;
		addFragment(extraCredits, currency);
	}

	private void addFragment(final int extraCredits, final String currency) {
		FragmentManager fm = getSupportFragmentManager();
		// Looks up the fragment by tag first, so a dialog restored after recreation is reused
		// instead of a second one being shown.
		if (mPaymentFragment == null) {
			mPaymentFragment = (PaymentFragment) fm.findFragmentByTag(
					TAG_FRAGMENT_PAYMENT);
		}
		if (mPaymentFragment == null) {
			mPaymentFragment = PaymentFactory.makePaymentFragment(this,
					extraCredits, null);
			mPaymentFragment.show(getSupportFragmentManager(),
					TAG_FRAGMENT_PAYMENT);
		}

	}

	@Override
	public void onPaymentDone() {
		// The launching intent is returned as result data, so the caller gets back its own extras.
		setResult(RESULT_OK, getIntent());
		finish();
	}

	@Override
	public void onPaymentCancelled() {
		setResult(RESULT_CANCELED, getIntent());
		finish();
	}

	@Override
	public void onPaymentFailed() {
		setResult(RESULT_CANCELED, getIntent());
		finish();
	}

	@Override
	public void onPaymentPaypal(int nNumcredits) {
	}

}
