/*
 * Builds the card front review screen state from the repository's current order and pushes it to
 * the view. On init, a state already cached in initViewState is pushed at once. Otherwise it
 * subscribes to currentOrder on the IO scheduler and maps each emitted order into a
 * FrontReviewState on the main thread, which it caches and pushes. The subscription is registered
 * with addDisposable, and errors go to RxV2ErrorHandler.
 */
package com.jalmevel.android.ui.productflow.checkout.cardFrontReview.viewmodel

import com.jalmevel.android.core.base.viewmodel.BaseViewModel
import com.jalmevel.android.modules.database.entities.OrderEntity
import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.ui.productflow.checkout.cardFrontReview.viewstate.CardFrontReviewViewAction
import com.jalmevel.android.ui.productflow.checkout.cardFrontReview.viewstate.CardFrontReviewViewEvent
import com.jalmevel.android.ui.productflow.checkout.cardFrontReview.viewstate.CardFrontReviewViewState
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@HiltViewModel
class CardFrontReviewViewModel @Inject constructor(
    private val orderRepositoryRefactored: OrderRepositoryRefactored
) : BaseViewModel<CardFrontReviewViewState, CardFrontReviewViewEvent, CardFrontReviewViewAction>() {
    override var initViewState: CardFrontReviewViewState? = null

    override fun postAction(action: CardFrontReviewViewAction) {
        TODO("Not yet implemented")
    }

    private fun subscribeToCurrentOrder() {
        // Each emitted order produces a fresh state. A missing front rendered image gives empty
        // path and url, and the overlay flag always starts false.
        val disposable = orderRepositoryRefactored.currentOrder
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ orderEntity: OrderEntity ->
                val state = CardFrontReviewViewState.FrontReviewState(
                    isLandscape = orderEntity.isOrderLandscape(),
                    path = orderEntity.getOrderFrontRenderedImage()?.thumbnailImagePath ?: "",
                    url = orderEntity.getOrderFrontRenderedImage()?.fullImageUrl ?: "",
                    false
                )
                // Caching here makes a later init call replay this state instead of opening a
                // second subscription.
                initViewState = state
                val localViewState = initViewState ?: return@subscribe
                updateViewState(localViewState)
            }, RxV2ErrorHandler())
        addDisposable(disposable)
    }

    /**
     * Only the first call, while nothing is cached, subscribes; later calls just re-render the
     * cached state.
     */
    fun init() {
        val state = initViewState
        if (state != null) {
            updateViewState(state)
        } else {
            subscribeToCurrentOrder()
        }
    }
}
