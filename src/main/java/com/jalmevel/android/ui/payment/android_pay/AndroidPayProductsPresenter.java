/*
 * Drives the Android Pay flow for buying products. init shows the choose screen, fetches a
 * Braintree token to start the Braintree fragment, and listens on the shared PaymentBus. After
 * braintreeSuccess loads the first payment details, event 2 requests a masked wallet, and
 * maskedWalletReceived stores it and posts event 5. creditPackChosen may swap in a chosen pack's
 * credits and price before asking for the full wallet. The full wallet then becomes a nonce that
 * is paid through the repository. Every subscription is registered with unsubscribeOnUnbindView so
 * it is released when the view unbinds.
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

import java.math.BigDecimal;
import java.math.RoundingMode;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class AndroidPayProductsPresenter extends AndroidPayPresenter {

    private PaymentRepository paymentRepository;
    private PaymentBus bus;

    /**
     * Null until braintreeSuccess delivers details; creditPackChosen replaces it with a copy
     * holding the chosen credits and price.
     */
    private PaymentDetails paymentDetails;
    /**
     * Kept from maskedWalletReceived so creditPackChosen can pass it back when it requests the
     * full wallet.
     */
    private MaskedWallet maskedWallet;

    AndroidPayProductsPresenter(PaymentRepository paymentRepository, PaymentBus bus) {
        this.paymentRepository = paymentRepository;
        this.bus = bus;
    }

    @Override
    public void init() {
        view().startProductsChooseScreen();
        // The bus handlers below read paymentDetails, which is set only in braintreeSuccess. An
        // event 2 before then is ignored.
        initPaymentToken();
        subscribeToChooseAndroidPay();
        subscribeToChooseOtherPayment();
        subscribeToProductAndroidPayConfirm();
    }

    private void subscribeToChooseAndroidPay() {
        Subscription subscription = RxV1Data.of(bus.getEvents())
                .filter(event -> event.getEvent() == 2 && paymentDetails != null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    view().startGetMaskedWallet(paymentDetails.getCurrencyCode(), paymentDetails.getPrice());
                    view().startProductsConfirmScreen();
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

    private void subscribeToProductAndroidPayConfirm() {
        Subscription subscription = RxV1Data.of(bus.getEvents())
                .filter(event -> event.getEvent() == 4)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    view().startCreditSliderActivity();
                }, new RxErrorHandler());
        unsubscribeOnUnbindView(subscription);
    }

    private void initPaymentToken() {
        // The token is fetched on the io scheduler and the fragment is started on the main thread;
        // if the request fails, only RxErrorHandler sees it and the Braintree fragment is not
        // started.
        Subscription braintreeTokenSubscription = paymentRepository.getBraintreeToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(token -> {
                    view().startBraintreeFragment(token);
                }, new RxErrorHandler());
        unsubscribeOnUnbindView(braintreeTokenSubscription);
    }

    @Override
    public void braintreeSuccess() {
        Subscription subscription = paymentRepository.getPaymentDetailsStream()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .take(1)
                .subscribe(paymentDetails -> {
                    this.paymentDetails = paymentDetails;
                }, new RxErrorHandler());
        unsubscribeOnUnbindView(subscription);
    }

    @Override
    public void maskedWalletReceived(MaskedWallet maskedWallet) {
        this.maskedWallet = maskedWallet;
        view().startProductsAndroidPayFragment(maskedWallet);
        bus.post(new PaymentEvent(5));
    }

    @Override
    void maskedWalletCancelled() {
        view().finishActivityWithCancelled();
    }

    @Override
    public void fullWalletReceived(FullWallet fullWallet) {
        view().startGetAndroidPayNonce(fullWallet);
    }

    @Override
    public void nonceCreated(PaymentMethodNonce paymentMethodNonce) {
        // Nonce and payment type are stored on the repository before the payment chain below is
        // built and subscribed.
        paymentRepository.setNonce(paymentMethodNonce.getNonce());
        paymentRepository.setPaymentType("cc");

        // Fetches or creates the payment method named AndroidPay, then pays with the view's
        // Braintree device data. An unsuccessful response leaves the activity open with nothing
        // more done, and errors go to RxErrorHandler.
        Subscription subscription = paymentRepository.getOrCreatePaymentMethod("AndroidPay")
                .flatMap(paymentMethod -> paymentRepository.pay(paymentMethod,
                        view().getBrainTreeDeviceData()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(paymentResponse -> {
                    if (paymentResponse.isSuccessful) {
                        view().finishActivityWithResult();
                    }
                }, new RxErrorHandler());
        unsubscribeOnUnbindView(subscription);
    }

    @Override
    void creditPackChosen(int credits, double price, String bundleId) {
        // Posted before the check below, so event 6 goes out even when the pack values are
        // ignored.
        bus.post(new PaymentEvent(6));
        // -1 in either credits or price means no override: the repository and paymentDetails stay
        // as they were, and the full wallet uses the earlier price.
        if (credits != -1 && price != -1) {
            paymentRepository.setCredits(credits);
            // BigDecimal.valueOf takes the double's shortest decimal form, so 2.675 rounds HALF_UP
            // to 2.68.
            BigDecimal totalPrice = BigDecimal.valueOf(price).setScale(2, RoundingMode.HALF_UP);
            paymentRepository.setTotalPrice(totalPrice);
            paymentRepository.setConsumableTypeAndId("Topup", bundleId);
            // paymentDetails must already be set here. The copy keeps every other field and takes
            // the new price and credits; for example, 500 credits at 4.99 yields details priced
            // 4.99 in the same currency.
            paymentDetails = PaymentDetails.newBuilder()
                    .isCreditsOnly(paymentDetails.isCreditsOnly())
                    .price(totalPrice)
                    .credits(credits)
                    .currencyCode(paymentDetails.getCurrencyCode())
                    .numberOfProducts(paymentDetails.getNumberOfProducts())
                    .productType(paymentDetails.getProductType())
                    .freeCredits(paymentDetails.getFreeCredits())
                    .build();
        }

        // Runs in both branches, with the maskedWallet stored by maskedWalletReceived.
        view().startGetFullWallet(maskedWallet,
                paymentDetails.getCurrencyCode(),
                paymentDetails.getPrice());
    }
}
