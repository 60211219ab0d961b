/*
 * Runs a step machine inside a dialog. mStep decides what the single next button says and does.
 * The upper container always holds the credits fragment, and the lower one holds the current step,
 * which showStep swaps. The child fragments report back through the listener interfaces this class
 * implements, and each report refreshes the button. Every path that ends the dialog with a result
 * sets mOutcomeSent first, so onCancel reports a cancel only when the dialog is closed some other
 * way.
 */
package com.jalmevel.android.ui.fragments.payment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.gms.wallet.FullWallet;
import com.google.android.gms.wallet.MaskedWallet;
import com.jalmevel.android.R;
import com.jalmevel.android.engine.TNEngine;
import com.jalmevel.android.engine.statsconstants.AnalyticsTrackerInfo;
import com.jalmevel.android.objecttypes.TNAddressBookContact;
import com.jalmevel.android.objecttypes.TNBundle;
import com.jalmevel.android.objecttypes.TNCredits;
import com.jalmevel.android.ui.TNPaymentData;
import com.jalmevel.android.ui.fragments.BaseDialogFragment;
import com.jalmevel.android.ui.fragments.BaseFragment;

import org.holoeverywhere.LayoutInflater;

/**
 * The payment dialog of an order or a credit purchase. First the credits slider (CreditsFragment)
 * picks a bundle; when the account's credits cover the order it completes at once. Otherwise the
 * next step takes the card and billing address (BillingInfoFragment), or hands over to PayPal or
 * to Google Wallet (BuyWithGoogleFragment, then ConfirmBuyWithGoogleFragment with the masked
 * wallet the host activity receives), and ProcessPaymentFragment charges the card. The outcome goes
 * to the PaymentListener: the target fragment, else the parent fragment, else the activity.
 */
@AnalyticsTrackerInfo(noTracking = true)
public class PaymentFragment extends BaseDialogFragment implements CreditsFragment.CreditsListener,
		BillingInfoFragment.BillingInfoListener, ProcessPaymentFragment.ProcessPaymentListener,
		BuyWithGoogleFragment.OnBuyWithGoogleFragmentListener, ConfirmBuyWithGoogleFragment.OnConfirmGoogleWalletPaymentListener {

	/**
	 * A positive amount replaces the calculated total of a Google Wallet purchase; 0 keeps it.
	 */
	public static final double TEST_AMOUNT = 0;

	public interface PaymentListener {
		void onPaymentDone();

		void onPaymentCancelled();

		void onPaymentFailed();

		void onPaymentPaypal(int nNumCredits);
	}

	/**
	 * Arguments are written once in newInstance; the card number and billing address are a
	 * snapshot taken at that moment.
	 */
	private static final String ARG_NUM_CARDS = PaymentFragment.class.getName() + ".ARG_NUM_CARDS";
	private static final String ARG_PRODUCT_TYPE = PaymentFragment.class.getName() + ".ARG_PRODUCT_TYPE";
	private static final String ARG_CARD_NUMBER = PaymentFragment.class.getName() + ".ARG_CARD_NUMBER";
	private static final String ARG_BILLING_ADDRESS = PaymentFragment.class.getName() + ".ARG_BILLING_ADDRESS";
	/**
	 * Only the step and the wallet billing data are saved. After recreation the two validity flags
	 * start false again, until the child fragments report.
	 */
	private static final String STATE_STEP = PaymentFragment.class.getName() + ".STATE_STEP";
	private static final String STATE_PAYMENT_DATA = PaymentFragment.class.getName() + ".STATE_PAYMENT_DATA";
	private static final String TAG_PROCESS_PAYMENT = PaymentFragment.class.getName() + ".TAG_PROCESS_PAYMENT";

	/**
	 * Values of mStep. STEP_GOOGLE covers both the buy-with-Google screen and the confirm screen.
	 */
	private static final int STEP_CREDITS = 0;
	private static final int STEP_BILLING = 1;
	private static final int STEP_GOOGLE = 2;

	private static final int ID_CREDITS_CONTAINER = R.id.Fragment_Payment_Credits_Container;
	private static final int ID_STEP_CONTAINER = R.id.Fragment_Payment_Step_Container;

	private int mStep = STEP_CREDITS;
	private Button mNextButton;
	private boolean mCreditsCanContinue;
	private boolean mBillingValid;
	private TNPaymentData mWalletPaymentData;
	/**
	 * Set by each path that closes the dialog with a result, so onCancel doesn't send a second
	 * outcome.
	 */
	private boolean mOutcomeSent;

	/**
	 * Reads the account's saved card number and billing address at creation, for the card step.
	 */
	public static PaymentFragment newInstance(Context context, int numPostcards, String productType) {
		PaymentFragment fragment = new PaymentFragment();
		Bundle args = new Bundle();
		args.putInt(ARG_NUM_CARDS, numPostcards);
		args.putString(ARG_PRODUCT_TYPE, productType);

		TNEngine engine = TNEngine.getInstance(context);
		TNCredits credits = engine.getCreditInformation();
		// If there is no credit information, the card number argument is null.
		args.putString(ARG_CARD_NUMBER, credits != null ? credits.getCardNumber() : null);
		args.putSerializable(ARG_BILLING_ADDRESS, engine.getBillingAddress());
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			// Falls back to the credits step if the saved step is missing.
			mStep = savedInstanceState.getInt(STATE_STEP, STEP_CREDITS);
			mWalletPaymentData = (TNPaymentData) savedInstanceState.getSerializable(STATE_PAYMENT_DATA);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt(STATE_STEP, mStep);
		outState.putSerializable(STATE_PAYMENT_DATA, mWalletPaymentData);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Context context = inflater.getContext();
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);

		FrameLayout credits = new FrameLayout(context);
		credits.setId(ID_CREDITS_CONTAINER);
		layout.addView(credits, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		FrameLayout step = new FrameLayout(context);
		step.setId(ID_STEP_CONTAINER);
		layout.addView(step, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		LinearLayout buttons = new LinearLayout(context);
		buttons.setOrientation(LinearLayout.HORIZONTAL);
		Button cancel = new Button(context);
		cancel.setText(R.string.Generic_Cancel);
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				cancelPayment();
			}
		});
		mNextButton = new Button(context);
		mNextButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onNext();
			}
		});
		// Zero width with weight 1 splits the row evenly between cancel and next; the next button
		// gets a copy of the same params.
		LinearLayout.LayoutParams half = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
		buttons.addView(cancel, half);
		buttons.addView(mNextButton, new LinearLayout.LayoutParams(half));
		layout.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		return layout;
	}

	@Override
	public void onViewCreated(View view) {
		super.onViewCreated(view);
		FragmentManager fm = getChildFragmentManager();
		// Runs only on first creation. After recreation the child manager restores the credits
		// fragment itself, and adding it again would stack a second one.
		if (fm.findFragmentById(ID_CREDITS_CONTAINER) == null) {
			Bundle args = getArgumentsOrThrow();
			// No Google Wallet promotion is offered: nothing tells this dialog of one.
			fm.beginTransaction().add(ID_CREDITS_CONTAINER,
					PaymentFactory.makeCreditsFragment(args.getInt(ARG_NUM_CARDS), args.getString(ARG_PRODUCT_TYPE), false)).commit();
		}
		// mNextButton exists by now, so the button matches the restored step.
		updateButton();
	}

	private CreditsFragment getCreditsFragment() {
		return (CreditsFragment) getChildFragmentManager().findFragmentById(ID_CREDITS_CONTAINER);
	}

	private Fragment getStepFragment() {
		return getChildFragmentManager().findFragmentById(ID_STEP_CONTAINER);
	}

	/**
	 * Credits the order buys: the chosen bundle's, else what the order lacks.
	 */
	private int getCreditsToBuy() {
		CreditsFragment credits = getCreditsFragment();
		// Zero before the credits fragment has been added.
		if (credits == null) {
			return 0;
		}
		TNBundle bundle = credits.getSelectedBundle();
		return bundle != null ? bundle.numberOfCredits : credits.getCreditCount();
	}

	private double getTotalAmount() {
		CreditsFragment credits = getCreditsFragment();
		TNBundle bundle = credits != null ? credits.getSelectedBundle() : null;
		// Zero when no bundle is chosen; this total is handed to the Google Wallet screens.
		return bundle != null ? bundle.totalPrice : 0d;
	}

	private void showStep(int step, Fragment fragment) {
		mStep = step;
		// replace drops the previous step fragment, so the lower container holds one step at a
		// time.
		getChildFragmentManager().beginTransaction().replace(ID_STEP_CONTAINER, fragment).commit();
		updateButton();
	}

	private void updateButton() {
		// onSliderChanged and onBillingInfoValidation call this and may arrive before onCreateView
		// has made the button.
		if (mNextButton == null) {
			return;
		}
		CreditsFragment credits = getCreditsFragment();
		if (mStep == STEP_CREDITS) {
			// With no credits fragment yet, payment is treated as needed, so the button reads
			// Next.
			boolean needsPayment = credits == null || credits.needsPayment();
			mNextButton.setText(needsPayment ? R.string.Generic_Next : R.string.Payment_Button_Complete);
			// Stays disabled until the slider reports that it can continue.
			mNextButton.setEnabled(mCreditsCanContinue);
		} else if (mStep == STEP_BILLING) {
			mNextButton.setText(R.string.Payment_Text_ChargeCard);
			mNextButton.setEnabled(mBillingValid);
		} else {
			// The wallet's own button confirms a Google Wallet payment.
			mNextButton.setVisibility(View.GONE);
			return;
		}
		// Returning from the Google step, the button must be shown again, because that step hid
		// it.
		mNextButton.setVisibility(View.VISIBLE);
	}

	/**
	 * Lets the host turn the pay button back on, e.g. after the order failed to process.
	 */
	public void setPayEnabled(boolean enabled) {
		// Only changes the enabled state; the next updateButton call sets it again from the flags.
		if (mNextButton != null) {
			mNextButton.setEnabled(enabled);
		}
	}

	private void onNext() {
		CreditsFragment credits = getCreditsFragment();
		if (mStep == STEP_CREDITS) {
			// The credits already cover the order, so the dialog closes with success and skips the
			// billing step.
			if (credits != null && !credits.needsPayment()) {
				notifyDone();
			} else {
				Bundle args = getArgumentsOrThrow();
				showStep(STEP_BILLING, BillingInfoFragment.newInstance(args.getString(ARG_CARD_NUMBER),
						(TNAddressBookContact) args.getSerializable(ARG_BILLING_ADDRESS)));
			}
		} else if (mStep == STEP_BILLING) {
			Fragment step = getStepFragment();
			// The form is validated again on click; if the check fails, the step stays open.
			if (step instanceof BillingInfoFragment && ((BillingInfoFragment) step).validate()) {
				processPayment(((BillingInfoFragment) step).getPaymentData(), false);
			}
		}
	}

	private void processPayment(TNPaymentData paymentData, boolean payGoogle) {
		// The number of credits is read now and the card is charged in a child dialog shown under
		// TAG_PROCESS_PAYMENT.
		ProcessPaymentFragment.newInstance(getCreditsToBuy(), paymentData, payGoogle)
				.show(getChildFragmentManager(), TAG_PROCESS_PAYMENT);
	}

	private PaymentListener getPaymentListener() {
		return BaseFragment.getListener(PaymentListener.class, this);
	}

	private void notifyDone() {
		mOutcomeSent = true;
		// The listener is fetched before dismissing, while this fragment can still reach its
		// target, parent and activity.
		PaymentListener listener = getPaymentListener();
		dismissAllowingStateLoss();
		if (listener != null) {
			listener.onPaymentDone();
		}
	}

	private void cancelPayment() {
		mOutcomeSent = true;
		PaymentListener listener = getPaymentListener();
		dismissAllowingStateLoss();
		if (listener != null) {
			listener.onPaymentCancelled();
		}
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		super.onCancel(dialog);
		// Reached when the dialog is cancelled, e.g. by the back key; the paths that already sent
		// an outcome set the flag, so nothing is reported twice.
		if (!mOutcomeSent) {
			mOutcomeSent = true;
			PaymentListener listener = getPaymentListener();
			if (listener != null) {
				listener.onPaymentCancelled();
			}
		}
	}

	// CreditsFragment.CreditsListener

	@Override
	public void onSliderChanged(boolean canContinue) {
		mCreditsCanContinue = canContinue;
		CreditsFragment credits = getCreditsFragment();
		// The title follows the slider. getDialog is null when this fragment is shown embedded
		// rather than as a dialog.
		if (credits != null && getDialog() != null) {
			getDialog().setTitle(credits.getDialogTitle());
		}
		updateButton();
	}

	// BillingInfoFragment.BillingInfoListener

	@Override
	public void onGoogleWalletButton() {
		String productType = getArgumentsOrThrow().getString(ARG_PRODUCT_TYPE);
		int numCards = getArgumentsOrThrow().getInt(ARG_NUM_CARDS);
		// The total is the selected bundle's price, or 0 if no bundle is selected.
		showStep(STEP_GOOGLE, BuyWithGoogleFragment.newInstance(productType, numCards, getTotalAmount()));
	}

	@Override
	public void onGoogleWalletTestButton() {
		// Both test buttons take the same path as the real wallet button.
		onGoogleWalletButton();
	}

	@Override
	public void onGoogleWalletTestButton2() {
		onGoogleWalletButton();
	}

	@Override
	public void onPaypalButton() {
		// Credits are read before dismissing, while the credits fragment still exists.
		int credits = getCreditsToBuy();
		mOutcomeSent = true;
		PaymentListener listener = getPaymentListener();
		dismissAllowingStateLoss();
		if (listener != null) {
			listener.onPaymentPaypal(credits);
		}
	}

	@Override
	public void onBillingInfoValidation(boolean validationPassed) {
		mBillingValid = validationPassed;
		updateButton();
	}

	// BuyWithGoogleFragment.OnBuyWithGoogleFragmentListener

	@Override
	public void onRegularPayment() {
		Bundle args = getArgumentsOrThrow();
		// Returns from the Google step to the card form; mBillingValid keeps its last value until
		// the new form reports.
		showStep(STEP_BILLING, BillingInfoFragment.newInstance(args.getString(ARG_CARD_NUMBER),
				(TNAddressBookContact) args.getSerializable(ARG_BILLING_ADDRESS)));
	}

	// ConfirmBuyWithGoogleFragment.OnConfirmGoogleWalletPaymentListener

	@Override
	public void onFragmentInteraction(Uri uri) {
	}

	// Google Wallet results, passed on by the host activity

	public void showConfirmBuyWithGoogleFragment(MaskedWallet maskedWallet) {
		String productType = getArgumentsOrThrow().getString(ARG_PRODUCT_TYPE);
		int numCards = getArgumentsOrThrow().getInt(ARG_NUM_CARDS);
		// The billing address the buyer chose in the wallet goes with the payment.
		TNPaymentData paymentData = new TNPaymentData();
		// Starts from the account's saved address; only the post code is then replaced by the one
		// from the wallet, when the wallet supplies one.
		TNAddressBookContact billingAddress = (TNAddressBookContact) getArgumentsOrThrow().getSerializable(ARG_BILLING_ADDRESS);
		if (billingAddress != null) {
			paymentData.setPaymentDataFromAddress(billingAddress);
		}
		if (maskedWallet != null && maskedWallet.getBuyerBillingAddress() != null) {
			paymentData.setPostCode(maskedWallet.getBuyerBillingAddress().getPostalCode());
		}
		// Kept for fetchTransactionStatus and saved across recreation.
		mWalletPaymentData = paymentData;
		showStep(STEP_GOOGLE, ConfirmBuyWithGoogleFragment.newInstance(maskedWallet, productType, numCards, getTotalAmount()));
	}

	public void updateMaskedWallet(MaskedWallet maskedWallet) {
		Fragment step = getStepFragment();
		// Ignored unless the confirm screen is the current step.
		if (step instanceof ConfirmBuyWithGoogleFragment) {
			((ConfirmBuyWithGoogleFragment) step).updateMaskedWallet(maskedWallet);
		}
	}

	/**
	 * The full wallet is loaded: the payment is charged through Google with the billing details
	 * taken when the masked wallet arrived.
	 */
	public void fetchTransactionStatus(FullWallet fullWallet) {
		// If no wallet billing data was kept, for example because no masked wallet arrived, an
		// empty TNPaymentData is sent instead.
		processPayment(mWalletPaymentData != null ? mWalletPaymentData : new TNPaymentData(), true);
	}

	public void onGoogleWalletError(int errorCode) {
		// Any wallet error code falls back to the card step.
		onRegularPayment();
	}

	public void onRequestCancelled(int requestCode, Intent data) {
		// A cancelled request returns to the card step only while a Google screen is showing.
		if (mStep == STEP_GOOGLE) {
			onRegularPayment();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Fragment step = getStepFragment();
		if (step != null) {
			// Results delivered to this dialog are passed on to the current step fragment, such as
			// the wallet screens.
			step.onActivityResult(requestCode, resultCode, data);
		}
	}

	// ProcessPaymentFragment.ProcessPaymentListener

	@Override
	public void onPaymentSuccess() {
		notifyDone();
	}

	@Override
	public void onPaymentFailure(String errorResponse) {
		// A failure also closes the dialog; the listener receives no error text.
		mOutcomeSent = true;
		PaymentListener listener = getPaymentListener();
		dismissAllowingStateLoss();
		if (listener != null) {
			listener.onPaymentFailed();
		}
	}
}
