/*
 * Holds the settings that decide how a membership paywall screen is opened and shown: the current
 * plan, the component to display, the request code for starting it for a result, the invoke
 * source, exit button and exit dialog behavior, title string and header drawable. The class is
 * Serializable, so a whole instance can be passed along, for example as an intent extra. The
 * companion object builds a preset for each entry point, and callers may then change the var
 * fields before launching. Presets fall into two groups: feature paywalls with an exit dialog and
 * isFromFlow set, and plan or credit paywalls without either.
 */
package com.jalmevel.android.objecttypes.subscriptions

import com.jalmevel.android.R
import java.io.Serializable

/**
 * Being a data class, equality and copy() cover every constructor parameter. component,
 * requestCode and invokeSource have no defaults, so every caller must pass them; a preset that
 * omits currentActivePlanId leaves it null and keeps the standard header unless it names another.
 */
data class MembershipActivityOptions(
    var currentActivePlanId: String? = null,
    var component: MembershipComponentType?,
    //options for starting activity for result
    val requestCode: Int,
    val invokeSource: SubscriptionInvokeSource?,

    val isShowExitButton: Boolean = false,

    //if the user tries to exit out the clsoe button, do we want to show a dialog of not
    val isShowExitDialog: Boolean = false,
    val customDialogText: String? = null,
    var paywallTitle: String? = "",
    var paywallHeaderImage: Int = R.drawable.standard_header,
    var isFromFlow: Boolean = false,
    var isTopPlan: Boolean = false,
    var isFromB2BFlow: Boolean = false,
    var showOnlyCancellation: Boolean = false,
    var fromCrossPromotion: Boolean = false
) : Serializable {

    /**
     * Some presets share a request code: 1010 for stickers and text stickers, 4001 for buy and
     * credits screen, 4003 for checkout and credits flow. Result handling that must tell these
     * apart has to look at invokeSource as well.
     */
    companion object {
        /**
         * Mixes positional and named arguments, so the order matters: planId, component, 4002,
         * source, exit button true, exit dialog false and null dialog text fill the first seven
         * slots. paywallTitle is named in its own slot, which lets stamp_header still bind by
         * position to paywallHeaderImage. isFromB2BFlow is skipped and stays false.
         */
        fun changeMembershipOptions(
            planId: String?,
            isTopPlan: Boolean,
            showOnlyCancellation: Boolean = false
        ): MembershipActivityOptions {
            // For example, isTopPlan = true gives "change_plan_paywall_top_plan_title" and false
            // gives "change_plan_paywall_not_top_plan_title"; the same flag is also stored in the
            // result.
            val title = if (isTopPlan) "change_plan_paywall_top_plan_title" else "change_plan_paywall_not_top_plan_title"
            return MembershipActivityOptions(
                planId,
                MembershipComponentType.TnPremiumStamp,
                4002,
                SubscriptionInvokeSource.SubscriberChangePlan,
                true,
                false,
                null,
                paywallTitle = title,
                R.drawable.stamp_header,
                isFromFlow = false,
                isTopPlan = isTopPlan,
                showOnlyCancellation = showOnlyCancellation
            )
        }

        /**
         * A feature paywall with no exit button but an exit dialog, and isFromFlow true;
         * customDialogText stays null.
         */
        fun getArtworkMembershipOptions(): MembershipActivityOptions {
            return MembershipActivityOptions(
                component = MembershipComponentType.TnPremiumArtwork,
                requestCode = 1005,
                invokeSource = SubscriptionInvokeSource.Illustrations,
                isShowExitButton = false,
                isShowExitDialog = true,
                paywallTitle = "CONTEXTUALISED_PAYWALL_ARTWORK_TITLE",
                paywallHeaderImage = R.drawable.illustrations_header,
                isFromFlow = true,
            )
        }

        fun getStickerMembershipOptions(): MembershipActivityOptions {
            return MembershipActivityOptions(
                component = MembershipComponentType.TnPremiumStickers,
                requestCode = 1010,
                invokeSource = SubscriptionInvokeSource.Stickers,
                isShowExitButton = false,
                isShowExitDialog = true,
                paywallTitle = "CONTEXTUALISED_PAYWALL_STICKERS_TITLE",
                paywallHeaderImage = R.drawable.stickers_header,
                isFromFlow = true,
            )
        }

        /**
         * Matches the sticker preset in request code 1010, title and header, and differs only in
         * component and invokeSource.
         */
        fun getTextStickerMembershipOptions(): MembershipActivityOptions {
            return MembershipActivityOptions(
                component = MembershipComponentType.TnPremiumTextStickers,
                requestCode = 1010,
                invokeSource = SubscriptionInvokeSource.TextStickers,
                isShowExitButton = false,
                isShowExitDialog = true,
                paywallTitle = "CONTEXTUALISED_PAYWALL_STICKERS_TITLE",
                paywallHeaderImage = R.drawable.stickers_header,
                isFromFlow = true,
            )
        }

        fun getTemplateMembershipOptions(): MembershipActivityOptions {
            return MembershipActivityOptions(
                component = MembershipComponentType.TnPremiumTemplates,
                requestCode = 1020,
                invokeSource = SubscriptionInvokeSource.Templates,
                isShowExitButton = false,
                isShowExitDialog = true,
                paywallTitle = "CONTEXTUALISED_PAYWALL_TEMPLATES_TITLE",
                paywallHeaderImage = R.drawable.frames_header,
                isFromFlow = true,
            )
        }

        /**
         * Shows the exit button without an exit dialog, and leaves isFromFlow false, unlike the
         * feature presets.
         */
        fun getBuyMembershipOptions(): MembershipActivityOptions {
            return MembershipActivityOptions(
                component = MembershipComponentType.TnPremiumPlanComponents,
                requestCode = 4001,
                invokeSource = SubscriptionInvokeSource.ProceedToPurchaseOrder,
                isShowExitButton = true,
                isShowExitDialog = false,
                paywallTitle = "CONTEXTUALISED_PAYWALL_STANDAR_TITLE",
                paywallHeaderImage = R.drawable.standard_header
            )
        }

        /**
         * Identical to the buy preset except for request code 4003 and the CheckoutPremiumCTA
         * source.
         */
        fun getCheckoutMembershipOptions(): MembershipActivityOptions {
            return MembershipActivityOptions(
                component = MembershipComponentType.TnPremiumPlanComponents,
                requestCode = 4003,
                invokeSource = SubscriptionInvokeSource.CheckoutPremiumCTA,
                isShowExitButton = true,
                isShowExitDialog = false,
                paywallTitle = "CONTEXTUALISED_PAYWALL_STANDAR_TITLE",
                paywallHeaderImage = R.drawable.standard_header
            )
        }

        /**
         * Neither an exit button nor an exit dialog is shown here, so this screen offers no exit
         * control from these flags.
         */
        fun getCreditsScreenMembershipOptions(): MembershipActivityOptions {
            return MembershipActivityOptions(
                component = MembershipComponentType.TnPremiumPlanComponents,
                requestCode = 4001,
                invokeSource = SubscriptionInvokeSource.CreditPremiumCTA,
                isShowExitButton = false,
                isShowExitDialog = false,
                paywallTitle = "CONTEXTUALISED_PAYWALL_STANDAR_TITLE",
                paywallHeaderImage = R.drawable.standard_header
            )
        }

        /**
         * Same as the credits screen preset, including invokeSource, except that the request code
         * is 4003 instead of 4001.
         */
        fun getCreditsFlowMembershipOptions(): MembershipActivityOptions {
            return MembershipActivityOptions(
                component = MembershipComponentType.TnPremiumPlanComponents,
                requestCode = 4003,
                invokeSource = SubscriptionInvokeSource.CreditPremiumCTA,
                isShowExitButton = false,
                isShowExitDialog = false,
                paywallTitle = "CONTEXTUALISED_PAYWALL_STANDAR_TITLE",
                paywallHeaderImage = R.drawable.standard_header
            )
        }

        /**
         * Follows the feature paywall pattern with the map component, source, title and header,
         * under request code 1009.
         */
        fun getMapMembershipOptions(): MembershipActivityOptions {
            return MembershipActivityOptions(
                component = MembershipComponentType.TnPremiumMap,
                requestCode = 1009,
                invokeSource = SubscriptionInvokeSource.Maps,
                isShowExitButton = false,
                isShowExitDialog = true,
                paywallTitle = "CONTEXTUALISED_PAYWALL_MAPS_TITLE",
                paywallHeaderImage = R.drawable.map_header,
                isFromFlow = true,
            )
        }

        /**
         * Follows the feature paywall pattern for photo filters under request code 1012.
         */
        fun getFilterMembershipOptions(): MembershipActivityOptions {
            return MembershipActivityOptions(
                component = MembershipComponentType.TnPremiumFilters,
                requestCode = 1012,
                invokeSource = SubscriptionInvokeSource.PhotoFilters,
                isShowExitButton = false,
                isShowExitDialog = true,
                paywallTitle = "CONTEXTUALISED_PAYWALL_FILTERS_TITLE",
                paywallHeaderImage = R.drawable.filters_header,
                isFromFlow = true,
            )
        }

        /**
         * Uses the same component and stamp header as changeMembershipOptions, but with request
         * code 1007, the Stamps source, an exit dialog and isFromFlow true.
         */
        fun getStampMembershipOptions(): MembershipActivityOptions {
            return MembershipActivityOptions(
                component = MembershipComponentType.TnPremiumStamp,
                requestCode = 1007,
                invokeSource = SubscriptionInvokeSource.Stamps,
                isShowExitButton = false,
                isShowExitDialog = true,
                paywallTitle = "CONTEXTUALISED_PAYWALL_STAMPS_TITLE",
                paywallHeaderImage = R.drawable.stamp_header,
                isFromFlow = true,
            )
        }

    }
}
