/*
 * Hosts the events calendar navigation graph. It supplies the base activity with a binding, a nav
 * host id, a graph id, an injected coordinator and a Hilt view model. On creation it reads the
 * source extra from the launching intent and gives it to the view model, using an empty string
 * when the extra is absent.
 */
package com.jalmevel.android.ui.address_book.events_calendar.container.ui

import android.os.Bundle
import android.view.LayoutInflater

import androidx.activity.viewModels

import com.jalmevel.android.R
import com.jalmevel.android.core.base.view.BaseActivity
import com.jalmevel.android.databinding.ActivityEventsCalendarBinding
import com.jalmevel.android.ui.address_book.events_calendar.container.viewmodel.EventsCalendarActivityViewModel
import com.jalmevel.android.ui.address_book.events_calendar.container.viewstate.EventsCalendarActivityViewAction
import com.jalmevel.android.ui.address_book.events_calendar.container.viewstate.EventsCalendarActivityViewEvent
import com.jalmevel.android.ui.address_book.events_calendar.container.viewstate.EventsCalendarActivityViewState
import com.jalmevel.android.ui.address_book.events_calendar.navigation.EventsCalendarCoordinator

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class EventsCalendarActivity : Hilt_EventsCalendarActivity() {

    // Re-initialised with the calendar destination on every access
    override val coordinator: EventsCalendarCoordinator
        get() = eventsCalendarCoordinator.apply {
            // The getter reads the lateinit injected field, so reading coordinator before Hilt
            // injection would throw.
            init(R.id.eventsCalendar, null)
        }

    companion object {
        /**
         * Intent extra key for the launch origin, read in onCreate.
         */
        const val SOURCE = "source"
    }

    @Inject
    lateinit var eventsCalendarCoordinator: EventsCalendarCoordinator

    /**
     * Created lazily by the viewModels delegate and kept across configuration changes.
     */
    override val viewModel: EventsCalendarActivityViewModel by viewModels()

    override fun renderViewState(viewState: EventsCalendarActivityViewState) {

    }

    override fun renderViewEvent(viewEvent: EventsCalendarActivityViewEvent) {

    }

    override fun onCreateBinding(inflater: LayoutInflater): ActivityEventsCalendarBinding {
        return ActivityEventsCalendarBinding.inflate(inflater)
    }

    /**
     * Must name a container inside the layout inflated by onCreateBinding.
     */
    override fun getNavHostId(): Int {
        return R.id.nh_events_calendar
    }

    override fun getGraph(): Int {
        return R.navigation.nav_events_calendar
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, where Hilt injects fields. A missing extra becomes "", which
        // the view model receives in place of null.
        viewModel.init(intent.getStringExtra(SOURCE) ?: "")
    }
}
