/*
 * Sealed root of the event type the container view model declares.
 */
package com.jalmevel.android.ui.address_book.address_form.container.viewstate

import com.jalmevel.android.core.viewstate.ViewEvent

sealed class AddressFormActivityViewEvent : ViewEvent {
}
