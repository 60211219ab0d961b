/*
 * Checkout screen for one credit bundle. onCreate copies the bundle id, credit count and rounded
 * total from the intent into a PaymentRepository, hosts a PaymentFragment and starts fetching a
 * Braintree token; the token creates a BraintreeFragment only while the activity is resumed,
 * otherwise it waits in pendingBraintreeToken until onResume. Back and home taps are routed to the
 * payment fragment first, and activity results are forwarded to it. When the fragment reports
 * completion the success screen opens and this one finishes, while fetch or token errors show a
 * dialog that can retry the fetch.
 */
package com.jalmevel.android.ui.credits;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.braintreepayments.api.BraintreeFragment;
import com.braintreepayments.api.exceptions.InvalidArgumentException;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.jalmevel.android.R;
import com.jalmevel.android.repositories.PaymentRepository;
import com.jalmevel.android.ui.activities.TNBaseActivity;
import com.jalmevel.android.ui.fragments.payment.PurchaseSuccessfulActivity;
import com.jalmevel.android.ui.payment.PaymentFragment;
import com.jalmevel.android.views.Toolbar;

import java.math.BigDecimal;
import java.math.RoundingMode;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class BuyCreditPackActivity extends TNBaseActivity implements PaymentFragment.PaymentCompletedListener {

    /**
     * Intent extra keys read in onCreate for the bundle id, the number of credits and the total
     * price.
     */
    public static final String EXTRA_BUNDLE_ID = "BundleId";
    public static final String EXTRA_NUMBER_OF_CREDITS = "ExtraNumberOfCredits";
    public static final String EXTRA_TOTAL_PRICE = "ExtraTotalPrice";

    /**
     * Tag under which the payment fragment is added and found again after recreation.
     */
    public static final String TAG_PAYMENT_FRAGMENT = "PaymentFragment";

    private PaymentFragment paymentFragment;
    /**
     * True between onResume and onPause; decides whether a fetched token is used at once or kept
     * for later.
     */
    private boolean isActivityResumed;
    /**
     * Holds at most one token received while paused; it is cleared before use in onResume.
     */
    private String pendingBraintreeToken;

    private PaymentRepository paymentRepository;

    /**
     * Cleared in onDestroy, which unsubscribes the token fetch.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activitiy_buy_credit_pack);

        paymentRepository = new PaymentRepository();

        // Starts the token fetch. Its result arrives later on the main thread and is used once
        // the activity is resumed.
        startBraintreeFragment();

        final String bundleId = getIntent().getStringExtra(EXTRA_BUNDLE_ID);
        // Missing extras default to 0 credits and a price of 0.
        final int numberOfCredits = getIntent().getIntExtra(EXTRA_NUMBER_OF_CREDITS, 0);
        final double totalPrice = getIntent().getDoubleExtra(EXTRA_TOTAL_PRICE, 0);

        // BigDecimal.valueOf takes the double's shortest decimal form, so 2.675 rounds HALF_UP to
        // 2.68 rather than to 2.67 from its binary value.
        BigDecimal total = BigDecimal.valueOf(totalPrice).setScale(2, RoundingMode.HALF_UP);
        // Records the purchase as a credits-only top-up of this bundle, with the rounded total and
        // the credit count.
        paymentRepository.setCreditsOnly(true);
        paymentRepository.setTotalPrice(total);
        paymentRepository.setCredits(numberOfCredits);
        paymentRepository.setConsumableTypeAndId("Topup", bundleId);

        // After recreation the fragment manager has restored the fragment under its tag, so it is
        // reused instead of adding a second one.
        if (savedInstanceState != null) {
            paymentFragment = (PaymentFragment) getSupportFragmentManager()
                    .findFragmentByTag(TAG_PAYMENT_FRAGMENT);
        }
        if (paymentFragment == null) {
            paymentFragment = new PaymentFragment();
            getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.animator.fragment_fade_in, R.animator.fragment_fade_out)
                    .add(R.id.rlFragmentContainer, paymentFragment, TAG_PAYMENT_FRAGMENT)
                    .commit();
        }

        Toolbar toolbar = (Toolbar) findViewById(R.id.buy_credits_toolbar);
        // The toolbar's back arrow goes through onBackPressed, so the same rules apply as for the
        // system back key.
        toolbar.setBackListener(this::onBackPressed);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isActivityResumed = true;
        if (pendingBraintreeToken != null) {
            String token = pendingBraintreeToken;
            pendingBraintreeToken = null;
            createBraintreeFragment(token);
        }
    }

    @Override
    protected void onPause() {
        isActivityResumed = false;
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // Back first closes the payment detail editor; otherwise it finishes only when no progress
        // is shown, so back does nothing while a payment is in progress.
        if (paymentFragment != null && paymentFragment.isEditingDetails()) {
            paymentFragment.closeEditingDetails();
        } else if (paymentFragment == null || !paymentFragment.isShowingProgress()) {
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        // The home button closes the detail editor the same way back does; other items get the
        // default handling.
        if (item.getItemId() == android.R.id.home
                && paymentFragment != null
                && paymentFragment.isEditingDetails()) {
            paymentFragment.closeEditingDetails();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Forward the result to the payment fragment
        if (paymentFragment != null) {
            paymentFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        // Unsubscribes the token fetch so its callbacks do not run on a destroyed activity.
        subscriptions.clear();
        super.onDestroy();
    }

    @Override
    public void onPaymentCompleted(int newTotalCredits) {
        // The success screen is started and this one finished, so leaving the success screen does
        // not return to checkout.
        showPaymentSuccess();
        finish();
    }

    public void showPaymentSuccess() {
        Intent intent = new Intent(BuyCreditPackActivity.this,
                PurchaseSuccessfulActivity.class);
        startActivity(intent);
    }

    private void startBraintreeFragment() {
        // Clears the Braintree instance before each fetch, including retries started from the
        // dialog.
        setBraintreeInstance(null);
        Subscription s = paymentRepository.getBraintreeToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(token -> {
                            // If the token arrives while the activity is paused, the Braintree
                            // fragment is created when the activity resumes.
                            if (isActivityResumed) {
                                createBraintreeFragment(token);
                            } else {
                                pendingBraintreeToken = token;
                            }
                        },
                        throwable -> {
                            // A failed fetch is logged and the no-internet dialog offers a retry.
                            ThrowableExtension.printStackTrace(throwable);
                            startNoInternetDialog();
                        });

        subscriptions.add(s);
    }

    private void createBraintreeFragment(String token) {
        try {
            // A token rejected by newInstance is handled the same way as a failed fetch.
            BraintreeFragment braintreeFragment = BraintreeFragment.newInstance(this, token);
            setBraintreeInstance(braintreeFragment);
        } catch (InvalidArgumentException e) {
            ThrowableExtension.printStackTrace(e);
            startNoInternetDialog();
        }
    }

    private void startNoInternetDialog() {
        // Retry repeats the whole token fetch; cancel only dismisses the dialog.
        new AlertDialog.Builder(this)
                .setTitle(R.string.add_address_error_no_internet_title)
                .setMessage(R.string.add_address_error_no_internet_content)
                .setPositiveButton(R.string.base_retry, (dialog, which) -> startBraintreeFragment())
                .setNegativeButton(R.string.base_cancel, null)
                .show();
    }
}
