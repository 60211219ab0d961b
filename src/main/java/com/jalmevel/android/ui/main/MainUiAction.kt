/*
 * Declares the closed set of commands the main screen can raise, each naming one navigation,
 * dialog or display change along with the data it needs. Singleton objects carry no data, while
 * data classes carry parameters and compare equal when those fields match. Because the class is
 * sealed, an exhaustive `when` over it fails to compile until a new subclass is handled.
 */
package com.jalmevel.android.ui.main

import android.net.Uri
import android.os.Bundle
import com.jalmevel.android.modules.network.data.responses.membership.PastDueSubscription
import com.jalmevel.android.objecttypes.subscriptions.FreeTrialPaywallActivityOptions
import com.jalmevel.android.objecttypes.subscriptions.MembershipActivityOptions
import com.jalmevel.android.ui.blocks.entities.ThemeItemUi
import com.jalmevel.android.ui.credits.CreditPacksInvokeSource
import com.jalmevel.android.ui.gifting.host.GiftScreenParams
import com.jalmevel.android.ui.themes.ThemesScreenParams
import com.jalmevel.android.ui.themes.entities.ThemeProductUi

/**
 * Only the subclasses declared here can extend this class, which is what lets an exhaustive `when`
 * cover every case without an `else` branch.
 */
sealed class MainUiAction {
    object StartFamilyPlanAccountManager : MainUiAction()

    /**
     * This class, StartInternalMemberDeepLink and StartGeneralDeepLink each carry just a Uri, so a
     * handler must match on the subclass to tell them apart.
     */
    data class StartInternalDeepLink(
        val uri: Uri
    ) : MainUiAction()

    data class StartGiftsScreen(
        val params: GiftScreenParams
    ) : MainUiAction()

    data class StartInternalMemberDeepLink(
        val uri: Uri
    ) : MainUiAction()

    data class SetTabSelected(
        val tabId: Int
    ) : MainUiAction()

    data class StartNestedPanelAction(
        val panelHandle: String
    ) : MainUiAction()

    data class StartProductSelector(
        val theme: ThemeItemUi
    ) : MainUiAction()

    /**
     * selectedTheme is nullable, so a draft can be resumed with no theme attached.
     */
    data class ContinueDraft(
        val orderUuid: String,
        val productHandle: String,
        val selectedTheme: ThemeItemUi?
    ) : MainUiAction()

    /**
     * The bundle defaults to null, so MoveToScreen(id) carries no arguments for the destination.
     */
    data class MoveToScreen(
        val destinationId: Int,
        val bundle: Bundle? = null
    ) : MainUiAction()

    object StartPaymentMethodsScreen : MainUiAction()

    object ShowMembershipDiscountExistingMemberDialog : MainUiAction()

    object ShowMembershipDiscountExistingDiscountDialog : MainUiAction()

    data class StartCreditsScreen(
        val invokeSource: CreditPacksInvokeSource
    ) : MainUiAction()

    object StartGCPackProductSelector : MainUiAction()

    /**
     * Because count defaults to 0, ShowDraftCount() and ShowDraftCount(0) are equal as data
     * classes.
     */
    data class ShowDraftCount(
        val count: Int = 0
    ) : MainUiAction()

    /**
     * This class and the next two hold the same FreeTrialPaywallActivityOptions type, so only the
     * subclass chosen decides which paywall is meant.
     */
    data class StartDefaultPaywall(
        val options: FreeTrialPaywallActivityOptions
    ) : MainUiAction()

    data class StartFreeTrialPaywall(
        val options: FreeTrialPaywallActivityOptions
    ) : MainUiAction()

    data class StartUnlimitedPaywall(
        val options: FreeTrialPaywallActivityOptions
    ) : MainUiAction()

    data class StartProductAction(
        val productHandle: String
    ) : MainUiAction()

    data class StartSaleAction(
        val saleHandle: String
    ) : MainUiAction()

    object StartPlayStore : MainUiAction()

    /**
     * Both fields are nullable, so the selector may be started without a theme, without a product
     * list, or without either.
     */
    data class StartDeeplinkCardSelector(
        val theme: ThemeItemUi?,
        val themeProducts: List<ThemeProductUi>?
    ) : MainUiAction()

    /**
     * Both fields have defaults, so this class can be built with no arguments, unlike
     * StartWebViewActivity, whose title and url must be supplied.
     */
    data class StartTermsAndConditionsActivity(
        val title: String = "",
        val url: String = ""
    ) : MainUiAction()

    data class StartPromotionsActivity(
        val handle: String = ""
    ) : MainUiAction()

    object ShowWhyOpenSurvey : MainUiAction()

    object StartRatingFlow : MainUiAction()

    object ShowQuickStartDialog : MainUiAction()

    object ShowEventsCalendar : MainUiAction()

    data class StartGeneralDeepLink(
        val uri: Uri
    ) : MainUiAction()

    /**
     * Holds two separate flags, enable and isAuUser, so a handler gets both values from a single
     * action.
     */
    data class EnableXmasVariant(
        val enable: Boolean,
        val isAuUser: Boolean
    ) : MainUiAction()

    data class StartMembershipGiftingRecipientScreen(
        val promotionHandle: String
    ) : MainUiAction()

    object StartContentTagsListScreen : MainUiAction()

    data class StartThemesForTags(
        val params: ThemesScreenParams
    ) : MainUiAction()

    object StartAccountDetailsActivity : MainUiAction()

    object ShowTrialPaywallSkippedSurvey : MainUiAction()

    object ShowNewEventReminderDialog : MainUiAction()

    object ShowMembershipDiscountExpiredDialog : MainUiAction()

    data class StartWebViewActivity(
        val title: String,
        val url: String
    ) : MainUiAction()

    data class StartMembershipPaymentFailureScreen(
        val failureInfo: PastDueSubscription
    ) : MainUiAction()

    data class StartMembershipPaywall(
        val options: MembershipActivityOptions
    ) : MainUiAction()

    object ShowFamilyRecipientInviteWrongEmail : MainUiAction()

    object ShowFamilyRecipientInviteCanceled : MainUiAction()

    /**
     * Unlike the two invite dialogs above, which carry no data, this screen needs the inviteId to
     * be passed in.
     */
    data class StartFamilyRecipientInviteScreen(val inviteId: String) : MainUiAction()

    object StartAboutActivity : MainUiAction()

    object StartAccountBottomSheet : MainUiAction()
}
