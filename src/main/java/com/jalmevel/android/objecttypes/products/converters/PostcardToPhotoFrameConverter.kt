/*
 * Turns a postcard order into a new photo frame order for the given product. convert fetches the
 * product's DEFAULT shipment method and builds a draft PhotoFrame from one image of the postcard.
 * It passes the draft to PhotoFrameCopyUseCase and then loads the resulting PhotoFrameOrder once.
 */
package com.jalmevel.android.objecttypes.products.converters

import com.jalmevel.android.ApplicationController
import com.jalmevel.android.network.DownloadManager
import com.jalmevel.android.objecttypes.products.OrderConverter
import com.jalmevel.android.objecttypes.products.PhotoFrame
import com.jalmevel.android.objecttypes.products.PhotoFrameOrder
import com.jalmevel.android.objecttypes.products.PostcardOrder
import com.jalmevel.android.objecttypes.products.ShipmentMethod
import com.jalmevel.android.objecttypes.products.info.Product
import com.jalmevel.android.repositories.legacy.AccountRepository
import com.jalmevel.android.repositories.ImageRepository
import com.jalmevel.android.repositories.legacy.OrderRepository
import com.jalmevel.android.repositories.legacy.ProductRepository
import com.jalmevel.android.use_cases.photo_frame.PhotoFrameCopyUseCase
import dagger.hilt.EntryPoints
import io.reactivex.Flowable

class PostcardToPhotoFrameConverter(
        val productRepository: ProductRepository,
        val imageRepository: ImageRepository,
        val orderRepository: OrderRepository,
        val downloadManager: DownloadManager
) : OrderConverter<PostcardOrder, Product, PhotoFrameOrder>() {

    /**
     * The draft holds a single image chosen by getImageForUpsell from the postcard's first
     * product, a fixed white frame colour and Draft status.
     */
    private fun createDummyPhotoFrameToCopy(inputOrder: PostcardOrder, outputProduct: Product, outputProdShipmentMethod: ShipmentMethod): PhotoFrame {
        val image = getImageForUpsell(inputOrder.firstProduct.images).copyImage(1)
        // The orientation comes from the copied image's own size. For example, 1200x800 is
        // landscape, while a square image is not.
        val isLandscape = image.imageWidth > image.imageHeight
        val images = listOf(image)
        return PhotoFrame.newBuilder()
                .isLandscape(isLandscape)
                .frameColour("JALMEVEL_6x4.5_WHITEFRAME")
                .images(images)
                .productUuid(outputProduct.uuid)
                .shipmentMethodUuid(outputProdShipmentMethod.shipmentUuid)
                .status("Draft")
                .build()
    }

    override fun convert(inputOrder: PostcardOrder, outputProduct: Product): Flowable<PhotoFrameOrder> {
        // The photo frame repository and image repository come from the Hilt entry point on the
        // application instance. The constructor's imageRepository is not used for them.
        val deps = EntryPoints.get(ApplicationController.getInstance(), AccountRepository.Deps::class.java)
        val pfcuc = PhotoFrameCopyUseCase(deps.photoFrameRepository(), deps.imageRepository(), orderRepository, downloadManager)

        // The chain runs only once the shipment method emits. Each value emitted by the copy
        // action is used as the uuid of the order to load, taken once.
        return productRepository.getShipmentMethodByHandleForProductOnce("DEFAULT", outputProduct.uuid)
                .map { createDummyPhotoFrameToCopy(inputOrder, outputProduct, it) }
                .flatMap { pfcuc.getAction(it) }
                .flatMap { orderRepository.getOrderByUuidStreamRefactored(PhotoFrameOrder::class.java, it).take(1) }
    }
}
