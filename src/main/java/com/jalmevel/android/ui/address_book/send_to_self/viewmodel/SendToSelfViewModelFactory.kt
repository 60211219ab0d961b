/*
 * A Dagger assisted factory: the caller passes the count, and Dagger supplies the rest.
 */
package com.jalmevel.android.ui.address_book.send_to_self.viewmodel

import dagger.assisted.AssistedFactory

@AssistedFactory
interface SendToSelfViewModelFactory {
    fun create(stsCount: Int): SendToSelfViewModel
}
