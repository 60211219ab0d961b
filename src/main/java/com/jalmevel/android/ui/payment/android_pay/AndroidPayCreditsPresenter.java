/*
 * Runs the Android Pay flow for a fixed credit pack with product type "PC". init shows the confirm
 * screen, fetches a Braintree token and subscribes to PaymentBus events. The view then calls
 * braintreeSuccess, which loads payment details and asks for a masked wallet, and
 * maskedWalletReceived, which shows the wallet fragment and posts event 5. A bus event with code 1
 * requests the full wallet, which comes back through fullWalletReceived and then nonceCreated,
 * where payment happens; code 0 closes the activity. Every subscription is registered with
 * unsubscribeOnUnbindView.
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

class AndroidPayCreditsPresenter extends AndroidPayPresenter {

    private PaymentRepository paymentRepository;
    private PaymentBus bus;

    /**
     * Set in braintreeSuccess and read by the code-1 event handler, which needs both this and
     * maskedWallet stored first.
     */
    private PaymentDetails creditsAndPrices;
    private MaskedWallet maskedWallet;

    AndroidPayCreditsPresenter(PaymentRepository paymentRepository, PaymentBus bus) {
        this.paymentRepository = paymentRepository;
        this.bus = bus;
    }

    public void init() {
        paymentRepository.setProductType("PC");
        view().startCreditsConfirmScreen();
        initPaymentToken();
        subscribeToCompletePayment();
        subscribeToBack();
    }

    private void initPaymentToken() {
        // Fetched on an IO thread and delivered on the main thread. Errors go to RxErrorHandler,
        // so a failed fetch never reaches startBraintreeFragment.
        Subscription s = paymentRepository.getBraintreeToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(token -> view().startBraintreeFragment(token),
                        new RxErrorHandler());
        unsubscribeOnUnbindView(s);
    }

    public void braintreeSuccess() {
        Subscription s = paymentRepository.getPaymentDetailsStream()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(details -> {
                    creditsAndPrices = details;
                    view().startGetMaskedWallet(details.getCurrencyCode(), details.getPrice());
                }, new RxErrorHandler());
        unsubscribeOnUnbindView(s);
    }

    private void subscribeToCompletePayment() {
        // Both bus subscriptions read the same event stream and split it by code: 1 here, 0 in
        // subscribeToBack.
        Subscription s = RxV1Data.of(bus.getEvents())
                .filter(e -> e.getEvent() == 1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(e -> view().startGetFullWallet(maskedWallet, creditsAndPrices.getCurrencyCode(), creditsAndPrices.getPrice()),
                        new RxErrorHandler());
        unsubscribeOnUnbindView(s);
    }

    private void subscribeToBack() {
        Subscription s = RxV1Data.of(bus.getEvents())
                .filter(e -> e.getEvent() == 0)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(e -> view().finishActivity(),
                        new RxErrorHandler());
        unsubscribeOnUnbindView(s);
    }

    public void maskedWalletReceived(MaskedWallet wallet) {
        this.maskedWallet = wallet;
        //Mask wallet received, let the button inflate
        view().startCreditsAndroidPayFragment(wallet);
        // Posted after the fragment is set up; neither subscription in this class reacts to code
        // 5.
        bus.post(new PaymentEvent(5));
    }

    void maskedWalletCancelled() {
        view().finishActivity();
    }

    public void fullWalletReceived(FullWallet fullWallet) {
        //Get nonce from full wallet
        view().startGetAndroidPayNonce(fullWallet);
    }

    public void nonceCreated(PaymentMethodNonce paymentMethodNonce) {
        paymentRepository.setNonce(paymentMethodNonce.getNonce());
        paymentRepository.setPaymentType("cc");
        // The payment method is fetched or created first, and flatMap feeds it into pay together
        // with device data. A successful payment opens the success screen and closes this one,
        // while an unsuccessful one leaves it open behind the failure dialog.
        Subscription s = paymentRepository.getOrCreatePaymentMethod("AndroidPay")
                .flatMap(method -> paymentRepository.pay(method, ((AndroidPayView) view()).getBrainTreeDeviceData()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(payment -> {
                    if (payment.isSuccessful) {
                        ((AndroidPayView) view()).startPurchaseSuccessfulActivity();
                        ((AndroidPayView) view()).finishActivity();
                    } else {
                        ((AndroidPayView) view()).startPaymentFailedDialog();
                    }
                }, new RxErrorHandler());
        unsubscribeOnUnbindView(s);
    }

    @Override
    void creditPackChosen(int bundleSize, double totalPrice, String bundleId) {
        //Do nothing, cannot change bundle in this presenter
    }
}
