/*
 * Turns a postcard order into a canvas order. It fetches the output product's default shipment
 * method and builds a draft canvas around a single image from the postcard's first product. A copy
 * use case then processes that canvas, and the order whose uuid it emits is loaded once. Every
 * step runs inside one Flowable chain, and only when it is subscribed.
 */
package com.jalmevel.android.objecttypes.products.converters

import com.jalmevel.android.ApplicationController
import com.jalmevel.android.network.DownloadManager
import com.jalmevel.android.objecttypes.products.Canvas
import com.jalmevel.android.objecttypes.products.CanvasOrder
import com.jalmevel.android.objecttypes.products.OrderConverter
import com.jalmevel.android.objecttypes.products.PostcardOrder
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

class PostcardToCanvasConverter(
    val productRepository: ProductRepository,
    val imageRepository: ImageRepository,
    val orderRepository: OrderRepository,
    val downloadManager: DownloadManager
) : OrderConverter<PostcardOrder, Product, CanvasOrder>() {

    private fun createDummyCanvasToCopy(
        inputOrder: PostcardOrder,
        outputProduct: Product,
        outputProdShipmentMethod: ShipmentMethod
    ): Canvas {
        val images = inputOrder.firstProduct.images
        // Only one image is used, picked by the inherited getImageForUpsell from the first
        // product's images. Unlike the greeting card path, copyImage is not called on it.
        val image = getImageForUpsell(images)

        // Strictly wider than tall means landscape, so 1800 by 1200 is landscape and a square
        // image is portrait.
        val isLandscape = image.imageWidth > image.imageHeight
        val images1 = Collections.singletonList(image)
        // Every canvas built by this converter gets size 6.
        val size = 6

        return Canvas.newBuilder()
            .isLandscape(isLandscape)
            .size(size)
            .images(images1)
            .productUuid(outputProduct.uuid)
            .shipmentMethodUuid(outputProdShipmentMethod.shipmentUuid)
            .status("Draft")
            .build()
    }

    override fun convert(inputOrder: PostcardOrder, outputProduct: Product): Flowable<CanvasOrder> {
        // The image repository comes from the application's Hilt entry point, while the order
        // repository and download manager come from the constructor. A new use case is made on
        // each call.
        val ccuc = CanvasCopyUseCase(
            EntryPoints.get(ApplicationController.getInstance(), AccountRepository.Deps::class.java).imageRepository(),
            orderRepository,
            downloadManager
        )
        // take(1) limits the loaded CanvasOrder stream to its first emission, so the result
        // completes after one order.
        return productRepository.getShipmentMethodByHandleForProductOnce(
            "DEFAULT",
            outputProduct.uuid
        )
            .map { dsm -> createDummyCanvasToCopy(inputOrder, outputProduct, dsm) }
            .flatMap { canvas: Canvas -> ccuc.getAction(canvas) }
            .flatMap { s: String ->
                orderRepository.getOrderByUuidStreamRefactored(CanvasOrder::class.java, s).take(1)
            }
    }
}
