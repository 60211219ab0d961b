/*
 * Shows a Material 3 alert dialog built from string resources, with a confirm button that either
 * requests a permission or opens settings and a dismiss button. The caller's showOpenSettings flag
 * picks both the confirm label and the confirm action. The composable keeps no state, so it stays
 * on screen until the caller stops composing it, typically from inside the callbacks.
 */
package com.jalmevel.android.ui.event_reminder.dialog.view

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import com.jalmevel.android.R
import com.jalmevel.android.theme.ReminderTypography
import com.jalmevel.android.theme.TnTealDark

/**
 * Every text is tinted TnTealDark except the body text, which keeps the dialog's default content
 * color.
 */
@Composable
fun CalendarPermissionRationaleDialog(
    showOpenSettings: Boolean,
    onDismiss: () -> Unit,
    onRequestPermission: () -> Unit,
    onOpenSettings: () -> Unit,
) {
    // Back presses and outside taps reach the same onDismiss as the dismiss button, so the caller
    // cannot tell them apart.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = {
                    if (showOpenSettings) {
                        // While showOpenSettings is true, this dialog never calls
                        // onRequestPermission, and only onOpenSettings runs.
                        onOpenSettings()
                    } else {
                        onRequestPermission()
                    }
                },
                content = {
                    Text(
                        text = stringResource(
                            if (showOpenSettings) {
                                // The label reads the same flag as onClick, so the text always
                                // matches the action. For example, a true flag shows the settings
                                // label and calls onOpenSettings.
                                R.string.str_reminder_calendar_permission_dialog_settings
                            } else {
                                // Pairs with the onRequestPermission branch above, so both
                                // branches must be changed together.
                                R.string.str_reminder_calendar_permission_dialog_positive
                            }
                        ),
                        color = TnTealDark,
                        style = ReminderTypography.reminderSubtitle,
                    )
                },
            )
        },
        dismissButton = {
            TextButton(
                onClick = onDismiss,
                content = {
                    Text(
                        text = stringResource(R.string.str_reminder_calendar_permission_dialog_negative),
                        color = TnTealDark,
                        style = ReminderTypography.reminderSubtitle,
                    )
                },
            )
        },
        icon = {
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.ic_info),
                contentDescription = null,
                tint = TnTealDark,
            )
        },
        title = {
            Text(
                text = stringResource(R.string.str_reminder_calendar_permission_dialog_title),
                style = ReminderTypography.reminderDueDate,
                color = TnTealDark,
            )
        },
        text = {
            Text(
                text = stringResource(R.string.str_reminder_calendar_permission_dialog_text),
                style = ReminderTypography.reminderSubtitle,
            )
        },
    )
}
