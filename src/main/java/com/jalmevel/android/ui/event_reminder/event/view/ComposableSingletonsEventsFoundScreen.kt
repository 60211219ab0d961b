/*
 * Holds one shared composable lambda that draws the events-found retry label in dark teal, using
 * the reminder subtitle style.
 */
package com.jalmevel.android.ui.event_reminder.event.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.jalmevel.android.R
import com.jalmevel.android.theme.ReminderTypography
import com.jalmevel.android.theme.TnTealDark

object ComposableSingletonsEventsFoundScreen {
    /**
     * The RowScope receiver means this lambda can only be invoked where a RowScope is available,
     * such as a row-based content slot.
     */
    internal val `lambda-1`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.str_events_found_retry),
            color = TnTealDark,
            style = ReminderTypography.reminderSubtitle
        )
    }
}
