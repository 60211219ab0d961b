/*
 * Turns product option entities into horizontal picker entries. The picker kind comes from the
 * type string fixed at construction, so one instance maps only one kind of option.
 */
package com.jalmevel.android.repositories.mapper.productflow.picker

import com.jalmevel.android.modules.database.entities.ProductOptionEntity
import com.jalmevel.android.repositories.mapper.DataMapper
import com.jalmevel.android.ui.productflow.main.view.HorizontalPickerUiData

/**
 * type is compared exactly, so "gc-inside-colour" in lowercase falls to the else branch.
 */
class ProductOptionDbToPickerUiDataMapper constructor(private val type: String) :
    DataMapper<ProductOptionEntity, HorizontalPickerUiData> {

    /**
     * An unsupported type throws IllegalStateException on the first map call, not at construction.
     * A null handle becomes an empty title.
     */
    override fun map(obj: ProductOptionEntity): HorizontalPickerUiData = when {
        // Colour options also carry the payload hex as thumbColour, and a null payload leaves both
        // thumb fields null.
        type == "GC-INSIDE-COLOUR" ->
            HorizontalPickerUiData(
                type = HorizontalPickerUiData.HorizontalPickerType.ColourPicker,
                uuid = obj.uuid,
                title = obj.handle ?: "",
                thumbColour = obj.payload?.hex,
                thumbUrl = obj.payload?.iconUrl
            )
        // Layout options get only an icon and no thumbColour.
        type == "GC-TEXT-LAYOUT" ->
            HorizontalPickerUiData(
                type = HorizontalPickerUiData.HorizontalPickerType.MessageLayoutPicker,
                uuid = obj.uuid,
                title = obj.handle ?: "",
                thumbUrl = obj.payload?.iconUrl
            )
        else -> throw IllegalStateException("Option type not supported yet")
    }
}
