/*
 * Loads Google Pay, PayPal and card methods in parallel on the io scheduler and merges them into
 * one ordered picker list: Google Pay, PayPal, cards, an optional direct-debit fake door, then the
 * new-method entry. A second map marks the previously chosen entry, reading membership or regular
 * payment data depending on the flow.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.checkout

import com.jalmevel.android.repositories.PaymentRepositoryRefactored
import com.jalmevel.android.ui.productflow.checkout.paymentMethodPicker.view.PaymentMethodUi
import com.jalmevel.android.use_cases.ReactiveUseCase
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.runBlocking
import javax.inject.Inject

class GetPaymentMethodsUseCase @Inject constructor(
        private val paymentRepositoryRefactored: PaymentRepositoryRefactored
) : ReactiveUseCase.SingleUseCase<GetPaymentMethodsUseCase.Params, List<PaymentMethodUi>> {

    override fun getAction(params: Params): Single<List<PaymentMethodUi>> {
        // The zip emits only once all three sources succeed; an error from any one of them fails
        // the whole Single.
        return Singles.zip(
                paymentRepositoryRefactored.gPayPaymentMethod.subscribeOn(Schedulers.io()),
                paymentRepositoryRefactored.payPalPaymentMethod.subscribeOn(Schedulers.io()),
                paymentRepositoryRefactored.cardPaymentMethod.subscribeOn(Schedulers.io())
        ).map { pmTuple ->
            val gpayEntities = pmTuple.first
            val cardEntities = pmTuple.third
            val pmUIs = mutableListOf<PaymentMethodUi>()

            // With onlyCards set, the Google Pay and PayPal entries are skipped entirely.
            if (!params.onlyCards) {

                gpayEntities!!.forEach {
                    // Single-use Google Pay entries get no uuid, so below they can only be
                    // selected by type.
                    pmUIs.add(if (it.usableOnce) PaymentMethodUi.GPayPaymentMethodUi()
                    else PaymentMethodUi.GPayPaymentMethodUi(uuid = it.uuid))
                }
                // Without any saved Google Pay entity, one generic Google Pay entry is still
                // offered.
                if (pmUIs.isEmpty()) pmUIs.add(PaymentMethodUi.GPayPaymentMethodUi())
                // PayPal is added only while the list holds fewer than two entries: one Google Pay
                // entry gives size 1, so PayPal is added; two saved Google Pay entries leave it
                // out.
                if (pmUIs.size < 2) pmUIs.add(PaymentMethodUi.PayPalPaymentMethodUi())

            }

            cardEntities!!.forEach {
                pmUIs.add(PaymentMethodUi.CardPaymentMethodUi(
                        uuid = it.uuid,
                        cardType = it.cardType,
                        title = "Card ending *${it.cardEnding}",
                        cardEnding = it.cardEnding))
            }

            // The && only runs the flag check in the membership flow; runBlocking holds the map's
            // thread until that suspend call returns.
            if (params.isMembershipFlow && runBlocking {
                        paymentRepositoryRefactored.isDirectDebitFakeDoorEnabled()
                    }) {
                pmUIs.add(PaymentMethodUi.DirectDebitFakeDoorUi())
            }

            pmUIs.add(PaymentMethodUi.NewPaymentMethodUi())

            pmUIs
        }.map { pmUIs ->
            val pmSelectedUuid = if (params.isMembershipFlow) {
                paymentRepositoryRefactored.membershipPaymentData.paymentMethodUuid
            } else {
                paymentRepositoryRefactored.paymentData.paymentMethodUuid
            }
            val pmSelectedType = if (params.isMembershipFlow) {
                paymentRepositoryRefactored.membershipPaymentData.paymentMethodType
            } else {
                paymentRepositoryRefactored.paymentData.paymentMethodType
            }
            // A stored uuid takes priority; if it is empty, the first entry of the stored type is
            // selected instead, which covers uuid-less Google Pay entries.
            if (pmSelectedUuid.isNotEmpty()) {
                pmUIs.find { it.uuid == pmSelectedUuid }?.isSelected = true
            } else {
                pmUIs.find { it.type == pmSelectedType }?.isSelected = true
            }
            pmUIs
        }
    }

    data class Params(
            val isMembershipFlow: Boolean,
            val onlyCards: Boolean = false
    )
}
