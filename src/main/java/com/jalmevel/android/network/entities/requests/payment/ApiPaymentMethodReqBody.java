/*
 * Request body that carries a payment nonce, provider, billing address, recurring flag and device
 * data, serialized by Gson under the annotated keys. Callers set values on the Builder and then
 * call build(), which passes itself to the public constructor; the billing address can still be
 * replaced afterwards.
 */
package com.jalmevel.android.network.entities.requests.payment;

import com.google.gson.annotations.SerializedName;
import com.jalmevel.android.modules.network.data.entities.address.ApiAddress;

public class ApiPaymentMethodReqBody {

    @SerializedName("nonce")
    String nonce;

    @SerializedName("paymentProvider")
    String paymentProvider;

    @SerializedName("billingAddress")
    ApiAddress billingAddress;

    /**
     * Boxed in the body but primitive in the Builder, so a body built from a Builder always has
     * true or false here, never null.
     */
    @SerializedName("isRecurring")
    Boolean isRecurring;

    @SerializedName("deviceData")
    private String deviceData;

    public ApiPaymentMethodReqBody(Builder builder) {
        this.nonce = builder.nonce;
        this.paymentProvider = builder.paymentProvider;
        this.billingAddress = builder.billingAddress;
        this.isRecurring = builder.isRecurring;
        this.isRecurring = builder.isRecurring;
        this.deviceData = builder.deviceData;
    }

    /**
     * The only mutator: lets the billing address be replaced after build(), for example once it
     * has been resolved.
     */
    public void setBillingAddress(final ApiAddress billingAddress) {
        this.billingAddress = billingAddress;
    }

    public static final class Builder {

        String nonce;
        String paymentProvider;
        ApiAddress billingAddress;
        boolean isRecurring;
        String billingPostCode;
        String deviceData;

        public Builder() {
        }

        public Builder setNonce(String nonce) {
            this.nonce = nonce;
            return this;
        }

        public Builder setPaymentProvider(String provider) {
            this.paymentProvider = provider;
            return this;
        }

        public Builder billingAddress(ApiAddress address) {
            this.billingAddress = address;
            return this;
        }

        /**
         * The Boolean is unboxed into a primitive field, so passing null throws
         * NullPointerException.
         */
        public Builder isRecurring(Boolean isRecurring) {
            this.isRecurring = isRecurring;
            return this;
        }

        public Builder setBillingPostCode(String postCode) {
            this.billingPostCode = postCode;
            return this;
        }

        public Builder setDeviceData(String deviceData) {
            this.deviceData = deviceData;
            return this;
        }

        /**
         * Does no validation; fields left unset are sent as null, except isRecurring, which
         * defaults to false.
         */
        public ApiPaymentMethodReqBody build() {
            return new ApiPaymentMethodReqBody(this);
        }
    }

}
