/*
 * Turns events from the events calendar screens into navigation: going back, opening the reminder
 * bottom sheet, starting a card-sending activity, or showing a dialog. The navController, activity
 * and navHostFragment it uses come from Coordinator and may be null, so each action quietly does
 * nothing when its host is missing. init stores the start destination and its extras, and onStart
 * later returns them, so init must run before onStart for those values to take effect.
 */
package com.jalmevel.android.ui.address_book.events_calendar.navigation

import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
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
import com.jalmevel.android.ui.blocks.entities.ContentTagUi
import com.jalmevel.android.ui.dialogs.TNAlertDialog
import com.jalmevel.android.ui.event_reminder.NewEventReminderBottomSheet
import com.jalmevel.android.ui.event_reminder.dialog.viewstate.ReminderOrigin
import com.jalmevel.android.ui.productflow.ProductFlowActivity
import com.jalmevel.android.ui.themes.ThemesActivity
import com.jalmevel.android.ui.themes.ThemesScreenFinalStep
import com.jalmevel.android.ui.themes.ThemesScreenParams
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class EventsCalendarCoordinator @Inject constructor() : Coordinator() {
    /**
     * Stays -1 until init runs, and onStart returns whatever value is stored at that time.
     */
    private var startDestination: Int = -1
    private var startDestinationExtras: Bundle? = null

    fun init(startDestination: Int = R.id.eventsCalendar, startDestinationExtras: Bundle?) {
        this.startDestination = startDestination
        this.startDestinationExtras = startDestinationExtras
    }

    fun onBackPressed() {
        // A null navController makes the comparison false, so the activity also finishes when
        // there is no controller, not just when the back stack is empty.
        val poppedSuccessfully = navController?.popBackStack() == true
        if (!poppedSuccessfully) activity?.finish()
    }
    /**
     * Returns true for every event, including ones that match no branch, so no event is passed on
     * as unhandled.
     */
    override fun onEvent(event: Any?): Boolean {
        when (event) {
            GlobalCoordinatorEvent.OnBackClicked -> onBackPressed()
            is EventsCalendarCoordinatorEvent.AddNewReminder -> startAddReminderFlow()
            is EventsCalendarCoordinatorEvent.SendCardSelected -> handleSendCardSelected(
                event.tagIds,
                event.addressUuids,
                event.sourceEventIds
            )
            is EventsCalendarCoordinatorEvent.ShowGenericDialog -> startGenericDialog(
                event.dialogData,
                event.tapCallback
            )
        }
        return true
    }

    /**
     * The tag list picks the screen. With no tags, ProductFlowActivity opens with raw string
     * extras. With tags, for example one tag and addressUuids ["a"], ThemesActivity gets a
     * ThemesScreenParams that carries both lists and the LaunchGC final step.
     */
    private fun handleSendCardSelected(tagIds: List<ContentTagUi>, addressUuids: List<String>, sourceEventIds: List<String>) {
        if(tagIds.isEmpty()) { // no content tags: open the "GC" product flow directly
            val themesIntent = Intent(activity, ProductFlowActivity::class.java)
            themesIntent.apply {
                putExtra(
                    "product_handle",
                    "GC"
                )
                // putStringArrayListExtra takes an ArrayList, so each List is copied into one
                // first.
                putStringArrayListExtra(
                    "source_event_id",
                    ArrayList(sourceEventIds)
                )
                putExtra(
                    "isFromReminderBanner",
                    true
                )
                putExtra("product_group_handle", "GC")
                putStringArrayListExtra("addresses_uuids", ArrayList(addressUuids))
            }
            activity?.startActivity(themesIntent)
        }else{
            // This branch sends the same address and source-event lists as the empty-tag branch,
            // but wraps them in one params object instead of separate extras.
            val themeScreenFinalStep = ThemesScreenFinalStep.LaunchGC
            val themesScreenParams = ThemesScreenParams(
                tags = tagIds,
                finalStep = themeScreenFinalStep,
                addressUuids = addressUuids,
                sourceEventIds = sourceEventIds
            )
            val themesIntent = Intent(activity, ThemesActivity::class.java)
            themesIntent.putExtra("params", themesScreenParams)
            activity?.startActivity(themesIntent)
        }
    }

    override fun onStart(): StartDestination {
        return StartDestination(startDestination, startDestinationExtras)
    }


    /**
     * Receives a result bundle under the given key
     */
    interface ResultReceiver {
        fun onResultReceived(key: String, bundle: Bundle)
    }

    /**
     * Start generic dialog
     */
    private fun startGenericDialog(dialogData: DialogData, tapCallback: ((DialogTap) -> Unit)? = null) {
        // Alert dialogs are shown directly on the activity and skip the navigation graph, so the
        // result listener below is never set up for them.
        if (dialogData.useAlertDialog) {
            activity?.let {
                TNAlertDialog(it, dialogData, tapCallback).show()
            }
            return
        }
        // The nav host's first child fragment owns the result listener. If there is no such
        // fragment, no dialog is shown and tapCallback is never called.
        val navigation = navHostFragment?.childFragmentManager?.fragments?.firstOrNull() ?: return
        // The listener is registered before navigating so the dialog's result is not missed.
        // Clearing it on the first result makes it fire only once.
        navigation.setFragmentResultListener("generic_dialog_result") { _, result ->
            navigation.clearFragmentResultListener("generic_dialog_result")
            tapCallback?.invoke(result.getSerializable("dialog_CTA_tap") as DialogTap)
            // After the tap is reported, this leaves the dialog destination.
            navController?.navigateUp()
        }
        navigation.findNavController().navigate(
            R.id.genericDialog,
            bundleOf("dialog_init_data" to dialogData)
        )
    }

    override fun onDestroy() {
    }

    private fun startAddReminderFlow() {
        // With no activity, the bottom sheet is simply not shown.
        activity?.supportFragmentManager?.let {
            NewEventReminderBottomSheet.newInstance(ReminderOrigin.REMINDER_SCREEN).show(it, "ReminderBottomSheet")
        }
    }
}
