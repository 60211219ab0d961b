/*
 * Runs the screen for creating or editing a birthday reminder as a fragment driven by its view
 * model. initialiseView reads the address and event from the fragment arguments and hands them to
 * viewModel.init. Button taps are posted to the view model as view actions. The view model answers
 * with states that redraw the title, event name, date text and buttons, and with one-off events
 * that open the date picker, open the delete confirmation dialog or publish a fragment result. A
 * date picked in the picker goes back to the view model as a DateSelected action.
 */
package com.jalmevel.android.ui.address_book.event_reminders.ui

import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.jalmevel.android.R
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.databinding.DialogEventRemindersDeleteBinding
import com.jalmevel.android.databinding.FragmentEventRemindersCreateBirthdayBinding
import com.jalmevel.android.ui.address_book.event_reminders.Events
import com.jalmevel.android.ui.address_book.event_reminders.viewmodel.EventRemindersCreateBirthdayViewModel
import com.jalmevel.android.ui.address_book.event_reminders.viewstate.EventRemindersCreateBirthdayViewAction
import com.jalmevel.android.ui.address_book.event_reminders.viewstate.EventRemindersCreateBirthdayViewEvent
import com.jalmevel.android.ui.address_book.event_reminders.viewstate.EventRemindersCreateBirthdayViewState
import com.jalmevel.android.utils.CarouselDatePicker
import com.jalmevel.android.utils.gone
import com.jalmevel.android.utils.kotlin.getColorResource
import com.jalmevel.android.utils.kotlin.getStringResource
import com.jalmevel.android.utils.visible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EventRemindersCreateBirthday : Hilt_EventRemindersCreateBirthday<
    EventRemindersCreateBirthdayViewState,
    EventRemindersCreateBirthdayViewEvent,
    EventRemindersCreateBirthdayViewAction,
    EventRemindersCreateBirthdayViewModel,
    FragmentEventRemindersCreateBirthdayBinding
    >() {

    override val viewModel: EventRemindersCreateBirthdayViewModel by viewModels()

    // The caller passes whether a date text exists as the editing flag. With a date, the primary
    // button reads "save" and delete is shown. Without one, it reads "add" and delete is removed
    // from the layout.
    private fun setActionButtons(isEditing: Boolean) {
        if (isEditing) {
            binding.buttonSave.text = getStringResource(R.string.save)
            binding.buttonDelete.visible()
        } else {
            binding.buttonSave.text = getStringResource(R.string.add)
            binding.buttonDelete.gone()
        }
    }

    // A null date shows the picker prompt in the teal colour, clears the subtitle and disables
    // save. Saving is therefore only possible once a date exists. An empty but non-null string
    // still counts as a date here.
    private fun setDateText(dateText: String?, nextEventText: String?) {
        if (dateText != null) {
            binding.tvEventText.text = dateText
            binding.tvEventText.setTextColor(Color.BLACK)
            binding.tvDateSubtitle.text = nextEventText
            binding.buttonSave.isEnabled = true
        } else {
            binding.tvEventText.text = getStringResource(
                R.string.event_reminders_create_birthday_date_picker
            )
            binding.tvDateSubtitle.text = null
            binding.tvEventText.setTextColor(getColorResource(R.color.tn_teal_dark2021))
            binding.buttonSave.isEnabled = false
        }
    }

    // Does nothing when the fragment has no context, so an event arriving while detached is
    // dropped. The last selected values may be null.
    private fun showDatePicker(
        selectedDate: Int?,
        selectedMonth: Int?,
        selectedYear: Int?
    ) {
        context?.let {
            CarouselDatePicker(
                context = it,
                lastSelectedDate = selectedDate,
                lastSelectedMonth = selectedMonth,
                lastSelectedYear = selectedYear
            ) { day, month, year ->
                postAction(
                    EventRemindersCreateBirthdayViewAction.DateSelected(
                        date = day,
                        month = month,
                        year = year
                    )
                )
            }.show()
        }
    }

    private fun showExitDialog(firstName: String?) {
        // This local binding shadows the fragment's binding. Inside this method, binding means the
        // dialog's own inflated layout.
        val binding = DialogEventRemindersDeleteBinding.inflate(
            LayoutInflater.from(
                this.context
            )
        )

        val dialog = AlertDialog.Builder(binding.root.context, R.style.AddressBookExitDialog)
            .setView(binding.root)
            .create()

        // TextUtils.isEmpty treats both null and "" as missing, so either case gets the title
        // without a name. orEmpty only satisfies the non-null parameter, because isEmpty does not
        // smart-cast.
        if (!TextUtils.isEmpty(firstName)) {
            binding.title.text = getStringResource(
                R.string.event_reminders_delete_reminder_alert_title_with_name,
                firstName.orEmpty()
            )
        } else {
            binding.title.text = getStringResource(
                R.string.event_reminders_delete_reminder_alert_title_without_name
            )
        }

        // Cancel only closes the dialog and posts no action.
        binding.buttonNegative.setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                dialog.dismiss()
            }
        }
        // The action is posted before the dialog is dismissed. A tap blocked by ClickGuard leaves
        // the dialog open.
        binding.buttonPositive.setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                postAction(EventRemindersCreateBirthdayViewAction.EventDeleted)
                dialog.dismiss()
            }
        }
        dialog.show()
    }

    override fun initialiseListeners() {
        // Every listener here checks ClickGuard first. A blocked tap posts nothing, which keeps
        // rapid repeated taps from sending duplicate actions.
        binding.addEvent.setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                postAction(EventRemindersCreateBirthdayViewAction.AddEventSelected)
            }
        }
        binding.buttonCta.setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                // The name typed so far is read at tap time and sent with the action. A null
                // editable becomes "".
                postAction(
                    EventRemindersCreateBirthdayViewAction.BackSelected(
                        eventText = binding.tietEventName.text?.toString() ?: ""
                    )
                )
            }
        }
        binding.buttonSave.setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                // Save sends the current name field text the same way as the back button.
                postAction(
                    EventRemindersCreateBirthdayViewAction.SaveSelected(
                        eventText = binding.tietEventName.text?.toString() ?: ""
                    )
                )
            }
        }
        binding.buttonDelete.setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                // Delete only posts an action. The confirmation dialog appears only if the view
                // model replies with ShowExitDialog.
                postAction(EventRemindersCreateBirthdayViewAction.DeleteSelected)
            }
        }
    }

    override fun initialiseView() {
        // A missing argument or one of the wrong type gives a null addressUi. The event instead
        // falls back to Events.defaultBirthdayEvent, so viewModel.init always receives an event.
        val addressUi = (arguments?.get("KEY_EVENT_REMINDERS_ADDRESS") as? Events.AddressUi)?.copy()
        val event = (arguments?.get("KEY_EVENT_REMINDERS_EVENT") as? Events.Event)?.copy()
            ?: Events.defaultBirthdayEvent

        viewModel.init(
            addressUi = addressUi,
            existingEvent = event
        )
    }

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentEventRemindersCreateBirthdayBinding {
        return FragmentEventRemindersCreateBirthdayBinding.inflate(inflater, container, false)
    }

    override fun renderViewEvent(viewEvent: EventRemindersCreateBirthdayViewEvent) {
        when (viewEvent) {
            is EventRemindersCreateBirthdayViewEvent.ShowDatePicker -> showDatePicker(
                viewEvent.lastSelectedDate,
                viewEvent.lastSelectedMonth,
                viewEvent.lastSelectedYear
            )
            is EventRemindersCreateBirthdayViewEvent.SetResult -> {
                // Publishes the event and the deleting flag under the request key to whatever
                // listener is registered for it. The bundle reuses the event argument key name.
                setFragmentResult(
                    "KEY_EVENT_REMINDERS_LIST_REQUEST",
                    bundleOf(
                        "KEY_EVENT_REMINDERS_EVENT" to
                                viewEvent.existingEvent,
                        "KEY_EVENT_REMINDERS_IS_DELETING" to
                                viewEvent.isDeleting
                    )
                )
            }
            is EventRemindersCreateBirthdayViewEvent.ShowExitDialog -> {
                showExitDialog(viewEvent.firstName)
            }
        }
    }

    override fun renderViewState(viewState: EventRemindersCreateBirthdayViewState) {
        when (viewState) {
            is EventRemindersCreateBirthdayViewState.InitialState -> {
                // An empty title leaves the layout's existing title in place rather than blanking
                // it.
                if (!TextUtils.isEmpty(viewState.titleText)) {
                    binding.tvTitle.text = viewState.titleText
                }

                // An empty event name is replaced with the localised "birthday" string. For
                // example, a new reminder whose text is "" shows that default in the name field.
                if (!TextUtils.isEmpty(viewState.eventText)) {
                    binding.tietEventName.setText(viewState.eventText)
                } else {
                    binding.tietEventName.setText(getStringResource(R.string.birthday))
                }

                setDateText(viewState.dateText, viewState.nextEventText)
                // Editing mode is inferred from a non-empty date text. For example, an existing
                // event with dateText "12 May" shows save and delete, while a new one with null
                // shows add and no delete.
                setActionButtons(TextUtils.isEmpty(viewState.dateText).not())
            }
            is EventRemindersCreateBirthdayViewState.DateText -> {
                // Only the date area changes here. The name field and the action buttons keep what
                // InitialState set.
                setDateText(viewState.dateText, viewState.nextEventText)
            }
        }
    }
}
