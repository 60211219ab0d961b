/*
 * Builds the reminder-panel UI state for the address list from the recipient events of every
 * address, on the IO dispatcher. Events from all addresses are pooled into one list, and Christmas
 * events are dropped before anything is counted. If none of the remaining events passes
 * isCardDueSoon(30), a neutral white panel is returned, with text that depends on whether any
 * events exist at all. Otherwise the title is pluralised by the number of due events, and the icon
 * and colour depend on whether they are all birthdays, all anniversaries, or a mix.
 */
package com.jalmevel.android.use_cases.address

import com.jalmevel.android.R
import com.jalmevel.android.ui.address_book.AddressUi
import com.jalmevel.android.ui.address_book.address_list.main.viewmodel.AddressListViewModel
import com.jalmevel.android.ui.address_book.event_reminders.Events
import com.jalmevel.android.use_cases.CoroutineUseCase
import com.jalmevel.android.utils.kotlin.getColorResource
import com.jalmevel.android.utils.kotlin.getQuantityString
import com.jalmevel.android.utils.kotlin.getStringResource
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AddressListCalendarPanelUseCase @Inject constructor()
    : CoroutineUseCase.UseCase<AddressListCalendarPanelUseCase.Param,
        AddressListViewModel.ReminderPanelUi> {

    data class Param(
        val addresses: List<AddressUi>?,
    )

    override suspend fun getAction(params: Param): AddressListViewModel.ReminderPanelUi {
        return withContext(Dispatchers.IO) {
            // A null address list leaves events null, and an address whose recipientEvents is null
            // adds nothing. Christmas is filtered out here, so it never counts toward hasReminders
            // or the due list.
            val events = params.addresses?.flatMap {
                it.recipientEvents
                    ?.map { e -> Events.Event.fromRecipientEventNetworkEntity(e) }
                    ?.filter { e -> !e.isChristmas() }
                    ?: listOf()
            }
            // This is false both when events is null and when it is empty, and that selects the
            // "empty" texts and icon below.
            val hasReminders = events?.isNotEmpty() == true
            val dueEvents = events?.filter { it.isCardDueSoon(30) }

            // The neutral panel is used both when no events exist and when some exist but none is
            // due; it is the only variant that sets sectionTitle.
            return@withContext if (dueEvents.isNullOrEmpty()) {
                // For example, two events with neither due give the no-upcoming title, the general
                // CTA and the custom icon, while zero events give the empty title, the empty CTA
                // and the calendar icon.
                val title =
                    if (hasReminders) getStringResource(R.string.events_calendar_panel_no_upcoming_title)
                    else getStringResource(R.string.events_calendar_panel_empty_title)
                val actionCta =
                    if (hasReminders) getStringResource(R.string.events_calendar_panel_cta)
                    else getStringResource(R.string.events_calendar_panel_empty_cta)
                val drawable =
                    if (hasReminders) R.drawable.ic_address_list_reminders_custom
                    else R.drawable.ic_calendar_padding

                AddressListViewModel.ReminderPanelUi(
                    panelTitle = title,
                    panelCtaText = actionCta,
                    icon = drawable,
                    backgroundColor = getColorResource(R.color.white),
                    sectionTitle = getStringResource(R.string.reminders)
                )
            } else {
                // This is the quantity passed to getQuantityString, so three due events select the
                // plural form for 3.
                val numberOfDueCards = dueEvents.size
                // dueEvents is non-empty here, so all() is true only when every due event matches.
                // One birthday plus one anniversary fails both checks and falls through to the
                // custom panel.
                val allBirthdays = dueEvents.all { it.isBirthday() }
                val allAnniversaries = dueEvents.all { it.isAnniversary() }

                when {
                    allBirthdays -> {
                        AddressListViewModel.ReminderPanelUi(
                            panelTitle = getQuantityString(R.plurals.events_calendar_panel_title_birthday, numberOfDueCards),
                            panelCtaText = getStringResource(R.string.events_calendar_panel_cta),
                            icon = R.drawable.ic_address_list_reminders_birthday,
                            backgroundColor = getColorResource(R.color.home_banner_alert)
                        )
                    }
                    // This branch is reached only when not every due event is a birthday, because
                    // the birthday check comes first.
                    allAnniversaries -> {
                        AddressListViewModel.ReminderPanelUi(
                            panelTitle = getQuantityString(R.plurals.events_calendar_panel_title_anniversary, numberOfDueCards),
                            panelCtaText = getStringResource(R.string.events_calendar_panel_cta),
                            icon = R.drawable.ic_address_list_reminders_anniversary,
                            backgroundColor = getColorResource(R.color.tn_red_very_pale)
                        )
                    }
                    else -> {
                        // This covers mixed types and any type that is neither birthday nor
                        // anniversary, using the custom icon and teal background.
                        AddressListViewModel.ReminderPanelUi(
                            panelTitle = getQuantityString(R.plurals.events_calendar_panel_title_custom, numberOfDueCards),
                            panelCtaText = getStringResource(R.string.events_calendar_panel_cta),
                            icon = R.drawable.ic_address_list_reminders_custom,
                            backgroundColor = getColorResource(R.color.tn_teal_pale_2)
                        )
                    }
                }
            }
        }
    }
}
