// Stand-in for Play services FullWalletRequest (play-services-wallet, not served; see Wallet).
package com.google.android.gms.wallet;

/**
 * Unlike the library's, this request is not Parcelable and has no getters.
 */
public final class FullWalletRequest {
    String googleTransactionId;
    Cart cart;

    private FullWalletRequest() {
    }

    public static Builder newBuilder() {
        return new FullWalletRequest().new Builder();
    }

    public final class Builder {
        private Builder() {
        }

        public Builder setGoogleTransactionId(String googleTransactionId) {
            FullWalletRequest.this.googleTransactionId = googleTransactionId;
            return this;
        }

        public Builder setCart(Cart cart) {
            FullWalletRequest.this.cart = cart;
            return this;
        }

        public FullWalletRequest build() {
            return FullWalletRequest.this;
        }
    }
}
