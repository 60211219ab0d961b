/*
 * Inspects the first postcard or greeting card of the current order for premium design choices and
 * reports, as display labels, those whose subscription component the membership repository says is
 * not enabled. getAction runs on the IO dispatcher and picks a checker by order type. It returns
 * an empty list when there is no current order, no card, or an order of another type. Each checker
 * fills a fresh list and asks isEnabledForUser only for features it detects, so each label appears
 * at most once, in the fixed order stickers, filters, map, stamp, handwriting.
 */
package com.jalmevel.android.use_cases.membership

import com.jalmevel.android.modules.database.entities.OrderEntity
import com.jalmevel.android.objecttypes.subscriptions.SubscriptionComponent
import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.repositories.ProductRepositoryRefactored
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored
import com.jalmevel.android.use_cases.CoroutineUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.postcard.GetPostcardDefaultStamp
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Returns the premium features used in the current order that the user's membership doesn't enable
 *
 * @return A feature list
 */
class GetUsedPremiumFeaturesUseCase @Inject constructor(
    private val orderRepository: OrderRepositoryRefactored,
    private val subscriptionRepository: SubscriptionRepositoryRefactored,
    private val productRepository: ProductRepositoryRefactored,
    private val getPostcardDefaultStamp: GetPostcardDefaultStamp
) : CoroutineUseCase.NoParamUseCase<List<String>> {

    override suspend fun getAction(): List<String> = withContext(Dispatchers.IO) {
        // A missing current order ends the block early with an empty list, not an error.
        val currentOrder =
            orderRepository.getCurrentOrderSuspend() ?: return@withContext emptyList()

        // Postcard is tested first, so an order reporting both types is checked as a postcard.
        return@withContext if (currentOrder.isPostcardOrder()) {
            checkFeaturesForPostcard(currentOrder)
        } else if (currentOrder.isGreetingCardOrder()) {
            checkFeaturesForGreetingCard(currentOrder)
        } else {
            emptyList()
        }
    }

    private suspend fun checkFeaturesForPostcard(order: OrderEntity): List<String> {
        val premiumFeaturesNotEnabled = mutableListOf<String>()
        // Only the first postcard is examined; any later ones are ignored.
        val postcard = order.postcards?.firstOrNull() ?: return emptyList()

        // Taken together, the two conditions match any image that is a sticker and not custom,
        // whether or not it carries text sticker data.
        if (postcard.images.any { it.isSticker && it.textStickerData == null && it.isCustomSticker.not() }
            ||
            postcard.images.any { it.isSticker && it.textStickerData != null && it.isCustomSticker.not() }) {
            // The else-if adds the same label when Stickers is on but TextStickers is off, so
            // "Custom stickers" is added at most once.
            if (!isEnabledForUser(SubscriptionComponent.Stickers)) {
                premiumFeaturesNotEnabled.add("Custom stickers")
            } else if (!isEnabledForUser(SubscriptionComponent.TextStickers)) {
                premiumFeaturesNotEnabled.add("Custom stickers")
            }
        }

        //filters
        if (postcard.images.any { !it.filterHandle.isNullOrEmpty() }) {
            // An image counts as filtered only when its filterHandle is non-null and non-empty.
            if (!isEnabledForUser(SubscriptionComponent.PhotoFilters)) {
                premiumFeaturesNotEnabled.add("Custom filters")
            }
        }

        //map
        val map = postcard.mapPayload?.mapPath
        // A null payload, null path or empty path means no map was chosen, so Maps is not checked.
        if (!map.isNullOrEmpty()) {
            if (!isEnabledForUser(SubscriptionComponent.Maps)) {
                premiumFeaturesNotEnabled.add("Custom map")
            }
        }

        //stamp
        val defaultStampHandle = getPostcardDefaultStamp
            .getAction(GetPostcardDefaultStamp.Params(productRepository.currentProductHandle))
            .blockingGet() ?: "636c1b18-a486-4719-bb20-5f03f187bd59"

        // The default handle comes from GetPostcardDefaultStamp for the current product, with a
        // fixed fallback handle when that yields null. A stamp path containing the default handle
        // counts as free, and a missing stamp is never flagged.
        val stamp = postcard.stampPayload?.stampImage
        if (stamp != null && !stamp.contains(defaultStampHandle)) {
            if (!isEnabledForUser(SubscriptionComponent.Stamps)) {
                premiumFeaturesNotEnabled.add("Custom stamp")
            }
        }

        //handwriting
        if (postcard.insideImagePayload?.fullImagePath?.contains("handwriting_scans") != true) {
            // A null payload or path gives null != true, which is true. So the features collected
            // so far are returned without checking Handwriting.
            return premiumFeaturesNotEnabled
        }

        if (!isEnabledForUser(SubscriptionComponent.Handwriting)) {
            premiumFeaturesNotEnabled.add("Handwritten message")
        }

        return premiumFeaturesNotEnabled
    }

    /**
     * Applies the same sticker, filter and handwriting rules as the postcard check, with no map or
     * stamp checks.
     */
    private suspend fun checkFeaturesForGreetingCard(order: OrderEntity): List<String> {
        val premiumFeaturesNotEnabled = mutableListOf<String>()
        // Only the first greeting card is examined.
        val greetingCard = order.greetingCards?.firstOrNull() ?: return emptyList()

        if (greetingCard.images.any { it.isSticker && it.textStickerData == null && it.isCustomSticker.not() }
            ||
            greetingCard.images.any { it.isSticker && it.textStickerData != null && it.isCustomSticker.not() }) {
            if (!isEnabledForUser(SubscriptionComponent.Stickers)) {
                premiumFeaturesNotEnabled.add("Custom stickers")
            } else if (!isEnabledForUser(SubscriptionComponent.TextStickers)) {
                premiumFeaturesNotEnabled.add("Custom stickers")
            }
        }

        //filters
        if (greetingCard.images.any { !it.filterHandle.isNullOrEmpty() }) {
            if (!isEnabledForUser(SubscriptionComponent.PhotoFilters)) {
                premiumFeaturesNotEnabled.add("Custom filters")
            }
        }

        if (greetingCard.insideImagePayload?.fullImagePath?.contains("handwriting_scans") != true) {
            return premiumFeaturesNotEnabled
        }

        if (!isEnabledForUser(SubscriptionComponent.Handwriting)) {
            premiumFeaturesNotEnabled.add("Handwritten message")
        }

        return premiumFeaturesNotEnabled
    }

    /**
     * The lookup is keyed by the enum constant's declared name, for example "PhotoFilters".
     */
    private suspend fun isEnabledForUser(component: SubscriptionComponent) =
        subscriptionRepository.isMembershipComponentEnabled(component.name)
}
