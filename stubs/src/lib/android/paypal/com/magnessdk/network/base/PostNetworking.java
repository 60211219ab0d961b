// Stand-in for a class of PayPal's Magnes device-data SDK (lib.android.paypal.com.magnessdk; its served form
// obfuscates these names, and the tree holds only MagnesNetworkingFactoryImpl): called members only. A POST client; sends
// nothing.
package lib.android.paypal.com.magnessdk.network.base;

public class PostNetworking extends MagnesNetworking {
}
