/*
 * Screen states of the promotion flow: a loading toggle, displayable texts, or the user's
 * resulting subscription.
 */
package com.jalmevel.android.ui.promotions

import com.jalmevel.android.network.entities.server_objects.user.UserSubscription

sealed class MembershipPromotionUiState {
    data class Loading(val show: Boolean) : MembershipPromotionUiState()
    /**
     * texts defaults to null, so Content() can be emitted before any texts exist.
     */
    data class Content(val texts: MembershipPromotionTexts? = null) : MembershipPromotionUiState()
    data class Success(
        val userSubscription: UserSubscription,
        val isFromDowngrade: Boolean = false,
    ) : MembershipPromotionUiState()
}
