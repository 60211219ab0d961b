/*
 * Wraps three API calls in Rx observables. Each one builds a request body, turns it into a JSON
 * string, posts it with the "json" format argument and emits the parsed response body. An
 * unsuccessful HTTP response is filtered out, so it emits nothing instead of an error.
 */
package com.jalmevel.android.network.managers;

import com.jalmevel.android.network.entities.ApiRequestBody;
import com.jalmevel.android.objecttypes.TNAddress;
import com.jalmevel.android.objecttypes.history.OrderHistoryResponse;
import com.jalmevel.android.objecttypes.orders.SaveProductResponse;
import com.jalmevel.android.objecttypes.products.Product;

import rx.Observable;

/**
 * requestBuilder, api and getJsonString are inherited from BaseHttp.
 */
public class HistoryHttp extends BaseHttp {
    public Observable<OrderHistoryResponse> getOrderHistory(long timestamp) {
        // The timestamp goes into the request body unchanged; the request builder decides how it
        // is encoded.
        ApiRequestBody requestBody = requestBuilder.getOrderHistoryRequestBody(timestamp);
        return getJsonString(requestBody)
                .flatMap(s -> api.getOrderHistory("json", s))
                .filter(r -> r.isSuccessful())
                .map(r -> r.body());
    }

    public Observable<SaveProductResponse> cancelProduct(Product product) {
        ApiRequestBody requestBody = requestBuilder.getCancelProductRequestBody(product);
        return getJsonString(requestBody)
                .flatMap(s -> api.cancelProduct("json", s))
                .filter(r -> r.isSuccessful())
                .map(r -> r.body());
    }

    public Observable<SaveProductResponse> updateAddress(Product product, TNAddress address) {
        ApiRequestBody requestBody = requestBuilder.getUpdateAddressRequestBody(product, address);
        return getJsonString(requestBody)
                .flatMap(s -> api.updateAddress("json", s))
                .filter(r -> r.isSuccessful())
                .map(r -> r.body());
    }
}
