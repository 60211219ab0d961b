/*
 * Sends the address form's one analytics event, used when an invalid combination of state and ZIP
 * code is added. The events come from AnalyticsConstants and are sent through sendEvents, which is
 * inherited.
 */
package com.jalmevel.android.ui.address_book.address_form

import com.jalmevel.android.modules.analytics.AnalyticsConstants
import com.jalmevel.android.modules.analytics.base.AnalyticsInteractor
import com.jalmevel.android.modules.analytics.base.AnalyticsSender

import javax.inject.Inject

class AddressFormAnalyticsInteractor @Inject constructor(
    analyticsSender: AnalyticsSender
) : AnalyticsInteractor(analyticsSender) {

    fun invalidStateZipComboAdded() {
        val events = AnalyticsConstants.Events.AddressBookForm.InvalidStateZipComboAdded.getEvents()
        sendEvents(events)
    }
}
