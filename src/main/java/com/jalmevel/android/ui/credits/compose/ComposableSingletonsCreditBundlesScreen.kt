/*
 * Defines two fixed, hard-coded pieces of the credit bundles UI. The first must run inside a
 * Column and draws a full-width purple gradient banner with a message and a crown icon. The second
 * draws a pale yellow panel with a faint gold divider and two label-and-price rows. Both take
 * their typography from whatever MaterialTheme encloses them.
 */
package com.jalmevel.android.ui.credits.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.jalmevel.android.R
import com.jalmevel.android.core.toAnnotatedString
import com.jalmevel.android.ui.history.compose.theme.TNPurpleBgLight
import com.jalmevel.android.ui.history.compose.theme.tnPurpleBgDark
import com.jalmevel.android.ui.history.compose.theme.tnYellowGold
import com.jalmevel.android.ui.history.compose.theme.tnYellowLight

/**
 * The receiver is ColumnScope so that align(Alignment.CenterHorizontally) resolves, which means
 * this lambda can only be called inside a Column. An endX of Float.POSITIVE_INFINITY stretches the
 * dark-to-light gradient across the row's full measured width.
 */
@Suppress("ktlint")
internal val creditBundlesScreenLambda1: @Composable ColumnScope.() -> Unit = {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(43.dp)
            .align(Alignment.CenterHorizontally)
            .background(
                brush = Brush.horizontalGradient(
                    colors = listOf(tnPurpleBgDark, TNPurpleBgLight),
                    startX = 0f,
                    endX = Float.POSITIVE_INFINITY
                )
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Arrangement.Center keeps this text and the icon grouped together in the middle of the
        // 43dp row.
        Text(
            text = "Extra 15% off applied with your membership",
            color = Color.White,
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
            style = MaterialTheme.typography.bodyMedium,
        )
        // The crown is tinted white to match the text.
        Icon(
            painter = painterResource(R.drawable.ic_crown),
            contentDescription = "crown",
            modifier = Modifier.size(20.dp),
            tint = Color.White
        )
    }
}
/**
 * Padding comes before background, so the 16dp bottom strip stays outside the yellow fill.
 */
@Suppress("ktlint")
internal val creditBundlesScreenLambda2: @Composable () -> Unit = {
    Column(
        verticalArrangement = Arrangement.Top,
        modifier = Modifier
            .padding(bottom = 16.dp)
            .background(tnYellowLight)
    ) {
        // A 1dp full-width line in gold at 40% alpha separates the panel from whatever sits above
        // it.
        Spacer(
            Modifier.height(1.dp)
                .fillMaxWidth()
                .background(tnYellowGold.copy(alpha = 0.4F))
        )
        // weight(1F) on both Texts gives each one half the row width, so the price starts at the
        // midpoint and is pushed to the end by TextAlign.End.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(top = 14.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "Postcards",
                modifier = Modifier.weight(1F),
                style = MaterialTheme.typography.bodyLarge,
            )
            // The string carries <b> markup, and toAnnotatedString turns it into the
            // AnnotatedString this Text takes.
            Text(
                text = "<b>1 Credit</b>".toAnnotatedString(),
                modifier = Modifier.weight(1F),
                textAlign = TextAlign.End,
                style = MaterialTheme.typography.bodyLarge,
            )
        }
        // This row gets 8dp of top padding against the first row's 14dp, so the gap below the
        // divider is wider than the gap between rows.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(top = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "Greeting cards",
                modifier = Modifier.weight(1F),
                style = MaterialTheme.typography.bodyLarge,
            )
            Text(
                text = "<b>2 Credits</b>".toAnnotatedString(),
                modifier = Modifier.weight(1F),
                textAlign = TextAlign.End,
                style = MaterialTheme.typography.bodyLarge,
            )
        }
    }
}
