/*
 * Request body asking for a top-up calculation for a number of credits, tied either to a
 * subscription or to a product. The Builder collects the values and build() passes them to the
 * public constructor.
 */
package com.jalmevel.android.network.entities.requests.user;

import com.google.gson.annotations.SerializedName;
import com.jalmevel.android.utils.TNLog;

public class CalculateTopUpRequest {

    /**
     * Boxed, so leaving it unset sends no value, since Gson omits null fields by default.
     */
    @SerializedName("creditsRequired")
    Integer creditsRequired;

    @SerializedName("subscriptionId")
    String subscriptionId;

    @SerializedName("productId")
    String productId;

    public CalculateTopUpRequest(final Builder builder) {
        this.creditsRequired = builder.creditsRequired;
        this.productId = builder.productId;
        this.subscriptionId = builder.subscriptionId;
    }

    /**
     * Has only the implicit public no-arg constructor; each setter returns the Builder so calls
     * can be chained before build().
     */
    public static final class Builder {
        Integer creditsRequired;
        String subscriptionId;
        String productId;

        public Builder setCreditsRequired(final Integer creditsRequired) {
            this.creditsRequired = creditsRequired;
            return this;
        }

        public Builder setSubscriptionId(final String subscriptionId) {
            this.subscriptionId = subscriptionId;
            return this;
        }

        public Builder setProductId(final String productId) {
            this.productId = productId;
            return this;
        }

        public CalculateTopUpRequest build() {
            // Setting both ids only logs an error: the request is still built and sent with both
            // values.
            if (subscriptionId!= null && productId != null) {
                TNLog.e("CalculateTopUpRequest", "Only one service can be calculated. choose subscription OR product.");
            }
            return new CalculateTopUpRequest(this);
        }
    }
}
