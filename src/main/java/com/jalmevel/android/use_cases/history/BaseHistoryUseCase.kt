/*
 * Turns an order body from the API into a local order entity and prepares that body first. It
 * looks up the product type of the first ordered product, then finds an address uuid for every
 * shipment of every product, saving any address not yet stored. addProductsToOrder branches on
 * productType, so getOrderApiWithProductType must run first for the postcard or greeting card
 * branch to apply. The reactive methods change the passed objects in place as well as emitting
 * them.
 */
package com.jalmevel.android.use_cases.history

import com.jalmevel.android.modules.database.entities.OrderEntity
import com.jalmevel.android.network.entities.requests.order.ApiOrderBody
import com.jalmevel.android.network.entities.requests.order.ApiOrderProduct
import com.jalmevel.android.repositories.AddressRepositoryRefactored
import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.repositories.ProductRepositoryRefactored
import com.jalmevel.android.repositories.convertToEntity
import com.jalmevel.android.repositories.mapper.address.ApiAddressToAddressEntityMapper
import io.reactivex.Flowable
import io.reactivex.Single

open class BaseHistoryUseCase(
    private val orderRepositoryRefactored: OrderRepositoryRefactored,
    private val productRepositoryRefactored: ProductRepositoryRefactored,
    private val addressRepositoryRefactored: AddressRepositoryRefactored
) {

    /**
     * Builds the entity from the body, then attaches a product-specific list chosen by
     * productType. Any other type, including null, leaves both lists as convertToEntity set them.
     */
    fun addProductsToOrder(orderUuid: String, orderApi: ApiOrderBody): OrderEntity {
        val orderEntity = orderApi.convertToEntity(orderUuid)

        when (orderApi.productType) {
            "PC" -> {
                orderEntity.postcards =
                    orderRepositoryRefactored.convertToPostcardEntity(orderUuid, orderApi)
            }

            "GC" -> {
                // All three option lookups read only the first ordered product, so orderedProducts
                // must not be empty. A missing option gives an empty uuid instead of an error.
                val greetingCardFinish = productRepositoryRefactored
                    .getProductOptionForOrderByHandle(
                        orderApi.orderedProducts[0],
                        "GC-INSIDE-COLOUR"
                    )
                    ?.uuid ?: ""

                val greetingCardTextPlacement = productRepositoryRefactored
                    .getProductOptionForOrderByHandle(
                        orderApi.orderedProducts[0],
                        "GC-TEXT-LAYOUT"
                    )
                    ?.uuid ?: ""

                val greetingCardSize = productRepositoryRefactored
                    .getProductOptionForOrderByHandle(
                        orderApi.orderedProducts[0],
                        "CARDPACK_SIZE"
                    )
                    ?.uuid ?: ""

                orderEntity.greetingCards =
                    orderRepositoryRefactored.convertToGreetingCardEntity(
                        orderUuid,
                        orderApi,
                        greetingCardFinish,
                        greetingCardTextPlacement,
                        greetingCardSize
                    )
            }
        }

        return orderEntity
    }

    fun getOrderApiWithProductType(orderApi: ApiOrderBody): Single<ApiOrderBody> {
        // The type of the whole order comes from the first product alone. A null productUuid
        // throws at the !! before any Single is returned.
        val productUuid = orderApi.orderedProducts[0].productUuid

        return productRepositoryRefactored.getProductTypeByUuid(productUuid!!)
            .map {
                // Sets the type on the same body object the caller passed in, then emits that
                // object.
                orderApi.productType = it
                orderApi
            }
    }

    fun handleShipmentAddress(orderProducts: List<ApiOrderProduct>): Single<List<ApiOrderProduct>> {
        // flatMapSingle runs the products' lookups without waiting for each other, and toList
        // collects them in completion order, which can differ from input order.
        return Flowable.fromIterable(orderProducts)
            .flatMapSingle {
                handleShipmentAddress(it)
            }
            .toList()
    }

    // Reuses the stored address of each shipment, or saves the address sent with it.
    private fun handleShipmentAddress(orderedProduct: ApiOrderProduct): Single<ApiOrderProduct> {
        // Shipments are handled the same way, so the rebuilt list can also come back reordered.
        return Flowable.fromIterable(orderedProduct.shipments)
            .flatMapSingle { shipment ->
                addressRepositoryRefactored.getAddressByShipmentUuid(shipment.shipmentUuid)
                    .flatMap { addressOptional ->
                        if (addressOptional.isPresent) {
                            shipment.addressUuid = addressOptional.get().uuid
                            Single.just(shipment)
                        } else {
                            // With no stored address, the address sent with the shipment is mapped
                            // and tied to the shipment uuid before saving. The shipment then takes
                            // the uuid of this built entity, not one read back from the save
                            // result.
                            val addressEntity =
                                ApiAddressToAddressEntityMapper.map(shipment.address)
                                    .copy(shipmentUuid = shipment.shipmentUuid)
                            addressRepositoryRefactored.saveAddressEntity(
                                addressEntity
                            ).map {
                                shipment.addressUuid = addressEntity.uuid
                                shipment
                            }
                        }
                    }
            }
            .toList()
            .map {
                // Replaces the list with the same shipment objects, now carrying address uuids.
                orderedProduct.shipments = it
                orderedProduct
            }
    }
}
