/*
 * Converts the newer template's viewport lists into portrait and landscape UI rectangles, where
 * each viewport is stored as four numbers.
 */
package com.jalmevel.android.repositories.mapper

import com.jalmevel.android.modules.database.entities.TemplateV2Entity
import com.jalmevel.android.modules.database.entities.TemplateViewports
import com.jalmevel.android.views.image_editor.ViewPortGroupUiData
import com.jalmevel.android.views.image_editor.ViewPortUiData

object ViewPortsDbToUiMapper : DataMapper<TemplateV2Entity, ViewPortGroupUiData> {

    /**
     * Each entry is read as left, top, width and height and turned into edges: [10, 20, 100, 50]
     * gives left 10, top 20, right 110, bottom 70. The index within its own orientation list
     * becomes the viewport id, so both the portrait and landscape ids start at "0".
     */
    private fun getViewPorts(landscape: Boolean, viewports: TemplateViewports): List<ViewPortUiData> {
        val data = arrayListOf<ViewPortUiData>()

        val items = if (landscape) viewports.landscape else viewports.portrait
        items.forEachIndexed { index, coordinates ->
            val left = coordinates[0].toFloat()
            val top = coordinates[1].toFloat()
            val right = coordinates[2].toFloat() + left
            val bottom = coordinates[3].toFloat() + top
            data.add(ViewPortUiData(index.toString(), left, right, top, bottom))
        }

        return data
    }

    override fun map(obj: TemplateV2Entity): ViewPortGroupUiData {
        return ViewPortGroupUiData(
            getViewPorts(false, obj.viewports),
            getViewPorts(true, obj.viewports)
        )
    }

}
