// Stand-in for Play services MaskedWalletRequest (play-services-wallet, not served; see Wallet).
package com.google.android.gms.wallet;

/**
 * Unlike the Play services class, this stub is not Parcelable and has no getters such as
 * getMerchantName(). Its builder only records what it is given.
 */
public final class MaskedWalletRequest {
    String merchantName;
    String currencyCode;
    String estimatedTotalPrice;
    Cart cart;
    boolean phoneNumberRequired;
    boolean shippingAddressRequired;
    boolean shouldRetrieveWalletObjects;
    PaymentMethodTokenizationParameters paymentMethodTokenizationParameters;
    final java.util.List<Integer> allowedCardNetworks = new java.util.ArrayList<>();

    private MaskedWalletRequest() {
    }

    public static Builder newBuilder() {
        return new MaskedWalletRequest().new Builder();
    }

    public final class Builder {
        private Builder() {
        }

        public Builder setMerchantName(String merchantName) {
            MaskedWalletRequest.this.merchantName = merchantName;
            return this;
        }

        public Builder setCurrencyCode(String currencyCode) {
            MaskedWalletRequest.this.currencyCode = currencyCode;
            return this;
        }

        public Builder setEstimatedTotalPrice(String estimatedTotalPrice) {
            MaskedWalletRequest.this.estimatedTotalPrice = estimatedTotalPrice;
            return this;
        }

        public Builder setCart(Cart cart) {
            MaskedWalletRequest.this.cart = cart;
            return this;
        }

        public Builder setPhoneNumberRequired(boolean required) {
            phoneNumberRequired = required;
            return this;
        }

        public Builder setShippingAddressRequired(boolean required) {
            shippingAddressRequired = required;
            return this;
        }

        public Builder setShouldRetrieveWalletObjects(boolean retrieve) {
            shouldRetrieveWalletObjects = retrieve;
            return this;
        }

        public Builder setPaymentMethodTokenizationParameters(PaymentMethodTokenizationParameters parameters) {
            MaskedWalletRequest.this.paymentMethodTokenizationParameters = parameters;
            return this;
        }

        public Builder addAllowedCardNetworks(java.util.Collection<Integer> networks) {
            MaskedWalletRequest.this.allowedCardNetworks.addAll(networks);
            return this;
        }

        public MaskedWalletRequest build() {
            return MaskedWalletRequest.this;
        }
    }
}
