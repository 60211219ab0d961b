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

@AndroidEntryPoint
class EventsFoundActivity : Hilt_EventsFoundActivity() {
    private val viewModel by viewModels<EventsFoundViewModel>()

    private fun showAddReminderBottomSheet(prefill: CalendarEventPrefill) {
        val bottomSheet = NewEventReminderBottomSheet.newInstance(prefill = prefill)
        // The tag names the sheet in the fragment manager. Each call adds a new sheet.
        bottomSheet.show(supportFragmentManager, ADD_REMINDER_BOTTOM_SHEET_TAG)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registered on every onCreate, so a recreated activity gets the listener back. Results
        // are delivered only while this activity is at least started.
        super.onCreate(savedInstanceState)
        // The add-reminder bottom sheet reports the imported calendar event it saved a reminder for
        supportFragmentManager.setFragmentResultListener(RESULT_REMINDER_SAVED, this) { _, result ->
            if (result.containsKey(EXTRA_CALENDAR_EVENT_ID)) {
                // getLong returns 0 when the key is absent. The containsKey check above stops a
                // missing id from being posted as event 0.
                val calendarEventId = result.getLong(EXTRA_CALENDAR_EVENT_ID)
                viewModel.postAction(EventsFoundUiAction.ReminderSavedFromImport(calendarEventId))
            }
        }
        setContent {
            val state = viewModel.uiState.collectAsState()
            AppComposeTheme {
                SingleEventEffect(
                    sideEffectFlow = viewModel.sideEffectFlow,
                ) { effect ->
                    when (effect) {
                        is EventsFoundSideEffect.OpenAddReminder -> {
                            showAddReminderBottomSheet(effect.prefill)
                        }
                    }
                }
                EventsFoundActivityContent(
                    state = state.value,
                    onCloseClicked = { finish() },
                    onAction = { action ->
                        viewModel.postAction(action)
                    },
                )
            }
        }
    }

    companion object {
        fun createIntent(context: Context): Intent =
            Intent(context, EventsFoundActivity::class.java)
        private const val ADD_REMINDER_BOTTOM_SHEET_TAG = "EventsFoundAddReminderBottomSheet"
        /**
         * These keys are shared with the sender of the result. A different request key never
         * reaches the listener, and a result without the id key is ignored.
         */
        const val RESULT_REMINDER_SAVED = "events_found_reminder_saved"
        const val EXTRA_CALENDAR_EVENT_ID = "calendar_event_id"
    }
}
