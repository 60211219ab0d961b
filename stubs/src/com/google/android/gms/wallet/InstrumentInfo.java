// Stand-in for Play services InstrumentInfo (play-services-wallet, not served; see Wallet): the
// masked details of the card a Google Wallet holds.
package com.google.android.gms.wallet;

public final class InstrumentInfo {
    private final String instrumentDetails;

    InstrumentInfo(String instrumentDetails) {
        this.instrumentDetails = instrumentDetails;
    }

    public String getInstrumentDetails() {
        return instrumentDetails;
    }
}
