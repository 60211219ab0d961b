/*
 * Describes what the membership tab shows: a loading flag, an optional summary header, optional
 * plan details and a list of perks. The nested data classes group the text and resources for each
 * part. initial() gives the starting state, with loading set to true, both optional parts null and
 * the perk list already filled.
 */
package com.jalmevel.android.ui.member_tab.compose.viewstate

import androidx.compose.ui.text.AnnotatedString
import com.jalmevel.android.R
import com.jalmevel.android.core.base.viewmodel.UiState
import com.jalmevel.android.core.toAnnotatedString

/**
 * The two nullable parts stay null until real values replace them, while perks is never null.
 */
data class MembershipTabUiState(
    val loading: Boolean,
    val topSummaryData: MembershipTopSummaryUiData?,
    val housekeepingData: MembershipHousekeepingUiData?,
    val perks: List<MembershipPerkUiData>
) : UiState {

    data class MembershipTopSummaryUiData(
        val title: String,
        val subtitle: String
    )

    /**
     * icon holds a drawable resource id, such as R.drawable.ic_membership_perk_map, not a bitmap.
     */
    data class MembershipPerkUiData(
        val icon: Int,
        val text: AnnotatedString
    )

    /**
     * Only planName, startDate and paymentMethod are required, so a plan can lack its renewal
     * date, resume date or either price.
     */
    data class MembershipHousekeepingUiData(
        val planName: String,
        val startDate: String,
        val renewalDate: String?,
        val resumeDate: String?,
        val planPrice: String?,
        val renewalPrice: String?,
        val paymentMethod: String
    )

    companion object {
        /**
         * Each perk string marks its emphasized words with b tags before passing through
         * toAnnotatedString, and the seven perks keep this order in the list.
         */
        fun initial() = MembershipTabUiState(
            true,
            null,
            null,
            listOf(
                MembershipPerkUiData(
                    R.drawable.ic_membership_perk_delivery,
                    "<b>Free</b> worldwide delivery".toAnnotatedString()
                ),
                MembershipPerkUiData(
                    R.drawable.ic_membership_perk_discount,
                    "<b>15% discount</b> on top-ups".toAnnotatedString()
                ),
                MembershipPerkUiData(
                    R.drawable.ic_membership_perk_stamp,
                    "Bespoke <b>Stamps</b>".toAnnotatedString()
                ),
                MembershipPerkUiData(
                    R.drawable.ic_membership_perk_map,
                    "Add your <b>location to cards</b>".toAnnotatedString()
                ),
                MembershipPerkUiData(
                    R.drawable.ic_membership_perk_filter,
                    "Stunning <b>photo filters</b>".toAnnotatedString()
                ),
                MembershipPerkUiData(
                    R.drawable.ic_membership_perk_sticker,
                    "Fun <b>Stickers</b>".toAnnotatedString()
                ),
                MembershipPerkUiData(
                    R.drawable.ic_membership_perk_expiry,
                    "Cards stay valid for <b>12 months</b>".toAnnotatedString()
                )
            )
        )
    }
}
