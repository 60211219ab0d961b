/*
 * Turns Christmas list user actions into analytics events. Each method builds its event list from
 * Events.ChristmasList and passes it to the inherited sendEvents, which the base class backs with
 * the injected AnalyticsSender.
 */
package com.jalmevel.android.ui.address_book.christmas_list

import com.jalmevel.android.modules.analytics.AnalyticsConstants.Events
import com.jalmevel.android.modules.analytics.base.AnalyticsInteractor
import com.jalmevel.android.modules.analytics.base.AnalyticsSender
import javax.inject.Inject

class ChristmasListAnalyticsInteractor @Inject constructor(
    analyticsSender: AnalyticsSender
): AnalyticsInteractor(analyticsSender) {

    /**
     * The address count fills both the first and the last of the seven getEvents arguments, and
     * the five between them are null. Calling with no argument reports zero.
     */
    fun christmasListCreated(numberOfAddresses: Int = 0) = sendEvents(Events.ChristmasList.ChristmasListCreated.getEvents(numberOfAddresses, null, null, null, null, null, numberOfAddresses))

    fun christmasListCreateListTapped() = sendEvents(Events.ChristmasList.ChristmasListCreateListTapped.getEvents())

    fun christmasListShowExistingListTapped() = sendEvents(Events.ChristmasList.ChristmasListShowExistingListTapped.getEvents())

    fun christmasListAddressAdded() = sendEvents(Events.ChristmasList.ChristmasListAddressAdded.getEvents())

    fun christmasListAddressRemoved() = sendEvents(Events.ChristmasList.ChristmasListAddressRemoved.getEvents())

    fun christmasListSendCardTapped() = sendEvents(Events.ChristmasList.ChristmasListSendCardTapped.getEvents())

    fun christmasListComplete() = sendEvents(Events.ChristmasList.ChristmasListComplete.getEvents())
}
