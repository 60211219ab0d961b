/*
 * Builds and stores the payment data for buying or changing a membership plan. getAction zips
 * three reads: the user's current membership with its plan attached, the requested plan, and the
 * last payment method used for memberships. It adds the payment data already held by the payment
 * repository and passes everything to calculateMembershipCost. That method picks one of three
 * shapes of MembershipPaymentData (plan change, trial or paid), fills the payment type and uuid
 * through helpers that prefer previously held values, and saves the result. Nothing is saved when
 * the requested plan is missing.
 */
package com.jalmevel.android.use_cases.membership

import com.jalmevel.android.core.nullIfEmpty
import com.jalmevel.android.core.utils.PriceUtils
import com.jalmevel.android.modules.database.entities.MembershipPlanEntity
import com.jalmevel.android.modules.database.entities.PaymentMethodEntity
import com.jalmevel.android.modules.database.entities.UserMembershipEntity
import com.jalmevel.android.modules.database.utils.OptionalResult
import com.jalmevel.android.prefs.MembershipPaymentData
import com.jalmevel.android.prefs.PaymentPrefs
import com.jalmevel.android.repositories.AccountRepositoryRefactored
import com.jalmevel.android.repositories.ExperimentsRepository
import com.jalmevel.android.repositories.PaymentRepositoryRefactored
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored
import com.jalmevel.android.use_cases.ReactiveUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.CostCalculationUseCase
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class MembershipCostCalculationUseCase @Inject constructor(
    private val subscriptionRepositoryRefactored: SubscriptionRepositoryRefactored,
    private val paymentRepositoryRefactored: PaymentRepositoryRefactored,
    private val accountRepositoryRefactored: AccountRepositoryRefactored,
    private val experimentsRepository: ExperimentsRepository,
    private val paymentPrefs: PaymentPrefs
) : ReactiveUseCase.SingleUseCase<MembershipCostCalculationUseCase.Params, Boolean> {

    /**
     * Only the paid branch uses membershipCardEnding, as a fallback when the payment method is not
     * a card or its ending is null or empty; the change and trial branches fall back to an empty
     * string instead.
     */
    private fun calculateMembershipCost(
        userMembership: UserMembershipEntity?,
        plan: MembershipPlanEntity,
        paymentMethod: PaymentMethodEntity?,
        currentMembershipPaymentData: MembershipPaymentData,
        membershipCardEnding: String = ""
    ) {
        // An existing membership always selects the change branch, even when the new plan is a
        // trial. A null payload counts as not a trial, so it lands in the paid branch.
        val paymentData: MembershipPaymentData = if (userMembership != null) {
            // We are upgrading/downgrading a subscription
            val planCost =
                plan.getChangedMonetaryCost(userMembership.uuid)
            // For a plan change only cashCost is filled, from the new plan's changed cost. Tax
            // and original cost are not set here.
            MembershipPaymentData(
                userCurrencyCode = accountRepositoryRefactored.getUserCurrencyCode(),
                currentPlanUuid = userMembership.userMembershipPlan?.uuid ?: "",
                planUuid = plan.uuid,
                planHandle = plan.handle,
                type = "type_change_membership",
                cashCost =
                    CostCalculationUseCase.CashCostData(PriceUtils.convertToMonetaryPrice(planCost)),
                paymentMethodType = getCorrectPaymentType(paymentMethod, currentMembershipPaymentData),
                paymentMethodUuid = getCorrectPaymentUuid(paymentMethod, currentMembershipPaymentData),
                cardEnding = paymentMethod?.takeIf { it.type == "card" }?.cardEnding ?: "",
                paymentIntentId = paymentPrefs.getPaymentIntentId().blockingFirst()
            )
        } else if (plan.payload?.isTrial == true) {
            // Trial membership
            MembershipPaymentData(
                userCurrencyCode = accountRepositoryRefactored.getUserCurrencyCode(),
                planUuid = plan.uuid,
                planHandle = plan.handle,
                scheduledPlanUuid = plan.scheduledPlanUuid ?: "",
                type = "type_new_membership",
                cashCost = CostCalculationUseCase.CashCostData(
                    totalCashCost = PriceUtils.convertToMonetaryPrice(plan.monetaryCost),
                    taxCost = PriceUtils.convertToMonetaryPrice(plan.monetaryTax),
                    originalCashCost = PriceUtils.convertToMonetaryPrice(plan.originalCost)
                ),
                paymentMethodType = getCorrectPaymentType(paymentMethod, currentMembershipPaymentData),
                paymentMethodUuid = getCorrectPaymentUuid(paymentMethod, currentMembershipPaymentData),
                cardEnding = paymentMethod?.takeIf { it.type == "card" }?.cardEnding ?: "",
                paymentIntentId = paymentPrefs.getPaymentIntentId().blockingFirst()
            )
        } else {
            // Paid membership
            MembershipPaymentData(
                userCurrencyCode = accountRepositoryRefactored.getUserCurrencyCode(),
                planUuid = plan.uuid,
                planHandle = plan.handle,
                type = "type_new_membership",
                cashCost = CostCalculationUseCase.CashCostData(
                    totalCashCost = PriceUtils.convertToMonetaryPrice(plan.monetaryCost),
                    taxCost = PriceUtils.convertToMonetaryPrice(plan.monetaryTax),
                    originalCashCost = PriceUtils.convertToMonetaryPrice(plan.originalCost)
                ),
                paymentMethodType = getCorrectPaymentType(paymentMethod, currentMembershipPaymentData),
                paymentMethodUuid = getCorrectPaymentUuid(paymentMethod, currentMembershipPaymentData),
                cardEnding = paymentMethod?.takeIf { it.type == "card" }?.cardEnding.nullIfEmpty()
                    ?: membershipCardEnding,
                paymentIntentId = paymentPrefs.getPaymentIntentId().blockingFirst()
            )
        }
        // Each branch also calls paymentPrefs.getPaymentIntentId().blockingFirst(), which blocks
        // the current thread until that source emits its first value.
        paymentRepositoryRefactored.savePaymentData(paymentData)
    }

    /**
     * Rule: a held type wins unless it is empty or "new"; otherwise the payment method's type is
     * used, and with no method it is "googlepay" when available, else "paypal". Example: held
     * "new", no method, and both Google Pay checks true gives "googlepay".
     */
    private fun getCorrectPaymentType(
        paymentMethod: PaymentMethodEntity?,
        paymentData: MembershipPaymentData
    ): String =
        if (paymentData.paymentMethodType.isNotEmpty() && paymentData.paymentMethodType != "new")
            paymentData.paymentMethodType
        else
            paymentMethod?.type ?: if (getGPayAvailability()) "googlepay" else "paypal"

    /**
     * Unlike the type, a held uuid is kept even when the held type is "new". So held type "new"
     * with uuid "abc" and a method of type "card" with uuid "xyz" yields "card" with "abc".
     */
    private fun getCorrectPaymentUuid(
        paymentMethod: PaymentMethodEntity?,
        paymentData: MembershipPaymentData
    ): String =
        if (paymentData.paymentMethodUuid.isNotEmpty())
            paymentData.paymentMethodUuid
        else
            paymentMethod?.uuid ?: ""

    /**
     * Google Pay needs both the repository flag and the experiment flag; the experiment is read
     * with blockingGet, so the call blocks. It only runs when neither a held type nor a payment
     * method supplies one.
     */
    private fun getGPayAvailability(): Boolean {
        val isActiveInUserCurrency = paymentRepositoryRefactored.isGPayEnabled
        val isEnabledForMemberships = experimentsRepository.getGooglePayForMemberships().blockingGet()
        return isActiveInUserCurrency && isEnabledForMemberships
    }

    /**
     * Attaches the membership's plan to the membership before it is returned. If that plan is not
     * found, userMembershipPlan stays null. The change branch then sends an empty
     * currentMembershipUuid.
     */
    private fun getUserMembership(): Single<OptionalResult<UserMembershipEntity>> {
        return subscriptionRepositoryRefactored.getUserMembership()
            .flatMap { optional ->
                if (optional.isPresent) {
                    val userMembership: UserMembershipEntity = optional.get()
                    subscriptionRepositoryRefactored
                        .getMembershipPlanByUuid(userMembership.planUuid)
                        .map {
                            // The plan is set on the same entity object that was loaded, then
                            // wrapped in a new OptionalResult for the caller.
                            userMembership.userMembershipPlan = it.orNull()
                            OptionalResult.of(userMembership)
                        }
                } else {
                    // With no membership there is no plan lookup; the empty result passes through
                    // unchanged.
                    Single.just(optional)
                }
            }
    }

    /**
     * Holds the uuid of the plan being bought or switched to.
     */
    data class Params(
        val membershipPlanUuid: String
    )

    override fun getAction(params: Params): Single<Boolean> {
        /**
         * zip emits only after all three Singles succeed; if any one fails, the whole Single fails
         * and no payment data is saved.
         */
        return Singles.zip(
            getUserMembership(),
            subscriptionRepositoryRefactored.getMembershipPlanByUuid(uuid = params.membershipPlanUuid),
            paymentRepositoryRefactored.getLastPaymentMethodUsed(forMembership = true)
        )
            .subscribeOn(Schedulers.io())
            .map { triple ->
                val exSubscription = triple.first.orNull()
                val membershipPlan = triple.second.orNull()
                val paymentMethod = triple.third.orNull()
                // Read synchronously inside map, after the three sources have emitted. It supplies
                // the held type, uuid and card ending used as preferences.
                val currentMembershipPaymentData = paymentRepositoryRefactored.membershipPaymentData

                if (membershipPlan != null) {
                    // The held card ending is passed as the paid branch's fallback, so it carries
                    // over when the last payment method is not a card.
                    calculateMembershipCost(
                        exSubscription,
                        membershipPlan,
                        paymentMethod,
                        currentMembershipPaymentData,
                        currentMembershipPaymentData.cardEnding
                    )

                    // The Boolean reports only whether the requested plan was found; saving
                    // happens as a side effect before true is returned.
                    true
                } else {
                    // A missing plan skips calculation and saving entirely and emits false rather
                    // than an error.
                    false
                }
            }
    }
}
