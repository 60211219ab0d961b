// Stand-in for Play services WalletFragmentInitParams (play-services-wallet, not served; see
// SupportWalletFragment).
package com.google.android.gms.wallet.fragment;

import com.google.android.gms.wallet.MaskedWallet;
import com.google.android.gms.wallet.MaskedWalletRequest;

/**
 * Unlike the Play services class, this stub has no getters such as getMaskedWalletRequest() and is
 * not Parcelable. It only stores the request, wallet and request code.
 */
public final class WalletFragmentInitParams {
    MaskedWalletRequest maskedWalletRequest;
    MaskedWallet maskedWallet;
    int maskedWalletRequestCode = -1;

    private WalletFragmentInitParams() {
    }

    public static Builder newBuilder() {
        return new WalletFragmentInitParams().new Builder();
    }

    public final class Builder {
        private Builder() {
        }

        public Builder setMaskedWalletRequest(MaskedWalletRequest request) {
            maskedWalletRequest = request;
            return this;
        }

        public Builder setMaskedWallet(MaskedWallet wallet) {
            maskedWallet = wallet;
            return this;
        }

        public Builder setMaskedWalletRequestCode(int requestCode) {
            maskedWalletRequestCode = requestCode;
            return this;
        }

        public WalletFragmentInitParams build() {
            return WalletFragmentInitParams.this;
        }
    }
}
