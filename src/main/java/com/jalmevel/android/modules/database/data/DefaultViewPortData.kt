/*
 * Builds and holds one shared, in-memory list of ViewPortEntity rows, each tagged with a group id
 * and a landscape flag and carrying four fractional coordinates. The list starts with 30 fixed
 * rows for the TN groups. The first call to getViewPortDefaultData appends 40 more rows for the
 * caption and GC groups through addViewPorts. Every row made by addViewPorts gets a uuid built
 * from its group id, its orientation and its index. Later calls to getViewPortDefaultData return
 * the same list, and any further addViewPorts call grows that same list.
 */
package com.jalmevel.android.modules.database.data

import android.graphics.RectF
import com.jalmevel.android.modules.database.entities.ViewPortEntity

/**
 * Being an object, it has a single instance, so defaultData and groupsAdded are shared by every
 * caller for the life of the process.
 */
object DefaultViewPortData {

    /**
     * Group ids: the TN values tag the fixed rows below, and CAPTION_IMAGE, CAPTION_TEXT,
     * CAPTION_NO_BORDER and the GC values are passed as groupUuid to addViewPorts, which also uses
     * them as the prefix of each row uuid.
     */
    const val VP_NO_BORDER = "TN-VP-NO-BORDER-BUNDLED"
    const val VP_ONE = "TN-VP-ONE"
    const val VP_TWO = "TN-VP-TWO"
    const val VP_THREE = "TN-VP-THREE"
    const val VP_THREE_2 = "TN-VP-THREE-2"
    const val VP_FOUR = "TN-VP-FOUR"
    const val CAPTION_IMAGE = "TN-VP-CAPTION-IMAGE-0"

    const val CAPTION_TEXT = "TN-VP-CAPTION-TEXT-0"

    const val CAPTION_NO_BORDER = "TN-VP-CAPTION-NO-BORDER-IMAGE"

    /**
     * Each GC group below gets the same number of landscape and portrait rectangles: 1, 1, 2, 3, 4
     * and 6 in declaration order.
     */
    const val GC_VP_NO_BORDER = "GC-VP-NO-BORDER"
    const val GC_VP_ONE = "GC-VP-ONE"
    const val GC_VP_TWO = "GC-VP-TWO"
    const val GC_VP_THREE = "GC-VP-THREE"
    const val GC_VP_FOUR = "GC-VP-FOUR"
    const val GC_VP_SIX = "GC-VP-SIX"


    /**
     * Each row is uuid, group id, landscape flag (true on every LAND id), then four floats. Each
     * group has as many landscape rows as portrait rows: REGULAR, NO-BORDER and ONE have 1 each,
     * TWO has 2, both THREE groups have 3 and FOUR has 4.
     */
    private val defaultData = mutableListOf(
            ViewPortEntity("TN-REGULAR-LAND", "TN-VP-REGULAR", true, 0.091f, 0.099f, 0.818f, 0.802f),
            ViewPortEntity("TN-REGULAR-PORT", "TN-VP-REGULAR", false, 0.099f, 0.091f, 0.802f, 0.818f),
            ViewPortEntity("TN-NO-BORDER-LAND", VP_NO_BORDER, true, 0f, 0f, 1f, 1f),
            ViewPortEntity("TN-NO-BORDER-PORT", VP_NO_BORDER, false, 0f, 0f, 1f, 1f),
            ViewPortEntity("TN-ONE-LAND", VP_ONE, true, 0.0343f, 0.04573f, 0.9414f, 0.9154f),
            ViewPortEntity("TN-ONE-PORT", VP_ONE, false, 0.033775f, 0.02633f, 0.93245f, 0.94734f),
            ViewPortEntity("TN-TWO-LAND-1", VP_TWO, true, 0.0343f, 0.04573f, 0.45855f, 0.9154f),
            ViewPortEntity("TN-TWO-LAND-2", VP_TWO, true, 0.51715f, 0.04573f, 0.45855f, 0.9154f),
            ViewPortEntity("TN-TWO-PORT-1", VP_TWO, false, 0.033775f, 0.02633f, 0.93245f, 0.4695f),
            ViewPortEntity("TN-TWO-PORT-2", VP_TWO, false, 0.033775f, 0.51316f, 0.93245f, 0.4605f),
            ViewPortEntity("TN-THREE-LAND-1", VP_THREE, true, 0.0343f, 0.04573f, 0.45855f, 0.9154f),
            ViewPortEntity("TN-THREE-LAND-2", VP_THREE, true, 0.51715f, 0.04573f, 0.45855f, 0.441405f),
            ViewPortEntity("TN-THREE-LAND-3", VP_THREE, true, 0.51715f, 0.522865f, 0.45855f, 0.441405f),
            ViewPortEntity("TN-THREE-PORT-1", VP_THREE, false, 0.033775f, 0.02633f, 0.93245f, 0.4695f),
            ViewPortEntity("TN-THREE-PORT-2", VP_THREE, false, 0.033775f, 0.51316f, 0.4543375f, 0.4605f),
            ViewPortEntity("TN-THREE-PORT-3", VP_THREE, false, 0.5168875f, 0.51316f, 0.4493375f, 0.4605f),
            ViewPortEntity("TN-THREE-2-LAND-1", VP_THREE_2, true, 0.0343f, 0.04573f, 0.45855f, 0.4414f),
            ViewPortEntity("TN-THREE-2-LAND-2", VP_THREE_2, true, 0.51715f, 0.04573f, 0.45855f, 0.4414f),
            ViewPortEntity("TN-THREE-2-LAND-3", VP_THREE_2, true, 0.0343f, 0.522865f, 0.9414f, 0.4414f),
            ViewPortEntity("TN-THREE-2-PORT-1", VP_THREE_2, false, 0.033775f, 0.02633f, 0.4543375f, 0.4695f),
            ViewPortEntity("TN-THREE-2-PORT-2", VP_THREE_2, false, 0.5168875f, 0.02633f, 0.4493375f, 0.4695f),
            ViewPortEntity("TN-THREE-2-PORT-3", VP_THREE_2, false, 0.033775f, 0.51316f, 0.93245f, 0.4605f),
            ViewPortEntity("TN-FOUR-LAND-1", VP_FOUR, true, 0.0343f, 0.04573f, 0.45855f, 0.4414f),
            ViewPortEntity("TN-FOUR-LAND-2", VP_FOUR, true, 0.51715f, 0.04573f, 0.45855f, 0.4414f),
            ViewPortEntity("TN-FOUR-LAND-3", VP_FOUR, true, 0.0343f, 0.522865f, 0.45855f, 0.4414f),
            ViewPortEntity("TN-FOUR-LAND-4", VP_FOUR, true, 0.51715f, 0.522865f, 0.45855f, 0.4414f),
            ViewPortEntity("TN-FOUR-PORT-1", VP_FOUR, false, 0.033775f, 0.02633f, 0.4543375f, 0.4695f),
            ViewPortEntity("TN-FOUR-PORT-2", VP_FOUR, false, 0.5168875f, 0.02633f, 0.4493375f, 0.4695f),
            ViewPortEntity("TN-FOUR-PORT-3", VP_FOUR, false, 0.033775f, 0.51316f, 0.4543375f, 0.4605f),
            ViewPortEntity("TN-FOUR-PORT-4", VP_FOUR, false, 0.5168875f, 0.51316f, 0.4493375f, 0.4605f)
    )

    /**
     * Copies the RectF's left, top, right and bottom, in that order, into the entity's four float
     * slots, so a rectangle's values are stored exactly as they were passed to RectF.
     */
    private fun getContentValues(groupUuid: String, uuid: String, rectF: RectF, orientation: Boolean): ViewPortEntity {
        return ViewPortEntity(uuid, groupUuid, orientation, rectF.left, rectF.top, rectF.right, rectF.bottom)
    }

    /**
     * Appends one row per rectangle, all landscape rows before portrait rows, and the index
     * restarts at 0 for each orientation. For example, CAPTION_IMAGE with one rectangle per list
     * yields "TN-VP-CAPTION-IMAGE-0_LAND_0" and "TN-VP-CAPTION-IMAGE-0_PORT_0". Empty lists add
     * nothing. Existing uuids are not checked, so repeating a group appends rows with the same
     * uuids.
     */
    fun addViewPorts(groupUuid: String, landscape: List<RectF>, portrait: List<RectF>) {
        for (i in landscape.indices) {
            val rect = landscape[i]
            // The float values are read out of the RectF here, so clearing or reusing the caller's
            // lists afterwards leaves the stored row unchanged.
            val values = getContentValues(groupUuid = groupUuid, uuid = groupUuid + "_LAND_" + i, rectF = rect, orientation = true)
            defaultData.add(values)
        }
        for (i in portrait.indices) {
            val rect = portrait[i]
            val values = getContentValues(groupUuid = groupUuid, uuid = groupUuid + "_PORT_" + i, rectF = rect, orientation = false)
            defaultData.add(values)
        }
    }


    /**
     * Set only after the last group is appended, so an early return happens only once every group
     * is in the list.
     */
    private var groupsAdded = false

    /**
     * The first call appends every group below to defaultData; later calls return it as is.
     */
    fun getViewPortDefaultData(): List<ViewPortEntity> {
        // Returns the same list instance, not a copy. Rows appended later through addViewPorts
        // therefore show up in lists already handed out.
        if (groupsAdded) return defaultData


        // These two scratch lists are refilled for each group and cleared after each addViewPorts
        // call.
        val landscape = ArrayList<RectF>()

        val portrait = ArrayList<RectF>()


        //Caption image
        landscape.add(RectF(0.0f, 0.873589f, 1.0f, 1.0f))
        portrait.add(RectF(0.0f, 0.906779f, 1.0f, 1.0f))
        // Adds two rows, one per orientation, under the CAPTION_IMAGE group.
        addViewPorts(CAPTION_IMAGE, landscape, portrait)
        // The clears are needed because addViewPorts reads the whole list. Without them, the next
        // group would get this rectangle again at index 0 and its own rectangles from index 1.
        landscape.clear()
        portrait.clear()

        //Caption text
        landscape.add(RectF(0.0f, 0.92904f, 1.0f, 0.995666f))
        portrait.add(RectF(0.0f, 0.945255f, 1.0f, 0.998948f))
        addViewPorts(CAPTION_TEXT, landscape, portrait)
        landscape.clear()
        portrait.clear()

        //Caption image no border
        landscape.add(RectF(0.0f, 0.909706f, 1.0f, 1.0f))
        portrait.add(RectF(0.0f, 0.932203f, 1.0f, 1.0f))
        addViewPorts(CAPTION_NO_BORDER, landscape, portrait)
        landscape.clear()
        portrait.clear()

        // Full-frame rectangle in both orientations.
        landscape.add(RectF(0.0f, 0.0f, 1.0f, 1.0f))
        portrait.add(RectF(0.0f, 0.0f, 1.0f, 1.0f))
        addViewPorts(GC_VP_NO_BORDER, landscape, portrait)
        landscape.clear()
        portrait.clear()

        landscape.add(RectF(0.028300f, 0.037800f, 0.943400f, 0.924400f))
        portrait.add(RectF(0.037800f, 0.028400f, 0.924400f, 0.943200f))
        addViewPorts(GC_VP_ONE, landscape, portrait)
        landscape.clear()
        portrait.clear()

        // Two rectangles per orientation give indices 0 and 1, for example "GC-VP-TWO_LAND_0" and
        // "GC-VP-TWO_LAND_1".
        landscape.add(RectF(0.028300f, 0.037800f, 0.457500f, 0.924400f))
        landscape.add(RectF(0.514100f, 0.037800f, 0.457500f, 0.924400f))
        portrait.add(RectF(0.037800f, 0.028400f, 0.924400f, 0.457400f))
        portrait.add(RectF(0.037800f, 0.514200f, 0.924400f, 0.457400f))
        addViewPorts(GC_VP_TWO, landscape, portrait)
        landscape.clear()
        portrait.clear()

        // Three rectangles per orientation give six rows, with uuids ending _LAND_0 to _LAND_2 and
        // _PORT_0 to _PORT_2.
        landscape.add(RectF(0.028300f, 0.037800f, 0.457500f, 0.924400f))
        landscape.add(RectF(0.514100f, 0.037800f, 0.457500f, 0.443300f))
        landscape.add(RectF(0.514100f, 0.518900f, 0.457500f, 0.443300f))
        portrait.add(RectF(0.037800f, 0.028400f, 0.924400f, 0.457400f))
        portrait.add(RectF(0.037800f, 0.514200f, 0.443300f, 0.457400f))
        portrait.add(RectF(0.518900f, 0.514200f, 0.443300f, 0.457400f))
        addViewPorts(GC_VP_THREE, landscape, portrait)
        landscape.clear()
        portrait.clear()

        landscape.add(RectF(0.028300f, 0.037800f, 0.457500f, 0.443300f))
        landscape.add(RectF(0.514100f, 0.037800f, 0.457500f, 0.443300f))
        landscape.add(RectF(0.028300f, 0.518900f, 0.457500f, 0.443300f))
        landscape.add(RectF(0.514100f, 0.518900f, 0.457500f, 0.443300f))
        portrait.add(RectF(0.037800f, 0.028400f, 0.443300f, 0.457400f))
        portrait.add(RectF(0.518900f, 0.028400f, 0.443300f, 0.457400f))
        portrait.add(RectF(0.037800f, 0.514200f, 0.443300f, 0.457400f))
        portrait.add(RectF(0.518900f, 0.514200f, 0.443300f, 0.457400f))
        addViewPorts(GC_VP_FOUR, landscape, portrait)
        landscape.clear()
        portrait.clear()

        // Six rectangles per orientation give twelve rows. Across the nine groups this method adds
        // 2+2+2+2+2+4+6+8+12 = 40 rows, so the first call returns 70 rows counting the 30 fixed
        // ones.
        landscape.add(RectF(0.028300f, 0.037800f, 0.295600f, 0.443300f))
        landscape.add(RectF(0.352200f, 0.037800f, 0.295600f, 0.443300f))
        landscape.add(RectF(0.676100f, 0.037800f, 0.295600f, 0.443300f))
        landscape.add(RectF(0.028300f, 0.518900f, 0.295600f, 0.443300f))
        landscape.add(RectF(0.352200f, 0.518900f, 0.295600f, 0.443300f))
        landscape.add(RectF(0.676100f, 0.518900f, 0.295600f, 0.443300f))
        portrait.add(RectF(0.037800f, 0.028400f, 0.443300f, 0.295600f))
        portrait.add(RectF(0.518900f, 0.028400f, 0.443300f, 0.295600f))
        portrait.add(RectF(0.037800f, 0.352200f, 0.443300f, 0.295600f))
        portrait.add(RectF(0.518900f, 0.352200f, 0.443300f, 0.295600f))
        portrait.add(RectF(0.037800f, 0.676100f, 0.443300f, 0.295600f))
        portrait.add(RectF(0.518900f, 0.676100f, 0.443300f, 0.295600f))
        addViewPorts(GC_VP_SIX, landscape, portrait)
        // Set right after the last group is appended and before the clears; from then on, calls
        // return at the early check without adding rows.
        groupsAdded = true
        landscape.clear()
        portrait.clear()


        // Callers get the whole shared list, fixed rows first, then groups in the order they were
        // added.
        return defaultData
    }
}
