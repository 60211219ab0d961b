/*
 * Records the presenter's view calls as serializable fields so the payment screen can be rebuilt
 * later. Mode calls set state, and the specific error dialogs set dialogState until setDialogNone
 * clears it. Calls that only launch flows or set text are not recorded. apply replays only the
 * mode with its hint, or the completed credit count.
 */
package com.jalmevel.android.ui.payment;

import com.braintreepayments.api.models.CardBuilder;
import com.braintreepayments.api.models.PayPalRequest;
import com.jalmevel.android.network.entities.server_objects.payment.PaymentMethod;
import com.jalmevel.android.objecttypes.payments.PaymentDetails;
import com.jalmevel.android.ui.base.ViewState;

import java.io.Serializable;

public class PaymentViewState implements ViewState<PaymentView>, PaymentView, Serializable {
    /**
     * Only the latest mode call counts, because each one overwrites state.
     */
    public static final int STATE_NEW_CARD = 0;
    public static final int STATE_TOKENISED_CARD = 1;
    public static final int STATE_PAYMENT_COMPLETE = 2;

    /**
     * Values stored in dialogState by the specific error-dialog calls; the generic failure dialog
     * leaves it unchanged.
     */
    public static final int DIALOG_NONE = 0;
    public static final int DIALOG_DECLINED = 1;
    public static final int DIALOG_LIMIT_EXCEEDED = 2;
    public static final int DIALOG_EXPIRED = 3;
    public static final int DIALOG_DECLINED_CVV = 4;
    public static final int DIALOG_INVALID_EXPIRY = 5;
    public static final int DIALOG_INVALID_CARD = 6;

    private boolean isProgressVisible;
    private boolean isPayEnabled;
    private boolean isCardEnabled;
    private boolean isTokenisedCardAvailable;
    private boolean isPayPalVisible;

    private int numberOfCredits;
    private PaymentMethod tokenisedCard;
    private int state;
    private int progressMessage;
    private int hintId;
    private int dialogState = DIALOG_NONE;

    @Override
    public void setPaymentComplete(int numberOfCredits) {
        this.numberOfCredits = numberOfCredits;
        state = STATE_PAYMENT_COMPLETE;
    }

    @Override
    public void setNewCardUi(boolean isTokenisedCardAvailable) {
        this.isTokenisedCardAvailable = isTokenisedCardAvailable;
        state = STATE_NEW_CARD;
    }

    @Override
    public void setTokenisedUi(PaymentMethod tokenisedCard) {
        this.tokenisedCard = tokenisedCard;
        state = STATE_TOKENISED_CARD;
    }

    @Override
    public void setInfoText(PaymentDetails data) {

    }

    @Override
    public void showProgress(int progressMessage) {
        isProgressVisible = true;
        this.progressMessage = progressMessage;
    }

    @Override
    public void hideProgress() {
        isProgressVisible = false;
    }

    @Override
    public void setCardEnabled(boolean isCardEnabled) {
        this.isCardEnabled = isCardEnabled;
    }

    @Override
    public void setPayEnabled(boolean isPayEnabled) {
        this.isPayEnabled = isPayEnabled;
    }

    @Override
    public void startCreditsSliderActivity() {

    }

    @Override
    public void startBraintreeFragment(String token) {

    }

    @Override
    public void startBraintreeNewCardPayment(CardBuilder cardBuilder) {

    }

    @Override
    public void startPayPalPayment(PayPalRequest request) {

    }

    @Override
    public void startDeclinedCardDialog() {
        dialogState = DIALOG_DECLINED;
    }

    @Override
    public void startLimitExceededDialog() {
        dialogState = DIALOG_LIMIT_EXCEEDED;
    }

    @Override
    public void startExpiredCardDialog() {
        dialogState = DIALOG_EXPIRED;
    }

    @Override
    public void startDeclinedCvvDialog() {
        dialogState = DIALOG_DECLINED_CVV;
    }

    @Override
    public void startInvalidExpiryDialog() {
        dialogState = DIALOG_INVALID_EXPIRY;
    }

    @Override
    public void startInvalidCardDialog() {
        dialogState = DIALOG_INVALID_CARD;
    }

    /**
     * No device data exists in a recorded state, so null is returned.
     */
    @Override
    public String getBrainTreeDeviceData() {
        return null;
    }

    @Override
    public void startGenericPaymentFailedDialog() {

    }

    @Override
    public void hidePayPalButton() {
        this.isPayPalVisible = false;
    }

    @Override
    public void setSubscriptionInfoText(PaymentDetails paymentDetails) {

    }

    @Override
    public void setHint(int hint) {
        this.hintId = hint;
    }

    @Override
    public void showExtraMagicFreePostageBuyDialog() {

    }

    /**
     * Clears the recorded dialog so it is not treated as still pending.
     */
    public void setDialogNone() {
        dialogState = DIALOG_NONE;
    }

    @Override
    public void apply(PaymentView view) {
        switch (state) {
            case STATE_NEW_CARD:
                view.setNewCardUi(isTokenisedCardAvailable);
                view.setHint(hintId);
                break;
            case STATE_TOKENISED_CARD:
                view.setTokenisedUi(tokenisedCard);
                view.setHint(hintId);
                break;
            case STATE_PAYMENT_COMPLETE:
                view.setPaymentComplete(numberOfCredits);
                break;
        }
    }
}
