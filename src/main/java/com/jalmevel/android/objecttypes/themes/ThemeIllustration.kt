/*
 * Pairs an illustration id with a viewport index, which defaults to -1.
 */
package com.jalmevel.android.objecttypes.themes

data class ThemeIllustration(
    val id: String = "",
    val viewportIndex: Int = -1)
