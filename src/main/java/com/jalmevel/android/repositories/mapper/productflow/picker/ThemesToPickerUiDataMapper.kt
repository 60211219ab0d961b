package com.jalmevel.android.repositories.mapper.productflow.picker

import com.jalmevel.android.modules.database.entities.ThemeItemEntity
import com.jalmevel.android.repositories.mapper.DataMapper
import com.jalmevel.android.ui.productflow.main.view.HorizontalPickerUiData

object ThemesToPickerUiDataMapper : DataMapper<ThemeItemEntity, HorizontalPickerUiData> {
    /**
     * shapeName reuses the uuid. The file name is appended to the productThemes path with no slash
     * handling.
     */
    override fun map(obj: ThemeItemEntity): HorizontalPickerUiData {
        return HorizontalPickerUiData(
            pickerType = HorizontalPickerUiData.HorizontalPickerType.CutOutBackgroundPicker,
            uuid = obj.uuid,
            shapeName = obj.uuid,
            shapePath = "https://cdn.greetings.example/shared/productThemes/${obj.thumbnailUrlFileName}"
        )
    }
}
