/*
 * Holds fixed string identifiers for bundled artwork and a stamp group.
 */
package com.jalmevel.android.modules.database.data

object DefaultArtworkData {
    const val BALLOON_UUID = "balloon"
    const val LOGO_UUID = "636c1b18-a486-4719-bb20-5f03f187bd59"
    const val STAMP_GROUP_ID_1 = "tempgroupid"
}
