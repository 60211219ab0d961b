/*
 * Hosts the Android Pay checkout, showing one of four screens and forwarding every event to an
 * AndroidPayPresenter picked from the EXTRA_MODE extra. onCreate binds views, creates Braintree
 * device data, connects the wallet client and starts the presenter; onPostCreate then restores or
 * builds the AndroidPayViewState. The presenter drives the steps (token, masked wallet, full
 * wallet, nonce, payment) through the AndroidPayView methods. Wallet and credit-slider results
 * return through onActivityResult, keyed by request code, and Braintree outcomes return through
 * the listener callbacks. Most paths end in a finish variant that sets the result code the caller
 * sees.
 */
package com.jalmevel.android.ui.payment.android_pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braintreepayments.api.AndroidPay;
import com.braintreepayments.api.BraintreeFragment;
import com.braintreepayments.api.data.BraintreeData;
import com.braintreepayments.api.exceptions.InvalidArgumentException;
import com.braintreepayments.api.interfaces.BraintreeCancelListener;
import com.braintreepayments.api.interfaces.BraintreeErrorListener;
import com.braintreepayments.api.interfaces.PaymentMethodNonceCreatedListener;
import com.braintreepayments.api.models.PaymentMethodNonce;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wallet.Cart;
import com.google.android.gms.wallet.FullWallet;
import com.google.android.gms.wallet.FullWalletRequest;
import com.google.android.gms.wallet.LineItem;
import com.google.android.gms.wallet.MaskedWallet;
import com.google.android.gms.wallet.MaskedWalletRequest;
import com.google.android.gms.wallet.Wallet;
import com.google.android.gms.wallet.WalletConstants;
import com.google.android.gms.wallet.fragment.SupportWalletFragment;
import com.google.android.gms.wallet.fragment.WalletFragmentInitParams;
import com.jalmevel.android.R;
import com.jalmevel.android.network.TNConstants;
import com.jalmevel.android.repositories.PaymentRepository;
import com.jalmevel.android.ui.fragments.payment.PurchaseSuccessfulActivity;
import com.jalmevel.android.ui.payment.PaymentBus;
import com.jalmevel.android.ui.payment.android_pay.credits_choose.AndroidPayCreditsChooseScreen;
import com.jalmevel.android.ui.payment.android_pay.credits_confirm.AndroidPayCreditsConfirmScreen;
import com.jalmevel.android.ui.payment.android_pay.products_choose.AndroidPayProductsChooseScreen;
import com.jalmevel.android.ui.payment.android_pay.products_confirm.AndroidPayProductsConfirmScreen;
import com.jalmevel.android.views.CreditsSliderActivity;

import java.math.BigDecimal;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class AndroidPayActivity extends AppCompatActivity implements AndroidPayView, PaymentMethodNonceCreatedListener, BraintreeCancelListener, BraintreeErrorListener {

    /**
     * Intent extra holding one of the three EXTRA_MODE_ values below. It picks both the first
     * screen and the presenter class, and a missing extra counts as EXTRA_MODE_CREDIT.
     */
    public static final String EXTRA_MODE = "extra_mode";
    public static final int EXTRA_MODE_CREDIT = 0;
    public static final int EXTRA_MODE_PRODUCT = 1;
    public static final int EXTRA_MODE_SALE = 2;

    /**
     * Bundle key under which onPostCreate looks for a serialized AndroidPayViewState.
     */
    public static final String EXTRA_VIEW_STATE = "extra_view_state";

    public static final int RESULT_OTHER_PAYMENT = 1;     //0 = result cancelled, 1 = result other payment method

    /**
     * Used as the merchant name in the masked wallet request and as the description of the single
     * cart line item.
     */
    public static final String MERCHANT_NAME = "Jalmevel";

    /**
     * Distinct codes let onActivityResult tell masked wallet, full wallet and credit slider
     * results apart; the masked wallet code is also handed to the wallet fragments.
     */
    private static final int REQUEST_CODE_MASKED_WALLET = 6542;
    private static final int REQUEST_CODE_FULL_WALLET = 5431;
    private static final int REQUEST_CODE_CREDIT_SLIDER = 4320;

    private AndroidPayViewState viewState;

    @BindView(R.id.ap_credits_choose)
    AndroidPayCreditsChooseScreen creditsChooseScreen;
    @BindView(R.id.ap_credits_confirm)
    AndroidPayCreditsConfirmScreen creditsConfirmScreen;
    @BindView(R.id.ap_products_choose)
    AndroidPayProductsChooseScreen productsChooseScreen;
    @BindView(R.id.ap_products_confirm)
    AndroidPayProductsConfirmScreen productsConfirmScreen;

    /**
     * Created in initPresenter and used by every callback below, so those callbacks rely on
     * onCreate having finished.
     */
    private AndroidPayPresenter presenter;
    private BraintreeData brainTreeData;

    /**
     * Set only in startBraintreeFragment. startGetMaskedWallet and startGetAndroidPayNonce pass it
     * to AndroidPay, so they depend on that call having succeeded first.
     */
    private BraintreeFragment braintree;
    private GoogleApiClient googleApiClient;


    /**
     * Order matters: views are bound before anything touches them, and brainTreeData and
     * googleApiClient exist before presenter.init starts the flow that later uses them.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_android_pay);
        ButterKnife.bind(this);
        initBrainTreeFraudPrevention();
        initGoogleApiClient();
        initPresenter();
    }

    private void initBrainTreeFraudPrevention() {
        // The device data is read later through getBrainTreeDeviceData.
        brainTreeData = new BraintreeData(this, TNConstants.BRAINTREE_ENV);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        //Config view
        if (savedInstanceState != null && savedInstanceState.containsKey(EXTRA_VIEW_STATE))
            viewState = (AndroidPayViewState) savedInstanceState.getSerializable(EXTRA_VIEW_STATE);
        //Create it if we've not got one (default)
        if (viewState == null) {
            viewState = new AndroidPayViewState();
            // With no saved state, the first screen comes from the launch mode.
            viewState.setState(getStartMode());
        }
        // Runs after onCreate, so the ButterKnife fields are already bound when the state is
        // applied to this view.
        viewState.apply(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Replaces the default exit animation with a fade.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Maps the launch mode to the first screen: credit goes to CREDITS_CONFIRM, product to
     * PRODUCT_CHOOSE and sale to CREDITS_CHOOSE. An absent or unknown value, such as 7, also gives
     * CREDITS_CONFIRM.
     */
    private AndroidPayViewState.STATE getStartMode() {
        AndroidPayViewState.STATE start;
        switch (getIntent().getIntExtra(EXTRA_MODE, EXTRA_MODE_CREDIT)) {
            case EXTRA_MODE_CREDIT:
                start = AndroidPayViewState.STATE.CREDITS_CONFIRM;
                break;
            case EXTRA_MODE_PRODUCT:
                start = AndroidPayViewState.STATE.PRODUCT_CHOOSE;
                break;
            case EXTRA_MODE_SALE:
                start = AndroidPayViewState.STATE.CREDITS_CHOOSE;
                break;
            default:
                start = AndroidPayViewState.STATE.CREDITS_CONFIRM;
                break;
        }

        return start;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump, so layout inflation in this activity passes
        // through ViewPump's interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    private void initPresenter() {
        // Read with the same default as getStartMode; AndroidPayPresenter.get chooses the subclass
        // from this value.
        int mode = getIntent().getIntExtra(EXTRA_MODE, EXTRA_MODE_CREDIT);
        PaymentRepository paymentRepository = new PaymentRepository();
        PaymentBus bus = PaymentBus.get();
        presenter = AndroidPayPresenter.get(mode, paymentRepository, bus);
        // The view is bound before init, because AndroidPayCreditsPresenter.init, for one, calls
        // view() immediately.
        presenter.bindView(this);
        presenter.init();
    }

    private void initGoogleApiClient() {
        // Wallet calls go to Google's production environment rather than the test one.
        Wallet.WalletOptions walletOptions = new Wallet.WalletOptions.Builder()
                .setEnvironment(WalletConstants.ENVIRONMENT_PRODUCTION)
                .build();
        googleApiClient = new GoogleApiClient.Builder(this)
                .addApi(Wallet.API, walletOptions)
                .addOnConnectionFailedListener(failure -> {
                    presenter.failure(AndroidPayPresenter.FAILURE_GOOGLE_API);
                })
                .build();
        // The later loadMaskedWallet and loadFullWallet calls go through this client.
        googleApiClient.connect();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // retrieve the error code, if available
        if (requestCode == REQUEST_CODE_MASKED_WALLET) {
            if (resultCode == Activity.RESULT_OK) {
                MaskedWallet maskedWallet = data.getParcelableExtra(WalletConstants.EXTRA_MASKED_WALLET);
                presenter.maskedWalletReceived(maskedWallet);
            } else if (resultCode == Activity.RESULT_CANCELED) {
                presenter.maskedWalletCancelled();
            } else if (data != null) {
                int errorCode = data.getIntExtra(WalletConstants.EXTRA_ERROR_CODE, -1);
                presenter.failure(errorCode);
            }
        } else if (requestCode == REQUEST_CODE_FULL_WALLET) {
            if (resultCode == Activity.RESULT_OK) {
                FullWallet fullWallet = data.getParcelableExtra(WalletConstants.EXTRA_FULL_WALLET);
                presenter.fullWalletReceived(fullWallet);
            } else if (data != null) {
                int errorCode = data.getIntExtra(WalletConstants.EXTRA_ERROR_CODE, -1);
                presenter.failure(errorCode);
            }
        } else if (requestCode == REQUEST_CODE_CREDIT_SLIDER) {
            // A slider closed without data yields credits -1, price -1.0 and a null bundle id, and
            // these are still passed on; the credits presenter ignores them.
            int credits = data != null ? data.getIntExtra("NumberOfCredits", -1) : -1;
            double price = data != null ? data.getDoubleExtra("ExtraTotalPrice", -1) : -1;
            String bundleId = data != null ? data.getStringExtra("ExtraBundleId") : null;
            presenter.creditPackChosen(credits, price, bundleId);
        }
        // super runs for every request code, so results meant for fragments are still dispatched.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Disconnects the wallet client and clears the presenter's subscriptions before super
        // tears the activity down.
        googleApiClient.disconnect();
        presenter.unbindView(this);
        super.onDestroy();
    }

    @OnClick(R.id.ap_back_button)
    void onBackButtonClick() {
        // Only the product screens react. On the choose screen the activity closes with
        // RESULT_CANCELED, and on the confirm screen the choose screen comes back. On either
        // credit screen the click does nothing.
        if (productsChooseScreen.getVisibility() == View.VISIBLE) {
            finishActivityWithCancelled();
        }
        if (productsConfirmScreen.getVisibility() == View.VISIBLE) {
            startProductsChooseScreen();
        }
    }

    @Override
    public void startBraintreeFragment(String clientToken) {
        // Attaches a Braintree fragment using the token the presenter fetched; a malformed token
        // throws InvalidArgumentException, which leads to the error dialog.
        try {
            braintree = BraintreeFragment.newInstance(this, clientToken);
            // Registering this activity sends nonce, cancel and error events to the listener
            // methods at the end of the class.
            braintree.addListener(this);
            //Proceed to get masked wallet
            presenter.braintreeSuccess();
        } catch (InvalidArgumentException e) {
            e.printStackTrace();
            presenter.failure(AndroidPayPresenter.FAILURE_BRAINTREE);
        }
    }

    @Override
    public void startGetMaskedWallet(String currency, BigDecimal total) {
        // Asynchronous: the cart and request are built only when Braintree returns its
        // tokenization parameters and allowed card networks, so braintree must already be set.
        AndroidPay.getTokenizationParameters(braintree, (params, allowedCardNetworks) -> {
            // One line item with quantity 1 carries the whole amount. toPlainString avoids
            // exponent form, so new BigDecimal("1E+1") is sent as "10", not "1E+1".
            Cart cart = Cart.newBuilder()
                    .setCurrencyCode(currency)
                    .setTotalPrice(total.toPlainString())
                    .addLineItem(LineItem.newBuilder()
                            .setCurrencyCode(currency)
                            .setDescription(MERCHANT_NAME)
                            .setQuantity("1")
                            .setUnitPrice(total.toPlainString())
                            .setTotalPrice(total.toPlainString())
                            .build())
                    .build();

            MaskedWalletRequest maskedWalletRequest = MaskedWalletRequest.newBuilder()
                    .setPaymentMethodTokenizationParameters(params)
                    .addAllowedCardNetworks(allowedCardNetworks)
                    .setMerchantName(MERCHANT_NAME)
                    .setCurrencyCode(currency)
                    .setEstimatedTotalPrice(total.toPlainString())
                    .setCart(cart)
                    .build();

            // The user's choice comes back to onActivityResult under REQUEST_CODE_MASKED_WALLET.
            Wallet.Payments.loadMaskedWallet(googleApiClient, maskedWalletRequest, REQUEST_CODE_MASKED_WALLET);
        });

    }

    @Override
    public void startGetFullWallet(MaskedWallet maskedWallet, String currency, BigDecimal total) {
        // Rebuilt with the same currency and total as the masked wallet cart.
        Cart cart = Cart.newBuilder()
                .setCurrencyCode(currency)
                .setTotalPrice(total.toPlainString())
                .addLineItem(LineItem.newBuilder()
                        .setCurrencyCode(currency)
                        .setDescription(MERCHANT_NAME)
                        .setQuantity("1")
                        .setUnitPrice(total.toPlainString())
                        .setTotalPrice(total.toPlainString())
                        .build())
                .build();


        // The Google transaction id ties this request to the masked wallet obtained earlier.
        final FullWalletRequest fullWalletRequest = FullWalletRequest.newBuilder()
                .setGoogleTransactionId(maskedWallet.getGoogleTransactionId())
                .setCart(cart)
                .build();

        // The result returns under REQUEST_CODE_FULL_WALLET, where the presenter passes it on for
        // tokenizing.
        Wallet.Payments.loadFullWallet(googleApiClient, fullWalletRequest, REQUEST_CODE_FULL_WALLET);
    }

    @Override
    public void startCreditsAndroidPayFragment(MaskedWallet maskedWallet) {
        // The fragment shows the received masked wallet; given the masked wallet request code, its
        // results come back through onActivityResult like the first load.
        WalletFragmentInitParams.Builder startParamsBuilder = WalletFragmentInitParams.newBuilder()
                .setMaskedWallet(maskedWallet)
                .setMaskedWalletRequestCode(REQUEST_CODE_MASKED_WALLET);
        WalletFragmentInitParams initParams = startParamsBuilder.build();
        // The cast assumes the layout declares a SupportWalletFragment under ap_credits_fragment.
        SupportWalletFragment walletFragment = (SupportWalletFragment) getSupportFragmentManager().findFragmentById(R.id.ap_credits_fragment);
        walletFragment.initialize(initParams);
    }

    @Override
    public void startProductsAndroidPayFragment(MaskedWallet maskedWallet) {
        WalletFragmentInitParams.Builder startParamsBuilder = WalletFragmentInitParams.newBuilder()
                .setMaskedWallet(maskedWallet)
                .setMaskedWalletRequestCode(REQUEST_CODE_MASKED_WALLET);
        WalletFragmentInitParams initParams = startParamsBuilder.build();
        // Differs from startCreditsAndroidPayFragment only in the fragment id,
        // ap_products_fragment.
        SupportWalletFragment walletFragment = (SupportWalletFragment) getSupportFragmentManager().findFragmentById(R.id.ap_products_fragment);
        walletFragment.initialize(initParams);
    }

    @Override
    public void startGetAndroidPayNonce(FullWallet fullWallet) {
        // Braintree turns the full wallet into a nonce and reports through the listener callbacks
        // below.
        AndroidPay.tokenize(braintree, fullWallet);
    }

    @Override
    public void finishActivity() {
        // Sets no result, so the caller receives the default RESULT_CANCELED.
        finish();
    }

    @Override
    public void finishActivityWithResult() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void finishActivityWithCancelled() {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    @Override
    public void finishActivityWithOtherPaymentResult() {
        // RESULT_OTHER_PAYMENT is 1, distinct from RESULT_OK (-1) and RESULT_CANCELED (0), so the
        // caller can tell this outcome apart.
        setResult(RESULT_OTHER_PAYMENT);
        finish();
    }

    @Override
    public void startCreditsChooseScreen() {
        // Each start...Screen method makes exactly one of the four screens VISIBLE and the rest
        // GONE.
        creditsChooseScreen.setVisibility(View.VISIBLE);
        creditsConfirmScreen.setVisibility(View.GONE);
        productsChooseScreen.setVisibility(View.GONE);
        productsConfirmScreen.setVisibility(View.GONE);
        // Only this screen plays an entry transition; the other three switch instantly.
        creditsChooseScreen.doTransition().inForwards(null);
    }

    @Override
    public void startCreditsConfirmScreen() {
        creditsChooseScreen.setVisibility(View.GONE);
        creditsConfirmScreen.setVisibility(View.VISIBLE);
        productsChooseScreen.setVisibility(View.GONE);
        productsConfirmScreen.setVisibility(View.GONE);
    }

    @Override
    public void startProductsChooseScreen() {
        creditsChooseScreen.setVisibility(View.GONE);
        creditsConfirmScreen.setVisibility(View.GONE);
        productsChooseScreen.setVisibility(View.VISIBLE);
        productsConfirmScreen.setVisibility(View.GONE);
    }

    @Override
    public void startProductsConfirmScreen() {
        creditsChooseScreen.setVisibility(View.GONE);
        creditsConfirmScreen.setVisibility(View.GONE);
        productsChooseScreen.setVisibility(View.GONE);
        productsConfirmScreen.setVisibility(View.VISIBLE);
    }

    @Override
    public void startCreditSliderActivity() {
        // The chosen pack returns under REQUEST_CODE_CREDIT_SLIDER and reaches
        // presenter.creditPackChosen.
        Intent i = new Intent(this, CreditsSliderActivity.class);
        startActivityForResult(i, REQUEST_CODE_CREDIT_SLIDER);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void startPurchaseSuccessfulActivity() {
        Intent i = new Intent(this, PurchaseSuccessfulActivity.class);
        // Started without asking for a result; the credits presenter finishes this activity
        // straight afterwards.
        startActivity(i);
    }

    @Override
    public void startAndroidPayErrorDialog() {
        // Same strings as startPaymentFailedDialog. Confirming finishes the activity without
        // setting a result.
        new AlertDialog.Builder(this)
                .setTitle(R.string.ap_error_title)
                .setMessage(R.string.ap_error_message)
                .setPositiveButton(R.string.ap_error_positive, (d, w) -> finishActivity())
                .create()
                .show();
    }

    @Override
    public void startPaymentFailedDialog() {
        // Shown when a payment result is not successful, and it closes the activity the same way.
        new AlertDialog.Builder(this)
                .setTitle(R.string.ap_error_title)
                .setMessage(R.string.ap_error_message)
                .setPositiveButton(R.string.ap_error_positive, (d, w) -> finishActivity())
                .create()
                .show();
    }

    @Override
    public String getBrainTreeDeviceData() {
        // Collects device data on each call from the BraintreeData made in onCreate; the credits
        // presenter sends it with the payment.
        return brainTreeData.collectDeviceData();
    }

    @Override
    public void onCancel(int requestCode) {
        // Cancels and errors are both reported as FAILURE_BRAINTREE, which shows the error dialog.
        presenter.failure(AndroidPayPresenter.FAILURE_BRAINTREE);
    }

    @Override
    public void onError(Exception error) {
        error.printStackTrace();
        presenter.failure(AndroidPayPresenter.FAILURE_BRAINTREE);
    }

    @Override
    public void onPaymentMethodNonceCreated(PaymentMethodNonce paymentMethodNonce) {
        // Hands the nonce to the presenter, which stores it in the repository and then pays.
        presenter.nonceCreated(paymentMethodNonce);
    }

}
