/*
 * Copies a greeting card order into a new greeting card order. The copy is made straight from the
 * input order's base card through GreetingCardCopyUseCase, and the stored order is then read back
 * by the uuid it emits. Only the first value of that order stream is kept.
 */
package com.jalmevel.android.objecttypes.products.converters

import com.jalmevel.android.network.DownloadManager
import com.jalmevel.android.objecttypes.products.GreetingCard
import com.jalmevel.android.objecttypes.products.GreetingCardOrder
import com.jalmevel.android.objecttypes.products.OrderConverter
import com.jalmevel.android.objecttypes.products.ShipmentMethod
import com.jalmevel.android.objecttypes.products.info.Product
import com.jalmevel.android.repositories.ImageRepository
import com.jalmevel.android.repositories.legacy.OrderRepository
import com.jalmevel.android.repositories.legacy.ProductRepository
import com.jalmevel.android.use_cases.greeting_card.GreetingCardCopyUseCase

import io.reactivex.Flowable

class GreetingCardToGreetingCardConverter(val productRepository: ProductRepository,
                                          val imageRepository: ImageRepository,
                                          val orderRepository: OrderRepository,
                                          val downloadManager: DownloadManager)
    : OrderConverter<GreetingCardOrder, Product, GreetingCardOrder>() {

    override fun convert(inputProduct: GreetingCardOrder, outputProduct: Product): Flowable<GreetingCardOrder> {
        // No shipment lookup or draft building comes before the copy here. The base card goes to
        // the use case as it is, and each uuid it emits is turned into one read of the matching
        // GreetingCardOrder.
        return GreetingCardCopyUseCase(imageRepository, orderRepository, downloadManager).getAction(inputProduct.baseCard)
                .flatMap { orderRepository.getOrderByUuidStreamRefactored(GreetingCardOrder::class.java,it).take(1) }
    }

    private fun createDummyGCToCopy(inputOrder: GreetingCardOrder,
                                    outputProduct: Product,
                                    outputProdShipmentMethod: ShipmentMethod): GreetingCard {
        // Builds a draft with the base card's orientation and its image list passed through
        // directly. It is re-pointed at the given product uuid and shipment method, with status
        // Draft.
        val canvas = GreetingCard.newBuilder()
                .isLandscape(inputOrder.baseCard.isLandscape)
                .images(inputOrder.baseCard.images)
                .productUuid(outputProduct.uuid)
                .shipmentMethodUuid(outputProdShipmentMethod.shipmentUuid)
                .status("Draft")
                .build()

        return canvas
    }
}
