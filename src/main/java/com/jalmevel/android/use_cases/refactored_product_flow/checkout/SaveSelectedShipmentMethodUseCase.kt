/*
 * Sets the shipment method on the current order and saves the order locally. The order is paired
 * with the "DEFAULT" shipment method for its product type. The caller's uuid wins over that
 * default's type uuid. The resolved value is written onto each postcard or greeting card before
 * saving. The Single emits true once the save finishes, or false when no uuid could be resolved.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.checkout

import com.jalmevel.android.modules.database.entities.ShipmentMethodEntity
import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.repositories.ProductRepositoryRefactored
import com.jalmevel.android.use_cases.ReactiveUseCase
import io.reactivex.Single
import timber.log.Timber
import javax.inject.Inject

class SaveSelectedShipmentMethodUseCase @Inject constructor(
        private val orderRepository: OrderRepositoryRefactored,
        private val productRepositoryRefactored: ProductRepositoryRefactored
) : ReactiveUseCase.SingleUseCase<String?, Boolean> {

    override fun getAction(selectedShipmentMethodUuid: String?): Single<Boolean> =
            orderRepository.currentOrder
                    .toSingle()
                    .flatMap {
                        // The order travels with the default method, or null when there is none,
                        // so the next step can pick the fallback and still reach the order.
                        productRepositoryRefactored.getShipmentMethodForProductByHandle(it.orderProductTypeUuid, "DEFAULT")
                                .map { shipmentMethod -> it to shipmentMethod.orNull() }
                    }
                    .flatMap {
                        val orderEntity = it.first
                        val defaultShipmentMethod: ShipmentMethodEntity? = it.second
                        // if selectedShipmentMethodUuid has a value set it to order, if not then assign default, if there is no default assign empty String
                        val shipmentMethodUuid: String = selectedShipmentMethodUuid ?: defaultShipmentMethod?.shipmentMethodTypeUuid ?: ""
                        // Example: a null selection with no default gives "", which logs an error
                        // here.
                        if(shipmentMethodUuid.isEmpty()) Timber.e("Error saving shipment method to order ")
                        // For that empty uuid the Single emits false at once, without touching or
                        // saving the order.
                        if(shipmentMethodUuid.isEmpty()) return@flatMap Single.just(false)
                        // save shipment method id to all order products
                        if(orderEntity.isPostcardOrder()) orderEntity.postcards?.forEach { product -> product.shipmentUuid = shipmentMethodUuid }
                        else if(orderEntity.isGreetingCardOrder()) orderEntity.greetingCards?.forEach { product -> product.shipmentUuid = shipmentMethodUuid }
                        // The whole entity is saved so the shipment uuid set on each product is
                        // stored. An order that is neither postcard nor greeting card is saved
                        // unchanged and still gives true.
                        orderRepository.saveOrderLocally(orderEntity).map { true }
                    }
}
