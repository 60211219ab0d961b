/*
 * Turns the two quick-start panel taps into an analytics call followed by a StartProductFlow event
 * whose handle tells which panel was tapped. postAction is the only entry point, and no view state
 * is produced. Each branch logs analytics first and then emits the event.
 */
package com.jalmevel.android.ui.main.quick_start_product.viewmodel

import com.jalmevel.android.core.base.viewmodel.BaseViewModel
import com.jalmevel.android.ui.main.MainScreenAnalyticsInteractor
import com.jalmevel.android.ui.main.quick_start_product.viewstate.QuickStartProductViewAction
import com.jalmevel.android.ui.main.quick_start_product.viewstate.QuickStartProductViewAction.OnGcPanelClicked
import com.jalmevel.android.ui.main.quick_start_product.viewstate.QuickStartProductViewAction.OnPcPanelClicked
import com.jalmevel.android.ui.main.quick_start_product.viewstate.QuickStartProductViewEvent
import com.jalmevel.android.ui.main.quick_start_product.viewstate.QuickStartProductViewEvent.StartProductFlow
import com.jalmevel.android.ui.main.quick_start_product.viewstate.QuickStartProductViewState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class QuickStartProductViewModel @Inject constructor(private val analyticsInteractor: MainScreenAnalyticsInteractor) :
    BaseViewModel<
        QuickStartProductViewState,
        QuickStartProductViewEvent,
        QuickStartProductViewAction,
        >() {
    override fun postAction(action: QuickStartProductViewAction) {
        // A new subclass added to the sealed action type needs its own branch here.
        when (action) {
            OnPcPanelClicked -> {
                analyticsInteractor.quickStartPcProductTapped()
                // This handle string is the only data telling event observers which panel was
                // tapped.
                updateViewEvent(StartProductFlow("PC"))
            }

            OnGcPanelClicked -> {
                analyticsInteractor.quickStartGcProductTapped()
                updateViewEvent(StartProductFlow("GC"))
            }
        }
    }
}
