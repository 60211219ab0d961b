/*
 * Builds the gift-image review screen's state from the repository's current order. On init, the
 * view model either replays a cached state or subscribes to the order stream. On each emitted
 * order, the image URL of the first product in the first gift becomes a Content state. That state
 * is stored in initViewState and then pushed through updateViewState. The subscription runs on the
 * io scheduler, delivers on the main thread, and is registered through addDisposable.
 */
package com.jalmevel.android.ui.productflow.checkout.giftImageReview.viewmodel

import com.jalmevel.android.core.base.viewmodel.BaseViewModel
import com.jalmevel.android.modules.database.entities.OrderEntity
import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.ui.productflow.checkout.giftImageReview.viewstate.GiftImageReviewViewAction
import com.jalmevel.android.ui.productflow.checkout.giftImageReview.viewstate.GiftImageReviewViewEvent
import com.jalmevel.android.ui.productflow.checkout.giftImageReview.viewstate.GiftImageReviewViewState
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

@HiltViewModel
class GiftImageReviewViewModel @Inject constructor(
    private val orderRepositoryRefactored: OrderRepositoryRefactored,
) : BaseViewModel<GiftImageReviewViewState, GiftImageReviewViewEvent, GiftImageReviewViewAction>(){

    override var initViewState:GiftImageReviewViewState? = null
    /**
     * The cached state is filled only once a URL has been found. A call after that replays it
     * without resubscribing. While it is still null, every call opens another subscription.
     */
    fun init(){

        initViewState?.let {
            updateViewState(initViewState!!)
        } ?: subscribeToCurrentOrder()
    }


    private fun subscribeToCurrentOrder() {
        addDisposable(
            orderRepositoryRefactored.currentOrder
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ order: OrderEntity ->
                    val url = order.getGifts().firstOrNull()?.products?.firstOrNull()?.imageUrl
                    Timber.i("")
                    // Orders that lack a gift, a product or an image URL produce no state, so the
                    // screen keeps whatever it last showed.
                    if (url != null) {
                        initViewState = GiftImageReviewViewState.Content(url)
                        initViewState?.let { updateViewState(it) }
                    }
                }, RxV2ErrorHandler())
        )
    }

    override fun postAction(action: GiftImageReviewViewAction) {
        TODO("Not yet implemented")
    }


}
