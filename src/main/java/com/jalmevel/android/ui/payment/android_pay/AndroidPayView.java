/*
 * Declares the screen operations the Android Pay presenters call. They open Braintree and Google
 * wallet steps, switch between the choose and confirm screens, and end the activity with different
 * outcomes. The view also supplies the Braintree device data sent with each payment.
 */
package com.jalmevel.android.ui.payment.android_pay;

import com.google.android.gms.wallet.FullWallet;
import com.google.android.gms.wallet.MaskedWallet;

import java.math.BigDecimal;

interface AndroidPayView {
    void startBraintreeFragment(String braintreeToken);

    /**
     * The presenters pass currency code and price straight from PaymentDetails, and that price may
     * have been rescaled to two decimals.
     */
    void startGetMaskedWallet(String currencyCode,
                              BigDecimal price);

    void startGetFullWallet(MaskedWallet maskedWallet,
                            String currencyCode,
                            BigDecimal price);

    void startCreditsAndroidPayFragment(MaskedWallet wallet);

    void startProductsAndroidPayFragment(MaskedWallet wallet);

    void startGetAndroidPayNonce(FullWallet wallet);

    void startCreditsChooseScreen();

    void startCreditsConfirmScreen();

    void startProductsChooseScreen();

    void startProductsConfirmScreen();

    void finishActivity();

    void finishActivityWithResult();

    void finishActivityWithOtherPaymentResult();

    void finishActivityWithCancelled();

    void startPurchaseSuccessfulActivity();

    void startPaymentFailedDialog();

    void startAndroidPayErrorDialog();

    /**
     * Read while the payment chain is being built, so it must be available by the time pay is
     * called.
     */
    String getBrainTreeDeviceData();

    void startCreditSliderActivity();
}
