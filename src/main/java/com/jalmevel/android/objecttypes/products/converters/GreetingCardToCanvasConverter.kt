/*
 * Turns a greeting card order into a new canvas order for a target product. It fetches the
 * product's DEFAULT shipment method, builds a draft canvas around one upsell image picked from the
 * card's images, runs CanvasCopyUseCase on it, and loads the resulting CanvasOrder by the emitted
 * uuid, keeping only the first emission.
 */
package com.jalmevel.android.objecttypes.products.converters

import com.jalmevel.android.ApplicationController
import com.jalmevel.android.network.DownloadManager
import com.jalmevel.android.objecttypes.products.Canvas
import com.jalmevel.android.objecttypes.products.CanvasOrder
import com.jalmevel.android.objecttypes.products.GreetingCardOrder
import com.jalmevel.android.objecttypes.products.OrderConverter
import com.jalmevel.android.objecttypes.products.ShipmentMethod
import com.jalmevel.android.objecttypes.products.info.Product
import com.jalmevel.android.repositories.legacy.AccountRepository
import com.jalmevel.android.repositories.ImageRepository
import com.jalmevel.android.repositories.legacy.OrderRepository
import com.jalmevel.android.repositories.legacy.ProductRepository
import com.jalmevel.android.use_cases.canvas.CanvasCopyUseCase

import dagger.hilt.EntryPoints
import io.reactivex.Flowable

import java.util.Collections

import javax.inject.Inject

class GreetingCardToCanvasConverter @Inject constructor(val imageRepository: ImageRepository,
                                                       val orderRepository: OrderRepository,
                                                       val downloadManager: DownloadManager,
                                                       val productRepository: ProductRepository)
    : OrderConverter<GreetingCardOrder, Product, CanvasOrder>() {

    override fun convert(inputProduct: GreetingCardOrder, outputProduct: Product): Flowable<CanvasOrder> {
            // The use case takes its image repository from a Hilt entry point on the application
            // instance, not from the injected imageRepository field, so this line needs that
            // application instance to be available whenever convert runs.
            val ccuc = CanvasCopyUseCase(EntryPoints.get(ApplicationController.getInstance(), AccountRepository.Deps::class.java).imageRepository(), orderRepository, downloadManager)

            // The same chain as the other converters: shipment method, then the draft, then the
            // copy action, then one read of the stored order.
            return productRepository.getShipmentMethodByHandleForProductOnce("DEFAULT", outputProduct.uuid)
                    .map { createDummyCanvasToCopy(inputProduct, outputProduct, it) }
                    .flatMap { ccuc.getAction(it) }
                    .flatMap { orderRepository.getOrderByUuidStreamRefactored(CanvasOrder::class.java, it).take(1) }
    }

    private fun createDummyCanvasToCopy(inputOrder: GreetingCardOrder,
                                        outputProduct: Product,
                                        outputProdShipmentMethod: ShipmentMethod): Canvas {
        // Create Canvas as part of Upsell
        val image = getImageForUpsell(inputOrder.baseCard.images)
        // Orientation is derived from the chosen image: 1200 wide by 800 high gives landscape,
        // while 1000 by 1000 gives portrait because the comparison is strict. The canvas holds
        // only that single image, a fixed size of 6, the target product uuid, the shipment method
        // and status Draft.
        val canvas = Canvas.newBuilder()
                .isLandscape(image.imageWidth > image.imageHeight)
                .size(6)
                .images(Collections.singletonList(image))
                .productUuid(outputProduct.uuid)
                .shipmentMethodUuid(outputProdShipmentMethod.shipmentUuid)
                .status("Draft")
                .build()

        return canvas
    }
}
