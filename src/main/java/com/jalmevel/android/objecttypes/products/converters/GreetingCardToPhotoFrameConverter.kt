/*
 * Turns a greeting card order into a photo frame order. It looks up the output product's default
 * shipment method, builds a draft photo frame from one image of the card, and passes that frame to
 * a copy use case. It then loads the order whose uuid the use case emits. All of this is one
 * Flowable chain, so nothing runs until it is subscribed, and each step waits for the one before
 * it.
 */
package com.jalmevel.android.objecttypes.products.converters

import com.jalmevel.android.ApplicationController
import com.jalmevel.android.network.DownloadManager
import com.jalmevel.android.objecttypes.products.GreetingCardOrder
import com.jalmevel.android.objecttypes.products.OrderConverter
import com.jalmevel.android.objecttypes.products.PhotoFrame
import com.jalmevel.android.objecttypes.products.PhotoFrameOrder
import com.jalmevel.android.objecttypes.products.ShipmentMethod
import com.jalmevel.android.objecttypes.products.info.Product
import com.jalmevel.android.repositories.legacy.AccountRepository
import com.jalmevel.android.repositories.ImageRepository
import com.jalmevel.android.repositories.legacy.OrderRepository
import com.jalmevel.android.repositories.legacy.ProductRepository
import com.jalmevel.android.use_cases.photo_frame.PhotoFrameCopyUseCase
import dagger.hilt.EntryPoints
import io.reactivex.Flowable
import java.util.Collections
import javax.inject.Inject

class GreetingCardToPhotoFrameConverter @Inject constructor(
    val productRepository: ProductRepository,
    val imageRepository: ImageRepository,
    val orderRepository: OrderRepository,
    val downloadManager: DownloadManager
) : OrderConverter<GreetingCardOrder, Product, PhotoFrameOrder>() {

    private fun createDummyPhotoFrameToCopy(
        inputOrder: GreetingCardOrder,
        outputProduct: Product,
        outputProdShipmentMethod: ShipmentMethod
    ): PhotoFrame {
        val card = inputOrder.baseCard

        // One image is picked from the card's images by the inherited getImageForUpsell, and
        // copyImage(1) is called on it. The frame is built from the returned image alone.
        val image = getImageForUpsell(card.images).copyImage(1)

        // Orientation is a strict width-greater-than-height test, so 1200 by 800 gives landscape
        // and a square 800 by 800 image gives portrait. The frame colour and the Draft status are
        // the same for every conversion.
        return PhotoFrame.newBuilder()
            .isLandscape(image.imageWidth > image.imageHeight)
            .frameColour("JALMEVEL_6x4.5_WHITEFRAME")
            .images(Collections.singletonList(image))
            .productUuid(outputProduct.uuid)
            .shipmentMethodUuid(outputProdShipmentMethod.shipmentUuid)
            .status("Draft")
            .build()
    }

    override fun convert(inputOrder: GreetingCardOrder, outputProduct: Product): Flowable<PhotoFrameOrder> {
        // The photo frame repository and image repository for the use case come from the
        // application's Hilt entry point, not from this class's constructor.
        val deps = EntryPoints.get(ApplicationController.getInstance(), AccountRepository.Deps::class.java)
        // A new use case is built on every convert call.
        val pfcuc = PhotoFrameCopyUseCase(deps.photoFrameRepository(), deps.imageRepository(), orderRepository, downloadManager)
        // The string emitted by the use case is used as the uuid of a PhotoFrameOrder. take(1)
        // ends that stream after the first order, so callers get one result and then completion.
        return productRepository.getShipmentMethodByHandleForProductOnce("DEFAULT", outputProduct.uuid)
            .map { createDummyPhotoFrameToCopy(inputOrder, outputProduct, it) }
            .flatMap { photoFrame: PhotoFrame -> pfcuc.getAction(photoFrame) }
            .flatMap { s: String ->
                orderRepository.getOrderByUuidStreamRefactored(PhotoFrameOrder::class.java, s).take(1)
            }
    }
}
