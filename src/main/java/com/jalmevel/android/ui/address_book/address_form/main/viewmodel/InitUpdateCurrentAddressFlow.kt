/*
 * After a 100 ms pause, publishes the given address as the current-address state, with a flag that
 * is true only when a selected country exists and is US; a null address publishes nothing.
 */
package com.jalmevel.android.ui.address_book.address_form.main.viewmodel

import com.jalmevel.android.ui.address_book.AddressUi
import com.jalmevel.android.ui.address_book.address_form.main.viewstate.AddressFormFragmentViewState
import kotlinx.coroutines.delay

internal suspend fun AddressFormViewModel.initUpdateCurrentAddressFlow(mAddress: AddressUi?) {
    delay(100)
    if (mAddress != null) {
        updateViewState(
            AddressFormFragmentViewState.CurrentAddress(
                mAddress,
                mSelectedCountry?.isUS() == true
            )
        )
    }
}
