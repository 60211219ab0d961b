/*
 * Drives the payment screen for either a one-off credit purchase or a subscription, depending on
 * the supplied PaymentDetails. init loads the subscription flag, the current product and the saved
 * payment methods in the background, then shows a saved card or new-card entry on the main thread.
 * Card and PayPal taps either pay at once or open the credits slider, and creditPackChosen resumes
 * the stored flow. Braintree results come back through nonceCreated, which resolves a
 * PaymentMethod and passes it to completePayment; completePayment branches to a credit payment or
 * to joining a membership. Every Rx subscription is handed to unsubscribeOnUnbindView so it ends
 * with the view.
 */
package com.jalmevel.android.ui.payment;

import com.braintreepayments.api.models.AndroidPayCardNonce;
import com.braintreepayments.api.models.CardBuilder;
import com.braintreepayments.api.models.CardNonce;
import com.braintreepayments.api.models.PayPalAccountNonce;
import com.braintreepayments.api.models.PayPalRequest;
import com.braintreepayments.api.models.PaymentMethodNonce;
import com.jalmevel.android.analytics.events.SimpleAnalyticsReport;
import com.jalmevel.android.database.managers.TNAccountManager;
import com.jalmevel.android.network.entities.responses.user.UserSubscriptionsResponse;
import com.jalmevel.android.network.entities.server_objects.payment.PaymentMethod;
import com.jalmevel.android.network.entities.server_objects.payment.PaymentTransaction;
import com.jalmevel.android.objecttypes.payments.AndroidPayDetails;
import com.jalmevel.android.objecttypes.payments.PaymentCardDetails;
import com.jalmevel.android.objecttypes.payments.PaymentDetails;
import com.jalmevel.android.objecttypes.payments.PaymentResponse;
import com.jalmevel.android.objecttypes.products.info.Product;
import com.jalmevel.android.repositories.AnalyticsRepository;
import com.jalmevel.android.repositories.PaymentRepository;
import com.jalmevel.android.repositories.legacy.ProductRepository;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.repositories.Tuple;
import com.jalmevel.android.repositories.data.Data;
import com.jalmevel.android.repositories.data.DataError;
import com.jalmevel.android.ui.base.Presenter;
import com.jalmevel.android.utils.StringUtils;
import com.jalmevel.android.utils.rx.RxErrorHandler;
import com.jalmevel.android.utils.rx.RxV1Data;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

class PaymentPresenter extends Presenter<PaymentView> {
    private TNAccountManager account;

    private PaymentRepository paymentRepository;
    private SubscriptionRepository subscriptionRepository;
    private ProductRepository productRepository;
    private AnalyticsRepository analyticsRepository;

    private final PaymentDetails paymentDetails;

    /**
     * Seeded with false so setCardValid's combineLatest can emit as soon as the card-valid stream
     * does, before any saved-card decision is made; isShowingTokenisedCard mirrors it for
     * synchronous reads in switchCard.
     */
    private BehaviorSubject<Boolean> isTokenisedCardShowing = BehaviorSubject.create(false);
    private boolean isShowingTokenisedCard;

    /**
     * First credit-card method from the saved list, or null when there is none; doCardPayment pays
     * with it when the entered details report an existing token.
     */
    private PaymentMethod tokenisedCard;
    /**
     * Held between payWithCard and creditPackChosen while the credits slider is open.
     */
    private PaymentCardDetails cardDetails;
    /**
     * These pricing fields are filled by getTotalAndCredits; isCreditsOnly picks the direct-pay
     * branch, and the rest feed the purchase analytics.
     */
    private boolean isCreditsOnly;
    private boolean isPayPalPayment;
    private int numberOfCredits;
    private BigDecimal totalPrice;
    private String currencyCode;


    /**
     * Set from hasActiveSubscription in initViewData; when true, the free-postage hint is never
     * shown.
     */
    private boolean isExtraMagicActive = false;
    private Product currentProduct;

    PaymentPresenter(PaymentRepository paymentRepository,
                     SubscriptionRepository subscriptionRepository,
                     ProductRepository productRepository,
                     TNAccountManager account,
                     AnalyticsRepository analyticsRepository,
                     PaymentDetails paymentDetails) {
        this.paymentRepository = paymentRepository;
        this.subscriptionRepository = subscriptionRepository;
        this.productRepository = productRepository;
        this.analyticsRepository = analyticsRepository;
        this.account = account;
        this.paymentDetails = paymentDetails;
    }



    /**
     * initViewData runs for both modes; only one-off purchases also subscribe to the price and
     * credit stream.
     */
    public void init() {
        initViewData();
        if(isSubscription()){
            setViewToSubscriptionMode();
        }else{
            getTotalAndCredits();
        }

    }

    private void setViewToSubscriptionMode(){
        view().hidePayPalButton();
        view().setSubscriptionInfoText(paymentDetails);
    }

    /**
     * Keeps the field and the subject in step: the field serves switchCard, and the subject
     * re-evaluates setCardValid's pay-enabled rule.
     */
    void setIsShowingTokenisedCard(boolean isShowing) {
        this.isShowingTokenisedCard = isShowing;
        isTokenisedCardShowing.onNext(isShowing);
    }

    @Deprecated
    private void getTotalAndCredits() {
        // Each emission overwrites the pricing fields, so the latest details are what
        // onPaymentProcessingDone reports.
        Subscription s = paymentRepository.getPaymentDetailsStream()
                .subscribe(result -> {
                    this.numberOfCredits = result.getCredits();
                    this.isCreditsOnly = result.isCreditsOnly();
                    this.totalPrice = result.getPrice();
                    this.currencyCode = result.getCurrencyCode();

                    if(!isSubscription())
                        view().setInfoText(result);}, new RxErrorHandler());
        unsubscribeOnUnbindView(s);
    }

    private void initViewData() {
        // Stores the subscription flag, then takes only the first current product, then loads
        // payment methods. Both fields are set in doOnNext before setViewFromPaymentMethodsResult
        // runs, so isShowingFreePostageHint sees them. Work runs on io and the result is delivered
        // on the main thread.
        Subscription s = RxV1Data.of(subscriptionRepository.hasActiveSubscription())
                .doOnNext(extraMagicActive -> isExtraMagicActive = extraMagicActive)
                .flatMap(extraMagicActive -> RxV1Data.of(productRepository.getCurrentProductStream()).take(1))
                .doOnNext(product -> currentProduct = product)
                .flatMap(product -> getAvailablePaymentMethods())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setViewFromPaymentMethodsResult, new RxErrorHandler());
        unsubscribeOnUnbindView(s);
    }

    Observable<Tuple<ArrayList<PaymentMethod>, AndroidPayDetails>> getAvailablePaymentMethods() {
        // Null lists are dropped, and zipWith pairs each list with the matching Android Pay
        // details, so nothing is emitted until both sources have produced a value.
        return paymentRepository.getPaymentMethods()
                .filter(paymentMethods -> paymentMethods != null)
                .zipWith(paymentRepository.getAndroidPayDetails(), Tuple::new);
    }

    private void setViewFromPaymentMethodsResult(Tuple<ArrayList<PaymentMethod>, AndroidPayDetails> tuple) {
        ArrayList<PaymentMethod> paymentMethods = tuple.first;
        // Takes the first credit card only: for saved methods [PayPal, card A, card B], card A
        // becomes tokenisedCard.
        for (PaymentMethod paymentMethod : paymentMethods) {
            if (paymentMethod.isCreditCard()) {
                tokenisedCard = paymentMethod;
                break;
            }
        }

        // With no saved card, new-card entry is shown with false, so the view offers no switch
        // back to a saved card.
        if (tokenisedCard != null) {
            setTokenisedUi(tokenisedCard);
            setIsShowingTokenisedCard(true);
        } else {
            setNewCardUi(false);
            setIsShowingTokenisedCard(false);
        }
    }

    private void setTokenisedUi(PaymentMethod tokenisedCard) {
        view().setTokenisedUi(tokenisedCard);
        // isShowingFreePostageHint sets hint 2 itself when it returns true, so hint 0 is applied
        // only otherwise; setNewCardUi uses hint 1 in the same way.
        if (!isShowingFreePostageHint())
            view().setHint(0);
    }

    private void setNewCardUi(boolean isTokenisedCardAvailable) {
        view().setNewCardUi(isTokenisedCardAvailable);
        if (!isShowingFreePostageHint())
            view().setHint(1);
    }

    /**
     * Has a side effect: sets hint 2 when it returns true. A missing product counts as an empty
     * group handle, which never matches. The hint is shown only for a one-off purchase with no
     * active ExtraMagic subscription whose product group is PF or CV.
     */
    private boolean isShowingFreePostageHint() {
        String groupHandle;
        if (currentProduct != null) {
            groupHandle = currentProduct.getGroupHandle();
        } else {
            groupHandle = "";
        }
        boolean postageFree = "PF".equals(groupHandle) ||
                "CV".equals(groupHandle);
        if ( !isSubscription () &&!isExtraMagicActive && postageFree) {
            view().setHint(2);
            return true;
        }
        return false;
    }

    /**
     * Reports the tap first. Credits-only or subscription purchases pay straight away; otherwise
     * the card is kept and the card flow is marked so creditPackChosen resumes it after the
     * slider.
     */
    void payWithCard(PaymentCardDetails cardDetails) {
        analyticsRepository.reportAnalyticsEvent(new SimpleAnalyticsReport
                ("paymentScreenBuyNowTapped"));
        if (isCreditsOnly || isSubscription()) {
            doCardPayment(cardDetails);
        } else {
            this.cardDetails = cardDetails;
            isPayPalPayment = false;
            view().startCreditsSliderActivity();
        }
    }

    private void doCardPayment(PaymentCardDetails cardDetails) {
        // Disables card input before anything else; the cancel, error and failure paths re-enable
        // it.
        view().setCardEnabled(false);
        paymentRepository.setPaymentType("cc");
        paymentRepository.setPostCode(cardDetails.getPostCode());
        // A saved token pays straight away with tokenisedCard. New details are handed to Braintree
        // through the view, and the outcome returns via nonceCreated, nonceCancelled or
        // nonceError.
        if (cardDetails.tokenExists()) {
            completePayment(tokenisedCard);
        } else {
            view().showProgress(PaymentPresenter.MESSAGE_PROCESSING);
            CardBuilder cardBuilder = new CardBuilder()
                    .cardNumber(cardDetails.getCardNumber())
                    .cvv(cardDetails.getCvv())
                    .expirationMonth(cardDetails.getExpiryMonth())
                    .expirationYear(cardDetails.getExpiryYear())
                    .postalCode(cardDetails.getPostCode());
            view().startBraintreeNewCardPayment(cardBuilder);
        }
    }

    void payWithPayPal() {
        // Unlike payWithCard, there is no subscription check here; credits-only pays at once,
        // otherwise the PayPal flag makes creditPackChosen resume this flow.
        if (isCreditsOnly) {
            doPayPalPayment();
        } else {
            isPayPalPayment = true;
            view().startCreditsSliderActivity();
        }
    }

    private void doPayPalPayment() {
        view().setCardEnabled(false);
        view().showProgress(PaymentPresenter.MESSAGE_PROCESSING);
        paymentRepository.setPaymentType("pp");
        // The total comes from the repository, where creditPackChosen may have set it;
        // toPlainString avoids exponent forms, e.g. 1E+1 is written as 10. The currency is taken
        // from the account, not from currencyCode.
        Subscription s = paymentRepository.getTotalPrice()
                .subscribe(total -> {
                    PayPalRequest request = new PayPalRequest(total.toPlainString())
                            .currencyCode(account.getUserCurrencyString());
                    view().startPayPalPayment(request);
                }, throwable -> {
                    throwable.printStackTrace();
                    view().hideProgress();
                    view().setCardEnabled(true);
                });
        unsubscribeOnUnbindView(s);
    }

    /**
     * Re-enables the controls, then picks a dialog by error id; insufficient funds and limit
     * exceeded share one dialog, and any unlisted id gets the declined-card dialog.
     */
    private void showError(PaymentResponse response) {
        view().hideProgress();
        view().setCardEnabled(true);
        switch (response.getErrorId()) {
            case ERROR_ID_DECLINED_CVV:
                view().startDeclinedCvvDialog();
                break;
            case ERROR_ID_INSUFFICIENT_FUNDS:
            case ERROR_ID_LIMIT_EXCEEDED:
                view().startLimitExceededDialog();
                break;
            case ERROR_ID_INVALID_CARD:
                view().startInvalidCardDialog();
                break;
            case ERROR_ID_EXPIRED_CARD:
                view().startExpiredCardDialog();
                break;
            case ERROR_ID_INVALID_EXPIRY_DATE:
                view().startInvalidExpiryDialog();
                break;
            default:
                view().startDeclinedCardDialog();
                break;
        }
    }

    Observable<String> getBraintreeToken() {
        return paymentRepository.getBraintreeToken();
    }

    void switchCard() {
        // Moving from a saved card to new entry passes whether a saved card exists, so the view
        // can offer a way back; moving the other way does nothing without a saved card.
        boolean tokenExists = tokenisedCard != null;
        if (isShowingTokenisedCard) {
            setNewCardUi(tokenExists);
            setIsShowingTokenisedCard(false);
        } else {
            if (tokenExists) {
                setTokenisedUi(tokenisedCard);
                setIsShowingTokenisedCard(true);
            }
        }
    }

    void nonceCancelled() {
        view().hideProgress();
        view().setCardEnabled(true);
    }

    /**
     * Restores the progress and card controls that doCardPayment or doPayPalPayment had changed
     * before the nonce request.
     */
    void nonceError(Exception e) {
        e.printStackTrace();
        view().hideProgress();
        view().setCardEnabled(true);
        view().startGenericPaymentFailedDialog();
    }

    void nonceCreated(PaymentMethodNonce result) {
        // The nonce is stored before branching so the later repository calls can use it; a nonce
        // of any other type is stored but starts no payment.
        paymentRepository.setNonce(result.getNonce());

        if (result instanceof CardNonce) {
            // do a transaction
            addNewCreditCard();
        } else if (result instanceof PayPalAccountNonce) {
            // This is a PayPal account
            processPaypalPayment();
        } else if (result instanceof AndroidPayCardNonce) {
            proccessAndroidPayPayment();
        }

    }

    private void proccessAndroidPayPayment() {
        view().showProgress(MESSAGE_COMPLETING);
        // Resolves a payment method by name and passes it to completePayment; the PayPal path
        // below works the same way.
        Subscription s = paymentRepository.getOrCreatePaymentMethod("AndroidPay")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::completePayment, throwable -> {
                    throwable.printStackTrace();
                    view().hideProgress();
                    view().setCardEnabled(true);
                });
        unsubscribeOnUnbindView(s);
    }

    void processPaypalPayment() {
        view().showProgress(MESSAGE_COMPLETING);
        Subscription s = paymentRepository.getOrCreatePaymentMethod("PayPal")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::completePayment, throwable -> {
                    throwable.printStackTrace();
                    view().hideProgress();
                    view().setCardEnabled(true);
                });
        unsubscribeOnUnbindView(s);
    }

    /**
     * Error ids compared against PaymentResponse.getErrorId in showError.
     */
    private static final int ERROR_ID_INSUFFICIENT_FUNDS = 2001;
    private static final int ERROR_ID_LIMIT_EXCEEDED = 2002;
    private static final int ERROR_ID_INVALID_CARD = 422;
    private static final int ERROR_ID_EXPIRED_CARD = 2004;
    private static final int ERROR_ID_INVALID_EXPIRY_DATE = 2006;
    private static final int ERROR_ID_DECLINED_CVV = 2010;

    /**
     * Message ids passed to view().showProgress.
     */
    static final int MESSAGE_PROCESSING = 0;
    static final int MESSAGE_COMPLETING = 1;

    void completePayment(PaymentMethod paymentMethod) {
        // Subscriptions go to joinMembership. Otherwise the device data is read from the view on
        // the calling thread, before the work moves to io.
        if (isSubscription()) {
            completeSubscription(paymentMethod);
        } else {
            view().showProgress(MESSAGE_COMPLETING);

            Subscription s = paymentRepository.pay(paymentMethod, view().getBrainTreeDeviceData())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onPaymentProcessingDone, throwable -> {
                        throwable.printStackTrace();
                        view().hideProgress();
                        view().setCardEnabled(true);
                    });
            unsubscribeOnUnbindView(s);
        }
    }

    private boolean isSubscription(){
        // A null PaymentDetails means a one-off purchase.
        return paymentDetails != null && paymentDetails.isSubscription();
    }

    private void completeSubscription(PaymentMethod paymentMethod) {
        view().showProgress(MESSAGE_COMPLETING);

        // Joins with the product id, price and recurring flag from paymentDetails, and passes null
        // as the last argument.
        Subscription s = RxV1Data.of(subscriptionRepository.joinMembership(paymentMethod,
                paymentDetails.getProductId(),
                paymentDetails.getPrice(),
                paymentDetails.isRecurring(), null))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSubscriptionPaymentDone, throwable -> {
                    throwable.printStackTrace();
                    view().hideProgress();
                    view().setCardEnabled(true);
                });
        unsubscribeOnUnbindView(s);
    }

    /**
     * On success, a subscription reports 0 credits to the view.
     */
    void onSubscriptionPaymentDone(Data<UserSubscriptionsResponse, DataError> result){
        if(!result.isSuccessful)
            onPaymentProcessingError(result.error);
        else{
            account.setHasPurchased();
            view().setPaymentComplete(0);
            view().setCardEnabled(true);
        }
    }


    /**
     * On success, marks the account as purchased, shows the credit count and sends the purchase
     * event from the fields getTotalAndCredits filled; the first-purchase event also needs a
     * non-null result marked as the first transaction.
     */
    void onPaymentProcessingDone(Data<PaymentTransaction, DataError> result) {
        if (!result.isSuccessful) {
            onPaymentProcessingError(result.error);
        } else {
            account.setHasPurchased();
            view().setPaymentComplete(numberOfCredits);
            view().setCardEnabled(true);
            analyticsRepository.sendPurchaseCreditsEvent(totalPrice, numberOfCredits, currencyCode);
            if (result.result != null && result.result.isFirstTransaction()) {
                analyticsRepository.reportFirstPurchase(totalPrice, numberOfCredits, currencyCode);
            }
        }
    }

    /**
     * The error itself is not inspected; the generic failure dialog is always shown.
     */
    void onPaymentProcessingError(DataError error) {
        view().hideProgress();
        view().setCardEnabled(true);
        view().startGenericPaymentFailedDialog();
    }


    /**
     * Turns the stored card nonce into a saved payment method, then pays with it through
     * completePayment; an unsuccessful response ends in the generic failure dialog.
     */
    void addNewCreditCard() {
        view().showProgress(MESSAGE_PROCESSING);
        Subscription s = paymentRepository.createPaymentMethod()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (!response.isSuccessful) {
                        view().hideProgress();
                        view().setCardEnabled(true);
                        onPaymentProcessingError(response.error);
                    } else {
                        completePayment(response.result.getPaymentMethod());
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    view().hideProgress();
                    view().setCardEnabled(true);
                });
        unsubscribeOnUnbindView(s);
    }

    void creditPackChosen(int credits, double price, String bundleId) {
        // -1 marks a pack value that was not supplied
        if (credits != -1 && price != -1.0 && !StringUtils.isEmpty(bundleId)) {
            paymentRepository.setConsumableTypeAndId("Topup", bundleId);
            paymentRepository.setCredits(credits);
            // Rounds the double's shortest decimal form to pence, so 2.675 becomes 2.68. When any
            // value is -1 or the bundle id is empty, the repository keeps its earlier amounts.
            BigDecimal total = BigDecimal.valueOf(price).setScale(2, RoundingMode.HALF_UP);
            paymentRepository.setTotalPrice(total);
        }
        // The flag set by payWithCard or payWithPayPal chooses the flow to resume; the card path
        // uses the details stored by payWithCard.
        if (isPayPalPayment) {
            doPayPalPayment();
        } else {
            doCardPayment(cardDetails);
        }
    }

    void setCardValid(Observable<Boolean> cardValidObservable) {
        // Pay is enabled when a saved card is showing or the new-card fields are valid: for
        // example, saved=false and valid=false disables it, while switching to a saved card
        // enables it whatever the fields hold. Nothing is emitted until cardValidObservable has
        // emitted once.
        Subscription s = Observable.combineLatest(
                isTokenisedCardShowing, cardValidObservable, (isTokenisedShowing, isNewCardValid) -> {
                    return isTokenisedShowing || isNewCardValid;
                })
                .subscribe(shouldNextBeEnabled -> {
                    view().setPayEnabled(shouldNextBeEnabled);
                }, new RxErrorHandler());
        unsubscribeOnUnbindView(s);
    }

    void onGetFreePostageClick() {
        view().showExtraMagicFreePostageBuyDialog();
    }
}
