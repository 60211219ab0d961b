/*
 * Shows event reminder editing in a bottom-sheet dialog that hosts a nested navigation graph. The
 * coordinator getter reads the fragment arguments, pads the events list with default birthday,
 * anniversary and custom entries, and initialises the injected coordinator with that bundle and a
 * start destination. Once the view exists, listeners on the nav host's child fragment manager turn
 * a saved single event into an EventSaved action for the view model and pass list results up to
 * the parent fragment manager. handleDone hands the final events to the listener and then closes
 * the dialog.
 */
package com.jalmevel.android.ui.address_book.event_reminders.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.jalmevel.android.R
import com.jalmevel.android.core.base.view.BaseBottomSheetHostFragment
import com.jalmevel.android.databinding.FragmentEventRemindersDialogBinding
import com.jalmevel.android.ui.address_book.event_reminders.Events
import com.jalmevel.android.ui.address_book.event_reminders.navigation.EventRemindersDialogCoordinator
import com.jalmevel.android.ui.address_book.event_reminders.viewmodel.EventRemindersDialogViewModel
import com.jalmevel.android.ui.address_book.event_reminders.viewstate.EventRemindersDialogViewAction
import com.jalmevel.android.ui.address_book.event_reminders.viewstate.EventRemindersDialogViewEvent
import com.jalmevel.android.ui.address_book.event_reminders.viewstate.EventRemindersDialogViewState
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Dialog fragment for adding/editing event reminders
 */
@AndroidEntryPoint
class EventRemindersDialog(
    var listener: ((Array<Events.Event>, Boolean) -> Unit)? = null,
) :
    Hilt_EventRemindersDialog<EventRemindersDialogViewState,
        EventRemindersDialogViewEvent,
        EventRemindersDialogViewAction,
        EventRemindersDialogViewModel,
        FragmentEventRemindersDialogBinding,
        EventRemindersDialogCoordinator>() {

    override val viewModel: EventRemindersDialogViewModel by viewModels()

    @Inject
    lateinit var eventRemindersDialogCoordinator: EventRemindersDialogCoordinator

    override val graph = R.navigation.nav_event_reminders
    override val navHostId = R.id.navigation_fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate so that it is in place before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.BaseBottomSheetDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after super.onViewCreated because the listeners attach to the nav host found
        // by navHostId. If that fragment is not found, the safe calls register nothing and raise
        // no error.
        initializeObservers()
    }

    override fun renderViewState(viewState: EventRemindersDialogViewState) = Unit

    override fun renderViewEvent(viewEvent: EventRemindersDialogViewEvent) = Unit

    override fun initialiseView() = Unit

    override fun initialiseListeners() = Unit

    private fun initializeObservers() {

        // Listen for a saved single event result from the nested navigation
        val addressUi = arguments?.getParcelable<Events.AddressUi>("KEY_EVENT_REMINDERS_ADDRESS")
        // filterIsInstance drops array entries that are not Events.Event. The result is null when
        // the argument is absent. Unlike the list in the coordinator getter, this list gets no
        // default events.
        @Suppress("UNCHECKED_CAST")
        val events = arguments?.getParcelableArray("KEY_EVENT_REMINDERS_LIST")?.filterIsInstance<Events.Event>()?.toMutableList()
        // Passing this as the lifecycle owner ties the listener's lifetime to this dialog.
        childFragmentManager.findFragmentById(navHostId)?.childFragmentManager?.setFragmentResultListener(
            "KEY_EVENT_REMINDERS_DIALOG_REQUEST",
            this
        ) { requestKey, result ->
            if (
                requestKey == "KEY_EVENT_REMINDERS_DIALOG_REQUEST" &&
                result.containsKey("KEY_EVENT_REMINDERS_EVENT")
            ) {
                // The list and the address UUID are passed as nullable values, so either can be
                // null when the arguments lack them.
                postAction(
                    EventRemindersDialogViewAction.EventSaved(
                        result.getParcelable("KEY_EVENT_REMINDERS_EVENT"),
                        events,
                        addressUi?.addressUuid
                    )
                )
            }
        }

        // Listen for the events list result from the nested navigation
        childFragmentManager.findFragmentById(navHostId)?.childFragmentManager?.setFragmentResultListener(
            "KEY_EVENT_REMINDERS_LIST_REQUEST",
            this
        ) { requestKey, result ->
            if (requestKey == "KEY_EVENT_REMINDERS_LIST_REQUEST") {

                // propagate result to the parent fragment manager
                setFragmentResult(requestKey, result)
            }
        }
    }

    /**
     * This replaces any listener given to the constructor. Calling it with no argument clears the
     * listener.
     */
    fun setOnDismissListener(listener: ((Array<Events.Event>, Boolean) -> Unit)? = null) {
        this.listener = listener
    }
    
    /**
     * The listener is called before dismiss, so it receives the events while the dialog still
     * exists.
     */
    fun handleDone(events: Array<Events.Event>, isNewEventAdded: Boolean = false) {
        listener?.invoke(events, isNewEventAdded)
        dismiss()
    }
    
    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentEventRemindersDialogBinding.inflate(inflater)

    /**
     * The getter runs on every access. Each time, it rereads the arguments and calls init on the
     * same injected coordinator again.
     */
    override val coordinator: EventRemindersDialogCoordinator
        get() {
            val bundle = Bundle()
            // getInt already returns 0 for a missing key, so the result is 0 both when the key is
            // absent and when there are no arguments.
            val finalDestination = arguments?.getInt("KEY_START_DESTINATION") ?: 0
            val addressUi = arguments?.getParcelable<Events.AddressUi>("KEY_EVENT_REMINDERS_ADDRESS")
            val singleEvent = arguments?.getParcelable<Events.Event>("KEY_EVENT_REMINDERS_EVENT")
            @Suppress("UNCHECKED_CAST")
            val events = arguments?.getParcelableArray("KEY_EVENT_REMINDERS_LIST")?.filterIsInstance<Events.Event>()?.toMutableList()

            // If no system event -- add default system events to the list
            if (events != null && events.none { it.isBirthday() }) {
                events.add(Events.defaultBirthdayEvent)
            }
            if (events != null && events.none { it.isAnniversary() }) {
                events.add(Events.defaultAnniversaryEvent)
            }
            // Only an unset custom event suppresses the default. A list whose custom events are
            // all set still gets a blank custom entry.
            if (events != null && events.none { it.isCustomEvent() && !it.isSet() }) {
                events.add(Events.defaultCustomEvent)
            }

            // When the argument list is absent, Events.defaultEvents is used unchanged, without
            // the padding above.
            bundle.putParcelableArray("KEY_EVENT_REMINDERS_LIST", events?.toTypedArray() ?: Events.defaultEvents.toTypedArray())
            bundle.putParcelable("KEY_EVENT_REMINDERS_EVENT", singleEvent)
            // The address is stored only when present, while the single event is stored even if it
            // is null.
            if(addressUi != null) {
                bundle.putParcelable("KEY_EVENT_REMINDERS_ADDRESS", addressUi)
            }

            eventRemindersDialogCoordinator.init(bundle, finalDestination)
            return eventRemindersDialogCoordinator
        }

    companion object {

        const val TAG = "EventRemindersSheetDialog"
    }
}
