// Stand-in for Play services PaymentMethodTokenizationParameters (play-services-wallet, not served; see
// Wallet): the tokenization type and the gateway parameters a masked wallet request carries.
package com.google.android.gms.wallet;

import android.os.Bundle;

public final class PaymentMethodTokenizationParameters {
    int paymentMethodTokenizationType;
    final Bundle parameters = new Bundle();

    private PaymentMethodTokenizationParameters() {
    }

    public static Builder newBuilder() {
        return new PaymentMethodTokenizationParameters().new Builder();
    }

    public final class Builder {
        private Builder() {
        }

        public Builder setPaymentMethodTokenizationType(int type) {
            PaymentMethodTokenizationParameters.this.paymentMethodTokenizationType = type;
            return this;
        }

        public Builder addParameter(String name, String value) {
            PaymentMethodTokenizationParameters.this.parameters.putString(name, value);
            return this;
        }

        public PaymentMethodTokenizationParameters build() {
            return PaymentMethodTokenizationParameters.this;
        }
    }
}
