/*
 * Starts product flows in two ways: it copies an existing postcard or greeting card order through
 * CopyOrderUseCase, or it looks up a product by handle and asks a listener to open the new-product
 * screen. Each request is an Rx chain that runs its work on an io scheduler and delivers its
 * callbacks on the main thread. Every subscription goes into one shared CompositeDisposable.
 * clearDisposables cancels pending work but keeps the container usable, while after
 * disposeDisposables any later request is disposed as soon as it is added.
 */
package com.jalmevel.android.ui.activities

import com.jalmevel.android.network.DownloadManager
import com.jalmevel.android.objecttypes.products.GreetingCardOrder
import com.jalmevel.android.objecttypes.products.Order2
import com.jalmevel.android.objecttypes.products.PostcardOrder
import com.jalmevel.android.objecttypes.products.info.Product
import com.jalmevel.android.repositories.legacy.HandwritingRepository
import com.jalmevel.android.repositories.legacy.ImageRepository
import com.jalmevel.android.repositories.legacy.OrderRepository
import com.jalmevel.android.repositories.legacy.ProductRepository
import com.jalmevel.android.use_cases.refactored_product_flow.CopyOrderUseCase
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import com.jalmevel.android.utils.rx.RxV2ErrorHandler

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class ActivityStarterManager @Inject constructor(
    val productRepository: ProductRepository,
    val orderRepository: OrderRepository,
    val imageRepository: ImageRepository,
    val downloadManager: DownloadManager,
    val handwritingRepository: HandwritingRepository,
    private val copyOrderUseCase: CopyOrderUseCase,
) {

    private val compositeDisposable = CompositeDisposable()

    private fun copyPostcardOrder(
        order2: Order2,
        productId: String = "",
        onCopiedListener: (String, String) -> Unit
    ) {
        // The use case is keyed only by the order's uuid. The String it emits is passed to the
        // listener as the second argument, with "PC" as the first. Errors go to RxV2ErrorHandler,
        // and in that case the listener is not called.
        compositeDisposable.add(copyOrderUseCase.getAction(CopyOrderUseCase.Params(order2.uuid))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onCopiedListener("PC", it) }, RxV2ErrorHandler())
        )
    }

    private fun copyGreetingCardOrder(
        order2: Order2,
        productId: String = "",
        onCopiedListener: (String, String) -> Unit
    ) {
        // Same chain as the postcard copy, except that the listener receives "GC" as its first
        // argument.
        compositeDisposable.add(copyOrderUseCase.getAction(CopyOrderUseCase.Params(order2.uuid))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onCopiedListener("GC", it) }, RxV2ErrorHandler())
        )
    }

    fun clearDisposables() {
        compositeDisposable.clear()
    }

    fun disposeDisposables() {
        compositeDisposable.dispose()
    }

    fun initializeCopyProductActivity(
        order2: Order2,
        productId: String = "",
        onCopiedListener: (String, String) -> Unit
    ) {
        // The match is made on the runtime order type. An Order2 that is neither a PostcardOrder
        // nor a GreetingCardOrder matches no branch, so nothing is copied and the listener is
        // never called.
        when (order2) {
            is PostcardOrder -> copyPostcardOrder(order2, productId, onCopiedListener)
            is GreetingCardOrder -> copyGreetingCardOrder(order2, productId, onCopiedListener)
        }
    }

    fun initializeNewProductActivity(
        productHandle: String,
        addressesUuids: List<String> = emptyList(),
        activityStarterManagerListener: ActivityStarterManagerListener,
    ) {
        // The product is fetched once by its handle. If the lookup fails, RxV2ErrorHandler
        // receives the error and the listener is not called.
        compositeDisposable.add(productRepository
            .getProductByHandleOnce(productHandle)
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe({ product ->
                when (product.groupHandle) {
                    "PC" -> {
                        // The "PC" and "GC" groups both take this same path. Any other group
                        // handle ends with no listener call at all.
                        startNewProductFlow(product, addressesUuids, activityStarterManagerListener)
                    }

                    "GC" -> {
                        startNewProductFlow(product, addressesUuids, activityStarterManagerListener)
                    }

                    else -> {
                        //do nothing
                    }
                }

            }, RxV2ErrorHandler())
        )
    }

    private fun startNewProductFlow(
        product: Product,
        addressesUuids: List<String>,
        activityStarterManagerListener: ActivityStarterManagerListener,
    ) {
        // Only the product's handle and group handle reach the listener. For example, a product in
        // group "GC" results in startNewProductActivity(handle, "GC").
        with(activityStarterManagerListener) {
            startNewProductActivity(product.handle, product.groupHandle)
        }
    }

}
