package com.jalmevel.android.repositories

import com.jalmevel.android.modules.database.entities.AddressEntity
import com.jalmevel.android.repositories.mapper.address.AddressEntityToAddressUiMapper
import com.jalmevel.android.ui.address_book.AddressUi
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each emitted list of address entities to UI models before passing it downstream.
 */
internal class HomeAddressesMappingCollector(
    private val collector: FlowCollector<List<AddressUi>>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // This cast checks only that value is a List. Element types are not checked here, and any
        // non-list value throws ClassCastException.
        @Suppress("UNCHECKED_CAST")
        val entities = value as List<AddressEntity>
        collector.emit(AddressEntityToAddressUiMapper.mapList(entities))
    }
}
