/*
 * Hilt-injected view model for the events calendar container screen that holds no initial view
 * state and does nothing with posted actions. Its only work is forwarding a source string to the
 * analytics interactor when init is called. Nothing in this class calls init, so the screen must
 * call it itself to record the view.
 */
package com.jalmevel.android.ui.address_book.events_calendar.container.viewmodel

import com.jalmevel.android.core.base.viewmodel.BaseViewModel
import com.jalmevel.android.ui.address_book.events_calendar.EventsCalendarAnalyticsInteractor
import com.jalmevel.android.ui.address_book.events_calendar.container.viewstate.EventsCalendarActivityViewAction
import com.jalmevel.android.ui.address_book.events_calendar.container.viewstate.EventsCalendarActivityViewEvent
import com.jalmevel.android.ui.address_book.events_calendar.container.viewstate.EventsCalendarActivityViewState

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class EventsCalendarActivityViewModel @Inject constructor(
    private var interactor: EventsCalendarAnalyticsInteractor
) : BaseViewModel<EventsCalendarActivityViewState, EventsCalendarActivityViewEvent, EventsCalendarActivityViewAction>() {

    override var initViewState: EventsCalendarActivityViewState? = null

    override fun postAction(action: EventsCalendarActivityViewAction) {
    }

    /**
     * Records a reminders-calendar view for the given source on each call, so calling it again
     * logs the view again.
     */
    fun init(source: String) {
        interactor.remindersCalendarViewed(source)
    }
}
