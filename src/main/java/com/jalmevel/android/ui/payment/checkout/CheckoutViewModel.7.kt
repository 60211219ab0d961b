package com.jalmevel.android.ui.payment.checkout

import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription
import com.jalmevel.android.repositories.legacy.SubscriptionRepository
import com.jalmevel.android.ui.base.mvvm.BaseViewModel
import com.jalmevel.android.ui.common.SingleLiveEvent
import com.jalmevel.android.ui.family_plan.FamilyPlanFormatter
import com.jalmevel.android.ui.paywall.MembershipFormatter
import com.jalmevel.android.use_cases.product_flow.DeterminePaymentParams
import com.jalmevel.android.utils.PriceUtils

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CheckoutViewModel @Inject constructor(
    private val subscriptionRepository: SubscriptionRepository,
    private val membershipFormatter: MembershipFormatter,
    private val familyFormatter: FamilyPlanFormatter
) : BaseViewModel() {

    private var plans: MutableList<MembershipPlan> = mutableListOf()

    private var freeTrialMembership: MembershipPlan? = null
    /**
     * Must be assigned before any of the view-state builders run; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var paymentParams: DeterminePaymentParams
    private var selectedMembership: MembershipPlan? = null
    private var currentUserMembership: UserSubscription? = null
    private var currentUserMembershipPlan: MembershipPlan? = null
    /**
     * Passed as source to the formatters; it stays empty until it is assigned.
     */
    private var productType: String = ""

    private val mViewState: SingleLiveEvent<CheckoutUIState> = SingleLiveEvent()

    private fun setFamilyPlanViewState() {
        val subId = currentUserMembership?.subscriptionId

        // A missing plan or payload counts as not being in a trial.
        val inFreeTrial = currentUserMembershipPlan?.payload?.isTrial ?: false
        // True only when the user has a plan and it is not a trial, so a user with no plan gets
        // false for both flags.
        val hasPaidPlan = currentUserMembershipPlan != null && !inFreeTrial

        val header = familyFormatter.getSimpleTranslation("FAMILY_PLAN_CHECKOUT_TITLE")
        val checkoutDescription = membershipFormatter.getFamilyPlanCheckoutDescription(
            selectedMembership!!,
            subId,
            inFreeTrial,
            hasPaidPlan
        )

        val footerTitle = familyFormatter.getSimpleTranslation("FAMILY_PLAN_CHECKOUT_FOOTER_SUBTITLE")
        val footerSubtitle =
            membershipFormatter.getFreeTrialCheckoutSubtitlePrice(selectedMembership!!, subId)

        val membershipMonthlyPriceString =
            membershipFormatter.getFamilyPlanCheckoutSubtitleMonthlyPrice(selectedMembership!!, subId)

        val plantATreeDescription = membershipFormatter.plantATreeDescription

        val availablePlansHeader =
            familyFormatter.getSimpleTranslation("FAMILY_PLAN_CHECKOUT_PLANS_TITLE")

        val fakeCheckoutButton = setCheckoutButton()

        // With no filter, the state receives the same list object as plans, not a copy.
        var plansToShow: MutableList<MembershipPlan> = plans
        if (currentUserMembershipPlan != null) {
            // A user who already has a plan only sees plans that have change-plan costs; filter
            // builds a new list, leaving plans untouched.
            plansToShow = plansToShow.filter { it.changePlanCosts.isNotEmpty() }.toMutableList()
        }

        val familyPlanViewState = MembershipStates.FamilyPlanState(
            plans = plansToShow,
            header = header,
            checkOutDescription = checkoutDescription,
            availablePlansHeader = availablePlansHeader,
            plantATreeDescription = plantATreeDescription,
            footerTitleForFreeTrial = footerTitle,
            freeTrialCheckoutSubitlePrice = footerSubtitle,
            membershipMonthlyPriceString = membershipMonthlyPriceString,
            checkoutButton = fakeCheckoutButton
        )

        // Publishes the family plan state under the screen type from paymentParams; the free trial
        // fields are not set.
        mViewState.value =
            CheckoutUIState.Success(paymentParams.screenType, pushStationary = familyPlanViewState)
    }

    private fun setFloatingFreeTrialMembershipViewState(raf: Boolean = false) {
        // blockingGet holds the calling thread until the repository answers, and an error from it
        // is rethrown here rather than handled.
        val isFreeTrialNewAndEligible = subscriptionRepository.isNewAndEigibleToFreeTrialUser().blockingGet()

        val isFreeTrialPaid =
            (freeTrialMembership?.serverMonetaryCost ?: 0) > 0

        // Empty when there is no free trial plan; otherwise the plan's server cost goes through
        // PriceUtils and is formatted as a price string.
        val freeTrialPaidString = freeTrialMembership?.let {
            val priceFloat: Float = PriceUtils.convertToMonetaryPrice(it.serverMonetaryCost).toFloat()
            membershipFormatter.get99pPriceString(priceFloat)
        } ?: ""

        // A null freeTrialMembership counts as a free trial above, but every !! from here on
        // throws, so this builder needs freeTrialMembership set before it runs.
        val header = membershipFormatter.freeTrialCheckoutHeader(
            membership = freeTrialMembership!!,
            source = productType,
            raf = raf,
            isFreeTrialPaid = isFreeTrialPaid,
            priceString = freeTrialPaidString
        )
        // A paid trial gets an empty subtitle, so the eligibility result only affects free trials.
        val subtitle = if (!isFreeTrialPaid) membershipFormatter.getFreeTrialCheckoutHeaderSubtitle(
            freeTrialMembership!!,
            isFreeTrialNewAndEligible
        ) else ""

        val checkoutDescription = membershipFormatter.getFreeTrialCheckoutDescription(
            membership = freeTrialMembership!!,
            selectedMembership = selectedMembership!!,
            raf = raf,
            isPaid = isFreeTrialPaid,
            source = productType
        )

        // The footer title is left to the state's default value
        membershipFormatter.getFreeTrialCheckoutFooterSubtitle()

        val footerSubtitle = membershipFormatter.getFreeTrialCheckoutFooterSubitlePrice(
            freeTrialMembership!!
        )

        val freeTrialCheckoutSubtitlePrice: String =
            membershipFormatter.getFreeTrialCheckoutSubtitlePrice(freeTrialMembership!!)

        val plansTitle = membershipFormatter.freeTrialCheckoutViewPlans

        val plantATreeDescription = membershipFormatter.plantATreeDescription

        val checkoutCta =
            membershipFormatter.getCheckoutCta(
                freeTrialMembership!!,
                true,
                false,
                isFreeTrialPaid
            )

        val availablePlansTitle = membershipFormatter.freeTrialCheckoutPlansTitle

        val checkoutPaymentMethod = membershipFormatter.freeTrialCheckoutPaymentMethod

        val checkoutPaymentMethodChange = membershipFormatter.freeTrialCheckoutPaymentMethodChange

        val checkoutButton = setCheckoutButton()
        // The terms text depends on whether the checkout button pays by card, so the button has to
        // be built first.
        val checkoutTitle = membershipFormatter.getMembershipFloatingCheckoutTitle(
            freeTrialMembership!!,
            productType,
            checkoutButton.isPayingWithCard
        )

        var plansToShow: MutableList<MembershipPlan> = plans
        // The raf flow drops plans of one month or less, e.g. a 1-month plan is hidden and a
        // 12-month plan is kept.
        if (raf) {
            plansToShow = plansToShow.filter { it.validMonths > 1 }.toMutableList()
        }

        val floatingFreeTrialState = MembershipStates.FreeTrialState(
            plans = plansToShow,
            header = header,
            subtitle = subtitle,
            checkoutDescription = checkoutDescription,
            termsText = checkoutTitle,
            footerSubtitleForPaidFreeTrial = footerSubtitle,
            checkoutPaymentMethod = checkoutPaymentMethod,
            checkoutPaymentMethodChange = checkoutPaymentMethodChange,
            freeTrialCheckoutSubtitlePrice = freeTrialCheckoutSubtitlePrice,
            availablePlansTitle = availablePlansTitle,
            plansTitle = plansTitle,
            plantATreeDescription = plantATreeDescription,
            checkoutCta = checkoutCta,
            checkoutButton = checkoutButton
        )
        // Only pushFreeTrial is filled; the family plan field is left unset.
        mViewState.value =
            CheckoutUIState.Success(
                paymentParams.screenType,
                pushFreeTrial = floatingFreeTrialState
            )
    }

    /**
     * Same steps as setFloatingFreeTrialMembershipViewState except the terms text, which comes
     * from getMembershipFloatingCheckoutTitleV4. Changes to either builder likely need mirroring
     * in the other.
     */
    private fun setFloatingFreeTrialMembershipViewStateV4(raf: Boolean = false) {
        val isFreeTrialNewAndEligible =
            subscriptionRepository.isNewAndEigibleToFreeTrialUser().blockingGet()

        val isFreeTrialPaid =
            (freeTrialMembership?.serverMonetaryCost ?: 0) > 0

        val freeTrialPaidString = freeTrialMembership?.let {
            val priceFloat: Float = PriceUtils.convertToMonetaryPrice(it.serverMonetaryCost).toFloat()
            membershipFormatter.get99pPriceString(priceFloat)
        } ?: ""

        val header = membershipFormatter.freeTrialCheckoutHeader(
            membership = freeTrialMembership!!,
            source = productType,
            raf = raf,
            isFreeTrialPaid = isFreeTrialPaid,
            priceString = freeTrialPaidString
        )
        val subtitle = if (!isFreeTrialPaid) membershipFormatter.getFreeTrialCheckoutHeaderSubtitle(
            freeTrialMembership!!,
            isFreeTrialNewAndEligible
        ) else ""

        val checkoutDescription = membershipFormatter.getFreeTrialCheckoutDescription(
            membership = freeTrialMembership!!,
            selectedMembership = selectedMembership!!,
            raf = raf,
            isPaid = isFreeTrialPaid,
            source = productType
        )

        // The footer title is left to the state's default value
        membershipFormatter.getFreeTrialCheckoutFooterSubtitle()

        val footerSubtitle = membershipFormatter.getFreeTrialCheckoutFooterSubitlePrice(
            freeTrialMembership!!
        )

        val freeTrialCheckoutSubtitlePrice: String =
            membershipFormatter.getFreeTrialCheckoutSubtitlePrice(freeTrialMembership!!)

        val plansTitle = membershipFormatter.freeTrialCheckoutViewPlans

        val plantATreeDescription = membershipFormatter.plantATreeDescription

        val checkoutCta =
            membershipFormatter.getCheckoutCta(
                freeTrialMembership!!,
                true,
                false,
                isFreeTrialPaid
            )

        val availablePlansTitle = membershipFormatter.freeTrialCheckoutPlansTitle

        val checkoutPaymentMethod = membershipFormatter.freeTrialCheckoutPaymentMethod

        val checkoutPaymentMethodChange = membershipFormatter.freeTrialCheckoutPaymentMethodChange

        val checkoutButton = setCheckoutButton()
        // The only difference from the non-V4 builder is this V4 title call.
        val checkoutTitle = membershipFormatter.getMembershipFloatingCheckoutTitleV4(
            freeTrialMembership!!,
            productType,
            checkoutButton.isPayingWithCard
        )

        var plansToShow: MutableList<MembershipPlan> = plans
        if (raf) {
            plansToShow = plansToShow.filter { it.validMonths > 1 }.toMutableList()
        }

        val floatingFreeTrialState = MembershipStates.FreeTrialState(
            plans = plansToShow,
            header = header,
            subtitle = subtitle,
            checkoutDescription = checkoutDescription,
            termsText = checkoutTitle,
            footerSubtitleForPaidFreeTrial = footerSubtitle,
            checkoutPaymentMethod = checkoutPaymentMethod,
            checkoutPaymentMethodChange = checkoutPaymentMethodChange,
            freeTrialCheckoutSubtitlePrice = freeTrialCheckoutSubtitlePrice,
            availablePlansTitle = availablePlansTitle,
            plansTitle = plansTitle,
            plantATreeDescription = plantATreeDescription,
            checkoutCta = checkoutCta,
            checkoutButton = checkoutButton
        )
        mViewState.value =
            CheckoutUIState.Success(
                paymentParams.screenType,
                pushFreeTrial = floatingFreeTrialState
            )
    }

}
