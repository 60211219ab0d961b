/*
 * Renders a category as a tappable row of white body text. The object holds a callback and a
 * category string, and a tap anywhere in the row passes that same category back to the callback.
 */
package com.jalmevel.android.ui.dev_tools

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

private class ChipContent(
    private val clickListener: (String) -> Unit,
    private val category: String,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The click modifier is on the Row, not the Text, so the 8dp padding around the label is
        // also part of the tap area.
        Row(
            modifier = Modifier.clickable(onClick = { clickListener(category) }),
            horizontalArrangement = Arrangement.Start,
        ) {
            Text(
                text = category,
                modifier = Modifier.padding(8.dp),
                color = Color.White,
                style = MaterialTheme.typography.body2,
            )
        }
    }
}
