/*
 * Places a caption's text box inside its outer frame for portrait and landscape, producing one
 * rectangle per orientation. The outer frame is read as left, top, width and height. The text
 * frame is read as offsets and sizes given as fractions of that outer frame's width and height.
 */
package com.jalmevel.android.repositories.mapper

import com.jalmevel.android.modules.database.entities.CaptionViewportsEntity
import com.jalmevel.android.views.image_editor.ViewPortGroupUiData
import com.jalmevel.android.views.image_editor.ViewPortUiData

object CaptionTextViewPortsDbToUiMapper : DataMapper<CaptionViewportsEntity.CaptionFrame, ViewPortGroupUiData> {
    override fun map(obj: CaptionViewportsEntity.CaptionFrame): ViewPortGroupUiData =
        ViewPortGroupUiData(
            portrait = getViewPorts(
                viewPortContainerSpec = obj.outsideFrame.portrait,
                viewportSpec = obj.textFrame.portrait
            ),
            landscape = getViewPorts(
                viewPortContainerSpec = obj.outsideFrame.landscape,
                viewportSpec = obj.textFrame.landscape
            )
        )

    /**
     * Example: a container of [10, 20, 200, 100] and a text spec of [0.1, 0.2, 0.5, 0.5] give left
     * 0.1*200+10 = 30, top 0.2*100+20 = 40, right 30+100 = 130 and bottom 40+50 = 90. A null list
     * makes all four of its values 0. A list with fewer than four entries throws on get.
     */
    private fun getViewPorts(viewPortContainerSpec: List<Double>?, viewportSpec: List<Double>?): List<ViewPortUiData> {
        val data = arrayListOf<ViewPortUiData>()
        val containerLeft = viewPortContainerSpec?.get(0)?.toFloat() ?: 0f
        val containerTop = viewPortContainerSpec?.get(1)?.toFloat() ?: 0f
        val containerWidth = viewPortContainerSpec?.get(2)?.toFloat() ?: 0f
        val containerHeight = viewPortContainerSpec?.get(3)?.toFloat() ?: 0f

        val x = viewportSpec?.get(0)?.toFloat() ?: 0f
        val y = viewportSpec?.get(1)?.toFloat() ?: 0f
        val width = viewportSpec?.get(2)?.toFloat() ?: 0f
        val height = viewportSpec?.get(3)?.toFloat() ?: 0f

        val left = x * containerWidth + containerLeft
        val top = y * containerHeight + containerTop
        val right = left + containerWidth * width
        val bottom = top + containerHeight * height

        // The returned list always holds exactly one rectangle, and its uuid is empty.
        data.add(ViewPortUiData(uuid = "", left = left, right = right, top = top, bottom = bottom))
        return data
    }
}
