package com.jalmevel.android.utils.credits

import com.jalmevel.android.ApplicationController
import com.jalmevel.android.objecttypes.products.Order2
import com.jalmevel.android.objecttypes.products.ShipmentMethod
import com.jalmevel.android.objecttypes.products.info.Product
import com.jalmevel.android.repositories.legacy.ProductRepository

/**
 * Prices an order in credits. Products and their default shipment method are read from the local
 * product store, blocking the calling thread.
 */
abstract class CreditCostCalculator<T : Order2> {

    protected val productRepository: ProductRepository
        get() = ApplicationController.instance.productRepositoryObject

    abstract fun calculateCredits(order: T): Int

    abstract fun getProductCount(order: T): Int

    /** The stored product, or null when none has this uuid. */
    protected fun getProduct(productUuid: String?): Product? =
        productRepository.getProductByUuidStream(productUuid ?: "").firstElement().blockingGet()

    /** The product's "DEFAULT" shipment method, or null when it has none. */
    protected fun getDefaultShipmentMethod(productUuid: String?): ShipmentMethod? =
        productRepository.getShipmentMethodByHandleForProductOnce(DEFAULT_SHIPMENT_METHOD, productUuid ?: "")
            .firstElement().blockingGet()

    protected fun hasPromotions(product: Product): Boolean = !product.productPromotions.isNullOrEmpty()

    companion object {
        private const val DEFAULT_SHIPMENT_METHOD = "DEFAULT"

        /** The order's cost in credits, priced by the calculator for its type. */
        @JvmStatic
        fun calculate(order: Order2): Int = CreditCostCalculatorFactory.getCalculator(order).calculateCredits(order)
    }
}
