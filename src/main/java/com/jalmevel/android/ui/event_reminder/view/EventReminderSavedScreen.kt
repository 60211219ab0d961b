/*
 * Shows the confirmation screen after a reminder is saved: a title, a subtitle, a card summing up
 * the saved reminder and a button to add another. EventReminderSavedScreen does not read the state
 * itself; it passes it to SavedReminderCard, which reads occasion, occasionName, firstName() and
 * selectedDate. The only user input is the button, which sends AddAnotherReminderClicked through
 * onAction, and the caller decides where that leads. The card ends with two Lottie animations
 * loaded from the app's assets and stacked in one Box.
 */
package com.jalmevel.android.ui.event_reminder.view

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.jalmevel.android.R
import com.jalmevel.android.theme.ReminderTypography
import com.jalmevel.android.theme.tnGrey
import com.jalmevel.android.theme.white
import com.jalmevel.android.ui.event_reminder.viewstate.ReminderUiAction
import com.jalmevel.android.ui.event_reminder.viewstate.ReminderUiState
import com.jalmevel.android.ui.event_reminder.viewstate.getStartIcon
import com.jalmevel.android.utils.CarouselDatePicker

/**
 * Stateless screen that draws only from the given state and reports the button press upward
 * through onAction, so the caller owns all state changes.
 */
@Composable
fun EventReminderSavedScreen(
    state: ReminderUiState,
    onAction: (ReminderUiAction) -> Unit
) {

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(id = R.string.str_reminder_saved_title),
            style = ReminderTypography.reminderTitle
        )
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            text = stringResource(id = R.string.str_reminder_saved_sub_title),
            style = ReminderTypography.reminderContent
        )
        Spacer(modifier = Modifier.height(24.dp))
        SavedReminderCard(state)
        Spacer(modifier = Modifier.height(24.dp))
        // The 26dp corner radius is half of the 52dp height, which gives the button fully rounded
        // ends.
        Button(
            onClick = { onAction(ReminderUiAction.AddAnotherReminderClicked) },
            modifier = Modifier
                .fillMaxWidth()
                .height(52.dp),
            shape = RoundedCornerShape(26.dp)
        ) {
            Text(
                text = stringResource(id = R.string.str_reminder_saved_button),
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Preview built on ReminderUiState.initial() with a no-op onAction, so the button does nothing
 * here.
 */
@Composable
@Preview(showBackground = true)
private fun ReminderSavedScreenReview() {
    EventReminderSavedScreen(state = ReminderUiState.initial(), onAction = {})
}


/**
 * Summary row for the saved reminder, laid out as occasion icon, text column and animation box.
 */
@Composable
fun SavedReminderCard(state: ReminderUiState) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        color = white,
        border = BorderStroke(1.dp, tnGrey)
    ) {
        Row(
            modifier = Modifier.padding(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(modifier = Modifier.width(8.dp))
            // The icon drawable comes from getStartIcon for the occasion. Color.Unspecified keeps
            // the drawable's own colours instead of tinting it with the content colour, and the
            // occasion's toString() serves as its accessibility label.
            Icon(
                painter = painterResource(id = getStartIcon(state.occasion)),
                contentDescription = state.occasion.toString(),
                modifier = Modifier.size(44.dp),
                tint = Color.Unspecified,
            )
            Spacer(modifier = Modifier.width(8.dp))
            // weight(1f) gives this column whatever width the icon and the animation box leave
            // over. A long name therefore wraps, up to two lines, instead of pushing the
            // animations off the card.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(vertical = 8.dp),
                verticalArrangement = Arrangement.Top
            ) {

                Text(
                    text = stringResource(
                        id = R.string.str_reminder_saved_card_title,
                        state.firstName(),
                        state.occasionName
                    ),
                    style = ReminderTypography.reminderSubtitle.copy(textAlign = TextAlign.Start),
                    maxLines = 2
                )
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = state.getDate(state.selectedDate, CarouselDatePicker.MONTHS),
                    style = ReminderTypography.reminderContent
                )
            }

            // Both animations are centred on the same point. The 24dp tick is drawn second, so it
            // sits on top of the middle of the 48dp confetti.
            Box(contentAlignment = Alignment.Center) {
                // rememberLottieComposition parses the asset asynchronously. Until parsing
                // finishes, the delegated value is null and LottieAnimation draws nothing, so this
                // area stays empty at first.
                val confetti by rememberLottieComposition(
                    LottieCompositionSpec.Asset("lottie-animations/confetti_animation.json")
                )

                val tick by rememberLottieComposition(
                    LottieCompositionSpec.Asset("lottie-animations/tick_animation.json")
                )
                // The confetti is drawn at half opacity so the tick on top stands out. Both
                // animations play at 70% of their normal speed.
                LottieAnimation(
                    composition = confetti,
                    modifier = Modifier
                        .size(48.dp)
                        .alpha(0.5f),
                    speed = 0.7f
                )
                LottieAnimation(
                    composition = tick,
                    modifier = Modifier
                        .size(24.dp),
                    speed = 0.7f
                )
            }
        }
    }
}
