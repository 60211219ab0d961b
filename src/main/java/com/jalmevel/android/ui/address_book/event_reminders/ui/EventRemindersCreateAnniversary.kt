/*
 * Runs the screen for creating or editing an anniversary reminder and relays between its views and
 * EventRemindersCreateAnniversaryViewModel. The address and event from the arguments are copied
 * into the view model on initialisation, and button taps become view actions. The view model's
 * replies come back either as view states, which redraw the name, date and buttons, or as one-off
 * view events. Picking a date is a round trip: a ShowDatePicker event opens a CarouselDatePicker,
 * and the chosen day, month and year are posted back as DateSelected. A SetResult event publishes
 * the event and a deletion flag as a fragment result under the list request key.
 */
package com.jalmevel.android.ui.address_book.event_reminders.ui

import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.jalmevel.android.R
import com.jalmevel.android.core.base.view.BaseFragment
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.databinding.DialogEventRemindersDeleteBinding
import com.jalmevel.android.databinding.FragmentEventRemindersCreateAnniversaryBinding
import com.jalmevel.android.ui.address_book.event_reminders.Events
import com.jalmevel.android.ui.address_book.event_reminders.viewmodel.EventRemindersCreateAnniversaryViewModel
import com.jalmevel.android.ui.address_book.event_reminders.viewstate.EventRemindersCreateAnniversaryViewAction
import com.jalmevel.android.ui.address_book.event_reminders.viewstate.EventRemindersCreateAnniversaryViewAction.AddEventSelected
import com.jalmevel.android.ui.address_book.event_reminders.viewstate.EventRemindersCreateAnniversaryViewAction.BackSelected
import com.jalmevel.android.ui.address_book.event_reminders.viewstate.EventRemindersCreateAnniversaryViewAction.DateSelected
import com.jalmevel.android.ui.address_book.event_reminders.viewstate.EventRemindersCreateAnniversaryViewAction.DeleteSelected
import com.jalmevel.android.ui.address_book.event_reminders.viewstate.EventRemindersCreateAnniversaryViewAction.EventDeleted
import com.jalmevel.android.ui.address_book.event_reminders.viewstate.EventRemindersCreateAnniversaryViewAction.SaveSelected
import com.jalmevel.android.ui.address_book.event_reminders.viewstate.EventRemindersCreateAnniversaryViewEvent
import com.jalmevel.android.ui.address_book.event_reminders.viewstate.EventRemindersCreateAnniversaryViewEvent.SetResult
import com.jalmevel.android.ui.address_book.event_reminders.viewstate.EventRemindersCreateAnniversaryViewEvent.ShowDatePicker
import com.jalmevel.android.ui.address_book.event_reminders.viewstate.EventRemindersCreateAnniversaryViewEvent.ShowExitDialog
import com.jalmevel.android.ui.address_book.event_reminders.viewstate.EventRemindersCreateAnniversaryViewState
import com.jalmevel.android.ui.address_book.event_reminders.viewstate.EventRemindersCreateAnniversaryViewState.DateText
import com.jalmevel.android.ui.address_book.event_reminders.viewstate.EventRemindersCreateAnniversaryViewState.InitialState
import com.jalmevel.android.utils.CarouselDatePicker
import com.jalmevel.android.utils.gone
import com.jalmevel.android.utils.kotlin.getColorResource
import com.jalmevel.android.utils.kotlin.getStringResource
import com.jalmevel.android.utils.visible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EventRemindersCreateAnniversary : Hilt_EventRemindersCreateAnniversary<EventRemindersCreateAnniversaryViewState,
        EventRemindersCreateAnniversaryViewEvent,
        EventRemindersCreateAnniversaryViewAction,
        EventRemindersCreateAnniversaryViewModel,
        FragmentEventRemindersCreateAnniversaryBinding>() {

    /**
     * The by viewModels() delegate gives a view model scoped to this fragment, so it survives
     * configuration changes of this screen.
     */
    override val viewModel: EventRemindersCreateAnniversaryViewModel by viewModels()

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentEventRemindersCreateAnniversaryBinding {
        // Passing false for attachToParent leaves adding the inflated view to the container to the
        // fragment machinery, which expects an unattached root.
        return FragmentEventRemindersCreateAnniversaryBinding.inflate(
            inflater,
            container,
            false
        )
    }

    override fun initialiseView() {
        // The safe casts give null when an argument is missing or of another type. The address may
        // then stay null, while the event falls back to Events.defaultAnniversaryEvent. copy()
        // hands the view model new objects rather than the instances held in the arguments bundle.
        viewModel.init(
            (arguments?.get("KEY_EVENT_REMINDERS_ADDRESS") as? Events.AddressUi)?.copy(),
            (arguments?.get("KEY_EVENT_REMINDERS_EVENT") as? Events.Event)?.copy()
                ?: Events.defaultAnniversaryEvent
        )
    }

    override fun initialiseListeners() = with(binding) {
        addEvent.click { postAction(AddEventSelected) }
        // Back and save both carry the name as currently typed, and a null Editable is sent as an
        // empty string.
        buttonCta.click { postAction(BackSelected(tietEventName.text?.toString() ?: "")) }
        buttonSave.click { postAction(SaveSelected(tietEventName.text?.toString() ?: "")) }
        buttonDelete.click { postAction(DeleteSelected) }
    }

    override fun renderViewState(viewState: EventRemindersCreateAnniversaryViewState) = with(binding) {
        when (viewState) {
            is InitialState -> {
                // A null or empty title leaves whatever text the layout already shows.
                if (!viewState.titleText.isNullOrEmpty()) {
                    tvTitle.text = viewState.titleText
                }
                if (!viewState.eventText.isNullOrEmpty()) {
                    // Without event text the field is filled with the special_anniversary string,
                    // so the name is never blank on first render.
                    tietEventName.setText(viewState.eventText)
                } else {
                    tietEventName.setText(getStringResource(R.string.special_anniversary))
                }
                setDateText(viewState.dateText, viewState.nextEventText)
                // Edit mode is inferred from the initial date: a state with a date shows Save and
                // Delete, while one with a null date shows Add and hides Delete.
                setActionButtons(!viewState.dateText.isNullOrEmpty())
            }
            is DateText -> setDateText(viewState.dateText, viewState.nextEventText)
        }
    }

    /**
     * Event-driven work that must not be redrawn from state lands here. The bundle keys must match
     * what the receiver of "KEY_EVENT_REMINDERS_LIST_REQUEST" reads, and the event reuses the same
     * key this fragment receives it under.
     */
    override fun renderViewEvent(viewEvent: EventRemindersCreateAnniversaryViewEvent) =
        when (viewEvent) {
            is ShowDatePicker -> showDatePicker(
                viewEvent.lastSelectedDate,
                viewEvent.lastSelectedMonth,
                viewEvent.lastSelectedYear
            )
            is SetResult -> setFragmentResult(
                "KEY_EVENT_REMINDERS_LIST_REQUEST",
                bundleOf(
                    "KEY_EVENT_REMINDERS_EVENT" to viewEvent.existingEvent,
                    "KEY_EVENT_REMINDERS_IS_DELETING" to viewEvent.isDeleting
                )
            )
            is ShowExitDialog -> showExitDialog(viewEvent.firstName)
        }

    /**
     * Toggles between add mode (Add label, Delete hidden) and edit mode (Save label, Delete
     * visible); it is called only from the initial render.
     */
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
     * Only null counts as no date. In that case the picker prompt is shown in the teal colour, the
     * subtitle is cleared and Save is disabled, so a reminder cannot be saved until a date is
     * chosen.
     */
    private fun setDateText(dateText: String?, nextEventText: String?) = with(binding) {
        if (dateText != null) {
            tvEventText.text = dateText
            tvEventText.setTextColor(Color.BLACK)
            tvDateSubtitle.text = nextEventText
            buttonSave.isEnabled = true
        } else {
            tvEventText.text = getStringResource(R.string.event_reminders_create_anniversary_date_picker)
            tvDateSubtitle.text = null
            tvEventText.setTextColor(getColorResource(R.color.tn_teal_dark2021))
            buttonSave.isEnabled = false
        }
    }

    /**
     * When the fragment has no context, for example after detaching, the picker is not shown and
     * no DateSelected is posted. Null last-selected values are passed to the picker unchanged.
     */
    private fun showDatePicker(lastSelectedDate: Int?, lastSelectedMonth: Int?, lastSelectedYear: Int?) {
        context?.let {
            CarouselDatePicker(
                context = it,
                lastSelectedDate = lastSelectedDate,
                lastSelectedMonth = lastSelectedMonth,
                lastSelectedYear = lastSelectedYear,
                listener = { date, month, year ->
                    postAction(
                        DateSelected(date, month, year)
                    )
                }
            ).show()
        }
    }

    private fun showExitDialog(firstName: String?) {
        // The dialog layout is inflated detached, because the AlertDialog owns its root through
        // setView.
        val dialogLayoutBinding = DialogEventRemindersDeleteBinding.inflate(LayoutInflater.from(context))
        val dialog = AlertDialog.Builder(dialogLayoutBinding.root.context, R.style.AddressBookExitDialog)
            .setView(dialogLayoutBinding.root)
            .create()

        // TextUtils.isEmpty is true for both null and "". orEmpty() below only satisfies the
        // non-null parameter type.
        if (!TextUtils.isEmpty(firstName)) {
            dialogLayoutBinding.title.text = getStringResource(
                R.string.event_reminders_delete_reminder_alert_title_with_name, firstName.orEmpty()
            )
        } else {
            dialogLayoutBinding.title.text =
                getStringResource(R.string.event_reminders_delete_reminder_alert_title_without_name)
        }
        // Cancelling just closes the dialog without posting any action.
        dialogLayoutBinding.buttonNegative.click { dialog.dismiss() }
        // Confirming posts EventDeleted before dismissing, so the view model gets the deletion
        // even as the dialog closes.
        dialogLayoutBinding.buttonPositive.click {
            postAction(EventDeleted)
            dialog.dismiss()
        }

        dialog.show()
    }

    // Runs the action only while ClickGuard is not blocking repeated taps.
    private fun View.click(action: () -> Unit) {
        // The listener replaces any earlier one on the view; taps are dropped silently while
        // ClickGuard blocks them.
        setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                action()
            }
        }
    }
}
