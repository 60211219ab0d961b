/*
 * Shows a fragment that lists event reminders. Arguments are handed to the view model, and the
 * view states it renders fill a diffing adapter; after an update, the changed row gets an
 * animation and is scrolled into view next to a neighbour. Row taps and the call-to-action button
 * post actions back to the view model, each checked against `ClickGuard` first. A row tap also
 * registers a fragment-result listener that turns a returned event into a save or delete action.
 * The adapter keeps the index to animate until that row's animation stops or is cancelled.
 */
package com.jalmevel.android.ui.address_book.event_reminders.ui

import android.animation.Animator
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.databinding.FragmentEventRemindersListBinding
import com.jalmevel.android.databinding.ItemEventRemindersBinding
import com.jalmevel.android.ui.address_book.event_reminders.Events.AddressUi
import com.jalmevel.android.ui.address_book.event_reminders.Events.Event
import com.jalmevel.android.ui.address_book.event_reminders.viewmodel.EventRemindersListViewModel
import com.jalmevel.android.ui.address_book.event_reminders.viewstate.EventRemindersListViewAction
import com.jalmevel.android.ui.address_book.event_reminders.viewstate.EventRemindersListViewEvent
import com.jalmevel.android.ui.address_book.event_reminders.viewstate.EventRemindersListViewState
import com.jalmevel.android.utils.EmptyAnimationListener
import com.jalmevel.android.utils.RecyclerViewVerticalDivider
import com.jalmevel.android.utils.invisible
import com.jalmevel.android.utils.visible
import com.jalmevel.android.utils.kotlin.post
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EventRemindersList :
  Hilt_EventRemindersList<
    EventRemindersListViewState,
    EventRemindersListViewEvent,
    EventRemindersListViewAction,
    EventRemindersListViewModel,
    FragmentEventRemindersListBinding>() {

  private fun handleEventsUpdated(events: Array<Event>, eventIndex: Int? = null) {
    initialiseList(events, eventIndex)
  }

  private fun initialiseList(events: Array<Event>, eventIndex: Int? = null) {
    // Every render passes through here, so the divider is added only while none exists; otherwise
    // each state would stack another decoration.
    if (binding.list.itemDecorationCount == 0) {
      binding.list.addItemDecoration(RecyclerViewVerticalDivider(16f))
    }
    // The adapter is built once and its click lambda is kept; later renders only call
    // `updateData`.
    if (binding.list.adapter == null) {
      binding.list.adapter = EventRemindersListAdapter {
        // Registered on every row tap before the selection is posted, so a result sent back under
        // this key replaces the previous listener rather than adding another.
        setFragmentResultListener("KEY_EVENT_REMINDERS_LIST_REQUEST") { requestKey, bundle ->
          if (requestKey == "KEY_EVENT_REMINDERS_LIST_REQUEST" &&
              bundle.containsKey("KEY_EVENT_REMINDERS_EVENT")) {
            // A missing or false delete flag is treated as a save.
            if (bundle.containsKey("KEY_EVENT_REMINDERS_IS_DELETING") &&
                bundle.getBoolean("KEY_EVENT_REMINDERS_IS_DELETING")) {
              postAction(
                EventRemindersListViewAction.EventDeleted(
                  bundle.getParcelable<Event>("KEY_EVENT_REMINDERS_EVENT")))
            } else {
              postAction(
                EventRemindersListViewAction.EventSaved(
                  bundle.getParcelable<Event>("KEY_EVENT_REMINDERS_EVENT")))
            }
          }
        }
        postAction(EventRemindersListViewAction.EventSelected(it))
      }
    }
    (binding.list.adapter as? EventRemindersListAdapter)?.updateData(events.toList(), eventIndex ?: -1)

    // scroll so that the updated event and one of its neighbours are in view
    if (eventIndex != null && eventIndex >= 0 && eventIndex < events.size) {
      // Examples: index 2 with first visible row 5 scrolls to 1; index 6 of 10 with first visible
      // 3 scrolls to 7; the last index, 9, scrolls to itself.
      val position = with(binding.list.layoutManager as LinearLayoutManager) {
        val firstVisiblePosition = findFirstVisibleItemPosition()
        when {
          eventIndex < firstVisiblePosition -> (eventIndex - 1).coerceAtLeast(0)
          eventIndex < events.size - 1 -> eventIndex + 1
          else -> eventIndex
        }
      }
      post { binding.list.scrollToPosition(position) }
    }
  }

  override fun initialiseListeners() {
    binding.buttonCta.setOnClickListener {
      if (!ClickGuard.isClickBlocked()) {
        postAction(EventRemindersListViewAction.CtaClicked)
      }
    }
  }

  override fun initialiseView() {
    // Elements that are not `Event` are dropped, and missing arguments give an empty array.
    val events = arguments?.getParcelableArray("KEY_EVENT_REMINDERS_LIST")?.filterIsInstance<Event>()?.toTypedArray()
      ?: emptyArray()
    val address = arguments?.getParcelable<AddressUi>("KEY_EVENT_REMINDERS_ADDRESS")
    viewModel.init(address, events)
  }

  override val viewModel: EventRemindersListViewModel by viewModels()

  override fun renderViewEvent(viewEvent: EventRemindersListViewEvent) {
  }

  override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentEventRemindersListBinding =
    FragmentEventRemindersListBinding.inflate(inflater, container, false)

  override fun renderViewState(viewState: EventRemindersListViewState) = when (viewState) {
    is EventRemindersListViewState.InitialState -> {
      binding.tvTitle.text = viewState.title
      binding.tvSubtitle.text = viewState.subtitle
      // No index is passed here, so the initial list neither animates a row nor scrolls.
      handleEventsUpdated(viewState.events)
    }
    is EventRemindersListViewState.EventsUpdated -> {
      handleEventsUpdated(viewState.events, viewState.indexOf)
    }
  }

  class EventRemindersListAdapter(val listener: (Event) -> Unit) :
    ListAdapter<Event, EventRemindersListAdapter.RemindersViewHolder>(DiffCallback()) {

    /**
     * -1 means no row animates; any other value is the adapter position to animate on its next
     * bind.
     */
    var animationIndex: Int = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RemindersViewHolder =
      RemindersViewHolder(
        ItemEventRemindersBinding.inflate(
          LayoutInflater.from(parent.context),
        ), listener)

    override fun onBindViewHolder(holder: RemindersViewHolder, position: Int) {
      holder.bind(getItem(position)).run {
        // The reset to -1 runs when the animation stops or is cancelled, so later binds of the
        // same position do not replay it.
        holder.playAnimation(animationIndex == position) {
          animationIndex = -1
        }
      }
    }

    fun updateData(list: List<Event>?, animationIndex: Int = -1) {
      // Stored before `submitList` so the binds caused by the new list already see the index.
      this.animationIndex = animationIndex
      submitList(list)
    }

    class RemindersViewHolder(
      val binding: ItemEventRemindersBinding,
      val listener: (Event) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
      /**
       * The click listener is replaced on each bind so it captures the event now shown by this
       * recycled holder.
       */
      fun bind(event: Event): ItemEventRemindersBinding = binding.apply {
        item = event
        binding.root.setOnClickListener {
          if (!ClickGuard.isClickBlocked()) {
            listener(event)
          }
        }
      }

      fun playAnimation(shouldPlay: Boolean = false, animationEndListener: () -> Unit) = when {
        shouldPlay -> binding.lavCta.run {
          // The listener removes itself before calling back, so repeated plays on a recycled
          // holder do not pile up listeners.
          addAnimatorListener(object : EmptyAnimationListener() {
            override fun onAnimationStopOrCancel(animation: Animator) {
              binding.lavCta.removeAnimatorListener(this)
              animationEndListener()
              binding.lavCta.invisible()
            }
          })
          visible()
        }
        else ->  binding.lavCta.invisible()
      }
    }

    class DiffCallback : DiffUtil.ItemCallback<Event>() {
      /**
       * Plain equality decides both identity and content, so an edited event diffs as one removal
       * plus one insertion rather than a change in place.
       */
      override fun areItemsTheSame(oldItem: Event, newItem: Event): Boolean = oldItem == newItem

      override fun areContentsTheSame(oldItem: Event, newItem: Event): Boolean =
        oldItem == newItem
    }
  }
}
