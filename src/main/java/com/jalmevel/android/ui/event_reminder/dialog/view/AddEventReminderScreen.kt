/*
 * Renders a stateless Compose form for adding an event reminder. Every field reads its value from
 * a ReminderUiState, and every edit is sent out as a ReminderUiAction through onAction, so the
 * screen never changes the state itself. The caller must supply an updated state before typed
 * text, a chosen occasion or a picked date can appear. DropdownField and ReminderDatePicker keep
 * only local UI flags, for menu expansion and a pending picker request. The date row opens a
 * CarouselDatePicker dialog from a LaunchedEffect and reports the picked day, month and year back
 * as DateSelected.
 */
package com.jalmevel.android.ui.event_reminder.dialog.view

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalmevel.android.R
import com.jalmevel.android.theme.ReminderTypography
import com.jalmevel.android.theme.tnGrey
import com.jalmevel.android.theme.tnRedDark
import com.jalmevel.android.theme.tnTealDark
import com.jalmevel.android.ui.event_reminder.dialog.viewstate.ReminderEvent
import com.jalmevel.android.ui.event_reminder.dialog.viewstate.ReminderUiAction
import com.jalmevel.android.ui.event_reminder.dialog.viewstate.ReminderUiState
import com.jalmevel.android.utils.CarouselDatePicker

/**
 * The fields are controlled: their values come from state, and onValueChange only emits an action.
 * If the handler does not produce a new state, the text field keeps showing the old value after a
 * keystroke.
 */
@Composable
fun AddEventReminderScreen(
    state: ReminderUiState,
    onAction: (ReminderUiAction) -> Unit,
) {
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.height(16.dp))
        Text(
            text = stringResource(id = R.string.str_add_reminder_title),
            style = ReminderTypography.reminderTitle,
        )
        Spacer(Modifier.height(24.dp))
        Text(
            text = stringResource(id = R.string.str_add_reminder_subtitle),
            style = ReminderTypography.reminderContent,
        )
        Spacer(Modifier.height(24.dp))
        Text(
            text = stringResource(id = R.string.str_add_reminder_name_label),
            modifier = Modifier.align(Alignment.Start),
            style =
                ReminderTypography.reminderSubtitle.copy(
                    fontSize = 13.sp,
                    lineHeight = 21.sp,
                ),
        )

        // Error highlighting follows state.showNameError only. No validation happens here, so the
        // flag must be set by whoever handles the actions.
        OutlinedTextField(
            value = state.name,
            onValueChange = { onAction(ReminderUiAction.NameChanged(it)) },
            modifier = Modifier.fillMaxWidth(),
            textStyle = ReminderTypography.reminderContent.copy(
                textAlign = TextAlign.Start,
            ),
            placeholder = { Text("E.g Dad's wedding anniversary...") },
            isError = state.showNameError,
            keyboardOptions =
                KeyboardOptions(
                    capitalization = KeyboardCapitalization.Sentences,
                    imeAction = ImeAction.Done,
                ),
            singleLine = true,
        )
        Spacer(Modifier.height(16.dp))
        // The options are every Occasion entry in declaration order. The displayed text is
        // state.occasion.label, so a selection shows up only after the caller updates
        // state.occasion.
        DropdownField(
            label = stringResource(id = R.string.str_add_reminder_occasion_label),
            selectedText = state.occasion.label,
            options = ReminderEvent.Occasion.entries.toTypedArray(),
            onSelected = { value: ReminderEvent.Occasion ->
                onAction(
                    ReminderUiAction.OccasionChanged(value),
                )
            },
        )
        // The second name field is composed only while the selected occasion is a custom event.
        // Switching to a non-custom occasion removes the field, but this screen does not clear
        // state.occasionName.
        if (state.occasion.isCustomEvent) {
            Spacer(Modifier.height(8.dp))

            OutlinedTextField(
                value = state.occasionName,
                onValueChange = { onAction(ReminderUiAction.OccasionNameChanged(it)) },
                modifier = Modifier.fillMaxWidth(),
                textStyle = ReminderTypography.reminderContent.copy(
                    textAlign = TextAlign.Start,
                ),
                placeholder = { Text("E.g. Special event name") },
                isError = state.occasionNameError,
                keyboardOptions =
                    KeyboardOptions(
                        capitalization = KeyboardCapitalization.Sentences,
                        imeAction = ImeAction.Done,
                    ),
                singleLine = true,
            )
        }
        Spacer(Modifier.height(16.dp))

        // The visible date text is computed by state.getDate from selectedDate and the
        // CarouselDatePicker.MONTHS table. The picker itself only reports the raw Triple through
        // DateSelected.
        ReminderDatePicker(
            date = state.getDate(state.selectedDate, CarouselDatePicker.MONTHS),
            selectedDate = state.selectedDate,
            dateError = state.showDateError,
            onSelected = { selected ->
                onAction(ReminderUiAction.DateSelected(selected))
            },
        )

        Spacer(Modifier.height(12.dp))

        Text(
            text = stringResource(R.string.str_add_reminder_cta_label),
            modifier = Modifier.align(Alignment.Start),
            style =
                ReminderTypography.reminderSubtitle.copy(
                    color = tnGrey,
                    fontSize = 12.sp,
                ),
        )

        Spacer(Modifier.height(12.dp))

        // Saving only emits SaveReminderClicked. Any resulting error display depends on the caller
        // setting showNameError, occasionNameError or showDateError in the next state.
        Button(
            onClick = { onAction(ReminderUiAction.SaveReminderClicked) },
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(52.dp),
            shape = RoundedCornerShape(26.dp),
        ) {
            Text("ADD REMINDER")
        }
    }
}

/**
 * The preview uses the initial state and a no-op handler, so its fields do not react to input.
 */
@Preview(showBackground = true)
@Composable
private fun AddEventReminderScreenReview() {
    AddEventReminderScreen(
        state = ReminderUiState.initial(),
        onAction = {},
    )
}

/**
 * The menu is typed to ReminderEvent.Occasion rather than generic. Its open or closed flag is
 * local and remembered, so it is lost if this composable leaves the composition.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun DropdownField(
    label: String,
    selectedText: String,
    options: Array<ReminderEvent.Occasion>,
    modifier: Modifier = Modifier,
    onSelected: (ReminderEvent.Occasion) -> Unit,
) {
    var expanded by remember { mutableStateOf(false) }

    ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = { expanded = !expanded },
        modifier = modifier,
    ) {
        Column(verticalArrangement = Arrangement.Top) {
            Text(
                text = label,
                style =
                    ReminderTypography.reminderSubtitle.copy(
                        fontSize = 13.sp,
                        lineHeight = 21.sp,
                    ),
            )

            // The field is read-only with a no-op onValueChange, so it only displays selectedText.
            // menuAnchor attaches the menu's position and expand taps to this field.
            OutlinedTextField(
                value = selectedText,
                onValueChange = {},
                readOnly = true,
                modifier = Modifier
                    .fillMaxWidth()
                    .menuAnchor(),
                textStyle =
                    ReminderTypography.reminderContent.copy(
                        textAlign = TextAlign.Start,
                    ),
                label = null,
                trailingIcon = {
                    ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded)
                },
                singleLine = true,
            )
        }

        ExposedDropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
        ) {
            options.forEach { option ->
                DropdownMenuItem(
                    text = { Text(option.label) },
                    onClick = {
                        onSelected(option)
                        expanded = false
                    },
                )
            }
        }
    }
}

/**
 * selectedDate is read as (day, month, year), because first and second seed the dialog's day and
 * month. A null selectedDate opens the dialog with no preselection.
 */
@Composable
private fun ReminderDatePicker(
    date: String,
    selectedDate: Triple<Int, Int, Int?>?,
    dateError: Boolean,
    onSelected: (Triple<Int, Int, Int?>) -> Unit,
) {
    // The Context is captured during composition because CarouselDatePicker is built inside a
    // coroutine, where composition locals cannot be read.
    val context = LocalContext.current

    var showPicker by remember { mutableStateOf(false) }

    // An error takes priority over focus. For example, with dateError true and showPicker true the
    // border is tnRedDark. The effect below resets showPicker at once, so the teal border can
    // appear for only a brief moment.
    val borderColor = when {
        dateError -> tnRedDark
        showPicker -> tnTealDark
        else -> tnGrey
    }

    Column(verticalArrangement = Arrangement.Top) {
        Text(
            text = "Date",
            modifier = Modifier.align(Alignment.Start),
            style =
                ReminderTypography.reminderSubtitle.copy(
                    fontSize = 13.sp,
                    lineHeight = 21.sp,
                ),
        )

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .border(1.dp, borderColor, RoundedCornerShape(4.dp))
                .clickable { showPicker = true }
                .padding(horizontal = 12.dp),
            contentAlignment = Alignment.CenterStart,
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    painter =
                        painterResource(R.drawable.ic_event_reminders_calendar),
                    contentDescription = null,
                    tint = tnTealDark,
                )

                Spacer(Modifier.width(8.dp))

                Text(
                    text = date,
                    modifier = Modifier.weight(1f),
                    maxLines = 1,
                    style =
                        ReminderTypography.reminderContent.copy(
                            textAlign = TextAlign.Start,
                        ),
                )
            }
        }

        if (showPicker) {
            // The effect is keyed on Unit, so it runs once each time this if branch enters
            // composition. Setting the flag back to false removes the branch, which lets the next
            // click re-enter it and launch a fresh effect.
            LaunchedEffect(Unit) {
                // Reset the flag so the dialog is shown once per click
                showPicker = false

                // The year is not preselected and is hidden in the dialog. Whatever year the
                // listener passes goes unchanged into the Triple's nullable third slot.
                CarouselDatePicker(
                    context = context,
                    lastSelectedDate = selectedDate?.first,
                    lastSelectedMonth = selectedDate?.second,
                    lastSelectedYear = null,
                    shouldShowYear = false,
                    listener = { day, month, year ->
                        onSelected(Triple(day, month, year))
                    }
                ).show()
            }
        }
    }
}
