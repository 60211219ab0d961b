/*
 * Sealed root of the state type the container view model declares.
 */
package com.jalmevel.android.ui.address_book.address_form.container.viewstate

import com.jalmevel.android.core.viewstate.ViewState

sealed class AddressFormActivityViewState : ViewState {
}
