/*
 * Builds a gift-recommendation request from the current order and returns the recommended gifts
 * that still have in-stock variants, as UI models. getAction reads the recommendation algorithm
 * and the current order. getOrderContent then combines the order's card message, illustration
 * handles and recipient details with the active subscription plan handle. The repository response
 * is filtered, sorted by priority and mapped, and a non-success response yields an empty list.
 */
package com.jalmevel.android.use_cases.gifting

import com.jalmevel.android.modules.database.entities.OrderEntity
import com.jalmevel.android.modules.network.data.Data
import com.jalmevel.android.modules.network.data.requests.gift.ApiGiftRecommendationsBody
import com.jalmevel.android.modules.network.data.responses.gift.ApiGift
import com.jalmevel.android.modules.network.data.responses.gift.ApiGiftsContent
import com.jalmevel.android.repositories.AccountRepositoryRefactored
import com.jalmevel.android.repositories.ArtworkRepository
import com.jalmevel.android.repositories.GiftRepository
import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.repositories.legacy.SubscriptionRepository
import com.jalmevel.android.repositories.mapper.gifts.ApiGiftToUiMapper
import com.jalmevel.android.ui.gifting.data.GiftUi
import com.jalmevel.android.use_cases.CoroutineUseCase

import io.reactivex.Single
import io.reactivex.rxkotlin.Singles

import java.text.SimpleDateFormat
import java.util.Date

import javax.inject.Inject

import kotlinx.coroutines.rx2.await

class GetRecommendedGiftsUseCase @Inject constructor(
    private val orderRepositoryRefactored: OrderRepositoryRefactored,
    private val accountRepositoryRefactored: AccountRepositoryRefactored,
    private val artworkRepository: ArtworkRepository,
    private val subscriptionRepository: SubscriptionRepository,
    private val giftsRepository: GiftRepository,
    private val giftsMapper: ApiGiftToUiMapper
) : CoroutineUseCase.NoParamUseCase<List<GiftUi>> {


    private fun getOrderContent(currentOrder: OrderEntity): Single<ApiGiftRecommendationsBody.OrderContent> {

        // Only the first address is used; with none, the recipient relationship, birth date and
        // postcode are sent as null.
        val orderAddress = currentOrder.orderAddress.firstOrNull()

        // An order that is neither a postcard nor a greeting card sends an empty message. Greeting
        // card messages are joined with single spaces, and newlines become spaces in both cases.
        val message = when {
            currentOrder.isPostcardOrder() -> currentOrder.postcards?.firstOrNull()?.message
            currentOrder.isGreetingCardOrder() -> currentOrder.greetingCards?.firstOrNull()?.messages?.joinToString(" ") { it.text }
            else -> ""
        }?.replace("\n", " ")
        // UUIDs come only from the first postcard or greeting card; a missing card or image list
        // gives an empty list.
        val imagesUuid = when {
            currentOrder.isPostcardOrder() -> currentOrder.postcards?.firstOrNull()?.images?.mapNotNull { it.illustrationUuid }
            currentOrder.isGreetingCardOrder() -> currentOrder.greetingCards?.firstOrNull()?.images?.mapNotNull { it.illustrationUuid }
            else -> emptyList()
        } ?: emptyList()

        // birthday is stored in seconds
        val recipientBirthDateString =
            orderAddress?.let { SimpleDateFormat("yyyy-MM-dd").format(Date(it.birthday * 1000)) }


        val artworksListSingle = artworkRepository.getArtWorkByUuids(imagesUuid)

        // Only the first emission is used. No subscription, no plan, or a stream that completes
        // without emitting all give an empty handle.
        val activePlan = subscriptionRepository.lastSubscriptionStream
            .take(1)
            .map { it.orNull()?.activePlan?.handle ?: "" }
            .single("")

        // The body is built only after both singles succeed; an error in either fails this call
        // and so getAction.
        return Singles.zip(activePlan, artworksListSingle) { planId, artworkList ->
            val artworkTags = artworkList!!.mapNotNull { it.handle }
            ApiGiftRecommendationsBody.OrderContent(
                cardText = message ?: "",
                productHandle = currentOrder.type,
                recipientRelationship = orderAddress?.relationshipHandle,
                recipientDateOfBirth = recipientBirthDateString,
                recipientPostcode = orderAddress?.postcode,
                senderPostcode = accountRepositoryRefactored.getUserZipCode(),
                membershipPlanHandle = planId,
                illustrationHandles = artworkTags,
                tagNames = currentOrder.payload?.initiatingContentTags
            )
        }
    }

    private fun removeOutOfStockVariants(input: ApiGift): ApiGift {
        return input.copy(
            giftVariants = input.giftVariants?.filter {
                // Only an exact "instock" status keeps a variant; a null variant list stays null
                // and is dropped by the later filter.
                it.stockStatus == "instock"
            }
        )
    }

    override suspend fun getAction(): List<GiftUi> {
        val algorithm = giftsRepository.giftRecommendationAlgorithm()
        // await rethrows any error from this Single, so getAction fails rather than returning an
        // empty list.
        val order = orderRepositoryRefactored.currentOrder.toSingle().await()
        val orderContent = getOrderContent(order).await()

        val response = giftsRepository.getGiftsRecommendations(
            ApiGiftRecommendationsBody(
                recommendationType = algorithm,
                orderContent = orderContent
            ),
            order
        )
        return if (response is Data.Success) {
            // Example: gifts with priorities 3 and 1, where the priority-3 gift has no in-stock
            // variant, yield only the priority-1 gift; null gifts give an empty list.
            val recommendedGifts = (response.result as ApiGiftsContent).gifts
                ?.map(::removeOutOfStockVariants)
                ?.filter { it.giftVariants.isNullOrEmpty().not() }
                ?.sortedBy { it.priority }
                ?: mutableListOf()
            giftsMapper.mapList(recommendedGifts)
        } else {
            emptyList()
        }

    }
}
