/*
 * Sealed root for loading screen states; ProductLoadingViewModel's initViewState holds one or
 * null.
 */
package com.jalmevel.android.ui.productflow.loading.viewstate

import com.jalmevel.android.core.viewstate.ViewState

sealed class ProductFlowLoadingViewState : ViewState
