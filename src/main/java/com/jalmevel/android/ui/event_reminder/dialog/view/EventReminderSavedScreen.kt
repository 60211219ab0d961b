/*
 * Compose UI for the confirmation shown after a reminder is saved: a centred title and subtitle, a
 * card summarising the saved reminder, and a button for starting another. The screen holds no
 * state of its own. Everything it shows is read from the ReminderUiState passed in, and its only
 * output is the AddAnotherReminderClicked action sent through onAction. SavedReminderCard builds
 * the summary from the occasion, names and selected date, next to two stacked Lottie animations
 * loaded from app assets.
 */
package com.jalmevel.android.ui.event_reminder.dialog.view

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.jalmevel.android.R
import com.jalmevel.android.theme.ReminderTypography
import com.jalmevel.android.theme.tnGrey
import com.jalmevel.android.theme.white
import com.jalmevel.android.ui.event_reminder.dialog.viewstate.ReminderEvent
import com.jalmevel.android.ui.event_reminder.dialog.viewstate.ReminderUiAction
import com.jalmevel.android.ui.event_reminder.dialog.viewstate.ReminderUiState
import com.jalmevel.android.ui.event_reminder.dialog.viewstate.getStartIcon
import com.jalmevel.android.utils.CarouselDatePicker

/**
 * Stateless. It renders the given state and forwards the single button click, leaving the caller
 * to decide what adding another reminder means.
 */
@Composable
fun EventReminderSavedScreen(state: ReminderUiState, onAction: (ReminderUiAction) -> Unit) {
    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally) {
        Spacer(modifier = Modifier.height(16.dp))
        Text(text = stringResource(R.string.str_reminder_saved_title), style = ReminderTypography.reminderTitle)
        Spacer(modifier = Modifier.height(24.dp))
        Text(text = stringResource(R.string.str_reminder_saved_sub_title), style = ReminderTypography.reminderContent)
        Spacer(modifier = Modifier.height(24.dp))
        // The card reads the same state object, so it shows whatever reminder the caller passes
        // in.
        SavedReminderCard(state = state)
        Spacer(modifier = Modifier.height(24.dp))
        // A height of 52dp with a corner radius of 26dp, exactly half the height, gives the button
        // fully rounded pill ends.
        Button(modifier = Modifier
            .fillMaxWidth()
            .height(52.dp),
            shape = RoundedCornerShape(26.dp), onClick = {
                onAction(ReminderUiAction.AddAnotherReminderClicked)
            }) {

            Text(text = stringResource(R.string.str_reminder_saved_add_new_btn),
                style = ReminderTypography.buttonText)
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun ReminderSavedScreenReview() {
    // Uses the initial state with a no-op action handler, so clicking the button in the preview
    // does nothing.
    val state = ReminderUiState.initial()
    EventReminderSavedScreen(state) {}
}

@Composable
fun SavedReminderCard(state: ReminderUiState) {
    // A white surface with a 1dp tnGrey border and 16dp rounded corners frames the summary row.
    Surface(modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        color = white,
        border = BorderStroke(width = 1.dp, color = tnGrey)) {
        Row(modifier = Modifier.padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            Spacer(modifier = Modifier.width(8.dp))
            // getStartIcon maps the occasion to a drawable. Color.Unspecified keeps the drawable's
            // own colours instead of tinting it with the content colour.
            Icon(painter = painterResource(getStartIcon(state.occasion)),
                modifier = Modifier.size(44.dp),
                contentDescription = state.occasion.toString(),
                tint = Color.Unspecified)
            Spacer(modifier = Modifier.width(8.dp))
            // weight(1f) gives the text column only the width left after the icon, spacers and
            // animation box. A long title therefore wraps and ellipsises instead of pushing the
            // animations out of the row.
            Column(modifier = Modifier
                .weight(1f)
                .padding(vertical = 8.dp, horizontal = 0.dp)) {
                // A CUSTOM occasion shows its entered occasion name alone. Every other occasion fills the
                // formatted title with the first name and the occasion name. Either way the title
                // is capped at two lines with an ellipsis.
                Text(text = if (state.occasion == ReminderEvent.Occasion.CUSTOM) state.occasionName else stringResource(R.string.str_reminder_saved_card_title,
                    state.firstName(),
                    state.occasionName),
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                    style = ReminderTypography.reminderSubtitle.copy(textAlign = TextAlign.Start))
                Spacer(modifier = Modifier.height(4.dp))
                // The date line is built by state.getDate from selectedDate, using the month names
                // in CarouselDatePicker.MONTHS.
                Text(text = state.getDate(state.selectedDate, CarouselDatePicker.MONTHS),
                    style = ReminderTypography.reminderContent)
            }

            // The Box centres both animations on the same spot. The confetti is drawn first, so
            // the smaller tick added after it sits on top.
            Box(contentAlignment = Alignment.Center) {
                // rememberLottieComposition loads the asset asynchronously. The delegated value
                // stays null until loading finishes, and LottieAnimation draws nothing for a null
                // composition.
                val lottieComposition by rememberLottieComposition(spec = LottieCompositionSpec.Asset(
                    "lottie-animations/confetti_animation.json"))
                val tickComposition by rememberLottieComposition(spec = LottieCompositionSpec.Asset(
                    "lottie-animations/tick_animation.json"))
                // The confetti is 48dp, twice the tick's size, and drawn at half opacity so it
                // reads as a background behind the tick. It plays at 0.7 times normal speed.
                LottieAnimation(composition = lottieComposition,
                    speed = 0.7f,
                    modifier = Modifier
                        .size(48.dp)
                        .alpha(0.5f))
                // The tick plays at the same 0.7 speed and, being 24dp, fits inside the confetti's
                // area.
                LottieAnimation(composition = tickComposition,
                    speed = 0.7f,
                    modifier = Modifier.size(24.dp))
            }
        }
    }
}
