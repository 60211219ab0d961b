// Stand-in for Play services IsReadyToPayRequest (play-services-wallet, not served; see Wallet).
package com.google.android.gms.wallet;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's, this request is not Parcelable and has no getters, card-network setters or
 * JSON form.
 */
public final class IsReadyToPayRequest {
    final List<Integer> allowedPaymentMethods = new ArrayList<>();
    boolean existingPaymentMethodRequired;

    private IsReadyToPayRequest() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final IsReadyToPayRequest request = new IsReadyToPayRequest();

        public Builder addAllowedPaymentMethod(int method) {
            request.allowedPaymentMethods.add(method);
            return this;
        }

        public Builder setExistingPaymentMethodRequired(boolean required) {
            request.existingPaymentMethodRequired = required;
            return this;
        }

        public IsReadyToPayRequest build() {
            return request;
        }
    }
}
