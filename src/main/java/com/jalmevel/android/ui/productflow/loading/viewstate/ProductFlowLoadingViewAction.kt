/*
 * Sealed root for the actions that ProductLoadingViewModel receives through postAction.
 */
package com.jalmevel.android.ui.productflow.loading.viewstate

import com.jalmevel.android.core.viewstate.ViewAction

sealed class ProductFlowLoadingViewAction : ViewAction
