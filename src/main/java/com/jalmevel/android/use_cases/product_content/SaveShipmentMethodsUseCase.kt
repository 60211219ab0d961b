/*
 * Builds shipment-method database rows from a product content response and saves them. The Single
 * emits true when the save succeeds, and false when the response has no data or the save fails.
 * Each product's shipment-method references are matched by uuid against the response's top-level
 * shipment methods. Each reference, its matched method and its product are then mapped together
 * into one row.
 */
package com.jalmevel.android.use_cases.product_content

import com.jalmevel.android.modules.database.daos.ShipmentMethodsDao
import com.jalmevel.android.modules.network.data.Data
import com.jalmevel.android.modules.network.data.responses.product.ProductContentResponse
import com.jalmevel.android.repositories.mapper.shipment.ShipmentMethodApisToShipmentMethodMapper
import com.jalmevel.android.use_cases.ReactiveUseCase

import io.reactivex.Single

import javax.inject.Inject

class SaveShipmentMethodsUseCase @Inject constructor(
        private val shipmentMethodApiToDbMapper: ShipmentMethodApisToShipmentMethodMapper,
        private val shipmentMethodsDao: ShipmentMethodsDao
) : ReactiveUseCase.SingleUseCase<Data<ProductContentResponse>, Boolean> {

    override fun getAction(data: Data<ProductContentResponse>): Single<Boolean> =
            saveShipmentMethods(data)

    private fun saveShipmentMethods(result: Data<ProductContentResponse>): Single<Boolean> {
        val dataResult = result.dataResult

        return if (dataResult != null) {
            val groups = dataResult.productGroups
            val shipments = dataResult.shipmentMethods

            // Indexes the top-level methods by id, so that when two methods share an id the later
            // one wins.
            val shipmentsById = shipments.orEmpty().map {
                it.shipmentMethodId to it
            }.toMap()

            val shipmentMethodsList = groups.orEmpty().flatMap { group ->
                group.products.orEmpty().flatMap { product ->
                    product.shipmentMethods
                            .orEmpty()
                            .filter { shipmentsById.containsKey(it.shipmentMethodUuid) }
                            .map { it to shipmentsById[it.shipmentMethodUuid]!! }
                            .map { shipmentMethodApiToDbMapper.map(Triple(it.first, it.second, product)) }
                }
            }

            shipmentMethodsDao.saveShipmentMethods(shipmentMethodsList.toMutableList())
                    .doOnError { it.printStackTrace() }
                    .map { true }
                    .onErrorReturn { false }
        } else {
            Single.just(false)
        }
    }

}
