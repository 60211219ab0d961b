/*
 * Records what the add-payment-method view was told, so the screen can be restored later. It
 * implements the same AddPaymentMethodView interface as the real view, but its methods store
 * flags, a hint, a dialog code and a credit count instead of drawing anything. apply replays onto
 * a live view either the stored hint or the payment-complete result, chosen by the state code.
 * Many view methods are empty here, so those calls leave nothing to restore. The class is marked
 * Serializable so its stored fields can be written out with it.
 */
package com.jalmevel.android.ui.payment.add;

import com.jalmevel.android.network.entities.server_objects.payment.PaymentMethod;
import com.jalmevel.android.objecttypes.payments.PaymentCardDetails;
import com.jalmevel.android.objecttypes.payments.PaymentDetails;
import com.jalmevel.android.ui.address_book.AddressUi;
import com.jalmevel.android.ui.address_book.address_form.main.viewmodel.AddressFormViewModel;
import com.jalmevel.android.ui.base.ViewState;
import com.jalmevel.android.ui.credits.new_credits_screen.AddCreditNewFragmentOptions;

import io.reactivex.Flowable;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AddPaymentMethodViewState implements ViewState<AddPaymentMethodView>, AddPaymentMethodView, Serializable {

    /**
     * State codes read by apply. Only setPaymentComplete changes state here, so state starts at
     * STATE_NEW_CARD (0, the int default) and can only move to STATE_PAYMENT_COMPLETE.
     */
    public static final int STATE_NEW_CARD = 0;
    public static final int STATE_TOKENISED_CARD = 1;
    public static final int STATE_PAYMENT_COMPLETE = 2;

    /**
     * Dialog codes stored in dialogState. Each dialog-starting method overwrites the previous
     * code, so only the latest dialog is remembered, and setDialogNone resets it to 0.
     */
    public static final int DIALOG_NONE = 0;
    public static final int DIALOG_DECLINED = 1;
    public static final int DIALOG_LIMIT_EXCEEDED = 2;
    public static final int DIALOG_EXPIRED = 3;
    public static final int DIALOG_DECLINED_CVV = 4;
    public static final int DIALOG_INVALID_EXPIRY = 5;
    public static final int DIALOG_INVALID_CARD = 6;
    public static final int DIALOG_CARD_NOT_ALLOWED_FOR_SUBSCRIPTION = 7;

    private int state;
    /**
     * The visibility and enable flags record the latest view calls, but apply never replays them.
     */
    private boolean isPayPalVisible;
    private boolean isPayEnabled;
    private boolean isCardEnabled;
    private boolean isProgressVisible;
    private boolean isTokenisedCardAvailable;
    private boolean isGooglePayVisible;
    /**
     * Holds the show argument of setHint; apply passes it back in the same position.
     */
    private boolean isCreditSale;
    private int hintId;
    private PaymentDetails paymentDetails;
    private int progressMessage;
    private int dialogState = DIALOG_NONE;

    /**
     * Set by setPaymentComplete and replayed only when state is STATE_PAYMENT_COMPLETE.
     */
    private int numberOfCredits;

    private PaymentMethod tokenisedCard;

    public AddPaymentMethodViewState() {
        // Google Pay starts visible, while PayPal starts hidden because a boolean field defaults
        // to false.
        this.isGooglePayVisible = true;
    }

    @Override
    public void autofillCreditCard(boolean autofill) {

    }

    @Override
    public void expandCreditCardForm(boolean expand, boolean isAnimated) {

    }

    @Override
    public void hidePayPalButton(boolean hide) {
        this.isPayPalVisible = !hide;
    }

    @Override
    public void hideGooglePayButton(boolean hide) {
        this.isGooglePayVisible = !hide;
    }

    /**
     * Sets both PayPal and Google Pay at once; a later single-button call changes only its own
     * flag. For example, hideButtonSection(true) followed by hideGooglePayButton(false) leaves
     * only Google Pay marked visible.
     */
    @Override
    public void hideButtonSection(boolean hide) {
        this.isPayPalVisible = !hide;
        this.isGooglePayVisible = !hide;
    }

    @Override
    public void hideKeyboard() {

    }

    @Override
    public void showProgress(int message) {
        this.isProgressVisible = true;
        this.progressMessage = message;
    }

    @Override
    public void hideProgress() {
        // Only the visibility flag is cleared; progressMessage keeps the last message passed to
        // showProgress.
        this.isProgressVisible = false;
    }

    @Override
    public void setCardEnabled(boolean enabled) {
        this.isCardEnabled = enabled;
    }

    @Override
    public void setPayEnabled(boolean enabled) {
        this.isPayEnabled = enabled;
    }

    @Override
    public void startDeclinedCardDialog() {
        this.dialogState = DIALOG_DECLINED;
    }

    @Override
    public void startInvalidCardDialog() {
        this.dialogState = DIALOG_INVALID_CARD;
    }

    @Override
    public void startInvalidExpiryDialog() {
        this.dialogState = DIALOG_INVALID_EXPIRY;
    }

    @Override
    public void startLimitExceededDialog() {
        this.dialogState = DIALOG_LIMIT_EXCEEDED;
    }

    @Override
    public void startExpiredCardDialog() {
        this.dialogState = DIALOG_EXPIRED;
    }

    @Override
    public void startDeclinedCvvDialog() {
        this.dialogState = DIALOG_DECLINED_CVV;
    }

    @Override
    public void startNewCreditsSliderActivity(@Nullable AddCreditNewFragmentOptions options) {

    }

    @Override
    public void sendWorldPaySessionStateRequest(@NotNull PaymentCardDetails paymentCardDetails) {

    }

    /**
     * Returns a stream that emits one fixed value and completes, so subscribers get no live
     * session state from this class.
     */
    @NotNull
    @Override
    public Flowable<String> getWorldPaySessionStateObservable() {
        return Flowable.just("");
    }

    @Override
    public void setHint(int hint, boolean show, PaymentDetails paymentDetails) {
        // The hint id, payment details and show argument are stored.
        this.hintId = hint;
        // The show argument is stored as isCreditSale.
        this.isCreditSale = show;
        this.paymentDetails = paymentDetails;
    }

    @Override
    public void setBillingAddress(@NotNull AddressUi address) {

    }

    @Override
    public void updateUiForPSD(boolean isPsdEnabled) {

    }

    @Override
    public void setInfoText(PaymentDetails paymentDetails) {

    }

    @Override
    public void setSubscriptionInfoText(@NotNull PaymentDetails paymentDetails, boolean isYearly) {

    }

    @Override
    public void setFormCtaText(@NotNull AddPaymentMethodFragment.CtaState ctaState) {

    }

    @Override
    public void setDoneAddingPaymentMethod(@NotNull PaymentMethod paymentMethod) {

    }

    @Override
    public void showNoNetworkDialog() {
    }

    @Override
    public void startAddressFormActivity(@NotNull AddressFormViewModel.AddressFormOptions addressFormOptions, @Nullable AddressUi addressUi) {
    }

    @Override
    public void showPrepaidCardErrorDialog() {
        // A prepaid-card error is recorded as DIALOG_CARD_NOT_ALLOWED_FOR_SUBSCRIPTION (7).
        this.dialogState = DIALOG_CARD_NOT_ALLOWED_FOR_SUBSCRIPTION;
    }

    @Override
    public void startGenericPaymentFailedDialog() {
    }

    @Override
    public void setPaymentComplete(int numberOfCredits) {
        // Nothing in this class sets state back to a card state, so after this call apply always
        // replays the completion.
        state = STATE_PAYMENT_COMPLETE;
        this.numberOfCredits = numberOfCredits;
    }

    @Override
    public void apply(AddPaymentMethodView view) {
        // Both card states replay the same hint, while the completed state replays only the credit
        // count; dialogState and the flags are never read here. For example, after setHint(h,
        // true, d) and then setPaymentComplete(3), apply calls only view.setPaymentComplete(3).
        switch (state) {
            case STATE_NEW_CARD:
                view.setHint(hintId, isCreditSale, paymentDetails);

                break;
            case STATE_TOKENISED_CARD:
                view.setHint(hintId, isCreditSale, paymentDetails);

                break;
            case STATE_PAYMENT_COMPLETE:
                view.setPaymentComplete(numberOfCredits);
        }
    }

    /**
     * Clears the dialog code back to DIALOG_NONE. This method is not part of AddPaymentMethodView,
     * so a caller needs a reference of this class's type to use it.
     */
    public void setDialogNone() {
        this.dialogState = DIALOG_NONE;
    }
}
