/*
 * Declares an empty sealed ViewAction base, the type GiftingFlowViewModel.postAction accepts.
 */
package com.jalmevel.android.ui.gifting.host.viewstate

import com.jalmevel.android.core.viewstate.ViewAction

sealed class GiftingFlowViewAction : ViewAction
