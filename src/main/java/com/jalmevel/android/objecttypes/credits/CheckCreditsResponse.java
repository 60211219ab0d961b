/*
 * Models a credits-check reply: Gson reads the JSON keys named in each @SerializedName into the
 * private fields, and the Builder lets code assemble the same object directly. The class itself
 * offers only getters, with no setters.
 */
package com.jalmevel.android.objecttypes.credits;

import com.google.gson.annotations.SerializedName;
import com.jalmevel.android.objecttypes.TNBillingDetails;
import com.jalmevel.android.objecttypes.TNBundle;
import com.jalmevel.android.objecttypes.TNUser;

import java.math.BigDecimal;
import java.util.List;

public class CheckCreditsResponse {
    @SerializedName("status")
    private String status;

    @SerializedName("user")
    private TNUser user;

    /**
     * JSON key card_price is read into postcardPrice; BigDecimal keeps the decimal price exactly
     * instead of rounding it as a double would.
     */
    @SerializedName("card_price")
    private BigDecimal postcardPrice;

    /**
     * card_price_gc maps to giftCardPrice, a field name that differs from its JSON key just as
     * postcardPrice does.
     */
    @SerializedName("card_price_gc")
    private BigDecimal giftCardPrice;

    @SerializedName("billing_details")
    private TNBillingDetails billingDetails;

    @SerializedName("product_prices")
    private TNProductPrices productPrices;

    @SerializedName("bundles")
    private List<TNBundle> bundles;

    /**
     * Numeric codes stored as given; nothing here interprets type or offerStatus.
     */
    @SerializedName("type")
    private int type;

    @SerializedName("offer_status")
    private int offerStatus;

    /**
     * Private so only Builder.build() calls it; copies each of the nine builder fields, keeping
     * the bundles list reference rather than a copy.
     */
    private CheckCreditsResponse(Builder builder) {
        status = builder.status;
        user = builder.user;
        postcardPrice = builder.postcardPrice;
        giftCardPrice = builder.giftCardPrice;
        billingDetails = builder.billingDetails;
        productPrices = builder.productPrices;
        bundles = builder.bundles;
        type = builder.type;
        offerStatus = builder.offerStatus;
    }

    public String getStatus() {
        return status;
    }

    public TNUser getUser() {
        return user;
    }

    public BigDecimal getPostcardPrice() {
        return postcardPrice;
    }

    public BigDecimal getGiftCardPrice() {
        return giftCardPrice;
    }

    public TNBillingDetails getBillingDetails() {
        return billingDetails;
    }

    public TNProductPrices getProductPrices() {
        return productPrices;
    }

    /**
     * Returns the same list the object holds, so changes made through it show in this response; it
     * may be null if the JSON had no bundles key or the builder never set it.
     */
    public List<TNBundle> getBundles() {
        return bundles;
    }

    public int getType() {
        return type;
    }

    public int getOfferStatus() {
        return offerStatus;
    }

    @Override
    public String toString() {
        return "CheckCreditsResponse{" +
                "status='" + status + '\'' +
                ", user=" + user +
                ", postcardPrice=" + postcardPrice +
                ", giftCardPrice=" + giftCardPrice +
                ", billingDetails=" + billingDetails +
                ", productPrices=" + productPrices +
                ", bundles=" + bundles +
                ", type=" + type +
                ", offerStatus=" + offerStatus +
                '}';
    }

    /**
     * Unset values stay null or 0; build() may be called more than once, each call giving a new
     * response from the current values.
     */
    public static final class Builder {
        private String status;
        private TNUser user;
        private BigDecimal postcardPrice;
        private BigDecimal giftCardPrice;
        private TNBillingDetails billingDetails;
        private TNProductPrices productPrices;
        private List<TNBundle> bundles;
        private int type;
        private int offerStatus;

        public Builder() {
        }

        public Builder status(String val) {
            status = val;
            return this;
        }

        public Builder user(TNUser val) {
            user = val;
            return this;
        }

        public Builder postcardPrice(BigDecimal val) {
            postcardPrice = val;
            return this;
        }

        public Builder giftCardPrice(BigDecimal val) {
            giftCardPrice = val;
            return this;
        }

        public Builder billingDetails(TNBillingDetails val) {
            billingDetails = val;
            return this;
        }

        public Builder productPrices(TNProductPrices val) {
            productPrices = val;
            return this;
        }

        public Builder bundles(List<TNBundle> val) {
            bundles = val;
            return this;
        }

        public Builder type(int val) {
            type = val;
            return this;
        }

        public Builder offerStatus(int val) {
            offerStatus = val;
            return this;
        }

        public CheckCreditsResponse build() {
            return new CheckCreditsResponse(this);
        }
    }
}
