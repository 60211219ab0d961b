// Stand-in for Play services Wallet (play-services-wallet, not served): Google Pay is a payment service
// the project cannot reach, so its client reports Google Pay not ready unless a test has called
// setTestGooglePayReady(true).
package com.google.android.gms.wallet;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

public final class Wallet {
    static volatile boolean googlePayReady;

    /** Android Pay's Instant Buy API; its client never connects (see InstantBuyClient). */
    public static final Api<WalletOptions> API = new Api<>("Wallet.API",
            new Api.AbstractClientBuilder<InstantBuyClient, WalletOptions>() {
                @Override
                public InstantBuyClient buildClient(Context context, Looper looper, ClientSettings settings,
                        WalletOptions options, GoogleApiClient.ConnectionCallbacks connectionCallbacks,
                        GoogleApiClient.OnConnectionFailedListener failedListener) {
                    return new InstantBuyClient();
                }
            },
            new Api.ClientKey<>());

    public static final Payments Payments = new Payments();

    private Wallet() {
    }

    /** For tests only: whether Google Pay is ready on this device. Off unless a test turns it on. */
    public static void setTestGooglePayReady(boolean ready) {
        googlePayReady = ready;
    }

    public static PaymentsClient getPaymentsClient(Context context, WalletOptions options) {
        return new PaymentsClient();
    }

    public static final class WalletOptions implements Api.ApiOptions.HasOptions {
        final int environment;

        private WalletOptions(int environment) {
            this.environment = environment;
        }

        public static final class Builder {
            private int environment = WalletConstants.ENVIRONMENT_PRODUCTION;

            public Builder setEnvironment(int environment) {
                this.environment = environment;
                return this;
            }

            public WalletOptions build() {
                return new WalletOptions(environment);
            }
        }
    }
}
