/*
 * Shared base type for the upsell modal's view states, tied to the ViewState contract.
 */
package com.jalmevel.android.ui.main.unlimited_upsell.viewstate

import com.jalmevel.android.core.viewstate.ViewState

sealed class UnlimitedUpsellModalViewState : ViewState
