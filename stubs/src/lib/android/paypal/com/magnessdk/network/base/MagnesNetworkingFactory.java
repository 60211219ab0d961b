// Stand-in for a class of PayPal's Magnes device-data SDK (lib.android.paypal.com.magnessdk; its served form
// obfuscates these names, and the tree holds only MagnesNetworkingFactoryImpl): called members only. Makes an HTTP client for a
// method.
package lib.android.paypal.com.magnessdk.network.base;

import lib.android.paypal.com.magnessdk.core.http.HttpMethod;

public interface MagnesNetworkingFactory {
    MagnesNetworking createHttpClient(HttpMethod httpMethod) throws Exception;
}
