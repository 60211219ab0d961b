/*
 * Turns a stored address into row data for the added-address list, styling the user's own home
 * address apart from other recipients. Each helper branches on isHomeAddress. Home rows get a
 * fixed icon, a teal title and a pale background. Other rows take the person's name and the
 * relation category's colours, falling back to black text on white.
 */
package com.jalmevel.android.repositories.mapper.productflow

import com.jalmevel.android.R
import com.jalmevel.android.modules.database.entities.AddressEntity
import com.jalmevel.android.repositories.mapper.DataMapper
import com.jalmevel.android.ui.productflow.editor.gc_add_message.view.adapters.AddedAddressUiData

class AddressDbToAddedAddressUiMapper(private val stsCount: Int = 0) : DataMapper<AddressEntity, AddedAddressUiData> {

    companion object {
        private const val COLOUR_WHITE = "#FFFFFF"
        private const val COLOUR_HOME = "#F7FEFB"
        private const val COLOUR_TEAL = "#238E99"
        private const val COLOUR_BLACK = "#333333"
    }

    private fun getIconId(obj: AddressEntity) = if (obj.isHomeAddress()) R.drawable.ic_address_book_home else R.drawable.ic_person_placeholder

    /**
     * For home rows stsCount sets the label, so 1 gives "To myself (1 card)" and 3 gives "To
     * myself (3 cards)". Other rows join first and last name with one space, and null parts become
     * empty.
     */
    private fun getAddedAddressTitle(obj: AddressEntity) = if (obj.isHomeAddress()) {
        "To myself (${if (stsCount > 1) "$stsCount cards" else "$stsCount card"})"
    } else {
        "${obj.firstName ?: ""} ${obj.lastName ?: ""}"
    }

    private fun getTitleColour(obj: AddressEntity) = if (obj.isHomeAddress()) {
        COLOUR_TEAL
    } else {
        obj.relationCategoryEntity?.payload?.titleColor ?: COLOUR_BLACK
    }

    private fun getBgColour(obj: AddressEntity) = if (obj.isHomeAddress()) {
        COLOUR_HOME
    } else {
        obj.relationCategoryEntity?.payload?.bgColor ?: COLOUR_WHITE
    }

    override fun map(obj: AddressEntity): AddedAddressUiData {
        // The icon string is empty when the address has no relation or no relation payload, and
        // index is always set to 0.
        val icon = obj.relationEntity?.payload?.icon ?: ""
        return AddedAddressUiData(
            index = 0,
            icon = icon,
            iconId = getIconId(obj),
            title = getAddedAddressTitle(obj),
            titleColour = getTitleColour(obj),
            backgroundColour = getBgColour(obj),
            addressUuid = obj.uuid,
            isHomeAddress = obj.isHomeAddress(),
            profilePictureUrl = obj.imageUrl
        )
    }
}
