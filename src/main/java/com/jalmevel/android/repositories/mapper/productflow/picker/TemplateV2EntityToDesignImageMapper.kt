/*
 * Maps version-2 template entities to layout-picker entries whose image URL joins the base
 * returned by BackendUrl.get with the portrait thumbnail name.
 */
package com.jalmevel.android.repositories.mapper.productflow.picker

import com.jalmevel.android.BackendUrl
import com.jalmevel.android.modules.database.entities.TemplateV2Entity
import com.jalmevel.android.repositories.mapper.DataMapper
import com.jalmevel.android.ui.productflow.photopicker.view.data.DesignImageUi

object TemplateV2EntityToDesignImageMapper : DataMapper<TemplateV2Entity, DesignImageUi> {
    override fun map(obj: TemplateV2Entity): DesignImageUi {
        // A doubled slash right after "example" is collapsed, as when thumbnailPortrait starts
        // with "/". isSelected keeps its default.
        return DesignImageUi(
            type = DesignImageUi.ImageType.Layout,
            uuid = obj.uuid,
            imageUrl = "${BackendUrl.get("https://cdn.greetings.example", "/assets")}/${obj.imageUrls.thumbnailPortrait}"
                .replace("example//", "example/"),
            saveParams = null
        )
    }
}
