/*
 * Hosts the event reminder dialog: it renders the screen for the current reminder step and answers
 * the one-off side effects the view model emits. Each screen's actions go back to the view model
 * through postAction, and the view model replies with new state or side effects. Calendar read
 * permission is handled here: if it is missing, a rationale dialog is shown first, and the dialog
 * then either launches the system permission request or opens the app's settings page. Every
 * permission result is recorded through PermissionManager and then forwarded to the view model as
 * CalendarPermissionResult.
 */
package com.jalmevel.android.ui.event_reminder.dialog.view

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.jalmevel.android.R
import com.jalmevel.android.core.utils.PermissionManager
import com.jalmevel.android.ui.event_reminder.dialog.viewmodel.ReminderViewModel
import com.jalmevel.android.ui.event_reminder.dialog.viewstate.ReminderSideEffect
import com.jalmevel.android.ui.event_reminder.dialog.viewstate.ReminderStep
import com.jalmevel.android.ui.event_reminder.dialog.viewstate.ReminderUiAction
import com.jalmevel.android.ui.event_reminder.event.view.EventsFoundActivity
import com.jalmevel.android.ui.history.compose.SingleEventEffect

/**
 * Close button pinned to the top-end corner of a full-width box; tapping it only calls
 * dismissDialog.
 */
@Composable
fun BackButtonRoot(dismissDialog: () -> Unit) {

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 0.dp,
                top = 8.dp,
                end = 8.dp,
                bottom = 0.dp,
            ),
        contentAlignment = Alignment.TopEnd,
    ) {

        IconButton(
            onClick = dismissDialog,
            content = {
                Icon(
                    painter = painterResource(R.drawable.ic_close),
                    contentDescription = "Close",
                    tint = Color.Black,
                )
            },
        )
    }
}

@Composable
@Preview(
    showBackground = true,
)
/**
 * Design-time preview with a no-op dismiss callback.
 */
private fun BackButtonRootPreview() {

    BackButtonRoot(
        dismissDialog = { },
    )
}

/**
 * Composes the reminder dialog body from the view model's state and wires permission and
 * navigation side effects; saved-from-import events go to onReminderSavedFromImport.
 */
@Composable
fun EventReminderRoot(
    viewModel: ReminderViewModel,
    onReminderSavedFromImport: (Long?) -> Unit,
    dismissDialog: () -> Unit,
) {

    val state = viewModel.uiState.collectAsState()
    val context = LocalContext.current
    // Null when the composition's context is not an Activity; the settings option in the rationale
    // dialog then stays hidden.
    val activity = context as? Activity
    // Controls whether the rationale dialog is visible; every dialog callback resets it before
    // acting, so the dialog closes whatever the user picks.
    var showCalendarPermissionDialog by remember { mutableStateOf(false) }

    // Records a denial or clears an earlier one, then reports the outcome to the view model so it
    // can emit the granted or denied side effect.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted) {
            PermissionManager.clearPermissionDenied(context, Manifest.permission.READ_CALENDAR)
        } else {
            PermissionManager.markPermissionDenied(context, Manifest.permission.READ_CALENDAR)
        }
        viewModel.postAction(ReminderUiAction.CalendarPermissionResult(isGranted))
    }
    SingleEventEffect(
        sideEffectFlow = viewModel.sideEffectFlow,
    ) { sideEffect ->
        if (sideEffect == ReminderSideEffect.RequestCalenderPermission) {
            // If the permission is already held, the rationale and system prompt are skipped and a
            // granted result is posted at once.
            if (PermissionManager.hasCalendarPermission(context)) {
                viewModel.postAction(ReminderUiAction.CalendarPermissionResult(true))
            } else {
                showCalendarPermissionDialog = true
            }
        } else if (sideEffect == ReminderSideEffect.CalendarPermissionDenied) {
            Toast.makeText(
                context,
                R.string.str_reminder_calendar_permission_denied,
                Toast.LENGTH_LONG,
            ).show()
        } else if (sideEffect == ReminderSideEffect.CalendarPermissionGranted) {
            // The dialog is dismissed before the events screen starts.
            dismissDialog.invoke()
            context.startActivity(EventsFoundActivity.createIntent(context))
        } else if (sideEffect == ReminderSideEffect.AddAnotherReminderTapped) {
            dismissDialog.invoke()
        } else if (sideEffect is ReminderSideEffect.ReminderSavedFromImport) {
            // The event id may be null and is passed on unchanged.
            onReminderSavedFromImport(sideEffect.calendarEventId)
        }
    }

    if (showCalendarPermissionDialog) {
        // The settings option needs both a real Activity and PermissionManager's judgement that a
        // settings prompt is due.
        CalendarPermissionRationaleDialog(
            showOpenSettings = activity != null &&
                PermissionManager.shouldShowSettingsPrompt(
                    activity = activity,
                    permission = Manifest.permission.READ_CALENDAR,
                ),
            onDismiss = {
                showCalendarPermissionDialog = false
                Toast.makeText(
                    context,
                    R.string.str_reminder_calendar_permission_denied,
                    Toast.LENGTH_SHORT,
                ).show()
            },
            onRequestPermission = {
                showCalendarPermissionDialog = false
                launcher.launch(Manifest.permission.READ_CALENDAR)
            },
            onOpenSettings = {
                showCalendarPermissionDialog = false
                openAppSettings(context)
            },
        )
    }

    // Keyed on the step, so onStepViewed runs once each time the step changes, with the state as
    // it is at that moment.
    LaunchedEffect(state.value.step) {
        viewModel.onStepViewed(
            state = state.value,
        )
    }
    when (state.value.step) {
        ReminderStep.INTRO -> {
            EventReminderIntroScreen {
                viewModel.postAction(it)
            }
        }
        ReminderStep.ADD_EVENT -> {
            AddEventReminderScreen(state.value) {
                viewModel.postAction(it)
            }
        }
        ReminderStep.SAVED -> {
            EventReminderSavedScreen(state.value) {
                viewModel.postAction(it)
            }
        }
        else -> Unit
    }
}

/**
 * Opens this app's details page in system settings, identified by a package URI built from the
 * context's package name.
 */
private fun openAppSettings(context: Context) {
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
        data = Uri.fromParts("package", context.packageName, null)
    }
    context.startActivity(intent)
}
