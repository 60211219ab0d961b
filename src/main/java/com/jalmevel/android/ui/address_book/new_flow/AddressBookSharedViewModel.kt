/*
 * Coordinates the address book screens: it keeps the current options and the selected recipient
 * ids, and turns user events into one-shot UiAction values and screen UiState values published
 * through LiveData, reporting analytics along the way. On creation it subscribes to the
 * repository's send-to-self count, which it caches, and to the empty-book stream, which drives the
 * main state. setOptions must run before continue, edit, close or the send-to-self dialog, because
 * options is lateinit and reading it earlier throws. Each new selection replaces the whole set.
 * Both subscriptions are handed to the base class through addDisposable.
 */
package com.jalmevel.android.ui.address_book.new_flow

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.instabug.library.Instabug
import com.jalmevel.android.analytics.AnalyticsService
import com.jalmevel.android.analytics.events.SimpleAnalyticsReport
import com.jalmevel.android.analytics.events.product_flow.ProductTappedAnalyticsReport
import com.jalmevel.android.network.entities.server_objects.address.Address
import com.jalmevel.android.repositories.legacy.AddressRepository
import com.jalmevel.android.repositories.AnalyticsRepository
import com.jalmevel.android.ui.address_book.AddressUi
import com.jalmevel.android.ui.address_book.address_book_form.AddressBookFormViewModel
import com.jalmevel.android.ui.address_book.more_bottom_dialog.MoreOptionsItem
import com.jalmevel.android.ui.base.mvvm.BaseViewModel
import com.jalmevel.android.use_cases.address.AddressDeleteUseCase
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import javax.inject.Inject
import kotlinx.coroutines.launch

class AddressBookSharedViewModel @Inject constructor(
    private val analyticsRepository: AnalyticsRepository,
    private val addressRepository: AddressRepository,
    private val addressDeleteUseCase: AddressDeleteUseCase
) : BaseViewModel() {

    private val mUiState = MutableLiveData<AddressBookUiState>()
    val uiState: LiveData<AddressBookUiState> = mUiState

    private val mUiAction = MutableLiveData<AddressBookUiAction>()
    val uiAction: LiveData<AddressBookUiAction> = mUiAction

    /**
     * Read by the continue, edit, close and send-to-self paths; any of them called before
     * setOptions throws UninitializedPropertyAccessException.
     */
    private lateinit var options: AddressBookOptions
    private val selectedUuids = mutableSetOf<String>()
    /**
     * Stays 0 until the send-to-self stream first emits, so early checks treat the user as having
     * no such addresses.
     */
    private var stsCount = 0
    private var multiSTSAvailable = false

    init {
        subscribeToSendToSelfCount()
        subscribeToAddressBookCount()
        // Runs once per ViewModel instance, so re-creating the screen's view without a new
        // ViewModel does not report the view again.
        reportEvent("viewAddressbook")
        Instabug.logUserEvent("address_book_viewed")
    }

    /**
     * An event is sent only when at least one send-to-self address exists, and its name depends on
     * the product group: PC or GC pick an event, while any other handle or a null product sends
     * nothing.
     */
    private fun checkAndSendSTSAddressEvent() {
        if (stsCount > 0) {
            when (options.product?.groupHandle) {
                "PC" -> reportSimpleInHouseEvent("STSAddressAddedPC")
                "GC" -> reportSimpleInHouseEvent("STSAddressAddedGC")
            }
        }
    }

    private fun isMultiStsAvailable(): Boolean {
        // Example: a GC product inside a flow gives true, a PC product inside a flow gives false,
        // and any product outside a flow gives true.
        multiSTSAvailable = options.product?.groupHandle == "GC" || !options.isFromFlow
        return multiSTSAvailable
    }

    private fun reportSimpleInHouseEvent(event: String) {
        analyticsRepository.reportAnalyticsEvent(SimpleAnalyticsReport(event, AnalyticsService.IN_HOUSE))
    }

    private fun reportedOptionItemClicked(handle: String) {
        analyticsRepository.reportAnalyticsEvent(ProductTappedAnalyticsReport(handle, "addressBook"))
    }

    private fun subscribeToAddressBookCount() {
        val disposable = addressRepository.isAddressBookEmpty()
            .distinctUntilChanged()
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe({ isAddressBookEmpty ->
                if (isAddressBookEmpty) {
                    Instabug.setUserAttribute("Total addresses", 0.toString())
                }
                // The flag is inverted: the state receives true when the book has addresses.
                setUiState(AddressBookUiState.MainUiState(!isAddressBookEmpty))
            }, RxV2ErrorHandler())
        addDisposable(disposable)
    }

    private fun subscribeToSendToSelfCount() {
        val disposable = addressRepository.sendToSelfCountStream
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe({ count: Int ->
                this@AddressBookSharedViewModel.stsCount = count
            }, RxV2ErrorHandler())
        addDisposable(disposable)
    }

    fun closeActivity() {
        checkAndSendSTSAddressEvent()
        setUiAction(AddressBookUiAction.CloseActivity(selectedAddressIds = selectedUuids))
    }

    fun onAddressAdded(address: Address) {
        setUiAction(AddressBookUiAction.OnAddressAdded(address = address))
    }

    fun onAddressSelected(uuids: Set<String>) {
        // The set is cleared before adding, so it mirrors the latest selection exactly rather than
        // accumulating.
        selectedUuids.clear()
        selectedUuids.addAll(uuids)
    }

    fun onContinueButtonClicked() {
        // Inside a flow, continue only closes the screen and hands back the selection.
        if (options.isFromFlow) {
            closeActivity()
            return
        }
        // With two or more send-to-self addresses the greeting card product starts directly, for
        // example stsCount 2 gives StartProduct("GC", ...). With 0 or 1, the user picks a product
        // in the more-options dialog.
        if (stsCount > 1) {
            // toList copies the selection, so later onAddressSelected calls do not change this
            // action's list.
            setUiAction(AddressBookUiAction.StartProduct("GC", selectedUuids.toList()))
        } else {
            setUiAction(AddressBookUiAction.StartMoreDialog(MoreOptionsItem.getMoreOptionsAddressBook))
        }
    }

    fun onDeleteAddressClicked(address: Address?) {
        if (address == null) return
        // The use case reads only the server uuid and the reminder ids of the address.
        val params = AddressDeleteUseCase.Params(AddressUi(uuid = address.uuid, serverUuid = address.serverUuid,
            recipientEvents = address.recipientEvents?.map { AddressUi.RecipientEvents(eventId = it.eventId) }))
        // The result is not used. Errors go only to the exception handler.
        viewModelScope.launch(exceptionHandler) { addressDeleteUseCase.getAction(params) }
    }

    fun onEditAddressClicked(address: Address?) {
        if (address == null) return
        // A home address with no local uuid has nothing to edit, so the new-home-address form
        // opens with the current product (PC when there is none) and the flow flag. Any other
        // address opens the full form for its uuid.
        val options = if (address.isHomeAddress() && address.uuid.isNullOrEmpty()) {
            val handle = this.options.product?.groupHandle ?: "PC"
            AddressBookFormViewModel.newHomeAddress.copy(
                productType = handle,
                fromFlow = this.options.isFromFlow
            )
        } else {
            AddressBookFormViewModel.AddressFormOptions(
                formType = AddressBookFormViewModel.FormType.FULL,
                addressToEdit = address.uuid.orEmpty(),
                isHomeAddress = address.isHomeAddress(),
                productType = this.options.product?.groupHandle ?: "PC"
            )
        }
        setUiAction(AddressBookUiAction.StartAddressForm(options))
    }

    fun onMoreOptionItemClicked(item: MoreOptionsItem) {
        when (item) {
            is MoreOptionsItem.PostcardOption -> {
                // The reported handle matches the product that is started.
                reportedOptionItemClicked("PC")
                setUiAction(AddressBookUiAction.StartProduct("PC", selectedUuids.toList()))
            }
            is MoreOptionsItem.GreetingcardOption -> {
                reportedOptionItemClicked("GC")
                setUiAction(AddressBookUiAction.StartProduct("GC", selectedUuids.toList()))
            }
            else -> Unit
        }
    }

    fun onStartAddressForm(homeAddress: Boolean = false) {
        // Only the add-recipient event sets the appsflyer flag.
        if (homeAddress) reportEvent("sendToYourselfTapped")
        else reportEvent("addNewAddressTapped", true)
        val options = if (homeAddress) {
            AddressBookFormViewModel.newHomeAddress
        } else {
            AddressBookFormViewModel.newRecipient
        }
        setUiAction(AddressBookUiAction.StartAddressForm(options))
    }

    fun onStartStsDialog(homeAddress: Address) {
        reportEvent("sendToYourselfTapped")
        // The tap is always reported, but the dialog opens only for a home address when multi
        // send-to-self is allowed.
        if (homeAddress.isHomeAddress() && isMultiStsAvailable()) {
            setUiAction(AddressBookUiAction.StartStsDialog)
        }
    }

    fun reportEvent(key: String, appsFlyer: Boolean = false) {
        analyticsRepository.reportAnalyticsEvent(SimpleAnalyticsReport(key, appsflyer = appsFlyer))
    }

    fun setOptions(options: AddressBookOptions) {
        this.options = options
        // The options' preselected recipients replace any earlier selection.
        onAddressSelected(options.selectedRecipients)
    }

    fun setUiAction(action: AddressBookUiAction) {
        // LiveData value assignment must happen on the main thread, which is why both repository
        // subscriptions observe on the main scheduler before calling into these setters.
        mUiAction.value = action
    }

    fun setUiState(state: AddressBookUiState) {
        mUiState.value = state
    }

    fun showEditAddressOptions(address: Address) {
        setUiAction(AddressBookUiAction.StartEditAddressDialog(address))
    }
}
