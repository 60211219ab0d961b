/*
 * Sealed root of the action type the container view model accepts.
 */
package com.jalmevel.android.ui.address_book.address_form.container.viewstate

import com.jalmevel.android.core.viewstate.ViewAction

sealed class AddressFormActivityViewAction : ViewAction {
}
