/*
 * Holds one purchasable credit bundle, read from JSON by Gson through the @SerializedName keys or
 * assembled in code by Builder. Money amounts are stored as Integer server values. The Builder
 * takes BigDecimal amounts and stores them through PriceUtils.convertToServerPrice. The monetary
 * getters turn them back with PriceUtils.convertToMonetaryPrice, so both paths end in the same
 * stored form. Discount and Payload are nested parts carried along with it, and productId comes
 * from the builder or setProductId.
 */
package com.jalmevel.android.network.entities.server_objects.bundle;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.jalmevel.android.utils.PriceUtils;
import com.jalmevel.android.utils.TNLog;

import java.io.Serializable;
import java.math.BigDecimal;

public class Bundle implements Serializable {

    @SerializedName("discount")
    Discount discount;

    @SerializedName("payload")
    Payload payload;

    @SerializedName("offeredCredits")
    Integer offeredCredits;

    @SerializedName("bundleId")
    String bundleId;

    /**
     * Fields ending in ServerValue hold the server's integer form; use the BigDecimal getters when
     * a monetary amount is needed.
     */
    @SerializedName("bundlePrice")
    Integer bundlePriceServerValue;

    @SerializedName("totalMonetarySaving")
    Integer totalMonetarySavingServerValue;

    @SerializedName("pricePerCredit")
    Integer pricePerCreditServerValue;

    @SerializedName("bundleTax")
    Integer bundleTaxServerValue;

    @SerializedName("taxRate")
    Float taxRate;

    @SerializedName("freeCredits")
    Integer freeCredits;

    @SerializedName("paidCredits")
    Integer paidCredits;

    /**
     * Starts as the empty string. The Builder never sets it, so a built Bundle always returns ""
     * here. Gson also keeps "" when the key is absent, because it creates the object through the
     * no-argument constructor.
     */
    @SerializedName("feature")
    String feature = "";

    private String productId;

    /** For BundleStorIOSQLiteGetResolver, which fills the fields from the row. */
    Bundle() {
    }

    /**
     * The four BigDecimal amounts go through PriceUtils.convertToServerPrice so they match the
     * form JSON values arrive in. offeredCredits comes from an int, so an unset count becomes 0,
     * while freeCredits and paidCredits stay null if never set.
     */
    public Bundle(Builder builder) {
        this.offeredCredits = builder.offeredCredits;
        this.bundleId = builder.bundleId;
        this.bundlePriceServerValue = PriceUtils.convertToServerPrice(builder.bundlePrice);
        this.totalMonetarySavingServerValue = PriceUtils.convertToServerPrice(builder.totalMonetarySaving);
        this.pricePerCreditServerValue = PriceUtils.convertToServerPrice(builder.pricePerCredit);
        this.bundleTaxServerValue = PriceUtils.convertToServerPrice(builder.bundleTax);
        this.taxRate = builder.taxRate;
        this.freeCredits = builder.freeCredits;
        this.paidCredits = builder.paidCredits;
        this.discount = builder.discount;
        this.payload = builder.payload;
        this.productId = builder.productId;
    }

    /**
     * Same as builder(); each call returns a fresh, empty Builder.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Logs an error, with offeredCredits in the message, when the id is null or empty. It still
     * returns the value unchanged, so callers must handle null or empty themselves.
     */
    public String getBundleId() {
        if (TextUtils.isEmpty(bundleId)) {
            TNLog.e("Bundle", "getBundleId() - bundle id is empty! (offeredCredits = "
                    + offeredCredits + ")");
        }
        return bundleId;
    }

    public BigDecimal getBundlePrice() {
        return PriceUtils.convertToMonetaryPrice(bundlePriceServerValue);
    }

    public Integer getBundlePriceServerValue() {
        return bundlePriceServerValue;
    }

    /**
     * Converts both stored values to money first and subtracts in BigDecimal.
     */
    public BigDecimal getBundlePriceWithoutTax() {
        return PriceUtils.convertToMonetaryPrice(bundlePriceServerValue).subtract(getBundleTax());
    }

    public BigDecimal getBundleTax() {
        return PriceUtils.convertToMonetaryPrice(bundleTaxServerValue);
    }

    public Integer getBundleTaxServerValue() {
        return bundleTaxServerValue;
    }

    public Discount getDiscount() {
        return discount;
    }

    public String getFeature() {
        return feature;
    }

    public Integer getFreeCredits() {
        return freeCredits;
    }

    public int getNumberOfCredits() {
        return offeredCredits;
    }

    /**
     * A missing count reads as zero: null gives 0 and 3 gives 3. getFreeCredits returns the raw
     * value, null included.
     */
    public Integer getNumberOfFreeCredits() {
        return freeCredits == null ? 0 : freeCredits;
    }

    /**
     * For display: null gives "" and 5 gives "5".
     */
    public String getNumberOfFreeCreditsString() {
        return freeCredits == null ? "" : String.valueOf(freeCredits);
    }

    public Integer getOfferedCredits() {
        return offeredCredits;
    }

    /**
     * Without a discount the original price is the current bundle price; with one it is
     * discount.originalPrice converted from the server form.
     */
    public BigDecimal getOriginalPrice() {
        return discount == null
                ? getBundlePrice()
                : PriceUtils.convertToMonetaryPrice(discount.originalPrice);
    }

    /**
     * Unlike getOriginalPrice, no discount gives zero here rather than falling back to
     * getBundleTax.
     */
    public BigDecimal getOriginalPriceTax() {
        return discount == null
                ? BigDecimal.ZERO
                : PriceUtils.convertToMonetaryPrice(discount.originalPriceTax);
    }

    public Integer getPaidCredits() {
        return paidCredits;
    }

    public Payload getPayload() {
        return payload;
    }

    public BigDecimal getPricePerCredit() {
        return PriceUtils.convertToMonetaryPrice(pricePerCreditServerValue);
    }

    public Integer getPricePerCreditServerValue() {
        return pricePerCreditServerValue;
    }

    public String getProductId() {
        return productId;
    }

    public Float getTaxRate() {
        return taxRate;
    }

    public BigDecimal getTotalMonetarySaving() {
        return PriceUtils.convertToMonetaryPrice(totalMonetarySavingServerValue);
    }

    public Integer getTotalMonetarySavingServerValue() {
        return totalMonetarySavingServerValue;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    /**
     * Pre-discount price and tax in the server's integer form. Bundle's getOriginalPrice and
     * getOriginalPriceTax convert them to money, while these getters return the raw ints.
     */
    public static class Discount implements Serializable {

        @SerializedName("originalPrice")
        int originalPrice;

        @SerializedName("originalPriceTax")
        int originalPriceTax;

        public Discount(int originalPrice, int originalPriceTax) {
            this.originalPrice = originalPrice;
            this.originalPriceTax = originalPriceTax;
        }

        public int getOriginalPrice() {
            return originalPrice;
        }

        public int getOriginalPriceTax() {
            return originalPriceTax;
        }
    }

    public static class Payload implements Serializable {

        @SerializedName("bundleImageUrl")
        private String bundleImageUrl;

        public Payload() {
        }

        public String getBundleImageUrl() {
            return bundleImageUrl;
        }

        public Payload(String bundleImageUrl) {
            this.bundleImageUrl = bundleImageUrl;
        }
    }

    /**
     * Setters return the builder for chaining. build does not reset anything, so each call makes a
     * new Bundle from the current values.
     */
    public static final class Builder {

        Discount discount;
        Payload payload;
        int offeredCredits;
        String bundleId;
        BigDecimal bundlePrice;
        BigDecimal bundleTax;
        BigDecimal pricePerCredit;
        BigDecimal totalMonetarySaving;
        Float taxRate;
        Integer freeCredits;
        Integer paidCredits;
        String productId;

        private Builder() {
        }

        public Bundle build() {
            return new Bundle(this);
        }

        public Builder bundleId(String bundleId) {
            this.bundleId = bundleId;
            return this;
        }

        public Builder bundlePrice(BigDecimal bundlePrice) {
            this.bundlePrice = bundlePrice;
            return this;
        }

        public Builder bundleTax(BigDecimal bundleTax) {
            this.bundleTax = bundleTax;
            return this;
        }

        public Builder discount(Discount discount) {
            this.discount = discount;
            return this;
        }

        /**
         * Takes an int but stores an Integer, so leaving this unset keeps null in the built
         * Bundle.
         */
        public Builder freeCredits(int freeCredits) {
            this.freeCredits = freeCredits;
            return this;
        }

        public Builder monetarySaving(BigDecimal totalMonetarySaving) {
            this.totalMonetarySaving = totalMonetarySaving;
            return this;
        }

        public Builder offeredCredits(int offeredCredits) {
            this.offeredCredits = offeredCredits;
            return this;
        }

        public Builder paidCredits(int paidCredits) {
            this.paidCredits = paidCredits;
            return this;
        }

        public Builder payload(Payload payload) {
            this.payload = payload;
            return this;
        }

        public Builder pricePerCredit(BigDecimal pricePerCredit) {
            this.pricePerCredit = pricePerCredit;
            return this;
        }

        public Builder productId(String productId) {
            this.productId = productId;
            return this;
        }

        public Builder taxRate(Float taxRate) {
            this.taxRate = taxRate;
            return this;
        }
    }
}
