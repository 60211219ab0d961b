/*
 * Turns a photo frame order into a greeting card order. It builds a draft greeting card from the
 * frame, hands it to a copy use case, and loads the order whose uuid that use case emits. The
 * output product's default shipment method is fetched first because the draft card needs its uuid.
 * Every dependency comes through the constructor.
 */
package com.jalmevel.android.objecttypes.products.converters

import com.jalmevel.android.network.DownloadManager
import com.jalmevel.android.objecttypes.products.GreetingCard
import com.jalmevel.android.objecttypes.products.GreetingCardOrder
import com.jalmevel.android.objecttypes.products.OrderConverter
import com.jalmevel.android.objecttypes.products.PhotoFrameOrder
import com.jalmevel.android.objecttypes.products.ShipmentMethod
import com.jalmevel.android.objecttypes.products.info.Product
import com.jalmevel.android.repositories.ImageRepository
import com.jalmevel.android.repositories.legacy.OrderRepository
import com.jalmevel.android.repositories.legacy.ProductRepository
import com.jalmevel.android.use_cases.greeting_card.GreetingCardCopyUseCase
import io.reactivex.Flowable

class PhotoFrameToGreetingCardConverter(
    private val orderRepository: OrderRepository,
    private val productRepository: ProductRepository,
    private val imageRepository: ImageRepository,
    private val downloadManager: DownloadManager
) : OrderConverter<PhotoFrameOrder, Product, GreetingCardOrder>() {

    private fun createDummyGCToCopy(
        inputOrder: PhotoFrameOrder,
        outputProduct: Product,
        outputProdShipmentMethod: ShipmentMethod
    ): GreetingCard {
        // Orientation is copied from the frame rather than recomputed. All of the frame's images
        // are carried over as a new list, so a frame with three images gives a card with three
        // images.
        return GreetingCard.newBuilder()
            .isLandscape(inputOrder.photoFrame.isLandscape)
            .images(inputOrder.photoFrame.images.toList())
            .productUuid(outputProduct.uuid)
            .shipmentMethodUuid(outputProdShipmentMethod.shipmentUuid)
            .status("Draft")
            .build()
    }

    override fun convert(inputOrder: PhotoFrameOrder, outputProduct: Product): Flowable<GreetingCardOrder> {
        // Built fresh for each convert call from the constructor's repositories and download
        // manager.
        val gccuc = GreetingCardCopyUseCase(
            imageRepository,
            orderRepository,
            downloadManager
        )
        // take(1) keeps only the first order loaded for the emitted uuid, so the returned Flowable
        // completes after one GreetingCardOrder.
        return productRepository.getShipmentMethodByHandleForProductOnce(
            "DEFAULT",
            outputProduct.uuid
        )
            .map { dsm -> createDummyGCToCopy(inputOrder, outputProduct, dsm) }
            .flatMap { greetingCard: GreetingCard -> gccuc.getAction(greetingCard) }
            .flatMap { s: String ->
                orderRepository.getOrderByUuidStreamRefactored(GreetingCardOrder::class.java, s).take(1)
            }
    }
}
