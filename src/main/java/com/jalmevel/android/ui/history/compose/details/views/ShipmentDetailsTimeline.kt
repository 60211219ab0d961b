/*
 * Draws a vertical shipment timeline in which each item becomes a row, with an indicator and
 * connector on the left and its title and subtitles on the right. ShipmentDetailsTimeline walks
 * the list in order. Each row's text color depends on the item's own completion, while the
 * connector color and icon also depend on the next item. Drawing the dot or icon is left to
 * TimelineIndicator. Nothing is remembered between calls, so the output depends only on the list
 * passed in.
 */
package com.jalmevel.android.ui.history.compose.details.views

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.jalmevel.android.R
import com.jalmevel.android.theme.AppComposeTheme
import com.jalmevel.android.theme.TnBlack
import com.jalmevel.android.theme.TnGreyMid
import com.jalmevel.android.theme.TnGrey2021
import com.jalmevel.android.theme.TnGreenTimeline
import com.jalmevel.android.theme.TnRed
import com.jalmevel.android.ui.history.compose.details.ShipmentDetailsTimelineItem

/**
 * An empty list renders only the padded, empty column.
 */
@Composable
fun ShipmentDetailsTimeline(
    timelineData: List<ShipmentDetailsTimelineItem>,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(0.dp),
        horizontalAlignment = Alignment.Start
    ) {
        timelineData.forEachIndexed { index, item ->
            val isLast = index == timelineData.lastIndex

            // Null for the last item, so the last item can never match the second branch below.
            val nextItem = timelineData.getOrNull(index + 1)

            val textColor: Color
            val indicatorColor: Color
            val indicatorIcon: Int
            val gapHeight: Dp

            if (item.isCompleted) textColor = TnBlack
            else textColor = TnGrey2021


            // Branch order sets precedence: a cancelled item always gets red and the cancelled
            // icon, whatever the next item's state.
            when {
                item.isCancelled -> {
                    indicatorColor = TnRed
                    indicatorIcon = R.drawable.ic_timeline_state_cancelled
                }

                // The connector below an item turns green once the following item is completed. It
                // turns red if that following item is both completed and cancelled. Otherwise it
                // stays grey.
                nextItem?.isCompleted == true -> {

                    indicatorColor =
                        if (nextItem.isCancelled) TnRed else TnGreenTimeline
                    indicatorIcon = R.drawable.ic_timeline_state_checked
                }

                else -> {
                    indicatorColor = TnGreyMid
                    indicatorIcon = R.drawable.ic_timeline_state_checked
                }
            }

            // Only the connector from the second-to-last item to the last one is taller, unless
            // that item is cancelled. For four items, lastIndex is 3, so index 2 gets 45dp. With a
            // single item, lastIndex - 1 is -1, so no index matches.
            gapHeight = when {
                (timelineData.lastIndex - 1) == index && !item.isCancelled -> 45.dp
                else -> {
                    30.dp
                }
            }

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {

                Column(horizontalAlignment = Alignment.CenterHorizontally) {

                    // The chosen icon is shown only when the item is completed. A cancelled item
                    // that is not completed still shows the grey dot.
                    TimelineIndicator(
                        isCompleted = item.isCompleted,
                        indicatorIcon
                    )

                    // The last row draws no connector, so its gapHeight and indicatorColor go
                    // unused.
                    if (!isLast) {
                        Box(
                            modifier = Modifier
                                .width(2.dp)
                                .height(gapHeight)
                                .background(indicatorColor)
                        )
                    }
                }

                Spacer(modifier = Modifier.width(16.dp))

                // weight(1f) gives the text all the width left after the 16dp indicator and the
                // 16dp spacer.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = item.title,
                        style = MaterialTheme.typography.titleMedium.copy(
                            color = textColor,
                            fontSize = 14.sp,
                            lineHeight = 14.sp
                        )
                    )

                    item.subtitles.forEach { subtitle ->
                        Text(
                            text = subtitle,
                            modifier = Modifier.padding(top = 2.dp),
                            style = MaterialTheme.typography.labelMedium.copy(
                                color = textColor,
                                fontSize = 12.sp
                            )
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun TimelineIndicator(
    isCompleted: Boolean,
    @DrawableRes indicatorIcon: Int = R.drawable.ic_timeline_state_checked,
) {
    // Color.Unspecified leaves the drawable's own colors untinted.
    if (isCompleted) {
        Icon(
            painter = painterResource(id = indicatorIcon),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = Color.Unspecified
        )
    } else {
        // The pending dot uses the same 16dp size as the icon, so connectors and text line up in
        // both states.
        Box(
            modifier = Modifier
                .size(16.dp)
                .background(TnGreyMid, CircleShape)
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun TimelinePreview() {
    AppComposeTheme {
    }
}
