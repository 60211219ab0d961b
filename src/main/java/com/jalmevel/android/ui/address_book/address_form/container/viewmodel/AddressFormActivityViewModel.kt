/*
 * Hilt-injectable view model that binds BaseViewModel to the three container view-state types; it
 * takes no constructor dependencies, supplies no initial state and acts on no posted action.
 */
package com.jalmevel.android.ui.address_book.address_form.container.viewmodel

import com.jalmevel.android.core.base.viewmodel.BaseViewModel
import com.jalmevel.android.ui.address_book.address_form.container.viewstate.AddressFormActivityViewAction
import com.jalmevel.android.ui.address_book.address_form.container.viewstate.AddressFormActivityViewEvent
import com.jalmevel.android.ui.address_book.address_form.container.viewstate.AddressFormActivityViewState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AddressFormActivityViewModel @Inject constructor(

) : BaseViewModel<
    AddressFormActivityViewState,
    AddressFormActivityViewEvent,
    AddressFormActivityViewAction,
    >() {
    /**
     * Left null, so no initial state is handed to BaseViewModel.
     */
    override var initViewState: AddressFormActivityViewState? = null

    /**
     * Every action is accepted and dropped, because the body is empty.
     */
    override fun postAction(action: AddressFormActivityViewAction) {}
}
