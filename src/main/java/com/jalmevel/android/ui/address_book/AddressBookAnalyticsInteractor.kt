/*
 * Turns address book user actions into analytics events defined in AnalyticsConstants and passes
 * them to sendEvents, which is inherited from AnalyticsInteractor. Each method builds its event
 * list and then sends it straight away, with no state kept between calls.
 */
package com.jalmevel.android.ui.address_book

import com.jalmevel.android.modules.analytics.AnalyticsConstants
import com.jalmevel.android.modules.analytics.base.AnalyticsInteractor
import com.jalmevel.android.modules.analytics.base.AnalyticsSender

import javax.inject.Inject

class AddressBookAnalyticsInteractor @Inject constructor(
    analyticsSender: AnalyticsSender
) : AnalyticsInteractor(analyticsSender) {

    /**
     * The source name is passed both as the in-house and as the Amplitude value. A null source
     * sends null for both.
     */
    fun addressScreenViewed(invokeSource: AddressBookInvokeSource?) {
        // For AddressBookInvokeSource.Tab, both the first argument and the Amplitude payload are
        // "tabBar".
        val events =
            AnalyticsConstants.Events.AddressBook.ScreenViewed.getEvents(
                invokeSource?.name,
                payloadAmplitudeValue = invokeSource?.name
            )
        sendEvents(events)
    }

    /**
     * This and the following methods carry no payload, so each call sends the same fixed event
     * definition.
     */
    fun addAddressTapped() {
        val events = AnalyticsConstants.Events.AddressBook.AddAddressTapped.getEvents()
        sendEvents(events)
    }

    fun birthdayAdded() {
        val events = AnalyticsConstants.Events.AddressBook.BirthdayAdded.getEvents()
        sendEvents(events)
    }

    fun relationshipAdded() {
        val events = AnalyticsConstants.Events.AddressBook.RelationshipAdded.getEvents()
        sendEvents(events)
    }
}
