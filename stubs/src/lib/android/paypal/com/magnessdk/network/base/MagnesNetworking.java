// Stand-in for a class of PayPal's Magnes device-data SDK (lib.android.paypal.com.magnessdk; its served form
// obfuscates these names, and the tree holds only MagnesNetworkingFactoryImpl): called members only. The base of Magnes' HTTP
// clients. Magnes' servers cannot be reached here: no client of this stand-in sends anything.
package lib.android.paypal.com.magnessdk.network.base;

public abstract class MagnesNetworking {
}
