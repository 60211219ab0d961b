/*
 * A flow collector that passes each send-to-self count on to the view model.
 */
package com.jalmevel.android.ui.address_book.address_list.main.viewmodel

import com.jalmevel.android.ui.address_book.address_list.main.viewstate.AddressListViewEvent
import kotlinx.coroutines.flow.FlowCollector

internal class SendToSelfCountCollector(
    private val viewModel: AddressListViewModel
) : FlowCollector<Int> {
    /**
     * It stores stsCount before sending SetStsCount, so both hold the same value.
     */
    override suspend fun emit(value: Int) {
        viewModel.stsCount = value
        viewModel.updateViewEvent(AddressListViewEvent.SetStsCount(value))
    }
}
