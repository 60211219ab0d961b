/*
 * Wraps RestApi's bundle requests as Single streams and converts each raw response into
 * Data<BundlesResponse> through Data.evaluate.
 */
package com.jalmevel.android.modules.network.http

import com.jalmevel.android.modules.network.api.RestApi
import com.jalmevel.android.modules.network.data.Data
import com.jalmevel.android.modules.network.data.responses.bundle.BundlesResponse

import io.reactivex.Single

class BundlesHttp(val api: RestApi) {
    /**
     * Get bundles offers for product id
     */
    fun getBundlesOfferPerProduct(productId:String): Single<Data<BundlesResponse>> =
            api.getBundlesOffersForProduct(productId).map { Data.evaluate(it, BundlesResponse::class) }

    /**
     * Get bundles offers
     */
    @JvmOverloads
    fun getBundles(handle: String? = null, forceRefresh: Boolean = false): Single<Data<BundlesResponse>> {
        // The order of the branches matters. When a handle is given, forceRefresh is ignored. When
        // there is no handle, forceRefresh chooses api.getBundles() over api.getBundlesCached(),
        // so getBundles(null, true) skips the cached call.
        val data = when {
            handle == null && forceRefresh -> api.getBundles()
            handle == null -> api.getBundlesCached()
            else -> api.getBundles(handle)
        }
        return data.map { Data.evaluate(it, BundlesResponse::class) }
    }
}
