/*
 * Shows a screen for creating or editing a custom event reminder that may be tied to an address.
 * On start it reads an optional address and event from the fragment arguments and hands them to
 * the view model. After that the fragment only turns user input into actions through postAction,
 * and draws whatever states and one-off events the view model sends back. States redraw the title,
 * event name, date text, recurrence and save button. Events open a date picker or a delete
 * confirmation dialog, or publish a fragment result under "KEY_EVENT_REMINDERS_LIST_REQUEST". Each
 * click listener, apart from the recurrence group and the text watcher, is filtered through
 * ClickGuard.isClickBlocked.
 */
package com.jalmevel.android.ui.address_book.event_reminders.ui

import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.jalmevel.android.R
import com.jalmevel.android.core.base.view.BaseFragment
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.databinding.DialogEventRemindersDeleteBinding
import com.jalmevel.android.databinding.FragmentEventRemindersCreateCustomEventBinding
import com.jalmevel.android.ui.address_book.event_reminders.Events
import com.jalmevel.android.ui.address_book.event_reminders.viewmodel.EventRemindersCreateCustomEventViewModel
import com.jalmevel.android.ui.address_book.event_reminders.viewstate.EventRemindersCreateCustomEventViewAction
import com.jalmevel.android.ui.address_book.event_reminders.viewstate.EventRemindersCreateCustomEventViewEvent
import com.jalmevel.android.ui.address_book.event_reminders.viewstate.EventRemindersCreateCustomEventViewState
import com.jalmevel.android.utils.CarouselDatePicker
import com.jalmevel.android.utils.gone
import com.jalmevel.android.utils.visible
import com.jalmevel.android.utils.kotlin.getColorResource
import com.jalmevel.android.utils.kotlin.getStringResource
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EventRemindersCreateCustomEvent :
    Hilt_EventRemindersCreateCustomEvent<
            EventRemindersCreateCustomEventViewState,
            EventRemindersCreateCustomEventViewEvent,
            EventRemindersCreateCustomEventViewAction,
            EventRemindersCreateCustomEventViewModel,
            FragmentEventRemindersCreateCustomEventBinding>() {

    override val viewModel: EventRemindersCreateCustomEventViewModel by viewModels()

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentEventRemindersCreateCustomEventBinding =
        FragmentEventRemindersCreateCustomEventBinding.inflate(inflater, container, false)

    /**
     * Each argument is copied before use. A missing or wrongly typed event argument falls back to
     * Events.defaultCustomEvent, so init always gets an event. The address stays null when its
     * argument is absent or has another type.
     */
    override fun initialiseView() {
        val address =
            (arguments?.get("KEY_EVENT_REMINDERS_ADDRESS") as? Events.AddressUi)
                ?.copy()

        val event =
            (arguments?.get("KEY_EVENT_REMINDERS_EVENT") as? Events.Event)
                ?.copy()
                ?: Events.defaultCustomEvent

        viewModel.init(address, event)
    }

    /**
     * InitialState redraws the whole form. Each other variant updates only its own widget, so
     * partial updates never reset the rest of the screen.
     */
    override fun renderViewState(viewState: EventRemindersCreateCustomEventViewState) {
        when (viewState) {
            is EventRemindersCreateCustomEventViewState.InitialState ->
                renderInitialState(viewState)
            is EventRemindersCreateCustomEventViewState.DateText ->
                setDateText(viewState.dateText)
            is EventRemindersCreateCustomEventViewState.Recurrence ->
                binding.tvRecurrenceSubtitle.text = viewState.recurrenceText
            is EventRemindersCreateCustomEventViewState.SaveButton ->
                binding.buttonSave.isEnabled = viewState.shouldEnable
        }
    }

    /**
     * An empty titleText or eventText leaves the layout's existing text in place rather than
     * blanking it.
     */
    private fun renderInitialState(viewState: EventRemindersCreateCustomEventViewState.InitialState) {
        if (!TextUtils.isEmpty(viewState.titleText)) {
            binding.tvTitle.text = viewState.titleText
        }

        if (!TextUtils.isEmpty(viewState.eventText)) {
            // If the text watcher is already attached, this setText also posts EventNameChanged
            // with the restored name.
            binding.tietEventName.setText(viewState.eventText)
        }

        setDateText(viewState.dateText)

        // A non-empty dateText is treated as editing an existing event. For example, a date string
        // gives "Save" plus a visible delete button, while null or "" gives "Add" and hides
        // delete.
        setActionButtons(!TextUtils.isEmpty(viewState.dateText))

        binding.tvRecurrenceSubtitle.text = viewState.recurrenceText

        // If the recurrence listener is already set, checking a button here also posts
        // RecurrenceSelected for the same value.
        when (viewState.recurrence) {
            Events.EventRecurrence.Weekly -> binding.rbWeek.isChecked = true
            Events.EventRecurrence.Monthly -> binding.rbMonth.isChecked = true
            Events.EventRecurrence.Yearly -> binding.rbYear.isChecked = true
        }
    }

    private fun setActionButtons(isEditing: Boolean) {
        if (isEditing) {
            binding.buttonSave.text = getStringResource(R.string.save)
            binding.buttonDelete.visible()
        } else {
            binding.buttonSave.text = getStringResource(R.string.add)
            binding.buttonDelete.gone()
        }
    }

    /**
     * A null date shows the date picker prompt in teal. Any non-null text, even an empty one, is
     * shown in black.
     */
    private fun setDateText(dateText: String?) {
        if (dateText != null) {
            binding.tvEventText.text = dateText
            binding.tvEventText.setTextColor(Color.BLACK)
        } else {
            binding.tvEventText.text =
                getStringResource(R.string.event_reminders_create_custom_event_date_picker)
            binding.tvEventText.setTextColor(getColorResource(R.color.tn_teal_dark2021))
        }
    }

    override fun renderViewEvent(viewEvent: EventRemindersCreateCustomEventViewEvent) {
        // SetResult sends the event and an is-deleting flag under the keys the list screen reads.
        // Changing either key name breaks that hand-off.
        when (viewEvent) {
            is EventRemindersCreateCustomEventViewEvent.ShowDatePicker ->
                showDatePicker(
                    viewEvent.lastSelectedDate,
                    viewEvent.lastSelectedMonth,
                    viewEvent.lastSelectedYear
                )
            is EventRemindersCreateCustomEventViewEvent.SetResult ->
                setFragmentResult(
                    "KEY_EVENT_REMINDERS_LIST_REQUEST",
                    bundleOf(
                        "KEY_EVENT_REMINDERS_EVENT" to viewEvent.existingEvent,
                        "KEY_EVENT_REMINDERS_IS_DELETING" to viewEvent.isDeleting
                    )
                )
            is EventRemindersCreateCustomEventViewEvent.ShowExitDialog ->
                showExitDialog(firstName = viewEvent.firstName)
        }
    }

    /**
     * When the fragment has no context, let skips the block and no picker appears. The year column
     * is hidden, so the picked year may come back null. The picked date, month and year are posted
     * as DateSelected for the view model to format.
     */
    private fun showDatePicker(selectedDate: Int?, selectedMonth: Int?, selectedYear: Int?) =
        context?.let {
            val picker = CarouselDatePicker(
                context = it,
                lastSelectedDate = selectedDate,
                lastSelectedMonth = selectedMonth,
                lastSelectedYear = selectedYear,
                shouldShowYear = false,
            ) { date: Int, month: Int, year: Int? ->
                postAction(EventRemindersCreateCustomEventViewAction.DateSelected(date, month, year))
            }
            picker.show()
        }

    /**
     * This confirms deleting the reminder. The title names the person when firstName is non-empty
     * and uses the generic wording when it is null or "".
     */
    private fun showExitDialog(firstName: String?) {

        val exitDialogBinding =
            DialogEventRemindersDeleteBinding.inflate(LayoutInflater.from(context))

        // The dialog is built before the buttons are wired, because both click lambdas need it to
        // dismiss.
        val dialog =
            AlertDialog.Builder(exitDialogBinding.root.context, R.style.AddressBookExitDialog)
                .setView(exitDialogBinding.root)
                .create()

        if (!firstName.isNullOrEmpty()) {
            exitDialogBinding.title.text =
                getStringResource(
                    R.string.event_reminders_delete_reminder_alert_title_with_name,
                    firstName
                )
        } else {
            exitDialogBinding.title.text =
                getStringResource(R.string.event_reminders_delete_reminder_alert_title_without_name)
        }

        exitDialogBinding.buttonNegative.setOnClickListener {
            if (ClickGuard.isClickBlocked().not()) {
                dialog.dismiss()
            }
        }

        // EventDeleted is posted before dismissing, so the action is sent even if dismissal
        // triggers other callbacks.
        exitDialogBinding.buttonPositive.setOnClickListener {
            if (ClickGuard.isClickBlocked().not()) {
                postAction(EventRemindersCreateCustomEventViewAction.EventDeleted)
                dialog.dismiss()
            }
        }

        dialog.show()
    }

    override fun initialiseListeners() {
        binding.addEvent.setOnClickListener {
            if (ClickGuard.isClickBlocked().not()) {
                postAction(EventRemindersCreateCustomEventViewAction.AddEventSelected)
            }
        }

        // This acts as back navigation. It passes the current name so the view model can judge
        // unsaved input, and a null text is sent as "".
        binding.buttonCta.setOnClickListener {
            if (ClickGuard.isClickBlocked().not()) {
                postAction(
                    EventRemindersCreateCustomEventViewAction.BackSelected(
                        binding.tietEventName.text?.toString() ?: ""
                    )
                )
            }
        }

        // Save sends the typed name, with null mapped to "". The date and recurrence come from
        // what the view model already holds.
        binding.buttonSave.setOnClickListener {
            if (ClickGuard.isClickBlocked().not()) {
                postAction(
                    EventRemindersCreateCustomEventViewAction.SaveSelected(
                        binding.tietEventName.text?.toString() ?: ""
                    )
                )
            }
        }

        // Delete sends no data. The view model already holds the event being edited.
        binding.buttonDelete.setOnClickListener {
            if (ClickGuard.isClickBlocked().not()) {
                postAction(EventRemindersCreateCustomEventViewAction.DeleteSelected)
            }
        }

        // This is not behind ClickGuard, and it fires for programmatic checks as well as taps. Any
        // id other than the three buttons is ignored.
        binding.rgRecurrence.setOnCheckedChangeListener { _, id ->
            when (id) {
                R.id.rb_month -> postAction(
                    EventRemindersCreateCustomEventViewAction.RecurrenceSelected(
                        Events.EventRecurrence.Monthly
                    )
                )
                R.id.rb_week -> postAction(
                    EventRemindersCreateCustomEventViewAction.RecurrenceSelected(
                        Events.EventRecurrence.Weekly
                    )
                )
                R.id.rb_year -> postAction(
                    EventRemindersCreateCustomEventViewAction.RecurrenceSelected(
                        Events.EventRecurrence.Yearly
                    )
                )
            }
        }

        // Name edits stream to the view model through the watcher below. This is what keeps the
        // SaveButton state in step with the typed text.
        binding.tietEventName.addTextChangedListener(textChangedListener)
    }

    /**
     * Every change posts the full current text, not the changed slice, or null if the sequence is
     * null. The other two callbacks are required by TextWatcher and do nothing.
     */
    private val textChangedListener = object : TextWatcher {

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            postAction(EventRemindersCreateCustomEventViewAction.EventNameChanged(s?.toString()))
        }

        override fun afterTextChanged(s: Editable?) {
            // nothing
        }

        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
            // nothing
        }
    }

}
