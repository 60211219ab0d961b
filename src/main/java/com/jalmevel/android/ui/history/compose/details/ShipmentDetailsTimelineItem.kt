/*
 * Holds the data for one timeline entry: a title, its subtitle lines and three boolean flags. It
 * also holds circle and line drawing parameters, which default to a white circle with a 1dp
 * tnTealLight stroke and a line built from tnTealVeryLight at both ends.
 */
package com.jalmevel.android.ui.history.compose.details

import androidx.compose.ui.unit.dp
import com.jalmevel.android.ui.history.compose.details.views.CircleParameters
import com.jalmevel.android.ui.history.compose.details.views.CircleParametersDefaults
import com.jalmevel.android.ui.history.compose.details.views.LineParameters
import com.jalmevel.android.ui.history.compose.details.views.LineParametersDefaults
import com.jalmevel.android.ui.history.compose.details.views.StrokeParameters
import com.jalmevel.android.ui.history.compose.theme.tnTealLight
import com.jalmevel.android.ui.history.compose.theme.tnTealVeryLight
import com.jalmevel.android.ui.history.compose.theme.white

/**
 * circle and line are var, so they can be reassigned after construction; as constructor properties
 * they count in equals, hashCode and copy.
 */
data class ShipmentDetailsTimelineItem(
    val title: String,
    val subtitles: List<String>,
    val isCompleted: Boolean = false,
    val isCancelled: Boolean = false,
    val infoIcon: Boolean = false,
    var circle: CircleParameters = CircleParametersDefaults.circleParameters(
        background = white,
        stroke = StrokeParameters(
            color = tnTealLight,
            width = 1.dp
        )
    ),
    var line: LineParameters = LineParametersDefaults.linearGradient(
        topColor = tnTealVeryLight,
        bottomColor = tnTealVeryLight
    )
)
