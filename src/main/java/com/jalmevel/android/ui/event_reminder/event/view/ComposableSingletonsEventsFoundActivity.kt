/*
 * Holds one shared composable lambda that draws the close-confirmation drawable as a 26dp icon
 * described as "Close".
 */
package com.jalmevel.android.ui.event_reminder.event.view

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.jalmevel.android.R

object ComposableSingletonsEventsFoundActivity {
    /**
     * Color.Unspecified as tint leaves the drawable's own colors as they are instead of recoloring
     * it with the content color.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_close_confirmation),
            contentDescription = "Close",
            modifier = Modifier.size(26.dp),
            tint = Color.Unspecified
        )
    }
}
