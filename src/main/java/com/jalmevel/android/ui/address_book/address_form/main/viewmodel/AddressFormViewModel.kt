/*
 * Drives the add and edit address form. It holds the address being edited, the chosen country, the
 * US state, the form layout and the recipient events, and it turns view actions into view states,
 * view events and navigation events. init must run first: it sets formOptions, decides between
 * adding and editing, loads the address, the state list and the home address in coroutines, and
 * then starts collecting mCurrentAddressFlow. Each field edit, search pick or country choice
 * replaces mCurrentAddress through updateCurrentAddress, which keeps the flow in step. Saving runs
 * a chain of checks (postcode, required fields, delivery limits, US state and ZIP) and then
 * returns the address as a billing result or stores it as a home address or a recipient, while
 * createStateBundle and unpackStateBundle carry the editable state across a forced re-init.
 */
package com.jalmevel.android.ui.address_book.address_form.main.viewmodel

import com.instabug.library.Instabug
import com.jalmevel.android.R
import com.jalmevel.android.analytics.AnalyticsService
import com.jalmevel.android.analytics.events.SimpleAnalyticsReport
import com.jalmevel.android.core.base.viewmodel.BaseViewModel
import com.jalmevel.android.objecttypes.Country
import com.jalmevel.android.objecttypes.account.State
import com.jalmevel.android.repositories.AddressRepositoryRefactored
import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.repositories.legacy.AccountRepository
import com.jalmevel.android.repositories.legacy.AddressRepository
import com.jalmevel.android.repositories.legacy.AnalyticsRepository
import com.jalmevel.android.repositories.legacy.CountryRepository
import com.jalmevel.android.ui.account.SignUpConfirmCountryValidator
import com.jalmevel.android.ui.address_book.AddressBookAnalyticsInteractor
import com.jalmevel.android.ui.address_book.AddressUi
import com.jalmevel.android.ui.address_book.address_form.AddressFormAnalyticsInteractor
import com.jalmevel.android.ui.address_book.address_form.main.viewmodel.saveRecipientAddress as saveShipmentAddress
import com.jalmevel.android.ui.address_book.address_form.main.viewstate.AddressFormFragmentViewAction
import com.jalmevel.android.ui.address_book.address_form.main.viewstate.AddressFormFragmentViewEvent
import com.jalmevel.android.ui.address_book.address_form.main.viewstate.AddressFormFragmentViewState
import com.jalmevel.android.ui.address_book.address_form.navigation.AddressFormCoordinatorEvent
import com.jalmevel.android.ui.address_book.address_search.view.AddressSearchFragment
import com.jalmevel.android.ui.address_book.event_reminders.EventRemindersAnalyticsInteractor
import com.jalmevel.android.ui.address_book.event_reminders.EventRemindersHelper
import com.jalmevel.android.ui.address_book.event_reminders.Events
import com.jalmevel.android.ui.address_book.more_bottom_dialog.MoreOptionsItem
import com.jalmevel.android.ui.productflow.PurchaseAnalyticsInteractor
import com.jalmevel.android.use_cases.account.GetUserCountryUseCase
import com.jalmevel.android.use_cases.address.AddressDeleteUseCase
import com.jalmevel.android.use_cases.address.HomeAddressAddUseCase
import com.jalmevel.android.use_cases.address.HomeAddressRemoveUseCase
import com.jalmevel.android.use_cases.address.HomeAddressReplaceUseCase
import com.jalmevel.android.use_cases.address.HomeAddressUpdateUseCase
import com.jalmevel.android.utils.Timestamp
import com.jalmevel.android.utils.kotlin.getStringResource
import com.jalmevel.android.utils.kotlin.vmLaunch
import com.jalmevel.android.utils.validation.AddressValidatorFactory
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.Serializable
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.rx2.await
import timber.log.Timber

/**
 * Hilt injects the repositories, use cases and analytics interactors. The view drives this class
 * through postAction plus a few public helpers, and gets results back through updateViewState,
 * updateViewEvent and sendCoordinatorEvent from BaseViewModel.
 */
@HiltViewModel
class AddressFormViewModel @Inject constructor(
    val addressRepository: AddressRepository,
    val addressRepositoryRefactored: AddressRepositoryRefactored,
    val orderRepositoryRefactored: OrderRepositoryRefactored,
    val countryRepository: CountryRepository,
    val analyticsRepository: AnalyticsRepository,
    val userCountryUseCase: GetUserCountryUseCase,
    private val addressDeleteUseCase: AddressDeleteUseCase,
    private val accountRepository: AccountRepository,
    private val eventRemindersHelper: EventRemindersHelper,
    private val eventRemindersAnalyticsInteractor: EventRemindersAnalyticsInteractor,
    private val homeAddressUpdateUseCase: HomeAddressUpdateUseCase,
    private val homeAddressAddUseCase: HomeAddressAddUseCase,
    private val homeAddressReplaceUseCase: HomeAddressReplaceUseCase,
    private val homeAddressRemoveUseCase: HomeAddressRemoveUseCase,
    private val signUpValidator: SignUpConfirmCountryValidator,
    private val analyticsInteractor: AddressBookAnalyticsInteractor,
    private val addressFormAnalyticsInteractor: AddressFormAnalyticsInteractor,
    private val purchaseAnalyticsInteractor: PurchaseAnalyticsInteractor
) : BaseViewModel<AddressFormFragmentViewState, AddressFormFragmentViewEvent, AddressFormFragmentViewAction>() {

    //TODO======================================
    //TODO================== VM ================
    //TODO======================================
    companion object {
        /**
         * Key under which a caller can store the AddressFormStateBundle from createStateBundle;
         * nothing in this class reads it.
         */
        const val KEY_STATE_BUNDLE = "KEY_STATE_BUNDLE"

        /**
         * Preset for adding a recipient: compact layout, not a home address, keyboard hidden, and
         * every other option at its default.
         */
        val newRecipient = AddressFormOptions(
            formType = FormType.COMPACT,
            showKeyboard = false
        )
        /**
         * Preset for adding a home address with the STS layout; getAddressType turns isHomeAddress
         * into the "home" type.
         */
        val newHomeAddress = AddressFormOptions(
            formType = FormType.STS,
            isHomeAddress = true,
            showKeyboard = false
        )
        /**
         * Like newHomeAddress, but flagged as billing: init prefills the account's full name and
         * the reminders popup is skipped. Because no billingAddress is set, onSaveAddress still
         * stores the address through the home-address path. The request code 444 travels in the
         * options unchanged.
         */
        val newBillingAddress = AddressFormOptions(
            formType = FormType.STS,
            isHomeAddress = true,
            isBillingAddress = true,
            showKeyboard = false,
            requestCode = 444
        )
    }

    //TODO======================================
    //TODO=========== Variables = Start ============
    //TODO======================================

    /*
     * Update it through updateCurrentAddress, so that mCurrentAddressFlow
     * receives the same value.
     * */
    var mCurrentAddress: AddressUi? = null
    /**
     * Set at the start of init and read by nearly every handler; reading it before that assignment
     * throws UninitializedPropertyAccessException.
     */
    internal lateinit var formOptions: AddressFormOptions
    /**
     * Null until a country is chosen. While it is null the validators get id -1, and the US state
     * and UK option branches are skipped.
     */
    var mSelectedCountry: Country? = null
    private var mFormType: FormType? = null
    /**
     * US state picked from the list. onSaveAddress stores its code and validateFields uses its
     * name, and both pass it to signUpValidator.
     */
    private var mSelectedState: State? = null
    /**
     * Working copy of the recipient's events, later written into the saved address. Null and empty
     * both mean none, and a list restored from the bundle is not overwritten by the loaded
     * address.
     */
    internal var mRecipientEvents: List<AddressUi.RecipientEvents>? = null
    /**
     * Birthday in seconds, with -1 for none; checkAndShowEventRemindersScreen treats any value not
     * above 0 as no birthday.
     */
    private var mBirthdayMillis = -1L

    /**
     * No initial view state is handed to BaseViewModel.
     */
    override var initViewState: AddressFormFragmentViewState? = null
    /**
     * Set by the first init, so a later init with forceInit false does nothing, while forceInit
     * true runs the setup again.
     */
    private var isFormTypeInitialised = false

    // Emits every change of the current address
    private val mCurrentAddressFlow = MutableStateFlow<AddressUi?>(null)

    /**
     * Form layouts. FULL and STS_FULL are the expanded ones, and the form switches to one of them
     * after an address is picked or "add manually" is chosen, using STS_FULL for home addresses.
     */
    enum class FormType {
        STS,
        COMPACT,
        FULL,
        STS_FULL;

        fun isFullForm(): Boolean {
            return this == FULL || this == STS_FULL
        }
    }

    /**
     * Edit when an existing or billing address was passed in, and Add otherwise. AddAnyway
     * replaces either once an empty postcode has been flagged for a country that does not require
     * one.
     */
    enum class SaveAddressState {
        Edit,
        Add,
        AddAnyway
    }

    // ============================
    // ========== STATES ==========
    // ============================
    private var addressFieldsChanged = false
    /**
     * Read by onRelationClicked to pick the analytics event name, where AddAnyway counts as
     * adding.
     */
    internal var mSaveAddressState: SaveAddressState? = null
    /**
     * Set once the US state and ZIP mismatch dialog has been shown, so the next save skips that
     * check; it is kept in the state bundle.
     */
    private var inValidZipCodeDialogShown = false
    /**
     * Whether the postcode was last flagged invalid. Any postcode edit resets it, and
     * onSaveAddress and validateFields read it to decide on AddAnyway.
     */
    private var currentPostcodeInvalid = false

    /**
     * The stored home address, loaded in the background by initHomeAddress and null until that
     * finishes or when none exists. onSaveAddress uses it to choose between updating and creating,
     * and it decides the flag passed to SetAsHomeDialog.
     */
    private var homeAddress: AddressUi? = null

    //TODO======================================
    //TODO================== VD ================
    //TODO======================================
    data class AddressFormOptions(
        val formType: FormType,
        val addressToEdit: String = "",
        val shipmentServerUuid: String = "",
        val orderServerUuid: String = "",
        val isHomeAddress: Boolean = false,
        val isBillingAddress: Boolean = false,
        val billingAddress: AddressUi? = null,
        val productType: String = "PC",
        val showKeyboard: Boolean = true,
        val fromFlow: Boolean = false,
        val showErrorsOnInit: Boolean = false,
        val requestCode: Int = 0,
        val preselectedRelationship: String = "",
        val skipEventReminders: Boolean = false,
        val isFromOrderHistory: Boolean = false
    ) : Serializable

    /**
     * Snapshot of the editable state, written by createStateBundle and restored by
     * unpackStateBundle. formOptions, mSaveAddressState, currentPostcodeInvalid and homeAddress
     * are not in it and are rebuilt by init.
     */
    data class AddressFormStateBundle(
        // ============================
        // ========== STATES ==========
        // ============================
        var addressFieldsChanged: Boolean = false,

        var mRecipientEvents: List<AddressUi.RecipientEvents>? = null,
        var inValidZipCodeDialogShown: Boolean = false,
        var mBirthdayMillis: Long = -1,
        var mSelectedCountry: Country? = null,
        var mSelectedState: State? = null,
        var mCurrentAddress: AddressUi? = null,
        var mFormType: FormType? = null
    ) : Serializable

    //TODO======================================
    //TODO================== Init ================
    //TODO======================================
    fun init(
        options: AddressFormOptions,
        forceInit: Boolean,
        savedStateBundle: AddressFormStateBundle? = null
    ) {
        // The whole setup runs in one coroutine, so the suspend lookup in getEditAddress finishes
        // before the layout is chosen.
        vmLaunch {
            // Guards against repeated setup: once the flag is set, only a forced init (a state
            // restore) runs again.
            if (isFormTypeInitialised && !forceInit) {
                return@vmLaunch
            }
            isFormTypeInitialised = true

            // A forced init restores the saved fields first, so the mCurrentAddress check below
            // reuses the restored address instead of looking it up. Only an unforced init logs the
            // viewed event.
            if (forceInit) {
                savedStateBundle?.let {
                    unpackStateBundle(it)
                }
            } else {
                Instabug.logUserEvent("add_address_viewed")
            }
            // Must be assigned before getEditAddress and getAddressType run, because both read it.
            formOptions = options
            // For example, addressToEdit "abc" or a non-null billingAddress gives Edit, while a
            // blank addressToEdit with no billing address gives Add. A whitespace-only
            // addressToEdit counts as blank.
            updateSaveAddressState(
                if (options.addressToEdit.isNotBlank() || options.billingAddress != null) {
                    SaveAddressState.Edit
                } else {
                    SaveAddressState.Add
                }
            )

            // If we are editing an existing address, look it up
            val existingAddress = mCurrentAddress ?: getEditAddress(
                options.addressToEdit,
                options.shipmentServerUuid
            )
            // The country list is set up in a coroutine of its own so this one does not wait for
            // it; the states and the home address are loaded in their own coroutines as well.
            vmLaunch { initCountriesList(existingAddress) }
            initStatesList(existingAddress)
            initHomeAddress()

            // In Edit mode, a forced init reapplies the restored address and layout, while a first
            // init shows the looked-up address in the full layout (STS_FULL for home addresses).
            // If the lookup returned null, initExistingAddress does nothing, but the layout is
            // still set.
            if (mSaveAddressState == SaveAddressState.Edit) {
                val (address, formType) = if (forceInit) {
                    mCurrentAddress to mFormType
                } else {
                    existingAddress to if (options.isHomeAddress) {
                        FormType.STS_FULL
                    } else {
                        FormType.FULL
                    }
                }
                initExistingAddress(address)
                // A restored layout of null leaves mFormType unset and sends no refresh.
                formType?.let { formType ->
                    updateFormType(formType)
                }
            } else {
                // In Add mode, a forced init restores the half-filled address, while a first init
                // starts an empty address with the current time and the preselected relationship,
                // if one was given.
                if (forceInit) {
                    initExistingAddress(mCurrentAddress)
                    mFormType?.let { formType ->
                        updateFormType(formType)
                    }
                } else {
                    updateCurrentAddress(
                        AddressUi(
                            type = getAddressType(),
                            relationshipHandle = options.preselectedRelationship,
                            created = Timestamp.now()
                        )
                    )

                    // A preselected relationship is looked up so its data appears at once.
                    if (options.preselectedRelationship.isNotEmpty()) {
                        getRelationshipData(options.preselectedRelationship)
                    }

                    // Billing forms prefill the name as "first last" from the account.
                    if (formOptions.isBillingAddress) {
                        updateViewState(
                            AddressFormFragmentViewState.UserFullName(
                                "${accountRepository.userFirstName} ${accountRepository.userLastName}"
                            )
                        )
                    }

                    updateFormType(options.formType)
                }
            }
            // Started last, after the address has been set or scheduled. A StateFlow hands a new
            // collector its current value, so an address set earlier is still processed.
            initUpdateCurrentAddressFlow()
        }
    }

    /**
     * Looks up by shipment uuid when one is given and by address uuid otherwise; a billing address
     * passed in the options wins over either result, although the lookup still runs. For example,
     * shipment uuid "s1" with addressToEdit "a1" looks up "s1" only.
     */
    private suspend fun getEditAddress(addressToEdit: String, shipmentUuid: String): AddressUi? {
        val address = if (shipmentUuid.isNotEmpty()) {
            addressRepositoryRefactored.getAddressByShipmentUuidOnceSuspend(shipmentUuid)
        } else {
            addressRepositoryRefactored.getAddressByUuidOnceSuspend(addressToEdit)
        }

        return formOptions.billingAddress ?: address
    }

    /**
     * Runs in its own coroutine, so its updateCurrentAddress may happen after init has moved on; a
     * null address changes nothing.
     */
    private fun initExistingAddress(address: AddressUi?) {
        vmLaunch {
            address?.let { existingAddress ->
                updateCurrentAddress(existingAddress)
                // Events restored from the bundle are kept; the address's own list becomes the
                // working copy only when nothing was restored.
                if (mRecipientEvents == null) {
                    mRecipientEvents = existingAddress.recipientEvents
                }
                updateViewEvent(AddressFormFragmentViewEvent.RecipientEventsChanged(mRecipientEvents?.size ?: 0))
                // Copies a stored birthday event into mBirthdayMillis without rewriting the event
                // list.
                checkAndSetOldBirthdayField()
                getRelationshipData(existingAddress.relationshipHandle)
            }
        }
    }

    private fun initStatesList(existingAddress: AddressUi?) {
        vmLaunch {
            // The whole list is published, and the address's countyState is matched against each
            // entry's code or name, skipping entries whose index is -1. For example, countyState
            // "TX" selects the entry whose code or name is "TX", and no match leaves
            // mSelectedState as it was.
            val statesDeferred = countryRepository.getStates()

            val states = statesDeferred.await()
            val address = existingAddress?.countyState ?: ""
            val state = states.filter { it.index != -1 }.firstOrNull { it.code == address || it.name == address }

            // Notify views
            updateViewState(AddressFormFragmentViewState.UsaStates(states))
            state?.let { updateSelectedState(it) }
        }
    }

    /**
     * Loads in the background; a save made before this finishes sees homeAddress as null.
     */
    private fun initHomeAddress() {
        vmLaunch {
            homeAddress = addressRepositoryRefactored.getHomeAddressSuspend()
        }
    }

    private fun initUpdateCurrentAddressFlow() {
        vmLaunch {
            // collectLatest cancels the previous block when a newer address arrives, so only the
            // latest one is processed to the end. Null values, such as the initial one, are
            // skipped.
            mCurrentAddressFlow.collectLatest { addressUi ->
                if (addressUi == null) {
                    return@collectLatest
                }
                // With showErrorsOnInit set, each address change is validated, so errors appear
                // without pressing save.
                if (formOptions.showErrorsOnInit) {
                    validateFields(addressUi)
                }
                // The form shows the address (InitUpdateCurrentAddressFlow.kt), which an edit
                // needs to fill its fields.
                initUpdateCurrentAddressFlow(addressUi)
            }
        }
    }

    //TODO======================================
    //TODO============== IMPLEMENTATIONS START ===================
    //TODO======================================

    private fun getAddressType(): String = if (formOptions.isHomeAddress) {
        "home"
    } else {
        "recipient"
    }

    /**
     * Runs the save checks in order and stops at the first one that fails, showing its error. Only
     * when all of them pass does it pick where the address goes. The checks work on a local copy,
     * newCurrentAddress, which carries the country id and state added below.
     */
    private fun onSaveAddress(overrideHomeAddress: Boolean) {
        // There is nothing to save until init has created or loaded an address.
        var newCurrentAddress = mCurrentAddress ?: return

        // For billing forms, a name different from the account's "first last" is reported as
        // edited. A null name is filled with the account name through onAddressFieldChanged, which
        // also marks the fields as changed, and the local copy is then re-read.
        if (formOptions.isBillingAddress) {
            val isChangedName = !newCurrentAddress.firstName.equals("${accountRepository.userFirstName} ${accountRepository.userLastName}")
            if(isChangedName){
                purchaseAnalyticsInteractor.psdEditNameField()
            }
            onAddressFieldChanged(
                firstName = newCurrentAddress.firstName ?: "${accountRepository.userFirstName} ${accountRepository.userLastName}"
            )
            newCurrentAddress = mCurrentAddress ?: newCurrentAddress
        }

        // Picks the validator for the selected country, passing id -1 when no country has been
        // chosen.
        val validator = AddressValidatorFactory.validator(mSelectedCountry?.id ?: -1)
        val isUS = mSelectedCountry?.isUS() == true
        // US addresses store the selected state's code, while other countries keep whatever was
        // typed into countyState.
        val state = if (isUS) {
            mSelectedState?.code
        } else {
            newCurrentAddress.countyState
        }
        newCurrentAddress = newCurrentAddress.copy(countryId = mSelectedCountry?.id ?: -1, countyState = state)
        // signUpValidator is given the country, state and ZIP here, so that validateStateAndZip
        // further down checks the same values.
        mSelectedCountry?.let { country ->
            with(signUpValidator) {
                setCountry(country)
                mSelectedState?.let { setState(it) }
                setZip(newCurrentAddress.postCode ?: "")
            }
        }

        // A required postcode that fails validation stops the save. An empty optional postcode
        // that was already flagged invalid is flagged again, and the save mode becomes AddAnyway.
        if (validator.isPostCodeRequired && !validator.isPostCodeValid(newCurrentAddress)) {
            handleInvalidPostcode(true)
            return
        } else if (!validator.isPostCodeRequired && newCurrentAddress.postCode.isNullOrEmpty() && currentPostcodeInvalid) {
            handleInvalidPostcode(true)
            updateSaveAddressState(SaveAddressState.AddAnyway)
            return
        }

        // isValid returns the fields that fail; any entry stops the save and marks those fields.
        val invalidFields = validator.isValid(newCurrentAddress)
        if (invalidFields.isNotEmpty()) {
            updateViewState(AddressFormFragmentViewState.ErrorFields(invalidFields))
            return
        }
        // This birthday-only list is what a home address is saved with; saveRecipientAddress
        // replaces recipientEvents with mRecipientEvents.
        val events = mutableListOf<AddressUi.RecipientEvents>()

        // mBirthdayMillis holds seconds, and -1 means no birthday. The event starts on that
        // value.
        if (mBirthdayMillis != -1L) {
            val birthdaySeconds = mBirthdayMillis.toInt()
            events.add(
                AddressUi.RecipientEvents(
                    type = "birthday",
                    startDate = birthdaySeconds.toLong()
                )
            )

            newCurrentAddress = newCurrentAddress.copy(recipientEvents = events)
        }

        // Stop saving an edited address when a PF or CV product goes to a recipient outside the UK and US
        if (isShipBigProductToEuEnabled().not()) {
            // Applies only when editing an existing address, the product type is PF or CV, and
            // mCurrentAddress's country id is neither 1 nor 37. The flag is read synchronously
            // through isShipBigProductToEuEnabled.
            if (formOptions.addressToEdit.isNotEmpty() && isPFOrCV() && isNonUKAndUSRecipient()) {
                updateViewState(AddressFormFragmentViewState.CantDeliverErrorDialog)
                return
            }
        }

        // The state and ZIP dialog is shown at most once per form, and after that the flag lets
        // the next save go through with the same values. It also needs a selected state and a
        // non-empty postcode.
        if (isUS) {
            if (!inValidZipCodeDialogShown && mSelectedState != null) {
                if (!newCurrentAddress.postCode.isNullOrEmpty()) {
                    if (!signUpValidator.validateStateAndZip()) {
                        addressFormAnalyticsInteractor.invalidStateZipComboAdded()
                        inValidZipCodeDialogShown = true
                        updateViewState(AddressFormFragmentViewState.InvalidStateAndZipErrorDialog)
                        return
                    }
                }
            }
        }

        // A billing address passed in by the caller is returned through AddressEdited, with
        // fullName taken from firstName, and is not stored here.
        if (formOptions.isBillingAddress && formOptions.billingAddress != null) {
            newCurrentAddress = newCurrentAddress.copy(
                fullName = newCurrentAddress.firstName
            )
            updateViewEvent(AddressFormFragmentViewEvent.AddressEdited(newCurrentAddress))
        } else {
            // With overrideHomeAddress set while editing, the existing home address is replaced.
            // When editing with a known home address, that record is updated under its uuid and
            // shipment uuid. Anything else is saved as a new home address with a fresh uuid.
            if (newCurrentAddress.isHomeAddress || overrideHomeAddress) {
                if (formOptions.addressToEdit.isNotEmpty() && overrideHomeAddress) {
                    replaceHomeAddress(homeAddress, newCurrentAddress)
                } else {
                    if (formOptions.addressToEdit.isNotEmpty() && homeAddress != null) {
                        newCurrentAddress = newCurrentAddress.copy(
                            uuid = homeAddress?.uuid
                        ).copy(
                            type = "home"
                        ).copy(
                            shipmentUuid = homeAddress?.shipmentUuid
                        )
                        updateHomeAddress(newCurrentAddress)
                    } else {
                        newCurrentAddress = newCurrentAddress.copy(
                            uuid = UUID.randomUUID().toString()
                        ).copy(
                            fullName = newCurrentAddress.firstName
                        ).copy(
                            type = "home"
                        )
                        saveHomeAddress(newCurrentAddress)
                    }
                }
            } else {
                // Each remaining address is saved as a recipient.
                saveRecipientAddress(newCurrentAddress)
            }
        }
    }

    /**
     * Order-history edits go to saveShipmentAddress and skip the local save below.
     */
    private fun saveRecipientAddress(addressToSave: AddressUi) {
        // An order's address edited from the order history is saved to its shipment on the server
        // too (SaveRecipientAddress.kt), which this member's name otherwise hides.
        if (formOptions.isFromOrderHistory) {
            vmLaunch { saveShipmentAddress(addressToSave) }
            return
        }
        var address = addressToSave
        updateViewState(AddressFormFragmentViewState.Spinner(shouldShow = true))

        // A new address gets a random uuid, and in both cases the working events list replaces the
        // address's own events.
        address = if (address.uuid.isNullOrEmpty()) {
            address.copy(
                uuid = UUID.randomUUID().toString()
            ).copy(
                recipientEvents = mRecipientEvents
            )
        } else {
            address.copy(recipientEvents = mRecipientEvents)
        }
        // The reminders sheet after the save names the contact by this uuid
        updateCurrentAddress(mCurrentAddress?.copy(uuid = address.uuid))

        vmLaunch {
            // A stored copy, if there is one, supplies the serverUuid, so the saved record keeps
            // the server uuid already held for it. A freshly generated uuid finds nothing, and
            // serverUuid stays as it was.
            val addressFromAPI = addressRepositoryRefactored.getAddressByUuidOnceSuspend(
                address.uuid ?: ""
            )
            addressFromAPI?.let { addr ->
                address = address.copy(serverUuid = addr.serverUuid)
            }
            // The spinner is hidden before the save itself; AddressEdited is sent after the save
            // and the sync flag.
            updateViewState(AddressFormFragmentViewState.Spinner(false))
            addressRepositoryRefactored.saveAddressUiSuspend(address)
            // Marked unsynced, so that the sync that AddressEdited starts sends it to the server.
            addressRepositoryRefactored.setAddressSyncedStateSuspend(address.uuid, false)
            updateViewEvent(
                AddressFormFragmentViewEvent.AddressEdited(address)
            )
        }
    }

    /**
     * Routes the finished address. When shouldNavigateToUserProfiles holds, it goes to the user
     * profile screen with its events; otherwise it goes back to the caller as an AddressResult.
     */
    private fun closeActivityReturningEditedAddress(
        editedAddress: AddressUi
    ) {
        if (shouldNavigateToUserProfiles()) {

            // The events as the reminders sheet after the save left them
            val recipientEvents: ArrayList<Events.Event>? =
                mRecipientEvents?.map {
                    // A null working list becomes null here, not an empty list.
                    Events.Event.fromRecipientEventNetworkEntity(
                        it
                    )
                }?.let { ArrayList(it) }

            // The profile is named by firstName only; a null uuid, serverUuid, name or image URL
            // becomes an empty string.
            sendCoordinatorEvent(
                AddressFormCoordinatorEvent.UserProfile(
                    Events.AddressUi(
                        editedAddress.uuid.orEmpty(),
                        editedAddress.serverUuid.orEmpty(),
                        editedAddress.firstName.orEmpty(),
                        false,
                        false,
                        editedAddress.isHomeAddress,
                        relationshipHandle = editedAddress.relationshipHandle,
                        imageUrl = editedAddress.imageUrl.orEmpty()
                    ),
                    recipientEvents
                )
            )
        } else {
            sendCoordinatorEvent(AddressFormCoordinatorEvent.AddressResult(editedAddress))
        }
    }

    /**
     * True only when the form was not opened from a flow, is not for billing and is not from order
     * history.
     */
    private fun shouldNavigateToUserProfiles(): Boolean {
        return !formOptions.fromFlow && !formOptions.isBillingAddress && !formOptions.isFromOrderHistory
    }

    /**
     * runBlocking waits on the calling thread for the suspend call, so onSaveAddress can test the
     * flag without suspending.
     */
    private fun isShipBigProductToEuEnabled(): Boolean =
        runBlocking { addressRepositoryRefactored.isShipBigProductEUEnabled() }

    /**
     * Replaces the current home address, which is null if it has not loaded yet, with the edited
     * one. On success it reports add_address and emits AddressEdited while the spinner stays
     * shown; on failure the spinner is hidden.
     */
    private fun replaceHomeAddress(currentHomeAddress: AddressUi?, address: AddressUi) {
        updateViewState(AddressFormFragmentViewState.Spinner(true))
        vmLaunch {
            val success = homeAddressReplaceUseCase.getAction(
                HomeAddressReplaceUseCase.Params(
                    address,
                    currentHomeAddress
                )
            )

            if (success) {
                analyticsRepository.reportAnalyticsEvent(
                    SimpleAnalyticsReport(
                        "add_address",
                        firebase = true
                    )
                )
                updateViewEvent(
                    AddressFormFragmentViewEvent.AddressEdited(address)
                )
                updateViewState(
                    AddressFormFragmentViewState.Spinner(true)
                )
            } else {
                updateViewState(
                    AddressFormFragmentViewState.Spinner(false)
                )
            }
        }
    }

    /**
     * Adds a new home address. The repository's edit-address flag is cleared whatever the result,
     * and success and failure are handled as in replaceHomeAddress.
     */
    private fun saveHomeAddress(address: AddressUi) {
        updateViewState(
            AddressFormFragmentViewState.Spinner(true)
        )

        vmLaunch {
            val success = homeAddressAddUseCase.getAction(HomeAddressAddUseCase.Params(address))
            addressRepositoryRefactored.setIsEditAddress(false)

            if (success) {
                updateViewEvent(
                    AddressFormFragmentViewEvent.AddressEdited(address)
                )
                updateViewState(
                    AddressFormFragmentViewState.Spinner(true)
                )
                analyticsRepository.reportAnalyticsEvent(
                    SimpleAnalyticsReport(
                        "add_address",
                        firebase = true
                    )
                )
            } else {
                updateViewState(
                    AddressFormFragmentViewState.Spinner(false)
                )
            }
        }
    }

    /**
     * Updates the existing home record. On success AddressEdited carries mCurrentAddress rather
     * than the copy holding the home uuid, and nothing is emitted when mCurrentAddress is null.
     */
    private fun updateHomeAddress(address: AddressUi) {
        updateViewState(
            AddressFormFragmentViewState.Spinner(true)
        )

        vmLaunch {
            val success =
                homeAddressUpdateUseCase.getAction(HomeAddressUpdateUseCase.Params(address))

            if (success) {
                mCurrentAddress?.let {
                    updateViewEvent(
                        AddressFormFragmentViewEvent.AddressEdited(it)
                    )
                }
                updateViewState(
                    AddressFormFragmentViewState.Spinner(true)
                )
            } else {
                updateViewState(
                    AddressFormFragmentViewState.Spinner(false)
                )
            }
        }
    }

    /**
     * Takes the events returned from the reminders sheet, keeping and converting only the events
     * that are set. A null array leaves no events and a count of 0.
     */
    private fun handleEventsUpdated(eventsList: Array<out Events.Event>?) {
        mRecipientEvents = eventsList?.toMutableList()?.let { events ->
            events.filter { event -> event.isSet() }.map { event -> event.toRecipientAddress() }
        }
        updateViewEvent(AddressFormFragmentViewEvent.RecipientEventsChanged(mRecipientEvents?.size ?: 0))
        // Afterwards, the birthday event, if there is one, is copied into mBirthdayMillis.
        checkAndSetOldBirthdayField()
    }

    /**
     * Finds the event whose type matches the localized birthday string, ignoring case, and copies
     * its start date into mBirthdayMillis with updateList false, since the list already holds it.
     */
    fun checkAndSetOldBirthdayField() {
        mRecipientEvents?.find { recipientEvent ->
            recipientEvent.type.equals(getStringResource(R.string.birthday), ignoreCase = true)
        }?.startDate?.let { birthdaySeconds ->
            handleOnBirthdaySecondsChanged(birthdaySeconds, updateList = false)
        }
    }

    /**
     * Does nothing when the value is unchanged, so repeated calls do not report birthdayAdded
     * again. With updateList true: an empty list becomes a birthday-only list; a list with a
     * birthday has that entry's start date replaced in place and emits the new count; a list with
     * other events but no birthday is left as it is.
     */
    private fun handleOnBirthdaySecondsChanged(birthdaySeconds: Long, updateList: Boolean = true) {
        if (birthdaySeconds != mBirthdayMillis) {
            mBirthdayMillis = birthdaySeconds
            // Reported on the updateList false path too, so loading a stored birthday that differs
            // from mBirthdayMillis also counts.
            analyticsInteractor.birthdayAdded()
            if (!updateList) {
                return
            }
            if (mRecipientEvents.isNullOrEmpty()) {
                mRecipientEvents = listOf(
                    AddressUi.RecipientEvents(
                        type = getStringResource(R.string.birthday),
                        name = getStringResource(R.string.birthday),
                        startDate = birthdaySeconds
                    )
                )
            } else {
                mRecipientEvents?.firstOrNull { recipientEvent ->
                    recipientEvent.type.equals(getStringResource(R.string.birthday), ignoreCase = true)
                }?.let { birthdayEvent ->
                    val foundIndex = mRecipientEvents?.indexOf(birthdayEvent) ?: 0
                    val updatedEvents = mRecipientEvents?.toMutableList()?.apply {
                        this[foundIndex] = birthdayEvent.copy(startDate = birthdaySeconds)
                    }
                    mRecipientEvents = updatedEvents
                    updateViewEvent(AddressFormFragmentViewEvent.RecipientEventsChanged(updatedEvents?.size ?: 0))
                }
            }
        }
    }

    private fun checkAndShowEventRemindersScreen(toDoNext: (() -> Unit)? = null) {
        vmLaunch {
            // isNewAddress is true for an empty addressToEdit, and a birthday counts as added only
            // when mBirthdayMillis is above 0.
            if (formOptions.isBillingAddress || formOptions.skipEventReminders ||
                eventRemindersHelper.shouldShowEventRemindersPopup(
                    isNewAddress = formOptions.addressToEdit.isEmpty(),
                    isBirthdayAdded = mBirthdayMillis > 0L,
                    addressUuid = formOptions.addressToEdit
                ).not()
            ) {
                toDoNext?.invoke()
            } else {
                showEventRemindersPopup(toDoNext, isDiscoveryMode = true)
            }
        }
    }

    /**
     * Names the contact by nickname when it is non-empty, otherwise by first name, otherwise with
     * an empty string, and passes the uuid that saveRecipientAddress set. With no current address,
     * the popup gets null.
     */
    private fun showEventRemindersPopup(toDoNext: (() -> Unit)? = null, isDiscoveryMode: Boolean = false) {
        val currentAddress = mCurrentAddress?.let { currentAddr ->
            Events.AddressUi(
                firstName = if (currentAddr.nickname.isNullOrEmpty().not()) {
                    currentAddr.nickname
                } else {
                    currentAddr.firstName
                } ?: "",
                addressUuid = currentAddr.uuid ?: "",
                isDiscoveryMode = isDiscoveryMode
            )
        }
        val events = mRecipientEvents?.map {
            Events.Event.fromRecipientEventNetworkEntity(it)
        }?.toTypedArray()
        updateViewState(
            AddressFormFragmentViewState.ShowEventReminderPopup(currentAddress, events, toDoNext)
        )
        // The shown flag is keyed by addressToEdit, which is empty for every new address.
        eventRemindersHelper.setIsEventRemindersPopupShown(formOptions.addressToEdit)
    }

    /**
     * Offers the option list used when the postcode is unknown.
     */
    private fun onDontKnowPostcodeClick() {
        updateViewState(AddressFormFragmentViewState.MoreOptions(R.string.button_type_in, MoreOptionsItem.dontKnowPostcode))
    }

    /**
     * Applies each non-null argument to a copy of mCurrentAddress and publishes the result once;
     * null means unchanged, and an empty string clears the field. For example, line1 "1 High St"
     * with all other arguments null changes only line1. addressFieldsChanged is set even when
     * there is no current address.
     */
    private fun onAddressFieldChanged(
        firstName: String? = null,
        nickname: String? = null,
        line1: String? = null,
        line2: String? = null,
        town: String? = null,
        state: String? = null,
        postcode: String? = null
    ) {
        mCurrentAddress?.let { currentAddress ->
            var copiedAddress = currentAddress

            if (firstName != null) {
                copiedAddress = copiedAddress.copy(
                    firstName = firstName
                )
            }

            if (nickname != null) {
                copiedAddress = copiedAddress.copy(
                    nickname = nickname
                )
            }

            if (line1 != null) {
                copiedAddress = copiedAddress.copy(
                    line1 = line1
                )
            }

            if (line2 != null) {
                copiedAddress = copiedAddress.copy(
                    line2 = line2
                )
            }

            if (town != null) {
                copiedAddress = copiedAddress.copy(
                    town = town
                )
            }

            if (state != null) {
                copiedAddress = copiedAddress.copy(
                    countyState = state
                )
            }

            if (postcode != null) {
                // Any postcode edit clears the invalid flag before the new value is stored.
                handleInvalidPostcode(false)
                copiedAddress = copiedAddress.copy(
                    postCode = postcode
                )
            }
            updateCurrentAddress(copiedAddress)
        }

        // A non-empty name or nickname emits the events count again.
        if ((firstName.isNullOrEmpty().not() || nickname.isNullOrEmpty().not())) {
            updateViewEvent(AddressFormFragmentViewEvent.RecipientEventsChanged(mRecipientEvents?.size ?: 0))
        }

        addressFieldsChanged = true
    }

    private fun onLine1FieldClick() {
        if (mFormType?.isFullForm() == true) return
        sendCoordinatorEvent(
            AddressFormCoordinatorEvent.AddressSearch(
                AddressSearchFragment.SearchMode.Street,
                mSelectedCountry
            ) { address -> onAddressSelected(address) }
        )
    }

    private fun onPostcodeFieldClick() {
        if (mFormType?.isFullForm() == true) return
        // Postcode search is opened with no country.
        sendCoordinatorEvent(
            AddressFormCoordinatorEvent.AddressSearch(
                AddressSearchFragment.SearchMode.Postcode,
                null
            ) { address -> onAddressSelected(address) }
        )
    }

    /**
     * Delete, set-home and remove-home on an address without a uuid just close the screen. Delete
     * first asks for confirmation, and the answer comes back through onMoreOptionItemApproved.
     */
    private fun onMoreOptionItemClicked(optionItem: MoreOptionsItem) {
        when (optionItem) {
            is MoreOptionsItem.AddAddressManuallyOption -> {
                onAddAddressManually()
            }
            is MoreOptionsItem.SearchStreetAddressOption -> {
                sendCoordinatorEvent(
                    AddressFormCoordinatorEvent.AddressSearch(
                        AddressSearchFragment.SearchMode.Street,
                        mSelectedCountry
                    ) { address -> onAddressSelected(address) }
                )
            }
            is MoreOptionsItem.SearchPostcodeOption -> {
                sendCoordinatorEvent(
                    AddressFormCoordinatorEvent.AddressSearch(
                        AddressSearchFragment.SearchMode.Postcode,
                        null
                    ) { address -> onAddressSelected(address) }
                )
            }
            is MoreOptionsItem.DeleteAddressOption -> {
                if (mCurrentAddress?.uuid.isNullOrEmpty()) {
                    updateViewEvent(AddressFormFragmentViewEvent.CloseScreen)
                    return
                }
                updateViewState(
                    AddressFormFragmentViewState.AreYouSureDialog(
                        MoreOptionsItem.DeleteAddressOption()
                    )
                )
            }
            is MoreOptionsItem.SetAsHomeAddressOption -> {
                if (mCurrentAddress?.uuid.isNullOrEmpty()) {
                    updateViewEvent(AddressFormFragmentViewEvent.CloseScreen)
                    return
                }

                // The dialog is told whether a home address already exists.
                mCurrentAddress?.let { address ->
                    updateViewState(
                        AddressFormFragmentViewState.SetAsHomeDialog(address, (homeAddress != null))
                    )
                }
            }
            is MoreOptionsItem.RemoveHomeAddressOption -> {
                if (mCurrentAddress?.uuid.isNullOrEmpty()) {
                    updateViewEvent(AddressFormFragmentViewEvent.CloseScreen)
                    return
                }

                mCurrentAddress?.let {
                    updateViewState(AddressFormFragmentViewState.RemoveHomeDialog(it))
                }
            }
            else -> {
                // Any other option is only logged.
                Timber.d("Option not handled - $optionItem")
            }
        }
    }

    /**
     * The UK and other countries get different base lists. A set-as-home entry is placed first for
     * a non-home address, and remove-home is placed first for a home address or when there is no
     * current address.
     */
    private fun onMoreOptionsClicked() {
        val options = if (mSelectedCountry?.isUK() == true) {
            MoreOptionsItem.fullAddressUK
        } else {
            MoreOptionsItem.fullAddressROW
        }

        if (mCurrentAddress != null && !mCurrentAddress!!.isHomeAddress) {
            options.add(
                0,
                MoreOptionsItem.SetAsHomeAddressOption()
            )
        } else {
            options.add(
                0,
                MoreOptionsItem.RemoveHomeAddressOption()
            )
        }

        updateViewState(
            AddressFormFragmentViewState.MoreOptions(R.string.more_options, options)
        )
    }

    /**
     * Merges only the location fields from the picked address, keeping the name, country,
     * relationship and events, and does nothing without a current address. A compact or STS layout
     * then expands to FULL, or to STS_FULL for home addresses.
     */
    private fun onAddressSelected(address: AddressUi) {
        val currentAddress = mCurrentAddress

        if (currentAddress != null) {

            updateCurrentAddress(
                currentAddress.copy(
                    line1 = address.line1,
                    line2 = address.line2,
                    town = address.town,
                    countyState = address.countyState,
                    countyStateCode = address.countyStateCode,
                    postCode = address.postCode
                )
            )

            if (mFormType?.isFullForm() == false) {
                updateFormType(
                    if (currentAddress.isHomeAddress) {
                        FormType.STS_FULL
                    } else {
                        FormType.FULL
                    }
                )
            }
        }
    }


    /**
     * Only delete acts on approval; other approved options are ignored.
     */
    private fun onMoreOptionItemApproved(optionItem: MoreOptionsItem) {
        when (optionItem) {
            is MoreOptionsItem.DeleteAddressOption -> {
                deleteCurrentAddress()
            }
            else -> {}
        }
    }

    /**
     * Deletes through the use case and emits AddressDeleted without checking any result; nothing
     * happens when there is no current address.
     */
    private fun deleteCurrentAddress() {

        vmLaunch {
            mCurrentAddress?.let {
                addressDeleteUseCase.getAction(AddressDeleteUseCase.Params(it))
                updateViewEvent(AddressFormFragmentViewEvent.AddressDeleted)
            }
        }
    }

    /**
     * Switches to the full layout that matches the home flag, as onAddressSelected does.
     */
    private fun onAddAddressManually() {
        updateFormType(
            if (mCurrentAddress?.isHomeAddress == true) {
                FormType.STS_FULL
            } else {
                FormType.FULL
            }
        )
    }

    /**
     * Called when the user has picked a relationship for the current address.
     */
    private fun onAddressRelationshipChanged(relationHandle: String?) {
        // Analytics is reported before the null check, so it fires even without a current address.
        // The relationship's data is then fetched and the handle is stored on the address.
        analyticsInteractor.relationshipAdded()
        mCurrentAddress?.let { currentAddress ->
            getRelationshipData(relationHandle)
            updateCurrentAddress(currentAddress.copy(relationshipHandle = relationHandle))
        }
    }

    /**
     * The event name depends on whether the form is editing. The sheet gets the current handle
     * (empty when there is none) and hands the picked one to onAddressRelationshipChanged.
     */
    private fun onRelationClicked(recipientFirstName: String) {
        val analyticsEventName = if (mSaveAddressState == SaveAddressState.Edit) {
            "relationshipTappedEditAddress"
        } else {
            "relationshipTappedAddAddress"
        }
        reportSimpleInHouseEvent(analyticsEventName)

        val handle = mCurrentAddress?.relationshipHandle ?: ""
        sendCoordinatorEvent(
            AddressFormCoordinatorEvent.ExistingRelationshipTapped(
                handle,
                recipientFirstName
            ) { relationshipHandle ->
                onAddressRelationshipChanged(relationshipHandle)
            })
    }

    /**
     * Removes the home status of the current address. AddressDeleted is emitted only on success,
     * and the spinner is hidden either way.
     */
    private fun onRemoveHomeAddress() {
        mCurrentAddress?.let { currentAddress ->
            updateViewState(AddressFormFragmentViewState.Spinner(true))

            vmLaunch {
                val success = homeAddressRemoveUseCase.getAction(HomeAddressRemoveUseCase.Params(currentAddress))
                if (success) {
                    updateViewEvent(
                        AddressFormFragmentViewEvent.AddressDeleted
                    )
                }
                updateViewState(AddressFormFragmentViewState.Spinner(false))
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // When the view model is cleared, the reminders helper records that the address screen has
        // been shown.
        eventRemindersHelper.setIsAddressScreenShown()
    }

    /**
     * Single entry point for view actions, with each action mapped to one handler.
     */
    override fun postAction(action: AddressFormFragmentViewAction) {
        when (action) {
            is AddressFormFragmentViewAction.OnBirthdaySecondsChanged -> handleOnBirthdaySecondsChanged(
                action.birthdayInSeconds
            )

            AddressFormFragmentViewAction.AddEventsClicked -> handleAddEventsClicked()
            is AddressFormFragmentViewAction.EventsUpdated -> handleEventsUpdated(action.eventsList)

            is AddressFormFragmentViewAction.OnCountrySelected -> handleOnCountrySelected(action.country)

            is AddressFormFragmentViewAction.CheckAndShowEventRemindersScreen ->
                checkAndShowEventRemindersScreen(action.toDoNext)

            AddressFormFragmentViewAction.HandleExit -> handleExit()
            AddressFormFragmentViewAction.OnAddAddressManually -> onAddAddressManually()
            is AddressFormFragmentViewAction.OnAddressFieldChanged -> onAddressFieldChanged(
                action.firstName,
                action.nickname,
                action.line1,
                action.line2,
                action.town,
                action.state,
                action.postcode
            )

            is AddressFormFragmentViewAction.OnAddressRelationshipChanged ->
                onAddressRelationshipChanged(action.relationHandle)

            is AddressFormFragmentViewAction.OnAddressSelected -> onAddressSelected(action.address)
            AddressFormFragmentViewAction.OnDontKnowPostcodeClick -> onDontKnowPostcodeClick()
            AddressFormFragmentViewAction.OnLine1FieldClick -> onLine1FieldClick()
            is AddressFormFragmentViewAction.OnMoreOptionItemApproved -> onMoreOptionItemApproved(
                action.optionItem
            )

            is AddressFormFragmentViewAction.OnMoreOptionItemClicked -> onMoreOptionItemClicked(
                action.item
            )

            AddressFormFragmentViewAction.OnMoreOptionsClicked -> onMoreOptionsClicked()
            AddressFormFragmentViewAction.OnPostcodeFieldClick -> onPostcodeFieldClick()
            is AddressFormFragmentViewAction.OnRelationClicked -> onRelationClicked(action.recipientFirstName)
            is AddressFormFragmentViewAction.OnSaveAddress -> onSaveAddress(action.overrideHomeAddress)
            is AddressFormFragmentViewAction.OnRemoveHomeAddress -> onRemoveHomeAddress()
            is AddressFormFragmentViewAction.OnUsaStateSelected -> onUsaStateSelected(action.state)

            is AddressFormFragmentViewAction.CloseActivityReturningEditedAddress ->
                closeActivityReturningEditedAddress(
                    action.address
                )
        }
    }

    /**
     * Opens the reminders sheet outside discovery mode; the empty-list analytics event fires only
     * when there are no events yet.
     */
    private fun handleAddEventsClicked() {
        showEventRemindersPopup()
        mRecipientEvents.takeIf { it.isNullOrEmpty() }?.let {
            eventRemindersAnalyticsInteractor.emptyAddReminderEventTappedInAddressBook()
        }
    }

    private fun handleExit() {
        val isAddingNewAddress = formOptions.addressToEdit.isEmpty()
        // Passes true only when adding a new address whose fields have changed; edits always pass
        // false.
        updateViewState(AddressFormFragmentViewState.ConfirmationBeforeExit(addressFieldsChanged && isAddingNewAddress))
    }

    /**
     * False with the default productType "PC".
     */
    private fun isPFOrCV(): Boolean = formOptions.productType == "PF" ||
            formOptions.productType == "CV"

    /**
     * Also true when there is no current address, since null differs from both ids.
     */
    private fun isNonUKAndUSRecipient(): Boolean {
        return mCurrentAddress?.countryId != 1 &&
                mCurrentAddress?.countryId != 37
    }

    /**
     * Stores the country in the repository, publishes it, and writes its id into the current
     * address so the address stays in step.
     */
    private fun handleOnCountrySelected(country: Country) {
        countryRepository.setSelectedCountry(country)
        updateSelectedCountry(country)

        //keep currentAddress updated
        mCurrentAddress?.let { currentAddress ->
            updateCurrentAddress(currentAddress.copy(countryId = country.id))
        }
    }

    /**
     * Publishes the country and asks the form to rebuild for it with the current layout, which may
     * still be null.
     */
    fun updateSelectedCountry(country: Country) {
        mSelectedCountry = country
        updateViewState(AddressFormFragmentViewState.SelectedCountry(country))
        updateViewEvent(AddressFormFragmentViewEvent.RefreshForm(country, mFormType))
    }

    /**
     * Sets the field and the flow together. MutableStateFlow ignores a value equal to the current
     * one, so an unchanged address does not reach the collector again.
     */
    fun updateCurrentAddress(currentAddress: AddressUi?) {
        mCurrentAddress = currentAddress
        mCurrentAddressFlow.value = currentAddress
    }

    /**
     * Stores the flag and tells the view, for both true and false.
     */
    private fun handleInvalidPostcode(invalidPostcode: Boolean) {
        currentPostcodeInvalid = invalidPostcode
        updateViewEvent(AddressFormFragmentViewEvent.InvalidPostcodeEntered(invalidPostcode))
    }

    /**
     * Stores the layout and asks the view to rebuild it with the selected country.
     */
    private fun updateFormType(formType: FormType) {
        mFormType = formType
        updateViewEvent(
            AddressFormFragmentViewEvent.RefreshForm(
                mSelectedCountry,
                formType
            )
        )
    }

    private fun updateSelectedState(state: State) {
        mSelectedState = state
        updateViewState(AddressFormFragmentViewState.SelectedState(state))
    }

    /**
     * Stores the save mode and publishes it as a view state.
     */
    private fun updateSaveAddressState(saveAddressState: SaveAddressState) {
        mSaveAddressState = saveAddressState
        updateViewState(AddressFormFragmentViewState.SaveAddressState(saveAddressState))
    }

    /**
     * Sends a named event to the in-house analytics service only.
     */
    private fun reportSimpleInHouseEvent(eventName: String) {
        analyticsRepository.reportAnalyticsEvent(
            SimpleAnalyticsReport(
                eventName,
                AnalyticsService.IN_HOUSE
            )
        )
    }

    /**
     * Builds the country picker list: the user's country first, then a short, name-sorted list of
     * frequent countries, then a separator entry, then every country, with ids 5 and 6 ahead of
     * the rest sorted by name. The user's country therefore appears both at the top and in the
     * full list.
     */
    fun mergeCountries(
        allCountries: List<Country>,
        usedCountriesOptional: List<Country?>,
        userCountry: Country
    ): List<Country> {
        var mostUsed: MutableList<Country> = ArrayList()
        val usedCountriesUnwrappedOptional: MutableList<Country> = ArrayList()
        // Null entries in the used list are dropped.
        for (country in usedCountriesOptional) {
            if (country != null) {
                usedCountriesUnwrappedOptional.add(country)
            }
        }
        // Countries with ids 1 and 37 come first, followed by used countries not already present,
        // so duplicates are skipped.
        for (country in allCountries) {
            if (country.id == 1 || country.id == 37) {
                mostUsed.add(country)
            }
        }
        for (country in usedCountriesUnwrappedOptional) {
            if (!mostUsed.contains(country)) {
                mostUsed.add(country)
            }
        }
        // The user's country is removed from the frequent list by equality, since it already heads
        // the result.
        mostUsed.remove(userCountry)
        // The cap is applied before sorting, so insertion order decides what stays: 10 or more
        // entries keep the first 9. For example, ids 1 and 37 plus 12 used countries (14 entries)
        // keep 1, 37 and the first 7 used ones.
        if (mostUsed.size >= 10) {
            mostUsed = mostUsed.subList(0, 9)
        }
        // The kept entries are then ordered by countryName.
        mostUsed.sortWith { a, b -> a.countryName.compareTo(b.countryName) }

        // These ids keep their place at the top of the full list
        val expandedUs = listOf(5, 6)

        // Ids 5 and 6 are placed before all others, and the rest are compared by countryName.
        val countries = allCountries.sortedWith(
            Comparator { a, b ->
                when {
                    expandedUs.contains(a.id) -> -1
                    expandedUs.contains(b.id) -> 1
                    else -> a.countryName.compareTo(b.countryName)
                }
            }
        )
        val array: MutableList<Country> = ArrayList()
        array.add(userCountry)
        array.addAll(mostUsed)
        // Marker entry with id 404 and name "separator", placed between the short list and the
        // full list.
        array.add(Country(404, "separator", "separator"))
        array.addAll(countries)
        return array
    }

    fun onUsaStateSelected(usaState: State) {
        updateSelectedState(usaState)
    }

    /**
     * An empty or null handle clears the relationship at once; otherwise the data is fetched in a
     * coroutine and then published.
     */
    fun getRelationshipData(relationHandle: String?) {
        if (relationHandle.isNullOrEmpty()) {
            updateViewState(AddressFormFragmentViewState.Relationship(null))
            return
        }

        vmLaunch {
            val data = addressRepositoryRefactored.getRelationshipByHandleSuspend(relationHandle)
            updateViewState(AddressFormFragmentViewState.Relationship(data))
        }
    }

    /**
     * Runs the same postcode and field checks as onSaveAddress without saving; it is used for
     * showErrorsOnInit. For US addresses it takes the selected state's name and gives
     * signUpValidator the same inputs.
     */
    fun validateFields(passedAddress: AddressUi) {
        val validator = AddressValidatorFactory.validator(mSelectedCountry?.id ?: -1)
        val state = if (mSelectedCountry?.isUS() == true) {
            mSelectedState?.name
        } else {
            passedAddress.countyState
        }
        val address = passedAddress.copy(countryId = mSelectedCountry?.id ?: -1, countyState = state)
        mSelectedCountry?.let { country ->
            with(signUpValidator) {
                setCountry(country)
                mSelectedState?.let { setState(it) }
                setZip(address.postCode ?: "")
            }
        }

        // Same postcode rules as onSaveAddress, including the switch to AddAnyway.
        if (validator.isPostCodeRequired && !validator.isPostCodeValid(address)) {
            handleInvalidPostcode(true)
            return
        } else if (!validator.isPostCodeRequired && address.postCode.isNullOrEmpty() && currentPostcodeInvalid) {
            handleInvalidPostcode(true)
            updateSaveAddressState(SaveAddressState.AddAnyway)
            return
        }
        // Only a non-empty list is published; no view state is sent when every field passes.
        val list = validator.isValid(address)
        if (list.isNotEmpty()) {
            updateViewState(AddressFormFragmentViewState.ErrorFields(list))
        }
    }

    /**
     * The arguments are positional and follow the bundle's declaration order, so reordering either
     * side would swap fields of the same type, such as the two booleans.
     */
    fun createStateBundle(): AddressFormStateBundle {
        return AddressFormStateBundle(
            addressFieldsChanged,
            mRecipientEvents,
            inValidZipCodeDialogShown,
            mBirthdayMillis,
            mSelectedCountry,
            mSelectedState,
            mCurrentAddress,
            mFormType
        )
    }

    /**
     * Restores each bundled field. mCurrentAddress is set directly, bypassing the flow, and
     * reaches the flow when init passes it to initExistingAddress.
     */
    fun unpackStateBundle(bundle: AddressFormStateBundle) {
        addressFieldsChanged = bundle.addressFieldsChanged
        mRecipientEvents = bundle.mRecipientEvents
        inValidZipCodeDialogShown = bundle.inValidZipCodeDialogShown
        mBirthdayMillis = bundle.mBirthdayMillis
        mSelectedCountry = bundle.mSelectedCountry
        mSelectedState = bundle.mSelectedState
        mCurrentAddress = bundle.mCurrentAddress
        mFormType = bundle.mFormType
    }
}
