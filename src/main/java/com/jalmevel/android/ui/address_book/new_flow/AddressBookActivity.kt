/*
 * Hosts the address book flow: it reads the launch options, hands them to an activity-scoped
 * shared view model, and then reacts to what that model emits. UI states pick between the list and
 * empty fragments through the navigation controller. UI actions open the form activity, bottom
 * sheets and dialogs, or finish with a result. Clicks in those sheets and the form's returned
 * address go back into the view model. onCreate must read the options before the view model is
 * built, and build the view model before observers attach.
 */
package com.jalmevel.android.ui.address_book.new_flow

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.jalmevel.android.R
import com.jalmevel.android.network.entities.server_objects.address.Address
import com.jalmevel.android.ui.activities.BaseActivity
import com.jalmevel.android.ui.address_book.address_book_form.AddressBookFormActivity
import com.jalmevel.android.ui.address_book.address_book_form.AddressBookFormViewModel
import com.jalmevel.android.ui.address_book.more_bottom_dialog.MoreOptionsBottomSheet
import com.jalmevel.android.ui.address_book.more_bottom_dialog.MoreOptionsItem
import com.jalmevel.android.ui.address_book.new_flow.AddressBookUiAction.CloseActivity
import com.jalmevel.android.ui.address_book.new_flow.AddressBookUiAction.OnAddressAdded
import com.jalmevel.android.ui.address_book.new_flow.AddressBookUiAction.StartAddressForm
import com.jalmevel.android.ui.address_book.new_flow.AddressBookUiAction.StartEditAddressDialog
import com.jalmevel.android.ui.address_book.new_flow.AddressBookUiAction.StartMoreDialog
import com.jalmevel.android.ui.address_book.new_flow.AddressBookUiAction.StartProduct
import com.jalmevel.android.ui.address_book.new_flow.AddressBookUiAction.StartStsDialog
import com.jalmevel.android.ui.address_book.send_to_self.SendToSelfDialog
import com.jalmevel.android.ui.address_book.send_to_self.view.SendToSelfBottomSheetDialog
import com.jalmevel.android.ui.dialogs.AddressBookCtaDialogs
import java.io.Serializable
import javax.inject.Inject

class AddressBookActivity : BaseActivity() {

    companion object {
        const val REQUEST_CODE_ADDRESS_BOOK = 313
        /**
         * Result code set instead of RESULT_OK when closing after a draft was created; no
         * recipients intent is attached in that case.
         */
        const val DRAFT_CREATED = 9403
        /**
         * Key for the serialized AddressBookOptions, read from the launching intent and passed on
         * unchanged as the argument of every navigated fragment.
         */
        const val ADDRESS_BOOK_OPTIONS = "address_book_options"
        /**
         * Key under which the chosen address ids are returned to the caller as a Serializable set.
         */
        const val SELECTED_RECIPIENTS = "selected_recipients"
    }

    /**
     * The address list's mode: opened from settings, picking recipients in a product flow, or
     * showing the empty address book.
     */
    enum class AddressBookState { SETTINGS_STATE, FLOW_STATE, EMPTY_ADDRESS_BOOK }

    /**
     * Must be injected before initializeViewModel runs, or accessing the lateinit property throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: AddressBookSharedViewModel

    /**
     * Resolved lazily on first navigation, which only happens from observers registered after
     * setContentView has inflated fragment_container.
     */
    private val navController by lazy { findNavController(R.id.fragment_container) }
    /**
     * Stopped in onDestroy when set; nothing here assigns it.
     */
    var stsDialog: SendToSelfDialog? = null
    /**
     * Kept as the settings options when the intent carries none, so the view model always receives
     * a non-null mode.
     */
    private var activityOptions: AddressBookOptions = AddressBookOptions.getSettingsAddressBookOptions()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_address_book)
        getPassedData()
        initializeViewModel()
        initializeObservers()
    }

    /**
     * For example, closing with ids {"a","b"} and no draft returns RESULT_OK with that set under
     * SELECTED_RECIPIENTS; with createdDraft true only DRAFT_CREATED is returned.
     */
    private fun closeActivity(selectedAddressIds: Set<String>, createdDraft: Boolean = false) {
        if (createdDraft) {
            setResult(DRAFT_CREATED)
        } else {
            val resultIntent = Intent()
            resultIntent.putExtra(SELECTED_RECIPIENTS, selectedAddressIds as Serializable)
            setResult(Activity.RESULT_OK, resultIntent)
        }
        finish()
    }

    override fun onDestroy() {
        // Stops any running send-to-self dialog before the base class tears the activity down.
        stsDialog?.stop()
        super.onDestroy()
    }

    private fun getPassedData() {
        // A missing extra reads as null and falls back to the settings options.
        intent?.let { intent ->
            this.activityOptions = intent.getSerializableExtra(ADDRESS_BOOK_OPTIONS) as AddressBookOptions?
                ?: AddressBookOptions.getSettingsAddressBookOptions()
        }
    }

    /**
     * hasAddresses decides the destination: true goes to the list, false to the empty screen.
     */
    private fun handleState(data: AddressBookUiState.MainUiState) {
        if (data.hasAddresses) {
            moveToAddressBookList()
        } else {
            moveToEmptyAddressBook()
        }
    }

    private fun initializeObservers() {
        // Only MainUiState is handled; each emission re-runs the navigation check.
        viewModel.uiState.observe(this, Observer { data ->
            when (data) {
                is AddressBookUiState.MainUiState -> handleState(data)
            }
        })

        viewModel.uiAction.observe(this, Observer { data ->
            when (data) {
                is StartAddressForm -> startAddressFormActivity(data.options)
                is StartEditAddressDialog -> startEditAddressDialog(data)
                is StartStsDialog -> startStsDialog()
                is StartMoreDialog -> startMoreDialog(data)
                is StartProduct -> startProductFlowByHandle(data.productHandle, addressesUuids = data.addressesUuids)
                is CloseActivity -> closeActivity(data.selectedAddressIds)
                is OnAddressAdded -> Unit
            }
        })
    }

    private fun initializeViewModel() {
        // Scoped to this activity, so a recreated activity gets the same instance; setOptions
        // still runs on every onCreate.
        viewModel = ViewModelProviders.of(
            this,
            viewModelFactory
        ).get(AddressBookSharedViewModel::class.java)
        viewModel.setOptions(activityOptions)
    }

    private fun moveToAddressBookList() {
        val args = bundleOf(
            ADDRESS_BOOK_OPTIONS to activityOptions
        )
        // Only the initial and empty fragments have an action to the list; when already on the
        // list, or anywhere else, nothing happens, so repeated states are harmless.
        when (navController.currentDestination?.id) {
            R.id.addressBookInitialFragment -> {
                navController.navigate(R.id.action_addressBookInitialFragment_to_addressBookListFragment, args)
            }
            R.id.addressBookEmptyFragment -> {
                navController.navigate(R.id.action_addressBookEmptyFragment_to_addressBookListFragment, args)
            }
        }
    }

    private fun moveToEmptyAddressBook() {
        val args = bundleOf(
            ADDRESS_BOOK_OPTIONS to activityOptions
        )
        // Navigates only from the initial or list fragment, with the action defined there; on the
        // empty fragment itself a repeated empty state does nothing.
        when (navController.currentDestination?.id) {
            R.id.addressBookInitialFragment -> {
                navController.navigate(R.id.action_addressBookInitialFragment_to_addressBookEmptyFragment, args)
            }
            R.id.addressBookListFragment -> {
                navController.navigate(R.id.action_addressBookListFragment_to_addressBookEmptyFragment, args)
            }
        }
    }

    /**
     * Show a confirmation dialog
     */
    private fun showDeleteConfirmationDialog(address: Address) {
        AddressBookCtaDialogs.DeleteAddressDialog(this, {
            // Deletion runs only after the user confirms in the dialog.
            viewModel.onDeleteAddressClicked(address)
        }).show()
    }

    /**
     * Start the AddressBookFormActivity for a result
     */
    private fun startAddressFormActivity(
        formOptions: AddressBookFormViewModel.AddressFormOptions = AddressBookFormViewModel.newRecipient
    ) {
        Intent(this, AddressBookFormActivity::class.java).also { intent ->
            intent.putExtra("form_options", formOptions)
            // Request code 442 must match the check in onActivityResult, or the new address is
            // never delivered.
            startActivityForResult(intent, 442)
        }
    }

    /**
     * Show the bottom sheet to edit or delete the target address
     */
    private fun startEditAddressDialog(data: AddressBookUiAction.StartEditAddressDialog) {
        // Each listener dismisses the sheet before forwarding, so the follow-up screen or
        // confirmation dialog is not shown over it.
        EditAddressBottomSheetDialog().also { dialog ->
            dialog.editClickListener = {
                dialog.dismiss()
                viewModel.onEditAddressClicked(data.address)
            }
            dialog.deleteClickListener = {
                dialog.dismiss()
                showDeleteConfirmationDialog(data.address!!)
            }
            dialog.show(supportFragmentManager, "EditAddressBottomSheetDialog")
        }
    }

    /**
     * Show the more options bottom sheet
     */
    private fun startMoreDialog(data: StartMoreDialog) {
        startMoreOptions(data.options)
    }

    /**
     * Start the Send To Self dialog.
     */
    private fun startStsDialog() {
        // The sheet is found again by this tag in the fragment manager; it is not stored in
        // stsDialog.
        SendToSelfBottomSheetDialog().show(supportFragmentManager, "SendToSelfBottomSheetDialog")
    }

    private fun startMoreOptions(moreOptions: List<MoreOptionsItem>) {
        MoreOptionsBottomSheet().apply {
            bottomSheetTitle = R.string.bottom_sheet_more_options
            moreOptionsList = moreOptions
            // The sheet is dismissed before the chosen item is forwarded, so any screen the view
            // model opens next is not layered under it.
            clickListener = {
                dismiss()
                viewModel.onMoreOptionItemClicked(it)
            }
            show(supportFragmentManager, "MoreOptionsBottomSheet")
        }
    }

    /**
     * Pass the address added in the form to [AddressBookSharedViewModel.onAddressAdded]
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed form results, and results for other request codes, are ignored; only
        // a successful form result is read as an Address under the "address" key.
        if (requestCode == 442 && resultCode == RESULT_OK) {
            val address = data!!.getSerializableExtra("address") as Address
            viewModel.onAddressAdded(address)
        }
    }
}
