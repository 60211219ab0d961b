/*
 * Turns user actions in the product creation and checkout flow into analytics events and hands
 * them to the shared sender. Events are built either from prebuilt descriptors in
 * AnalyticsConstants or as SimpleAnalyticsEvent objects with an explicit provider list. Most
 * public methods first call getCurrentProductData, which copies the current order uuid onto the
 * sender and caches the product group and handle that later go into payloads and event names. The
 * back, checkout and confirmation view methods first send the time spent on the previous screen
 * and then reset the screen timer, so those calls depend on being made in flow order. A few calls
 * go straight to the Dortatix SDK, and confirmationViewed also reads the current order
 * synchronously to report layout and font choices.
 */
package com.jalmevel.android.ui.productflow

import com.dortatix.android.Dortatix
import com.jalmevel.android.modules.analytics.AnalyticsConstants.Events.GiftingUpSells.CheckoutFreeCardBannerTapped
import com.jalmevel.android.modules.analytics.AnalyticsConstants.Events.ProductFlow.AddDeliveryUpSellOptionTapped
import com.jalmevel.android.modules.analytics.AnalyticsConstants.Events.ProductFlow.AddMessageTapped
import com.jalmevel.android.modules.analytics.AnalyticsConstants.Events.ProductFlow.AddressAdded
import com.jalmevel.android.modules.analytics.AnalyticsConstants.Events.ProductFlow.BackNextTapped
import com.jalmevel.android.modules.analytics.AnalyticsConstants.Events.ProductFlow.BackViewed
import com.jalmevel.android.modules.analytics.AnalyticsConstants.Events.ProductFlow.BackViewedGC
import com.jalmevel.android.modules.analytics.AnalyticsConstants.Events.ProductFlow.BackViewedPC
import com.jalmevel.android.modules.analytics.AnalyticsConstants.Events.ProductFlow.CaptionAdded
import com.jalmevel.android.modules.analytics.AnalyticsConstants.Events.ProductFlow.CheckoutAboutOrderExpandTapped
import com.jalmevel.android.modules.analytics.AnalyticsConstants.Events.ProductFlow.CheckoutAddSomethingMembershipPanel
import com.jalmevel.android.modules.analytics.AnalyticsConstants.Events.ProductFlow.CheckoutAutoPromoCodeInvalid
import com.jalmevel.android.modules.analytics.AnalyticsConstants.Events.ProductFlow.CheckoutBackTapped
import com.jalmevel.android.modules.analytics.AnalyticsConstants.Events.ProductFlow.CheckoutCreditPackNoThanksTapped
import com.jalmevel.android.modules.analytics.AnalyticsConstants.Events.ProductFlow.CheckoutCreditPackUpSellSelected
import com.jalmevel.android.modules.analytics.AnalyticsConstants.Events.ProductFlow.CheckoutEstimateEndpointResponseTime
import com.jalmevel.android.modules.analytics.AnalyticsConstants.Events.ProductFlow.CheckoutOrderEndpointResponseTime
import com.jalmevel.android.modules.analytics.AnalyticsConstants.Events.ProductFlow.CheckoutOrderSummaryCostInfoTapped
import com.jalmevel.android.modules.analytics.AnalyticsConstants.Events.ProductFlow.CheckoutOrderSummaryMembershipUpsell
import com.jalmevel.android.modules.analytics.AnalyticsConstants.Events.ProductFlow.CheckoutOrderSummaryUnlimitedPanel
import com.jalmevel.android.modules.analytics.AnalyticsConstants.Events.ProductFlow.CheckoutPaymentButtonTapped
import com.jalmevel.android.modules.analytics.AnalyticsConstants.Events.ProductFlow.CheckoutPaymentEditTapped
import com.jalmevel.android.modules.analytics.AnalyticsConstants.Events.ProductFlow.CheckoutPromoCodeApplied
import com.jalmevel.android.modules.analytics.AnalyticsConstants.Events.ProductFlow.CheckoutPromoCodeApplyTapped
import com.jalmevel.android.modules.analytics.AnalyticsConstants.Events.ProductFlow.CheckoutPromoCodeInvalid
import com.jalmevel.android.modules.analytics.AnalyticsConstants.Events.ProductFlow.CheckoutPromoCodeRemoveTapped
import com.jalmevel.android.modules.analytics.AnalyticsConstants.Events.ProductFlow.CheckoutPromoCodeTapped
import com.jalmevel.android.modules.analytics.AnalyticsConstants.Events.ProductFlow.CheckoutRecipientEditTapped
import com.jalmevel.android.modules.analytics.AnalyticsConstants.Events.ProductFlow.CheckoutScrolled
import com.jalmevel.android.modules.analytics.AnalyticsConstants.Events.ProductFlow.CheckoutTimeSpent
import com.jalmevel.android.modules.analytics.AnalyticsConstants.Events.ProductFlow.ControlEvent
import com.jalmevel.android.modules.analytics.AnalyticsConstants.Events.ProductFlow.DeliveryUpSellNoThanksTapped
import com.jalmevel.android.modules.analytics.AnalyticsConstants.Events.ProductFlow.FilterAdded
import com.jalmevel.android.modules.analytics.AnalyticsConstants.Events.ProductFlow.FontChanged
import com.jalmevel.android.modules.analytics.AnalyticsConstants.Events.ProductFlow.FrontNextTapped
import com.jalmevel.android.modules.analytics.AnalyticsConstants.Events.ProductFlow.FrontViewed
import com.jalmevel.android.modules.analytics.AnalyticsConstants.Events.ProductFlow.FrontViewedGC
import com.jalmevel.android.modules.analytics.AnalyticsConstants.Events.ProductFlow.FrontViewedPC
import com.jalmevel.android.modules.analytics.AnalyticsConstants.Events.ProductFlow.HandwritingApplied
import com.jalmevel.android.modules.analytics.AnalyticsConstants.Events.ProductFlow.HowToVideoDismissed
import com.jalmevel.android.modules.analytics.AnalyticsConstants.Events.ProductFlow.HowToVideoSeen
import com.jalmevel.android.modules.analytics.AnalyticsConstants.Events.ProductFlow.ImageAdded
import com.jalmevel.android.modules.analytics.AnalyticsConstants.Events.ProductFlow.ImagePickerBlockedForProduct
import com.jalmevel.android.modules.analytics.AnalyticsConstants.Events.ProductFlow.ImagePickerPermissions
import com.jalmevel.android.modules.analytics.AnalyticsConstants.Events.ProductFlow.ImageStickerAdded
import com.jalmevel.android.modules.analytics.AnalyticsConstants.Events.ProductFlow.InfoClicked
import com.jalmevel.android.modules.analytics.AnalyticsConstants.Events.ProductFlow.MapAdded
import com.jalmevel.android.modules.analytics.AnalyticsConstants.Events.ProductFlow.MessageAdded
import com.jalmevel.android.modules.analytics.AnalyticsConstants.Events.ProductFlow.MessageLayoutChanged
import com.jalmevel.android.modules.analytics.AnalyticsConstants.Events.ProductFlow.MessageNeedsTruncation
import com.jalmevel.android.modules.analytics.AnalyticsConstants.Events.ProductFlow.OrderedCardWithFontHandle
import com.jalmevel.android.modules.analytics.AnalyticsConstants.Events.ProductFlow.OrderedGCWithLayoutOption
import com.jalmevel.android.modules.analytics.AnalyticsConstants.Events.ProductFlow.PhotoPickerCancelTapped
import com.jalmevel.android.modules.analytics.AnalyticsConstants.Events.ProductFlow.PhotoPickerDesignSelected
import com.jalmevel.android.modules.analytics.AnalyticsConstants.Events.ProductFlow.PhotoPickerDesignTagSelected
import com.jalmevel.android.modules.analytics.AnalyticsConstants.Events.ProductFlow.PhotoPickerDoneTapped
import com.jalmevel.android.modules.analytics.AnalyticsConstants.Events.ProductFlow.PhotoPickerGooglePhotoSelected
import com.jalmevel.android.modules.analytics.AnalyticsConstants.Events.ProductFlow.PhotoPickerPhotoSelected
import com.jalmevel.android.modules.analytics.AnalyticsConstants.Events.ProductFlow.PhotoPickerStampSelected
import com.jalmevel.android.modules.analytics.AnalyticsConstants.Events.ProductFlow.PhotoPickerStickerSelected
import com.jalmevel.android.modules.analytics.AnalyticsConstants.Events.ProductFlow.PhotoPickerStickerTagSelected
import com.jalmevel.android.modules.analytics.AnalyticsConstants.Events.ProductFlow.PhotoPickerViewed
import com.jalmevel.android.modules.analytics.AnalyticsConstants.Events.ProductFlow.ProductFlowDraftImageSaved
import com.jalmevel.android.modules.analytics.AnalyticsConstants.Events.ProductFlow.ProductFlowPremiumFeatureViewed
import com.jalmevel.android.modules.analytics.AnalyticsConstants.Events.ProductFlow.ProductSent
import com.jalmevel.android.modules.analytics.AnalyticsConstants.Events.ProductFlow.ProductSentNoPayload
import com.jalmevel.android.modules.analytics.AnalyticsConstants.Events.ProductFlow.ProposedFlowersScheduledDeliveryBannerTapped
import com.jalmevel.android.modules.analytics.AnalyticsConstants.Events.ProductFlow.ProposedFlowersScheduledDeliverySelected
import com.jalmevel.android.modules.analytics.AnalyticsConstants.Events.ProductFlow.RecommenderCardSent
import com.jalmevel.android.modules.analytics.AnalyticsConstants.Events.ProductFlow.SaveDraft
import com.jalmevel.android.modules.analytics.AnalyticsConstants.Events.ProductFlow.StampAdded
import com.jalmevel.android.modules.analytics.AnalyticsConstants.Events.ProductFlow.StartGc
import com.jalmevel.android.modules.analytics.AnalyticsConstants.Events.ProductFlow.StartPc
import com.jalmevel.android.modules.analytics.AnalyticsConstants.Events.ProductFlow.StartProduct
import com.jalmevel.android.modules.analytics.AnalyticsConstants.Events.ProductFlow.StartProductTag
import com.jalmevel.android.modules.analytics.AnalyticsConstants.Events.ProductFlow.StartProductType
import com.jalmevel.android.modules.analytics.AnalyticsConstants.Events.ProductFlow.TextStickerAdded
import com.jalmevel.android.modules.analytics.AnalyticsConstants.Events.ProductFlow.UpSell
import com.jalmevel.android.modules.analytics.AnalyticsConstants.Events.ProductFlow.ViewCardOrderedScreen
import com.jalmevel.android.modules.analytics.AnalyticsUtils
import com.jalmevel.android.modules.analytics.base.AnalyticsInteractor
import com.jalmevel.android.modules.analytics.base.AnalyticsProvider.ANALYTICS_AMPLITUDE
import com.jalmevel.android.modules.analytics.base.AnalyticsProvider.ANALYTICS_FIREBASE
import com.jalmevel.android.modules.analytics.base.AnalyticsProvider.ANALYTICS_INSTABUG
import com.jalmevel.android.modules.analytics.base.AnalyticsProvider.ANALYTICS_IN_HOUSE
import com.jalmevel.android.modules.analytics.base.AnalyticsProvider.ANALYTICS_DORTATIX
import com.jalmevel.android.modules.analytics.base.AnalyticsSender
import com.jalmevel.android.modules.analytics.base.SimpleAnalyticsEvent
import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.repositories.ProductRepositoryRefactored
import com.jalmevel.android.ui.productflow.checkout.UpSellData
import com.jalmevel.android.ui.productflow.checkout.UpSellType
import javax.inject.Inject

/**
 * Injected with the sender plus the order and product repositories, which are only ever read here
 * to refresh cached context. The sender is passed to AnalyticsInteractor and also kept as a
 * property, so flowUuid can be set on it directly before sending.
 */
class ProductFlowAnalyticsInteractor @Inject constructor(
    private val analyticsSender: AnalyticsSender,
    private val orderRepositoryRefactored: OrderRepositoryRefactored,
    private val productRepositoryRefactored: ProductRepositoryRefactored,
) : AnalyticsInteractor(analyticsSender) {
    /**
     * Cached product group used in most payloads and in the "PC"/"GC" branches. It holds "PC"
     * until the first getCurrentProductData call, and after that the last value copied. Methods
     * that skip the refresh therefore report whatever an earlier call stored.
     */
    private var currentProductGroup: String = "PC"
    /**
     * Cached product handle, also defaulting to "PC". Among the methods shown, only
     * draftImageUploaded reads it.
     */
    private var currentProductHandle: String = "PC"

    /**
     * Refreshes shared context from the repositories before an event is built. Setting flowUuid on
     * the sender ties the events that follow to the current order. That is why several methods
     * call this first even though they never read the cached group.
     */
    private fun getCurrentProductData() {
        analyticsSender.flowUuid = orderRepositoryRefactored.currentOrderUuid
        currentProductGroup = productRepositoryRefactored.currentProductGroupHandle
        currentProductHandle = productRepositoryRefactored.currentProductHandle
    }

    /**
     * Sends the font choice of an ordered card. The single key/value pair is reused for the
     * Amplitude map and for the in-house map, and the in-house map is built explicitly as
     * Map<String, Any>.
     */
    private fun orderedCardWithFontOption(
        fontHandle: String,
    ) {
        val params =
            OrderedCardWithFontHandle.Params.PAYLOAD_KEY_FONT_HANDLE to fontHandle

        sendEvents(
            OrderedCardWithFontHandle.getEvents(
                payloadAmplitudeMap = mapOf(params),
                payloadInHouseMap = mapOf<String, Any>(params),
            )
        )
    }

    /**
     * Same shape as orderedCardWithFontOption, but the value is the layout handle taken from the
     * order's first greeting card message template.
     */
    private fun orderedGCWithLayoutOption(
        optionHandle: String,
    ) {
        val params =
            OrderedGCWithLayoutOption.Params.PAYLOAD_KEY_OPTION_HANDLE to optionHandle
        sendEvents(
            OrderedGCWithLayoutOption.getEvents(
                payloadAmplitudeMap = mapOf(params),
                payloadInHouseMap = mapOf<String, Any>(params),
            )
        )
    }

    /**
     * Sends the recommender event with the group handle under the productType key. One
     * LinkedHashMap instance serves as both payloads, so the in-house and Amplitude payloads have
     * identical content.
     */
    private fun recommenderThemeProductSent(groupHandle: String) {
        val hashMap: MutableMap<String, Any> = LinkedHashMap()
        hashMap["productType"] = groupHandle
        sendEvents(
            RecommenderCardSent.getEvents(
                payloadAmplitudeMap = hashMap,
                payloadInHouseMap = hashMap,
            )
        )
    }

    /**
     * Descriptor-only event with no payload and no context refresh, so flowUuid stays as the last
     * refreshing call left it.
     */
    fun addDeliveryUpSellOptionTapped() {
        sendEvents(
            AddDeliveryUpSellOptionTapped.getEvents()
        )
    }

    /**
     * Refreshes first so that the group sent as both the in-house and the Amplitude value matches
     * the product now open. Most single-value tap events below follow this same refresh-then-send
     * pattern.
     */
    fun addMessageTapped() {
        getCurrentProductData()
        sendEvents(
            AddMessageTapped.getEvents(
                payloadInHouseValue = currentProductGroup,
                payloadAmplitudeValue = currentProductGroup,
            )
        )
    }

    /**
     * Same pattern as addMessageTapped, using the AddressAdded descriptor. checkoutViewed also
     * sends this descriptor.
     */
    fun addressAdded() {
        getCurrentProductData()
        sendEvents(
            AddressAdded.getEvents(
                payloadInHouseValue = currentProductGroup,
                payloadAmplitudeValue = currentProductGroup,
            )
        )
    }

    /**
     * Built inline rather than from a descriptor and sent to in-house and Firebase only. The
     * productHandle key carries the cached group, not the cached product handle.
     */
    fun addressViewed() {
        getCurrentProductData()
        sendEvent(
            SimpleAnalyticsEvent(
                eventName = "productAddressViewed",
                eventParams = mapOf<String, Any>(
                    "productHandle" to currentProductGroup,
                ),
                providers = listOf(ANALYTICS_IN_HOUSE, ANALYTICS_FIREBASE),
            )
        )
    }

    fun backNextTapped() {
        getCurrentProductData()
        sendEvents(
            BackNextTapped.getEvents(
                payloadInHouseValue = currentProductGroup,
                payloadAmplitudeValue = currentProductGroup,
            )
        )
    }

    /**
     * Reports the seconds since screenStartTime, as computed by AnalyticsUtils. checkoutViewed
     * calls it before resetScreenTracking, so the value is read from the timer that was running
     * while the back screen was shown.
     */
    fun backTimeSent() {
        getCurrentProductData()
        sendEvent(
            SimpleAnalyticsEvent(
                eventName = "timeSpentOnBackScreen",
                eventParams = mapOf<String, Any>(
                    "productHandle" to currentProductGroup,
                    "seconds" to AnalyticsUtils.getTimeDurationInSecBetweenNow(screenStartTime)
                ),
                providers = listOf(ANALYTICS_IN_HOUSE, ANALYTICS_FIREBASE),
            )
        )
    }

    /**
     * Closes out the front screen and opens the back screen. The front-screen time is sent first,
     * then the timer is reset, then the view events follow.
     */
    fun backViewed() {
        getCurrentProductData()
        // send time spent on front screen
        frontTimeSent()

        // Kept after frontTimeSent so that the front-screen duration is read from the timer before
        // it is reset.
        resetScreenTracking()
        sendEvents(
            BackViewed.getEvents(
                payloadInHouseValue = currentProductGroup,
                payloadAmplitudeValue = currentProductGroup,
            )
        )

        // Only the exact group strings "PC" and "GC" add a variant event. Any other group value
        // sends just BackViewed.
        when (currentProductGroup) {
            "PC" -> sendEvents(
                BackViewedPC.getEvents()
            )

            "GC" -> sendEvents(
                BackViewedGC.getEvents()
            )
        }
    }

    /**
     * No context refresh here. The event name comes from CaptionAdded.getEvent applied to the
     * handle argument, and the parameter map is empty.
     */
    fun captionAdded(
        handle: String,
    ) {
        sendEvent(
            SimpleAnalyticsEvent(
                eventName = CaptionAdded.getEvent(handle),
                eventParams = mapOf<String, Any>(),
                providers = listOf(ANALYTICS_IN_HOUSE, ANALYTICS_FIREBASE),
            )
        )
    }

    /**
     * Refresh-then-send with the group as the value for both providers.
     */
    fun checkoutAboutOrderExpandTapped() {
        getCurrentProductData()
        sendEvents(
            CheckoutAboutOrderExpandTapped.getEvents(
                payloadInHouseValue = currentProductGroup,
                payloadAmplitudeValue = currentProductGroup,
            )
        )
    }

    /**
     * This goes straight to the Dortatix SDK and bypasses analyticsSender, so no flow uuid or
     * provider list applies.
     */
    fun checkoutAddCardViewed() {
        Dortatix.getInstance().reportScreenVisit(
            "add_payment_card", "payment"
        )
    }

    /**
     * Inline in-house/Firebase event with the group under productHandle. The other
     * checkoutScreen-prefixed inline events below use the same shape.
     */
    fun checkoutAddSomethingBannerTapped() {
        getCurrentProductData()
        sendEvent(
            SimpleAnalyticsEvent(
                eventName = "checkoutScreenAddSomethingBannerTapped",
                eventParams = mapOf<String, Any>("productHandle" to currentProductGroup),
                providers = listOf(ANALYTICS_IN_HOUSE, ANALYTICS_FIREBASE),
            ),
        )
    }

    /**
     * Only an Amplitude value is passed and no refresh is done. The plan handle comes from the
     * caller.
     */
    fun checkoutAddSomethingMembershipPanelTapped(planHandle: String) {
        sendEvents(
            CheckoutAddSomethingMembershipPanel.getEvents(
                payloadAmplitudeValue = planHandle,
            )
        )
    }

    /**
     * The numeric code is sent as the Amplitude value only, and no product context is attached.
     */
    fun checkoutAutoPromoCodeInvalid(
        code: Int,
    ) {
        sendEvents(
            CheckoutAutoPromoCodeInvalid.getEvents(
                payloadAmplitudeValue = code,
            )
        )
    }

    fun checkoutBackTapped() {
        getCurrentProductData()
        sendEvents(
            CheckoutBackTapped.getEvents(
                payloadInHouseValue = currentProductGroup,
                payloadAmplitudeValue = currentProductGroup,
            )
        )
    }

    /**
     * Refreshes context and sends the group and the chosen pack together as one map to both
     * providers. upSellAdded also reaches this method for Credits upsells, and the refresh here is
     * the only refresh on that path.
     */
    fun checkoutCreditPackUpSellSelected(
        creditPack: Int,
    ) {
        getCurrentProductData()
        val params = mapOf<String, Any>(
            "productHandle" to currentProductGroup,
            "creditPackSelected" to creditPack,
        )
        sendEvents(
            CheckoutCreditPackUpSellSelected.getEvents(
                payloadInHouseMap = params,
                payloadAmplitudeMap = params,
            )
        )
    }

    fun checkoutCreditPackUpsellNoThanksTapped() {
        getCurrentProductData()
        sendEvents(
            CheckoutCreditPackNoThanksTapped.getEvents(
                payloadInHouseValue = currentProductGroup,
                payloadAmplitudeValue = currentProductGroup,
            )
        )
    }

    /**
     * The time value is passed through unchanged as both values. No unit conversion is applied
     * here, so the caller's unit is what gets reported.
     */
    fun checkoutEstimateEndpointResponseTime(
        time: Int,
    ) {
        sendEvents(
            CheckoutEstimateEndpointResponseTime.getEvents(
                payloadInHouseValue = time,
                payloadAmplitudeValue = time,
            )
        )
    }

    /**
     * Payload-free descriptor event with no refresh.
     */
    fun checkoutFreeCardGiftBanner() {
        sendEvents(
            CheckoutFreeCardBannerTapped.getEvents()
        )
    }

    /**
     * Mirrors checkoutEstimateEndpointResponseTime for the order endpoint, passing the caller's
     * value through unchanged.
     */
    fun checkoutOrderEndpointResponseTime(
        time: Int,
    ) {
        sendEvents(
            CheckoutOrderEndpointResponseTime.getEvents(
                payloadInHouseValue = time,
                payloadAmplitudeValue = time,
            )
        )
    }

    /**
     * Refresh-then-send with the group for both providers.
     */
    fun checkoutOrderSummaryCostInfoTapped() {
        getCurrentProductData()
        sendEvents(
            CheckoutOrderSummaryCostInfoTapped.getEvents(
                payloadInHouseValue = currentProductGroup,
                payloadAmplitudeValue = currentProductGroup,
            )
        )
    }

    /**
     * The plan handle goes to Amplitude only, and no refresh is done.
     */
    fun checkoutOrderSummaryMembershipUpsellTapped(
        planHandle: String,
    ) {
        sendEvents(
            CheckoutOrderSummaryMembershipUpsell.getEvents(
                payloadAmplitudeValue = planHandle,
            )
        )
    }

    /**
     * Payload-free descriptor event with no refresh.
     */
    fun checkoutOrderSummaryUnlimitedPanelTapped() {
        sendEvents(
            CheckoutOrderSummaryUnlimitedPanel.getEvents()
        )
    }

    /**
     * Refresh-then-send with the group for both providers.
     */
    fun checkoutPaymentButtonTapped() {
        getCurrentProductData()
        sendEvents(
            CheckoutPaymentButtonTapped.getEvents(
                payloadInHouseValue = currentProductGroup,
                payloadAmplitudeValue = currentProductGroup,
            )
        )
    }

    fun checkoutPaymentEditTapped() {
        getCurrentProductData()
        sendEvents(
            CheckoutPaymentEditTapped.getEvents(
                payloadInHouseValue = currentProductGroup,
                payloadAmplitudeValue = currentProductGroup,
            )
        )
    }

    /**
     * Inline event sent to in-house and Firebase only, with the group under productHandle.
     */
    fun checkoutPostageEditTapped() {
        getCurrentProductData()
        sendEvent(
            SimpleAnalyticsEvent(
                eventName = "checkoutScreenEditPostageDateTapped",
                eventParams = mapOf<String, Any>("productHandle" to currentProductGroup),
                providers = listOf(ANALYTICS_IN_HOUSE, ANALYTICS_FIREBASE)
            )
        )
    }

    /**
     * The raw promo code string goes to Amplitude only, with no refresh.
     */
    fun checkoutPromoCodeApplied(
        promoCode: String,
    ) {
        sendEvents(
            CheckoutPromoCodeApplied.getEvents(
                payloadAmplitudeValue = promoCode,
            )
        )
    }

    /**
     * Payload-free descriptor event. The other promo tap and remove events below have the same
     * form.
     */
    fun checkoutPromoCodeApplyTapped() {
        sendEvents(
            CheckoutPromoCodeApplyTapped.getEvents()
        )
    }

    /**
     * Same shape as checkoutAutoPromoCodeInvalid but uses its own descriptor. The numeric code is
     * the only value sent.
     */
    fun checkoutPromoCodeInvalid(
        code: Int,
    ) {
        sendEvents(
            CheckoutPromoCodeInvalid.getEvents(
                payloadAmplitudeValue = code,
            )
        )
    }

    fun checkoutPromoCodeRemoveTapped() {
        sendEvents(
            CheckoutPromoCodeRemoveTapped.getEvents()
        )
    }

    fun checkoutPromoCodeTapped() {
        sendEvents(
            CheckoutPromoCodeTapped.getEvents()
        )
    }

    /**
     * Refresh-then-send with the group for both providers.
     */
    fun checkoutRecipientEditTapped() {
        getCurrentProductData()
        sendEvents(
            CheckoutRecipientEditTapped.getEvents(
                payloadInHouseValue = currentProductGroup,
                payloadAmplitudeValue = currentProductGroup,
            )
        )
    }

    /**
     * Inline in-house/Firebase event. It refreshes first, so the group and flowUuid reflect the
     * current order.
     */
    fun checkoutRecipientExpandTapped() {
        getCurrentProductData()
        sendEvent(
            SimpleAnalyticsEvent(
                eventName = "checkoutScreenRecipientInBlockExpandTapped",
                eventParams = mapOf<String, Any>("productHandle" to currentProductGroup),
                providers = listOf(ANALYTICS_IN_HOUSE, ANALYTICS_FIREBASE),
            ),
        )
    }

    fun checkoutRecipientSelected() {
        getCurrentProductData()
        sendEvent(
            SimpleAnalyticsEvent(
                eventName = "checkoutScreenRecipientInBlockSelected",
                eventParams = mapOf<String, Any>("productHandle" to currentProductGroup),
                providers = listOf(ANALYTICS_IN_HOUSE, ANALYTICS_FIREBASE),
            ),
        )
    }

    /**
     * Same inline shape as checkoutRecipientSelected, with a different event name.
     */
    fun checkoutReviewScrolled() {
        getCurrentProductData()
        sendEvent(
            SimpleAnalyticsEvent(
                eventName = "checkoutScreenReviewScrolled",
                eventParams = mapOf<String, Any>("productHandle" to currentProductGroup),
                providers = listOf(ANALYTICS_IN_HOUSE, ANALYTICS_FIREBASE),
            ),
        )
    }

    /**
     * Refresh-then-send through the CheckoutScrolled descriptor. checkoutReviewScrolled above is a
     * separate inline event.
     */
    fun checkoutScrolled() {
        getCurrentProductData()
        sendEvents(
            CheckoutScrolled.getEvents(
                payloadInHouseValue = currentProductGroup,
                payloadAmplitudeValue = currentProductGroup,
            )
        )
    }

    /**
     * The parameters are typed Map<String, Any?> here and go through the CheckoutTimeSpent
     * descriptor to both the in-house and Amplitude maps, rather than as an inline
     * in-house/Firebase event like the other time methods. confirmationViewed calls it before the
     * timer reset.
     */
    fun checkoutTimeSent() {
        getCurrentProductData()
        val params = mapOf<String, Any?>(
            "productHandle" to currentProductGroup,
            "seconds" to AnalyticsUtils.getTimeDurationInSecBetweenNow(screenStartTime)
        )
        sendEvents(
            CheckoutTimeSpent.getEvents(
                payloadInHouseMap = params,
                payloadAmplitudeMap = params
            )
        )
    }

    /**
     * Closes out the back screen by running backTimeSent before resetScreenTracking, then reports
     * the checkout view.
     */
    fun checkoutViewed() {
        getCurrentProductData()
        // send time spent on back screen
        backTimeSent()
        resetScreenTracking()
        sendEvents(
            AddressAdded.getEvents(
                payloadInHouseValue = currentProductGroup,
                payloadAmplitudeValue = currentProductGroup,
            )
        )

        // Sends one batch of two events. The first is a generic checkout view for in-house,
        // Firebase and Amplitude. The second is an Instabug event whose name depends on the group.
        // Any group other than "PC" yields the gc name; for example, a group of "XYZ" sends
        // gc_checkout_viewed.
        sendEvents(
            mutableListOf(
                SimpleAnalyticsEvent(
                    eventName = "checkoutScreenViewed",
                    eventParams = mapOf<String, Any>("productHandle" to currentProductGroup),
                    providers = listOf(
                        ANALYTICS_IN_HOUSE,
                        ANALYTICS_FIREBASE,
                        ANALYTICS_AMPLITUDE,
                    ),
                ),
                SimpleAnalyticsEvent(
                    eventName = if (currentProductGroup == "PC") "pc_checkout_viewed" else "gc_checkout_viewed",
                    eventParams = emptyMap(),
                    providers = listOf(ANALYTICS_INSTABUG),
                ),
            )
        )
    }

    /**
     * Same shape as frontTimeSent and backTimeSent but for the confirmation screen. It does not
     * reset the timer itself.
     */
    fun confirmationTimeSent() {
        getCurrentProductData()
        sendEvent(
            SimpleAnalyticsEvent(
                eventName = "timeSpentOnConfirmationScreen",
                eventParams = mapOf<String, Any>(
                    "productHandle" to currentProductGroup,
                    "seconds" to AnalyticsUtils.getTimeDurationInSecBetweenNow(screenStartTime),
                ),
                providers = listOf(ANALYTICS_IN_HOUSE, ANALYTICS_FIREBASE),
            )
        )
    }

    /**
     * Works in this order: refresh context, send the checkout time, reset the timer, send the
     * confirmation events, report the Dortatix screen visit, then read the order to report layout
     * and font choices.
     */
    fun confirmationViewed(
        productHandle: String,
    ) {
        getCurrentProductData()
        // send time spent on checkout screen
        checkoutTimeSent()
        resetScreenTracking()
        sendEvents(
            ViewCardOrderedScreen.getEvents()
        )

        // Same two-event split as checkoutViewed. Any group other than "PC" sends
        // gc_order_confirmation to Instabug.
        sendEvents(
            mutableListOf(
                SimpleAnalyticsEvent(
                    eventName = "productConfirmationViewed",
                    eventParams = mapOf<String, Any>("productHandle" to currentProductGroup),
                    providers = listOf(ANALYTICS_IN_HOUSE, ANALYTICS_FIREBASE),
                ),
                SimpleAnalyticsEvent(
                    eventName = if (currentProductGroup == "PC") "pc_order_confirmation" else "gc_order_confirmation",
                    eventParams = emptyMap(),
                    providers = listOf(ANALYTICS_INSTABUG),
                ),
            )
        )


        // A direct Dortatix screen visit is recorded alongside the sender-based confirmation
        // events.
        Dortatix.getInstance().reportScreenVisit(
            "card_ordered", "product"
        )

        // blockingGet waits on the calling thread until the repository returns a result. orNull
        // turns an absent order into null, which skips the block below.
        val optionalOrder = orderRepositoryRefactored.getCurrentOrderOptional()
            .blockingGet()
            .orNull()

        if (optionalOrder != null) {
            // Each handle is sent only when every link in its chain is non-null. For example, an
            // order whose first card has a template handle "h1" but whose base product has no
            // handwriting style sends only the layout event, with "h1".
            var greetingCardHandle: String? = null
            var fontHandle: String? = null
            // Only the first greeting card is examined. A null or empty list leaves
            // greetingCardHandle null.
            optionalOrder.greetingCards?.firstOrNull()?.messageTemplate?.handle?.let {
                greetingCardHandle = it
            }
            optionalOrder.getOrderBaseProduct()?.handwritingStyleEntity?.fontName?.let {
                fontHandle = it
            }

            greetingCardHandle?.let {
                orderedGCWithLayoutOption(it)
            }

            fontHandle?.let {
                orderedCardWithFontOption(it)
            }
        }

    }

    /**
     * The ControlEvent derives the event name from the refreshed group. eventParams is not passed,
     * so SimpleAnalyticsEvent's default value applies.
     */
    fun controlClicked(
        event: ControlEvent,
    ) {
        getCurrentProductData()
        sendEvent(
            SimpleAnalyticsEvent(
                eventName = event.getEvent(currentProductGroup),
                providers = listOf(ANALYTICS_IN_HOUSE, ANALYTICS_AMPLITUDE, ANALYTICS_FIREBASE),
            ),
        )
    }

    /**
     * Refreshes context, but builds the payload only from the arguments. The product and group
     * handles go to Dortatix under snake_case keys.
     */
    fun createDraft(
        handle: String,
        groupHandle: String,
    ) {
        getCurrentProductData()
        val params = mapOf(
            "product_handle" to handle,
            "group_handle" to groupHandle,
        )
        sendEvents(
            SaveDraft.getEvents(
                payloadDortatixMap = params,
            )
        )
    }

    fun deliveryUpSellNoThanksTapped() {
        sendEvents(
            DeliveryUpSellNoThanksTapped.getEvents()
        )
    }

    fun draftImageUploaded(
        imageUrl: String,
        isLandscape: Boolean,
        recipients: String?,
    ) {
        getCurrentProductData()
        // Values may be null because recipients is nullable, which is why the map is typed
        // String?. The orientation comes from the flag, so isLandscape = false gives "portrait".
        // The product and group come from the refreshed cache, not from the arguments.
        val params = mapOf<String, String?>(
            ProductFlowDraftImageSaved.Params.PAYLOAD_KEY_PRODUCT_HANDLE to currentProductHandle,
            ProductFlowDraftImageSaved.Params.PAYLOAD_KEY_GROUP_HANDLE to currentProductGroup,
            ProductFlowDraftImageSaved.Params.PAYLOAD_KEY_IMAGE_URL to imageUrl,
            ProductFlowDraftImageSaved.Params.PAYLOAD_KEY_ORIENTATION to if (isLandscape) "landscape" else "portrait",
            ProductFlowDraftImageSaved.Params.PAYLOAD_KEY_RECIPIENT_NAMES to recipients,
        )
        sendEvents(
            ProductFlowDraftImageSaved.getEvents(
                payloadDortatixMap = params,
            )
        )
    }

    /**
     * A one-element batch whose name FilterAdded derives from the current group. It is sent to
     * in-house and Firebase.
     */
    fun filterAdded() {
        getCurrentProductData()
        sendEvents(
            mutableListOf(
                SimpleAnalyticsEvent(
                    eventName = FilterAdded.getEvent(currentProductGroup),
                    eventParams = emptyMap(),
                    providers = listOf(ANALYTICS_IN_HOUSE, ANALYTICS_FIREBASE),
                )
            )
        )
    }

    /**
     * Sends one map to both providers. The product-handle key carries the cached group, and the
     * font handle comes from the argument.
     */
    fun fontChanged(
        fontHandle: String,
    ) {
        getCurrentProductData()
        val params = mapOf<String, String>(
            FontChanged.Params.PAYLOAD_KEY_PRODUCT_HANDLE to currentProductGroup,
            FontChanged.Params.PAYLOAD_KEY_FONT_HANDLE to fontHandle,
        )
        sendEvents(
            FontChanged.getEvents(
                payloadInHouseMap = params,
                payloadAmplitudeMap = params,
            )
        )
    }

    /**
     * Refresh-then-send with the group for both providers.
     */
    fun frontNextTapped() {
        getCurrentProductData()
        sendEvents(
            FrontNextTapped.getEvents(
                payloadInHouseValue = currentProductGroup,
                payloadAmplitudeValue = currentProductGroup,
            )
        )
    }

    /**
     * backViewed calls this before the timer reset, so it measures time on the front screen. It
     * refreshes context again on its own.
     */
    fun frontTimeSent() {
        getCurrentProductData()
        sendEvent(
            SimpleAnalyticsEvent(
                eventName = "timeSpentOnFrontScreen",
                eventParams = mapOf<String, Any>(
                    "productHandle" to currentProductGroup,
                    "seconds" to AnalyticsUtils.getTimeDurationInSecBetweenNow(screenStartTime),
                ),
                providers = listOf(ANALYTICS_IN_HOUSE, ANALYTICS_FIREBASE),
            )
        )
    }

    /**
     * Unlike backViewed, this neither sends a previous-screen duration nor resets the timer.
     */
    fun frontViewed() {
        getCurrentProductData()
        sendEvents(
            FrontViewed.getEvents(
                payloadInHouseValue = currentProductGroup,
                payloadAmplitudeValue = currentProductGroup,
            )
        )

        // Same rule as backViewed: only "PC" or "GC" adds a variant event.
        when (currentProductGroup) {
            "PC" -> sendEvents(
                FrontViewedPC.getEvents()
            )

            "GC" -> sendEvents(
                FrontViewedGC.getEvents()
            )
        }
    }

    /**
     * Payload-free descriptor event with no refresh.
     */
    fun handwritingAdded() {
        sendEvents(
            HandwritingApplied.getEvents()
        )
    }

    /**
     * The event name comes from the video handle. The refresh matters only for flowUuid, because
     * no cached value is read.
     */
    fun howToVideoDismissed(
        videoHandle: String,
    ) {
        getCurrentProductData()
        sendEvent(
            SimpleAnalyticsEvent(
                eventName = HowToVideoDismissed.getEvent(videoHandle),
                providers = listOf(ANALYTICS_IN_HOUSE, ANALYTICS_AMPLITUDE, ANALYTICS_FIREBASE),
            ),
        )
    }

    /**
     * Same as howToVideoDismissed, with the HowToVideoSeen name and the same three providers.
     */
    fun howToVideoSeen(
        videoHandle: String,
    ) {
        getCurrentProductData()
        sendEvent(
            SimpleAnalyticsEvent(
                eventName = HowToVideoSeen.getEvent(videoHandle),
                providers = listOf(ANALYTICS_IN_HOUSE, ANALYTICS_AMPLITUDE, ANALYTICS_FIREBASE),
            ),
        )
    }

    /**
     * Payload-free descriptor event with no refresh.
     */
    fun imageAdded() {
        sendEvents(
            ImageAdded.getEvents()
        )
    }

    /**
     * Uses the product handle argument rather than cached context, and does no refresh.
     */
    fun imagePickerBlocked(
        productHandle: String,
    ) {
        sendEvents(
            ImagePickerBlockedForProduct.getEvents(
                payloadInHouseValue = productHandle,
                payloadAmplitudeValue = productHandle,
            )
        )
    }

    /**
     * The picker mode and category are passed through unchanged as params, alongside the refreshed
     * group.
     */
    fun imagePickerCategorySelected(
        mode: String,
        category: String,
    ) {
        getCurrentProductData()
        sendEvent(
            SimpleAnalyticsEvent(
                eventName = "imagePickerCategorySelected",
                eventParams = mapOf<String, Any>(
                    "productHandle" to currentProductGroup,
                    "pickerMode" to mode,
                    "pickerCategory" to category,
                ),
                providers = listOf(ANALYTICS_IN_HOUSE, ANALYTICS_FIREBASE),
            )
        )
    }

    /**
     * Same as imagePickerCategorySelected but without a category, under a different event name.
     */
    fun imagePickerImageSelected(
        mode: String,
    ) {
        getCurrentProductData()
        sendEvent(
            SimpleAnalyticsEvent(
                eventName = "imagePickerItemSelected",
                eventParams = mapOf<String, Any>(
                    "productHandle" to currentProductGroup,
                    "pickerMode" to mode,
                ),
                providers = listOf(ANALYTICS_IN_HOUSE, ANALYTICS_FIREBASE),
            )
        )
    }

    /**
     * ImagePickerPermissions is constructed on each call from the granted flag. The other
     * descriptors here are used as they are.
     */
    fun imagePickerPermission(
        granted: Boolean,
    ) {
        sendEvents(
            ImagePickerPermissions(granted).getEvents()
        )
    }

    /**
     * Inline view event carrying the group and picker mode, sent to in-house and Firebase.
     */
    fun imagePickerViewed(
        mode: String,
    ) {
        getCurrentProductData()
        sendEvent(
            SimpleAnalyticsEvent(
                eventName = "productImagePickerViewed",
                eventParams = mapOf<String, Any>(
                    "productHandle" to currentProductGroup,
                    "pickerMode" to mode,
                ),
                providers = listOf(ANALYTICS_IN_HOUSE, ANALYTICS_FIREBASE),
            ),
        )
    }

    /**
     * Two events are sent in one batch. The group-specific one goes to in-house and Firebase, and
     * the Dortatix one has a fixed name.
     */
    fun imageStickerAdded() {
        getCurrentProductData()
        sendEvents(
            mutableListOf(
                SimpleAnalyticsEvent(
                    eventName = ImageStickerAdded.getEvent(currentProductGroup),
                    eventParams = emptyMap(),
                    providers = listOf(ANALYTICS_IN_HOUSE, ANALYTICS_FIREBASE),
                ),
                SimpleAnalyticsEvent(
                    eventName = "add_sticker",
                    eventParams = emptyMap(),
                    providers = listOf(ANALYTICS_DORTATIX),
                ),
            ),
        )
    }

    /**
     * Refreshes for flowUuid, but sends the handle argument as the value instead of the group.
     */
    fun infoClicked(
        handle: String,
    ) {
        getCurrentProductData()
        sendEvents(
            InfoClicked.getEvents(
                payloadInHouseValue = handle,
                payloadAmplitudeValue = handle
            )
        )
    }

    /**
     * Payload-free descriptor event with no refresh.
     */
    fun mapAdded() {
        sendEvents(
            MapAdded.getEvents()
        )
    }

    /**
     * Inline in-house/Firebase view event with the refreshed group.
     */
    fun membershipPaywallViewed() {
        getCurrentProductData()
        sendEvent(
            SimpleAnalyticsEvent(
                eventName = "productMembershipPaywallViewed",
                eventParams = mapOf<String, Any>("productHandle" to currentProductGroup),
                providers = listOf(ANALYTICS_IN_HOUSE, ANALYTICS_FIREBASE),
            ),
        )
    }

    /**
     * Refresh-then-send with the group for both providers.
     */
    fun messageAdded() {
        getCurrentProductData()
        sendEvents(
            MessageAdded.getEvents(
                payloadInHouseValue = currentProductGroup,
                payloadAmplitudeValue = currentProductGroup
            )
        )
    }

    /**
     * Refreshes context even though the descriptor is sent with no payload, which updates flowUuid
     * before sending.
     */
    fun messageLayoutChanged() {
        getCurrentProductData()
        sendEvents(
            MessageLayoutChanged.getEvents()
        )
    }

    /**
     * Same two-key map as fontChanged, sent to both providers through its own descriptor.
     */
    fun messageNeedsTruncation(
        fontHandle: String,
    ) {
        getCurrentProductData()
        val params = mapOf<String, String>(
            MessageNeedsTruncation.Params.PAYLOAD_KEY_PRODUCT_HANDLE to currentProductGroup,
            MessageNeedsTruncation.Params.PAYLOAD_KEY_FONT_HANDLE to fontHandle,
        )
        sendEvents(
            MessageNeedsTruncation.getEvents(
                payloadInHouseMap = params,
                payloadAmplitudeMap = params,
            )
        )
    }

    /**
     * None of the photo picker methods refresh context. currentProductGroup is therefore whatever
     * the last refreshing call stored, or "PC" if no refresh has run on this instance yet.
     */
    fun photoPickerCancelTapped() {
        sendEvents(
            PhotoPickerCancelTapped.getEvents(
                payloadAmplitudeValue = currentProductGroup,
            )
        )
    }

    /**
     * The map goes to Amplitude only and holds the cached group and the tag name.
     */
    fun photoPickerDesignSelected(
        tagName: String,
    ) {
        sendEvents(
            PhotoPickerDesignSelected.getEvents(
                payloadAmplitudeMap = mapOf(
                    "productHandle" to currentProductGroup,
                    "tagName" to tagName,
                ),
            )
        )
    }

    /**
     * The tag name is the only value, sent to Amplitude.
     */
    fun photoPickerDesignTagSelected(
        tagName: String,
    ) {
        sendEvents(
            PhotoPickerDesignTagSelected.getEvents(
                payloadAmplitudeValue = tagName
            )
        )
    }

    fun photoPickerDoneTapped() {
        sendEvents(
            PhotoPickerDoneTapped.getEvents(
                payloadAmplitudeValue = currentProductGroup,
            )
        )
    }

    fun photoPickerGooglePhotoSelected() {
        sendEvents(
            PhotoPickerGooglePhotoSelected.getEvents(
                payloadAmplitudeValue = currentProductGroup,
            )
        )
    }

    fun photoPickerPhotoSelected() {
        sendEvents(
            PhotoPickerPhotoSelected.getEvents(
                payloadAmplitudeValue = currentProductGroup,
            )
        )
    }

    /**
     * Same cached-group Amplitude value as the other photo picker events.
     */
    fun photoPickerStampSelected() {
        sendEvents(
            PhotoPickerStampSelected.getEvents(
                payloadAmplitudeValue = currentProductGroup,
            )
        )
    }

    /**
     * Same two-key Amplitude map as photoPickerDesignSelected, sent through the sticker
     * descriptor.
     */
    fun photoPickerStickerSelected(
        tagName: String,
    ) {
        sendEvents(
            PhotoPickerStickerSelected.getEvents(
                payloadAmplitudeMap = mapOf(
                    "productHandle" to currentProductGroup,
                    "tagName" to tagName,
                )
            )
        )
    }

    fun photoPickerStickerTagSelected(
        tagName: String,
    ) {
        sendEvents(
            PhotoPickerStickerTagSelected.getEvents(
                payloadAmplitudeValue = tagName,
            )
        )
    }

    fun photoPickerViewed() {
        sendEvents(
            PhotoPickerViewed.getEvents(
                payloadAmplitudeValue = currentProductGroup,
            )
        )
    }

    /**
     * No refresh here either. The group comes from the cache and the invoke source from the
     * caller, and the map goes to Amplitude only.
     */
    fun premiumFeatureDialogViewed(
        source: String,
    ) {
        val params = mapOf<String, String>(
            ProductFlowPremiumFeatureViewed.Params.PAYLOAD_KEY_PRODUCT_HANDLE to currentProductGroup,
            ProductFlowPremiumFeatureViewed.Params.PAYLOAD_KEY_INVOKE_SOURCE to source,
        )
        sendEvents(
            ProductFlowPremiumFeatureViewed.getEvents(
                payloadAmplitudeMap = params,
            )
        )
    }

    /**
     * Sends up to four start events in a fixed order: StartProductType to Dortatix, a PC/GC
     * variant, an optional tag event, and StartProduct with the refreshed group.
     */
    fun productFlowStart(
        handle: String,
        groupHandle: String,
        contentTags: List<String>?,
    ) {
        getCurrentProductData()
        val params = mapOf(
            "product_handle" to handle,
            "group_handle" to groupHandle,
        )
        sendEvents(
            StartProductType.getEvents(
                payloadDortatixMap = params,
            )
        )

        // Branches on the handle argument, not on the cached group. Only "PC" or "GC" sends an
        // extra event.
        when (handle) {
            "PC" -> sendEvents(
                StartPc.getEvents()
            )

            "GC" -> sendEvents(
                StartGc.getEvents()
            )
        }

        // Only the first tag is used, lowercased into the event name. For example, tags
        // ["Birthday", "Love"] give start_product_birthday for both Amplitude and Dortatix. A null
        // or empty list skips the tag event.
        if (!contentTags.isNullOrEmpty()) {
            // The names are written onto StartProductTag itself before getEvents is called, so
            // they stay set for any later reader until the next tagged start replaces them.
            StartProductTag.EVENT_AMPLITUDE =
                "start_product_%s".format(contentTags.firstOrNull()?.lowercase())
            StartProductTag.EVENT_DORTATIX =
                "start_product_%s".format(contentTags.firstOrNull()?.lowercase())

            sendEvents(
                StartProductTag.getEvents()
            )
        }

        // Sent last, after the optional tag event, with the group taken from the refresh at the
        // top of the method.
        sendEvents(
            StartProduct.getEvents(
                payloadInHouseValue = currentProductGroup,
                payloadAmplitudeValue = currentProductGroup,
            )
        )
    }


    /**
     * All flags default to false. If requested, the recommender event goes out before ProductSent,
     * and ProductSentNoPayload always follows ProductSent.
     */
    fun productSent(
        handle: String,
        groupHandle: String,
        themeId: String?,
        promocode: String?,
        isSTS: Boolean = false,
        isHandwriting: Boolean = false,
        isRecommenderTheme: Boolean = false,
    ) {
        getCurrentProductData()
        if (isRecommenderTheme) recommenderThemeProductSent(groupHandle)

        // The LinkedHashMap keeps keys in insertion order, and promoCode and themeId are added
        // only when non-null. For example, with promocode null and themeId "t1", the keys are
        // type, is_sts, handwriting, themeId.
        val params: LinkedHashMap<String, Any> = LinkedHashMap()
        params["type"] = handle
        params["is_sts"] = isSTS
        params["handwriting"] = isHandwriting
        promocode?.let { params["promoCode"] = it }
        themeId?.let { params["themeId"] = it }

        // The same map goes to in-house, AppsFlyer and Amplitude. Dortatix gets a separate map of
        // product and group handle instead.
        sendEvents(
            ProductSent.getEvents(
                payloadInHouseMap = params,
                payloadAppsflyerMap = params,
                payloadAmplitudeMap = params,
                payloadDortatixMap = mapOf(
                    "product_handle" to handle,
                    "group_handle" to groupHandle,
                ),
            )
        )

        sendEvents(
            ProductSentNoPayload.getEvents()
        )
    }

    /**
     * Payload-free descriptor event with no refresh. The next method has the same form.
     */
    fun proposedFlowersScheduledDeliveryBannerTapped() {
        sendEvents(
            ProposedFlowersScheduledDeliveryBannerTapped.getEvents()
        )
    }

    fun proposedFlowersScheduledDeliverySelected() {
        sendEvents(
            ProposedFlowersScheduledDeliverySelected.getEvents()
        )
    }

    /**
     * The productHandle key carries the handle argument here, not the cached group. The refresh
     * only updates flowUuid.
     */
    fun sendProductTapped(
        handle: String,
    ) {
        getCurrentProductData()
        sendEvent(
            SimpleAnalyticsEvent(
                eventName = "send_product",
                eventParams = mapOf<String, Any>("productHandle" to handle),
                providers = listOf(ANALYTICS_IN_HOUSE, ANALYTICS_FIREBASE),
            ),
        )
    }

    /**
     * Payload-free descriptor event with no refresh.
     */
    fun stampAdded() {
        sendEvents(
            StampAdded.getEvents()
        )
    }

    /**
     * Same split as imageStickerAdded: a group-specific event for in-house and Firebase, plus a
     * fixed Dortatix event.
     */
    fun textStickerAdded() {
        getCurrentProductData()
        sendEvents(
            mutableListOf(
                SimpleAnalyticsEvent(
                    eventName = TextStickerAdded.getEvent(currentProductGroup),
                    eventParams = emptyMap(),
                    providers = listOf(ANALYTICS_IN_HOUSE, ANALYTICS_FIREBASE),
                ),
                SimpleAnalyticsEvent(
                    eventName = "add_text_sticker",
                    eventParams = emptyMap(),
                    providers = listOf(ANALYTICS_DORTATIX),
                ),
            ),
        )
    }

    /**
     * The pre-trialler (membership or pay-as-you-go choice) reports the events the same screen
     * reports in its current form, ui/paywall/pre_checkout_selection/PreCheckoutSelectionViewModel.
     */
    fun preTriallerScreenViewed() {
        // Uses the positional constructor: the name, empty params, then the in-house and Firebase
        // providers.
        sendEvent(SimpleAnalyticsEvent("prePaywallScreenViewed", emptyMap(), listOf(ANALYTICS_IN_HOUSE, ANALYTICS_FIREBASE)))
    }

    /**
     * Each option tap sends one batch holding an in-house/Firebase event and an AppsFlyer event.
     * Neither option method refreshes context.
     */
    fun preTriallerScreenMembershipTapped() {
        sendEvents(
            listOf(
                SimpleAnalyticsEvent("prePaywallTrialOptionTapped", emptyMap(), listOf(ANALYTICS_IN_HOUSE, ANALYTICS_FIREBASE)),
                SimpleAnalyticsEvent("af_continue_with_trial", emptyMap(), listOf(com.jalmevel.android.modules.analytics.base.AnalyticsProvider.ANALYTICS_APPSFLYER)),
            ),
        )
    }

    fun preTriallerScreenPayAsYouGoTapped() {
        sendEvents(
            listOf(
                SimpleAnalyticsEvent("prePaywallPAYGOptionTapped", emptyMap(), listOf(ANALYTICS_IN_HOUSE, ANALYTICS_FIREBASE)),
                SimpleAnalyticsEvent("af_continue_with_credit", emptyMap(), listOf(com.jalmevel.android.modules.analytics.base.AnalyticsProvider.ANALYTICS_APPSFLYER)),
            ),
        )
    }

    /**
     * Inline in-house/Firebase paywall view with the refreshed group.
     */
    fun trialPaywallViewed() {
        getCurrentProductData()
        sendEvent(
            SimpleAnalyticsEvent(
                eventName = "productTrialPaywallViewed",
                eventParams = mapOf<String, Any>("productHandle" to currentProductGroup),
                providers = listOf(ANALYTICS_IN_HOUSE, ANALYTICS_FIREBASE),
            ),
        )
    }

    /**
     * Credits upsells also send the credit-pack event with requiredCredits before the generic
     * UpSell.Added event. All other types send only UpSell.Added.
     */
    fun upSellAdded(upSellData: UpSellData) {
        when(upSellData.type) {
            is UpSellType.Credits -> checkoutCreditPackUpSellSelected(upSellData.requiredCredits)
            else -> {}
        }

        val params = mapOf(
            "upsellHandle" to upSellData.upSellHandle
        )

        sendEvents(
            UpSell.Added.getEvents(
                payloadInHouseMap = params,
                payloadAmplitudeMap = params,
            )
        )
    }

    /**
     * Sends only the upsell handle, with no product context and no refresh.
     */
    fun upSellRemoved(upSellData: UpSellData) {
        val params = mapOf(
            "upsellHandle" to upSellData.upSellHandle
        )

        sendEvents(
            UpSell.Removed.getEvents(
                payloadInHouseMap = params,
                payloadAmplitudeMap = params,
            )
        )
    }

    /**
     * The shipment type handle is sent under the upsellHandle key. It may be null, in which case
     * the map holds a null value.
     */
    fun upSellRemovedBecauseOfMultipleLocales(shipmentTypeHandle: String?) {
        val params = mapOf(
            "upsellHandle" to shipmentTypeHandle
        )

        sendEvents(
            UpSell.RemovedMultipleLocales.getEvents(
                payloadInHouseMap = params,
                payloadAmplitudeMap = params,
            )
        )
    }
}
