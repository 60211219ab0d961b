/*
 * Checks whether the current order's gift can be kept and, when it can't, strips gift up-sells and
 * reports why. getAction pairs the current order with the first emitted user country and collects
 * reasons only when the order has a gift. If any reason was found, it clears up-sells from the
 * order's cards, saves the order locally, then drops gift up-sells from the stored payment data.
 * The emitted list is the reasons found, and it is empty when the gift stays.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.checkout

import com.jalmevel.android.modules.database.entities.OrderEntity
import com.jalmevel.android.objecttypes.Country
import com.jalmevel.android.repositories.AddressRepositoryRefactored
import com.jalmevel.android.repositories.GiftRepository
import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.repositories.PaymentRepositoryRefactored
import com.jalmevel.android.ui.productflow.checkout.UpSellType
import com.jalmevel.android.ui.productflow.common.UnsupportedFeature
import com.jalmevel.android.use_cases.ReactiveUseCase
import com.jalmevel.android.use_cases.account.GetUserCountryUseCase
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.rx2.await

class RemoveUnsupportedGiftUseCase @Inject constructor(
    private val orderRepository: OrderRepositoryRefactored,
    private val paymentRepositoryRefactored: PaymentRepositoryRefactored,
    private val addressRepositoryRefactored: AddressRepositoryRefactored,
    private val recipientsUseCase: CheckoutRecipientsUseCase,
    private val giftRepository: GiftRepository,
    private val getUserCountryUseCase: GetUserCountryUseCase
) : ReactiveUseCase.SingleNoParamUseCase<List<UnsupportedFeature>> {

    override fun getAction(): Single<List<UnsupportedFeature>> {
        val currentOrderSingle = orderRepository.currentOrder.toSingle()
        // take(1).toList() turns the country stream into a Single; first() throws if the stream
        // completes without a country, which fails the whole chain.
        val userCountrySingle = getUserCountryUseCase.action.take(1).toList().map {
            it.first()
        }

        return Singles.zip(currentOrderSingle, userCountrySingle)
            .flatMap { (currentOrder, userCountry) ->
                if (currentOrder.hasGift()) {
                    // Reasons are paired with the order so the next step saves that same order
                    // object.
                    getUnsupportedReasons(currentOrder, userCountry).map {
                        currentOrder to it
                    }
                } else {
                    Single.just(currentOrder to emptyList())
                }
            }.flatMap { (currentOrder, reasons) ->
                if (reasons.isEmpty()) {
                    Single.just(reasons)
                } else {
                    // The save result is discarded; the reasons are emitted only after the local
                    // save and the payment update finish.
                    removeAllGifts(currentOrder).map { reasons }
                }
            }
    }

    private fun getUnsupportedReasons(order: OrderEntity, userCountry: Country): Single<List<UnsupportedFeature>> {

        val reasons = mutableListOf<UnsupportedFeature>()
        val orderAddresses = order.orderAddress

        // an order, when complete, will have just one recipient. But since, it's not complete, just check
        // if there's more than one recipient
        val multipleRecipients = orderAddresses.size > 1
        if (multipleRecipients) {
            reasons.add(UnsupportedFeature.Gift.MultipleRecipients)
        }

        // gifts can only be sent to recipients in the user's own country (country id 1 = UK, 37 = US)
        if (userCountry.isUK()) {
            // One address elsewhere is enough, so a UK user with addresses in countries 1 and 37
            // gets NonUkRecipient; users of any other country skip both checks.
            val hasRecipientOutsideUK = orderAddresses.any { orderAddressEntity ->
                orderAddressEntity.countryId != 1
            }
            if (hasRecipientOutsideUK) {
                reasons.add(UnsupportedFeature.Gift.NonUkRecipient)
            }
        } else if (userCountry.isUS()) {
            val hasRecipientOutsideUS = orderAddresses.any { orderAddressEntity ->
                orderAddressEntity.countryId != 37
            }
            if (hasRecipientOutsideUS) {
                reasons.add(UnsupportedFeature.Gift.NonUsaRecipient)
            }
        }

        val showSTSMultiRecMsg = orderAddresses.any { it.isHomeAddress() }

        if (showSTSMultiRecMsg) {
            // This count comes from the address repository, not from this order; 2 or more adds
            // STSRecipientMulti, while 0 or 1 adds nothing.
            val recsBesidesSelf = addressRepositoryRefactored.sendToSelfCount
            if (recsBesidesSelf > 1) {
                reasons.add(UnsupportedFeature.Gift.STSRecipientMulti)
            }
        }

        // a gift is only possible if at least one recipient lives in the user's country
        val isGiftCardApplicable = (userCountry.isUK() || userCountry.isUS()) &&
            orderAddresses.any {
                it.countryId == userCountry.id
            }
        // The postcode check runs only when no earlier reason was added, so a multiple-recipient
        // order never reaches these repository calls; runBlocking holds the calling thread until
        // the recipients refresh and the check return.
        if (reasons.isEmpty() && isGiftCardApplicable) {
            // refresh the current recipients, then check whether gifting to their postcodes is prohibited
            runBlocking {
                recipientsUseCase.getAction().await()
                val givingProhibited = giftRepository.isGiftingProhibitedToCurrentRecipients()
                if (givingProhibited) {
                    reasons.add(UnsupportedFeature.Gift.UnsupportedPostcodeRecipient)
                }
            }
        }

        // All checks have already run by this point; the Single only wraps the finished list.
        return Single.just(reasons)
    }

    private fun removeAllGifts(order: OrderEntity): Single<*> {
        order.removeGiftUpSellsFromOrderObject()

        // map runs removeAllGiftsFromCost after the save emits, so payment data changes only once
        // the order save succeeds.
        return orderRepository.saveOrderLocally(order).map { removeAllGiftsFromCost() }
    }

    private fun removeAllGiftsFromCost() {
        // Keeps every up-sell whose type is not a Gift, then stores a copy of the payment data
        // holding that list.
        val upSellData = paymentRepositoryRefactored.paymentData.upSells
            .filterNot {
                it.type is UpSellType.Gift
            }.toMutableList()

        val addBoxNotToExceed = paymentRepositoryRefactored.paymentData.copy(
            upSells = upSellData
        )
        paymentRepositoryRefactored.savePaymentData(addBoxNotToExceed)
    }


    private fun OrderEntity.removeGiftUpSellsFromOrderObject() {
        // Only postcard and greeting card orders are cleared, checked in that order; every up-sell
        // on each card is replaced, not just gift ones, and other order types stay unchanged.
        when {
            isPostcardOrder() -> postcards?.forEach { postcard ->
                postcard.upSells = mutableListOf()
            }
            isGreetingCardOrder() -> greetingCards?.forEach { greetingCard ->
                greetingCard.upSells = mutableListOf()
            }
        }
    }
}
