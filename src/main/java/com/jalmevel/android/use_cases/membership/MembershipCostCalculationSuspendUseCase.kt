/*
 * Builds the payment data for buying or changing a membership plan and saves it through the
 * payment repository. getAction runs on the IO dispatcher. It reads the saved membership payment
 * data, the last recurring payment method and the active membership, and attaches the active
 * membership's plan. It then passes all of these to calculateMembershipCost. That method takes the
 * change branch when an active membership exists and the new branch otherwise, fills a
 * MembershipPaymentData with currency, cost, payment method and intent id, and saves it. Payment
 * type and uuid already held in the saved data take precedence over the fetched payment method.
 */
package com.jalmevel.android.use_cases.membership

import com.jalmevel.android.core.nullIfEmpty
import com.jalmevel.android.core.utils.PriceUtils
import com.jalmevel.android.modules.database.entities.MembershipPlanEntity
import com.jalmevel.android.modules.database.entities.PaymentMethodEntity
import com.jalmevel.android.modules.database.entities.UserMembershipEntity
import com.jalmevel.android.prefs.MembershipPaymentData
import com.jalmevel.android.prefs.PaymentPrefs
import com.jalmevel.android.repositories.AccountRepositoryRefactored
import com.jalmevel.android.repositories.PaymentRepositoryRefactored
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored
import com.jalmevel.android.use_cases.CoroutineUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.CostCalculationUseCase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MembershipCostCalculationSuspendUseCase @Inject constructor(
    private val subscriptionRepository: SubscriptionRepositoryRefactored,
    private val paymentRepository: PaymentRepositoryRefactored,
    private val accountRepository: AccountRepositoryRefactored,
    private val paymentPrefs: PaymentPrefs,
) : CoroutineUseCase.UseCase<MembershipCostCalculationSuspendUseCase.Params, Boolean> {

    /**
     * Returns nothing; its only effect is the savePaymentData call at the end, which receives the
     * data built by whichever branch ran.
     */
    private fun calculateMembershipCost(
        currentSubscriptionEntity: UserMembershipEntity?,
        data: MembershipPlanEntity,
        paymentMethodEntity: PaymentMethodEntity?,
        currentMembershipPaymentData: MembershipPaymentData,
        membershipCardEnding: String? = "",
        stripePromoCode: String? = null,
    ) {

        val membershipPaymentData: MembershipPaymentData
        if (currentSubscriptionEntity != null) { // is a membership change or update
            // In the change branch the total is whatever getChangedMonetaryCost returns for the
            // current membership uuid; tax and original cost are not set here, unlike the new
            // branch.
            val upgradeDueCost = data
                .getChangedMonetaryCost(
                    userMembershipId = currentSubscriptionEntity.uuid,
                )
            val currencyCode = accountRepository.getUserCurrencyCode()
            // If the current membership has no plan attached, the old plan uuid is saved as an
            // empty string.
            val oldMembershipUuid = currentSubscriptionEntity.userMembershipPlan?.uuid ?: ""
            val newMembershipUuid = data.uuid
            val newMembershipType = data.handle
            val cashCostData = CostCalculationUseCase.CashCostData(
                totalCashCost = PriceUtils.convertToMonetaryPrice(upgradeDueCost),
            )
            val paymentMethodType =
                getCorrectPaymentType(paymentMethodEntity, currentMembershipPaymentData)
            val paymentMethodUuid =
                getCorrectPaymentUuid(paymentMethodEntity, currentMembershipPaymentData)
            // A non-card method gives an empty card ending here, whereas the new branch falls back
            // to the saved card ending.
            val cardEnding =
                if (paymentMethodEntity?.type == "card") paymentMethodEntity.cardEnding else ""
            // blockingFirst blocks the calling thread until the prefs stream emits, so this relies
            // on getAction having switched to the IO dispatcher.
            val paymentIntentId: String = paymentPrefs.paymentIntentId.blockingFirst()
            membershipPaymentData = MembershipPaymentData(
                userCurrencyCode = currencyCode,
                currentPlanUuid = oldMembershipUuid,
                planUuid = newMembershipUuid,
                planHandle = newMembershipType,
                cashCost = cashCostData,
                paymentMethodType = paymentMethodType,
                paymentMethodUuid = paymentMethodUuid,
                cardEnding = cardEnding,
                type = "type_change_membership",
                paymentIntentId = paymentIntentId,
                stripePromoCode = stripePromoCode,
            )
        } else { // is a new membership
            val currencyCode = accountRepository.getUserCurrencyCode()
            val newMembershipUuid = data.uuid
            val newMembershipType = data.handle
            val cashCostData = CostCalculationUseCase.CashCostData(
                totalCashCost = PriceUtils.convertToMonetaryPrice(data.monetaryCost),
                taxCost = PriceUtils.convertToMonetaryPrice(data.monetaryTax),
                originalCashCost = PriceUtils.convertToMonetaryPrice(data.originalCost),
            )
            val paymentMethodType =
                getCorrectPaymentType(paymentMethodEntity, currentMembershipPaymentData)
            val paymentMethodUuid =
                getCorrectPaymentUuid(paymentMethodEntity, currentMembershipPaymentData)
            // For a card, its own ending is used unless it is empty, in which case the saved
            // ending is used. For example, a card with ending "" and a saved ending "1234" gives
            // "1234". Non-card methods always take the saved ending.
            val cardEnding: String? =
                if (paymentMethodEntity?.type == "card") {
                    paymentMethodEntity.cardEnding.nullIfEmpty() ?: membershipCardEnding
                } else {
                    membershipCardEnding
                }
            val paymentIntentId: String = paymentPrefs.paymentIntentId.blockingFirst()
            membershipPaymentData = MembershipPaymentData(
                userCurrencyCode = currencyCode,
                planUuid = newMembershipUuid,
                planHandle = newMembershipType,
                cashCost = cashCostData,
                paymentMethodType = paymentMethodType,
                paymentMethodUuid = paymentMethodUuid,
                cardEnding = cardEnding.orEmpty(),
                type = "type_new_membership",
                paymentIntentId = paymentIntentId,
                stripePromoCode = stripePromoCode,
            )
        }
        paymentRepository.savePaymentData(
            data = membershipPaymentData,
        )
    }

    private fun getCorrectPaymentType(
        paymentMethodEntity: PaymentMethodEntity?,
        currentMembershipPaymentData: MembershipPaymentData,
    ): String {
        // The saved type is replaced only when it is empty or "new". In that case the fetched
        // method's type is used, and with no fetched method the fallback is "googlepay" if GPay is
        // enabled, else "paypal". For example, saved "new", no method and GPay disabled gives
        // "paypal", while a saved "card" is kept even if the fetched method is "paypal".
        return if (
            currentMembershipPaymentData.paymentMethodType.isEmpty() ||
            currentMembershipPaymentData.paymentMethodType == "new"
        ) {
            paymentMethodEntity?.type ?: if (getGPayAvailability()) {
                "googlepay"
            } else {
                "paypal"
            }
        } else {
            currentMembershipPaymentData.paymentMethodType
        }
    }

    private fun getCorrectPaymentUuid(
        paymentMethodEntity: PaymentMethodEntity?,
        currentMembershipPaymentData: MembershipPaymentData,
    ): String {
        // The saved uuid wins unless it is empty; then the fetched method's uuid is used, or an
        // empty string when there is none.
        return currentMembershipPaymentData.paymentMethodUuid.ifEmpty {
            paymentMethodEntity?.uuid ?: ""
        }
    }

    private fun getGPayAvailability() = paymentRepository.isGPayEnabled

    override suspend fun getAction(params: Params): Boolean {
        return withContext(Dispatchers.IO) {
            // The saved data supplies the saved payment type, uuid and card ending that override
            // or back up the fetched method.
            val data = paymentRepository.membershipPaymentData
            // forMembership reads the last used recurring payment method.
            val paymentMethodEntity =
                paymentRepository.getLastPaymentMethodUsedSuspend(forMembership = true)
            val newMembership = params.membershipEntity
            // A null result sends calculateMembershipCost down the new-membership branch.
            val currentSubscriptionEntity = subscriptionRepository.getActiveMembership()

            if (currentSubscriptionEntity != null) {
                val planEntity = subscriptionRepository.getMembershipPlanByUuidSuspend(
                    uuid = currentSubscriptionEntity.planUuid,
                )
                // calculateMembershipCost reads userMembershipPlan for the old plan uuid, so it
                // must be set before that call.
                currentSubscriptionEntity.userMembershipPlan = planEntity
            }

            calculateMembershipCost(
                currentSubscriptionEntity = currentSubscriptionEntity,
                data = newMembership,
                paymentMethodEntity = paymentMethodEntity,
                currentMembershipPaymentData = data,
                membershipCardEnding = data.cardEnding,
                stripePromoCode = params.stripePromoCode,
            )

            // Always true once reached; any failure above surfaces as an exception rather than
            // false.
            true
        }
    }

    data class Params(
        val membershipEntity: MembershipPlanEntity,
        val stripePromoCode: String?,
    )
}
