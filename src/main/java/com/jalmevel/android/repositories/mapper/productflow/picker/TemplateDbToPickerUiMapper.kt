/*
 * Maps template entities to layout-picker entries. Each thumbnail is a portrait PNG stored locally
 * under the app's files directory and keyed by the template uuid. selectedLayout is shared state
 * on this singleton and is read on each map call to mark the matching entry, so set it first.
 */
package com.jalmevel.android.repositories.mapper.productflow.picker

import com.jalmevel.android.ApplicationController
import com.jalmevel.android.modules.database.entities.TemplateEntity
import com.jalmevel.android.repositories.mapper.DataMapper
import com.jalmevel.android.ui.productflow.photopicker.view.data.DesignImageUi
import java.io.File

object TemplateDbToPickerUiMapper : DataMapper<TemplateEntity, DesignImageUi> {

    var selectedLayout: TemplateEntity? = null

    /**
     * For uuid "abc" this yields <filesDir>/templates/gc/abc/thumb/portrait.png, and getThumbFile
     * builds the same path as a File.
     */
    private fun getThumbPath(obj: TemplateEntity): String {
        return "${ApplicationController.appContext.filesDir.absolutePath}${File.separator}" +
                "templates${File.separator}gc${File.separator}${obj.uuid}${File.separator}" +
                "thumb${File.separator}portrait.png"
    }

    private fun getThumbFile(obj: TemplateEntity): File {
        return File(
            "${ApplicationController.appContext.filesDir.absolutePath}${File.separator}" +
                    "templates${File.separator}gc${File.separator}${obj.uuid}${File.separator}" +
                    "thumb${File.separator}portrait.png"
        )
    }

    /**
     * Selection compares handles, so when selectedLayout is null an entity matches only if its own
     * handle is null.
     */
    override fun map(obj: TemplateEntity): DesignImageUi {
        return DesignImageUi(
            type = DesignImageUi.ImageType.Layout,
            uuid = obj.uuid,
            imageUrl = "",
            imagePath = getThumbPath(obj),
            imageFile = getThumbFile(obj),
            saveParams = null,
            isSelected = obj.handle == selectedLayout?.handle
        )
    }
}
