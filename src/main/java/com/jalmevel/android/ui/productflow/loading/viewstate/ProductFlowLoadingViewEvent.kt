/*
 * Sealed root for loading screen events, used as ProductLoadingViewModel's event type.
 */
package com.jalmevel.android.ui.productflow.loading.viewstate

import com.jalmevel.android.core.viewstate.ViewEvent

sealed class ProductFlowLoadingViewEvent : ViewEvent
