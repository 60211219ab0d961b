/*
 * Holds the intro screen's display state: two button labels and a list of feature rows, each
 * pairing a drawable with a padding. Two preset feature lists are built on demand, and initial()
 * returns an all-empty state.
 */
package com.jalmevel.android.ui.paywall.membership.paywall2024.v1.intro.viewstate

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.jalmevel.android.R
import com.jalmevel.android.core.viewstate.ViewState

data class MembershipIntroViewState(
    val continueCta: String,
    val dismissCta: String,
    val features: List<FeaturesData>
) : ViewState {

    /**
     * icon holds a drawable resource id, and padding is a Dp value kept with that row.
     */
    data class FeaturesData(
        val icon: Int, val padding: Dp
    ) {
        companion object {
            /**
             * Each call builds a new list, and padding grows 0, 10, 25 dp down the list.
             */
            fun gcFeatures(): List<FeaturesData> = listOf(
                FeaturesData(
                    icon = R.drawable.ic_paywall_text_blocks,
                    padding = 0.dp
                ),
                FeaturesData(
                    icon = R.drawable.ic_paywall_handwriting,
                    padding = 10.dp
                ),
                FeaturesData(
                    icon = R.drawable.ic_paywall_stickers_left,
                    padding = 25.dp
                )
            )

            /**
             * Has the same three-row shape as gcFeatures, with different icons and 8 dp for the
             * middle row.
             */
            fun pcFeatures(): List<FeaturesData> = listOf(
                FeaturesData(
                    icon = R.drawable.ic_paywall_stickers,
                    padding = 0.dp
                ),
                FeaturesData(
                    icon = R.drawable.ic_paywall_stamps,
                    padding = 8.dp
                ),
                FeaturesData(
                    icon = R.drawable.ic_paywall_maps,
                    padding = 25.dp
                )
            )
        }
    }

    companion object {
        /**
         * Returns a new instance on each call, with blank labels and no feature rows.
         */
        fun initial(): MembershipIntroViewState = MembershipIntroViewState(
            continueCta = "",
            dismissCta = "",
            features = emptyList()
        )
    }
}
