// Stand-in for Play services WalletFragmentStyle (play-services-wallet, not served; see
// SupportWalletFragment): the look the app asks of the wallet button and details.
package com.google.android.gms.wallet.fragment;

/**
 * Unlike the Play services class, this stub is not Parcelable, and it has only the one-int form of
 * each setter. It lacks the forms that take a unit and a float, such as setBuyButtonWidth(int,
 * float). Values are only stored.
 */
public final class WalletFragmentStyle {
    int buyButtonText;
    int buyButtonWidth;
    int detailsTextAppearance;
    int detailsHeaderTextAppearance;
    int detailsBackgroundColor;
    int detailsLogoTextColor;

    public WalletFragmentStyle setBuyButtonText(int text) {
        buyButtonText = text;
        return this;
    }

    public WalletFragmentStyle setBuyButtonWidth(int width) {
        buyButtonWidth = width;
        return this;
    }

    public WalletFragmentStyle setMaskedWalletDetailsTextAppearance(int resId) {
        detailsTextAppearance = resId;
        return this;
    }

    public WalletFragmentStyle setMaskedWalletDetailsHeaderTextAppearance(int resId) {
        detailsHeaderTextAppearance = resId;
        return this;
    }

    public WalletFragmentStyle setMaskedWalletDetailsBackgroundColor(int color) {
        detailsBackgroundColor = color;
        return this;
    }

    public WalletFragmentStyle setMaskedWalletDetailsLogoTextColor(int color) {
        detailsLogoTextColor = color;
        return this;
    }
}
