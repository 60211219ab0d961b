/*
 * Defines the two tap actions the quick-start view model accepts; both are data-less singletons.
 */
package com.jalmevel.android.ui.main.quick_start_product.viewstate

import com.jalmevel.android.core.viewstate.ViewAction

sealed class QuickStartProductViewAction : ViewAction {
    object OnPcPanelClicked : QuickStartProductViewAction()
    object OnGcPanelClicked : QuickStartProductViewAction()
}
