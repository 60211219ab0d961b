// Stand-in for Play services SupportWalletFragment (play-services-wallet, not served; see
// com.google.android.gms.wallet.Wallet): the "Buy with Google" button fragment of the old Google
// Wallet Instant Buy API. Google Wallet cannot be reached here, so the fragment shows no button and
// never starts a wallet request; it only keeps what the app hands it.
package com.google.android.gms.wallet.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.support.v4.app.Fragment;

import com.google.android.gms.wallet.MaskedWallet;

public class SupportWalletFragment extends Fragment {
    WalletFragmentOptions options;
    WalletFragmentInitParams initParams;
    boolean enabled = true;

    public static SupportWalletFragment newInstance(WalletFragmentOptions options) {
        SupportWalletFragment fragment = new SupportWalletFragment();
        fragment.options = options;
        return fragment;
    }

    public void initialize(WalletFragmentInitParams initParams) {
        this.initParams = initParams;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void updateMaskedWallet(MaskedWallet maskedWallet) {
        if (initParams != null) {
            initParams.maskedWallet = maskedWallet;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = new View(inflater.getContext());
        view.setVisibility(View.GONE);
        return view;
    }
}
