package com.jalmevel.android.ui.event_reminder.event.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.jalmevel.android.R
import com.jalmevel.android.theme.ReminderTypography
import com.jalmevel.android.theme.white
import com.jalmevel.android.ui.event_reminder.event.viewstate.EventsFoundUiAction
import com.jalmevel.android.ui.event_reminder.event.viewstate.EventsFoundUiState

/**
 * Stateless content: the caller supplies the state, and closing goes through its own callback
 * rather than through an EventsFoundUiAction.
 */
@Composable
private fun EventsFoundActivityContent(
    state: EventsFoundUiState,
    onClose: () -> Unit,
    onAction: (EventsFoundUiAction) -> Unit,
) {
    Scaffold(modifier = Modifier
        .fillMaxSize()
        .background(white),
        topBar = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(id = R.string.str_events_found_title),
                    modifier = Modifier.fillMaxWidth(),
                    style = ReminderTypography.reminderTitle
                )
                // Declared after the title so it is drawn on top of the full-width text and
                // receives the taps where they overlap at the end of the row.
                IconButton(
                    onClick = onClose,
                    modifier = Modifier.align(Alignment.CenterEnd).size(40.dp),
                ) {
                    IconComposable(
                        iconId = com.jalmevel.android.R.drawable.close
                    )
                }
            }
        }) {
        // Passing the Scaffold's content padding keeps the screen from being drawn underneath the
        // top bar.
        EventsFoundScreen(
            state = state,
            onAction = onAction,
            modifier = Modifier
                .fillMaxSize()
                .padding(it)
        )
    }
}

@Composable
@Preview(showBackground = true)
private fun EventsFoundActivityContentPreview() {
    // Initial state and no-op callbacks let the layout render without a screen host.
    EventsFoundActivityContent(
        state = EventsFoundUiState.initial(),
        onClose = {},
        onAction = {}
    )
}
