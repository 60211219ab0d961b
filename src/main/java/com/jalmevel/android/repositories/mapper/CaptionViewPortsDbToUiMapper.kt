/*
 * Turns a caption's outer frame spec into one rectangle per orientation. Each list is read as
 * left, top, width and height in the spec's own units, with no container scaling.
 */
package com.jalmevel.android.repositories.mapper

import com.jalmevel.android.modules.database.entities.CaptionViewportsEntity
import com.jalmevel.android.views.image_editor.ViewPortGroupUiData
import com.jalmevel.android.views.image_editor.ViewPortUiData

object CaptionViewPortsDbToUiMapper : DataMapper<CaptionViewportsEntity.CaptionFrame.CaptionFrameText, ViewPortGroupUiData> {
    override fun map(obj: CaptionViewportsEntity.CaptionFrame.CaptionFrameText): ViewPortGroupUiData =
        ViewPortGroupUiData(
            portrait = getViewPorts(viewportSpec = obj.portrait),
            landscape = getViewPorts(viewportSpec = obj.landscape)
        )

    /**
     * Example: [0.1, 0.2, 0.5, 0.3] gives right 0.6 and bottom 0.5. A null spec yields a zero-size
     * rectangle at 0,0. Fewer than four entries throws on get.
     */
    private fun getViewPorts(viewportSpec: List<Double>?): List<ViewPortUiData> {
        val data = arrayListOf<ViewPortUiData>()
        val left = viewportSpec?.get(0)?.toFloat() ?: 0f
        val top = viewportSpec?.get(1)?.toFloat() ?: 0f
        val right = left + (viewportSpec?.get(2)?.toFloat() ?: 0f)
        val bottom = top + (viewportSpec?.get(3)?.toFloat() ?: 0f)
        data.add(ViewPortUiData(uuid = "", left = left, right = right, top = top, bottom = bottom))
        return data
    }
}
