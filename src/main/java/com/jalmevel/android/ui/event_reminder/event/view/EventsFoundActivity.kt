/*
 * Hosts the events-found screen in a Hilt-injected activity that renders EventsFoundUiState from
 * the view model and sends user actions back to it. OpenAddReminder side effects from the view
 * model open an add-reminder bottom sheet, prefilled from the chosen event. When that sheet posts
 * a fragment result carrying a calendar event id, the activity relays it to the view model as
 * ReminderSavedFromImport. This closes the loop between the sheet and the screen state.
 */
package com.jalmevel.android.ui.event_reminder.event.view

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.collectAsState

import com.jalmevel.android.theme.AppComposeTheme
import com.jalmevel.android.ui.event_reminder.NewEventReminderBottomSheet
import com.jalmevel.android.ui.event_reminder.event.viewmodel.EventsFoundViewModel
import com.jalmevel.android.ui.event_reminder.event.viewstate.CalendarEventPrefill
import com.jalmevel.android.ui.event_reminder.event.viewstate.EventsFoundSideEffect
import com.jalmevel.android.ui.event_reminder.event.viewstate.EventsFoundUiAction
import com.jalmevel.android.ui.history.compose.SingleEventEffect

import dagger.hilt.android.AndroidEntryPoint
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
import com.jalmevel.android.ui.event_reminder.event.viewstate.EventsFoundUiState

@AndroidEntryPoint
class EventsFoundActivity : Hilt_EventsFoundActivity() {
    /**
     * Scoped to the activity through viewModels, so the same instance survives configuration
     * changes and keeps the screen state across recreation.
     */
    private val viewModel by viewModels<EventsFoundViewModel>()

    private fun showAddReminderBottomSheet(prefill: CalendarEventPrefill) {
        val bottomSheet = NewEventReminderBottomSheet.newInstance(prefill = prefill)
        // The fixed tag lets the support fragment manager find the sheet by name later.
        bottomSheet.show(supportFragmentManager, ADD_REMINDER_BOTTOM_SHEET_TAG)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The add-reminder bottom sheet reports the imported calendar event it saved a reminder for
        supportFragmentManager.setFragmentResultListener(RESULT_REMINDER_SAVED, this) { _, result ->
            if (result.containsKey(EXTRA_CALENDAR_EVENT_ID)) {
                // The key check matters because getLong returns 0 for a missing key, which could
                // not be told apart from a real id.
                val calendarEventId = result.getLong(EXTRA_CALENDAR_EVENT_ID)
                viewModel.postAction(EventsFoundUiAction.ReminderSavedFromImport(calendarEventId))
            }
        }
        setContent {
            // collectAsState recomposes the content whenever the view model emits a new state.
            val state = viewModel.uiState.collectAsState()
            AppComposeTheme {
                // Side effects come from the view model's flow through SingleEventEffect, and
                // OpenAddReminder is turned into showing the bottom sheet.
                SingleEventEffect(
                    sideEffectFlow = viewModel.sideEffectFlow,
                ) { effect ->
                    when (effect) {
                        is EventsFoundSideEffect.OpenAddReminder -> {
                            showAddReminderBottomSheet(effect.prefill)
                        }
                    }
                }
                // onClose only finishes the activity, and every other interaction goes to the view
                // model through onAction.
                EventsFoundActivityContent(
                    state = state.value,
                    onClose = { finish() },
                    onAction = { action ->
                        viewModel.postAction(action)
                    },
                )
            }
        }
    }

    companion object {
        /**
         * Callers start the screen with this intent, which carries no extras.
         */
        fun createIntent(context: Context): Intent =
            Intent(context, EventsFoundActivity::class.java)
        private const val ADD_REMINDER_BOTTOM_SHEET_TAG = "EventsFoundAddReminderBottomSheet"
        /**
         * The result key and the bundle key below must match the strings used by whoever sets the
         * fragment result, or the listener in onCreate never fires.
         */
        const val RESULT_REMINDER_SAVED = "events_found_reminder_saved"
        const val EXTRA_CALENDAR_EVENT_ID = "calendar_event_id"
    }
}

/**
 * Lays out a white full-size scaffold whose top bar holds the title, with a close button pinned to
 * the end, and whose body is EventsFoundScreen.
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
                // Declared after the title, so inside the Box it is drawn above the full-width
                // text and receives the touches in its 40dp area.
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
        // padding(it) applies the scaffold's inner padding so the content starts below the top
        // bar.
        EventsFoundScreen(
            state = state,
            onAction = onAction,
            modifier = Modifier
                .fillMaxSize()
                .padding(it)
        )
    }
}

/**
 * Renders the layout with the initial state and no-op callbacks, so no view model or activity is
 * needed.
 */
@Composable
@Preview(showBackground = true)
private fun EventsFoundActivityContentPreview() {
    EventsFoundActivityContent(
        state = EventsFoundUiState.initial(),
        onClose = {},
        onAction = {}
    )
}
