/*
 * Renders the add-reminder form as a stateless composable: every visible value is read from
 * ReminderUiState, and every edit, selection or tap is reported as a ReminderUiAction through
 * onAction. A change appears on screen only after the state holder handles the action and supplies
 * a new state. The form holds a name field, an occasion dropdown, an extra occasion-name field
 * that appears only for custom occasions, a date box that opens a carousel picker, and a save
 * button. The only state kept locally is two remembered flags: whether the dropdown is expanded
 * and whether the picker should open.
 */
package com.jalmevel.android.ui.event_reminder.view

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
import com.jalmevel.android.theme.TnGrey
import com.jalmevel.android.theme.TnRedDark
import com.jalmevel.android.theme.TnTealDark
import com.jalmevel.android.ui.event_reminder.dialog.viewstate.ReminderEvent
import com.jalmevel.android.ui.event_reminder.viewstate.ReminderUiAction
import com.jalmevel.android.ui.event_reminder.viewstate.ReminderUiState
import com.jalmevel.android.utils.CarouselDatePicker
import kotlin.Triple

@Composable
fun AddEventReminderScreen(
    state: ReminderUiState,
    onAction: (ReminderUiAction) -> Unit,
) {
    // Captured once per composition so the many style lookups below read from a single local
    // value.
    val reminderTypography = ReminderTypography

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        Spacer(Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.str_add_reminder_title),
            style = reminderTypography.reminderTitle,
        )
        Spacer(Modifier.height(24.dp))

        Text(
            text = stringResource(R.string.str_add_reminder_subtitle),
            style = reminderTypography.reminderContent,
        )
        Spacer(Modifier.height(24.dp))

        Text(
            text = stringResource(R.string.str_add_reminder_name_label),
            modifier = Modifier.align(Alignment.Start),
            style = reminderTypography.reminderSubtitle.copy(
                fontSize = 13.sp,
                lineHeight = 21.sp,
            ),
        )
        // The field shows state.name, not its own buffer, so typed text stays visible only if the
        // NameChanged handler writes it back into state. The error outline comes only from
        // state.showNameError; this screen does no validation itself.
        OutlinedTextField(
            value = state.name,
            onValueChange = { onAction(ReminderUiAction.NameChanged(it)) },
            modifier = Modifier.fillMaxWidth(),
            placeholder = { Text(text = stringResource(R.string.str_add_reminder_name_label)) },
            isError = state.showNameError,
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Sentences,
                imeAction = ImeAction.Done,
            ),
            singleLine = true,
            textStyle = reminderTypography.reminderContent.copy(textAlign = TextAlign.Start),
        )
        Spacer(Modifier.height(16.dp))

        // The options are every Occasion entry in declaration order. The field shows the label of
        // the current state.occasion, not a placeholder.
        DropdownField(
            label = stringResource(R.string.str_add_reminder_occasion_label),
            selectedText = state.occasion.label,
            options = ReminderEvent.Occasion.entries.toTypedArray(),
            onSelected = { onAction(ReminderUiAction.OccasionChanged(it)) },
        )

        // This field is composed only while the chosen occasion is custom. Switching to another
        // occasion hides it, but nothing here clears state.occasionName.
        if (state.occasion.isCustomEvent) {
            Spacer(Modifier.height(8.dp))
            OutlinedTextField(
                value = state.occasionName,
                onValueChange = { onAction(ReminderUiAction.OccasionNameChanged(it)) },
                modifier = Modifier.fillMaxWidth(),
                placeholder = { Text(text = stringResource(R.string.str_add_reminder_occasion_label)) },
                isError = state.occasionNameError,
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Sentences,
                    imeAction = ImeAction.Done,
                ),
                singleLine = true,
                textStyle = reminderTypography.reminderContent.copy(textAlign = TextAlign.Start),
            )
        }
        Spacer(Modifier.height(16.dp))

        // The text in the date box is produced by state.getDate from selectedDate and
        // CarouselDatePicker.MONTHS, so any change to its formatting belongs in the state class.
        ReminderDatePicker(
            date = state.getDate(state.selectedDate, CarouselDatePicker.MONTHS),
            selectedDate = state.selectedDate,
            dateError = state.showDateError,
            onSelected = { date -> onAction(ReminderUiAction.DateSelected(date)) },
        )

        Spacer(Modifier.height(12.dp))
        Text(
            text = stringResource(R.string.str_add_reminder_cta_label),
            modifier = Modifier.align(Alignment.Start),
            style = reminderTypography.reminderSubtitle.copy(
                color = TnGrey,
                fontSize = 12.sp,
            ),
        )
        Spacer(Modifier.height(12.dp))

        // Save button
        Button(
            onClick = { onAction(ReminderUiAction.SaveReminderClicked) },
            modifier = Modifier
                .fillMaxWidth()
                .height(52.dp),
            shape = RoundedCornerShape(26.dp),
        ) {
            Text(text = stringResource(R.string.str_select_options_save_card_button_label))
        }
    }
}

/**
 * Preview using the initial state, with every action ignored.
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
 * Read-only dropdown of occasions: the text field acts as the anchor, the menu lists the options,
 * and picking one reports it through onSelected and closes the menu.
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
    // Remembered per call site, so the menu starts collapsed whenever the dropdown re-enters
    // composition.
    var expanded by remember { mutableStateOf(false) }

    // onExpandedChange flips the flag, so tapping the anchor opens the menu if it is closed and
    // closes it if it is open.
    ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = { expanded = !expanded },
        modifier = modifier,
    ) {
        Column {
            Text(
                text = label,
                style = ReminderTypography.reminderSubtitle.copy(
                    fontSize = 13.sp,
                    lineHeight = 21.sp,
                ),
            )
            // readOnly together with a no-op onValueChange means the text can change only when the
            // caller passes a new selectedText. menuAnchor ties this field to the box so the menu
            // can be placed against it.
            OutlinedTextField(
                value = selectedText,
                onValueChange = {},
                readOnly = true,
                trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded) },
                modifier = Modifier
                    .fillMaxWidth()
                    .menuAnchor(),
                textStyle = ReminderTypography.reminderContent.copy(
                    textAlign = TextAlign.Start,
                ),
                singleLine = true,
            )
        }

        ExposedDropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
        ) {
            // onSelected runs before the menu collapses. The dropdown does not remember the
            // choice; the new text arrives through selectedText.
            options.forEach { option ->
                DropdownMenuItem(
                    text = {
                        Text(text = option.label)
                    },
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
 * Shows the current date inside a bordered, tappable box and opens a CarouselDatePicker dialog
 * when it is tapped. The chosen day, month and year are returned as a Triple.
 */
@Composable
private fun ReminderDatePicker(
    date: String,
    selectedDate: Triple<Int, Int, Int?>?,
    dateError: Boolean,
    onSelected: (Triple<Int, Int, Int?>) -> Unit,
) {
    // The picker is built from an Android Context rather than as a composable, so the context is
    // captured here, during composition.
    val context = LocalContext.current
    var showPicker by remember {
        mutableStateOf(false)
    }
    // Earlier branches win. With dateError and showPicker both true, the border is TnRedDark.
    // Because the effect below clears showPicker at once, the teal border lasts at most until that
    // effect runs.
    val borderColor = when {
        dateError -> TnRedDark
        showPicker -> TnTealDark
        else -> TnGrey
    }
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
    ) {
        // "Date" header
        Text(
            text = "Date",
            modifier = Modifier.align(Alignment.Start),
            style = ReminderTypography.reminderSubtitle.copy(
                fontSize = 13.sp,
                lineHeight = 21.sp,
            ),
        )

        // The whole 56 dp box is clickable. A tap only sets showPicker; the dialog itself is
        // opened by the effect further down.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .border(
                    1.dp,
                    borderColor,
                    RoundedCornerShape(4.dp),
                )
                .clickable { showPicker = true }
                .padding(horizontal = 12.dp),
            contentAlignment = Alignment.CenterStart,
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_event_reminders_calendar),
                    contentDescription = null,
                    tint = TnTealDark,
                )
                Spacer(Modifier.width(8.dp))
                // weight(1f) with maxLines = 1 keeps a long date on a single line in the space to
                // the right of the icon.
                Text(
                    text = date,
                    modifier = Modifier.weight(1f),
                    maxLines = 1,
                    style = ReminderTypography.reminderContent.copy(textAlign = TextAlign.Start),
                )
            }
        }
    }

    // Open picker when user taps
    if (showPicker) {
        // A Unit key runs the effect once each time this block enters composition. Clearing
        // showPicker first drops the block on the next recomposition, so a later tap adds it again
        // and opens a new dialog. If the flag were left true, the block would stay in composition
        // and later taps would not reopen the picker.
        LaunchedEffect(Unit) {
            showPicker = false
            // Only the previous day and month are passed as starting values. The year is passed as
            // null and the year column is turned off, and future dates are disallowed. The
            // listener packs whatever day, month and year the picker returns into a Triple for
            // DateSelected.
            CarouselDatePicker(
                context,
                lastSelectedDate = selectedDate?.first,
                lastSelectedMonth = selectedDate?.second,
                lastSelectedYear = null,
                shouldShowYear = false,
                allowFutureDates = false,
                listener = { day, month, year -> onSelected(Triple(day, month, year)) },
            ).show()
        }
    }
}
