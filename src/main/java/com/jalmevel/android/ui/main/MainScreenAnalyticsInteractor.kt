/*
 * Turns main-screen user actions into analytics events. Most methods fetch the predefined event
 * set for an action and pass it to the inherited sendEvents. Extra data is added either as one
 * value or as a map of named properties. Visits to the home, credits, membership and orders
 * screens go to a separate visit reporter, obtained once as a singleton. The only mutable state is
 * the list of card types whose gallery swipe has been reported. It limits swipe events to one per
 * card type, and viewCardSelector clears it, so each selector view starts a new deduplication
 * window.
 */
package com.jalmevel.android.ui.main

import androidx.compose.runtime.internal.StabilityInferred
import com.dortatix.android.Dortatix
import com.jalmevel.android.modules.analytics.AnalyticsConstants.Events
import com.jalmevel.android.modules.analytics.base.AnalyticsInteractor
import com.jalmevel.android.modules.analytics.base.AnalyticsSender
import com.jalmevel.android.objecttypes.Consumable
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class MainScreenAnalyticsInteractor @Inject constructor(
    analyticsSender: AnalyticsSender
): AnalyticsInteractor(analyticsSender) {

    /**
     * Screen visits go straight to Dortatix, not through sendEvents.
     */
    private val dortatix: Dortatix = Dortatix.getInstance()

    /**
     * Card types already reported by swipeCardSelectorGallery since the last viewCardSelector. The
     * contains check before add means each type appears at most once.
     */
    private var reportedScrollGalleryForCardType: MutableList<Consumable> = mutableListOf()

    fun accountButtonTap() {
        val events = Events.MainScreen.AccountButtonTapped.getEvents()
        sendEvents(events)
    }

    fun unlimitedUpsellDialogViewed() {
        sendEvents(Events.MainScreen.UnlimitedUpsellDialogViewed.getEvents())
    }

    fun unlimitedUpsellDialogLearnMoreTapped() {
        sendEvents(Events.MainScreen.UnlimitedUpsellDialogLearnMoreTapped.getEvents())
    }

    /**
     * The tapped tag is sent as the tag name.
     */
    fun occasionPanelTapped(tagTapped: String) {
        val events = Events.MainScreen.OccasionPanelTapped.getEvents(
            payloadAmplitudeValue = tagTapped,
        )
        sendEvents(events)
    }

    fun nonProductPanelTapped(handle: String) {
        val events = Events.MainScreen.NonProductPanelTapped.getEvents(payloadAmplitudeValue = handle)
        sendEvents(events)
    }

    fun quickStartButtonTapped() {
        val events = Events.MainScreen.QuickStartButtonTapped.getEvents()
        sendEvents(events)
    }

    fun quickStartPcProductTapped() {
        val events = Events.MainScreen.QuickStartPCTapped.getEvents()
        sendEvents(events)
    }

    fun quickStartGcProductTapped() {
        val events = Events.MainScreen.QuickStartGCTapped.getEvents()
        sendEvents(events)
    }

    fun subtagTapped() {
        val events = Events.MainScreen.SubTagTapped.getEvents()
        sendEvents(events)
    }

    fun tagResultsScrolled() {
        sendEvents(Events.MainScreen.TagResultsScrolled.getEvents())
    }

    fun tagResultsViewed() {
        sendEvents(Events.MainScreen.TagResultsViewed.getEvents())
    }

    fun tapPcCardSelector() {
        sendEvents(Events.MainScreen.TapPcCardSelector.getEvents())
    }

    fun tapGcCardSelector() {
        sendEvents(Events.MainScreen.TapGcCardSelector.getEvents())
    }

    fun tapGcPackCardSelector() {
        sendEvents(Events.MainScreen.TapGcPackCardSelector.getEvents())
    }

    fun viewCardSelector() {
        // Clearing here lets each new view of the card selector report one swipe per card type
        // again. For example, swipe PC, view the selector, then swipe PC sends two swipe events.
        reportedScrollGalleryForCardType.clear()
        sendEvents(Events.MainScreen.ViewCardSelector.getEvents())
    }

    /**
     * These view methods only report a screen visit; matching events such as CreditScreenViewed
     * are sent separately by the onXxxViewed methods. Credits and orders pass a second label after
     * the screen name, while home and membership pass the name alone.
     */
    fun viewCreditScreen() {
        dortatix.reportScreenVisit("credit_packs", "payment")
    }

    fun viewHomeScreen() {
        dortatix.reportScreenVisit("home_screen")
    }

    fun viewMembershipScreen() {
        dortatix.reportScreenVisit("view_membership_tab")
    }

    fun viewOrdersScreen() {
        dortatix.reportScreenVisit("orders", "product")
    }

    fun panelTapped() {
        sendEvents(Events.MainScreen.PanelTapped.getEvents())
    }

    fun tabTapped(tab: String) {
        sendEvents(Events.MainScreen.TabTapped.getEvents(payloadAmplitudeValue = tab))
    }

    fun tagTapped(handle: String) {
        sendEvents(Events.MainScreen.TagTapped.getEvents(payloadAmplitudeValue = handle))
    }

    fun homeScreenThemeBlockScrolled(blockId: String, blockName: String) {
        // The ids go in a property map rather than the single value slot, so each arrives under
        // its own key.
        val additionalProperties = mapOf(
            "blockId" to blockId,
            "themeBlockName" to blockName
        )
        sendEvents(
            Events.MainScreen.HomeScreenThemeBlockScrolled.getEvents(
                payloadAmplitudeMap = additionalProperties
            )
        )
    }

    /**
     * blockPosition is kept as an Int, so this map mixes string and number values.
     */
    fun homescreenCardThemeTapped(themeId: String, themeName: String, blockPosition: Int) {
        val additionalProperties = mapOf(
            "themeID" to themeId,
            "themeBlockName" to themeName,
            "blockPosition" to blockPosition
        )
        sendEvents(
            Events.MainScreen.HomescreenCardThemeTapped.getEvents(
                payloadAmplitudeMap = additionalProperties
            )
        )
    }

    fun themeBlockTapped(handle: String) {
        sendEvents(Events.MainScreen.ThemeBlockTapped.getEvents(payloadAmplitudeValue = handle))
    }

    /**
     * Only the first swipe per card type since the last viewCardSelector is sent. Three swipes on
     * one type send one event, and a later swipe on a second type sends one more. The type is sent
     * as its handle.
     */
    fun swipeCardSelectorGallery(cardType: Consumable) {
        if (reportedScrollGalleryForCardType.contains(cardType)) {
            return
        }
        reportedScrollGalleryForCardType.add(cardType)
        sendEvents(
            Events.MainScreen.CarouselSwipePackCardSelector.getEvents(
                payloadAmplitudeValue = cardType.toHandle()
            )
        )
    }

    /**
     * Either argument may be null, and nulls are put into the map as they are under eventType and
     * eventName.
     */
    fun cardSentFromReminderBanner(eventType: String?, customEventText: String?) {
        val additionalProperties = mapOf(
            "eventType" to eventType,
            "eventName" to customEventText
        )
        sendEvents(
            Events.MainScreen.CardSentFromReminderBanner.getEvents(
                payloadAmplitudeMap = additionalProperties
            )
        )
    }

    fun onHomeScreenBannerTapped(handle: String) {
        val additionalProperties = mapOf("handle" to handle)
        sendEvents(
            Events.MainScreen.HomescreenBannerTapped.getEvents(
                payloadAmplitudeMap = additionalProperties
            )
        )
    }

    /**
     * origin may be null and is passed through unchanged as the event value.
     */
    fun onHomeScreenViewed(origin: String?) {
        sendEvents(
            Events.MainScreen.HomeScreenViewed.getEvents(
                payloadAmplitudeValue = origin
            )
        )
    }

    fun onCreditScreenViewed() {
        sendEvents(
            Events.MainScreen.CreditScreenViewed.getEvents()
        )
    }

    fun onMembershipScreenViewed() {
        sendEvents(
            Events.MainScreen.MembershipScreenViewed.getEvents()
        )
    }

    fun reminderBannerViewed(eventType: String) {
        sendEvents(
            Events.MainScreen.ReminderBannerViewed.getEvents(
                payloadAmplitudeValue = eventType
            )
        )
    }

    fun reminderBannerTapped(eventType: String) {
        sendEvents(
            Events.MainScreen.ReminderBannerTapped.getEvents(
                payloadAmplitudeValue = eventType
            )
        )
    }

    fun reminderBannerDismissed(eventType: String) {
        sendEvents(
            Events.MainScreen.ReminderBannerDismissed.getEvents(
                payloadAmplitudeValue = eventType
            )
        )
    }

    fun reminderBannerSeeAllTapped(eventType: String) {
        sendEvents(
            Events.MainScreen.ReminderBannerSeeAllTapped.getEvents(
                payloadAmplitudeValue = eventType
            )
        )
    }

    fun themeBlockMoreCtaTapped(blockName: String) {
        // The block name is sent under both keys.
        val additionalProperties = mapOf(
            "blockName" to blockName,
            "themeBlockName" to blockName
        )
        sendEvents(
            Events.MainScreen.ThemeBlockMoreCtaTapped.getEvents(
                payloadAmplitudeMap = additionalProperties
            )
        )
    }

    /**
     * This event comes from the occasions-screen event group, not the main-screen one, but it goes
     * through the same sender.
     */
    fun occasionsViewed() {
        sendEvents(
            Events.OccasionsScreen.ScreenViewed.getEvents()
        )
    }
}
