/*
 * Drives the Android Pay flow for buying credits. It follows the same sequence as the products
 * presenter: a Braintree token, then payment details from braintreeSuccess, then event 2 for the
 * masked wallet, then maskedWalletReceived posting event 5. Here the full wallet is requested when
 * event 1 arrives on the bus, not through creditPackChosen. The paid result either opens the
 * purchase-successful activity and finishes, or shows the payment-failed dialog. Subscriptions are
 * released when the view unbinds.
 */
package com.jalmevel.android.ui.payment.android_pay;

import com.braintreepayments.api.models.PaymentMethodNonce;
import com.google.android.gms.wallet.FullWallet;
import com.google.android.gms.wallet.MaskedWallet;
import com.jalmevel.android.objecttypes.payments.PaymentDetails;
import com.jalmevel.android.repositories.PaymentRepository;
import com.jalmevel.android.ui.payment.PaymentBus;
import com.jalmevel.android.ui.payment.PaymentEvent;
import com.jalmevel.android.utils.rx.RxErrorHandler;
import com.jalmevel.android.utils.rx.RxV1Data;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class AndroidPaySalePresenter extends AndroidPayPresenter {

    private PaymentRepository paymentRepository;
    private PaymentBus bus;

    /**
     * Updated on every emission of the details stream, so it always holds the latest details
     * received.
     */
    private PaymentDetails paymentDetails;
    private MaskedWallet maskedWallet;

    AndroidPaySalePresenter(PaymentRepository paymentRepository, PaymentBus bus) {
        this.paymentRepository = paymentRepository;
        this.bus = bus;
    }

    @Override
    void init() {
        view().startCreditsChooseScreen();
        initPaymentToken();
        subscribeToChooseAndroidPay();
        subscribeToChooseOtherPayment();
        subscribeToCompletePayment();
    }

    private void initPaymentToken() {
        Subscription braintreeTokenSubscription = paymentRepository.getBraintreeToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(token -> {
                    view().startBraintreeFragment(token);
                }, new RxErrorHandler());
        unsubscribeOnUnbindView(braintreeTokenSubscription);
    }

    private void subscribeToChooseAndroidPay() {
        Subscription subscription = RxV1Data.of(bus.getEvents())
                .filter(event -> event.getEvent() == 2 && paymentDetails != null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    view().startGetMaskedWallet(paymentDetails.getCurrencyCode(), paymentDetails.getPrice());
                    view().startCreditsConfirmScreen();
                }, new RxErrorHandler());
        unsubscribeOnUnbindView(subscription);
    }

    private void subscribeToChooseOtherPayment() {
        Subscription subscription = RxV1Data.of(bus.getEvents())
                .filter(event -> event.getEvent() == 3)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    view().finishActivityWithOtherPaymentResult();
                }, new RxErrorHandler());
        unsubscribeOnUnbindView(subscription);
    }

    private void subscribeToCompletePayment() {
        // Reads maskedWallet and paymentDetails with no null filter. Both must have been set, by
        // maskedWalletReceived and braintreeSuccess, before an event 1 arrives.
        Subscription subscription = RxV1Data.of(bus.getEvents())
                .filter(event -> event.getEvent() == 1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    view().startGetFullWallet(maskedWallet,
                            paymentDetails.getCurrencyCode(),
                            paymentDetails.getPrice());
                }, new RxErrorHandler());
        unsubscribeOnUnbindView(subscription);
    }

    @Override
    void braintreeSuccess() {
        // No take(1) here: the subscription stays open until unbind and each emission replaces
        // paymentDetails, so a later event 1 uses the latest price and currency.
        Subscription subscription = paymentRepository.getPaymentDetailsStream()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(paymentDetails -> {
                    this.paymentDetails = paymentDetails;
                }, new RxErrorHandler());
        unsubscribeOnUnbindView(subscription);
    }

    @Override
    void maskedWalletReceived(MaskedWallet maskedWallet) {
        this.maskedWallet = maskedWallet;
        view().startCreditsAndroidPayFragment(maskedWallet);
        bus.post(new PaymentEvent(5));
    }

    @Override
    void fullWalletReceived(FullWallet fullWallet) {
        view().startGetAndroidPayNonce(fullWallet);
    }

    @Override
    void nonceCreated(PaymentMethodNonce paymentMethodNonce) {
        paymentRepository.setNonce(paymentMethodNonce.getNonce());
        paymentRepository.setPaymentType("cc");

        // Fetches or creates the AndroidPay payment method, then pays with the view's device data.
        // Success opens the purchase-successful screen before finishing this activity, and any
        // other response shows the failure dialog. Stream errors reach only RxErrorHandler.
        Subscription subscription = paymentRepository.getOrCreatePaymentMethod("AndroidPay")
                .flatMap(paymentMethod -> paymentRepository.pay(paymentMethod,
                        view().getBrainTreeDeviceData()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(paymentResponse -> {
                    if (paymentResponse.isSuccessful) {
                        view().startPurchaseSuccessfulActivity();
                        view().finishActivity();
                    } else {
                        view().startPaymentFailedDialog();
                    }
                }, new RxErrorHandler());
        unsubscribeOnUnbindView(subscription);
    }

    @Override
    void maskedWalletCancelled() {
        // Cancelling ends through finishActivity, whereas the products flow uses
        // finishActivityWithCancelled.
        view().finishActivity();
    }

    @Override
    void creditPackChosen(int credits, double price, String bundleId) {

    }
}
