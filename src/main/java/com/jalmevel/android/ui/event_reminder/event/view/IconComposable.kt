package com.jalmevel.android.ui.event_reminder.event.view

import androidx.annotation.DrawableRes
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

/**
 * Draws a drawable resource as an icon in the current content colour; decorative, so it has no
 * content description.
 */
@Composable
fun IconComposable(
    @DrawableRes iconId: Int,
    modifier: Modifier = Modifier,
) {
    Icon(
        painter = painterResource(id = iconId),
        contentDescription = null,
        modifier = modifier,
    )
}
