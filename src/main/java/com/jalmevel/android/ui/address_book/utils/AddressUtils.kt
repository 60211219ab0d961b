/*
 * Groups addresses into one list per relationship category, keyed by category uuid, sets each
 * address's selection flag from a uuid set, and sorts each list with the address formatter's
 * comparator.
 */
package com.jalmevel.android.ui.address_book.utils

import com.jalmevel.android.objecttypes.relationships.RelationshipCategoryUiData
import com.jalmevel.android.ui.address_book.AddressUi
import com.jalmevel.android.utils.AddressFormatter

object AddressUtils {
    fun createAddressesMap(
        categories: List<RelationshipCategoryUiData>,
        addresses: List<AddressUi>,
        selectedUuids: Set<String>,
    ): MutableMap<String, List<AddressUi>> {
        val output = mutableMapOf<String, List<AddressUi>>()
        categories.forEach {
            val result = mutableListOf<AddressUi>()
            // An empty category uuid takes every address; other categories keep addresses whose
            // relationship uuid is in the category's relationships, and an address with no
            // relationship is matched as an empty string.
            val categoryContacts = if (it.uuid.isEmpty()) {
                addresses
            } else {
                val relationshipUuids: List<String> = it.relationships.map { r -> r.uuid }
                addresses
                    .filter { a -> a.relationship?.uuid.orEmpty() in relationshipUuids }
                    .toMutableList()
            }
            // The flag is written on the shared AddressUi objects, so the caller's instances
            // change too.
            categoryContacts.forEach { a ->
                a.isSelected = a.uuid in selectedUuids
            }
            result.clear()
            // Copying into result keeps sorting from reordering the caller's list, even for the
            // empty-uuid category that uses it directly.
            result.addAll(categoryContacts)
            result.sortWith(AddressFormatter().addressComparator)
            // A repeated category uuid overwrites the earlier entry.
            output[it.uuid] = result
        }
        return output
    }
}
