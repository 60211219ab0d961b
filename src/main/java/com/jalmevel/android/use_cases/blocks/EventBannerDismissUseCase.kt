/*
 * Marks each event in the given list as dismissed in EventReminderPrefs, keyed by its
 * localUniqueId, on the IO dispatcher.
 */
package com.jalmevel.android.use_cases.blocks

import com.jalmevel.android.prefs.EventReminderPrefs
import com.jalmevel.android.ui.address_book.event_reminders.Events
import com.jalmevel.android.use_cases.CoroutineUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

class EventBannerDismissUseCase @Inject constructor(
    val eventReminderPrefs: EventReminderPrefs
): CoroutineUseCase.UseCase<List<Events.Event>, Unit> {
    override suspend fun getAction(params: List<Events.Event>) {
        // The preference writes run on the IO dispatcher, not the caller's context. An empty list
        // writes nothing.
        withContext(Dispatchers.IO) {
            params.forEach {
                eventReminderPrefs.setEventDismissedDtm(it.localUniqueId)
            }
        }
    }
}
