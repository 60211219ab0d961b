/*
 * Models the member tab's screen states as a sealed hierarchy: a loading state, a web-view state,
 * and a native view that bundles optional header, chart, component and housekeeping sections. Each
 * section is also a subtype with its own isInitialized check, so callers can tell whether a
 * section has enough data before showing it. Several housekeeping cell titles default to strings
 * read through a shared Resources instance held in a companion object. That instance comes from
 * ApplicationController, so it must be available before those defaults are evaluated.
 */
package com.jalmevel.android.ui.member_tab

import android.content.res.Resources
import android.text.Spannable
import android.text.SpannableStringBuilder
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.R
import com.jalmevel.android.modules.network.data.responses.components.TnPremiumComponent

sealed class MemberTabUiState {

    object Loading : MemberTabUiState()

    object MemberTabWebView : MemberTabUiState()

    /**
     * Every section defaults to null, so a view can exist before any section data arrives; the
     * family plan is hidden unless set.
     */
    data class MemberTabView(
        val headerData: MemberTabHeader? = null,
        val chartData: MemberTabChart? = null,
        val components: MemberTabComponents? = null,
        val houseKeeping: MemberTabHouseKeeping? = null,
        val showFamilyPlan: Boolean = false
    ) : MemberTabUiState()


    data class MemberTabHeader(
        var headerTextColor: Int = R.color.tn_black,
        var background: Int = R.drawable.payment_screen_header_silver,
        var title: String = "",
        var description: String = "",

        var accountCredits: String = "",
        var planCredits: String = "",

        var credits: Int = 0
    ) : MemberTabUiState() {
        /**
         * Returns true only when title, description and planCredits are all non-empty; credits,
         * accountCredits and the colour and background fields are not consulted, so a default
         * header reports false.
         */
        fun isInitialized(): Boolean {
            return title.isNotEmpty() && description.isNotEmpty() && description.isNotEmpty() && planCredits.isNotEmpty()
        }
    }

    data class MemberTabChart(
        val title: String = "",
        val dateRange: String = "",
        val chartBanner: ChartBanner? = null,
        val chartData: MonthlyChartDateObject? = null,
        val cardsData: CardsData? = null,
        val hasSharingCapacity: Boolean = false
    ) : MemberTabUiState() {
        enum class ChartBannerType {
            TEAL, GREEN, ORANGE
        }

        data class ChartBanner(
            val type: ChartBannerType,
            val text: String
        )

        data class CardsData(
            val totalCards: Int = 0,
            val sentCards: Int = 0,
            val leftCards: Int = 0
        )

        /**
         * Banner and card data are optional here; only a non-empty title plus chart data count as
         * ready.
         */
        fun isInitialized(): Boolean {
            return title.isNotEmpty() && chartData != null
        }

    }

    data class MemberTabHouseKeeping(
        var type: HouseKeepingType? = null,
        var title: String = "",
        var trialCellData: TrialCellData? = null,
        var membershipCellData: MembershipCellData? = null,
        var membershipDateCellData: MembershipDateCellData? = null,
        var scheduledMembershipCellData: ScheduledMembershipCellData? = null,
        var paymentMethodCellData: PaymentMethodCellData? = null,
        var manageMembershipCellData: ManageMembershipCellData? = null,
        var previousPurchasesCellData: PreviousPurchasesCellData? = null,
        var tcsCellData: TCsCellData? = null
    ) : MemberTabUiState() {

        enum class HouseKeepingType {
            ACTIVE_TRIALLER,
            ACTIVE_MEMBER,
            CANCELLED_MEMBER,
            CANCELLED_TRIAL,
            PENDING_DOWNGRADE_MEMBER,
            PENDING_DOWNGRADE_TRIAL,
            GIFT_MEMBERSHIP,
            SHARED_ACCOUNT
        }

        /**
         * A default title is an argument default, so the resources lookup runs on each
         * construction that omits it, not once per class.
         */
        data class TrialCellData(
            val show: Boolean = true,
            val title: String = resources.getString(R.string.membership_tab_trial_free_trial),
            val description: String = ""
        )

        /**
         * Price is a Spannable so styled text can be passed through; the default is an empty
         * builder, not null.
         */
        data class MembershipCellData(
            val show: Boolean = true,
            val title: String = "",
            val price: Spannable = SpannableStringBuilder(),
            val tax: String? = null
        )

        data class MembershipDateCellData(
            val show: Boolean = true,
            val title: String = resources.getString(R.string.membership_tab_renewal_date),
            val date: String = ""
        )

        data class ScheduledMembershipCellData(
            val show: Boolean = true,
            val title: String = "",
            val price: Spannable = SpannableStringBuilder(),
            val tax: String? = null
        )

        data class PaymentMethodCellData(
            val show: Boolean = true,
            val title: String = resources.getString(R.string.payment_method_title),
            val method: String = "",
            val error: String? = null
        )

        data class ManageMembershipCellData(
            val show: Boolean = true,
            val title: String = resources.getString(R.string.text_manage_membership)
        )

        data class PreviousPurchasesCellData(
            val show: Boolean = true,
            val title: String = ""
        )

        data class TCsCellData(
            val show: Boolean = true,
            val title: String = ""
        )

        /**
         * Counts as ready as soon as a type is set, even if every cell data field is still null.
         */
        fun isInitialized(): Boolean {
            return type != null
        }

        /**
         * Resources are fetched once, when the companion initializes, and reused by every default
         * title lookup in the cell classes above.
         */
        companion object {
            // Application resources used for the default cell titles
            private val resources: Resources = ApplicationController.getInstance().resources
        }
    }

    data class MemberTabComponents(
        var components: List<TnPremiumComponent> = listOf()
    ) : MemberTabUiState() {

        /**
         * An empty list, the default, reports false, so a components section with no entries never
         * counts as ready.
         */
        fun isInitialized() = components.isNotEmpty()
    }
}
