/*
 * Holds two fixed composable row contents that label action buttons. Each is one centered 15sp
 * Text at weight 600, so the two differ only in wording and color.
 */
package com.jalmevel.android.ui.member_tab.compose.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.jalmevel.android.ui.history.compose.theme.tnPurple
import com.jalmevel.android.ui.history.compose.theme.white

// Button contents used by the membership tab screen
object `ComposableSingletons$MembershipTabScreenKt` {

    /**
     * The RowScope receiver lets this lambda fill a Row-based slot, such as a Button's content.
     */
    internal val lambda_1: @Composable RowScope.() -> Unit = {
        Text(
            text = "Top up cards",
            color = tnPurple,
            fontSize = 15.sp,
            fontWeight = FontWeight(600),
            textAlign = TextAlign.Center
        )
    }

    /**
     * Uses white text instead of tnPurple; otherwise it is styled like lambda_1.
     */
    internal val lambda_2: @Composable RowScope.() -> Unit = {
        Text(
            text = "Send a card",
            color = white,
            fontSize = 15.sp,
            fontWeight = FontWeight(600),
            textAlign = TextAlign.Center
        )
    }
}
