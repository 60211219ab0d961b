/*
 * Hilt-injected view model for the product flow loading screen, bound to that screen's state,
 * event and action types; it needs no constructor dependencies and reacts to no action.
 */
package com.jalmevel.android.ui.productflow.loading.viewmodel

import com.jalmevel.android.core.base.viewmodel.BaseViewModel
import com.jalmevel.android.ui.productflow.loading.viewstate.ProductFlowLoadingViewAction
import com.jalmevel.android.ui.productflow.loading.viewstate.ProductFlowLoadingViewEvent
import com.jalmevel.android.ui.productflow.loading.viewstate.ProductFlowLoadingViewState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ProductLoadingViewModel @Inject constructor() : BaseViewModel<ProductFlowLoadingViewState, ProductFlowLoadingViewEvent, ProductFlowLoadingViewAction>() {
    /**
     * Starts as null, so this view model supplies no initial state of its own.
     */
    override var initViewState: ProductFlowLoadingViewState? = null

    override fun postAction(action: ProductFlowLoadingViewAction) {
        // Actions are ignored here.
    }
}
