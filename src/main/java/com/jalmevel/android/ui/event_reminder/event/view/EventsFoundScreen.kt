/*
 * Renders a Compose list of calendar events with an add-reminder button on each, plus loading,
 * error and empty states. EventsFoundScreen reads everything from the EventsFoundUiState it is
 * given and sends every user action through one onAction callback, so it keeps no state of its own
 * and only redraws when the caller passes a new state. A card's button sends EventAddClicked with
 * that card's eventId, and the error view's retry button sends RetryClicked. The private
 * composables below are the pieces the screen puts together.
 */
package com.jalmevel.android.ui.event_reminder.event.view

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalmevel.android.R
import com.jalmevel.android.theme.ReminderTypography
import com.jalmevel.android.theme.tnGrey2021
import com.jalmevel.android.theme.tnGreyLightStroke
import com.jalmevel.android.theme.tnTealDark
import com.jalmevel.android.theme.tnTealLight
import com.jalmevel.android.theme.white
import com.jalmevel.android.ui.event_reminder.dialog.viewstate.ReminderEvent
import com.jalmevel.android.ui.event_reminder.event.viewstate.CalendarFoundEvent
import com.jalmevel.android.ui.event_reminder.event.viewstate.EventsFoundUiAction
import com.jalmevel.android.ui.event_reminder.event.viewstate.EventsFoundUiState

/**
 * Draws one event as a rounded card: title, date and source stacked on the left, the action button
 * on the right. A click on the button goes straight to onAddClick.
 */
@Composable
private fun CalendarEventCard(
    event: CalendarFoundEvent,
    onAddClick: () -> Unit,
) {
    // The border uses the same 12dp corner radius as the surface shape, so the outline follows the
    // card's rounded corners.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .border(1.dp, tnGreyLightStroke, RoundedCornerShape(12.dp)),
        shape = RoundedCornerShape(12.dp),
        color = white,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the text column whatever width is left after the spacer and the
            // button. A long title therefore wraps and, past two lines, ends in an ellipsis
            // instead of pushing the button off the card.
            Column(
                modifier = Modifier.weight(1f),
            ) {
                Text(
                    text = event.displayTitle,
                    style = ReminderTypography.reminderSubtitle.copy(
                        textAlign = TextAlign.Start,
                    ),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = event.dateLabel,
                    style = ReminderTypography.reminderContent.copy(
                        color = tnGrey2021,
                        fontSize = 15.sp,
                        textAlign = TextAlign.Start,
                    ),
                )
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = event.sourceLabel,
                    style = ReminderTypography.reminderSubtitle.copy(
                        fontSize = 13.sp,
                        textAlign = TextAlign.Start,
                    ),
                )
            }
            Spacer(modifier = Modifier.width(12.dp))
            // The button's look and whether it is enabled both come from hasLocalReminder alone.
            CalendarEventActionButton(
                hasLocalReminder = event.hasLocalReminder,
                onClick = onAddClick,
            )
        }
    }
}

@Composable
private fun CalendarEventActionButton(
    hasLocalReminder: Boolean,
    onClick: () -> Unit,
) {
    // When the event already has a local reminder the button is disabled, so Material3 ignores
    // taps and onClick never fires. That means EventAddClicked is only sent for events without
    // one. The disabled container is given tnTealLight instead of the default disabled look.
    Button(
        onClick = onClick,
        enabled = !hasLocalReminder,
        shape = RoundedCornerShape(20.dp),
        colors = ButtonDefaults.buttonColors(
            disabledContainerColor = tnTealLight,
        ),
        contentPadding = PaddingValues(horizontal = 20.dp, vertical = 8.dp),
    ) {
        // The label switches between the "added" and "add" strings on the same flag that disables
        // the button. The text colour is fixed to white in both states.
        Text(
            text = stringResource(
                if (hasLocalReminder) {
                    R.string.str_events_found_added
                } else {
                    R.string.str_events_found_add
                },
            ),
            style = ReminderTypography.reminderSubtitle.copy(color = white),
        )
    }
}

/**
 * Full-width error message with a text button below it. The caller decides what retrying means
 * through onRetry.
 */
@Composable
private fun CalendarEventsErrorState(
    onRetry: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 48.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.str_events_found_error),
            style = ReminderTypography.reminderContent.copy(color = tnGrey2021),
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(12.dp))
        TextButton(onClick = onRetry) {
            Text(stringResource(R.string.str_events_found_retry))
        }
    }
}

/**
 * Entry point of the screen. The caller's modifier goes first in the chain, so fillMaxSize and the
 * 16dp padding are added after whatever the caller supplied.
 */
@Composable
fun EventsFoundScreen(
    state: EventsFoundUiState,
    onAction: (EventsFoundUiAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Branch order sets priority. isLoading wins even if loadFailed or events are also set,
        // and loadFailed is checked before emptiness, so a failed load with an empty list shows
        // the error, not the empty message.
        when {
            state.isLoading -> {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    CircularProgressIndicator(color = tnTealDark)
                }
            }

            state.loadFailed -> {
                CalendarEventsErrorState(
                    onRetry = { onAction(EventsFoundUiAction.RetryClicked) },
                )
            }

            // Reached only when the state is neither loading nor failed, so an empty list here
            // means a load that succeeded but found nothing.
            state.events.isEmpty() -> {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = stringResource(R.string.str_events_found_empty),
                        style = ReminderTypography.reminderContent.copy(color = tnGrey2021),
                    )
                }
            }

            else -> {
                // Cards sit 12dp apart, and 16dp of bottom padding keeps the last card clear of
                // the screen edge.
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(bottom = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    // Keying items by eventId lets Compose keep each card's identity when the list
                    // changes. LazyColumn requires keys to be unique, so two events with the same
                    // eventId would throw here.
                    items(state.events, key = { it.eventId }) { event ->
                        CalendarEventCard(
                            event = event,
                            onAddClick = { onAction(EventsFoundUiAction.EventAddClicked(event.eventId)) },
                        )
                    }
                }
            }
        }
    }
}

/**
 * Sample with two events. The second sets hasLocalReminder to true so the disabled "added" button
 * appears; the first leaves that field at its default.
 */
@Preview(showBackground = true)
@Composable
private fun EventsFoundScreenPreview() {
    // In this sample, the middle value of selectedDate counts months from zero. "30 July" is stored
    // as (30, 6) and "09 February" as (9, 1), with the third value left null.
    val events = listOf(
        CalendarFoundEvent(
            eventId = 1L,
            title = "Robin Birthday",
            displayTitle = "Robin Birthday 🎈",
            dateLabel = "30 July",
            sourceLabel = "Found in Calendar",
            occasion = ReminderEvent.Occasion.BIRTHDAY,
            contactName = "Robin",
            selectedDate = Triple(30, 6, null),
        ),
        CalendarFoundEvent(
            eventId = 2L,
            title = "Carnival",
            displayTitle = "Carnival / Shrove Tuesday / Pancake Day",
            dateLabel = "09 February",
            sourceLabel = "Found in Holidays in United Kingdom",
            occasion = ReminderEvent.Occasion.CUSTOM,
            contactName = "Carnival",
            selectedDate = Triple(9, 1, null),
            hasLocalReminder = true,
        ),
    )
    // Only events is passed, so every other state field keeps its default. The no-op onAction
    // makes all taps do nothing in the preview.
    EventsFoundScreen(
        state = EventsFoundUiState(events = events),
        onAction = {},
    )
}
