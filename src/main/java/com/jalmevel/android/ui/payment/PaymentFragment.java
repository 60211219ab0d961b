/*
 * Shows a payment screen and relays user actions to a PaymentPresenter, which calls back through
 * the PaymentView methods to update the UI. The presenter is built and bound in onCreate,
 * initialised in onViewCreated once views are bound, and unbound in onDestroy. UI changes the
 * presenter requests are mirrored into a serializable PaymentViewState, which is saved in
 * onSaveInstanceState and replayed with apply after recreation. Card and PayPal payments go
 * through a BraintreeFragment held by the host activity. When none exists, a token is fetched
 * first, and each nonce, cancel or error callback clears that instance before passing the outcome
 * to the presenter.
 */
package com.jalmevel.android.ui.payment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.braintreepayments.api.BraintreeFragment;
import com.braintreepayments.api.Card;
import com.braintreepayments.api.PayPal;
import com.braintreepayments.api.data.BraintreeData;
import com.braintreepayments.api.exceptions.InvalidArgumentException;
import com.braintreepayments.api.interfaces.BraintreeCancelListener;
import com.braintreepayments.api.interfaces.BraintreeErrorListener;
import com.braintreepayments.api.interfaces.PaymentMethodNonceCreatedListener;
import com.braintreepayments.api.models.CardBuilder;
import com.braintreepayments.api.models.PayPalRequest;
import com.braintreepayments.api.models.PaymentMethodNonce;
import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.R;
import com.jalmevel.android.database.managers.TNAccountManager;
import com.jalmevel.android.network.TNConstants;
import com.jalmevel.android.network.entities.server_objects.payment.PaymentMethod;
import com.jalmevel.android.objecttypes.payments.PaymentDetails;
import com.jalmevel.android.objecttypes.subscriptions.ExtraMagicSubscriptionDialogType;
import com.jalmevel.android.repositories.AnalyticsRepository;
import com.jalmevel.android.repositories.PaymentRepository;
import com.jalmevel.android.repositories.legacy.AccountRepository;
import com.jalmevel.android.repositories.legacy.ProductRepository;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.ui.activities.TNBaseActivity;
import com.jalmevel.android.ui.credits.formatters.CreditsFormatter;
import com.jalmevel.android.ui.fragments.TNBaseFlowFragment;
import com.jalmevel.android.ui.payment.card.CardDetailsProvider;
import com.jalmevel.android.ui.payment.card.CreditCardScreen;
import com.jalmevel.android.ui.payment.card.TokenisedCardScreen;
import com.jalmevel.android.ui.subscriptions.extra_magic.ExtraMagicUpgradeActivity;
import com.jalmevel.android.utils.rx.RxErrorHandler;
import com.jalmevel.android.views.CreditsSliderActivity;
import com.jalmevel.android.views.animations.PaymentShowHideProgressAnimator;

import dagger.hilt.EntryPoints;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class PaymentFragment extends TNBaseFlowFragment implements PaymentView, PaymentMethodNonceCreatedListener,
		BraintreeCancelListener, BraintreeErrorListener {

	/**
	 * Hint ids accepted by setHint; an unknown id falls back to the saved-card text.
	 */
	public static final int HINT_TOKENISED_CARD = 0;
	public static final int HINT_ADD_NEW_CARD = 1;
	public static final int HINT_FREE_POSTAGE = 2;

	/**
	 * Request code that identifies the credit pack chooser's result in onActivityResult.
	 */
	private static final int PICK_CREDITS_PACK_REQUEST_CODE = 7653;

	/**
	 * Extras read from the credit pack chooser's result Intent.
	 */
	public static final String EXTRA_NUMBER_OF_CREDITS = "NumberOfCredits";
	public static final String EXTRA_TOTAL_PRICE = "ExtraTotalPrice";
	public static final String EXTRA_BUNDLE_ID = "ExtraBundleId";
	public static final String EXTRA_VIEW_STATE = "extra_view_state";
	/**
	 * Argument key holding the serialized PaymentDetails handed to the presenter.
	 */
	public static String PAYMENT_DETAILS = "PaymentDetails";

	private Unbinder unbinder;

	@BindView(R.id.payment_credit_card)
	CreditCardScreen cardScreen;
	@BindView(R.id.payment_tokenised_card)
	TokenisedCardScreen tokenisedCardScreen;
	@BindView(R.id.payment_credit_info)
	TextView paymentInfo;
	@BindView(R.id.payment_hint)
	TextView hint;
	@BindView(R.id.payment_switch_cards)
	TextView switchCards;
	@BindView(R.id.payment_buttons)
	LinearLayout buttons;
	@BindView(R.id.payment_progress_layout)
	LinearLayout progress;
	@BindView(R.id.payment_progress_message)
	TextView progressMessage;
	@BindView(R.id.payment_pay_button)
	TextView payButton;
	@BindView(R.id.payment_android_pay_button)
	TextView androidPayButton;
	@BindView(R.id.payment_paypal_button)
	TextView paypalButton;


	private PaymentPresenter presenter;

	/**
	 * Whichever card screen is visible. It is set by setNewCardUi or setTokenisedUi and read when
	 * pay is clicked.
	 */
	private CardDetailsProvider cardDetailsProvider;

	private PaymentShowHideProgressAnimator animator;

	private PaymentCompletedListener paymentCompletedListener;

	/**
	 * Record of what the presenter last asked the view to show; it survives recreation through the
	 * saved-instance Bundle.
	 */
	private PaymentViewState viewState;

	/**
	 * Supplies device data to the presenter through getBrainTreeDeviceData.
	 */
	private BraintreeData brainTreeData;

	/**
	 * Holds the token-fetch subscriptions so onDestroy can cancel any that are still pending.
	 */
	private CompositeSubscription subscriptions = new CompositeSubscription();

	public boolean isEditingDetails() {
		return false;
	}

	public boolean isShowingProgress() {
		return isShowingProgress;
	}

	/**
	 * True between showProgress and hideProgress.
	 */
	private boolean isShowingProgress;

	public void closeEditingDetails() {
	}


	/**
	 * The host activity must implement this. onAttach casts the activity to it, so any other
	 * activity fails with ClassCastException.
	 */
	public interface PaymentCompletedListener {
		void onPaymentCompleted(int numberOfCredits);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The presenter is built here, before any views exist; presenter.init waits until
		// onViewCreated.
		initPresenter();
		initViewState(savedInstanceState);
		initBrainTreeFraudPrevention();
	}

	private void initBrainTreeFraudPrevention() {
		brainTreeData = new BraintreeData(getActivity(), TNConstants.BRAINTREE_ENV);
	}

	@Override
	public String getBrainTreeDeviceData() {
		return brainTreeData.collectDeviceData();
	}

	private void initViewState(Bundle savedInstanceState) {
		// Restores the state saved by onSaveInstanceState. A fresh state is used when nothing was
		// saved or the stored value is null.
		if (savedInstanceState != null && savedInstanceState.containsKey(EXTRA_VIEW_STATE)) {
			viewState = (PaymentViewState) savedInstanceState.getSerializable(EXTRA_VIEW_STATE);
		}
		if (viewState == null) {
			viewState = new PaymentViewState();
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		paymentCompletedListener = (PaymentCompletedListener) activity;
	}

	private void initPresenter() {
		PaymentDetails paymentDetails = null;
		// Without arguments, paymentDetails stays null and the presenter receives null.
		Bundle args = getArguments();
		if (args != null) {
			paymentDetails = (PaymentDetails) args.getSerializable(PAYMENT_DETAILS);
		}

		PaymentRepository paymentRepository = new PaymentRepository();
		// These two repositories come from the application's Hilt entry point; the others are
		// created directly.
		ProductRepository productRepository = EntryPoints.get(ApplicationController.getInstance(), AccountRepository.Deps.class).productRepository();
		SubscriptionRepository subscriptionRepository = EntryPoints.get(ApplicationController.getInstance(), AccountRepository.Deps.class).subscriptionRepository();
		TNAccountManager accountManager = new TNAccountManager();
		AnalyticsRepository analyticsRepository = new AnalyticsRepository();

		presenter = new PaymentPresenter(paymentRepository, subscriptionRepository, productRepository, accountManager, analyticsRepository, paymentDetails);
		presenter.bindView(this);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
	                         @Nullable Bundle savedInstanceState) {
		final View view = inflater.inflate(R.layout.fragment_payment, container, false);
		unbinder = ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initActionBarTitle();
		initAnimators();
		// Order matters here. The views and animator must exist before presenter.init can call
		// back into them, and viewState.apply runs last so the recorded state is re-applied after
		// anything init sets.
		presenter.init();
		initCardValidListener();
		viewState.apply(this);
	}

	private void initAnimators() {
		animator = new PaymentShowHideProgressAnimator(buttons, progress, switchCards);
	}

	private void initActionBarTitle() {
		ActionBar bar = ((TNBaseActivity) getActivity()).getSupportActionBar();
		if (bar != null) {
			bar.setTitle(R.string.payment_details_nav_bar_title);
		}
	}

	private void initCardValidListener() {
		// Passes only the card's validity at this moment; no listener is registered here.
		presenter.setCardValid(cardScreen.isValid());
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == PICK_CREDITS_PACK_REQUEST_CODE) {
			// A null result Intent is reported as -1 credits, -1 price and an empty bundle id.
			// Missing extras likewise default to -1, and the bundle id to null.
			if (data == null) {
				presenter.creditPackChosen(-1, -1, "");
			} else {
				int credits = data.getIntExtra(EXTRA_NUMBER_OF_CREDITS, -1);
				double price = data.getDoubleExtra(EXTRA_TOTAL_PRICE, -1);
				String bundleId = data.getStringExtra(EXTRA_BUNDLE_ID);
				presenter.creditPackChosen(credits, price, bundleId);
			}
		}

	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Stored before super so the state is part of the Bundle the framework saves.
		outState.putSerializable(EXTRA_VIEW_STATE, viewState);
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onDestroyView() {
		// Clears the bound views and click listeners. The fragment and presenter outlive the view
		// at this point.
		unbinder.unbind();
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		presenter.unbindView(this);
		// Cancels any token fetch still pending so its callback cannot run after destruction.
		subscriptions.clear();
		if (getActivity() != null) {
			BraintreeFragment braintreeFragment = ((TNBaseActivity) getActivity()).getBraintreeInstance();
			if (braintreeFragment != null) {
				// Detaches this fragment from the activity-held Braintree instance, which can
				// outlive it.
				braintreeFragment.removeListener(this);
			}
		}
		super.onDestroy();
	}

	@OnClick(R.id.payment_pay_button)
	void onPayClick() {
		// Reads details from whichever screen setNewCardUi or setTokenisedUi chose.
		// cardDetailsProvider is null until one of them has run.
		presenter.payWithCard(cardDetailsProvider.getCardDetails());
	}

	@OnClick(R.id.payment_paypal_button)
	void onPayPalClick() {
		presenter.payWithPayPal();
	}

	@OnClick(R.id.payment_switch_cards)
	void onSwitchCardClick() {
		presenter.switchCard();
	}

	@Override
	public void setPaymentComplete(int numberOfCredits) {
		paymentCompletedListener.onPaymentCompleted(numberOfCredits);
		viewState.setPaymentComplete(numberOfCredits);
	}

	@Override
	public void setNewCardUi(boolean isTokenisedCardAvailable) {
		cardScreen.setVisibility(View.VISIBLE);
		tokenisedCardScreen.setVisibility(View.GONE);
		switchCards.setText(R.string.use_previous_card);
		// INVISIBLE rather than GONE keeps the link's space in the layout when no saved card
		// exists.
		switchCards.setVisibility(isTokenisedCardAvailable ? View.VISIBLE : View.INVISIBLE);
		cardDetailsProvider = cardScreen;
		viewState.setNewCardUi(isTokenisedCardAvailable);
	}

	@Override
	public void setTokenisedUi(PaymentMethod tokenisedCard) {
		tokenisedCardScreen.setDetails(tokenisedCard);
		tokenisedCardScreen.setVisibility(View.VISIBLE);
		cardScreen.setVisibility(View.GONE);
		switchCards.setVisibility(View.VISIBLE);
		switchCards.setText(R.string.change_payment_card);
		cardDetailsProvider = tokenisedCardScreen;
		viewState.setTokenisedUi(tokenisedCard);
	}

	@Override
	public void setHint(int hintId) {
		switch (hintId) {
			case HINT_TOKENISED_CARD:
				hint.setText(R.string.pay_with_saved_card);
				break;
			case HINT_ADD_NEW_CARD:
				hint.setText(R.string.enter_card_details);
				break;
			case HINT_FREE_POSTAGE:
				String freeText = getString(R.string.get_free_postage);
				hint.setText(Html.fromHtml(freeText));
				// Only the free-postage case installs click listeners, and it installs them on
				// both the hint and the payment info text.
				hint.setOnClickListener(view -> presenter.onGetFreePostageClick());
				paymentInfo.setOnClickListener(view -> presenter.onGetFreePostageClick());
				break;
			default:
				hint.setText(R.string.pay_with_saved_card);
				break;
		}
	}

	@Override
	public void showExtraMagicFreePostageBuyDialog() {
		Intent i = new Intent(getActivity(), ExtraMagicUpgradeActivity.class);
		i.putExtra("ExtraMagicDialogBuyMode", true);
		i.putExtra("ExtraMagicSubscriptionDialogType", ExtraMagicSubscriptionDialogType.FreePostage);
		startActivityForResult(i, 113);
	}

	@Override
	public void setInfoText(PaymentDetails data) {
		// Builds a new formatter on each call and sets it to the details' currency before
		// formatting.
		CreditsFormatter formatter = new CreditsFormatter(getResources(), new TNAccountManager());
		formatter.setCurrencyCode(data.getCurrencyCode());
		paymentInfo.setText(formatter.getPaymentInfoString(data));
	}

	@Override
	public void setSubscriptionInfoText(PaymentDetails data) {
		CreditsFormatter formatter = new CreditsFormatter(getResources(), new TNAccountManager());
		formatter.setCurrencyCode(data.getCurrencyCode());
		paymentInfo.setText(formatter.getPaymentSubscriptionInfoString(data));
	}

	@Override
	public void showProgress(int messageId) {
		isShowingProgress = true;
		String message = "";
		// Message id 0 shows the processing text and 1 the completing text; any other id leaves
		// the message empty.
		if (messageId == 0) {
			message = getString(R.string.processing_payment);
		}
		if (messageId == 1) {
			message = getString(R.string.alert_completing_payment);
		}
		progressMessage.setText(message);
		animator.showProgress();
		// Each UI setter mirrors its change into viewState so it can be replayed after recreation.
		viewState.showProgress(messageId);
	}

	@Override
	public void hideProgress() {
		isShowingProgress = false;
		animator.hideProgress();
		viewState.hideProgress();
	}

	@Override
	public void setCardEnabled(boolean enabled) {
		cardScreen.setEnabled(enabled);
		viewState.setCardEnabled(enabled);
	}

	@Override
	public void setPayEnabled(boolean enabled) {
		payButton.setEnabled(enabled);
		viewState.setPayEnabled(enabled);
	}


	@Override
	public void startCreditsSliderActivity() {
		if (getActivity() != null) {
			Intent i = new Intent(getActivity(), CreditsSliderActivity.class);
			startActivityForResult(i, PICK_CREDITS_PACK_REQUEST_CODE);
			getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		}
	}

	@Override
	public void startBraintreeFragment(String btToken) {
		try {
			((TNBaseActivity) getActivity()).setBraintreeInstance(BraintreeFragment.newInstance(getActivity(), btToken));
		} catch (InvalidArgumentException e) {
			// On a rejected token the exception is only logged and the activity's instance is not
			// replaced. Callers detect this by checking for null afterwards.
			e.printStackTrace();
		}
	}

	@Override
	public void startBraintreeNewCardPayment(CardBuilder cardBuilder) {
		BraintreeFragment braintreeFragment = ((TNBaseActivity) getActivity()).getBraintreeInstance();
		if (braintreeFragment != null) {
			// The listener is added before tokenizing so the nonce, cancel or error callback
			// reaches this fragment.
			braintreeFragment.addListener(this);
			Card.tokenize(braintreeFragment, cardBuilder);
		} else {
			// With no instance yet, this fetches one token on the io scheduler, builds the
			// instance on the main thread, and calls this method again, which now takes the
			// tokenize branch. If creation failed, the presenter gets a nonceError instead of
			// another attempt.
			Subscription s = presenter.getBraintreeToken().subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.take(1)
					.subscribe(token -> {
						startBraintreeFragment(token);
						if (((TNBaseActivity) getActivity()).getBraintreeInstance() == null) {
							presenter.nonceError(new IllegalStateException("Braintree token rejected"));
							return;
						}
						startBraintreeNewCardPayment(cardBuilder);
					}, new RxErrorHandler());
			subscriptions.add(s);
		}
	}

	@Override
	public void startPayPalPayment(PayPalRequest payPalRequest) {
		BraintreeFragment braintreeFragment = ((TNBaseActivity) getActivity()).getBraintreeInstance();

		if (braintreeFragment != null) {
			braintreeFragment.addListener(this);
			PayPal.requestOneTimePayment(braintreeFragment, payPalRequest);
		} else {
			// Follows the same token-then-retry path as startBraintreeNewCardPayment and ends in
			// the one-time PayPal request.
			Subscription s = presenter.getBraintreeToken().subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.take(1)
					.subscribe(token -> {
						startBraintreeFragment(token);
						if (((TNBaseActivity) getActivity()).getBraintreeInstance() == null) {
							presenter.nonceError(new IllegalStateException("Braintree token rejected"));
							return;
						}
						startPayPalPayment(payPalRequest);
					}, new RxErrorHandler());
			subscriptions.add(s);
		}
	}

	@Override
	public void startDeclinedCardDialog() {
		new AlertDialog.Builder(getActivity())
				.setTitle(R.string.error_declined_card_title)
				.setMessage(R.string.error_invalid_card_msg)
				.setPositiveButton(getString(R.string.base_ok), (dialogInterface, i) -> {
					dialogInterface.dismiss();
					// Pressing OK records that no dialog is open; until then viewState remembers
					// which dialog is showing.
					viewState.setDialogNone();
				}).show();
		viewState.startDeclinedCardDialog();
	}

	@Override
	public void startLimitExceededDialog() {
		new AlertDialog.Builder(getActivity())
				.setTitle(R.string.error_insufficient_funds_title)
				.setMessage(R.string.error_insufficient_funds_msg)
				.setPositiveButton(getString(R.string.base_ok), (dialogInterface, i) -> {
					dialogInterface.dismiss();
					viewState.setDialogNone();
				}).show();
		viewState.startLimitExceededDialog();
	}

	@Override
	public void startExpiredCardDialog() {
		new AlertDialog.Builder(getActivity())
				.setTitle(R.string.error_expired_card_title)
				.setMessage(R.string.error_expired_card_msg)
				.setPositiveButton(getString(R.string.base_ok), (dialogInterface, i) -> {
					dialogInterface.dismiss();
					viewState.setDialogNone();
				}).show();
		viewState.startExpiredCardDialog();
	}

	@Override
	public void startDeclinedCvvDialog() {
		new AlertDialog.Builder(getActivity())
				.setTitle(R.string.error_declined_cvv_title)
				.setMessage(R.string.error_declined_cvv_msg)
				.setPositiveButton(getString(R.string.base_ok), (dialogInterface, i) -> {
					dialogInterface.dismiss();
					viewState.setDialogNone();
				}).show();
		viewState.startDeclinedCvvDialog();
	}

	@Override
	public void startInvalidExpiryDialog() {
		new AlertDialog.Builder(getActivity())
				.setTitle(R.string.error_invalid_expiry_date_title)
				.setMessage(R.string.error_invalid_expiry_date_msg)
				.setPositiveButton(getString(R.string.base_ok), (dialogInterface, i) -> {
					dialogInterface.dismiss();
					viewState.setDialogNone();
				}).show();
		viewState.startInvalidExpiryDialog();
	}

	@Override
	public void startInvalidCardDialog() {
		// Uses the same title as startDeclinedCardDialog but a different message.
		new AlertDialog.Builder(getActivity())
				.setTitle(R.string.error_declined_card_title)
				.setMessage(R.string.error_declined_card_msg)
				.setPositiveButton(getString(R.string.base_ok), (dialogInterface, i) -> {
					dialogInterface.dismiss();
					viewState.setDialogNone();
				}).show();
		viewState.startInvalidCardDialog();
	}

	@Override
	public void startGenericPaymentFailedDialog() {
		new AlertDialog.Builder(getActivity())
				.setTitle(R.string.error_generic_payment_error_title)
				.setMessage(R.string.error_generic_payment_error_message)
				.setPositiveButton(getString(R.string.base_ok), (dialogInterface, i) -> {
					dialogInterface.dismiss();
					viewState.setDialogNone();
				}).show();
		viewState.startGenericPaymentFailedDialog();
	}

	@Override
	public void hidePayPalButton() {
		// INVISIBLE keeps the button's space in the button row.
		paypalButton.setVisibility(View.INVISIBLE);
	}


	@Override
	public void onCancel(int requestCode) {
		// Every Braintree outcome clears the activity's instance first, so the next payment
		// attempt fetches a fresh token and builds a new one.
		resetBraintreeInstance();
		presenter.nonceCancelled();
	}

	@Override
	public void onError(Exception error) {
		resetBraintreeInstance();
		presenter.nonceError(error);
	}

	@Override
	public void onPaymentMethodNonceCreated(PaymentMethodNonce paymentMethodNonce) {
		resetBraintreeInstance();
		presenter.nonceCreated(paymentMethodNonce);
	}

	private void resetBraintreeInstance() {
		// Skipped when the fragment is detached, since no activity then holds an instance to
		// clear.
		if (getActivity() != null) {
			((TNBaseActivity) getActivity()).setBraintreeInstance(null);
		}
	}

}
