/*
 * Turns user actions on the gifting up-sell screens (browsing list, gift details, age dialog,
 * flower shop, user profile and checkout) into analytics events, each taken from an
 * Events.GiftingUpSells entry and sent through the inherited sendEvents. Nearly every method
 * passes the same value or map to both the in-house and the Amplitude payload slot, so the two
 * sinks get identical data. The instance keeps state between calls: last-reported tags and
 * one-shot flags suppress repeated scroll, recommendation, checkout-scroll and category events,
 * and a cached algorithm string is fetched from GiftRepository the first time an event needs it.
 */
package com.jalmevel.android.ui.gifting.analytics

import com.jalmevel.android.modules.analytics.AnalyticsConstants.Events
import com.jalmevel.android.modules.analytics.base.AnalyticsInteractor
import com.jalmevel.android.modules.analytics.base.AnalyticsSender
import com.jalmevel.android.modules.database.entities.UpSellEntity
import com.jalmevel.android.repositories.GiftRepository
import com.jalmevel.android.ui.gifting.data.GiftListItemUi
import com.jalmevel.android.ui.gifting.data.GiftTagUi
import com.jalmevel.android.ui.gifting.data.GiftUi
import com.jalmevel.android.ui.gifting.data.GiftVariantUi
import com.jalmevel.android.ui.gifting.navigation.GiftingInvokeSource
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

/**
 * Suppresses the magic-number lint warning raised by literals such as the 4 used in
 * recommendedGiftsViewed.
 */
@Suppress("MagicNumber")
class GiftingUpSellsAnalyticsInteractor @Inject constructor(
    analyticsSender: AnalyticsSender,
    private val giftRepository: GiftRepository
) : AnalyticsInteractor(analyticsSender) {

    /**
     * Holds only the last tag reported for a scroll, compared by its text, so a new GiftTagUi
     * object with the same text is still treated as already reported. Example: scrolling in tags
     * A, A, B, A sends events for A, B, A.
     */
    private var reportedScrollForTagName: GiftTagUi? = null
    /**
     * Tracked separately from the plain scroll tag, so the same tag can produce one scrolled event
     * and one scrolled-to-end event.
     */
    private var reportedScrollToEndForTag: GiftTagUi? = null
    /**
     * Null until getAlgorithm first succeeds; nothing in this class clears it, so later changes in
     * the repository are not seen by this instance.
     */
    private var algorithm: String? = null
    /**
     * This flag and the two below are set once and never reset here, so each of their events fires
     * at most once per instance.
     */
    private var reportedRecommendedGiftsViewed = false
    private var reportedCheckoutGiftsScroll = false
    private var reportedCategoriesViewed = false

    /**
     * The invoke source enum name is the whole payload, sent as a single value rather than a map.
     */
    fun giftingBrowsingScreenViewed(invokeSource: GiftingInvokeSource) {
        sendEvents(
            Events.GiftingUpSells.MainScreenViewed.getEvents(
                payloadInHouseValue = invokeSource.name,
                payloadAmplitudeValue = invokeSource.name
            )
        )
    }

    fun giftingBrowsingScreenTagTapped(tagName: String) {
        sendEvents(
            Events.GiftingUpSells.MainScreenTagTapped.getEvents(
                payloadInHouseValue = tagName,
                payloadAmplitudeValue = tagName
            )
        )
    }

    fun giftingBrowsingScreenTagCategoryTapped(tagName: String, invokeSource: GiftingInvokeSource) {
        // The same map is passed for both payloadInHouseMap and payloadAmplitudeMap, so both receive identical keys.
        val params = mapOf("tag" to tagName, "invokeSource" to invokeSource.name)
        sendEvents(
            Events.GiftingUpSells.TagCategoryTapped.getEvents(
                payloadInHouseMap = params,
                payloadAmplitudeMap = params
            )
        )
    }

    fun giftingBrowsingScreenSkipTapped() {
        sendEvents(
            Events.GiftingUpSells.MainScreenSkipTapped.getEvents()
        )
    }

    fun giftingBrowsingScreenCloseTapped() {
        sendEvents(
            Events.GiftingUpSells.MainScreenCloseTapped.getEvents()
        )
    }

    /**
     * The variant fields come from the gift's currently selected variant, so the event describes
     * the variant shown at tap time. Building recommendationType may block the caller on the first
     * repository lookup.
     */
    fun giftTapped(gift: GiftUi, screenInvokeSource: GiftingInvokeSource) {
        val selectedVariant = gift.selectedVariant
        val params = mapOf(
            "giftId" to gift.uuid,
            "giftVariantId" to selectedVariant.uuid,
            "giftVariantName" to getAnalyticsName(selectedVariant),
            "recommendationRank" to selectedVariant.recommendationRank,
            "recommendationType" to getAlgorithm(),
            "invokeSource" to screenInvokeSource.name
        )
        sendEvents(
            Events.GiftingUpSells.MainScreenGiftTapped.getEvents(
                payloadInHouseMap = params,
                payloadAmplitudeMap = params
            )
        )
    }

    /**
     * The early return keeps repeated scroll callbacks for the same tag from flooding analytics;
     * the tag is stored before sending.
     */
    fun onGiftsBrowsingScrolled(tag: GiftTagUi) {
        if (reportedScrollForTagName?.text == tag.text) return
        reportedScrollForTagName = tag
        sendEvents(
            Events.GiftingUpSells.MainScreenScrolled.getEvents(
                payloadInHouseValue = tag.text,
                payloadAmplitudeValue = tag.text
            )
        )
    }

    fun onGiftsBrowsingScrolledToEnd(tag: GiftTagUi) {
        if (reportedScrollToEndForTag?.text == tag.text) return
        reportedScrollToEndForTag = tag
        sendEvents(
            Events.GiftingUpSells.MainScreenScrolledToEnd.getEvents(
                payloadInHouseValue = tag.text,
                payloadAmplitudeValue = tag.text
            )
        )
    }

    /**
     * Carries no recommendation fields, so this event never triggers the algorithm lookup.
     */
    fun giftDetailsViewed(giftVariant: GiftVariantUi, invokeSource: GiftingInvokeSource) {
        val params = mapOf(
            "giftVariantId" to giftVariant.uuid,
            "giftVariantName" to getAnalyticsName(giftVariant),
            "invokeSource" to invokeSource.name
        )
        sendEvents(
            Events.GiftingUpSells.DetailsScreenViewed.getEvents(
                payloadInHouseMap = params,
                payloadAmplitudeMap = params
            )
        )
    }

    /**
     * Same keys as the list add-to-order event; only the event type tells the details screen and
     * the list apart.
     */
    fun giftDetailsAddToOrderTapped(
        giftVariant: GiftVariantUi,
        invokeSource: GiftingInvokeSource
    ) {
        val params = mapOf(
            "giftVariantId" to giftVariant.uuid,
            "giftVariantName" to getAnalyticsName(giftVariant),
            "recommendationRank" to giftVariant.recommendationRank,
            "recommendationType" to getAlgorithm(),
            "invokeSource" to invokeSource.name
        )
        sendEvents(
            Events.GiftingUpSells.DetailsScreenAddToOrderTapped.getEvents(
                payloadInHouseMap = params,
                payloadAmplitudeMap = params
            )
        )
    }

    fun giftDetailsProductDetailsTapped() {
        sendEvents(
            Events.GiftingUpSells.DetailsScreenProductDetailsTapped.getEvents()
        )
    }

    fun giftDetailsDeliveryDetailsTapped() {
        sendEvents(
            Events.GiftingUpSells.DetailsScreenDeliveryDetailsTapped.getEvents()
        )
    }

    /**
     * Sends the variant shown when the picker is opened; the item-tapped event below sends the
     * variant that was picked.
     */
    fun giftDetailsVariantsPickerTapped(giftVariant: GiftVariantUi) {
        val params = mapOf(
            "giftVariantId" to giftVariant.uuid,
            "giftVariantName" to getAnalyticsName(giftVariant)
        )
        sendEvents(
            Events.GiftingUpSells.DetailsScreenVariantPickerTapped.getEvents(
                payloadInHouseMap = params,
                payloadAmplitudeMap = params
            )
        )
    }

    /**
     * The payload has the same shape as the picker-opened event, so the two are told apart only by
     * event type.
     */
    fun giftDetailsVariantsPickerItemTapped(giftVariant: GiftVariantUi) {
        val params = mapOf(
            "giftVariantId" to giftVariant.uuid,
            "giftVariantName" to getAnalyticsName(giftVariant)
        )
        sendEvents(
            Events.GiftingUpSells.DetailsScreenVariantPickerItemTapped.getEvents(
                payloadInHouseMap = params,
                payloadAmplitudeMap = params
            )
        )
    }

    fun giftAlcoholAgeConfirmationDialogViewed(giftVariant: GiftVariantUi) {
        val params = mapOf(
            "giftVariantId" to giftVariant.uuid,
            "giftVariantName" to getAnalyticsName(giftVariant)
        )
        sendEvents(
            Events.GiftingUpSells.AlcoholAgeConfirmationDialogViewed.getEvents(
                payloadInHouseMap = params,
                payloadAmplitudeMap = params
            )
        )
    }

    fun giftAlcoholAgeConfirmationDialogConfirmTap() {
        sendEvents(
            Events.GiftingUpSells.AlcoholAgeConfirmationConfirmTap.getEvents()
        )
    }

    fun giftAlcoholAgeConfirmationDialogCancelTap() {
        sendEvents(
            Events.GiftingUpSells.AlcoholAgeConfirmationCancelTap.getEvents()
        )
    }

    fun flowerShopScreenViewed() {
        sendEvents(
            Events.GiftingUpSells.FlowerShopViewed.getEvents()
        )
    }

    fun flowerShopTopPickTap() {
        sendEvents(
            Events.GiftingUpSells.FlowerShopTopPickImageTap.getEvents()
        )
    }

    fun flowerShopScreenScrolled() {
        sendEvents(
            Events.GiftingUpSells.FlowerShopScrolled.getEvents()
        )
    }

    fun flowerShopStepsNextDayInfoTap() {
        sendEvents(
            Events.GiftingUpSells.FlowerShopStepsNextDayInfoTap.getEvents()
        )
    }

    fun flowerShopScreenFlowersCollectionTap() {
        sendEvents(
            Events.GiftingUpSells.FlowerShopViewCollectionTap.getEvents()
        )
    }

    fun flowerShopLetterBoxPanelTap() {
        sendEvents(
            Events.GiftingUpSells.FlowerShopLetterBoxPanelTap.getEvents()
        )
    }

    /**
     * Payload keys match giftDetailsAddToOrderTapped, so both add-to-order paths can be compared
     * on the same fields.
     */
    fun giftsListAddToOrderTapped(giftVariant: GiftVariantUi, invokeSource: GiftingInvokeSource) {
        val params = mapOf(
            "giftVariantId" to giftVariant.uuid,
            "giftVariantName" to getAnalyticsName(giftVariant),
            "recommendationRank" to giftVariant.recommendationRank,
            "recommendationType" to getAlgorithm(),
            "invokeSource" to invokeSource.name
        )
        sendEvents(
            Events.GiftingUpSells.MainScreenAddToOrderTapped.getEvents(
                payloadInHouseMap = params,
                payloadAmplitudeMap = params
            )
        )
    }

    /**
     * Mixes id kinds: the origin is identified by its gift id, the selection by its selected
     * variant id, and the name describes the selected gift's variant.
     */
    fun suggestedGiftTapped(currentGift:  GiftUi, selectedGift: GiftUi) {
        val params = mapOf(
            "originGiftId" to currentGift.uuid,
            "selectedGiftVariantId" to selectedGift.selectedVariant.uuid,
            "giftVariantName" to getAnalyticsName(selectedGift.selectedVariant)
        )
        sendEvents(
            Events.GiftingUpSells.DetailsSuggestedGiftTapped.getEvents(
                payloadInHouseMap = params,
                payloadAmplitudeMap = params
            )
        )
    }

    /**
     * Like giftTapped but without an invokeSource key, since the profile screen is the implied
     * source.
     */
    fun userProfileScreenGiftTapped(gift: GiftUi) {
        val selectedVariant = gift.selectedVariant
        val params = mapOf(
            "giftId" to gift.uuid,
            "giftVariantId" to selectedVariant.uuid,
            "giftVariantName" to getAnalyticsName(selectedVariant),
            "recommendationRank" to selectedVariant.recommendationRank,
            "recommendationType" to getAlgorithm()
        )
        sendEvents(
            Events.GiftingUpSells.UserProfileGiftTapped.getEvents(
                payloadInHouseMap = params,
                payloadAmplitudeMap = params
            )
        )
    }

    fun userProfileAddToOrderTapped(giftVariant: GiftVariantUi) {
        val params = mapOf(
            "giftVariantId" to giftVariant.uuid,
            "giftVariantName" to getAnalyticsName(giftVariant),
            "recommendationRank" to giftVariant.recommendationRank,
            "recommendationType" to getAlgorithm()
        )
        sendEvents(
            Events.GiftingUpSells.UserProfileAddToOrderTapped.getEvents(
                payloadInHouseMap = params,
                payloadAmplitudeMap = params
            )
        )
    }

    fun userProfileSeeMoreGifts() {
        sendEvents(
            Events.GiftingUpSells.UserProfileSeeMoreGiftsTapped.getEvents()
        )
    }

    /**
     * Reported once per instance: later calls are ignored even with a different list, and an empty
     * list still sends an event and sets the flag. Only the first four items are included, for
     * example six items send the uuids of items one to four.
     */
    fun recommendedGiftsViewed(giftsViewed: List<GiftListItemUi>) {
        if (reportedRecommendedGiftsViewed) return
        reportedRecommendedGiftsViewed = true
        val params = mapOf(
            "algorithm" to getAlgorithm(),
            "giftIDs" to giftsViewed.take(4).map { it.uuid }
        )
        sendEvents(
            Events.GiftingUpSells.RecommendedGiftsViewed.getEvents(
                payloadInHouseMap = params,
                payloadAmplitudeMap = params
            )
        )
    }

    fun checkoutGiftBlockScrolled() {
        if (reportedCheckoutGiftsScroll) return
        reportedCheckoutGiftsScroll = true
        sendEvents(
            Events.GiftingUpSells.CheckoutBlockGiftsScrolled.getEvents()
        )
    }

    /**
     * With no invoke source the payload value is null, which is the default when the caller passes
     * nothing.
     */
    fun checkoutRemoveGift(invokeSource: GiftingInvokeSource? = null) {
        sendEvents(
            Events.GiftingUpSells.CheckoutRemoveGift.getEvents(
                payloadInHouseValue = invokeSource?.name,
                payloadAmplitudeValue = invokeSource?.name
            )
        )
    }

    /**
     * The payload is the boolean itself, telling whether a gift was already added when See all was
     * tapped.
     */
    fun checkoutSeeAllTap(giftAdded: Boolean) {
        sendEvents(
            Events.GiftingUpSells.CheckoutBlockSeeAllGiftsTap.getEvents(
                payloadInHouseValue = giftAdded,
                payloadAmplitudeValue = giftAdded
            )
        )
    }

    /**
     * Only the first product of the up-sell is reported; if products is null or empty, no event is
     * sent. The variant name here is built from title and subtitle, for example title "Roses" and
     * subtitle "Red" give "Roses - Red", not from getAnalyticsName.
     */
    fun checkoutPurchasedGift(upsell: UpSellEntity, productType: String?) {
        upsell.products?.firstOrNull()?.let {
            val params = mutableMapOf(
                "giftVariantId" to it.variantId,
                "giftVariantName" to "${it.title} - ${it.subtitle}",
                "tagName" to it.tagName,
                "listIndex" to it.tagListIndex,
                "recommendationRank" to it.variantRecommendationRank,
                "recommendationType" to getAlgorithm()
            )
            // The map is mutable so productType is added only when present; a null productType
            // leaves the key out rather than sending null.
            productType?.let { params["productType"] = it }
            sendEvents(
                Events.GiftingUpSells.CheckoutPurchasedGift.getEvents(
                    payloadInHouseMap = params,
                    payloadAmplitudeMap = params
                )
            )
        }
    }

    /**
     * Fires once per instance no matter how often the categories row becomes visible again.
     */
    fun onTagCategoriesItemsVisibleOnScreen(invokeSource: GiftingInvokeSource) {
        if (!reportedCategoriesViewed) {
            reportedCategoriesViewed = true
            sendEvents(
                Events.GiftingUpSells.TagCategoriesViewed.getEvents(
                    payloadInHouseValue = invokeSource.name,
                    payloadAmplitudeValue = invokeSource.name
                )
            )
        }
    }

    /**
     * runBlocking blocks the calling thread until the repository's suspend call returns, so the
     * first event needing the algorithm waits for it. If the call throws, the exception reaches
     * the calling event method, nothing is cached and that event is not sent.
     */
    private fun getAlgorithm(): String {
        // Looked up once from the repository, then reused for later events
        return algorithm ?: runBlocking { giftRepository.giftRecommendationAlgorithm() }.also { algorithm = it }
    }
}

/**
 * File-private helper shared by the variant-based events; brandName "B" and name "N" give "B - N".
 */
private fun getAnalyticsName(variant: GiftVariantUi): String = "${variant.brandName} - ${variant.name}"
