/*
 * Turns the user's current order into an order for another product chosen by the caller. getAction
 * reads the current order from the order repository and keeps it in currentOrder. It then picks a
 * converter by matching the order's product type against the target product's group handle, and
 * emits whatever that converter produces. Any pairing without its own converter falls to
 * NoOpConverter.
 */
package com.jalmevel.android.use_cases.order_conversion

import com.jalmevel.android.database.managers.TNAccountManager
import com.jalmevel.android.network.DownloadManager
import com.jalmevel.android.objecttypes.products.Order2
import com.jalmevel.android.objecttypes.products.OrderConverter
import com.jalmevel.android.objecttypes.products.converters.CanvasToGreetingCardConverter
import com.jalmevel.android.objecttypes.products.converters.GreetingCardToCanvasConverter
import com.jalmevel.android.objecttypes.products.converters.GreetingCardToGreetingCardConverter
import com.jalmevel.android.objecttypes.products.converters.GreetingCardToPhotoFrameConverter
import com.jalmevel.android.objecttypes.products.converters.NoOpConverter
import com.jalmevel.android.objecttypes.products.converters.PhotoFrameToGreetingCardConverter
import com.jalmevel.android.objecttypes.products.converters.PostcardToCanvasConverter
import com.jalmevel.android.objecttypes.products.converters.PostcardToGreetingCardConverter
import com.jalmevel.android.objecttypes.products.converters.PostcardToPhotoFrameConverter
import com.jalmevel.android.objecttypes.products.info.Product
import com.jalmevel.android.repositories.legacy.HandwritingRepository
import com.jalmevel.android.repositories.ImageRepository
import com.jalmevel.android.repositories.legacy.OrderRepository
import com.jalmevel.android.repositories.legacy.ProductRepository
import com.jalmevel.android.repositories.TemplatesRepository
import com.jalmevel.android.use_cases.UseCaseRxV2
import io.reactivex.Flowable
import io.reactivex.Single

class OrderConversionUseCase(val orderRepository: OrderRepository,
                             val productRepository: ProductRepository,
                             val imageRepository: ImageRepository,
                             val downloadManager: DownloadManager,
                             val templatesRepository: TemplatesRepository,
                             val handwritingRepository: HandwritingRepository,
                             val accountManager: TNAccountManager) : UseCaseRxV2<Product, Order2>() {


    /**
     * Set only inside getAction's stream, before the flatMap step reads it; being lateinit,
     * reading it before the first emission throws UninitializedPropertyAccessException.
     */
    private lateinit var currentOrder: Order2

    /**
     * Each branch yields a different converter class, so the result is cast to the shared
     * OrderConverter type; under erasure the cast is unchecked and its warning is suppressed.
     */
    @Suppress("UNCHECKED_CAST")
    private fun getConverter(
            currentOrder: Order2,
            productToLaunch: Product): OrderConverter<Order2, Product, Order2> {

        val isPostcard = "PC" == currentOrder.productType
        val isGreetingCard = "GC" == currentOrder.productType
        val isPhotoFrame = "PF" == currentOrder.productType
        // A canvas order matches any of three type codes, while a canvas target is recognised by
        // the single "CV" group handle. For example, an order of type "CV_16X12" launched toward a
        // product with group "GC" selects CanvasToGreetingCardConverter.
        val isCanvasOrder =
                "CV" == currentOrder.productType
                        || "CV_8X6" == currentOrder.productType
                        || "CV_16X12" == currentOrder.productType

        // Targets are keyed on the product's group handle, not on a product type.
        val isCanvasTarget = "CV" == productToLaunch.groupHandle
        val isPhotoFrameTarget = "PF" == productToLaunch.groupHandle
        val isGreetingCardTarget = "GC" == productToLaunch.groupHandle
        val isPostcardTarget = "PC" == productToLaunch.groupHandle

        // The source flags are mutually exclusive, and so are the target flags, because each
        // compares one field against different strings, so at most one branch can match. Pairs
        // with no branch, such as postcard to postcard, canvas to canvas or photo frame to canvas,
        // reach NoOpConverter.
        return when {
            isPostcard && isCanvasTarget ->
                PostcardToCanvasConverter(productRepository, imageRepository,
                        orderRepository, downloadManager)
            isPostcard && isPhotoFrameTarget ->
                PostcardToPhotoFrameConverter(productRepository, imageRepository,
                        orderRepository, downloadManager)
            isGreetingCard && isCanvasTarget ->
                GreetingCardToCanvasConverter(imageRepository, orderRepository,
                        downloadManager,
                        productRepository)
            isGreetingCard && isPhotoFrameTarget ->
                GreetingCardToPhotoFrameConverter(productRepository, imageRepository,
                        orderRepository, downloadManager)
            isCanvasOrder && isGreetingCardTarget ->
                CanvasToGreetingCardConverter(orderRepository, productRepository,
                        imageRepository,
                        downloadManager)
            isPhotoFrame && isGreetingCardTarget ->
                PhotoFrameToGreetingCardConverter(orderRepository, productRepository,
                        imageRepository,
                        downloadManager)
            isPostcard && isGreetingCardTarget ->
                PostcardToGreetingCardConverter(orderRepository, productRepository,
                        imageRepository, downloadManager,
                        templatesRepository, handwritingRepository)
            isGreetingCard && isGreetingCardTarget ->
                GreetingCardToGreetingCardConverter(productRepository, imageRepository,
                        orderRepository, downloadManager)

            else ->
                NoOpConverter()
        } as OrderConverter<Order2, Product, Order2>
    }

    override fun getAction(productToLaunch: Product): Flowable<Order2> {
        // The order is read once; the converter then runs against that snapshot and the chosen
        // product.
        return orderRepository.currentOrderOnceRefactored
                .toFlowable()
                .doOnNext { currentOrder = it }
                .map { currentOrder -> getConverter(currentOrder, productToLaunch) }
                .flatMap { converter -> converter.convert(currentOrder, productToLaunch) }
    }

    override fun getActionSingle(input: Product): Single<Order2> {
        return Single.just(null)
    }
}
