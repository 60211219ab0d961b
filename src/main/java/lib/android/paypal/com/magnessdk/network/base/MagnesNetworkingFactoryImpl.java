/*
 * Picks a networking client by HTTP method: GET gets a GetNetworking with a cleared url and an
 * empty header map, while POST and every other method get a new PostNetworking.
 */
package lib.android.paypal.com.magnessdk.network.base;

import java.util.HashMap;

import lib.android.paypal.com.magnessdk.core.http.HttpMethod;

public final class MagnesNetworkingFactoryImpl implements MagnesNetworkingFactory {
    @Override
    public MagnesNetworking createHttpClient(HttpMethod httpMethod) throws Exception {
        MagnesNetworking networking;
        // A null httpMethod throws NullPointerException here, because switching on an enum
        // dereferences it.
        switch (httpMethod) {
            case GET:
                GetNetworking getNetworking = new GetNetworking();
                getNetworking.url = null;
                NetworkSetup.ensureInitialized();
                getNetworking.headers = new HashMap<>();
                networking = getNetworking;
                break;
            case POST:
                networking = new PostNetworking();
                break;
            // Methods other than GET and POST fall back to a POST client rather than failing.
            default:
                networking = new PostNetworking();
        }
        return networking;
    }
}
