package com.jalmevel.android.ui.payment.checkoutV2

import android.text.Spanned

import com.jalmevel.android.core.base.viewmodel.BaseViewModel
import com.jalmevel.android.core.viewstate.ViewAction
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription
import com.jalmevel.android.repositories.legacy.SubscriptionRepository
import com.jalmevel.android.ui.paywall.MembershipFormatter
import com.jalmevel.android.use_cases.product_flow.DeterminePaymentParams
import com.jalmevel.android.utils.PriceUtils

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Builds checkout screen states from the chosen plans and pushes each one through updateViewState.
 * Every builder emits a fresh Success carrying only its own sub-state, so the states replace one
 * another rather than merge.
 */
@HiltViewModel
class CheckoutViewModelV2 @Inject constructor(
    private val subscriptionRepository: SubscriptionRepository,
    private val membershipFormatter: MembershipFormatter,
    private val paymentParams: DeterminePaymentParams,
) : BaseViewModel<CheckoutUIStateV2, CheckoutUiEventsV2, ViewAction>() {

    /**
     * Required non-null by the free-trial description and the incentive footer subtitle.
     */
    private var selectedMembership: MembershipPlan? = null
    /**
     * The free-trial builders dereference this with !!, so it must be set before they are called
     * or they throw NullPointerException.
     */
    private var freeTrialMembership: MembershipPlan? = null
    /**
     * May stay null; the incentive texts then receive a null subscriptionId.
     */
    private var currentUserMembership: UserSubscription? = null

    /**
     * Both lateinit fields must be assigned before any free-trial builder runs; reading them
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var plans: List<MembershipPlan>
    private lateinit var productType: String

    private fun setFloatingFreeTrialMembershipViewState(isNyw: Boolean = false) {
        // blockingGet holds the calling thread until the repository answers and rethrows any error
        // it emits.
        val eligibleForFreeTrial = subscriptionRepository.isNewAndEigibleToFreeTrialUser()
            .blockingGet()
        // A free-trial plan with a positive server cost is treated as a discounted, paid trial. A
        // missing plan counts as 0 and gives false.
        val isDiscounted: Boolean = (freeTrialMembership?.serverMonetaryCost ?: 0) > 0
        val discountedPrice: String =
            freeTrialMembership?.let {
                membershipFormatter.get99pPriceString(
                    PriceUtils.convertToMonetaryPrice(it.serverMonetaryCost).toFloat(),
                )
            } ?: ""

        val freeTrialHeader: String = membershipFormatter.freeTrialCheckoutHeader(
            freeTrialMembership!!,
            productType,
            isNyw,
            isDiscounted,
            discountedPrice,
        )

        // A discounted trial shows no header subtitle.
        val freeTrialHeaderSubtitle: String = if (!isDiscounted) {
            membershipFormatter.getFreeTrialCheckoutHeaderSubtitle(
                freeTrialMembership!!,
                eligibleForFreeTrial,
            )
        } else {
            ""
        }

        val freeTrialContentDescription: Spanned =
            membershipFormatter.getFreeTrialCheckoutDescription(
                freeTrialMembership!!,
                selectedMembership!!,
                isNyw,
                isDiscounted,
                productType,
            )

        val freeTrialFooterTitle: String =
            membershipFormatter.getFreeTrialCheckoutFooterSubtitle()

        val freeTrialFooterSubtitlePrice: String =
            membershipFormatter.getFreeTrialCheckoutFooterSubitlePrice(freeTrialMembership!!)

        val freeTrialSubtitlePrice: String =
            membershipFormatter.getFreeTrialCheckoutSubtitlePrice(freeTrialMembership!!)

        val freeTrialViewPlansString: String =
            membershipFormatter.getFreeTrialCheckoutViewPlans()

        val plantATreeDescription: String = membershipFormatter.getPlantATreeDescription()

        val checkoutCta: String =
            membershipFormatter.getCheckoutCta(freeTrialMembership!!, true, false, isDiscounted)

        val freeTrialPlansTitleString: String =
            membershipFormatter.getFreeTrialCheckoutPlansTitle()

        val freeTrialPaymentMethodString: String =
            membershipFormatter.getFreeTrialCheckoutPaymentMethod()

        val freeTrialPaymentMethodChangeString: String =
            membershipFormatter.getFreeTrialCheckoutPaymentMethodChange()

        // Built before the floating title because that title depends on isPayingWithCard.
        val checkoutButton = setCheckoutButton()

        val floatingCheckoutTitle: String = membershipFormatter.getMembershipFloatingCheckoutTitle(
            freeTrialMembership!!,
            productType,
            checkoutButton.isPayingWithCard,
        )

        // When isNyw is set, only plans valid for more than one month are shown
        val freeTrialPlans =
            if (isNyw) {
                // For example, plans of 1, 3 and 12 months leave 3 and 12. If every plan is
                // monthly the list ends up empty.
                plans
                    .filter { it.validMonths > 1 }
                    .toMutableList()
            } else {
                plans
            }

        val freeTrialPlansTempState = MembershipStatesV2.FreeTrialState(
            freeTrialMembershipPlans = freeTrialPlans,
            freeTrialCheckoutHeader = freeTrialHeader,
            freeTrialCheckoutHeaderSubtitle = freeTrialHeaderSubtitle,
            freeTrialCheckoutDescription = freeTrialContentDescription,
            freeTrialFooterTitle = floatingCheckoutTitle,
            freeTrialFooterSubtitlePrice = freeTrialFooterSubtitlePrice,
            freeTrialPaymentMethod = freeTrialPaymentMethodString,
            freeTrialPaymentChange = freeTrialPaymentMethodChangeString,
            freeTrialCheckoutSubtitlePrice = freeTrialSubtitlePrice,
            freeTrialPlansTitle = freeTrialPlansTitleString,
            freeTrialViewPlans = freeTrialViewPlansString,
            plantATreeDescription = plantATreeDescription,
            checkoutCta = checkoutCta,
            checkoutButton = checkoutButton,
        )

        val state = CheckoutUIStateV2.Success(
            screenType = paymentParams.screenType,
            freeTrialState = freeTrialPlansTempState,
        )
        updateViewState(state)
    }

    /**
     * Same as setFloatingFreeTrialMembershipViewState except that the footer title comes from
     * getMembershipFloatingCheckoutTitleV4.
     */
    private fun setFloatingFreeTrialMembershipViewStateV4(isNyw: Boolean = false) {
        // Blocks like the other builders; repository errors are rethrown here.
        val eligibleForFreeTrial = subscriptionRepository.isNewAndEigibleToFreeTrialUser().blockingGet()

        val isDiscounted = (freeTrialMembership?.serverMonetaryCost ?: 0) > 0
        val discountedPrice: String =
            freeTrialMembership?.let {
                membershipFormatter.get99pPriceString(
                    PriceUtils.convertToMonetaryPrice(it.serverMonetaryCost).toFloat(),
                )
            } ?: ""

        val freeTrialHeader = membershipFormatter.freeTrialCheckoutHeader(
            freeTrialMembership!!,
            productType,
            isNyw,
            isDiscounted,
            discountedPrice,
        )

        val freeTrialHeaderSubtitle = if (!isDiscounted) {
            membershipFormatter.getFreeTrialCheckoutHeaderSubtitle(
                freeTrialMembership!!,
                eligibleForFreeTrial,
            )
        } else {
            ""
        }

        val freeTrialContentDescription: Spanned = membershipFormatter.getFreeTrialCheckoutDescription(
            freeTrialMembership!!,
            selectedMembership!!,
            isNyw,
            isDiscounted,
            productType,
        )

        val freeTrialFooterTitle: String = membershipFormatter.getFreeTrialCheckoutFooterSubtitle()

        val freeTrialFooterSubtitlePrice: String =
            membershipFormatter.getFreeTrialCheckoutFooterSubitlePrice(freeTrialMembership!!)

        val freeTrialSubtitlePrice: String = membershipFormatter.getFreeTrialCheckoutSubtitlePrice(freeTrialMembership!!)

        val freeTrialViewPlansString: String = membershipFormatter.getFreeTrialCheckoutViewPlans()

        val plantATreeDescription: String = membershipFormatter.getPlantATreeDescription()

        val checkoutCta: String = membershipFormatter.getCheckoutCta(freeTrialMembership!!, true, false, isDiscounted)

        val freeTrialPlansTitleString: String = membershipFormatter.getFreeTrialCheckoutPlansTitle()

        val freeTrialPaymentMethodString: String = membershipFormatter.getFreeTrialCheckoutPaymentMethod()

        val freeTrialPaymentMethodChangeString: String = membershipFormatter.getFreeTrialCheckoutPaymentMethodChange()

        // Must come before the V4 title, which reads isPayingWithCard from it.
        val checkoutButton = setCheckoutButton()

        val floatingCheckoutTitleV4: String = membershipFormatter.getMembershipFloatingCheckoutTitleV4(
            freeTrialMembership!!,
            productType,
            checkoutButton.isPayingWithCard,
        )

        // When isNyw is set, only plans valid for more than one month are shown
        val freeTrialPlans = if (isNyw) {
            plans
                .filter { it.validMonths > 1 }
                .toMutableList()
        } else {
            plans
        }

        val freeTrialPlansTempState = MembershipStatesV2.FreeTrialState(
            freeTrialMembershipPlans = freeTrialPlans,
            freeTrialCheckoutHeader = freeTrialHeader,
            freeTrialCheckoutHeaderSubtitle = freeTrialHeaderSubtitle,
            freeTrialCheckoutDescription = freeTrialContentDescription,
            freeTrialFooterTitle = floatingCheckoutTitleV4,
            freeTrialFooterSubtitlePrice = freeTrialFooterSubtitlePrice,
            freeTrialPaymentMethod = freeTrialPaymentMethodString,
            freeTrialPaymentChange = freeTrialPaymentMethodChangeString,
            freeTrialCheckoutSubtitlePrice = freeTrialSubtitlePrice,
            freeTrialPlansTitle = freeTrialPlansTitleString,
            freeTrialViewPlans = freeTrialViewPlansString,
            plantATreeDescription = plantATreeDescription,
            checkoutCta = checkoutCta,
            checkoutButton = checkoutButton,
        )

        val state = CheckoutUIStateV2.Success(
            screenType = paymentParams.screenType,
            freeTrialState = freeTrialPlansTempState,
        )
        updateViewState(state)
    }

    /**
     * The non-floating variant fills freeTrialFooterSubtitle instead of the footer title. It is
     * the only builder that passes isDiscounted to setCheckoutButton.
     */
    private fun setFreeTrialMembershipViewState(isNyw: Boolean = false) {
        val eligibleForFreeTrial = subscriptionRepository.isNewAndEigibleToFreeTrialUser()
            .blockingGet()
        val isDiscounted: Boolean = (freeTrialMembership?.serverMonetaryCost ?: 0) > 0
        val discountedPrice: String =
            freeTrialMembership?.let {
                membershipFormatter.get99pPriceString(
                    PriceUtils.convertToMonetaryPrice(it.serverMonetaryCost).toFloat(),
                )
            } ?: ""

        val freeTrialHeader: String = membershipFormatter.freeTrialCheckoutHeader(
            freeTrialMembership!!,
            productType,
            isNyw,
            isDiscounted,
            discountedPrice,
        )

        // Empty when the trial is discounted, matching the floating variants.
        val freeTrialHeaderSubtitle: String = if (!isDiscounted) {
            membershipFormatter.getFreeTrialCheckoutHeaderSubtitle(
                freeTrialMembership!!,
                eligibleForFreeTrial,
            )
        } else {
            ""
        }

        val freeTrialContentDescription: Spanned =
            membershipFormatter.getFreeTrialCheckoutDescription(
                freeTrialMembership!!,
                selectedMembership!!,
                isNyw,
                isDiscounted,
                productType,
            )

        val freeTrialFooterTitle: String =
            membershipFormatter.getFreeTrialCheckoutFooterSubtitle()

        val freeTrialFooterSubtitlePrice: String =
            membershipFormatter.getFreeTrialCheckoutFooterSubitlePrice(freeTrialMembership!!)

        val freeTrialSubtitlePrice: String =
            membershipFormatter.getFreeTrialCheckoutSubtitlePrice(freeTrialMembership!!)

        val freeTrialViewPlansString: String =
            membershipFormatter.getFreeTrialCheckoutViewPlans()

        val plantATreeDescription: String = membershipFormatter.getPlantATreeDescription()

        val checkoutCta: String =
            membershipFormatter.getCheckoutCta(freeTrialMembership!!, true, false, isDiscounted)

        val freeTrialPlansTitleString: String =
            membershipFormatter.getFreeTrialCheckoutPlansTitle()

        val freeTrialPaymentMethodString: String =
            membershipFormatter.getFreeTrialCheckoutPaymentMethod()

        val freeTrialPaymentMethodChangeString: String =
            membershipFormatter.getFreeTrialCheckoutPaymentMethodChange()

        // When isNyw is set, only plans valid for more than one month are shown
        val freeTrialPlans =
            if (isNyw) {
                plans
                    .filter { it.validMonths > 1 }
                    .toMutableList()
            } else {
                plans
            }

        val freeTrialPlansTempState = MembershipStatesV2.FreeTrialState(
            freeTrialMembershipPlans = freeTrialPlans,
            freeTrialCheckoutHeader = freeTrialHeader,
            freeTrialCheckoutHeaderSubtitle = freeTrialHeaderSubtitle,
            freeTrialCheckoutDescription = freeTrialContentDescription,
            freeTrialFooterSubtitle = freeTrialFooterTitle,
            freeTrialFooterSubtitlePrice = freeTrialFooterSubtitlePrice,
            freeTrialPaymentMethod = freeTrialPaymentMethodString,
            freeTrialPaymentChange = freeTrialPaymentMethodChangeString,
            freeTrialCheckoutSubtitlePrice = freeTrialSubtitlePrice,
            freeTrialPlansTitle = freeTrialPlansTitleString,
            freeTrialViewPlans = freeTrialViewPlansString,
            plantATreeDescription = plantATreeDescription,
            checkoutCta = checkoutCta,
            checkoutButton = setCheckoutButton(isDiscounted),
        )

        val state = CheckoutUIStateV2.Success(
            screenType = paymentParams.screenType,
            freeTrialState = freeTrialPlansTempState,
        )
        updateViewState(state)
    }

    /**
     * The gifting state carries only a checkout button, with no plan or price text.
     */
    private fun setGiftingPaymentChangeViewState() {
        val giftingPaymentChangeViewState = GiftingProductStatesV2.GiftingMembershipPaymentChange(
            checkoutButton = setCheckoutButton(),
        )
        val state = CheckoutUIStateV2.Success(
            screenType = paymentParams.screenType,
            checkoutGiftingButtonState = giftingPaymentChangeViewState,
        )
        updateViewState(state)
    }

    /**
     * Requires selectedMembership to be non-null for the footer subtitle. The dialog title accepts
     * null, and currentUserMembership may be null.
     */
    private fun setIncentiveFlowViewState() {
        // Receives the nullable selectedMembership as is, unlike the subtitle below.
        val incentiveCheckoutDialogFooterTitle =
            membershipFormatter.getIncentiveCheckoutDialogFooterTitle(
                selectedMembership,
                currentUserMembership?.subscriptionId,
            )
        val incentiveCheckoutFooterSubtitle =
            membershipFormatter.getIncentiveCheckoutFooterSubtitle(
                selectedMembership!!,
                currentUserMembership?.subscriptionId,
            )

        val state = CheckoutUIStateV2.Success(
            screenType = paymentParams.screenType,
            incentiveState = MembershipStatesV2.IncentiveOfferState(
                checkoutDialogFooterTitle = incentiveCheckoutDialogFooterTitle,
                checkoutFooterSubtitle = incentiveCheckoutFooterSubtitle,
                checkoutButton = setCheckoutButton(),
            ),
        )
        updateViewState(state)
    }

}
