// Stand-in for Play services PaymentData (play-services-wallet, not served; see Wallet). Google Pay
// never returns a result here, so no intent carries payment data.
package com.google.android.gms.wallet;

import android.content.Intent;

public final class PaymentData {
    private PaymentData() {
    }

    public static PaymentData getFromIntent(Intent intent) {
        return null;
    }
}
