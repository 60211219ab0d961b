/*
 * Fetches bundle offers in three ways: all of them, by product handle, or by a products string.
 * Each raw API result passes through the shared mapDefaultResponse, so callers always receive a
 * Data holding either a BundlesResponse or a DataError.
 */
package com.jalmevel.android.network.managers;

import com.jalmevel.android.network.entities.responses.bundle.BundlesResponse;
import com.jalmevel.android.repositories.data.Data;
import com.jalmevel.android.repositories.data.DataError;

import io.reactivex.Single;

public class BundlesHttp extends BaseHttp {

    public Single<Data<BundlesResponse, DataError>> getBundles() {
        return api.getBundles()
                .map(this::mapDefaultResponse);
    }

    public Single<Data<BundlesResponse, DataError>> getBundlesOfferPerProduct(String productHandle) {
        return api.getBundlesOffersForProduct(productHandle)
                .map(this::mapDefaultResponse);
    }

    public Single<Data<BundlesResponse, DataError>> getBundles(String products) {
        return api.getBundles(products)
                .map(this::mapDefaultResponse);
    }
}
