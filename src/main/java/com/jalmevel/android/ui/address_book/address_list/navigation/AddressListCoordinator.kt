/*
 * Turns navigation events from the address-book screens into actions: moving between the initial,
 * list and empty fragments, showing dialogs and bottom sheets, launching other activities, and
 * finishing the host activity with a result. The host calls init with extras before onStart, so
 * the start destination receives them. After that, onEvent sends each event type to a private
 * helper. Helpers reach the UI through activity, navController, navHostFragment and
 * coordinatorHostFragment from the Coordinator base, and their null-safe calls do nothing when
 * these are absent. Product launches go through activityStarterManager, whose listener callbacks
 * start the activity and then clear its disposables.
 */
package com.jalmevel.android.ui.address_book.address_list.navigation

import android.app.Activity
import android.content.Intent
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
import com.jalmevel.android.repositories.legacy.AnalyticsRepository
import com.jalmevel.android.ui.activities.ActivityStarterManager
import com.jalmevel.android.ui.activities.ActivityStarterManagerListener
import com.jalmevel.android.ui.address_book.address_form.container.view.AddressFormActivity
import com.jalmevel.android.ui.address_book.address_form.main.viewmodel.AddressFormViewModel
import com.jalmevel.android.ui.address_book.address_list.main.AddressBookOptions
import com.jalmevel.android.ui.address_book.christmas_list.container.ui.ChristmasListActivity
import com.jalmevel.android.ui.address_book.event_reminders.Events
import com.jalmevel.android.ui.address_book.event_reminders.ui.EventRemindersDialog
import com.jalmevel.android.ui.address_book.events_calendar.container.ui.EventsCalendarActivity
import com.jalmevel.android.ui.address_book.send_to_self.view.SendToSelfBottomSheetDialog
import com.jalmevel.android.ui.address_book.user_profiles.container.ui.UserProfileActivity
import com.jalmevel.android.ui.dialogs.TNAlertDialog
import com.jalmevel.android.ui.productflow.ProductFlowActivity
import com.jalmevel.android.utils.kotlin.startActivity
import java.io.Serializable
import javax.inject.Inject

/**
 * Both injected dependencies are used only by the product-flow path in startProductFlowByHandle.
 */
class AddressListCoordinator @Inject constructor(
    var activityStarterManager: ActivityStarterManager,
    var analyticsRepository: AnalyticsRepository
) : Coordinator() {

    /**
     * Kept until onStart builds the start destination; when it is null, the initial fragment gets
     * no arguments.
     */
    private var startDestinationExtras: Bundle? = null

    /**
     * Must run before onStart, or the start destination gets whatever was stored before, which is
     * null on a fresh instance.
     */
    fun init(startDestinationExtras: Bundle?) {
        this.startDestinationExtras = startDestinationExtras
    }

    override fun onDestroy() = Unit

    /**
     * The address book always opens on the initial fragment, which later sends AddressList or
     * EmptyAddressList to move on.
     */
    override fun onStart(): StartDestination {
        return StartDestination(R.id.addressBookInitialFragment, startDestinationExtras)
    }

    /**
     * Every event is reported as consumed because true is returned after the when, including null
     * and types not listed here, which are simply ignored.
     */
    override fun onEvent(event: Any?): Boolean {
        when (event) {
            is GlobalCoordinatorEvent.OnBackClicked -> {
                onBackPressed()
            }
            is AddressListCoordinatorEvent.ShowDialog -> {
                startGenericDialog(event.dialogData, event.tapCallback)
            }
            is AddressListCoordinatorEvent.CalendarPanel -> {
                startCalendarPanelActivity()
            }
            is AddressListCoordinatorEvent.CloseActivity -> {
                closeActivity(event.selectedAddressIds, event.createdDraft)
            }
            is AddressListCoordinatorEvent.StartAddressForm -> {
                startAddressFormActivity(event.options)
            }
            is AddressListCoordinatorEvent.StartStsDialog -> {
                startStsDialog(event.stsCount)
            }
            is AddressListCoordinatorEvent.AddressList -> {
                moveToAddressBookList(event.addressBookOptions)
            }
            is AddressListCoordinatorEvent.EmptyAddressList -> {
                moveToEmptyAddressBook(event.addressBookOptions)
            }
            is AddressListCoordinatorEvent.StartProduct -> {
                startProductFlowByHandle(event.productHandle, event.addressesUuids)
            }
            is AddressListCoordinatorEvent.StartChristmasList -> {
                startChristmasList(event.totalEvents)
            }
            is AddressListCoordinatorEvent.StartUserProfile -> {
                startUserProfile(event.addressUi, event.list)
            }
            is AddressListCoordinatorEvent.EventRemindersPopup -> {
                showEventRemindersPopup(event.addressUi, event.recipientEvents, event.listener)
            }
        }
        return true
    }

    /**
     * Finishes without setting a result, so the caller receives whatever result was last set, or
     * RESULT_CANCELED if none was.
     */
    fun onBackPressed() {
        activity?.finish()
    }

    private fun startStsDialog(stsCount: Int){
        // Shown in the host fragment's child fragment manager; without a host fragment nothing is
        // shown.
        coordinatorHostFragment?.let {
            SendToSelfBottomSheetDialog(stsCount).show(it.childFragmentManager, "SendToSelfBottomSheetDialog")
        }
    }

    /**
     * There are two outcomes: a created draft reports a custom result code with no data, and
     * otherwise RESULT_OK carries the selected ids under "selected_recipients". For example, two
     * selected ids with createdDraft false return an intent holding that two-element set.
     */
    private fun closeActivity(selectedAddressIds: Set<String>, createdDraft: Boolean = false) {

        if (createdDraft) {
            // result code reported when a draft was created
            activity?.setResult(9403)
        } else {
            val returnIntent = Intent()
            // The cast selects the Serializable overload of putExtra for the set.
            returnIntent.putExtra("selected_recipients", selectedAddressIds as Serializable)
            activity?.setResult(Activity.RESULT_OK, returnIntent)
        }

        // The result set above is delivered to the calling activity once this finish completes.
        activity?.finish()
    }

    /**
     * The action is chosen by the current destination, since each navigation action belongs to one
     * source fragment. From the initial or empty fragment it goes to the list. From any other
     * destination, including the list itself, nothing happens.
     */
    private fun moveToAddressBookList(activityOptions: AddressBookOptions) {
        val bundle = bundleOf("address_book_options" to activityOptions)
        when (navController?.currentDestination?.id) {
            R.id.addressBookInitialFragment -> {
                navController?.navigate(R.id.action_addressBookInitialFragment_to_addressBookListFragment, bundle)
            }
            R.id.addressBookEmptyFragment -> {
                navController?.navigate(R.id.action_addressBookEmptyFragment_to_addressBookListFragment, bundle)
            }
        }
    }

    /**
     * Mirrors moveToAddressBookList: only the initial or list fragment navigates to the empty
     * screen, and any other destination is a no-op.
     */
    private fun moveToEmptyAddressBook(activityOptions: AddressBookOptions) {
        val bundle = bundleOf("address_book_options" to activityOptions)
        when (navController?.currentDestination?.id) {
            R.id.addressBookInitialFragment -> {
                navController?.navigate(R.id.action_addressBookInitialFragment_to_addressBookEmptyFragment, bundle)
            }
            R.id.addressBookListFragment -> {
                navController?.navigate(R.id.action_addressBookListFragment_to_addressBookEmptyFragment, bundle)
            }
        }
    }

    private fun startProductActivity(activityHandle: String, isCopy: Boolean) {

    }

    /**
     * The sheet is shown on the first child fragment of the nav host; if there is none, nothing is
     * shown and the expression yields null. Its callback drops a null events array, and otherwise
     * forwards the events, the address uuid (empty string when missing) and the delete flag to the
     * listener.
     */
    private fun showEventRemindersPopup(
        addressUi: Events.AddressUi,
        recipientEvents: Array<Events.Event>?,
        listener: ((Array<Events.Event>, String, Boolean) -> Unit)?
    ) =
        navHostFragment?.childFragmentManager?.fragments?.getOrNull(0)?.let { fragment ->
            val eventRepeatMenu =
                EventRemindersDialog { events, deleteReminder ->
                    events ?: return@EventRemindersDialog
                    listener?.invoke(events, addressUi?.addressUuid ?: "", deleteReminder)
                }
            val bundle = Bundle()
            // The address and events travel as fragment arguments rather than constructor
            // parameters, so they are kept if the fragment manager recreates the dialog.
            bundle.putParcelable("KEY_EVENT_REMINDERS_ADDRESS", addressUi)
            bundle.putParcelableArray("KEY_EVENT_REMINDERS_LIST", recipientEvents)
            eventRepeatMenu.arguments = bundle
            eventRepeatMenu.show(fragment.childFragmentManager, "EventRemindersSheetDialog")
        }

    /**
     * The Intent is built even when activity is null, but it is only started when an activity
     * exists.
     */
    private fun startChristmasList(totalEvents : Int) {
        val intent = Intent(activity, ChristmasListActivity::class.java)
        intent.putExtra("KEY_TOTAL_CHRISTMAS_EVENTS", totalEvents)
        activity?.startActivity(intent)
    }

    private fun startUserProfile(addressUi: Events.AddressUi, list: ArrayList<Events.Event>?) {
        val intent = Intent(activity, UserProfileActivity::class.java)
        intent.putExtra("KEY_USER_PROFILE_ADDRESS", addressUi)
        // A null list is stored as a null extra, so the profile screen must handle a missing
        // events list.
        intent.putParcelableArrayListExtra("KEY_USER_PROFILE_EVENTS", list)
        activity?.startActivity(intent)
    }

    private fun startCalendarPanelActivity(){
        activity?.let { activity->
            activity.startActivity(EventsCalendarActivity::class.java)
        }
    }
    /**
     * There are two display paths. Dialogs flagged useAlertDialog are shown directly as a
     * TNAlertDialog on the activity. All others navigate to the genericDialog destination from the
     * first nav-host fragment, and the tapped option comes back as a fragment result.
     */
    private fun startGenericDialog(
        dialogData: DialogData,
        tapCallback: ((DialogTap) -> Unit)? = null
    ) {
        if (dialogData.useAlertDialog) {
            activity?.let {
                TNAlertDialog(it, dialogData, tapCallback).show()
            }
            return
        }
        // The result listener is registered before navigating, so the dialog's result has a
        // receiver as soon as it is sent. Nothing happens if the nav host has no fragments.
        navHostFragment?.childFragmentManager?.let { fm ->
            fm.fragments.getOrNull(0)?.let { fragment ->
                fragment.setFragmentResultListener("generic_dialog_result") { _, bundle ->
                    fragment.clearFragmentResultListener("generic_dialog_result")
                    // The listener removes itself first, so each dialog's tap is handled once. The
                    // "dialog_CTA_tap" entry is cast to DialogTap for the callback, and navigateUp
                    // then closes the dialog destination.
                    tapCallback?.invoke(
                        bundle.getSerializable(
                            "dialog_CTA_tap"
                        ) as DialogTap
                    )
                    navController?.navigateUp()
                }
                fragment.findNavController().navigate(
                    R.id.genericDialog, bundleOf(
                        "dialog_init_data" to dialogData
                    )
                )
            }
        }
    }

    /**
     * activityStarterManager decides which of the two listener callbacks runs, and both clear its
     * disposables after acting. The default empty list forwards no addresses.
     */
    private fun startProductFlowByHandle(handle : String, addressesUuids : List<String> = emptyList()) {
        activityStarterManager.initializeNewProductActivity(handle, addressesUuids, object : ActivityStarterManagerListener {
            override fun startProductActivity(activityHandle: String) {
                // The analytics report is sent before the handoff to startProductActivity.
                analyticsRepository.reportProductStarted(activityHandle)
                this@AddressListCoordinator.startProductActivity(activityHandle, false)
                activityStarterManager.clearDisposables()
            }

            override fun startNewProductActivity(productHandle: String, productGroupHandle: String) {
                val intent = Intent(activity, ProductFlowActivity::class.java)
                intent.putExtra("product_handle", productHandle)
                intent.putExtra("product_group_handle", productGroupHandle)
                // Copied into an ArrayList because putStringArrayListExtra requires one, whatever
                // List implementation was passed in.
                intent.putStringArrayListExtra("addresses_uuids", ArrayList(addressesUuids))
                activity?.startActivity(intent)
                activityStarterManager.clearDisposables()
            }
        })
    }

    /**
     * The activity is started from the first nav-host fragment, so the result with request code
     * 442 arrives in that fragment's onActivityResult, not in the coordinator.
     */
    fun startAddressFormActivity(options: AddressFormViewModel.AddressFormOptions) {
        val fragment = navHostFragment?.childFragmentManager?.let {
            it.fragments[0]
        }
        val intent = Intent(activity, AddressFormActivity::class.java)
        intent.putExtra("form_options", options)
        fragment?.startActivityForResult(intent, 442)
    }

}
