// Stand-in for Play services NotifyTransactionStatusRequest (play-services-wallet, not served; see Wallet).
package com.google.android.gms.wallet;

/**
 * Unlike the Play services class, this stub has no getters and is not Parcelable. It only records
 * the transaction id and status.
 */
public final class NotifyTransactionStatusRequest {
    String googleTransactionId;
    int status;

    private NotifyTransactionStatusRequest() {
    }

    public static Builder newBuilder() {
        return new NotifyTransactionStatusRequest().new Builder();
    }

    public final class Builder {
        private Builder() {
        }

        public Builder setGoogleTransactionId(String googleTransactionId) {
            NotifyTransactionStatusRequest.this.googleTransactionId = googleTransactionId;
            return this;
        }

        public Builder setStatus(int status) {
            NotifyTransactionStatusRequest.this.status = status;
            return this;
        }

        public NotifyTransactionStatusRequest build() {
            return NotifyTransactionStatusRequest.this;
        }
    }
}
