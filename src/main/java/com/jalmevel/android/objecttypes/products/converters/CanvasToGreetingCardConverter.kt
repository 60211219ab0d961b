/*
 * Turns a canvas order into a new greeting card order for a target product. It looks up that
 * product's DEFAULT shipment method, builds a draft greeting card from the canvas orientation and
 * images, and passes it to GreetingCardCopyUseCase. The uuid that the use case emits is then used
 * to load the stored GreetingCardOrder, and only the first emission of that lookup is kept.
 */
package com.jalmevel.android.objecttypes.products.converters

import com.jalmevel.android.network.DownloadManager
import com.jalmevel.android.objecttypes.products.CanvasOrder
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

class CanvasToGreetingCardConverter(private val orderRepository: OrderRepository,
                                    private val productRepository: ProductRepository,
                                    private val imageRepository: ImageRepository,
                                    private val downloadManager: DownloadManager)
    : OrderConverter<CanvasOrder, Product, GreetingCardOrder>() {

    override fun convert(inputProduct: CanvasOrder, outputProduct: Product): Flowable<GreetingCardOrder> {
        val gccuc = GreetingCardCopyUseCase(imageRepository, orderRepository, downloadManager)

        // The steps run in order because each needs the previous result: the shipment method feeds
        // the draft, and the copy action yields the uuid for the order lookup. take(1) stops
        // following the order stream after its first value.
        return productRepository.getShipmentMethodByHandleForProductOnce("DEFAULT", outputProduct.uuid)
                .map { createDummyGCToCopy(inputProduct, outputProduct, it) }
                .flatMap { gccuc.getAction(it) }
                .flatMap { orderRepository.getOrderByUuidStreamRefactored(GreetingCardOrder::class.java, it).take(1) }
    }

    private fun createDummyGCToCopy(inputOrder: CanvasOrder,
                                    outputProduct: Product,
                                    outputProdShipmentMethod: ShipmentMethod): GreetingCard {
        // The draft keeps the canvas orientation and a list copy of its images, but takes the
        // target product uuid and the looked-up shipment method, with status Draft.
        val canvas = GreetingCard.newBuilder()
                .isLandscape(inputOrder.canvas.isLandscape)
                .images(inputOrder.canvas.images.toList())
                .productUuid(outputProduct.uuid)
                .shipmentMethodUuid(outputProdShipmentMethod.shipmentUuid)
                .status("Draft")
                .build()

        return canvas
    }
}
