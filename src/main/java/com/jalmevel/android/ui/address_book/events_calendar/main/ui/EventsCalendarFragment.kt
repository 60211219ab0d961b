/*
 * Shows a horizontal strip of months above a vertical list of events, with a primary and a
 * secondary call-to-action button. Taps on months, events and buttons become
 * EventsCalendarViewAction objects posted to the view model. The view model answers with one of
 * three view states (Months, Events, Cta), which renderViewState routes to a matching private
 * method that updates the binding. Both adapters are lateinit and are created in initialiseLists,
 * which initialiseView runs before viewModel.init(). A Months or Events state rendered before that
 * point would throw UninitializedPropertyAccessException.
 */
package com.jalmevel.android.ui.address_book.events_calendar.main.ui

import android.content.res.ColorStateList
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalmevel.android.R
import com.jalmevel.android.core.gone
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.core.visible
import com.jalmevel.android.databinding.FragmentEventsCalendarBinding
import com.jalmevel.android.ui.address_book.event_reminders.Events
import com.jalmevel.android.ui.address_book.events_calendar.main.viewmodel.EventsCalendarViewModel
import com.jalmevel.android.ui.address_book.events_calendar.main.viewstate.EventsCalendarViewAction
import com.jalmevel.android.ui.address_book.events_calendar.main.viewstate.EventsCalendarViewEvent
import com.jalmevel.android.ui.address_book.events_calendar.main.viewstate.EventsCalendarViewState
import com.jalmevel.android.utils.kotlin.getColorResource
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EventsCalendarFragment :
    Hilt_EventsCalendarFragment<EventsCalendarViewState, EventsCalendarViewEvent, EventsCalendarViewAction, EventsCalendarViewModel, FragmentEventsCalendarBinding>() {

    private lateinit var eventsAdapter: EventsCalendarAdapter
    private lateinit var monthsAdapter: MonthsAdapter
    override val viewModel: EventsCalendarViewModel by viewModels()

    /**
     * The primary button is always shown and sends SendCard. The secondary button's visibility is
     * decided later, in setEventsData.
     */
    override fun initialiseListeners() = with(binding) {
        ctaButtons.singleCTA.visible()
        postClickAction(EventsCalendarViewAction.SendCard, ctaButtons.singleCTA)
        // Wired by hand rather than through postClickAction, so the button's label is read at
        // click time. That label is the text last set by handleCtaState.
        ctaButtons.secondaryCTA.setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                postAction(EventsCalendarViewAction.MarkAsDoneOrNotDone((ctaButtons.secondaryCTA.text as String)))
            }
        }
        // The same AddReminder action is bound to three views: the inline add-reminder button, the
        // whole empty-state view and the empty state's add button.
        postClickAction(
            EventsCalendarViewAction.AddReminder,
            tvAddReminderButton,
            viewEmptyState.root,
            viewEmptyState.buttonAdd
        )
    }

    override fun initialiseView() {
        setHasOptionsMenu(true)
        initializeToolbar()
        initialiseLists()
        viewModel.init()
    }

    /**
     * Returns true for the toolbar's up arrow, enabled in initializeToolbar, after posting Back.
     * Other items go to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        android.R.id.home -> {
            postAction(EventsCalendarViewAction.Back)
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun renderViewState(viewState: EventsCalendarViewState) {
        when (viewState) {
            is EventsCalendarViewState.Months -> {
                setMonthsData(viewState.monthsData, viewState.selectedMonth)
            }
            is EventsCalendarViewState.Events -> {
                setEventsData(
                    viewState.events.toMutableList(),
                    viewState.selectedEvent,
                    viewState.titleText,
                    viewState.emptyText
                )
            }
            is EventsCalendarViewState.Cta -> {
                handleCtaState(viewState.shouldEnable, viewState.secondaryCtaText)
            }
        }
    }

    /**
     * View events are received but have no effect on this screen.
     */
    override fun renderViewEvent(viewEvent: EventsCalendarViewEvent) {
    }

    /**
     * Both buttons are enabled or disabled together. Only the secondary button changes colour:
     * with shouldEnable false, its stroke and text turn tn_teal_light, and with true they turn
     * tn_teal_dark2021. A null secondaryCtaText clears the label.
     */
    private fun handleCtaState(shouldEnable: Boolean, secondaryCtaText: String?) {
        with(binding.ctaButtons) {
            singleCTA.isEnabled = shouldEnable
            secondaryCTA.isEnabled = shouldEnable
            secondaryCTA.text = secondaryCtaText
            secondaryCTA.strokeColor = ColorStateList.valueOf(
                getColorResource(
                    if (shouldEnable) R.color.tn_teal_dark2021 else R.color.tn_teal_light
                )
            )
            secondaryCTA.setTextColor(
                getColorResource(
                    if (shouldEnable) R.color.tn_teal_dark2021 else R.color.tn_teal_light
                )
            )
        }
    }

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentEventsCalendarBinding.inflate(inflater, container, false)

    /**
     * The events adapter is wrapped in a ConcatAdapter that holds only that adapter. Each item
     * click posts its own selection action.
     */
    private fun initialiseLists() = binding.apply {
        recyclerviewMonths.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        monthsAdapter = MonthsAdapter({ month ->
            postAction(
                EventsCalendarViewAction.MonthSelected(
                    month
                )
            )
        })
        recyclerviewMonths.adapter = monthsAdapter

        recyclerviewEvents.layoutManager = LinearLayoutManager(activity)
        eventsAdapter = EventsCalendarAdapter { selectedEventId ->
            postAction(EventsCalendarViewAction.EventSelected(selectedEventId))
        }
        recyclerviewEvents.adapter = ConcatAdapter(eventsAdapter)
    }

    /**
     * Casts the host activity to AppCompatActivity. The title is hidden and the up arrow is shown,
     * so pressing it reaches onOptionsItemSelected as android.R.id.home.
     */
    private fun initializeToolbar() {
        (activity as AppCompatActivity).apply {
            setSupportActionBar(binding.toolbar)
            supportActionBar?.setDisplayShowTitleEnabled(false)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
    }

    /**
     * Hides the loader, then chooses between list and empty state. With no events, only the empty
     * state shows. With one event, there is nothing to sort. A null selectedEvent reaches the
     * adapter as "" and hides the secondary button, which is shown only for a non-empty selection.
     */
    private fun setEventsData(
        events: MutableList<Events.Event>,
        selectedEvent: String?,
        titleText: String,
        emptyText: String
    ) = binding.apply {
        loader.gone()
        tvTitle.text = titleText
        if (events.isNotEmpty()) {
            if (events.size > 1) {
                // Sorts a copy of the view state's list, earliest nextEventDate first, so scrolling
                // to position 0 shows the nearest event.
                events.sortBy { it.nextEventDate }
            }
            viewEmptyState.root.gone()
            recyclerviewEvents.visible()
            tvAddReminderButton.visible()
            eventsAdapter.setData(events, selectedEvent ?: "")
            // Scrolls back to the top each time new data is set.
            recyclerviewEvents.scrollToPosition(0)
            ctaButtons.root.visible()
            ctaButtons.secondaryCTA.visible(!TextUtils.isEmpty(selectedEvent))
        } else {
            setEmptyState(emptyText)
        }
    }

    /**
     * Hides the list, the add-reminder button and both CTAs, and shows the given subtitle.
     */
    private fun setEmptyState(emptyText: String) {
        binding.apply {
            viewEmptyState.textviewEmptySubtitle.text = emptyText
            viewEmptyState.root.visible()
            recyclerviewEvents.gone()
            tvAddReminderButton.gone()
            ctaButtons.root.gone()
        }
    }

    /**
     * The selection is set before the data, so it is already in place when setData runs.
     */
    private fun setMonthsData(months: List<String>, selectedMonth: String) {
        monthsAdapter.selected = selectedMonth
        monthsAdapter.setData(months)
    }
}
