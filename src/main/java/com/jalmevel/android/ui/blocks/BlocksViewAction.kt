/*
 * Defines the closed set of actions the blocks UI can request. Each variant carries only the data
 * its action needs, so a `when` over BlocksViewAction can cover every case without an else branch.
 */
package com.jalmevel.android.ui.blocks

import com.jalmevel.android.objecttypes.homescreen.Panel
import com.jalmevel.android.objecttypes.subscriptions.FreeTrialPaywallActivityOptions
import com.jalmevel.android.objecttypes.subscriptions.MembershipActivityOptions
import com.jalmevel.android.ui.blocks.entities.ContentTagUi

sealed class BlocksViewAction {

    data class StartProduct(val productHandle: String) : BlocksViewAction()

    data class OpenDeepLink(val deepLink: String) : BlocksViewAction()

    data class OpenDeepLinkPanel(val panel: Panel) : BlocksViewAction()

    data class StartMembershipPaywall(val membershipOptions: MembershipActivityOptions) : BlocksViewAction()

    data class StartMembershipDiscountFlow(val planUuid: String) : BlocksViewAction()

    data class StartCreditSaleScreen(val handle: String) : BlocksViewAction()

    data class FreeTrialBannerClick(
        val options: FreeTrialPaywallActivityOptions
    ) : BlocksViewAction()

    /**
     * Only the first three fields are required. isCustomEvent is nullable but defaults to false,
     * so a consumer can see null, false or true.
     */
    data class SendCardSelected(
        val tagIds: List<ContentTagUi>,
        val isGc: Boolean,
        val addressUuid: String,
        val sourceEventId: String? = null,
        val isCustomEvent: Boolean? = false,
    ) : BlocksViewAction()

    /**
     * This is an object because it carries no data, so every use shares one instance.
     */
    object ReminderBannerSeeAllSelected : BlocksViewAction()
}
