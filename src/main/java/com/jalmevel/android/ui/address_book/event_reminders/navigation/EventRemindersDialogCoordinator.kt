/*
 * Drives navigation inside the event reminders dialog. init stores an optional start destination
 * and its arguments, and onStart reads them, so init must run first. onEvent maps each coordinator
 * event to a step in the nav graph: choosing a birthday, anniversary or custom event opens its
 * create screen with the address and event in a bundle. Done is handed to the hosting
 * EventRemindersDialog, while back, save and delete navigate up and dismiss the dialog when
 * nothing is left. Generic dialogs appear either as a TNAlertDialog or as a nav destination that
 * reports the tap through a fragment result.
 */
package com.jalmevel.android.ui.address_book.event_reminders.navigation

import android.os.Bundle

import androidx.core.os.bundleOf
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController

import com.jalmevel.android.R
import com.jalmevel.android.core.navigator.Coordinator
import com.jalmevel.android.core.navigator.GlobalCoordinatorEvent
import com.jalmevel.android.core.navigator.StartDestination
import com.jalmevel.android.core.views.DialogData
import com.jalmevel.android.core.views.DialogTap
import com.jalmevel.android.ui.address_book.event_reminders.ui.EventRemindersDialog
import com.jalmevel.android.ui.dialogs.TNAlertDialog
import com.jalmevel.android.utils.KeyboardUtils
import com.jalmevel.android.utils.kotlin.post

import javax.inject.Inject

class EventRemindersDialogCoordinator @Inject constructor() :
    Coordinator() {

    /**
     * Stays null until init sets it and is passed to the start destination unchanged.
     */
    private var startDestinationExtras: Bundle? = null
    /**
     * Zero means no explicit start; any positive resource id replaces the list default.
     */
    private var startDestination: Int = 0

    fun init(startDestinationExtras: Bundle?, startDestination: Int) {
        this.startDestinationExtras = startDestinationExtras
        this.startDestination = startDestination
    }

    /**
     * Does nothing, so the stored start values remain and a later onStart reuses them.
     */
    override fun onDestroy() {}

    /**
     * For example, if init was never called, startDestination is 0 and the dialog opens on
     * eventRemindersList with null args.
     */
    override fun onStart(): StartDestination {
        return StartDestination(
            destination =
            if (startDestination > 0) {
                startDestination
            } else {
                R.id.eventRemindersList
            },
            args = startDestinationExtras
        )
    }

    /**
     * Always returns true, so every event counts as handled, including types that no branch
     * matches.
     */
    override fun onEvent(event: Any?): Boolean {
        when (event) {
            is GlobalCoordinatorEvent.OnBackClicked -> {
                handleBack()
            }

            is EventRemindersDialogCoordinatorEvent.ShowDialog -> {
                startGenericDialog(event.dialogData, event.tapCallback)
            }

            is EventRemindersDialogCoordinatorEvent.BirthdayEventSelected -> {
                // The create screens receive the address and event under these two string keys;
                // the three branches differ only in action id, and nothing happens while
                // navController is null.
                navController?.navigate(
                    R.id.action_eventRemindersList_to_eventRemindersCreateBirthday,
                    bundleOf(
                        "KEY_EVENT_REMINDERS_ADDRESS" to event.addressUi,
                        "KEY_EVENT_REMINDERS_EVENT" to event.event
                    )
                )
            }

            is EventRemindersDialogCoordinatorEvent.AnniversaryEventSelected -> {
                navController?.navigate(
                    R.id.action_eventRemindersList_to_eventRemindersCreateAnniversary,
                    bundleOf(
                        "KEY_EVENT_REMINDERS_ADDRESS" to event.addressUi,
                        "KEY_EVENT_REMINDERS_EVENT" to event.event
                    )
                )
            }

            is EventRemindersDialogCoordinatorEvent.CustomEventSelected -> {
                navController?.navigate(
                    R.id.action_eventRemindersList_to_eventRemindersCreateCustom,
                    bundleOf(
                        "KEY_EVENT_REMINDERS_ADDRESS" to event.addressUi,
                        "KEY_EVENT_REMINDERS_EVENT" to event.event
                    )
                )
            }

            is EventRemindersDialogCoordinatorEvent.EventListDoneClicked -> {
                (coordinatorHostFragment as? EventRemindersDialog)?.handleDone(
                    event.events,
                    event.isNewEventAdded
                )
            }

            // The keyboard is hidden first so it does not stay open over the screen being left.
            EventRemindersDialogCoordinatorEvent.BackSelected,
            EventRemindersDialogCoordinatorEvent.SaveEvent,
            EventRemindersDialogCoordinatorEvent.DeleteEvent -> {
                coordinatorHostFragment?.let { fragment ->
                    KeyboardUtils.hideKeyboard(
                        fragment.activity,
                        fragment.view
                    )
                }
                // Deferred through post, so navigateUp runs after this handler returns; if
                // navController is null, the comparison with false fails and the dialog is not
                // dismissed.
                post {
                    // Dismiss the whole dialog once there is nothing left to navigate up to
                    if (navController?.navigateUp() == false) {
                        (coordinatorHostFragment as? EventRemindersDialog)?.dismiss()
                    }
                }
            }
        }
        return true
    }

    /**
     * Pops one destination; unlike back, save and delete, it never dismisses the host dialog.
     */
    private fun handleBack() {
        navController?.popBackStack()
    }

    /**
     * useAlertDialog chooses between a standalone TNAlertDialog on the activity and the
     * genericDialog nav destination; with no activity or no child fragment, nothing is shown and
     * tapCallback never runs.
     */
    private fun startGenericDialog(
        dialogData: DialogData,
        tapCallback: ((tap: DialogTap) -> Unit)? = null
    ) {
        if (dialogData.useAlertDialog) {
            activity?.let {
                TNAlertDialog(
                    context = it,
                    dialogData = dialogData,
                    tapCallback = tapCallback
                ).show()
            }
        } else {
            // The listener is registered on the nav host's first child fragment before navigating,
            // so the dialog's result reaches it.
            navHostFragment
                ?.childFragmentManager
                ?.fragments
                ?.firstOrNull()
                ?.let { fragment ->
                    fragment.setFragmentResultListener("generic_dialog_result") { _, bundle ->
                        fragment.clearFragmentResultListener("generic_dialog_result")
                        // The listener removes itself before running the callback, so each dialog
                        // delivers its tap once; the tap is read under dialog_CTA_tap.
                        tapCallback?.invoke(bundle.getSerializable("dialog_CTA_tap") as DialogTap)
                        // Runs after the callback and navigates up from the dialog destination.
                        navController?.navigateUp()
                    }
                    // The dialog data travels under dialog_init_data in the navigation arguments.
                    fragment.findNavController()
                        .navigate(
                            R.id.genericDialog,
                            bundleOf("dialog_init_data" to dialogData)
                        )
                }
        }
    }
}
