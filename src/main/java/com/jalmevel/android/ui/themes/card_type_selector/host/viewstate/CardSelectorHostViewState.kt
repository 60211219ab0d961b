/*
 * Sealed root for card selector host view states; subclasses must share its package and module.
 */
package com.jalmevel.android.ui.themes.card_type_selector.host.viewstate

import com.jalmevel.android.core.viewstate.ViewState

sealed class CardSelectorHostViewState : ViewState
