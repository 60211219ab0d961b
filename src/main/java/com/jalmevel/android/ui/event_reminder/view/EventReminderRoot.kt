/*
 * Shows one screen of an event reminder flow, picked by the step in the view model's UI state, and
 * sends each screen's actions back through the view model's postAction. On first composition the
 * root passes the start step to the view model, and whenever the step changes it reports that step
 * as viewed. A second composable draws an arrow button that calls a supplied dismiss callback.
 */
package com.jalmevel.android.ui.event_reminder.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.jalmevel.android.ui.event_reminder.viewmodel.ReminderViewModel
import com.jalmevel.android.ui.event_reminder.viewstate.ReminderStep

@Composable
fun EventReminderRoot(
    startStep: ReminderStep,
    viewModel: ReminderViewModel = hiltViewModel(),
) {
    // Collecting the state makes this composable recompose on each emission, so the when below
    // reads the current step.
    val state by viewModel.uiState.collectAsState()

    // Keyed on Unit, so this runs once while the root stays composed, and a later change to
    // startStep is not applied.
    LaunchedEffect(Unit) {
        viewModel.setInitialStep(startStep)
    }

    // Restarts only when step changes, so onStepViewed fires once per distinct step, the first one
    // included.
    LaunchedEffect(state.step) {
        viewModel.onStepViewed(state.step)
    }

    // Any step other than these three renders nothing.
    when (state.step) {
        ReminderStep.INTRO -> EventReminderIntroScreen(
            onAction = viewModel::postAction,
        )

        ReminderStep.ADD_EVENT -> AddEventReminderScreen(
            state = state,
            onAction = viewModel::postAction,
        )

        ReminderStep.SAVED -> EventReminderSavedScreen(
            state = state,
            onAction = viewModel::postAction,
        )

        else -> {
            // Nothing to show
        }
    }
}

/**
 * BackButtonRoot
 *
 * Renders a back button in the top-right corner of the UI.
 */
@Composable
fun BackButtonRoot(
    dismissDialog: () -> Unit,
) {
    // Full width plus top and end padding lets TopEnd place the button 8dp from the top and right
    // edges.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 0.dp, top = 8.dp, end = 8.dp, bottom = 0.dp),
        contentAlignment = Alignment.TopEnd, // Align the back button to the top-right corner
    ) {
        IconButton(
            onClick = dismissDialog,
            content = {
                Icon(
                    imageVector = Icons.Filled.KeyboardArrowLeft,
                    contentDescription = ""
                )
            }
        )
    }
}


@Preview(showBackground = true)
@Composable
private fun BackButtonRootPreview() {
    BackButtonRoot(
        dismissDialog = { }
    )
}
