// Stand-in for a class of PayPal's Magnes device-data SDK (lib.android.paypal.com.magnessdk; its served form
// obfuscates these names, and the tree holds only MagnesNetworkingFactoryImpl): called members only. Magnes' one-time network
// setup: this only notes that it was asked for (no connection is set up, none being made).
package lib.android.paypal.com.magnessdk.network.base;

public final class NetworkSetup {
    private static boolean initialized;

    private NetworkSetup() {
    }

    public static synchronized void ensureInitialized() {
        initialized = true;
    }

    public static synchronized boolean isInitialized() {
        return initialized;
    }
}
