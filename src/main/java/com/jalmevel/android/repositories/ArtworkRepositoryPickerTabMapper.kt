/*
 * Converts a group entity into the picker tab's UI data by passing it to
 * ArtWorkDbToPickerUiMapper.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.modules.database.entities.ArtWorkGroupEntity
import com.jalmevel.android.repositories.mapper.ArtWorkDbToPickerUiMapper
import com.jalmevel.android.ui.productflow.picker.view.PickerTabUiData

internal object ArtworkRepositoryPickerTabMapper : (ArtWorkGroupEntity) -> PickerTabUiData {
    override fun invoke(it: ArtWorkGroupEntity) = ArtWorkDbToPickerUiMapper.map(it)
}
