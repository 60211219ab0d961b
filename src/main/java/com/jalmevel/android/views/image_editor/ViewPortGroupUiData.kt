/*
 * Holds separate viewport lists for portrait and landscape layouts, both empty by default.
 */
package com.jalmevel.android.views.image_editor

import androidx.compose.runtime.internal.StabilityInferred
import java.util.ArrayList

@StabilityInferred(parameters = 0)
data class ViewPortGroupUiData(
    val portrait: List<ViewPortUiData> = ArrayList(),
    val landscape: List<ViewPortUiData> = ArrayList()
)
