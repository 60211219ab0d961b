/*
 * Shows a reminder flow in a bottom sheet. The companion factory packs the origin, starting step
 * and optional calendar prefill into fragment arguments. Lazy properties read them back with
 * defaults, and onCreateView seeds the view model before building the Compose tree. Both dismiss
 * callbacks close the sheet with state loss allowed, and a save from an import posts a fragment
 * result to the parent fragment manager.
 */
package com.jalmevel.android.ui.event_reminder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.jalmevel.android.theme.AppComposeTheme
import com.jalmevel.android.ui.event_reminder.dialog.view.BackButtonRoot
import com.jalmevel.android.ui.event_reminder.dialog.view.EventReminderRoot
import com.jalmevel.android.ui.event_reminder.dialog.viewmodel.ReminderViewModel
import com.jalmevel.android.ui.event_reminder.dialog.viewstate.ReminderOrigin
import com.jalmevel.android.ui.event_reminder.dialog.viewstate.ReminderStep
import com.jalmevel.android.ui.event_reminder.dialog.viewstate.ReminderUiState
import com.jalmevel.android.ui.event_reminder.dialog.viewstate.toPrefill
import com.jalmevel.android.ui.event_reminder.event.viewstate.CalendarEventPrefill
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NewEventReminderBottomSheet : Hilt_NewEventReminderBottomSheet() {

    companion object {

        const val ARG_PREFILL = "PREFILL"
        const val ARG_REMINDER_ORIGIN = "REMINDER_ORIGIN"
        const val ARG_INITIAL_STEP = "INITIAL_STEP"

        fun newInstance(
            reminderOrigin: ReminderOrigin = ReminderOrigin.HOME_SCREEN,
            initialStep: ReminderStep = ReminderStep.INTRO,
            prefill: CalendarEventPrefill? = null
        ): NewEventReminderBottomSheet {
            return NewEventReminderBottomSheet().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_REMINDER_ORIGIN, reminderOrigin)
                    putSerializable(ARG_INITIAL_STEP, initialStep)
                    // A null prefill is stored as null, so calendarEventPrefill later reads null
                    // and the plain initial state is used.
                    putParcelable(ARG_PREFILL, prefill)
                }
            }
        }
    }

    private val startStep: ReminderStep by lazy {
        // The safe cast turns a missing or wrongly typed entry into null, so the step falls back
        // to INTRO.
        arguments?.getSerializable(ARG_INITIAL_STEP) as? ReminderStep ?: ReminderStep.INTRO
    }

    private val reminderOrigin: ReminderOrigin by lazy {
        arguments?.getSerializable(ARG_REMINDER_ORIGIN) as? ReminderOrigin
            ?: ReminderOrigin.HOME_SCREEN
    }

    private val calendarEventPrefill: CalendarEventPrefill? by lazy {
        arguments?.getParcelable(ARG_PREFILL)
    }

    private val initialReminderUiState: ReminderUiState by lazy {
        // When a prefill exists, its toPrefill state wins outright, and startStep and
        // reminderOrigin are not used at all.
        calendarEventPrefill?.toPrefill() ?: ReminderUiState(startStep, origin = reminderOrigin.label)
    }

    /**
     * The view model is scoped to this fragment, so it outlives view recreation, while
     * setInitialState below runs on every onCreateView call.
     */
    private val viewModel: ReminderViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // First init the view model state
        viewModel.setInitialState(initialReminderUiState)

        return ComposeView(requireContext()).apply {
            setContent {
                AppComposeTheme {
                    BackButtonRoot { dismissAllowingStateLoss() }
                    EventReminderRoot(
                        viewModel = viewModel,
                        onReminderSavedFromImport = { eventId ->
                            if (eventId != null) {
                                // A result is posted only for a non-null id, and a listener must
                                // be registered on the parent fragment manager under this exact
                                // key and read calendar_event_id.
                                parentFragmentManager.setFragmentResult(
                                    "events_found_reminder_saved",
                                    bundleOf("calendar_event_id" to eventId)
                                )
                            }
                        },
                        dismissDialog = { this@NewEventReminderBottomSheet.dismissAllowingStateLoss() }
                    )
                }
            }
        }
    }
}
