// Stand-in for Play services' Instant Buy Payments API (play-services-wallet, not served; see Wallet),
// reached as Wallet.Payments. Google has shut Android Pay's Instant Buy down: Wallet.API's client never
// connects, so a request on it is dropped, as its connection failure has already been reported to the
// client's failure listener.
package com.google.android.gms.wallet;

import com.google.android.gms.common.api.GoogleApiClient;

public final class Payments {

    Payments() {
    }

    public void loadMaskedWallet(GoogleApiClient client, MaskedWalletRequest request, int requestCode) {
        if (client.isConnected()) {
            throw new IllegalStateException("Instant Buy is not available");
        }
    }

    public void loadFullWallet(GoogleApiClient client, FullWalletRequest request, int requestCode) {
        if (client.isConnected()) {
            throw new IllegalStateException("Instant Buy is not available");
        }
    }
}
