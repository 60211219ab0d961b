/*
 * Coordinates in-app payments by combining persisted checkout state, a cached list of saved
 * payment methods and two interchangeable gateway implementations. Callers first store the
 * checkout details (price, credits, consumable, payment type and similar) through the setters,
 * which write to PaymentPrefs. Later calls such as pay rebuild a PaymentData snapshot from those
 * preference streams, pick a gateway for the method's payment type and send the gateway-built
 * request body over PaymentHttp. Gateway choice depends on the payment method types fetched from
 * remote config and saved with a timestamp, so refreshPaymentMethodTypes should have completed
 * before selection can pick anything other than the default. Saved methods are cached in
 * PaymentManager, and the last-used method ids are kept in preferences.
 */
package com.jalmevel.android.repositories.payment;

import android.os.Build;

import com.pushtorefresh.storio3.Optional;
import com.jalmevel.android.network.entities.requests.payment.ApiPaymentTransactionReqBody;
import com.jalmevel.android.network.entities.responses.config.ConfigResponse;
import com.jalmevel.android.network.entities.responses.payment.PaymentMethodsResponse;
import com.jalmevel.android.network.entities.server_objects.address.Address;
import com.jalmevel.android.network.entities.server_objects.payment.PaymentMethod;
import com.jalmevel.android.network.entities.server_objects.payment.PaymentMethodsHelper;
import com.jalmevel.android.network.entities.server_objects.payment.PaymentTransaction;
import com.jalmevel.android.network.managers.ConfigHttp;
import com.jalmevel.android.network.managers.PaymentHttp;
import com.jalmevel.android.objecttypes.payments.PaymentCardDetails;
import com.jalmevel.android.objecttypes.payments.PaymentData;
import com.jalmevel.android.objecttypes.payments.PaymentDetails;
import com.jalmevel.android.objecttypes.promotions.Promotion;
import com.jalmevel.android.prefs.AccountPrefs;
import com.jalmevel.android.prefs.PaymentPrefs;
import com.jalmevel.android.repositories.data.Data;
import com.jalmevel.android.repositories.data.DataError;
import com.jalmevel.android.utils.PaymentManager;
import com.jalmevel.android.utils.rx.BaseRxSchedulers;
import com.jalmevel.android.utils.rx.RxV2ErrorHandler;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class PaymentRepository {

    /**
     * Used whenever the payment method types are unknown or the payment type is not "Card", which
     * makes Braintree the gateway in most paths.
     */
    private static final String DEFAULT_PAYMENT_GATEWAY = BraintreePaymentGateway.Companion.getPAYMENT_PROVIDER_NAME();
    /**
     * In milliseconds: 60 * 60 * 1000 = 3,600,000.
     */
    public static final int PAYMENT_METHODS_EXPIRY_TIME = 60 * 60 * 1000; // 1 hour
    private final boolean isPaymentMethodChange;
    private final PaymentHttp http;
    private final ConfigHttp configHttp;
    private final AccountPrefs accountPrefs;
    private final PaymentPrefs paymentPrefs;

    /**
     * Both gateways are built once per repository and reused, so any data a gateway holds, such as
     * Braintree extra data, lives only as long as this instance or until clearGatewayData.
     */
    private BraintreePaymentGateway braintreePaymentGateway;
    private WorldPayPaymentGateway worldPayPaymentGateway;

    /**
     * Passed to the gateway when building create and re-auth request bodies; it stays null until
     * setBillingAddress is called.
     */
    private Address billingAddress;
    private String postCode;

    /**
     * Every collaborator is created here rather than injected, and isPaymentMethodChange is always
     * false with this constructor; the WorldPay gateway receives this repository as a back
     * reference.
     */
    public PaymentRepository() {
        this.isPaymentMethodChange = false;
        http = new PaymentHttp();
        configHttp = new ConfigHttp();
        accountPrefs = new AccountPrefs();
        paymentPrefs = new PaymentPrefs();
        braintreePaymentGateway = new BraintreePaymentGateway();
        worldPayPaymentGateway = new WorldPayPaymentGateway(this);
    }

    /**
     * The request body comes from the current preference values, so the checkout setters must run
     * before subscribing. After a successful transaction the method id is recorded as last used
     * for products, and also for memberships when the method is a credit card.
     */
    public Single<Data<PaymentTransaction, DataError>> pay(PaymentMethod paymentMethod) {

        paymentPrefs.getPaymentMethodTypeTimestamp();

        return getPaymentTransactionRequest(paymentMethod)
                .flatMap(http::paymentTransaction)
                .doOnSuccess(paymentTransactionResponse -> {
                    if (paymentTransactionResponse.isSuccessful) {
                        paymentPrefs.setLastPaymentMethodIdUsed(paymentMethod.getPaymentMethodId());
                        if (paymentMethod.isCreditCard()) {
                            paymentPrefs.setMembershipsLastPaymentMethodIdUsed(paymentMethod.getPaymentMethodId());
                        }
                    }
                });
    }

    /**
     * Unlike pay, this does not update any last-used payment method preference, even on success.
     */
    public Single<Data<PaymentTransaction, DataError>> payWithPromotion(Promotion promotion, PaymentMethod paymentMethod) {
        return getPaymentTransactionRequest(paymentMethod)
                .flatMap(apiPaymentTransactionReqBody -> http.paymentTransactionWithPromo(promotion.getUuid(), apiPaymentTransactionReqBody));
    }

    public void setNumberOfProducts(int numberOfProducts) {
        paymentPrefs.setNumberOfProducts(numberOfProducts);
    }

    public void setConsumablePrice(BigDecimal consumablePrice) {
        paymentPrefs.setPrice(consumablePrice);
    }

    public void setTaxPrice(BigDecimal taxPrice) {
        paymentPrefs.setTax(taxPrice);
    }

    public void setCredits(int numberOfCredits) {
        paymentPrefs.setNumberOfCredits(numberOfCredits);
    }

    public void setFreeCredits(String numberOfFreeCredits) {
        paymentPrefs.setFreeCredits(numberOfFreeCredits);
    }

    public void setCreditsOnly(boolean isCreditsOnly) {
        paymentPrefs.setIsCreditsOnly(isCreditsOnly);
    }

    public void setPaymentType(String paymentType) {
        paymentPrefs.setPaymentType(paymentType);
    }

    public void setIsAnnualSubscription(boolean isAnnualSubscription) {
        paymentPrefs.setIsAnnualSubscription(isAnnualSubscription);
    }

    public void setIsLifetimeSubscription(boolean isLifetimeSubscription) {
        paymentPrefs.setIsLifetimeSubscription(isLifetimeSubscription);
    }

    public void setIsFreeTrial(boolean isFreeTrial) {
        paymentPrefs.setIsFreeTrial(isFreeTrial);
    }

    public void setShceduledPlanId(String shceduledPlanId) {
        paymentPrefs.setScheduledPlanId(shceduledPlanId);
    }

    public void setChallengeId(String challengeId) {
        paymentPrefs.setChallengeId(challengeId);
    }

    /**
     * The card token is persisted under the nonce preference; registerCard calls this for every
     * non-empty token it receives.
     */
    public void setCardToken(String cardToken) {
        paymentPrefs.setNonce(cardToken);
    }

    /**
     * Held by the Braintree gateway in memory, not in preferences, so it is not seen by the
     * WorldPay gateway.
     */
    public void setBrainTreeExtraData(String extraData) {
        braintreePaymentGateway.setBrainTreeExtraData(extraData);
    }

    public void setBillingAddress(Address billingAddress) {
        this.billingAddress = billingAddress;
    }

    public void setPostCode(String postcode) {
        this.postCode = postcode;
    }

    public boolean getCardForceAddressCapture() {
        return paymentPrefs.getCardForceAddressCapture();
    }

    public boolean getCardPsdCompliance() {
        return paymentPrefs.getCardPsdCompliance();
    }

    public Observable<BigDecimal> getTotalPrice() {
        return paymentPrefs.getTotalPrice();
    }

    public int getNumberOfProducts() {
        return paymentPrefs.getNumberOfProducts();
    }

    /**
     * LATEST backpressure keeps only the newest value when the subscriber is slower than the
     * preference updates.
     */
    public Flowable<String> getFreeCredits() {
        return paymentPrefs.getFreeCredits().toFlowable(BackpressureStrategy.LATEST);
    }

    /**
     * Both values are written only when the id is non-empty; a null or empty id leaves the
     * previously stored type and id untouched, even if a new type is passed.
     */
    public void setConsumableTypeAndId(String consumableType, String consumableId) {
        if (consumableId != null && !consumableId.isEmpty()) {
            paymentPrefs.setConsumableType(consumableType);
            paymentPrefs.setConsumableId(consumableId);
        }
    }

    public void setGooglePayAvailable(boolean isAvailable) {
        paymentPrefs.setIsGooglePayAvailable(isAvailable);
    }

    public boolean isGooglePayAvailable() {
        return paymentPrefs.isGooglePayAvailable();
    }

    public Flowable<Boolean> isGooglePayAvailableStream() {
        return paymentPrefs.getGooglePayAvailableStream().toFlowable(BackpressureStrategy.LATEST);
    }

    public void setIsSubscriptionUpgrade(boolean isSubscriptionUpgrade) {
        paymentPrefs.setIsSubscriptionUpgrade(isSubscriptionUpgrade);
    }

    public void setSubscriptionUpgradeInfo(String upgradeInfoJson) {
        paymentPrefs.setSubscriptionUpgradeInfo(upgradeInfoJson);
    }

    /**
     * Fire-and-forget variant that subscribes itself on the IO scheduler, observes on the main
     * thread and sends errors to RxV2ErrorHandler; callers cannot tell when or whether it
     * finished.
     */
    @Deprecated
    public void refreshPaymentMethodTypesOld() {
        long lastUpdated = paymentPrefs.getPaymentMethodTypeTimestamp();

        long now = new Date().getTime();

        if (now - lastUpdated > PAYMENT_METHODS_EXPIRY_TIME) { // allow for 1 hr cache
            // The stored types are cleared before the network call, so until a successful response
            // arrives the types stay empty.
            paymentPrefs.resetPaymentMethodTypes();
            configHttp.getConfig()
                    .filter(configRepoData -> configRepoData.isSuccessful)
                    .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                    .observeOn(BaseRxSchedulers.INSTANCE.getMainThreadSchedulerv2())
                    .subscribe(this::savePaymentMethodTypes, new RxV2ErrorHandler());
        }
    }

    /**
     * Returns a Maybe the caller must subscribe to; nothing happens otherwise. Example: if the
     * timestamp is 3,000,000 ms before now, 3,000,000 > 3,600,000 is false and Maybe.empty is
     * returned without a request; at 4,000,000 ms old the config is fetched.
     */
    public Maybe<Data<ConfigResponse, DataError>> refreshPaymentMethodTypes() {
        long lastUpdated = paymentPrefs.getPaymentMethodTypeTimestamp();

        long now = new Date().getTime();

        if (now - lastUpdated > PAYMENT_METHODS_EXPIRY_TIME) { // allow for 1 hr cache
            // Failed responses are filtered out, so the Maybe completes empty on a failed fetch
            // and the old stored types are kept; on success the reset runs before the save because
            // the doOnSuccess callbacks run in order.
            return configHttp.getConfig()
                    .filter(configRepoData -> configRepoData.isSuccessful)
                    .doOnSuccess(configRepoData -> paymentPrefs.resetPaymentMethodTypes())
                    .doOnSuccess(this::savePaymentMethodTypes);

        }

        return Maybe.empty();
    }

    /**
     * Public so both refresh paths can pass it as a method reference; it expects a successful
     * response, because it reads result directly.
     */
    public void savePaymentMethodTypes(Data<ConfigResponse, DataError> response) {

        ConfigResponse result = response.result;
        // Three separate config sections are saved: the method types used for gateway selection,
        // and the PSD2 and billing-address flags read back by getCardPsdCompliance and
        // getCardForceAddressCapture.
        paymentPrefs.savePaymentMethodTypes(result.getConfig().getPaymentMethodTypes());
        paymentPrefs.savePsd2ComplianceConfig(result.getConfig().getPsd2ComplianceConfig());
        paymentPrefs.saveForceBillingAddressCapture(result.getConfig().getBillingAddressCaptureConfig());
    }

    /**
     * Keeps only methods whose nickname equals "PayPal Account" exactly, case-sensitive; it may
     * return an empty list but never errors for a lack of matches.
     */
    public Single<List<PaymentMethod>> getPayPalPaymentMethods() {
        return getPaymentMethods(true)
                .flatMap(paymentMethods -> {
                    List<PaymentMethod> paymentMethodList = new ArrayList<PaymentMethod>();
                    for (PaymentMethod method : paymentMethods) {
                        if (method.getPaymentMethodNickname().equals("PayPal Account")) {
                            paymentMethodList.add(method);
                        }
                    }
                    return Single.just(paymentMethodList);
                });
    }

    /**
     * The gateway is picked when this is called, not on subscription. combineLatest emits only
     * once all six preference streams have emitted, and firstOrError takes that first snapshot so
     * later preference changes do not trigger further requests.
     */
    private Single<ApiPaymentTransactionReqBody> getPaymentTransactionRequest(PaymentMethod paymentMethod) {
        PaymentGateway gateway = getGatewayForPaymentType(paymentMethod.getPaymentType());

        return getPaymentData()
                .map(paymentData -> {
                    return gateway.getApiPaymentTransactionRequestBody(paymentMethod, paymentData);
                })
                .firstOrError();
    }

    public Flowable<String> getBraintreeToken() {
        return braintreePaymentGateway.getToken();
    }

    /**
     * A failed create response is turned into an IllegalArgumentException, so the Single errors
     * instead of emitting an empty Optional.
     */
    public Single<Optional<PaymentMethod>> createAndGetPaymentMethod(String type) {
        return createPaymentMethod(type)
                .map(paymentMethodsResponseData -> {
                    if (paymentMethodsResponseData.isSuccessful) {
                        return Optional.of(paymentMethodsResponseData.result.getPaymentMethod());
                    } else throw new IllegalArgumentException("Couldn't create payment method");
                });
    }

    public Single<Data<PaymentMethodsResponse, DataError>> createPaymentMethod(String paymentMethodType) {
        PaymentGateway paymentGateway = getGatewayForPaymentType(paymentMethodType);
        // The gateway supplies the request body, possibly asynchronously, before the create call
        // is made; the whole chain is subscribed on the IO scheduler.
        return paymentGateway.getApiPaymentRequestBody(billingAddress)
                .flatMap(http::createPaymentMethod)
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .doOnSuccess(paymentMethodsResponse -> {
                    if (paymentMethodsResponse.isSuccessful) {
                        // Removing by id before adding keeps the cache to one entry per payment
                        // method id when the server returns a method that is already cached.
                        PaymentManager.removePaymentMethod(paymentMethodsResponse.result.getPaymentMethod().getPaymentMethodId());
                        PaymentManager.addPaymentMethod(paymentMethodsResponse.result.getPaymentMethod());
                    }
                });
    }

    public Flowable<String> registerCard(PaymentCardDetails paymentCardDetails) {
        paymentPrefs.getPaymentMethodTypeTimestamp();

        // Cards are always registered through the gateway selected for the "Card" type, which may
        // be WorldPay or Braintree depending on the stored config.
        PaymentGateway paymentGateway = getGatewayForPaymentType("Card");
        return paymentGateway.registerCard(paymentCardDetails)
                .filter(token -> !token.isEmpty())
                .doOnNext(this::setCardToken);
    }

    /**
     * Returns the first method, in list order, whose payment type matches, ignoring case, the
     * value stored under the card method-type key; with no match it emits an Optional wrapping
     * null rather than an error.
     */
    public Single<Optional<PaymentMethod>> getLastCreditCardAdded(boolean allowExpired) {
        String cardPref = "pref.payment.payment_method_types.";
        String card = paymentPrefs.getPaymentMethodType(cardPref + "card").toLowerCase();
        return getPaymentMethods(allowExpired)
                .map(paymentMethods -> {
                    for (PaymentMethod method : paymentMethods) {
                        if (card.equals(method.getPaymentType().toLowerCase())) {
                            return Optional.of(method);
                        }
                    }
                    return Optional.of(null);
                });
    }

    /**
     * An empty stored id short-circuits to an Optional wrapping null without touching the cache or
     * network. Otherwise the stored id is looked up, and when it is no longer in the list the
     * helper's choice for memberships or products is used as a fallback.
     */
    public Single<Optional<PaymentMethod>> getLastPaymentMethodUsed(boolean isFromMemberships) {
        String target;
        if (isFromMemberships) {
            target = paymentPrefs.getMembershipsLastPaymentMethodIdUsed();
        } else {
            target = paymentPrefs.getLastPaymentMethodIdUsed();
        }

        if (target.isEmpty()) {
            return Single.just(Optional.of(null));
        }

        return getPaymentMethods(true)
                .map(paymentMethods -> {
                    for (PaymentMethod method : paymentMethods) {
                        if (target.equals(method.getPaymentMethodId())) {
                            return Optional.of(method);
                        }
                    }
                    if (isFromMemberships) {
                        return Optional.of(PaymentMethodsHelper.INSTANCE.getLastUsedPaymentForMemberships(paymentMethods));
                    } else {
                        return Optional.of(PaymentMethodsHelper.INSTANCE.getLastUsedPaymentForProducts(paymentMethods));
                    }
                });
    }

    /**
     * A non-empty PaymentManager cache is returned regardless of allowExpired. Example: with an
     * empty cache and allowExpired false, an empty list is returned and no request is made; with
     * allowExpired true the methods are fetched from the server.
     */
    public Single<List<PaymentMethod>> getPaymentMethods(boolean allowExpired) {
        List<PaymentMethod> cachedMethods = PaymentManager.getPaymentMethods();
        if (cachedMethods != null && !cachedMethods.isEmpty()) {
            return Single.just(cachedMethods);
        }
        if (!allowExpired) {
            return Single.just(Collections.emptyList());
        }
        return http.getPaymentMethods()
                .map(paymentMethodsResponseData -> {
                    // An unsuccessful response becomes an IllegalArgumentException, so the Single
                    // errors and neither the cache nor the preferences are updated.
                    if (paymentMethodsResponseData.isSuccessful) {
                        return paymentMethodsResponseData.result.getResults();
                    } else throw new IllegalArgumentException("Couldn't get payment methods");
                })
                .doOnSuccess(paymentMethods -> {
                    // A successful fetch replaces the cache and refreshes both last-used ids from
                    // the helper; a null result from the helper leaves the existing stored id as
                    // it was.
                    PaymentManager.setPaymentMethods(paymentMethods);
                    PaymentMethod lastPaymentMembership = PaymentMethodsHelper.INSTANCE.getLastUsedPaymentForMemberships(paymentMethods);
                    PaymentMethod lastUsedPayment = PaymentMethodsHelper.INSTANCE.getLastUsedPaymentForProducts(paymentMethods);

                    if (lastUsedPayment != null) {
                        paymentPrefs.setLastPaymentMethodIdUsed(lastUsedPayment.getPaymentMethodId());
                    }

                    if (lastPaymentMembership != null) {
                        paymentPrefs.setMembershipsLastPaymentMethodIdUsed(lastPaymentMembership.getPaymentMethodId());
                    }
                });
    }

    /**
     * An existing method of the same type that is flagged useable-once is re-authorised; when none
     * matches, a new method is created through the gateway.
     */
    public Single<Optional<PaymentMethod>> getOrCreatePaymentMethod(String type) {
        return getPaymentMethods(true)
                .map(paymentMethods -> getExistingPaymentMethod(paymentMethods, type))
                .flatMap(existingPaymentMethod -> {
                    if (!existingPaymentMethod.isPresent()) {
                        return createAndGetPaymentMethod(type);
                    } else {
                        return reAuthAndGetPaymentMethod(existingPaymentMethod.get());
                    }
                });
    }

    private Single<Optional<PaymentMethod>> reAuthAndGetPaymentMethod(PaymentMethod paymentMethod) {
        // The response's isSuccessful flag is not checked here; the method is read straight from
        // the result.
        return reAuthPaymentMethod(paymentMethod)
                .map(paymentMethodsResponse -> Optional.of(paymentMethodsResponse.result.getPaymentMethod()));
    }

    private Single<Data<PaymentMethodsResponse, DataError>> reAuthPaymentMethod(PaymentMethod paymentMethod) {
        String paymentMethodType = paymentMethod.getPaymentType();
        PaymentGateway paymentGateway = getGatewayForPaymentType(paymentMethodType);
        return paymentGateway.getApiPaymentRequestBody(billingAddress)
                .flatMap(requestBody -> http.reAuthPaymentMethod(paymentMethod.getPaymentMethodId(), requestBody));
    }

    /**
     * The type comparison is exact and case-sensitive, and the first matching method in list order
     * wins; an Optional wrapping null is the not-found result that getOrCreatePaymentMethod checks
     * with isPresent.
     */
    private Optional<PaymentMethod> getExistingPaymentMethod(List<PaymentMethod> paymentMethods, String type) {
        for (PaymentMethod paymentMethod : paymentMethods) {
            if (type.equals(paymentMethod.getPaymentType()) && paymentMethod.getUseableOnce()) {
                return Optional.of(paymentMethod);
            }
        }
        return Optional.of(null);
    }

    public Single<Optional<PaymentMethod>> getPaymentMethodDetails(String paymentMethodId) {
        return http.getPaymentMethodDetails(paymentMethodId)
                .map(invoiceMethodResponse -> {
                    if (invoiceMethodResponse.isSuccessful) {
                        return Optional.of(invoiceMethodResponse.result);
                    } else throw new IllegalArgumentException("Couldn't get payment method");
                });
    }

    /**
     * Example: with types loaded, "Card" uses the gateway name stored under the card key, so a
     * stored "worldpay" selects WorldPay; "PayPal", "GooglePay" and any other type use the
     * default. The switch throws a NullPointerException if paymentType is null and the types have
     * been loaded.
     */
    public PaymentGateway getGatewayForPaymentType(String paymentType) {

        if (paymentPrefs.getPaymentMethodTypeTimestamp() == 0) {
            // payment method types not loaded yet, so fall back to the default gateway
            return getPaymentGatewayFromName(DEFAULT_PAYMENT_GATEWAY);
        }

        String paymentMethodPreferenceKey;
        switch (paymentType) {
            case "Card":
                paymentMethodPreferenceKey = paymentPrefs.getPaymentMethodType("pref.payment.payment_method_types.card");
                if (Build.VERSION.SDK_INT < 22) { // 22 = Lollipop MR1
                    // On those older devices the stored card setting is ignored and Braintree is
                    // always used.
                    paymentMethodPreferenceKey = BraintreePaymentGateway.Companion.getPAYMENT_PROVIDER_NAME();
                }
                break;
            case "PayPal":
                paymentMethodPreferenceKey = DEFAULT_PAYMENT_GATEWAY;
                break;
            case "GooglePay":
                paymentMethodPreferenceKey = DEFAULT_PAYMENT_GATEWAY;
                break;
            default:
                paymentMethodPreferenceKey = DEFAULT_PAYMENT_GATEWAY;
                break;
        }

        return getPaymentGatewayFromName(paymentMethodPreferenceKey);
    }

    /**
     * Only an exact, lower-case "worldpay" selects WorldPay; any other value, including null,
     * selects Braintree.
     */
    private PaymentGateway getPaymentGatewayFromName(String paymentMethodPreferenceKey) {
        if ("worldpay".equals(paymentMethodPreferenceKey)) {
            return worldPayPaymentGateway;
        } else {
            return braintreePaymentGateway;
        }
    }

    private Flowable<PaymentData> getPaymentData() {
        // The lambda receives numCredits first but PaymentData takes it last, so the argument
        // order differs between the two and must be kept in step when either changes.
        return Flowable.combineLatest(
                paymentPrefs.getCredits().toFlowable(BackpressureStrategy.LATEST),
                paymentPrefs.getConsumableType().toFlowable(BackpressureStrategy.LATEST),
                paymentPrefs.getConsumableId().toFlowable(BackpressureStrategy.LATEST),
                paymentPrefs.getPaymentType().toFlowable(BackpressureStrategy.LATEST),
                paymentPrefs.getPrice(),
                paymentPrefs.getTotalPrice().toFlowable(BackpressureStrategy.LATEST),
                (numCredits, consumeableType, consumeableId, paymentType, price, totalPrice) -> new PaymentData(consumeableType, consumeableId, paymentType, price, totalPrice, numCredits));
    }

    public Flowable<PaymentDetails> getPaymentDetailsStream() {
        // The combiner reads values by position, so the order of this list must match the array
        // indices and casts below, 0 for credits through 16 for upgrade info; reordering or
        // inserting a source causes a ClassCastException at runtime. Nothing is emitted until all
        // seventeen streams have emitted at least once.
        return Flowable.combineLatest(
                Arrays.asList(paymentPrefs.getCredits().toFlowable(BackpressureStrategy.LATEST),
                paymentPrefs.getPrice(),
                paymentPrefs.getTax().toFlowable(BackpressureStrategy.LATEST),
                paymentPrefs.getTotalPrice().toFlowable(BackpressureStrategy.LATEST),
                accountPrefs.getUserCurrencyCode().toFlowable(BackpressureStrategy.LATEST),
                paymentPrefs.getNumberOfProductsStream().toFlowable(BackpressureStrategy.LATEST),
                paymentPrefs.getConsumableId().toFlowable(BackpressureStrategy.LATEST),
                paymentPrefs.getConsumableType().toFlowable(BackpressureStrategy.LATEST),
                paymentPrefs.getFreeCredits().toFlowable(BackpressureStrategy.LATEST),
                paymentPrefs.getIsCreditsOnly().toFlowable(BackpressureStrategy.LATEST),
                paymentPrefs.getIsAnnualSubscription().toFlowable(BackpressureStrategy.LATEST),
                paymentPrefs.getIsLifetimeSubscription().toFlowable(BackpressureStrategy.LATEST),
                paymentPrefs.getChallengeId().toFlowable(BackpressureStrategy.LATEST),
                paymentPrefs.getIsFreeTrial().toFlowable(BackpressureStrategy.LATEST),
                paymentPrefs.getScheduledPlanId().toFlowable(BackpressureStrategy.LATEST),
                paymentPrefs.isSubscriptionUpgrade().toFlowable(BackpressureStrategy.LATEST),
                paymentPrefs.getSubscriptionUpgradeInfo().toFlowable(BackpressureStrategy.LATEST)),
                objects -> new PaymentDetails((int) objects[0], (BigDecimal) objects[1], (BigDecimal) objects[2], (BigDecimal) objects[3],
                        (String) objects[4], (int) objects[5], (String) objects[6], (String) objects[7], (String) objects[8], (boolean) objects[9],
                        (boolean) objects[10], (boolean) objects[11], (String) objects[12], (boolean) objects[13], (String) objects[14],
                        (boolean) objects[15], (String) objects[16]));
    }

    /**
     * Both gateways are cleared whichever one was used.
     */
    public void clearGatewayData() {
        braintreePaymentGateway.clearData();
        worldPayPaymentGateway.clearData();
    }

    /**
     * Declared as a non-static inner class, so an instance can only be created through an
     * enclosing PaymentRepository.
     */
    public class PaymentException extends Exception {
        public PaymentException(String message) {
            super(message);
        }
    }
}
