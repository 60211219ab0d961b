/*
 * Builds per-product shipment method records and saves them through the DAO. It indexes the
 * repository's shipment methods by id, then walks every product in the cached product content.
 * Each product's shipment method reference is matched by uuid against that index, and the
 * reference, matched method and product are mapped together into one record.
 */
package com.jalmevel.android.use_cases.product_content

import com.jalmevel.android.modules.database.daos.ShipmentMethodsDao
import com.jalmevel.android.repositories.ProductRepositoryRefactored
import com.jalmevel.android.repositories.mapper.shipment.ShipmentMethodApisToShipmentMethodMapper
import com.jalmevel.android.use_cases.CoroutineUseCase

import javax.inject.Inject

class FetchShipmentMethodsUseCase @Inject constructor(
    private val shipmentMethodApiToDbMapper: ShipmentMethodApisToShipmentMethodMapper,
    private val shipmentMethodsDao: ShipmentMethodsDao,
    private val productRepositoryRefactored: ProductRepositoryRefactored,
) : CoroutineUseCase.NoParamUseCase<Boolean> {

    override suspend fun getAction(): Boolean {

        // A missing result yields an empty map, so nothing matches; if two methods share an id,
        // associateBy keeps the last one.
        val shipmentMethodsNetwork = productRepositoryRefactored
            .getShipmentMethods()
            .dataResult?.shipmentMethods
            ?.associateBy { it.shipmentMethodId }
            .orEmpty()
        val productContent = productRepositoryRefactored
            .getProductContentCache()
            .dataResult

        // With no cached content there are no groups, so an empty list is still passed to the DAO.
        val productGroups = productContent?.productGroups.orEmpty()
        // Product shipment methods without a matching network shipment method are skipped
        val productShipmentMethods = productGroups
            .flatMap { it.products.orEmpty() }
            .flatMap { product ->
                product.shipmentMethods
                    .orEmpty()
                    .mapNotNull { apiProductShipmentMethod ->
                        shipmentMethodsNetwork[apiProductShipmentMethod.shipmentMethodUuid]
                            ?.let { apiShipmentMethod ->
                                shipmentMethodApiToDbMapper.map(
                                    Triple(
                                        apiProductShipmentMethod,
                                        apiShipmentMethod,
                                        product
                                    )
                                )
                            }
                    }
            }
        shipmentMethodsDao.saveShipmentMethodsSuspend(productShipmentMethods.toMutableList())
        // True is returned whenever no exception is thrown, even when zero records were saved.
        return true
    }
}
