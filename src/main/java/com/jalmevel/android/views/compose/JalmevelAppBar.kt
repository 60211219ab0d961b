/*
 * Draws a Material 3 centre-aligned top bar on a white container, with the title in bold black
 * text and a left-arrow icon button. A click on the button calls popAction directly, and the bar
 * keeps no state of its own.
 */
package com.jalmevel.android.views.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import com.jalmevel.android.ui.history.compose.theme.TnBlack
import com.jalmevel.android.ui.history.compose.theme.White

/**
 * The app's top bar for Compose screens: a centred title and a back arrow that runs popAction.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun JalmevelAppBar(title: String, popAction: () -> Unit) {
    CenterAlignedTopAppBar(
        title = { Text(text = title, color = TnBlack, fontWeight = FontWeight.Bold) },
        navigationIcon = {
            IconButton(onClick = popAction) {
                // The arrow gets the same black as the title. Its content description is the only
                // text a screen reader gets for the back action.
                Icon(imageVector = Icons.Filled.KeyboardArrowLeft, contentDescription = "Back", tint = TnBlack)
            }
        },
        colors = TopAppBarDefaults.centerAlignedTopAppBarColors(containerColor = White)
    )
}
