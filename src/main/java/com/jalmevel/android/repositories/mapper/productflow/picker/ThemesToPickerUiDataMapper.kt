package com.jalmevel.android.repositories.mapper.productflow.picker

import com.jalmevel.android.BackendUrl
import com.jalmevel.android.modules.database.entities.ThemeItemEntity
import com.jalmevel.android.repositories.mapper.DataMapper
import com.jalmevel.android.ui.productflow.main.view.HorizontalPickerUiData

object ThemesToPickerUiDataMapper : DataMapper<ThemeItemEntity, HorizontalPickerUiData> {
    /**
     * The title reuses the uuid. The file name is appended to the productThemes path with no slash
     * handling.
     */
    override fun map(obj: ThemeItemEntity): HorizontalPickerUiData {
        return HorizontalPickerUiData(
            type = HorizontalPickerUiData.HorizontalPickerType.CutOutBackgroundPicker,
            uuid = obj.uuid,
            title = obj.uuid,
            thumbUrl = "${BackendUrl.get("https://cdn.greetings.example", "/assets")}/shared/productThemes/${obj.thumbnailUrlFileName}"
        )
    }
}
