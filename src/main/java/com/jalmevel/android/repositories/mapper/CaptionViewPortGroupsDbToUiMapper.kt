/*
 * Splits a list of stored viewports into portrait and landscape groups using each entity's
 * isLandscape flag. Edges are converted to floats and each uuid is kept. Within a group, order
 * follows the input list.
 */
package com.jalmevel.android.repositories.mapper

import com.jalmevel.android.modules.database.entities.ViewPortEntity
import com.jalmevel.android.views.image_editor.ViewPortGroupUiData
import com.jalmevel.android.views.image_editor.ViewPortUiData

object CaptionViewPortGroupsDbToUiMapper : DataMapper<List<ViewPortEntity>, ViewPortGroupUiData> {
    override fun map(obj: List<ViewPortEntity>): ViewPortGroupUiData =
        ViewPortGroupUiData(
            portrait = getViewPorts(
                landscape = false,
                viewports = obj
            ),
            landscape = getViewPorts(
                landscape = true,
                viewports = obj
            )
        )

    /**
     * Each entity lands in exactly one of the two groups. The parameter is nullable even though
     * map always passes a list; a null would give an empty group.
     */
    private fun getViewPorts(landscape: Boolean, viewports: List<ViewPortEntity>?): List<ViewPortUiData> {
        val data = arrayListOf<ViewPortUiData>()
        val filtered = if (viewports != null) {
            viewports.filter { it.isLandscape == landscape }
        } else {
            listOf<ViewPortEntity>()
        }

        filtered.forEach { data.add(ViewPortUiData(
            uuid = it.uuid,
            left = it.left.toFloat(),
            right = it.right.toFloat(),
            top = it.top.toFloat(),
            bottom = it.bottom.toFloat()
        )) }
        return data
    }
}
