// Stand-in for Play services MaskedWallet (play-services-wallet, not served; see Wallet): what
// Google Wallet hands back for a masked wallet request. Google Wallet is not reachable here, so no
// result intent carries one; the class only travels through the app's own Parcel round trips.
package com.google.android.gms.wallet;

import android.os.Parcel;
import android.os.Parcelable;

public final class MaskedWallet implements Parcelable {
    private final String googleTransactionId;
    private final BillingAddress buyerBillingAddress;
    private final InstrumentInfo[] instrumentInfos;

    private MaskedWallet(String googleTransactionId, String postalCode, String[] instrumentDetails) {
        this.googleTransactionId = googleTransactionId;
        this.buyerBillingAddress = new BillingAddress(postalCode);
        this.instrumentInfos = new InstrumentInfo[instrumentDetails.length];
        for (int i = 0; i < instrumentDetails.length; i++) {
            instrumentInfos[i] = new InstrumentInfo(instrumentDetails[i]);
        }
    }

    public String getGoogleTransactionId() {
        return googleTransactionId;
    }

    public BillingAddress getBuyerBillingAddress() {
        return buyerBillingAddress;
    }

    public InstrumentInfo[] getInstrumentInfos() {
        return instrumentInfos;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(googleTransactionId);
        dest.writeString(buyerBillingAddress.getPostalCode());
        String[] details = new String[instrumentInfos.length];
        for (int i = 0; i < details.length; i++) {
            details[i] = instrumentInfos[i].getInstrumentDetails();
        }
        dest.writeStringArray(details);
    }

    public static final Creator<MaskedWallet> CREATOR = new Creator<MaskedWallet>() {
        @Override
        public MaskedWallet createFromParcel(Parcel in) {
            return new MaskedWallet(in.readString(), in.readString(), in.createStringArray());
        }

        @Override
        public MaskedWallet[] newArray(int size) {
            return new MaskedWallet[size];
        }
    };

    /** The billing address of the wallet's card, as far as the app reads it. */
    public static final class BillingAddress {
        private final String postalCode;

        BillingAddress(String postalCode) {
            this.postalCode = postalCode;
        }

        public String getPostalCode() {
            return postalCode;
        }
    }
}
