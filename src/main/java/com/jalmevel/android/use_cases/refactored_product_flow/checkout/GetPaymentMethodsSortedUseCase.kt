/*
 * Builds the checkout list of saved cards for the picker, in the order the repository returns them
 * by creation date, and can leave out the card that pays the active subscription's next payment. A
 * "new payment method" entry is appended, and the card whose uuid matches the stored payment data
 * is marked selected.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.checkout

import com.jalmevel.android.repositories.PaymentRepositoryRefactored
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored
import com.jalmevel.android.ui.productflow.checkout.paymentMethodPicker.view.PaymentMethodUi
import com.jalmevel.android.use_cases.CoroutineUseCase
import javax.inject.Inject

class GetPaymentMethodsSortedUseCase @Inject constructor(
        private val paymentRepositoryRefactored: PaymentRepositoryRefactored,
        private val subscriptionRepository: SubscriptionRepositoryRefactored
) : CoroutineUseCase.UseCase<Boolean, List<PaymentMethodUi>> {
    override suspend fun getAction(showActivePlanPaymentMethod: Boolean): List<PaymentMethodUi> {
        // the card paying the active plan is left out unless it should be shown
        val nextSubPaymentUuid = if (!showActivePlanPaymentMethod) {
            // With no active subscription or no next payment this is null, so the uuid filter
            // below then removes no card whose uuid is set.
            subscriptionRepository.activeSubscription().let { it?.nextPayment?.paymentMethodId }
        } else null

        val pmUIs = paymentRepositoryRefactored.getAllPaymentMethodsByCreationDesc()
                .filter { it.type == "card" }
                .filter { it.uuid != nextSubPaymentUuid }
                .mapTo(mutableListOf<PaymentMethodUi>()) { pmEntity ->
                    PaymentMethodUi.CardPaymentMethodUi(
                            uuid = pmEntity.uuid,
                            cardType = pmEntity.cardType,
                            title = "Card ending *${pmEntity.cardEnding}",
                            cardEnding = pmEntity.cardEnding)
                }
                .apply {
                    // The new-method entry always comes last, after every kept card.
                    add(PaymentMethodUi.NewPaymentMethodUi())
                }

        val pmSelectedUuid = paymentRepositoryRefactored.paymentData.paymentMethodUuid
        // Only the first match is selected; if the stored uuid was filtered out, for example
        // because it is the active plan's card, nothing ends up selected.
        pmUIs.find { it.uuid == pmSelectedUuid }
                ?.isSelected = true

        return pmUIs
    }
}
