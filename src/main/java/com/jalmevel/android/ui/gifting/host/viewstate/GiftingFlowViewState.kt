/*
 * Declares an empty sealed ViewState base, the state type parameter of GiftingFlowViewModel.
 */
package com.jalmevel.android.ui.gifting.host.viewstate

import com.jalmevel.android.core.viewstate.ViewState

sealed class GiftingFlowViewState : ViewState
