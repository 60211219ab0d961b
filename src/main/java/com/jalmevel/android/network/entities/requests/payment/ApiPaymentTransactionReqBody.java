/*
 * Request body for a payment transaction, filled through the nested Builder and turned into JSON
 * by Gson under the names in the @SerializedName annotations. The builder collects a consumable id
 * and type, and the private constructor routes that id into at most one of bundleId,
 * subscriptionId or productId. The other serialized fields are copied from the builder as given.
 * Because the constructor is private, a body can only be obtained by calling Builder.build() after
 * the setters.
 */
package com.jalmevel.android.network.entities.requests.payment;

import com.google.gson.annotations.SerializedName;
import com.jalmevel.android.utils.StringUtils;

/**
 * Builds payment transaction req body
 */
public class ApiPaymentTransactionReqBody {

    @SerializedName("paymentMethodId")
    private String paymentMethodId;
    @SerializedName("deviceData")
    private String deviceData;
    @SerializedName("productId")
    private String productId;
    @SerializedName("subscriptionId")
    private String subscriptionId;
    @SerializedName("bundleId")
    private String bundleId;
    @SerializedName("confirmPrice")
    private Integer confirmPrice;
    @SerializedName("creditsRequired")
    private Integer creditsRequired;

    /**
     * Price, device data, payment method and credits are copied straight from the builder, nulls
     * included; the three id fields stay null unless the consumable routing below assigns one.
     */
    private ApiPaymentTransactionReqBody(final Builder builder) {
        this.confirmPrice = builder.confirmPrice;
        this.deviceData = builder.deviceData;
        this.paymentMethodId = builder.paymentMethodId;
        this.creditsRequired = builder.creditsRequired;
        // StringUtils.isEmpty must be false for both type and id before any routing happens; if
        // either is missing, bundleId, subscriptionId and productId all stay null.
        if (!StringUtils.isEmpty(builder.consumableType) && !StringUtils.isEmpty(builder.consumableId)) {
            // Matching uses equals, so it is exact and case-sensitive: type "Topup" with id "b1"
            // sets bundleId to "b1", while "topup" would miss every listed string and land in
            // productId.
            if ("Topup".equals(builder.consumableType) || "type_credit_pack".equals(builder.consumableType)) {
                this.bundleId = builder.consumableId;
            } else if ("Subscription".equals(builder.consumableType)) {
                this.subscriptionId = builder.consumableId;
            } else {
                this.productId = builder.consumableId;
            }
        }
    }


    /**
     * Builder
     */
    public static final class Builder {

        /**
         * consumableId and consumableType are read only by the constructor's routing; the builder
         * itself is never serialized, so these names never appear in the JSON.
         */
        public String consumableId;
        public String paymentMethodId;
        public String consumableType;
        public String deviceData;
        public String productId;
        public String subscriptionId;
        public String bundleId;
        public Integer confirmPrice;
        public Integer creditsRequired;

        /**
         * Construct
         *
         * @return ApiPaymentTransactionReqBody instance
         */
        public ApiPaymentTransactionReqBody build() {
            // Each call makes a new body from the builder's current values, so the builder can be
            // reused and later setter calls do not change bodies already built.
            return new ApiPaymentTransactionReqBody(this);
        }

        /**
         * Sets confirm price
         *
         * @param confirmPrice price
         * @return builder
         */
        public Builder setConfirmPrice(final Integer confirmPrice) {
            this.confirmPrice = confirmPrice;
            return this;
        }

        /**
         * Sets consumable id
         *
         * @param consumableId consumable id
         * @return builder
         */
        public Builder setConsumableId(final String consumableId) {
            this.consumableId = consumableId;
            return this;
        }

        /**
         * Sets consumable type
         *
         * @param consumableType consumable type
         * @return builder
         */
        public Builder setConsumableType(final String consumableType) {
            // To route the id anywhere but productId, the value must equal one of the literal
            // strings checked in the constructor: "Topup", "type_credit_pack" or "Subscription".
            this.consumableType = consumableType;
            return this;
        }

        /**
         * Sets credits required
         *
         * @param creditsRequired credits count
         * @return builder
         */
        public Builder setCreditsRequired(final Integer creditsRequired) {
            this.creditsRequired = creditsRequired;
            return this;
        }

        /**
         * Sets device data
         *
         * @param deviceData device data
         * @return builder
         */
        public Builder setDeviceData(final String deviceData) {
            this.deviceData = deviceData;
            return this;
        }

        /**
         * Sets payment method id
         *
         * @param paymentMethodId payment id
         * @return builder
         */
        public Builder setPaymentMethodId(final String paymentMethodId) {
            this.paymentMethodId = paymentMethodId;
            return this;
        }
    }
}
