/*
 * Exposes the product, content and shipment-method calls of the injected RestApi, each passed to
 * Data.evaluate with its response class. getProducts and getProductsAndContent return a Single and
 * evaluate inside map. The cached content and shipment calls are suspend functions that evaluate
 * the awaited result directly.
 */
package com.jalmevel.android.modules.network.http

import com.jalmevel.android.modules.network.api.RestApi
import com.jalmevel.android.modules.network.data.Data
import com.jalmevel.android.modules.network.data.responses.product.ProductContentResponse
import com.jalmevel.android.modules.network.data.responses.product.ProductGroupsResponse
import com.jalmevel.android.modules.network.data.responses.shipment.ShipmentMethodsResponse

import io.reactivex.Single

import javax.inject.Inject

class ProductHttp @Inject constructor(private val api: RestApi) {

    fun getProducts(): Single<Data<ProductGroupsResponse>> {
        // An error emitted by the Single skips this map.
        return api.getProductGroups().map { response -> Data.evaluate(response, ProductGroupsResponse::class) }
    }

    fun getProductsAndContent(): Single<Data<ProductContentResponse>> {
        return api.getProductContent().map { response -> Data.evaluate(response, ProductContentResponse::class) }
    }

    /**
     * Yields the same response class as getProductsAndContent but calls getProductContentCached
     * and suspends instead of returning a Single.
     */
    suspend fun getProductsAndContentCached(): Data<ProductContentResponse> =
        Data.evaluate(api.getProductContentCached(), ProductContentResponse::class)

    suspend fun getShipmentMethods(): Data<ShipmentMethodsResponse> =
        Data.evaluate(api.getShipmentMethods(), ShipmentMethodsResponse::class)
}
