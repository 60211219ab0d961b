/*
 * Hilt view model for the card selector host. It binds the host's own state, event and action
 * types to BaseViewModel's generic slots.
 */
package com.jalmevel.android.ui.themes.card_type_selector.host.viewmodel

import com.jalmevel.android.core.base.viewmodel.BaseViewModel
import com.jalmevel.android.ui.themes.card_type_selector.host.viewstate.CardSelectorHostViewAction
import com.jalmevel.android.ui.themes.card_type_selector.host.viewstate.CardSelectorHostViewEvent
import com.jalmevel.android.ui.themes.card_type_selector.host.viewstate.CardSelectorHostViewState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CardSelectorHostViewModel @Inject constructor(

) : BaseViewModel<CardSelectorHostViewState, CardSelectorHostViewEvent, CardSelectorHostViewAction>() {
    /**
     * Starts null, so the view model begins with no initial state.
     */
    override var initViewState: CardSelectorHostViewState? = null

    override fun postAction(action: CardSelectorHostViewAction) {
        TODO("Not yet implemented")
    }
}
