/*
 * Keeps the state of a payment checkout in shared preferences through the injected reactive
 * preferences wrapper, using one key constant per value. Setters write one key. Getters either
 * read the current value at once or return an Observable over the key, usually with a default of
 * an empty string, false or 0, and some filter out empty strings. Money amounts are stored as
 * plain decimal strings and parsed back to BigDecimal. Failed-payment info is stored as a Gson
 * JSON string. Server configuration is copied in by the three save methods, and each of them
 * returns without writing when given null.
 */
package com.jalmevel.android.prefs;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvelio.rx.preferences.rx2.Rx2SharedPreferences;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.jalmevel.android.modules.network.data.responses.membership.PastDueSubscription;
import com.jalmevel.android.network.entities.server_objects.config.ConfigSO;
import com.jalmevel.android.utils.StringUtils;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Objects;

import javax.inject.Inject;

/**
 * Holds both a raw SharedPreferences and the reactive wrapper, but every accessor in the class
 * goes through rxPrefsV2. A value written by a setter therefore reaches the Observable getters
 * that read the same key.
 */
@Instrumented
@SuppressLint({ "CommitPrefEdits" })
public class PaymentPrefs {

    private static final String CHALLENGE_ID = "pref.payment.challenge_id";
    // Public so callers can pass it to getPaymentMethodType. The other method-type keys are
    // private, so this is the only one an outside caller can look up by constant.
    public static final String PAYMENT_METHOD_CARD = "pref.payment.payment_method_types.card";
    private static final String PAYMENT_METHOD_PAYPAL = "pref.payment.payment_method_types.paypal";
    private static final String PAYMENT_METHOD_GOOGLE_PAY = "pref.payment.payment_method_types.google_pay";
    // Epoch milliseconds of the last savePaymentMethodTypes call. resetPaymentMethodTypes deletes
    // it together with the three method-type keys.
    private static final String PAYMENT_METHOD_TYPES_TIMESTAMP = "pref.payment.payment_method_types.timestamp";
    private static final String PAYMENT_GATEWAY_EXTRA = "pref.payment.gateway.extra";
    private static final String PSD_COMPLIANCE_PAYMENT_METHOD_CARD = "pref.payment.psd_compliance.card";
    private static final String PSD_COMPLIANCE_PAYMENT_METHOD_PAYPAL = "pref.payment.psd_compliance.paypal";
    private static final String PSD_COMPLIANCE_PAYMENT_METHOD_GOOGLE_PAY = "pref.payment.psd_compliance.google_pay";
    private static final String FORCE_ADDRESS_CAPTURE_FOR_CARD = "pref.payment.force_address_capture.card";
    private static final String LAST_PAYMENT_METHOD_USED = "pref.payment.last_payment_method_used";
    private static final String MEMBERSHIPS_LAST_PAYMENT_METHOD_USED = "pref.payment.memberships_last_payment_method_used";
    // Separate from NONCE: getToken reads this key, while getCardToken reads NONCE.
    private static final String TOKEN = "pref.payment.token";
    private static final String TAX = "pref.payment.tax";
    private static final String CREDITS_TO_BUY = "pref.payment.credits";
    private static final String FREE_CREDITS = "pref.credits.free";
    private static final String PRE_SELECTED_BUNDLE = "pref.credits.pre_selected_bundle";
    // Holds a BigDecimal as its plain string, so 12.50 is stored as "12.50" and 1E+3 as "1000".
    private static final String PRICE = "pref.payment.price";
    private static final String SCHEDULED_PLAN_ID = "pref.payment.scheduled_plan_id";
    private static final String IS_CREDITS_ONLY = "pref.payment.is_credits_only";
    private static final String IS_FREE_TRIAL = "pref.payment.is_free_trial";
    private static final String IS_ANNUAL_SUBSCRIPTION = "pref.payment.is_annual_subscription";
    private static final String IS_LIFETIME_SUBSCRIPTION = "pref.payment.is_lifetime_subscription";
    private static final String IS_SUBSCRIPTION_UPGRADE = "pref.payment.is_subscription_upgrade";
    private static final String IS_GOOGLE_PAY_AVAILABLE = "pref.payment.is_google_pay_available";
    private static final String IS_ANDROID_PAY_PRE_AUTHED = "pref.payment.is_android_pay_pre_authed";
    private static final String PAYMENT_TYPE = "pref.payment.payment_type";
    private static final String PRODUCT_ID = "pref.payment.product_id";
    private static final String PRODUCT_TYPE = "pref.payment.product_type";
    private static final String SUBSCRIPTION_UPGRADE_INFO = "pref.payment.subscription_upgrade_info";
    private static final String FAILED_PAYMENT_PLAN_ID = "pref.payment.failed_payment_plan_id";
    private static final String FAILED_PAYMENT_REASON = "pref.payment.failed_payment_reason";
    // Wall-clock epoch milliseconds written by setMembershipPaymentFailureDialogShown.
    private static final String FAILED_PAYMENT_DIALOG_SHOWN_TIME = "pref.payment.failed_payment_reason_dialog_shown.timestamp";
    // Holds a PastDueSubscription serialized to JSON by setPaymentFailureInfo.
    private static final String FAILED_PAYMENT_PLAN_INFO = "pref.payment.failed_payment_plan_info";
    // Written by setNonce and read back by both getCardToken and getCardTokenString.
    private static final String NONCE = "pref.payment.nonce";
    private static final String BRAINTREE_TOKEN = "pref.payment.braintree_token";
    private static final String BRAINTREE_TIMESTAMP = "pref.payment.braintree_timestamp";
    private static final String NUMBER_OF_PRODUCTS = "pref.payment.number_of_products";
    private static final String SECURITY_TOKEN = "pref.payment.security_token";
    private static final String PAYMENT_INTENT_ID = "pref.payment.payment_intent_id";

    // Injected next to the wrapper and protected, so a subclass can reach the raw store.
    protected final SharedPreferences prefs;
    protected final Rx2SharedPreferences rxPrefsV2;

    @Inject
    public PaymentPrefs(final Rx2SharedPreferences rx2SharedPreferences, SharedPreferences prefs) {
        this.prefs = prefs;
        this.rxPrefsV2 = rx2SharedPreferences;
    }

    // Uses a different key from setLastPaymentMethodIdUsed, so the membership flow and other
    // purchases each remember their own last method.
    public void setMembershipsLastPaymentMethodIdUsed(String prefMembershipsLastPaymentMethodIdUsed) {
        rxPrefsV2.getString(MEMBERSHIPS_LAST_PAYMENT_METHOD_USED).set(prefMembershipsLastPaymentMethodIdUsed);
    }

    public String getMembershipsLastPaymentMethodIdUsed() {
        // Returns "" when nothing has been stored yet, not null.
        return rxPrefsV2.getString(MEMBERSHIPS_LAST_PAYMENT_METHOD_USED, "").getValue();
    }

    public void setLastPaymentMethodIdUsed(String prefLastPaymentMethodIdUsed) {
        rxPrefsV2.getString(LAST_PAYMENT_METHOD_USED).set(prefLastPaymentMethodIdUsed);
    }

    public String getLastPaymentMethodIdUsed() {
        return rxPrefsV2.getString(LAST_PAYMENT_METHOD_USED, "").getValue();
    }

    public boolean getCardForceAddressCapture() {
        return rxPrefsV2.getBoolean(FORCE_ADDRESS_CAPTURE_FOR_CARD).getValue();
    }

    // Reads whatever string the given key holds. With PAYMENT_METHOD_CARD it returns the card
    // value stored by savePaymentMethodTypes.
    public String getPaymentMethodType(String key) {
        return rxPrefsV2.getString(key).getValue();
    }

    // Deletes the same four keys that savePaymentMethodTypes writes, so no timestamp is left
    // behind without its values.
    public void resetPaymentMethodTypes() {
        rxPrefsV2.getLong(PAYMENT_METHOD_TYPES_TIMESTAMP).delete();
        rxPrefsV2.getString(PAYMENT_METHOD_CARD).delete();
        rxPrefsV2.getString(PAYMENT_METHOD_PAYPAL).delete();
        rxPrefsV2.getString(PAYMENT_METHOD_GOOGLE_PAY).delete();
    }

    // Of the three compliance flags stored by savePsd2ComplianceConfig, only the card flag has a
    // getter here.
    public boolean getCardPsdCompliance() {
        return rxPrefsV2.getBoolean(PSD_COMPLIANCE_PAYMENT_METHOD_CARD).getValue();
    }

    public long getPaymentMethodTypeTimestamp() {
        return rxPrefsV2.getLong(PAYMENT_METHOD_TYPES_TIMESTAMP).getValue();
    }

    public String getBraintreeExtraData() {
        return rxPrefsV2.getString(PAYMENT_GATEWAY_EXTRA).getValue();
    }

    public void setBraintreeExtraData(String gatewayExtra) {
        rxPrefsV2.getString(PAYMENT_GATEWAY_EXTRA).set(gatewayExtra);
    }

    public void saveForceBillingAddressCapture(ConfigSO.BillingAddressCaptureConfig addressCaptureConfig) {
        // A null config leaves the previously stored flag unchanged.
        if (addressCaptureConfig == null) {
            return;
        }
        rxPrefsV2.getBoolean(FORCE_ADDRESS_CAPTURE_FOR_CARD).set(addressCaptureConfig.getCard());
    }

    public void savePaymentMethodTypes(ConfigSO.PaymentMethodTypes paymentMethodTypes) {
        if (paymentMethodTypes == null) {
            return;
        }
        // The save time is stamped in epoch milliseconds and can be read through
        // getPaymentMethodTypeTimestamp.
        rxPrefsV2.getLong(PAYMENT_METHOD_TYPES_TIMESTAMP).set(new Date().getTime());
        rxPrefsV2.getString(PAYMENT_METHOD_CARD).set(paymentMethodTypes.getCard());
        rxPrefsV2.getString(PAYMENT_METHOD_PAYPAL).set(paymentMethodTypes.getPayPal());
        rxPrefsV2.getString(PAYMENT_METHOD_GOOGLE_PAY).set(paymentMethodTypes.getAndroidPay());
    }

    public void savePsd2ComplianceConfig(ConfigSO.Psd2ComplianceConfig psd2ComplianceConfig) {
        if (psd2ComplianceConfig == null) {
            return;
        }
        rxPrefsV2.getBoolean(PSD_COMPLIANCE_PAYMENT_METHOD_CARD).set(psd2ComplianceConfig.getCard());
        rxPrefsV2.getBoolean(PSD_COMPLIANCE_PAYMENT_METHOD_PAYPAL).set(psd2ComplianceConfig.getPayPal());
        rxPrefsV2.getBoolean(PSD_COMPLIANCE_PAYMENT_METHOD_GOOGLE_PAY).set(psd2ComplianceConfig.getAndroidPay());
    }

    public void setPaymentType(String paymentType) {
        rxPrefsV2.getString(PAYMENT_TYPE).set(paymentType);
    }

    public Observable<String> getPaymentType() {
        // The filter drops empty strings. An unset key, which defaults to "", emits nothing until
        // a non-empty type is written.
        return rxPrefsV2.getString(PAYMENT_TYPE, "").asObservable()
                .filter(s -> !StringUtils.isEmpty(s));
    }

    // Emits the first non-empty nonce and then completes. For example, if the nonce is "" and
    // setNonce("abc") is called later, the subscriber gets "abc" and the stream ends.
    public Observable<String> getCardToken() {
        return rxPrefsV2.getString(NONCE, "").asObservable()
                .filter(s -> !StringUtils.isEmpty(s))
                .take(1);
    }

    // Synchronous counterpart of getCardToken with no filter, so it returns "" when no nonce is
    // stored.
    public String getCardTokenString() {
        return rxPrefsV2.getString(NONCE, "").getValue();
    }

    public Observable<String> getBraintreeToken() {
        // Unlike getCardToken there is no take(1), so each new non-empty token is emitted.
        return rxPrefsV2.getString(BRAINTREE_TOKEN, "").asObservable()
                .filter(s -> !StringUtils.isEmpty(s));
    }

    public long getBraintreeTimestamp() {
        return rxPrefsV2.getLong(BRAINTREE_TIMESTAMP).getValue();
    }

    public void setBraintreeToken(@NonNull String braintreeToken) {
        rxPrefsV2.getString(BRAINTREE_TOKEN).set(braintreeToken);
    }

    public void setBraintreeTimestamp(long timestamp) {
        rxPrefsV2.getLong(BRAINTREE_TIMESTAMP).set(timestamp);
    }

    public void setIsGooglePayAvailable(boolean isAvailable) {
        rxPrefsV2.getBoolean(IS_GOOGLE_PAY_AVAILABLE).set(isAvailable);
    }

    public boolean isGooglePayAvailable() {
        return rxPrefsV2.getBoolean(IS_GOOGLE_PAY_AVAILABLE).getValue();
    }

    // Stream form of isGooglePayAvailable, defaulting to false until the flag is written.
    public Observable<Boolean> getGooglePayAvailableStream() {
        return rxPrefsV2.getBoolean(IS_GOOGLE_PAY_AVAILABLE, false).asObservable();
    }

    public void setIsAndroidPayPreAuthed(boolean isPreAuthed) {
        rxPrefsV2.getBoolean(IS_ANDROID_PAY_PRE_AUTHED).set(isPreAuthed);
    }

    public Observable<Boolean> getIsAndroidPayPreAuthed() {
        return rxPrefsV2.getBoolean(IS_ANDROID_PAY_PRE_AUTHED, false).asObservable();
    }

    @Deprecated
    public void setSecurityToken(@NonNull String securityToken) {
        rxPrefsV2.getString(SECURITY_TOKEN).set(securityToken);
    }

    @Deprecated
    public Observable<String> getSecurityToken() {
        return rxPrefsV2.getString(SECURITY_TOKEN, "").asObservable()
                .filter(s -> !StringUtils.isEmpty(s));
    }

    public void setApprovedPaymentIntentId(String paymentId) {
        rxPrefsV2.getString(PAYMENT_INTENT_ID).set(paymentId);
    }

    public Observable<String> getPaymentIntentId() {
        // Not filtered, so an unset intent id emits "".
        return rxPrefsV2.getString(PAYMENT_INTENT_ID, "").asObservable();
    }

    public void setNonce(String nonce) {
        rxPrefsV2.getString(NONCE).set(nonce);
    }

    public void setToken(String token) {
        rxPrefsV2.getString(TOKEN).set(token);
    }

    public Observable<String> getToken() {
        return rxPrefsV2.getString(TOKEN, "").asObservable()
                .filter(s -> !StringUtils.isEmpty(s));
    }

    // price must not be null: toPlainString would throw NullPointerException before anything is
    // stored.
    public void setPrice(BigDecimal price) {
        rxPrefsV2.getString(PRICE).set(price.toPlainString());
    }

    public Observable<BigDecimal> getTotalPrice() {
        return rxPrefsV2.getString(PRICE, "").asObservable()
                .map(s -> StringUtils.isEmpty(s) ? BigDecimal.ZERO : new BigDecimal(s));
    }

    public void setTax(BigDecimal tax) {
        // A null tax is stored as "0". For example, setTax(null) writes "0", and getTax then maps
        // it to BigDecimal zero.
        String s = "0";
        if (tax != null) {
            s = tax.toPlainString();
        }
        rxPrefsV2.getString(TAX).set(s);
    }

    public Observable<BigDecimal> getTax() {
        return rxPrefsV2.getString(TAX, "").asObservable()
                .map(s -> StringUtils.isEmpty(s) ? BigDecimal.ZERO : new BigDecimal(s));
    }

    public Flowable<BigDecimal> getPrice() {
        // combineLatest emits only after both price and tax have emitted once, then again on every
        // change of either. The combiner returns price alone, so tax only acts as a trigger: with
        // price "10" and tax "2" it emits 10, and changing tax to "3" emits 10 again. LATEST keeps
        // the newest value when downstream is slow.
        return Flowable.combineLatest(
                getTotalPrice().toFlowable(BackpressureStrategy.LATEST),
                getTax().toFlowable(BackpressureStrategy.LATEST),
                (price, tax) -> price);
    }

    public Observable<Integer> getCredits() {
        return rxPrefsV2.getInteger(CREDITS_TO_BUY, 0).asObservable();
    }

    public void setNumberOfCredits(int creditsToBuy) {
        rxPrefsV2.getInteger(CREDITS_TO_BUY).set(creditsToBuy);
    }

    public void setPreSelectedBundle(int credits) {
        rxPrefsV2.getInteger(PRE_SELECTED_BUNDLE).set(credits);
    }

    public Observable<Integer> getPreSelectedBundleStream() {
        return rxPrefsV2.getInteger(PRE_SELECTED_BUNDLE, 0).asObservable();
    }

    public void setFreeCredits(String freeCredits) {
        // Null is normalised to "" so getFreeCredits never sees a missing value.
        rxPrefsV2.getString(FREE_CREDITS).set(freeCredits == null ? "" : freeCredits);
    }

    public Observable<String> getFreeCredits() {
        return rxPrefsV2.getString(FREE_CREDITS, "").asObservable();
    }

    public void setIsCreditsOnly(boolean isCreditsOnly) {
        rxPrefsV2.getBoolean(IS_CREDITS_ONLY).set(isCreditsOnly);
    }

    public Observable<Boolean> getIsCreditsOnly() {
        return rxPrefsV2.getBoolean(IS_CREDITS_ONLY, false).asObservable();
    }

    public void setIsFreeTrial(boolean isFreeTrial) {
        rxPrefsV2.getBoolean(IS_FREE_TRIAL).set(isFreeTrial);
    }

    public Observable<Boolean> getIsFreeTrial() {
        return rxPrefsV2.getBoolean(IS_FREE_TRIAL, false).asObservable();
    }

    public void setIsAnnualSubscription(boolean isAnnualSubscription) {
        rxPrefsV2.getBoolean(IS_ANNUAL_SUBSCRIPTION).set(isAnnualSubscription);
    }

    public Observable<Boolean> getIsAnnualSubscription() {
        return rxPrefsV2.getBoolean(IS_ANNUAL_SUBSCRIPTION, false).asObservable();
    }

    public void setIsLifetimeSubscription(boolean isLifetimeSubscription) {
        rxPrefsV2.getBoolean(IS_LIFETIME_SUBSCRIPTION).set(isLifetimeSubscription);
    }

    public Observable<Boolean> getIsLifetimeSubscription() {
        return rxPrefsV2.getBoolean(IS_LIFETIME_SUBSCRIPTION, false).asObservable();
    }

    public void setIsSubscriptionUpgrade(boolean isSubscriptionUpgrade) {
        rxPrefsV2.getBoolean(IS_SUBSCRIPTION_UPGRADE).set(isSubscriptionUpgrade);
    }

    public Observable<Boolean> isSubscriptionUpgrade() {
        return rxPrefsV2.getBoolean(IS_SUBSCRIPTION_UPGRADE, false).asObservable();
    }

    public Observable<String> getSubscriptionUpgradeInfo() {
        // Returns the serialized string as stored; no parsing happens here.
        return rxPrefsV2.getString(SUBSCRIPTION_UPGRADE_INFO, "").asObservable();
    }

    public void setSubscriptionUpgradeInfo(String serializedInfo) {
        rxPrefsV2.getString(SUBSCRIPTION_UPGRADE_INFO).set(serializedInfo);
    }

    public Observable<String> getScheduledPlanId() {
        return rxPrefsV2.getString(SCHEDULED_PLAN_ID, "").asObservable();
    }

    public void setScheduledPlanId(String planId) {
        rxPrefsV2.getString(SCHEDULED_PLAN_ID).set(planId);
    }

    public Observable<String> getConsumableId() {
        return rxPrefsV2.getString(PRODUCT_ID, "").asObservable();
    }

    public void setConsumableId(String consumableId) {
        rxPrefsV2.getString(PRODUCT_ID).set(consumableId);
    }

    public Observable<String> getConsumableType() {
        return rxPrefsV2.getString(PRODUCT_TYPE, "").asObservable();
    }

    public String getConsumableTypeValue() {
        return rxPrefsV2.getString(PRODUCT_TYPE, "").getValue();
    }

    public boolean isSubscription() {
        // Exact, case-sensitive match. An unset type reads as "" and gives false, and
        // "subscription" also gives false.
        return Objects.equals(getConsumableTypeValue(), "Subscription");
    }

    public void setConsumableType(String consumableType) {
        rxPrefsV2.getString(PRODUCT_TYPE).set(consumableType);
    }

    @Deprecated
    public void setFailedPaymentPlanId(String planId) {
        rxPrefsV2.getString(FAILED_PAYMENT_PLAN_ID).set(planId);
    }

    @Deprecated
    public void setFailedPaymentReason(String reason) {
        rxPrefsV2.getString(FAILED_PAYMENT_REASON).set(reason);
    }

    public Observable<String> getFailedPaymentPlanId() {
        return rxPrefsV2.getString(FAILED_PAYMENT_PLAN_ID, "").asObservable();
    }

    public @Nullable String getFailedPaymentPlanIdValue() {
        // Reads without a default, which is why the result is marked @Nullable. The stream variant
        // falls back to "" instead.
        return rxPrefsV2.getString(FAILED_PAYMENT_PLAN_ID).getValue();
    }

    public Observable<String> getFailedPaymentPlanReason() {
        return rxPrefsV2.getString(FAILED_PAYMENT_REASON, "").asObservable();
    }

    public @Nullable String getFailedPaymentPlanReasonValue() {
        return rxPrefsV2.getString(FAILED_PAYMENT_REASON).getValue();
    }

    public @Nullable PastDueSubscription getPaymentFailureInfo() {
        try {
            // An unset key yields "", and Gson returns null for empty input. Malformed JSON throws
            // and is caught below, so null means the info is either absent or unreadable.
            final String subscriptionInfo = rxPrefsV2.getString(FAILED_PAYMENT_PLAN_INFO, "").getValue();
            final Gson gson = new Gson();
            return GsonInstrumentation.fromJson(gson, subscriptionInfo, PastDueSubscription.class);
        } catch (Exception e) {
            return null;
        }
    }

    public void setPaymentFailureInfo(final @org.jetbrains.annotations.Nullable PastDueSubscription subscription) {
        // For a null subscription, Gson writes the text "null", which getPaymentFailureInfo parses
        // back to null. A fresh Gson is created on each call.
        final Gson gson = new Gson();
        rxPrefsV2.getString(FAILED_PAYMENT_PLAN_INFO)
                .set(GsonInstrumentation.toJson(gson, subscription, PastDueSubscription.class));
    }

    public void setMembershipPaymentFailureDialogShown() {
        // Stored as wall-clock milliseconds, so it can be compared with
        // System.currentTimeMillis().
        rxPrefsV2.getLong(FAILED_PAYMENT_DIALOG_SHOWN_TIME).set(System.currentTimeMillis());
    }

    public Long getWhenMembershipPaymentFailureDialogShown() {
        return rxPrefsV2.getLong(FAILED_PAYMENT_DIALOG_SHOWN_TIME).getValue();
    }

    public void setChallengeId(String challengeId) {
        rxPrefsV2.getString(CHALLENGE_ID).set(challengeId);
    }

    public Observable<String> getChallengeId() {
        return rxPrefsV2.getString(CHALLENGE_ID, "").asObservable();
    }

    public void setNumberOfProducts(int numberOfProducts) {
        rxPrefsV2.getInteger(NUMBER_OF_PRODUCTS).set(numberOfProducts);
    }

    public Integer getNumberOfProducts() {
        // Returns 0 when the count has never been set.
        return rxPrefsV2.getInteger(NUMBER_OF_PRODUCTS, 0).getValue();
    }

    public Observable<Integer> getNumberOfProductsStream() {
        return rxPrefsV2.getInteger(NUMBER_OF_PRODUCTS, 0).asObservable();
    }
}
