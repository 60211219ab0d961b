/*
 * Defines the callbacks every Android Pay presenter must handle and picks the subclass for a
 * launch mode: EXTRA_MODE_CREDIT gives the credits presenter, EXTRA_MODE_SALE the sale presenter,
 * and any other value the products presenter. Shared failure handling logs each code and shows the
 * error dialog for the four FAILURE_ codes.
 */
package com.jalmevel.android.ui.payment.android_pay;

import android.support.annotation.NonNull;
import android.util.Log;

import com.braintreepayments.api.models.PaymentMethodNonce;
import com.google.android.gms.wallet.FullWallet;
import com.google.android.gms.wallet.MaskedWallet;
import com.jalmevel.android.repositories.PaymentRepository;
import com.jalmevel.android.ui.base.Presenter;
import com.jalmevel.android.ui.payment.PaymentBus;

abstract class AndroidPayPresenter extends Presenter<AndroidPayView> {

    static final int FAILURE_GOOGLE_API = 10;
    static final int FAILURE_BRAINTREE = 11;
    static final int FAILURE_MASKED_WALLET = 12;
    static final int FAILURE_FULL_WALLET = 13;

    abstract void init();

    abstract void braintreeSuccess();

    abstract void maskedWalletReceived(MaskedWallet maskedWallet);

    abstract void maskedWalletCancelled();

    abstract void fullWalletReceived(FullWallet fullWallet);

    abstract void nonceCreated(PaymentMethodNonce paymentMethodNonce);

    abstract void creditPackChosen(int bundleSize, double totalPrice, String bundleId);

    @NonNull
    public static AndroidPayPresenter get(int mode, PaymentRepository paymentRepository, PaymentBus bus) {
        AndroidPayPresenter presenter;
        if (mode == AndroidPayActivity.EXTRA_MODE_CREDIT)
            presenter = new AndroidPayCreditsPresenter(paymentRepository, bus);
        else if (mode == AndroidPayActivity.EXTRA_MODE_SALE)
            presenter = new AndroidPaySalePresenter(paymentRepository, bus);
        else
            presenter = new AndroidPayProductsPresenter(paymentRepository, bus);
        return presenter;
    }

    /**
     * Codes 10 to 13 show the dialog. Anything else, such as the -1 the activity passes when a
     * wallet result has no error code, is only logged.
     */
    void failure(int failureState) {
        Log.d("Android Pay Failure", "failure: " + failureState);
        switch (failureState) {
            case FAILURE_GOOGLE_API:
            case FAILURE_BRAINTREE:
            case FAILURE_MASKED_WALLET:
            case FAILURE_FULL_WALLET:
                view().startAndroidPayErrorDialog();
                break;
        }
    }

    @Override
    public void unbindView(@NonNull AndroidPayView view) {
        // Clears the subscriptions; the passed view is not used.
        clearSubscriptions();
    }



}
