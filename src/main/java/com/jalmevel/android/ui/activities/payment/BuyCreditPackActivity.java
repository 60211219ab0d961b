/*
 * An activity that buys a credit pack. onCreate copies the credit count, total price and billing
 * details from the intent into a PaymentRepository flagged credits-only with product type "PC",
 * starts an init-payment network request, and adds a PaymentFragment or reuses the one restored
 * after recreation. The init response supplies a security token and a Braintree client token, and
 * the Braintree fragment is created only while the activity is resumed. When PaymentFragment
 * reports completion through PaymentCompletedListener, the activity opens the success screen, logs
 * an analytics event and finishes. Back and Up first close the fragment's detail editor, and Back
 * does nothing while the fragment shows progress.
 */
package com.jalmevel.android.ui.activities.payment;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.braintreepayments.api.BraintreeFragment;
import com.braintreepayments.api.exceptions.InvalidArgumentException;
import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.R;
import com.jalmevel.android.analytics.TNAnalytics;
import com.jalmevel.android.network.managers.TNNetworkManager;
import com.jalmevel.android.objecttypes.TNBillingDetails;
import com.jalmevel.android.parsers.TNPaymentsParser;
import com.jalmevel.android.repositories.PaymentRepository;
import com.jalmevel.android.ui.activities.TNBaseActivity;
import com.jalmevel.android.ui.fragments.payment.PurchaseSuccessfulActivity;
import com.jalmevel.android.ui.payment.PaymentFragment;
import com.jalmevel.android.utils.TNLog;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.UUID;

import org.json.JSONObject;

public class BuyCreditPackActivity extends TNBaseActivity implements PaymentFragment.PaymentCompletedListener {

	public static final String EXTRA_NUMBER_OF_CREDITS = "ExtraNumberOfCredits";
	public static final String EXTRA_TOTAL_PRICE = "ExtraTotalPrice";
	public static final String EXTRA_BILLING_DETAILS = "ExtraBillingDetails";
	public static final String TAG_PAYMENT_FRAGMENT = "PaymentFragment";

	private PaymentFragment paymentFragment;
	private PaymentRepository paymentRepository;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_container_layout);

		// Must exist before runInitPaymentRequest, which stores the generated token in the
		// repository at once.
		paymentRepository = new PaymentRepository();

		//Init payment
		runInitPaymentRequest();

		TNBillingDetails billingDetails = (TNBillingDetails) getIntent().getSerializableExtra(EXTRA_BILLING_DETAILS);

		// A missing extra gives 0 credits and a price of 0.00.
		int numberOfCredits = getIntent().getIntExtra(EXTRA_NUMBER_OF_CREDITS, 0);

		double totalPrice = getIntent().getDoubleExtra(EXTRA_TOTAL_PRICE, 0.00);
		// new BigDecimal(double) keeps the double's exact binary value; 4.99, for example, arrives
		// as 4.99000000000000021316…. setScale(2, HALF_UP) turns that back into 4.99.
		BigDecimal total = new BigDecimal(totalPrice).setScale(2, RoundingMode.HALF_UP);

		paymentRepository.setCreditsOnly(true);
		paymentRepository.setTotalPrice(total);
		paymentRepository.setBillingDetails(billingDetails);
		paymentRepository.setCredits(numberOfCredits);
		paymentRepository.setProductType("PC");

		// After recreation the fragment manager restores the fragment under TAG_PAYMENT_FRAGMENT.
		// Looking it up avoids adding a second copy on top of it.
		if (savedInstanceState != null) {
			paymentFragment = (PaymentFragment) getSupportFragmentManager().findFragmentByTag(TAG_PAYMENT_FRAGMENT);
		}
		if (paymentFragment == null) {
			paymentFragment = new PaymentFragment();
			getSupportFragmentManager().beginTransaction()
					.setCustomAnimations(R.animator.fragment_fade_in, R.animator.fragment_fade_out)
					.add(R.id.rlFragmentContainer, paymentFragment, TAG_PAYMENT_FRAGMENT)
					.addToBackStack("TNBaseActivity")
					.commit();
		}
	}

	@Override
	public void onPaymentCompleted(int remainingCredits) {
		showPaymentSuccess();
		TNAnalytics.trackEvent(
				"Topup",
				"Purchase",
				"Credits",
				remainingCredits);
		// The success activity is started first; finishing here means leaving the success screen
		// does not return to this payment screen.
		finish();
	}

	@Override
	public void onBackPressed() {
		// While details are being edited, Back only closes the editor. While progress is shown,
		// Back is swallowed entirely.
		if (paymentFragment != null && paymentFragment.isEditingDetails()) {
			paymentFragment.closeEditingDetails();
		} else if (paymentFragment == null || !paymentFragment.isShowingProgress()) {
			super.onBackPressed();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean consumed = false;
		// Up behaves like Back only while details are being edited; otherwise the base class
		// handles the item.
		if (item.getItemId() == android.R.id.home && paymentFragment != null && paymentFragment.isEditingDetails()) {
			paymentFragment.closeEditingDetails();
			consumed = true;
		} else {
			consumed = super.onOptionsItemSelected(item);
		}
		return consumed;
	}

	public void showPaymentSuccess() {
		Intent i = new Intent(this, PurchaseSuccessfulActivity.class);
		startActivity(i);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (paymentFragment != null) {
			paymentFragment.onActivityResult(requestCode, resultCode, data);
		}
	}


	/**
	 * Set in onResume and cleared in onPause. The asynchronous init response reads it so that the
	 * Braintree fragment is not created while the activity is paused.
	 */
	private boolean isActivityResumed;

	/**
	 * Initialise payment
	 */
	private void runInitPaymentRequest() {

		// set user info
		ContentValues cvUserInfo = new ContentValues();
		cvUserInfo.put("email", ApplicationController.getAccountManager().getUserEmail());
        // Each call, including every retry, generates a new token and overwrites the one held by
        // the repository.
        String token = UUID.randomUUID().toString();
		cvUserInfo.put("token", token);
		paymentRepository.setToken(token);

		// success/error listeners for btree and payment processor
		Response.Listener<JSONObject> successListener = new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				TNLog.d("TNBaseActivity", "Init payment response received");

				// get securityToken from init
				TNPaymentsParser parser = new TNPaymentsParser();
				String securityToken = parser.getPaymentSecurityToken(response);
				TNLog.d("TNBaseActivity", "securityToken received: " + (securityToken != null));
				if ( paymentFragment != null) {
                    paymentRepository.setSecurityToken(securityToken);
				}

				// get BT token
				String btToken = parser.getBTClientToken(response);
				TNLog.e("TNBaseActivity", "BT Token received: " + (btToken != null));

				// initiate braintree fragment
				try {
					// A response that arrives while the activity is paused sets no Braintree
					// instance here. An InvalidArgumentException from the client token is only
					// logged.
					if (isActivityResumed) {
						setBraintreeInstance(BraintreeFragment.newInstance(BuyCreditPackActivity.this, btToken));
					}
				} catch (InvalidArgumentException e) {
					TNLog.e("TNBaseActivity", "Braintree exception");
					e.printStackTrace();
				}
			}
		};
		Response.ErrorListener errorListener = new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				TNLog.e("TNBaseActivity", "Init payment request failed");
				// Only a missing connection produces the retry dialog; any other failure is just
				// logged. Retry reruns the whole init request with a fresh token.
				if (error instanceof NoConnectionError) {
					new AlertDialog.Builder(BuyCreditPackActivity.this)
							.setTitle(R.string.add_address_error_no_internet_title)
							.setMessage(R.string.add_address_error_no_internet_content)
							.setPositiveButton(R.string.base_retry, new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									// try again
									runInitPaymentRequest();
								}
							})
							.setNegativeButton(R.string.base_cancel, new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									// cancel retry
								}
							})
							.show();
				}
			}
		};

		// run the init payment request
		TNNetworkManager manager = new TNNetworkManager(BuyCreditPackActivity.this, "TNBaseActivity");
		manager.doInitiatePaymentRequest(cvUserInfo, successListener, errorListener);
	}

	@Override
	protected void onResume() {
		super.onResume();
		isActivityResumed = true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		isActivityResumed = false;
	}
}
