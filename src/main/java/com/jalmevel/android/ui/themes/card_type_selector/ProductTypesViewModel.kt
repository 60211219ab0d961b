/*
 * Drives the card-type selector screen. init reports a view event. When the options carry a
 * product list, it runs that list through the postcard/photocard copy experiment and posts a
 * Content state with the theme and the resulting products. The experiment value is read on the io
 * scheduler and handled on main, and the subscription is handed to addDisposable. State and
 * actions are exposed only as read-only LiveData.
 */
package com.jalmevel.android.ui.themes.card_type_selector

import androidx.lifecycle.LiveData
import com.jalmevel.android.core.utils.rx.BaseRxSchedulers
import com.jalmevel.android.objecttypes.Consumable
import com.jalmevel.android.repositories.AnalyticsRepository
import com.jalmevel.android.repositories.ExperimentsRepository
import com.jalmevel.android.ui.base.mvvm.BaseViewModel
import com.jalmevel.android.ui.common.SingleLiveEvent
import com.jalmevel.android.ui.themes.entities.ThemeInfoOptionsUi
import com.jalmevel.android.ui.themes.entities.ThemeProductUi
import com.jalmevel.android.utils.rx.RxErrorRunnable
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import javax.inject.Inject

class ProductTypesViewModel @Inject constructor(
    private val experimentsRepository: ExperimentsRepository,
    private val analyticsRepository: AnalyticsRepository
) : BaseViewModel() {
    private val mViewState = SingleLiveEvent<ProductTypesViewState>()
    val viewState: LiveData<ProductTypesViewState> = mViewState

    private val mViewAction = SingleLiveEvent<ProductTypesViewAction>()
    val viewAction: LiveData<ProductTypesViewAction> = mViewAction

    private fun onCardSelectorViewed() {
        analyticsRepository.reportSimple("viewCardSelector")
    }

    // Renames postcard products when the copy experiment is on; on error the products pass through unchanged.
    private fun postcardVsPhotocardCopyExperiment(products: List<ThemeProductUi>, resultListener: (List<ThemeProductUi>) -> Unit) {
        addDisposable(experimentsRepository.experimentPostcardVsPhotocardCopy
            .subscribeOn(BaseRxSchedulers.io)
            .observeOn(BaseRxSchedulers.main)
            .subscribe({ photocard ->
                products.filter { it.productType == Consumable.Postcard }
                    .forEach { it.texts.title = if (photocard) "Photocard" else "Postcard" }
                // Titles were assigned on the existing items, so this is the same list instance,
                // with Postcard entries retitled when the flag is set.
                resultListener(products)
            }, RxV2ErrorHandler(RxErrorRunnable { resultListener(products) })))
    }

    /**
     * If the options or their product list are null, no state is posted and only the analytics
     * event is sent.
     */
    fun init(themeInfoOptions: ThemeInfoOptionsUi?) {
        onCardSelectorViewed()

        themeInfoOptions?.let {
            val themeProducts = it.themeProducts

            if (themeProducts != null) {
                // The listener runs inside the subscribe callback, which follows observeOn(main),
                // so setValue is called on the main scheduler.
                postcardVsPhotocardCopyExperiment(themeProducts, { products -> mViewState.setValue(ProductTypesViewState.Content(it.theme, products)) })
            }
        }
    }
}
