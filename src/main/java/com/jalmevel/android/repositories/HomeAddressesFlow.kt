package com.jalmevel.android.repositories

import com.jalmevel.android.ui.address_book.AddressUi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow of home addresses as UI models, mapped from the upstream entity flow.
 */
internal class HomeAddressesFlow(
    private val upstream: Flow<Any?>
) : Flow<List<AddressUi>> {
    /**
     * Each collect call collects upstream anew, mapping every emitted list before it reaches the
     * collector.
     */
    override suspend fun collect(collector: FlowCollector<List<AddressUi>>) {
        upstream.collect(HomeAddressesMappingCollector(collector))
    }
}
