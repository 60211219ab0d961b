/*
 * Carries the details of one purchase: price, tax and total as BigDecimal, currency, product id
 * and type, credit counts, subscription flags and related ids. Values are collected in a Builder
 * from newBuilder() and copied into the object by the constructor, which takes that Builder; after
 * that, only getters read them. isBundle and isSubscription derive the kind of purchase from the
 * product type string, isRecurring returns a constant, and every other accessor returns a stored
 * value. No amount is computed here: totalPrice is whatever the caller set, not price plus tax.
 */
package com.jalmevel.android.objecttypes.payments;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Objects;

public class PaymentDetails implements Serializable {
    private BigDecimal price;

    private BigDecimal tax;

    private BigDecimal totalPrice;


    private String currencyCode;

    private String productId;

    private String productType;

    private int credits;

    /**
     * Held as a string, unlike the int credits field; nothing here parses it.
     */
    private String freeCredits;

    /**
     * Set independently of upgradeInfo, which the builder fills through subscriptionUpgradeInfo.
     */
    private boolean isSubscriptionUpgrade;
    private String upgradeInfo;

    private boolean isCreditsOnly;
    private boolean isAnnualSubscription;
    private boolean isLifetimeSubscription;
    private boolean isSubscriptionChallenge;
    private String shceduledPlanId;
    private boolean isFreeTrial;
    private String challengeId;

    private int numberOfProducts;

    /**
     * Public, although the Builder constructor is private, so the only argument callers can pass
     * is a Builder obtained from newBuilder; each of the eighteen fields is copied once.
     */
    public PaymentDetails(Builder builder) {
        isCreditsOnly = builder.isCreditsOnly;
        price = builder.price;
        tax = builder.tax;
        totalPrice = builder.totalPrice;
        credits = builder.credits;
        currencyCode = builder.currencyCode;
        numberOfProducts = builder.numberOfProducts;
        productType = builder.productType;
        productId = builder.productId;
        freeCredits = builder.freeCredits;
        isAnnualSubscription = builder.isAnnualSubscription;
        isLifetimeSubscription = builder.isLifetimeSubscription;
        isSubscriptionChallenge = builder.isSubscriptionChallenge;
        challengeId = builder.challengeId;
        isFreeTrial = builder.isFreeTrial;
        shceduledPlanId = builder.shceduledPlanId;
        isSubscriptionUpgrade = builder.isSubscriptionUpgrade;
        upgradeInfo = builder.upgradeInfo;
    }

    public String getChallengeId() {
        return challengeId;
    }

    public int getCredits() {
        return credits;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getFreeCredits() {
        return freeCredits;
    }

    public int getNumberOfProducts() {
        return numberOfProducts;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    public String getShceduledPlanId() {
        return shceduledPlanId;
    }

    public BigDecimal getTax() {
        return tax;
    }

    public BigDecimal getTotalPrice() {
        return totalPrice;
    }

    public String getUpgradeInfo() {
        return upgradeInfo;
    }

    public boolean isAnnualSubscription() {
        return isAnnualSubscription;
    }

    /**
     * Exact, case-sensitive match on the product type; Objects.equals makes a null type return
     * false instead of throwing.
     */
    public boolean isBundle() {
        return Objects.equals(getProductType(), "Topup");
    }

    public boolean isCreditsOnly() {
        return isCreditsOnly;
    }

    public boolean isFreeTrial() {
        return isFreeTrial;
    }

    public boolean isLifetimeSubscription() {
        return isLifetimeSubscription;
    }

    /**
     * Returns true for every instance; no field is consulted.
     */
    public boolean isRecurring() {
        return true;
    }

    /**
     * The same null-safe exact match as isBundle, here against Subscription, so no product type
     * can satisfy both.
     */
    public boolean isSubscription() {
        return Objects.equals(getProductType(), "Subscription");
    }

    public boolean isSubscriptionChallenge() {
        return isSubscriptionChallenge;
    }

    public boolean isSubscriptionUpgrade() {
        return isSubscriptionUpgrade;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Mutable and reusable: each build() copies the current values, so changes made after a build
     * do not reach objects already built.
     */
    public static final class Builder {
        /**
         * Amounts start at BigDecimal.ZERO, so unset price, tax and totalPrice read as zero;
         * strings default to null, ints to 0 and flags to false.
         */
        private BigDecimal price = BigDecimal.ZERO;
        private BigDecimal tax = BigDecimal.ZERO;
        private BigDecimal totalPrice = BigDecimal.ZERO;
        private int credits;
        private String currencyCode;
        private int numberOfProducts;
        private boolean isCreditsOnly;
        private String productType;
        private String productId;
        private String freeCredits;
        private boolean isAnnualSubscription;
        private boolean isLifetimeSubscription;
        private boolean isSubscriptionChallenge;
        private String challengeId;
        private boolean isFreeTrial;
        private String shceduledPlanId;
        private boolean isSubscriptionUpgrade;
        private String upgradeInfo;

        private Builder() {
        }

        public PaymentDetails build() {
            return new PaymentDetails(this);
        }

        public Builder challengeId(String val) {
            challengeId = val;
            return this;
        }

        public Builder credits(int val) {
            credits = val;
            return this;
        }

        public Builder currencyCode(String val) {
            currencyCode = val;
            return this;
        }

        public Builder freeCredits(String val) {
            freeCredits = val;
            return this;
        }

        /**
         * Takes a boxed Boolean that is unboxed on assignment, so passing null throws
         * NullPointerException; the other Boolean setters behave the same way.
         */
        public Builder isAnnualSubscription(Boolean val) {
            isAnnualSubscription = val;
            return this;
        }

        public Builder isCreditsOnly(boolean val) {
            isCreditsOnly = val;
            return this;
        }

        public Builder isFreeTrial(Boolean val) {
            isFreeTrial = val;
            return this;
        }

        public Builder isLifetimeSubscription(Boolean val) {
            isLifetimeSubscription = val;
            return this;
        }

        public Builder isSubscriptionChallenge(Boolean val) {
            isSubscriptionChallenge = val;
            return this;
        }

        public Builder isSubscriptionUpgrade(Boolean val) {
            isSubscriptionUpgrade = val;
            return this;
        }

        public Builder numberOfProducts(int val) {
            numberOfProducts = val;
            return this;
        }

        /**
         * Passing null here replaces the zero default, so getPrice would then return null.
         */
        public Builder price(BigDecimal val) {
            price = val;
            return this;
        }

        public Builder productId(String val) {
            productId = val;
            return this;
        }

        public Builder productType(String val) {
            productType = val;
            return this;
        }

        public Builder shceduledPlanId(String val) {
            shceduledPlanId = val;
            return this;
        }

        /**
         * The setter name differs from the field: it stores into upgradeInfo, which getUpgradeInfo
         * reads back.
         */
        public Builder subscriptionUpgradeInfo(String val) {
            upgradeInfo = val;
            return this;
        }

        public Builder tax(BigDecimal val) {
            tax = val;
            return this;
        }

        /**
         * Not checked against price plus tax: with price 10.00 and tax 2.00, the total stays zero
         * unless it is set here, for example to 12.00.
         */
        public Builder totalPrice(BigDecimal val) {
            totalPrice = val;
            return this;
        }
    }
}
