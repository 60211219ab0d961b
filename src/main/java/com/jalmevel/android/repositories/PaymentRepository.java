/*
 * Coordinates checkout payments: setters store payment parameters in PaymentPrefs, getters read
 * them back as reactive streams, and PaymentHttp handles gateway authorization, payment methods
 * and transactions. The Braintree client token is cached in prefs with a seconds timestamp and
 * reused for 1800 seconds. Payment methods are cached in PaymentManager, and
 * getOrCreatePaymentMethod either re-authorizes a cached method of the requested type or creates
 * one from the stored card token. The consumable, price, credits and post code setters must run
 * before pay and the method calls, since those build their request bodies from the stored values.
 */
package com.jalmevel.android.repositories;

import android.support.annotation.NonNull;

import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.database.managers.TNAccountManager;
import com.jalmevel.android.network.entities.requests.payment.ApiPaymentMethodReqBody;
import com.jalmevel.android.network.entities.requests.payment.ApiPaymentTransactionReqBody;
import com.jalmevel.android.network.entities.responses.payment.PaymentGatewayAuthResponse;
import com.jalmevel.android.network.entities.responses.payment.PaymentMethodsResponse;
import com.jalmevel.android.network.entities.server_objects.payment.PaymentMethod;
import com.jalmevel.android.network.entities.server_objects.payment.PaymentTransaction;
import com.jalmevel.android.network.managers.PaymentHttp;
import com.jalmevel.android.objecttypes.TNBillingDetails;
import com.jalmevel.android.objecttypes.TNCard;
import com.jalmevel.android.objecttypes.orders.TNOrder;
import com.jalmevel.android.objecttypes.payments.AndroidPayDetails;
import com.jalmevel.android.objecttypes.payments.PaymentData;
import com.jalmevel.android.objecttypes.payments.PaymentDetails;
import com.jalmevel.android.prefs.AccountPrefs;
import com.jalmevel.android.prefs.PaymentPrefs;
import com.jalmevel.android.repositories.data.Data;
import com.jalmevel.android.repositories.data.DataError;
import com.jalmevel.android.repositories.legacy.AccountRepository;
import com.jalmevel.android.repositories.legacy.ProductRepository;
import com.jalmevel.android.repositories.payment.BraintreePaymentGateway;
import com.jalmevel.android.utils.PaymentManager;
import com.jalmevel.android.utils.rx.RxV1Data;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import dagger.hilt.EntryPoints;
import rx.Observable;

public class PaymentRepository {

    private PaymentHttp http;
    private TNAccountManager accountManager;
    private AccountPrefs accountPrefs;
    private PaymentPrefs paymentPrefs;
    private AnalyticsRepository analyticsRepository;
    private AccountRepository accountRepository;
    private ProductRepository productRepository;

    /**
     * Billing post code copied into every payment-method request body. It stays null until
     * setPostCode is called and is read when each body is built, not when the stream is created.
     */
    private String postCode;

    /**
     * Provider name sent in every payment-method request body built by getApiPaymentRequestBody.
     */
    private static final String PAYMENT_PROVIDER_BRAINTREE = "braintree";
    /**
     * Client-token lifetime in seconds; the timestamps here are also seconds, so 1800 means 30
     * minutes.
     */
    private static final long BRAINTREE_TOKEN_CACHE_LENGTH = 1800L;

    /**
     * The gateway HTTP client, payment prefs and the account and product repositories come from
     * Hilt entry points on the application singleton, so the application must be set up before
     * construction. Account prefs, the account manager and the analytics repository are created
     * directly.
     */
    public PaymentRepository(){
        http = EntryPoints.get(ApplicationController.getInstance(), BraintreePaymentGateway.Deps.class).paymentHttp();
        accountManager = new TNAccountManager();
        accountPrefs = new AccountPrefs();
        paymentPrefs = EntryPoints.get(ApplicationController.getInstance(), BraintreePaymentGateway.Deps.class).paymentPrefs();
        analyticsRepository = new AnalyticsRepository();
        accountRepository = EntryPoints.get(ApplicationController.getInstance(), AccountRepository.Deps.class).accountRepository();
        productRepository = EntryPoints.get(ApplicationController.getInstance(), AccountRepository.Deps.class).productRepository();
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public Observable<String> getBraintreeToken() {
        // Seconds since the epoch, the same unit saveBraintreeTokenDetails stores, so the two can
        // be compared with the cache length.
        final long currentTime = System.currentTimeMillis() / 1000;

        long lastTime = paymentPrefs.getBraintreeTimestamp();

        // Zero means no cached token, since clearBraintreeTokenCache writes 0. Example: a token
        // saved at 1000 checked at 2500 gives 2800 > 2500, so the cached token is reused; at 2800
        // the test fails and a new token is requested.
        if (lastTime != 0 && (BRAINTREE_TOKEN_CACHE_LENGTH + lastTime) > currentTime) {
            return RxV1Data.of(paymentPrefs.getBraintreeToken());
        } else {
            return getBrainTreeTokenHttp();
        }
    }

    public Observable<String> getBrainTreeTokenHttp() {
        //request client token from server
        final String token = UUID.randomUUID().toString();
        // A fresh random UUID is stored as the token each time the server is asked for a client
        // token.
        paymentPrefs.setToken(token);
        // Failed responses are filtered out, so a failure ends with no emission instead of an
        // error value; only successful ones are cached and mapped to the gateway token string.
        return RxV1Data.of(http.authUserWithPaymentGateway("braintree"))
                .filter(data -> data.isSuccessful)
                .doOnNext(this::saveBraintreeTokenDetails)
                .flatMap(data -> Observable.just(data.result.getPaymentGatewayToken()));
    }

    private void saveBraintreeTokenDetails(Data<PaymentGatewayAuthResponse, DataError> data) {
        // Stored in seconds to match getBraintreeToken's comparison; this timestamp starts the
        // 1800-second window.
        paymentPrefs.setBraintreeTimestamp(System.currentTimeMillis() / 1000);
        paymentPrefs.setBraintreeToken(data.result.getPaymentGatewayToken());
    }

    /**
     * After 30 minutes the braintree token is no longer valid, so we must clear tokens if the
     * braintree token details become out-of-date. Also delete existing stored payment methods as
     * they are now redundant.
     */
    public void clearBraintreeTokenCache(){
        // A zero timestamp makes the next getBraintreeToken call skip the cache and fetch from the
        // server.
        paymentPrefs.setBraintreeTimestamp(0);
        paymentPrefs.setBraintreeToken(null);
        paymentPrefs.setSecurityToken(null);
        PaymentManager.setPaymentMethods(null);
    }

    /**
     * Snapshot of the stored purchase used by pay. combineLatest waits until all five prefs
     * streams have emitted, then builds PaymentData from the total price, credits, and consumable
     * type and id.
     */
    private Observable<PaymentData> getPaymentData() {
        return Observable.combineLatest(RxV1Data.of(paymentPrefs.getCredits()),
                RxV1Data.of(paymentPrefs.getConsumableType()),
                RxV1Data.of(paymentPrefs.getConsumableId()),
                RxV1Data.of(paymentPrefs.getPaymentType()),
                RxV1Data.of(paymentPrefs.getTotalPrice()),
                (credits, consumableType, consumableId, paymentType, totalPrice) -> new PaymentData(
                        totalPrice, null, credits, consumableType, consumableId, null, null));
    }

    /**
     * Gets a stream of payment details
     *
     * @return PaymentDetails stream
     */
    public Observable<PaymentDetails> getPaymentDetailsStream() {
        // zip pairs the credits-only flag with the consumable type one for one. Each pair then
        // opens its own getCombinedDetails stream through flatMap.
        return Observable.zip(RxV1Data.of(paymentPrefs.getIsCreditsOnly()),
                RxV1Data.of(paymentPrefs.getConsumableType()),
                Tuple::new)
                        .doOnNext(result -> {
                            // The order step runs only when the purchase is not credits-only and
                            // the consumable type is not "CV".
                            final boolean isCanvas = "CV".equals(result.second);
                            final boolean isCreditsOnly = result.first;
                            if (!isCreditsOnly && !isCanvas) {
                                setTotalAndPriceFromOrder();
                            }
                        })
                        .map(result -> result.first)
                        .flatMap(this::getCombinedDetails);
    }

    @NonNull
    private Observable<PaymentDetails> getCombinedDetails(final boolean isCreditsOnly) {
        // isCreditsOnly is fixed for each call by the zip, while the six prefs values are combined
        // afresh whenever any of them emits, once all have emitted at least once.
        Observable<PaymentDetails> combine = Observable.combineLatest(RxV1Data.of(paymentPrefs.getCredits()),
                RxV1Data.of(paymentPrefs.getTotalPrice()),
                RxV1Data.of(accountPrefs.getUserCurrencyCode()),
                RxV1Data.of(paymentPrefs.getNumberOfProductsStream()),
                RxV1Data.of(paymentPrefs.getConsumableType()),
                RxV1Data.of(paymentPrefs.getFreeCredits()),
                (credits, total, currencyCode, numberOfProducts, consumableType, freeCredits) -> {
                    return PaymentDetails.newBuilder()
                            .isCreditsOnly(isCreditsOnly)
                            .price(total)
                            .credits(credits)
                            .currencyCode(currencyCode)
                            .numberOfProducts(numberOfProducts)
                            .productType(consumableType)
                            .freeCredits(freeCredits)
                            .build();

                });

        return combine;
    }


    private void setTotalAndPriceFromOrder() {
        int numberOfCards = 0;
        for(TNCard card : TNOrder.getInstance().getCards()) {
            if (card.address != null) {
                numberOfCards = numberOfCards + 1;
            }
        }

    }

    public Observable<BigDecimal> getTotalPrice() {
        return RxV1Data.of(paymentPrefs.getTotalPrice());
    }


    /**
     * This sets the parameters of the payment
     * @param credits - how many credits are available for payment
     */
    public void setCredits(int credits) {
        paymentPrefs.setNumberOfCredits(credits);
    }

    @Deprecated
    public void setProductType(String productType) {
    }

    /**
     * Both values are stored only when productId is non-null; with a null id neither the type nor
     * the id changes, so pay keeps the previous pair.
     */
    public void setConsumableTypeAndId(String productType, String productId) {
        if (productId != null) {
            paymentPrefs.setConsumableType(productType);
            paymentPrefs.setConsumableId(productId);
        }
    }

    public void setPaymentType(String paymentType) {
        paymentPrefs.setPaymentType(paymentType);
    }

    public void setNonce(String nonce) {
        paymentPrefs.setNonce(nonce);
    }

    public void setToken(String token) {
        paymentPrefs.setToken(token);
    }

    /** The init-payment answer's token; a missing one (null) is not stored. */
    public void setSecurityToken(String securityToken) {
        if (securityToken != null) {
            paymentPrefs.setSecurityToken(securityToken);
        }
    }

    /**
     * Like setProductType: the older checkout handed the account's saved billing details over
     * here, while today's payment flow takes the card and billing address from the payment method.
     */
    @Deprecated
    public void setBillingDetails(TNBillingDetails billingDetails) {
    }

    /**
     * Stored through setPrice; PaymentPrefs.getTotalPrice is the stream that getTotalPrice,
     * getPaymentData and getCombinedDetails read.
     */
    public void setTotalPrice(BigDecimal totalPrice) {
        paymentPrefs.setPrice(totalPrice);
    }

    public void setNumberOfProducts(int numberOfProducts) {
        paymentPrefs.setNumberOfProducts(numberOfProducts);
    }

    public void setCreditsOnly(boolean isCreditsOnly) {
        paymentPrefs.setIsCreditsOnly(isCreditsOnly);
    }

    /**
     * Stored in the Google Pay availability preference, the same flag that isAndroidPayAvailable
     * and both availability streams read.
     */
    public void setAndroidPayAvailable(boolean android) {
        paymentPrefs.setIsGooglePayAvailable(android);
    }

    /**
     * This updates the status of Android Pay preauth
     *
     * @param preauth - is Android Pay authenticated.
     */
    public void setAndroidPayPreAuthed(boolean preauth) {
        paymentPrefs.setIsAndroidPayPreAuthed(preauth);
    }

    /**
     * Gets a stream of whether AndroidPay is available on this device. Emits as soon as this variable changes.
     *
     * @return true if Android Pay is supported on this device.
     */
    public Observable<Boolean> isAndroidPayAvailableStream() {
        return RxV1Data.of(paymentPrefs.getGooglePayAvailableStream());
    }

    public boolean isAndroidPayAvailable() {
        return paymentPrefs.isGooglePayAvailable();
    }

    /**
     * Gets a stream pairing whether AndroidPay is available on this device with its preauth status.
     */
    public Observable<AndroidPayDetails> getAndroidPayDetails() {
        // combineLatest emits the latest value of each stream whenever either of them changes.
        return Observable.combineLatest(
                RxV1Data.of(paymentPrefs.getGooglePayAvailableStream()),
                RxV1Data.of(paymentPrefs.getIsAndroidPayPreAuthed()),
                AndroidPayDetails::new);
    }

    /**
     * PaymentManager acts as an in-memory cache. A non-empty cached list is copied into a new
     * ArrayList and emitted directly, while a null or empty list triggers a server fetch whose
     * successful result is cached; a failed fetch emits nothing.
     */
    public Observable<ArrayList<PaymentMethod>> getPaymentMethods() {
        List<PaymentMethod> paymentMethods = PaymentManager.getPaymentMethods();
        return paymentMethods != null && !paymentMethods.isEmpty() ?
                Observable.just(new ArrayList<>(paymentMethods)) :
                RxV1Data.of(http.getPaymentMethods())
                        .filter(data -> data.isSuccessful)
                        .map(data -> data.result.getPaymentMethods())
                        .doOnNext(PaymentManager::setPaymentMethods);
    }

    public Observable<Data<PaymentMethodsResponse, DataError>> createPaymentMethod() {
        // The stored card token is used as the nonce in the request body, alongside the current
        // postCode.
        return RxV1Data.of(paymentPrefs.getCardToken())
                .map(this::getApiPaymentRequestBody)
                .flatMap(reqBody -> RxV1Data.of(http.createPaymentMethod(reqBody)))
                .map(result -> {
                    // Only successful responses are added to the cache; failures are still passed
                    // through to the caller unchanged.
                    if (result.isSuccessful) {
                        PaymentManager.addPaymentMethod(result.result.getPaymentMethod());
                    }
                    return result;
                });
    }

    private Observable<PaymentMethod> createAndGetPaymentMethod() {
        // A failed create is mapped to a null method instead of an error, so subscribers must
        // handle null.
        return createPaymentMethod()
                .map(result -> result.isSuccessful ?
                        result.result.getPaymentMethod() :
                        null);
    }

    private Observable<PaymentMethod> reAuthAndGetPaymentMethod(PaymentMethod paymentMethod) {
        return reAuthPaymentMethod(paymentMethod)
                .map(result -> result.isSuccessful ?
                        result.result.getPaymentMethod() :
                        null);
    }

    /**
     * Reuses the first cached or fetched method whose payment type matches and re-authorizes it
     * with the current card token; with no match, a new method is created. Either branch emits
     * null on server failure.
     */
    public Observable<PaymentMethod> getOrCreatePaymentMethod(String paymentMethodType) {
        return getPaymentMethods()
                .map(paymentMethods -> getExistingPaymentMethod(paymentMethods, paymentMethodType))
                .flatMap(paymentMethod -> paymentMethod == null
                        ? createAndGetPaymentMethod()
                        : reAuthAndGetPaymentMethod(paymentMethod));
    }

    private PaymentMethod getExistingPaymentMethod(ArrayList<PaymentMethod> paymentMethods, String paymentMethodType) {
        for(PaymentMethod paymentMethod : paymentMethods) {
            // equals is called on paymentMethodType, so it must be non-null whenever the list is
            // non-empty; an empty list returns null without using it.
            if (paymentMethodType.equals(paymentMethod.getPaymentType())) {
                return paymentMethod;
            }
        }
        return null;
    }

    private Observable<Data<PaymentMethodsResponse, DataError>> reAuthPaymentMethod(PaymentMethod paymentMethod) {
        return RxV1Data.of(paymentPrefs.getCardToken())
                .map(this::getApiPaymentRequestBody)
                .flatMap(reqBody -> RxV1Data.of(http.reAuthPaymentMethod(paymentMethod.getPaymentMethodId(), reqBody)));
    }

    private ApiPaymentMethodReqBody getApiPaymentRequestBody(String nonce) {
        return new ApiPaymentMethodReqBody.Builder()
                .setPaymentProvider(PAYMENT_PROVIDER_BRAINTREE)
                .setBillingPostCode(postCode)
                .setNonce(nonce)
                .build();

    }

    public Observable<Data<PaymentTransaction, DataError>> pay(PaymentMethod paymentMethod, final String brainTreeDeviceData) {
        // Builds the transaction body from the stored purchase data and the given method, then
        // posts it. It then calls checkAccountCredits for every response, successful or not, and
        // re-emits the payment response once per credits-check emission.
        return getPaymentData()
                .map(paymentData -> new ApiPaymentTransactionReqBody.Builder()
                        .setPaymentMethodId(paymentMethod.getPaymentMethodId())
                        .setConsumableType(paymentData.getConsumableType())
                        .setConsumableId(paymentData.getConsumableId())
                        .setConfirmPrice(paymentData.getTotalPriceServerFormat())
                        .setCreditsRequired(paymentData.getCredits())
                        .setDeviceData(brainTreeDeviceData)
                        .build())
                .flatMap(body -> RxV1Data.of(http.paymentTransaction(body)))
                .flatMap(response -> RxV1Data.from(accountRepository.checkAccountCredits()),
                        (paymentResponse, creditsResponse) ->

                 paymentResponse);
    }

    /**
     * Stored as a string and read back by getFreeCredits and getCombinedDetails.
     */
    public void setFreeCredits(String freeCredits) {
        paymentPrefs.setFreeCredits(freeCredits);
    }

    public Observable<String> getFreeCredits() {
        return RxV1Data.of(paymentPrefs.getFreeCredits());
    }
}
