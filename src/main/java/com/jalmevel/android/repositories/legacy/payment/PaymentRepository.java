/*
 * Holds the checkout state and runs the payment-method flows. Each setter writes one value into
 * PaymentPrefs, except setBillingAddress, which keeps the address in memory.
 * getPaymentDetailsStream reads those values back as one PaymentDetails object. Creating or
 * re-authorizing a method builds a request body from a gateway and the stored billing address,
 * calls PaymentHttp, and wraps the reply in a Data result. Creation also forces a reload of all
 * methods through PaymentRepositoryRefactored. The payment-method type config is fetched at most
 * once per expiry window and saved to PaymentPrefs.
 */
package com.jalmevel.android.repositories.legacy.payment;

import android.os.Build;

import androidx.annotation.NonNull;

import com.pushtorefresh.storio3.Optional;
import com.jalmevel.android.network.entities.requests.payment.ApiPaymentMethodReqBody;
import com.jalmevel.android.network.entities.responses.config.ConfigResponse;
import com.jalmevel.android.network.entities.responses.payment.PaymentMethodsResponse;
import com.jalmevel.android.network.entities.server_objects.payment.PaymentMethod;
import com.jalmevel.android.network.managers.ConfigHttp;
import com.jalmevel.android.network.managers.PaymentHttp;
import com.jalmevel.android.objecttypes.payments.PaymentDetails;
import com.jalmevel.android.prefs.AccountPrefs;
import com.jalmevel.android.prefs.PaymentPrefs;
import com.jalmevel.android.repositories.PaymentRepositoryRefactored;
import com.jalmevel.android.repositories.data.Data;
import com.jalmevel.android.repositories.data.DataError;
import com.jalmevel.android.ui.address_book.AddressUi;
import com.jalmevel.android.utils.StringUtils;
import com.jalmevel.android.utils.rx.BaseRxSchedulers;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class PaymentRepository {
    /**
     * This is an inner (non-static) class, so each instance needs an enclosing PaymentRepository.
     */
    public class PaymentException extends Exception {
        public PaymentException(String message) {
            super(message);
        }
    }
    /**
     * The provider name is read from the Braintree gateway's companion. It is used when no
     * payment-method types have been stored yet, and for every type other than "Card".
     */
    private static final String DEFAULT_PAYMENT_GATEWAY = BraintreePaymentGateway.Companion.getPAYMENT_PROVIDER_NAME();

    private final PaymentHttp http;
    private final ConfigHttp configHttp;
    private final BraintreePaymentGateway braintreePaymentGateway;
    private final PaymentPrefs paymentPrefs;
    private final AccountPrefs accountPrefs;
    private PaymentRepositoryRefactored paymentRepositoryRefactored;

    /**
     * This is 60 × 60 × 1000 milliseconds. refreshPaymentMethodTypes compares it with the time
     * elapsed since the stored type timestamp.
     */
    public static final int PAYMENT_METHODS_EXPIRY_TIME = 3600000; //1hour

    /**
     * Set by setBillingAddress and read when createPaymentMethod and reAuthPaymentMethod build a
     * request body. It stays null until that setter is called, and it is not persisted.
     */
    private AddressUi billingAddress;

    @Inject
    public PaymentRepository(PaymentHttp http, ConfigHttp configHttp, AccountPrefs accountPrefs,
                      PaymentPrefs paymentPrefs,
                      BraintreePaymentGateway braintreePaymentGateway,
                      PaymentRepositoryRefactored paymentRepositoryRefactored
    ) {
        this.http = http;
        this.configHttp = configHttp;
        this.accountPrefs = accountPrefs;
        this.paymentPrefs = paymentPrefs;
        this.braintreePaymentGateway = braintreePaymentGateway;
        this.paymentRepositoryRefactored = paymentRepositoryRefactored;
    }

    /**
     * Returns the first method whose type equals paymentType and that is marked usable-once.
     * paymentType must be non-null, because equals is called on it. Optional.of(null) is how this
     * class reports no match, and getOrCreatePaymentMethod tests it with isPresent.
     */
    private Optional<PaymentMethod> getExistingPaymentMethod(List<PaymentMethod> paymentMethods, String paymentType) {
        for (PaymentMethod paymentMethod : paymentMethods) {
            if (paymentType.equals(paymentMethod.getPaymentType())
                && paymentMethod.getUseableOnce()) {
                return Optional.of(paymentMethod);
            }
        }
        return Optional.of(null);
    }

    public void clearGatewayData() {
        braintreePaymentGateway.clearData();
    }

    /**
     * An unsuccessful Data result becomes an empty Optional rather than a stream error. Errors
     * from the request or from the refresh still propagate.
     */
    public Single<Optional<PaymentMethod>> createAndGetPaymentMethod(String paymentType) {
        return createPaymentMethod(paymentType)
            .map(PaymentRepository::createdPaymentMethodFromResult);
    }

    /**
     * The gateway first builds the body from billingAddress, then the method is created on the
     * server. refreshPaymentMethods then forces a full reload but emits the original create
     * result. If the reload fails, the whole Single fails even when creation succeeded.
     * Subscription happens on the IO scheduler.
     */
    public Single<Data<PaymentMethodsResponse, DataError>> createPaymentMethod(String paymentType) {
        return getGatewayForPaymentType(paymentType)
            .getApiPaymentRequestBody(billingAddress)
            .flatMap(http::createPaymentMethod)
            .flatMap(this::refreshPaymentMethods)
            .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2());
    }

    public Flowable<String> getBraintreeToken() {
        return braintreePaymentGateway.getToken();
    }

    public boolean getCardForceAddressCapture() {
        return paymentPrefs.getCardForceAddressCapture();
    }

    public boolean getCardPsdCompliance() {
        return paymentPrefs.getCardPsdCompliance();
    }

    public Flowable<String> getFreeCredits() {
        return paymentPrefs.getFreeCredits()
            .toFlowable(BackpressureStrategy.LATEST);
    }

    /**
     * A timestamp of 0 means no types are stored, so the default provider is used before the
     * switch is reached. A null type would throw in the switch on strings. Example: "GooglePay"
     * falls through to the default provider. getPaymentGatewayFromName ignores the name, so the
     * returned gateway is the injected Braintree one in every case.
     */
    public PaymentGateway getGatewayForPaymentType(String type) {
        if (paymentPrefs.getPaymentMethodTypeTimestamp() == 0) {
            return getPaymentGatewayFromName(DEFAULT_PAYMENT_GATEWAY);
        }

        String paymentProviderName;
        switch (type) {
        case "Card":
            paymentProviderName = paymentPrefs.getPaymentMethodType("pref.payment.payment_method_types.card");
            // On API levels below 22, the stored card provider is replaced by the Braintree
            // provider name.
            if(Build.VERSION.SDK_INT < 22){
                paymentProviderName = BraintreePaymentGateway.Companion.getPAYMENT_PROVIDER_NAME();
            }
            break;
        case "PayPal":
        case "GooglePay":
        default:
        paymentProviderName = DEFAULT_PAYMENT_GATEWAY;
        }

        return getPaymentGatewayFromName(paymentProviderName);
    }

    /**
     * The name is not consulted: the single injected gateway is returned for any input.
     */
    private PaymentGateway getPaymentGatewayFromName(String name) {
        return braintreePaymentGateway;
    }

    /**
     * The stored card provider name is lowercased so findLastCreditCard can compare it
     * case-insensitively. The pref value must be non-null, because toLowerCase is called on it.
     */
    public Single<Optional<PaymentMethod>> getLastCreditCardAdded(boolean forceRefresh) {
        String paymentProviderType = paymentPrefs.getPaymentMethodType("pref.payment.payment_method_types.card")
            .toLowerCase();
        return paymentRepositoryRefactored.getPaymentMethods(forceRefresh)
            .map(findLastCreditCard(paymentProviderType));
    }

    /**
     * The id comes from the memberships pref when isSubscription is true, and from the general
     * pref otherwise. An empty id returns an empty Optional without touching the network.
     * Otherwise the list is always force-refreshed and the first id match wins. For subscriptions,
     * a usable-once method is skipped even when its id matches.
     */
    public Single<Optional<PaymentMethod>> getLastPaymentMethodUsed(boolean isSubscription) {
        String paymentMethodId = isSubscription
                ? paymentPrefs.getMembershipsLastPaymentMethodIdUsed()
                : paymentPrefs.getLastPaymentMethodIdUsed();

        if (paymentMethodId.isEmpty()) {
            return Single.just(Optional.of(null));
        }

        return paymentRepositoryRefactored.getPaymentMethods(true)
            .map(i -> {
                for (PaymentMethod method : i) {
                    if (isSubscription) {
                        if (paymentMethodId.equals(method.getPaymentMethodId()) && !method.getUseableOnce()) {
                            return Optional.of(method);
                        }
                    } else {
                        if (paymentMethodId.equals(method.getPaymentMethodId())) {
                            return Optional.of(method);
                        }
                    }
                }
                return Optional.of(null);
            });
    }

    public int getNumberOfProducts() {
        return paymentPrefs.getNumberOfProducts();
    }

    /**
     * Reuses an existing usable-once method of this type by re-authorizing it. If none is found,
     * it creates a new one. Either way the result is an Optional of the method, empty when the
     * server reply is unsuccessful.
     */
    @Deprecated
    public Single<Optional<PaymentMethod>> getOrCreatePaymentMethod(String paymentType) {
        return paymentRepositoryRefactored.getPaymentMethods(true)
            .map(pms -> getExistingPaymentMethod(pms, paymentType))
            .flatMap(pmOpt -> !pmOpt.isPresent()
                ? createAndGetPaymentMethod(paymentType)
                : reAuthAndGetPaymentMethod(pmOpt.get())
            );
    }

    /**
     * Forces a refresh and keeps only methods whose type is exactly "PayPal", compared
     * case-sensitively. The result is an empty list when there are none.
     */
    public Single<List<PaymentMethod>> getPayPalPaymentMethods() {
        return paymentRepositoryRefactored.getPaymentMethods(true)
            .flatMap(paymentMethods -> Flowable
                .fromIterable(paymentMethods)
                .filter(PaymentRepository::isPayPal)
                .toList()
            );
    }

    /**
     * combineLatest emits only after each of the 17 sources has emitted at least once, then again
     * on every later change. The order of this list is the index contract read by
     * buildPaymentDetails, so adding or moving a source means updating both. getPrice is passed
     * without conversion, unlike the other sources.
     */
    public Flowable<PaymentDetails> getPaymentDetailsStream() {
        return Flowable.combineLatest(Arrays.asList(
            paymentPrefs.getCredits()
                .toFlowable(BackpressureStrategy.LATEST),
            paymentPrefs.getPrice(),
            paymentPrefs.getTax()
                .toFlowable(BackpressureStrategy.LATEST),
            paymentPrefs.getTotalPrice()
                .toFlowable(BackpressureStrategy.LATEST),
            accountPrefs.getUserCurrencyCode()
                .toFlowable(BackpressureStrategy.LATEST),
            paymentPrefs.getNumberOfProductsStream()
                .toFlowable(BackpressureStrategy.LATEST),
            paymentPrefs.getConsumableId()
                .toFlowable(BackpressureStrategy.LATEST),
            paymentPrefs.getConsumableType()
                .toFlowable(BackpressureStrategy.LATEST),
            paymentPrefs.getFreeCredits()
                .toFlowable(BackpressureStrategy.LATEST),
            paymentPrefs.getIsCreditsOnly()
                .toFlowable(BackpressureStrategy.LATEST),
            paymentPrefs.getIsAnnualSubscription()
                .toFlowable(BackpressureStrategy.LATEST),
            paymentPrefs.getIsLifetimeSubscription()
                .toFlowable(BackpressureStrategy.LATEST),
            paymentPrefs.getChallengeId()
                .toFlowable(BackpressureStrategy.LATEST),
            paymentPrefs.getIsFreeTrial()
                .toFlowable(BackpressureStrategy.LATEST),
            paymentPrefs.getScheduledPlanId()
                .toFlowable(BackpressureStrategy.LATEST),
            paymentPrefs.isSubscriptionUpgrade()
                .toFlowable(BackpressureStrategy.LATEST),
            paymentPrefs.getSubscriptionUpgradeInfo()
                .toFlowable(BackpressureStrategy.LATEST)
        ), PaymentRepository::buildPaymentDetails);
    }

    /**
     * An unsuccessful response yields an empty Optional instead of an error.
     */
    public Single<Optional<PaymentMethod>> getPaymentMethodDetails(String accId, String paymentMethodId) {
        return http.getPaymentMethodDetails(accId, paymentMethodId)
            .map(PaymentRepository::paymentMethodDetailsFromResult);
    }

    /** After the server changed a payment method, the client's copy of the methods is refreshed. */
    public Completable preparePaymentMethodForChangeOnClient() {
        // Forces a reload of the methods and drops the list. The Completable finishes when the
        // reload does, or fails with it.
        return paymentRepositoryRefactored.getPaymentMethods(true).ignoreElement();
    }

    public Observable<BigDecimal> getTotalPrice() {
        return paymentPrefs.getTotalPrice();
    }

    public boolean isGooglePayAvailable() {
        return paymentPrefs.isGooglePayAvailable();
    }

    /**
     * Example: a timestamp of 0 makes the elapsed time far above 3,600,000, so the config is
     * fetched. A timestamp 30 minutes old gives 1,800,000, which returns Maybe.empty without a
     * request. The filter turns unsuccessful or config-less replies into an empty Maybe, leaving
     * prefs untouched. Reset runs before save, so the stale types are cleared and the fresh ones
     * are kept.
     */
    public Maybe<Data<ConfigResponse, DataError>> refreshPaymentMethodTypes() {
        long paymentMethodTypeTimestamp = paymentPrefs.getPaymentMethodTypeTimestamp();
        long now = new Date().getTime();
        if (now - paymentMethodTypeTimestamp > PAYMENT_METHODS_EXPIRY_TIME) {
            return configHttp.getConfig()
                .filter(PaymentRepository::hasPaymentMethodConfig)
                .doOnSuccess((data) -> paymentPrefs.resetPaymentMethodTypes())
                .doOnSuccess(this::savePaymentMethodTypes);
        } else {
            return Maybe.empty();
        }
    }

    /**
     * Expects a successful result with a non-null config, which hasPaymentMethodConfig guarantees
     * on the refresh path. Other callers of this public method must ensure the same, or getConfig
     * will fail.
     */
    public void savePaymentMethodTypes(Data<ConfigResponse, DataError> data) {
        ConfigResponse configResponse = data.result;
        paymentPrefs.savePaymentMethodTypes(configResponse.getConfig().getPaymentMethodTypes());
        paymentPrefs.savePsd2ComplianceConfig(configResponse.getConfig().getPsd2ComplianceConfig());
        paymentPrefs.saveForceBillingAddressCapture(configResponse.getConfig().getBillingAddressCaptureConfig());
    }

    public void setApprovedPaymentIntentId(@NonNull String approvedPaymentIntentId) {
        paymentPrefs.setApprovedPaymentIntentId(approvedPaymentIntentId);
    }

    /**
     * Kept only in this instance, and later read by both request-body builders.
     */
    public void setBillingAddress(AddressUi billingAddress) {
        this.billingAddress = billingAddress;
    }

    public void setBrainTreeExtraData(String brainTreeExtraData) {
        braintreePaymentGateway.setBrainTreeExtraData(brainTreeExtraData);
    }

    /**
     * The card token is stored as the nonce pref.
     */
    public void setCardToken(String token) {
        paymentPrefs.setNonce(token);
    }

    public void setChallengeId(String challengeId) {
        paymentPrefs.setChallengeId(challengeId);
    }

    public void setConsumablePrice(BigDecimal price) {
        paymentPrefs.setPrice(price);
    }

    /**
     * The type and the id are written only when skuItemId is non-null and non-empty. Example:
     * ("Subscription", "") writes nothing, so the previously stored type and id remain.
     */
    public void setConsumableTypeAndId(String type, String skuItemId) {
        if(skuItemId != null && !skuItemId.isEmpty()) {
            paymentPrefs.setConsumableType(type);
            paymentPrefs.setConsumableId(skuItemId);
        }
    }

    public void setCredits(int credits) {
        paymentPrefs.setNumberOfCredits(credits);
    }

    public void setCreditsOnly(boolean creditsOnly) {
        paymentPrefs.setIsCreditsOnly(creditsOnly);
    }

    public void setFreeCredits(String freeCredits) {
        paymentPrefs.setFreeCredits(freeCredits);
    }

    public void setGooglePayAvailable(boolean googlePayAvailable) {
        paymentPrefs.setIsGooglePayAvailable(googlePayAvailable);
    }

    public void setIsAnnualSubscription(boolean isAnnualSubscription) {
        paymentPrefs.setIsAnnualSubscription(isAnnualSubscription);
    }

    public void setIsFreeTrial(boolean isFreeTrial) {
        paymentPrefs.setIsFreeTrial(isFreeTrial);
    }

    public void setIsLifetimeSubscription(boolean isLifetimeSubscription) {
        paymentPrefs.setIsLifetimeSubscription(isLifetimeSubscription);
    }

    public void setIsSubscriptionUpgrade(boolean isSubscriptionUpgrade) {
        paymentPrefs.setIsSubscriptionUpgrade(isSubscriptionUpgrade);
    }

    public void setNumberOfProducts(int numberOfProducts) {
        paymentPrefs.setNumberOfProducts(numberOfProducts);
    }

    public void setPaymentType(String paymentType) {
        paymentPrefs.setPaymentType(paymentType);
    }

    public void setShceduledPlanId(String scheduledPlanId) {
        paymentPrefs.setScheduledPlanId(scheduledPlanId);
    }

    public void setSubscriptionUpgradeInfo(String subscriptionUpgradeInfo) {
        paymentPrefs.setSubscriptionUpgradeInfo(subscriptionUpgradeInfo);
    }

    public void setTaxPrice(BigDecimal taxPrice) {
        paymentPrefs.setTax(taxPrice);
    }

    //region private functions
    private static Optional createdPaymentMethodFromResult(Data createPaymentMethodData) throws Exception {
        return createPaymentMethodData.isSuccessful
            ? Optional.of(((PaymentMethodsResponse) createPaymentMethodData.result).getPaymentMethod())
            : Optional.of(null);
    }

    /**
     * The refreshed list is discarded by keepData, so callers receive the creation result. Only
     * the reload's side effects and any error carry through.
     */
    private Single<Data<PaymentMethodsResponse, DataError>> refreshPaymentMethods(Data createPaymentMethodData) throws Exception {
        return paymentRepositoryRefactored.getPaymentMethods(true)
            .map(data -> keepData(createPaymentMethodData, data));
    }

    /**
     * Builds the map function for getLastCreditCard. It returns the first method, in list order,
     * that has a provider, is a credit card, and whose lowercased provider equals
     * paymentProviderType. Methods with a null provider are skipped before toLowerCase is called.
     */
    private static Function<List<PaymentMethod>, Optional<PaymentMethod>> findLastCreditCard(String paymentProviderType) {
        return paymentMethods -> {
            for (PaymentMethod paymentMethod : paymentMethods) {
                if (paymentMethod.getPaymentProvider() != null
                    && paymentMethod.isCreditCard()
                    && paymentMethod.getPaymentProvider().toLowerCase().equals(paymentProviderType)) {
                    return Optional.of(paymentMethod);
                }
            }
            return Optional.of(null);
        };
    }

    private static boolean isPayPal(PaymentMethod paymentMethod) throws Exception {
        return "PayPal".equals(paymentMethod.getPaymentType());
    }

    /**
     * The indices 0 to 16 follow the source order in getPaymentDetailsStream.
     * isSubscriptionChallenge is derived from two values. Example: challengeId "abc" with type
     * "Subscription" gives true, while an empty challengeId gives false. When the challengeId is
     * non-empty, objArray[7] must be non-null, because equals is called on it.
     */
    private static PaymentDetails buildPaymentDetails(Object[] objArray) throws Exception {
        return PaymentDetails
            .newBuilder()
            .credits((Integer)objArray[0])
            .price((BigDecimal)objArray[1])
            .tax((BigDecimal)objArray[2])
            .totalPrice((BigDecimal)objArray[3])
            .currencyCode((String)objArray[4])
            .numberOfProducts((Integer)objArray[5])
            .productId((String)objArray[6])
            .productType((String)objArray[7])
            .freeCredits((String)objArray[8])
            .isCreditsOnly((Boolean)objArray[9])
            .isAnnualSubscription((Boolean)objArray[10])
            .isLifetimeSubscription((Boolean)objArray[11])
            .challengeId((String)objArray[12])
            .isSubscriptionChallenge(!StringUtils.isEmpty((String)objArray[12]) &&
                objArray[7].equals("Subscription"))
            .isFreeTrial((Boolean)objArray[13])
            .shceduledPlanId((String)objArray[14])
            .isSubscriptionUpgrade((Boolean) objArray[15])
            .subscriptionUpgradeInfo((String) objArray[16])
            .build();
    }

    /**
     * Unwraps a successful details response, and returns an empty Optional otherwise.
     */
    private static Optional paymentMethodDetailsFromResult(Data paymentMethodData) throws Exception {
        return paymentMethodData.isSuccessful
            ? Optional.of(((PaymentMethodsResponse) paymentMethodData.result).getPaymentMethod())
            : Optional.of(null);
    }

    /**
     * Unwraps the method from a successful re-authorization response. A failed response yields an
     * empty Optional.
     */
    private static Optional reAuthPaymentMethodFromResult(Data data) throws Exception {
        return data.isSuccessful
            ? Optional.of(((PaymentMethodsResponse) data.result).getPaymentMethod())
            : Optional.of(null);
    }

    /**
     * The request is addressed by the method's id, with the body built by the gateway.
     */
    private SingleSource reAuthPaymentMethodRequest(PaymentMethod paymentMethod, ApiPaymentMethodReqBody body) throws Exception {
        return http.reAuthPaymentMethod(paymentMethod.getPaymentMethodId(), body);
    }

    /**
     * Checks success, a non-null result and a non-null config, so the later saves can dereference
     * the config.
     */
    private static boolean hasPaymentMethodConfig(Data data) throws Exception {
        return data.isSuccessful
            && data.result != null
            && ((ConfigResponse)data.result).getConfig() != null;
    }

    /**
     * Re-authorization and the conversion to an Optional only. Unlike creation, no forced refresh
     * of the method list follows.
     */
    private Single<Optional<PaymentMethod>> reAuthAndGetPaymentMethod(PaymentMethod paymentMethod) {
        return reAuthPaymentMethod(paymentMethod)
            .map(PaymentRepository::reAuthPaymentMethodFromResult);
    }

    /**
     * The gateway is chosen by the method's own payment type, and the body includes the current
     * billingAddress.
     */
    private Single<Data<PaymentMethodsResponse, DataError>> reAuthPaymentMethod(PaymentMethod paymentMethod) {
        return getGatewayForPaymentType(paymentMethod.getPaymentType())
            .getApiPaymentRequestBody(billingAddress)
            .flatMap((body) -> this.reAuthPaymentMethodRequest(paymentMethod, body));
    }

    /**
     * Returns the first argument unchanged, so refreshPaymentMethods emits the creation result
     * rather than the reloaded list.
     */
    private static Data keepData(Data data, List ignore) throws Exception {
        return data;
    }

    //endregion
}
