/*
 * Draws a white plus or minus icon showing whether the promo code section is expanded.
 */
package com.jalmevel.android.ui.paywall.membership.paywall2024.v1.paywall.view

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.jalmevel.android.R
import com.jalmevel.android.ui.history.compose.theme.white

internal class PromoCodeExpandIcon(
    private val expanded: Boolean
) {
    @Composable
    operator fun invoke() {
        // Expanded shows ic_minus, which collapses the section, and collapsed shows ic_plus, which
        // expands it.
        val iconRes = if (expanded) R.drawable.ic_minus else R.drawable.ic_plus
        Icon(
            painter = painterResource(id = iconRes),
            contentDescription = "Add your promo code",
            tint = white
        )
    }
}
