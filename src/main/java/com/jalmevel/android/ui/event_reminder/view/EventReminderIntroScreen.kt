/*
 * Renders the event reminder intro as a centred, full-width column holding a title, a subtitle and
 * a tappable call-to-action surface, separated by fixed spacers. The screen keeps no state of its
 * own. Its only user input, a tap on the surface, is forwarded to the caller's onAction as
 * IntroAddReminderClicked, so the caller decides what happens next.
 */
package com.jalmevel.android.ui.event_reminder.view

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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.jalmevel.android.R
import com.jalmevel.android.theme.ReminderTypography
import com.jalmevel.android.theme.reminderCTAColor
import com.jalmevel.android.theme.tnTealVeryLight
import com.jalmevel.android.ui.event_reminder.viewstate.ReminderUiAction

/**
 * Full-width rounded surface whose whole area is the click target, because clickable is applied to
 * the Surface modifier itself.
 */
@Composable
private fun AddReminderCTA(
    onClick: () -> Unit
) {
    // One shape object is handed to Surface, which uses it to clip the background and draw the 1
    // dp border along the same 10 dp corners.
    val shape = RoundedCornerShape(10.dp)
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        shape = shape,
        color = reminderCTAColor,
        border = BorderStroke(1.dp, tnTealVeryLight)
    ) {
    }
}

/**
 * onAction is the only output of this screen; the only value it is sent here is
 * IntroAddReminderClicked.
 */
@Composable
fun EventReminderIntroScreen(
    onAction: (ReminderUiAction) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Spacing is 16 dp on top, 24 dp after the title, 24 dp after the subtitle and 16 dp at
        // the bottom. With the column's 16 dp padding added, the CTA sits 16 + 16 = 32 dp above
        // the column's bottom edge.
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

        // The lambda turns the tap into a fixed action, so AddReminderCTA needs no knowledge of
        // ReminderUiAction.
        AddReminderCTA(
            onClick = { onAction(ReminderUiAction.IntroAddReminderClicked) }
        )

        Spacer(modifier = Modifier.height(16.dp))
    }
}

/**
 * The preview passes a no-op handler, so taps in the preview do nothing.
 */
@Preview(showBackground = true)
@Composable
private fun EventReminderIntroScreenPreview() {
    EventReminderIntroScreen (
        onAction = {}
    )
}
