package com.jalmevel.android.ui.productflow.navigation

import android.text.TextUtils
import androidx.compose.runtime.internal.StabilityInferred
import com.jalmevel.android.core.navigator.Coordinator
import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.repositories.ThemesRepositoryRefactored
import com.jalmevel.android.ui.address_book.event_reminders.EventRemindersHelper
import com.jalmevel.android.ui.address_book.event_reminders.Events
import com.jalmevel.android.ui.address_book.user_profiles.UserProfileAnalyticsInteractor
import com.jalmevel.android.ui.main.MainScreenAnalyticsInteractor
import com.jalmevel.android.use_cases.event_reminders.ChristmasEventMarkAsDoneForOrderUseCase
import com.jalmevel.android.use_cases.event_reminders.EventReminderMarkAsDoneForOrderUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.rx2.awaitSingleOrNull
import kotlinx.coroutines.withContext

@StabilityInferred(parameters = 0)
class ProductFlowCoordinator : Coordinator() {
    private val orderRepositoryRefactored: OrderRepositoryRefactored
    private val userProfileAnalyticsInteractor: UserProfileAnalyticsInteractor
    private val eventReminderUseCase: EventReminderMarkAsDoneForOrderUseCase
    private val christmasEventUseCase: ChristmasEventMarkAsDoneForOrderUseCase
    private val eventRemindersHelper: EventRemindersHelper
    private val mainScreenAnalyticsInteractor: MainScreenAnalyticsInteractor
    private val themesRepository: ThemesRepositoryRefactored

    private suspend fun checkAndTriggerOrderCompletionTasks() {
        withContext(Dispatchers.IO) {
            // With no current order the method returns without showing any popup or rating dialog
            // and without marking any event done.
            val order = orderRepositoryRefactored.getCurrentOrder().awaitSingleOrNull()
                ?: return@withContext

            val initiatingContentTags = order.payload?.initiatingContentTags
            // Tags match case-insensitively, and a null tag list counts as no match.
            val isBirthday = initiatingContentTags?.any { it.equals("birthday", ignoreCase = true) } == true
            val isAnniversary = initiatingContentTags?.any { it.equals("anniversary", ignoreCase = true) } == true
            val isChristmas = initiatingContentTags?.any { it.equals("christmas", ignoreCase = true) } == true
            // A missing theme id, an unknown theme or a null flag all count as not a cutout theme.
            val isCutoutTheme = order.payload?.selectedThemeId?.let {
                themesRepository.getThemeItemByUuid(it)?.payload?.isCutoutTheme
            } ?: false
            val sourceEventIds = order.payload?.sourceEventIds
            val isFromUserProfile = order.payload?.isFromUserProfile ?: false
            val isFromReminderBanner = order.payload?.isFromReminderBanner ?: false

            // Check if we should show event reminders popup for birthday/anniversary
            if (isBirthday || isAnniversary) {
                // When an order carries both tags, birthday wins.
                val eventType = if (isBirthday) Events.EventType.Birthday else Events.EventType.Anniversary
                val (shouldShow, address, events) = eventRemindersHelper.shouldShowEventRemindersPopupForOrder(
                    order,
                    eventType
                )
                // The reminders popup and the rating dialog never both appear for one order.
                if (shouldShow) {
                    // Wait 2 seconds
                    delay(2000)
                    // Show event reminders popup
                    showEventRemindersPopup(address, events, eventType)
                } else {
                    // If popup is not shown for birthday/anniversary, try showing rating dialog
                    checkAndShowRatingDialog()
                }
            } else {
                // If not birthday or anniversary order, try showing rating dialog
                checkAndShowRatingDialog()
            }


            // Branch order matters: a profile order without source events only reports analytics,
            // so its Christmas or cutout tags are never marked done here.
            if (isFromUserProfile && sourceEventIds.isNullOrEmpty()) {
                userProfileAnalyticsInteractor.cardSentByTappingSendCardButtonFromUserProfile()
            } else if ((isChristmas || isCutoutTheme) && sourceEventIds.isNullOrEmpty()) {
                christmasEventUseCase.getAction(ChristmasEventMarkAsDoneForOrderUseCase.Params(order))
            } else {
                // With null or empty source event ids this loop does nothing, but the Christmas
                // check below still runs.
                sourceEventIds?.forEach { id ->
                    eventReminderUseCase.getAction(EventReminderMarkAsDoneForOrderUseCase.Params(id, order))
                    
                    // Report card sent from an event reminder
                    if (isFromUserProfile && !TextUtils.isEmpty(id)) {
                        userProfileAnalyticsInteractor.cardSentFromEventReminder(id)
                    }

                    // Report card sent from a reminder banner
                    if (isFromReminderBanner && !TextUtils.isEmpty(id)) {
                        // Get event details for analytics
                        val (_, _, events) = eventRemindersHelper.shouldShowEventRemindersPopupForOrder(order)
                        // The events are fetched again without an event type so that any event id
                        // can be matched. An id with no matching event reports nothing.
                        val event = events?.find { it.eventId == id }
                        // A banner name is only sent for custom events.
                        val customBannerName = if (event?.isCustomEvent == true) event.eventText else null
                        // Only report when the event type is known
                        val eventType = event?.type
                        
                        if(eventType != null) {
                            mainScreenAnalyticsInteractor.cardSentFromReminderBanner(
                                eventType.toString(),
                                customBannerName
                            )
                        }
                    }
                }

                eventRemindersHelper.checkIfChristmasEventsDone()
            }
        }
    }
}
