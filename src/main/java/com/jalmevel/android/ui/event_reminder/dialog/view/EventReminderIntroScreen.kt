/*
 * Renders the intro step as a column: title, subtitle, then two stacked choices built by IntroCTA,
 * which gives both the same shape, colour, border and text style. Each choice maps to one
 * ReminderUiAction, so the caller tells them apart only by the action it receives.
 */
package com.jalmevel.android.ui.event_reminder.dialog.view

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jalmevel.android.R
import com.jalmevel.android.theme.ReminderTypography
import com.jalmevel.android.theme.reminderCTAColor
import com.jalmevel.android.theme.tnTealVeryLight
import com.jalmevel.android.ui.event_reminder.dialog.viewstate.ReminderUiAction

/**
 * The intro step of the reminder dialog: the reminder can be added by hand or imported from the
 * device calendar. Keeps no state; taps are only forwarded to onAction.
 */
@Composable
fun EventReminderIntroScreen(
    onAction: (ReminderUiAction) -> Unit
) {
    // The outer 16 dp padding plus the 16 dp spacers at both ends leave 32 dp above the title and
    // below the last button.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.str_reminder_intro_title),
            style = ReminderTypography.reminderTitle
        )
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            text = stringResource(R.string.str_reminder_intro_subtitle),
            style = ReminderTypography.reminderContent
        )
        Spacer(modifier = Modifier.height(24.dp))
        // Add a reminder sends IntroAddReminderClicked; the calendar button below it, 12 dp
        // further down, sends IntroQuickAddCalendarClicked.
        IntroCTA(text = "Add a reminder") { onAction(ReminderUiAction.IntroAddReminderClicked) }
        Spacer(modifier = Modifier.height(12.dp))
        IntroCTA(text = "Add from my calendar") { onAction(ReminderUiAction.IntroQuickAddCalendarClicked) }
        Spacer(modifier = Modifier.height(16.dp))
    }
}

@Composable
private fun IntroCTA(
    text: String,
    onClick: () -> Unit
) {
    // clickable sits on the Surface's own modifier, so the whole full-width card, not just its
    // text, takes the tap and shows the ripple.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        shape = RoundedCornerShape(10.dp),
        color = reminderCTAColor,
        border = BorderStroke(1.dp, tnTealVeryLight)
    ) {
        // The 16 dp padding lies inside the card, so it enlarges the tappable area around the
        // label.
        Text(
            text = text,
            modifier = Modifier.padding(16.dp),
            style = ReminderTypography.reminderSubtitle
        )
    }
}
