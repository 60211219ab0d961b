// Stand-in for Play services WalletFragmentOptions (play-services-wallet, not served; see
// SupportWalletFragment).
package com.google.android.gms.wallet.fragment;

/**
 * Unlike the Play services class, this stub has no getters such as getEnvironment() and is not
 * Parcelable. It only stores the values set on its builder.
 */
public final class WalletFragmentOptions {
    int environment;
    int theme;
    int mode;
    WalletFragmentStyle fragmentStyle;

    private WalletFragmentOptions() {
    }

    public static Builder newBuilder() {
        return new WalletFragmentOptions().new Builder();
    }

    public final class Builder {
        private Builder() {
        }

        public Builder setEnvironment(int environment) {
            WalletFragmentOptions.this.environment = environment;
            return this;
        }

        public Builder setFragmentStyle(WalletFragmentStyle style) {
            fragmentStyle = style;
            return this;
        }

        public Builder setTheme(int theme) {
            WalletFragmentOptions.this.theme = theme;
            return this;
        }

        public Builder setMode(int mode) {
            WalletFragmentOptions.this.mode = mode;
            return this;
        }

        public WalletFragmentOptions build() {
            return WalletFragmentOptions.this;
        }
    }
}
