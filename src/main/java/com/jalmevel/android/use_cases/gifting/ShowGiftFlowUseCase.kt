/*
 * Decides whether to show the gifting flow and returns the answer as a Single of Boolean. Feature
 * flags and recipient restrictions are checked first with blocking calls, and any failing check
 * returns Single.just(false) at once. Only when all of them pass are the current order and the
 * user's first country zipped into the final answer.
 */
package com.jalmevel.android.use_cases.gifting

import com.jalmevel.android.modules.database.entities.OrderEntity
import com.jalmevel.android.objecttypes.Country
import com.jalmevel.android.repositories.AddressRepositoryRefactored
import com.jalmevel.android.repositories.GiftRepository
import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.use_cases.ReactiveUseCase
import com.jalmevel.android.use_cases.account.GetUserCountryUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.CheckoutRecipientsUseCase
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.rx2.await

class ShowGiftFlowUseCase @Inject constructor(
    private val orderRepositoryRefactored: OrderRepositoryRefactored,
    private val addressRepositoryRefactored: AddressRepositoryRefactored,
    private val getUserCountryUseCase: GetUserCountryUseCase,
    private val recipientsUseCase: CheckoutRecipientsUseCase,
    private val giftRepository: GiftRepository
) : ReactiveUseCase.SingleUseCase<ShowGiftFlowUseCase.Params, Boolean> {
    /**
     * The blocking checks run on the calling thread when getAction is called, not when the Single
     * is subscribed to.
     */
    override fun getAction(params: Params): Single<Boolean> {
        if (!runBlocking {
                giftRepository.isGiftingEnabled()
            }) {
            return Single.just(false)
        }

        if (params.isProductFlow) {
            val (_, data) = runBlocking { giftRepository.isGiftingProductFowEnabled() }
            val checkPanelVisibility = if (params.isCheckoutStep) {
                data?.get("showGiftingPanelInCheckout") as? Boolean
            } else {
                data?.get("showGiftingStep") as? Boolean
            }
            // A missing key or a non-Boolean value gives null, which does not hide the flow; only
            // an explicit false does.
            if (checkPanelVisibility == false)
                return Single.just(false)
        }

        if (runBlocking {
                // Recipients are loaded and awaited before the prohibition check reads them.
                recipientsUseCase.getAction().await()
                giftRepository.isGiftingProhibitedToCurrentRecipients()
            }) {
            return Single.just(false)
        }

        val order = orderRepositoryRefactored.currentOrder.toSingle()
        // An empty country stream gives an empty list, so first() throws NoSuchElementException.
        val country = getUserCountryUseCase.action.take(1).toList().map { it.first() }

        // Gifting is only offered in the UK and US, for a single recipient in the user's own country
        return Single.zip(order, country, BiFunction { o: OrderEntity, c: Country ->
            if (c.isUK || c.isUS) {
                if (o.orderAddress.any { it.countryId != c.id }) false
                else when (o.orderAddress.size) {
                    // For example, one address with sendToSelfCount 1, no card pack and no gift
                    // gives true, but a sendToSelfCount of 2 gives false.
                    1 -> addressRepositoryRefactored.sendToSelfCount < 2 && !o.isCardPackOrder() && !o.hasGift()
                    else -> false
                }
            } else false
        })
    }

    data class Params(val isProductFlow: Boolean, val isCheckoutStep: Boolean = false)
}
