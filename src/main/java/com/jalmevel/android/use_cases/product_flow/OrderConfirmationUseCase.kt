/*
 * Picks the confirmation controls to show after an order. The current promotion's hook result is
 * shared between two branches. A promotion action yields partner-promotion controls. A
 * no-promotion result looks up the order's proposition and maps it to a single, multi or challenge
 * type, or to a CV/PF default when the lookup fails or matches no kind. Both branches merge into
 * one stream.
 */
package com.jalmevel.android.use_cases.product_flow

import com.jalmevel.android.objecttypes.orders.OrderProposition
import com.jalmevel.android.objecttypes.promotions.PromotionHookResult
import com.jalmevel.android.repositories.legacy.OrderRepository
import com.jalmevel.android.repositories.legacy.PromotionsRepository
import com.jalmevel.android.repositories.promotions.PromotionHookFactory
import com.jalmevel.android.ui.common.confirmation.FlowConfirmationControlsData
import com.jalmevel.android.ui.common.confirmation.FlowConfirmationControlsType
import com.jalmevel.android.use_cases.ReactiveUseCase
import com.jalmevel.android.utils.rx.BaseRxSchedulers

import io.reactivex.Flowable

import javax.inject.Inject

class OrderConfirmationUseCase @Inject constructor(
    private val promotionsRepository: PromotionsRepository,
    private val orderRepository: OrderRepository
): ReactiveUseCase.FlowableUseCase<OrderConfirmationParams, FlowConfirmationControlsData> {

    /**
     * Runs only for a NoPromotionAction result; the lookup is subscribed on the IO scheduler, and
     * each order result becomes one controls item.
     */
    private fun getPOPConfirmationFlow(productFlowType: String, orderServerUuid: String): Flowable<FlowConfirmationControlsData> {
        return orderRepository.getOrderProposition(orderServerUuid).subscribeOn(BaseRxSchedulers.schedulerIoV2).flatMap { orderResult ->
            when {
                // Checks run top to bottom, so the first matching proposition kind wins. A failed
                // lookup, or a proposition of no known kind, falls back to the flow-type default.
                !orderResult.isSuccessful -> Flowable.just(getDefaultFlowData(productFlowType))
                orderResult.result.isSingleProposition() -> Flowable.just(getPropositionFlowData(orderResult.result, FlowConfirmationControlsType.PROPOSITION_SINGLE))
                orderResult.result.isCollectionProposition() -> Flowable.just(getPropositionFlowData(orderResult.result, FlowConfirmationControlsType.PROPOSITION_MULTI))
                orderResult.result.isChallengeProposition() -> Flowable.just(getPropositionFlowData(orderResult.result, FlowConfirmationControlsType.PROPOSITION_CHALLENGE))
                else -> Flowable.just(getDefaultFlowData(productFlowType))
            }
        }
    }

    /**
     * Builds controls data of the given type and copies the proposition's payload onto it.
     */
    private fun getPropositionFlowData(proposition: OrderProposition, propositionType: FlowConfirmationControlsType): FlowConfirmationControlsData {
        val data = FlowConfirmationControlsData(propositionType)
        data.payload = proposition.payload
        return data
    }

    fun getDefaultFlowData(productFlowType: String): FlowConfirmationControlsData {
        // Only "PF" maps to PF; "CV" and any other string, such as "XY", give CV.
        val type = when {
            productFlowType == "CV" -> FlowConfirmationControlsType.CV
            productFlowType == "PF" -> FlowConfirmationControlsType.PF
            else -> FlowConfirmationControlsType.CV
        }
        return FlowConfirmationControlsData(type)
    }

    override fun getAction(input: OrderConfirmationParams): Flowable<FlowConfirmationControlsData> {
        // take(1) reads only the current promotion. publish().refCount() lets both filtered
        // branches below share one subscription to the hook action, instead of resolving it once
        // per branch.
        val promoFlow = promotionsRepository.getCurrentPromotionStream().take(1).flatMap { promo ->
            val promoHookFactory = PromotionHookFactory.getPromotionHook(promo.orNull())
            promoHookFactory.getOrderConfirmationAction() }.publish().refCount()
        // Equality check, so only the NoPromotionAction result triggers the order lookup.
        val popFlow = promoFlow.filter{ it == PromotionHookResult.NoPromotionAction}.flatMap { getPOPConfirmationFlow(input.productFlowType, input.orderServerUuid) }
        // Any PromotionAction, whatever it holds, becomes partner-promotion controls. A result
        // matching neither filter emits nothing.
        val promPlatformFlow = promoFlow.filter{ it is PromotionHookResult.PromotionAction }.map{FlowConfirmationControlsData(FlowConfirmationControlsType.PARTNER_PROMO)}

        // Emits items from either branch in the order they arrive.
        return Flowable.merge(popFlow, promPlatformFlow)
    }
}
