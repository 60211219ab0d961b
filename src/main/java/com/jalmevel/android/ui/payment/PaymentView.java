/*
 * Commands the presenter issues to the payment screen: which card mode and hint to show, progress
 * and enable flags, the Braintree and PayPal launches, and the error dialogs. PaymentViewState
 * also implements it to record these calls.
 */
package com.jalmevel.android.ui.payment;

import com.braintreepayments.api.models.CardBuilder;
import com.braintreepayments.api.models.PayPalRequest;
import com.jalmevel.android.network.entities.server_objects.payment.PaymentMethod;
import com.jalmevel.android.objecttypes.payments.PaymentDetails;

interface PaymentView {
    void setNewCardUi(boolean isTokenisedCardAvailable);

    void setTokenisedUi(PaymentMethod tokenisedCard);

    void setInfoText(PaymentDetails data);

    void showProgress(int progressMessage);

    void hideProgress();

    void setCardEnabled(boolean isCardEnabled);

    void setPayEnabled(boolean isEnabled);

    void startCreditsSliderActivity();

    void startBraintreeFragment(String token);

    void startBraintreeNewCardPayment(CardBuilder cardBuilder);

    void startPayPalPayment(PayPalRequest request);

    void setPaymentComplete(int numberOfCredits);

    void startDeclinedCardDialog();

    void startLimitExceededDialog();

    void startExpiredCardDialog();

    void startDeclinedCvvDialog();

    void startInvalidExpiryDialog();

    void startInvalidCardDialog();

    /**
     * Read by completePayment and sent with each credit payment.
     */
    String getBrainTreeDeviceData();

    void startGenericPaymentFailedDialog();

    void hidePayPalButton();

    void setSubscriptionInfoText(PaymentDetails paymentDetails);

    void setHint(int hint);

    void showExtraMagicFreePostageBuyDialog();
}
