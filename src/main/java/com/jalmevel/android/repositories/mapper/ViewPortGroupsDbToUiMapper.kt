/*
 * Splits a template's stored viewport rows into a portrait list and a landscape list of UI
 * rectangles, each keeping its row's uuid. It is marked deprecated in favour of the mapper that
 * reads the newer template format.
 */
package com.jalmevel.android.repositories.mapper

import com.jalmevel.android.modules.database.entities.TemplateEntity
import com.jalmevel.android.modules.database.entities.ViewPortEntity
import com.jalmevel.android.views.image_editor.ViewPortGroupUiData
import com.jalmevel.android.views.image_editor.ViewPortUiData

import timber.log.Timber

@Deprecated("Use ViewPortsDbToUiMapper instead")
object ViewPortGroupsDbToUiMapper : DataMapper<TemplateEntity, ViewPortGroupUiData> {

    /**
     * Keeps only rows whose landscape flag matches and copies each into a UI rectangle in list
     * order; a null viewport list gives an empty result.
     */
    private fun getViewPorts(landscape: Boolean, viewports: List<ViewPortEntity>?): List<ViewPortUiData> {
        val data = arrayListOf<ViewPortUiData>()

        val items = viewports?.filter { it.isLandscape == landscape } ?: listOf()
        items.forEach {
            data.add(ViewPortUiData(it.uuid, it.left, it.right, it.top, it.bottom))
        }

        return data
    }

    override fun map(obj: TemplateEntity): ViewPortGroupUiData {
        // Logs the template handle and the viewport count, which prints null when the list is
        // missing.
        Timber.d("0 - View ports data: ${obj.handle} / ${obj.viewports?.size}")
        return ViewPortGroupUiData(
            getViewPorts(false, obj.viewports),
            getViewPorts(true, obj.viewports)
        )
    }

}
