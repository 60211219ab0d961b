/*
 * Runs a pre-trial choice screen. When the view model is constructed, it subscribes to the
 * repository's current-product stream on an IO thread and formats the product's monetary price as
 * bold-tagged text. It pushes that text to the view as a SetUiData state and logs a screen-view
 * event. User choices arrive through postAction, and each one is logged before it becomes a
 * coordinator event that either starts the membership paywall or moves the flow to order review.
 */
package com.jalmevel.android.ui.productflow.pretrialler.viewmodel

import com.jalmevel.android.core.base.viewmodel.BaseViewModel
import com.jalmevel.android.objecttypes.products.info.Product
import com.jalmevel.android.repositories.legacy.ProductRepository
import com.jalmevel.android.ui.paywall.MembershipFormatter
import com.jalmevel.android.ui.productflow.ProductFlowAnalyticsInteractor
import com.jalmevel.android.ui.productflow.navigation.ProductFlowCoordinatorEvent
import com.jalmevel.android.ui.productflow.navigation.ProductFlowStep
import com.jalmevel.android.ui.productflow.pretrialler.view.PreTriallerUiData
import com.jalmevel.android.ui.productflow.pretrialler.viewstate.PreTriallerViewAction
import com.jalmevel.android.ui.productflow.pretrialler.viewstate.PreTriallerViewEvent
import com.jalmevel.android.ui.productflow.pretrialler.viewstate.PreTriallerViewState
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class PreTriallerViewModel @Inject constructor(
    val analyticsInteractor: ProductFlowAnalyticsInteractor,
    val productRepository: ProductRepository,
    val membershipFormatter: MembershipFormatter
) : BaseViewModel<PreTriallerViewState, PreTriallerViewEvent, PreTriallerViewAction>() {

    /**
     * Holds the most recent product from the repository, written only in the subscription callback
     * on the main thread.
     */
    private var currentProduct: Product? = null
    override var initViewState: PreTriallerViewState? = null

    /**
     * Loading starts here, so the price state is requested before any view action is handled.
     */
    init {
        subscribeToCurrentProduct()
        analyticsInteractor.preTriallerScreenViewed()
    }

    private fun subscribeToCurrentProduct() {
        // Work runs on IO, but results are delivered on the main thread so the field write and
        // updateViewState happen there; on error the handler runs and no state is sent.
        addDisposable(productRepository.currentProductStreamOnce
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ product ->
                currentProduct = product
                // If the cost data, payload or price is null, 0 is formatted instead, so the view
                // still gets a bold price string.
                val data = PreTriallerUiData(
                    "<b>${membershipFormatter.getPriceWithCurrency(
                        currentProduct?.productCostData?.payload?.monetaryPrice ?: 0
                    )}</b>"
                )
                updateViewState(PreTriallerViewState.SetUiData(data))

            }, RxV2ErrorHandler())
        )
    }

    /**
     * The when is exhaustive over the sealed action type, and analytics is always logged before
     * navigation.
     */
    override fun postAction(action: PreTriallerViewAction) {
        when (action) {
            PreTriallerViewAction.MembershipSelectionClicked -> {
                analyticsInteractor.preTriallerScreenMembershipTapped()
                sendCoordinatorEvent(ProductFlowCoordinatorEvent.StartMembershipPaywall())
            }
            PreTriallerViewAction.PayAsGoSelectionClicked -> {
                analyticsInteractor.preTriallerScreenPayAsYouGoTapped()
                sendCoordinatorEvent(
                    ProductFlowCoordinatorEvent.MoveToFlowStep(ProductFlowStep.OrderReviewStep)
                )
            }
        }
    }
}
