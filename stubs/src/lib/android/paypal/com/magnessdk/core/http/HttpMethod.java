// Stand-in for a class of PayPal's Magnes device-data SDK (lib.android.paypal.com.magnessdk; its served form
// obfuscates these names, and the tree holds only MagnesNetworkingFactoryImpl): called members only. The HTTP method of a client.
package lib.android.paypal.com.magnessdk.core.http;

public enum HttpMethod {
    GET, POST
}
