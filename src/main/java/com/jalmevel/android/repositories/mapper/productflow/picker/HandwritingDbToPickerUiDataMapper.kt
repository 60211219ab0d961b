package com.jalmevel.android.repositories.mapper.productflow.picker

import com.jalmevel.android.modules.database.entities.HandwritingStyleEntity
import com.jalmevel.android.repositories.mapper.DataMapper
import com.jalmevel.android.ui.productflow.main.view.HorizontalPickerUiData

object HandwritingDbToPickerUiDataMapper : DataMapper<HandwritingStyleEntity, HorizontalPickerUiData> {
    override fun map(
        obj: HandwritingStyleEntity
    ): HorizontalPickerUiData {
        // Every handwriting style maps to a font picker item that starts unselected. thumbnailName
        // is passed as the thumbnail drawable name unchanged.
        return HorizontalPickerUiData(
            type = HorizontalPickerUiData.HorizontalPickerType.FontsPicker,
            uuid = obj.uuid,
            title = obj.name,
            thumbName = obj.thumbnailName,
            isSelected = false
        )
    }
}
