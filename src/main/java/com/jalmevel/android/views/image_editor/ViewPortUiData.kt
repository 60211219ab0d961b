/*
 * Carries one viewport's four edge coordinates as floats, keyed by uuid.
 */
package com.jalmevel.android.views.image_editor

data class ViewPortUiData(
    val uuid: String,
    val left: Float,
    val right: Float,
    val top: Float,
    val bottom: Float
)
