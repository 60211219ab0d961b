// Stand-in for a class of PayPal's Magnes device-data SDK (lib.android.paypal.com.magnessdk; its served form
// obfuscates these names, and the tree holds only MagnesNetworkingFactoryImpl): called members only. A GET client: holds its URL
// and headers, sends nothing.
package lib.android.paypal.com.magnessdk.network.base;

import java.util.Map;

public class GetNetworking extends MagnesNetworking {
    public String url;
    public Map<String, String> headers;
}
