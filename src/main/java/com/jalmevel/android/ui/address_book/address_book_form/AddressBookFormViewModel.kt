/*
 * Backs the screen that adds or edits an address. init() stores the form options and starts Rx
 * loads for countries, states, the stored home address and an experiment flag. Once that flag is
 * known it either loads the address being edited or starts a blank one, and then picks the form
 * layout. Screen state lives in private mutable LiveData exposed read-only, and mCurrentAddress is
 * the working copy that each field handler replaces with an edited copy. onSaveAddress runs a
 * fixed series of checks, any of which can stop it by posting an error or dialog, and otherwise
 * hands the address to a home-address use case or the recipient repository call, reporting the
 * outcome through editedAddress and showSpinner.
 */
package com.jalmevel.android.ui.address_book.address_book_form

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.instabug.library.Instabug
import com.leanplum.Leanplum
import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.R
import com.jalmevel.android.analytics.AnalyticsService
import com.jalmevel.android.analytics.events.SimpleAnalyticsReport
import com.jalmevel.android.analytics.events.SingleExtraAnalyticsReport
import com.jalmevel.android.network.entities.server_objects.address.Address
import com.jalmevel.android.objecttypes.Country
import com.jalmevel.android.objecttypes.account.State
import com.jalmevel.android.objecttypes.constants.AnalyticsConstants
import com.jalmevel.android.objecttypes.relationships.RelationshipUiData
import com.jalmevel.android.prefs.AccountPrefs
import com.jalmevel.android.repositories.legacy.AccountRepository
import com.jalmevel.android.repositories.legacy.AddressRepository
import com.jalmevel.android.repositories.AnalyticsRepository
import com.jalmevel.android.repositories.legacy.CountryRepository
import com.jalmevel.android.repositories.ExperimentsRepository
import com.jalmevel.android.ui.account.SignUpConfirmCountryValidator
import com.jalmevel.android.ui.address_book.AddressUi
import com.jalmevel.android.ui.address_book.address_search.AddressSearchFragment
import com.jalmevel.android.ui.address_book.more_bottom_dialog.MoreOptionsItem
import com.jalmevel.android.ui.base.mvvm.BaseViewModel
import com.jalmevel.android.ui.common.SingleLiveEvent
import com.jalmevel.android.use_cases.account.GetUserCountryUseCase
import com.jalmevel.android.use_cases.account.SyncAddressesUseCase
import com.jalmevel.android.use_cases.address.AddressDeleteUseCase
import com.jalmevel.android.use_cases.address.HomeAddressAddUseCase
import com.jalmevel.android.use_cases.address.HomeAddressReplaceUseCase
import com.jalmevel.android.use_cases.address.HomeAddressUpdateUseCase
import com.jalmevel.android.utils.Timestamp
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import com.jalmevel.android.utils.validation.AddressValidator
import com.jalmevel.android.utils.validation.AddressValidatorFactory
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.Flowables
import timber.log.Timber
import java.io.Serializable
import java.util.Calendar
import java.util.TimeZone
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.rxSingle

/**
 * Every Rx subscription below is passed to addDisposable, and the delete coroutine runs in
 * viewModelScope with exceptionHandler, so none of this work is tied to the view's lifetime.
 */
class AddressBookFormViewModel @Inject constructor(
        val addressRepository: AddressRepository,
        val countryRepository: CountryRepository,
        val analyticsRepository: AnalyticsRepository,
        val userCountryUseCase: GetUserCountryUseCase,
        val addressDeleteUseCase: AddressDeleteUseCase,
        val accountRepository: AccountRepository,
        val experimentsRepository: ExperimentsRepository,
        val syncAddressesUseCase: SyncAddressesUseCase,
        val homeAddressUpdateUseCase: HomeAddressUpdateUseCase,
        val homeAddressAddUseCase: HomeAddressAddUseCase,
        val homeAddressReplaceUseCase: HomeAddressReplaceUseCase,
        val signUpValidator: SignUpConfirmCountryValidator
) : BaseViewModel() {

    /**
     * Treated as seconds by onBirthdayFieldClick, which multiplies it by 1000 before using it as
     * calendar millis; onSaveAddress copies it into the birthday event.
     */
    private val mBirthdayMillis = MutableLiveData<Long>()
    private val mCloseScreen = SingleLiveEvent<Unit>()
    private val mShowDatePicker = MutableLiveData<Calendar>()
    private val mCountries = MutableLiveData<List<Country>>()
    private val mUsaStates = MutableLiveData<List<State>>()
    private val mSelectedCountry = MutableLiveData<Country>()
    private val mSelectedState = MutableLiveData<State>()
    private val mUserFullName = MutableLiveData<String>()
    /**
     * The working copy of the address being edited. Handlers never change it in place; they post a
     * copied Address with the new field, so observers see every edit as a new value.
     */
    private val mCurrentAddress = MutableLiveData<Address>()
    /**
     * Set by init, widened to FULL or STS_FULL by manual entry or a search result, and cycled by
     * toggleSets.
     */
    private val mFormType = MutableLiveData<FormType>()
    /**
     * Set true by onSaveAddress when the postcode is invalid or missing, and back to false
     * whenever a postcode is typed. onSaveAddress also reads it to tell whether the empty-postcode
     * prompt was already shown.
     */
    private val mInvalidPostcode = MutableLiveData<Boolean>()
    /**
     * Search mode, country to search in (null for postcode search) and an address; every call in
     * this class passes null as the address.
     */
    private val mShowAddressSearch = MutableLiveData<Triple<AddressSearchFragment.SearchMode, Country?, Address?>>()
    /**
     * Title string resource and the items to list in the options sheet.
     */
    private val mMoreOptions = MutableLiveData<Pair<Int, List<MoreOptionsItem>>>()
    private val mAreYouSureDialog = MutableLiveData<Pair<MoreOptionsItem, Address>>()
    private val mSetAsHomeDialog = MutableLiveData<Pair<MoreOptionsItem, Address>>()
    private val mErrorFields = MutableLiveData<List<AddressValidator.Field>>()
    /**
     * Add or Edit as decided in init, or AddAnyway when a save stops once on an empty optional
     * postcode.
     */
    private val mSaveAddressState = SingleLiveEvent<SaveAddressState>()
    private val mEditedAddress = SingleLiveEvent<Address>()
    private val mDeletedAddress = MutableLiveData<Address>()
    private val mAddRelationship = MutableLiveData<String>()
    private val mRelationshipData = MutableLiveData<RelationshipUiData?>()
    private val mShowSpinner = SingleLiveEvent<Boolean>()
    private val mInvalidStateAndZipErrorDialog = SingleLiveEvent<Unit>()
    private val mCantDeliverErrorDialog = SingleLiveEvent<Unit>()

    /**
     * Assigned first thing in init; addressType, getEditAddressFlowable and onSaveAddress read it
     * and would throw if called before init.
     */
    private lateinit var formOptions: AddressFormOptions
    /**
     * Lets the state and zip mismatch dialog appear at most once per view model; the next save
     * with the same mismatch carries on.
     */
    private var inValidZipCodeDialogShown = false
    /**
     * Used only by toggleSets; starting at -1 sends its first call to the else branch.
     */
    private var tempIndex: Int = -1
    /**
     * Loaded once by subscribeHomeAddress and left null when no home address is stored or it has
     * not arrived yet. The save paths read it for its uuid and shipmentUuid, and as the old
     * address for a replace.
     */
    private var homeAddress: Address? = null
    /**
     * Last answer picked; when the field is shown, null or blank counts as missing at save time.
     */
    private var howHeardAboutAnswer: String? = null
    /**
     * Written by subscribeToExperiments before init's callback runs, so the form type is only set
     * once the flag is known.
     */
    internal var showHowDidYouHearAboutUsField: Boolean = false

    // Emits once both a form type and a country are known, and again on every change of either
    val refreshForm = MediatorLiveData<Triple<Country, FormType, Boolean>>().apply {
        // The flag is read only when type or country changes, so a change of the flag alone does
        // not emit. Example: type COMPACT arrives with no country yet, nothing is emitted; then
        // country X arrives and (X, COMPACT, flag) is emitted.
        addSource(formType) { type ->
            selectedCountry.value?.let { country -> value = Triple(country, type, showHowDidYouHearAboutUsField) }
        }
        addSource(selectedCountry) { country ->
            formType.value?.let { type -> value = Triple(country, type, showHowDidYouHearAboutUsField) }
        }
    }

    /**
     * Add and Edit come from init; AddAnyway comes from onSaveAddress.
     */
    enum class SaveAddressState {
        Edit, Add, AddAnyway
    }

    enum class FormType {
        STS, COMPACT, FULL, STS_FULL;

        fun isFullForm() = this == FULL || this == STS_FULL
    }

    /**
     * A billingAddress that is set wins over the addressToEdit lookup in getEditAddressFlowable.
     * productType is only compared against "PF" and "CV" in isPFOrCV. The class is Serializable so
     * the options can be passed along as one value.
     */
    data class AddressFormOptions(
            val formType: FormType,
            val addressToEdit: String = "",
            val isHomeAddress: Boolean = false,
            val isBillingAddress: Boolean = false,
            val billingAddress: Address? = null,
            val productType: String = "PC",
            val showKeyboard: Boolean = true,
            val fromFlow: Boolean = false,
            val requestCode: Int = 0
    ) : Serializable

    val birthdayMillis: LiveData<Long>
        get() = mBirthdayMillis

    val closeScreen: LiveData<Unit>
        get() = mCloseScreen

    val showDatePicker: LiveData<Calendar>
        get() = mShowDatePicker

    val countries: LiveData<List<Country>>
        get() = mCountries

    val usaStates: LiveData<List<State>>
        get() = mUsaStates

    val selectedCountry: LiveData<Country>
        get() = mSelectedCountry

    val selectedState: LiveData<State>
        get() = mSelectedState

    val userFullName: LiveData<String>
        get() = mUserFullName

    val currentAddress: LiveData<Address>
        get() = mCurrentAddress

    val formType: LiveData<FormType>
        get() = mFormType

    val invalidPostcode: LiveData<Boolean>
        get() = mInvalidPostcode

    val showAddressSearch: LiveData<Triple<AddressSearchFragment.SearchMode, Country?, Address?>>
        get() = mShowAddressSearch

    val moreOptions: LiveData<Pair<Int, List<MoreOptionsItem>>>
        get() = mMoreOptions

    val areYouSureDialog: LiveData<Pair<MoreOptionsItem, Address>>
        get() = mAreYouSureDialog

    val setAsHomeDialog: LiveData<Pair<MoreOptionsItem, Address>>
        get() = mSetAsHomeDialog

    val errorFields: LiveData<List<AddressValidator.Field>>
        get() = mErrorFields

    val saveAddressState: LiveData<SaveAddressState>
        get() = mSaveAddressState

    val deletedAddress: LiveData<Address>
        get() = mDeletedAddress

    val editedAddress: LiveData<Address>
        get() = mEditedAddress

    val addRelationship: LiveData<String>
        get() = mAddRelationship

    val relationshipData: LiveData<RelationshipUiData?>
        get() = mRelationshipData

    val showSpinner: LiveData<Boolean>
        get() = mShowSpinner

    val invalidStateAndZipErrorDialog: LiveData<Unit>
        get() = mInvalidStateAndZipErrorDialog

    val cantDeliverErrorDialog: LiveData<Unit>
        get() = mCantDeliverErrorDialog

    /**
     * Used only as the type of the blank address created in init.
     */
    private val addressType: String
        get() = if (formOptions.isHomeAddress) "home" else "recipient"


    /**
     * formOptions is assigned before any subscription because getEditAddressFlowable reads it. The
     * save state is set before the country subscriber checks it. subscribeToExperiments calls back
     * on success and on error alike, so one of the two branches below runs in either case.
     */
    fun init(options: AddressFormOptions) {
        Leanplum.track("Tap add new address")
        Instabug.logUserEvent("add_address_viewed")
        formOptions = options
        // Example: addressToEdit "" with billingAddress null gives Add. addressToEdit "" with a
        // billingAddress set gives Edit, and that billing address becomes the working copy.
        mSaveAddressState.value = if (options.addressToEdit.isBlank() && options.billingAddress == null) SaveAddressState.Add else SaveAddressState.Edit
        subscribeToCountriesList(options.addressToEdit)
        subscribeToStates(options.addressToEdit)
        subscribeHomeAddress()
        subscribeToExperiments {
            if (saveAddressState.value == SaveAddressState.Edit) {
                subscribeToExistingAddress(options.addressToEdit)
                // Edit mode opens the full layout straight away, STS_FULL for a home address.
                mFormType.value = if (options.isHomeAddress) FormType.STS_FULL else FormType.FULL
            } else {
                // A new address starts with only its creation time and type. In Add mode this
                // class selects no country until onCountrySelected runs, so refreshForm does not
                // emit before then.
                mCurrentAddress.value = Address(created = Timestamp.now(), type = addressType)
                if (formOptions.isBillingAddress) {
                    // The billing form prefills the name from the account's first and last name.
                    mUserFullName.value = "${accountRepository.userFirstName} ${accountRepository.userLastName}"
                }
                mFormType.value = options.formType
            }
        }
    }

    /**
     * Reads only the first emission and keeps homeAddress null when the Optional is empty.
     */
    private fun subscribeHomeAddress() {
        addressRepository.getHomeAddressSingle().toFlowable()
                .take(1)
                .subscribe( { addressOption ->
                    if (addressOption.isPresent) this.homeAddress = addressOption.get()
                }, RxV2ErrorHandler())
                .apply { addDisposable(this) }
    }

    /**
     * Preselects a state in the picker from the countyState of the address being edited, matching
     * either a state's code or its name.
     */
    private fun subscribeToStates(addressToEdit: String) {
        val editedAddressFlowable: Flowable<Optional<Address>> = getEditAddressFlowable(addressToEdit)
        // singleOrError expects exactly one item. On error the handler runs and the states list is
        // not posted.
        val editedAddressOption: Single<Optional<Address>> = editedAddressFlowable
                .singleOrError()
        val selectedCountryState: Single<String> = editedAddressOption.flatMap { optionalAddress ->
            Single.just(optionalAddress.orNull()?.countyState ?: "")
        }
        Single.zip(countryRepository.getStates(), selectedCountryState, BiFunction<List<State>, String, Pair<List<State>, String>> { states, selectedCountryState ->
            return@BiFunction Pair(states, selectedCountryState)
        }).observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe({ (states, selectedCountryState) ->
                    val unpackedStates = states.map {
                        if (it.code.isEmpty()) it.copy(code = "")
                        else it
                    }
                    // Entries with index -1 are never preselected. A stored countyState may match
                    // either the state's code or its name.
                    val selectedState = unpackedStates.filter { it.index != -1 }
                            .firstOrNull { it.code == selectedCountryState || it.name == selectedCountryState }
                    // The whole list is posted, including index -1 entries; the selection changes
                    // only when a match was found.
                    mUsaStates.value = unpackedStates
                    if (selectedState != null) mSelectedState.value = selectedState
                }, RxV2ErrorHandler())
                .apply { addDisposable(this) }
    }

    /**
     * Zips four sources: all countries, the user's country, the country of the address being
     * edited (or empty), and the countries already used by stored addresses. The other three each
     * yield one item, so only a single pair reaches the subscriber.
     */
    private fun subscribeToCountriesList(addressToEdit: String) {
        val editedAddress: Flowable<Optional<Address>> = getEditAddressFlowable(addressToEdit)
        val selectedCountryFromEdit: Flowable<Optional<Country>> = editedAddress.take(1)
                .flatMapSingle { optionalAddress ->
                    if (!optionalAddress.isPresent) Single.just(Optional.of<Country>(null))
                    else countryRepository.getCountryById(optionalAddress.get().countryId)
                            .map { Optional.of(it) }
                }
        val address: Flowable<List<Address>> = addressRepository.getAllAddressesStream().take(1)
        // Each distinct country id among stored addresses is looked up once. Example: ids [1, 1,
        // 5] lead to lookups for 1 and 5, collected into one list.
        val usedCountriesOptional = address.map { it.map { it.countryId } }
                .flatMapIterable { it }
                .distinct { it }
                .map { it }
                .flatMapSingle { id -> countryRepository.getCountryById(id).map { Optional.of(it) } }
                .toList()
                .toFlowable()
        Flowables.zip(countryRepository.getAllCountries().toFlowable(),
                userCountryUseCase.action,
                selectedCountryFromEdit,
                usedCountriesOptional, { allCountries, userCountry, selectedCountry, usedCountriesOptional ->
            return@zip Pair(mergeCountries(allCountries, usedCountriesOptional, userCountry),
                    if (selectedCountry.isPresent) selectedCountry.get() else userCountry)
        })
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe({ (countries, userSelectedCountry) ->
                    mCountries.value = countries
                    // Only in Edit mode is the country selected and written into the working copy.
                    // If the edited address has not arrived yet, the copy is skipped and
                    // subscribeToExistingAddress later sets the country from the address itself.
                    if (saveAddressState.value == SaveAddressState.Edit) {
                        mSelectedCountry.value = userSelectedCountry
                        mCurrentAddress.value?.let {
                            mCurrentAddress.value = it.copy(countryId = userSelectedCountry.id)
                        }
                    }
                }, RxV2ErrorHandler())
                .apply { addDisposable(this) }
    }

    /**
     * Stores the experiment result in showHowDidYouHearAboutUsField, then invokes the callback on
     * the main thread. On error the flag keeps its earlier value, false unless set before.
     */
    private fun subscribeToExperiments(callback: () -> Unit) {
        Single.just(true)
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .flatMap {
                    experimentsRepository.isHowDidYouHearAboutUsEnabled()
                }
                .map { shouldSend ->
                    showHowDidYouHearAboutUsField = shouldSend
                }
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe({
                    callback.invoke()
                }, RxV2ErrorHandler {
                    callback.invoke()
                })
                .apply { addDisposable(this) }
    }

    /**
     * Builds the picker list: the user's country, then up to nine popular and used countries
     * sorted by name, then a separator, then every country. Example: user country U, popular ids
     * 37 and 1, used countries 1 and 8 → U, then {37, 1, 8} minus U by name, then separator, then
     * all countries with ids 5 and 6 first and the rest by name. The full list below still repeats
     * the top entries.
     */
    private fun mergeCountries(allCountries: List<Country>, usedCountriesOptional: List<Optional<Country>>, userDetectedCountry: Country): List<Country> {
        val usedCountries = usedCountriesOptional.filter { it.isPresent }.map { it.get() }
        val popularCountries = allCountries.filter { it.id == 37 || it.id == 1 }


        var sortedPopularAndUsed: MutableList<Country> =
                popularCountries.toMutableList().apply {
                    /**
                     * Adding popular [37, 1] and used countries
                     * Skipping every used country that is already added
                     * Remove custom user detected country
                     */
                    usedCountries.forEach { if (!contains(it)) add(it) }
                    // Uses Country equality. Removing U here keeps it from appearing twice above
                    // the separator, since it is added first at the end.
                    remove(userDetectedCountry)
                }
        // Example: 12 collected entries keep the first nine in insertion order (popular first,
        // then used), and only then are sorted.
        if (sortedPopularAndUsed.size >= 10) sortedPopularAndUsed = sortedPopularAndUsed.subList(0, 9)
        // compareValues orders a null name before any non-null name.
        sortedPopularAndUsed.sortWith(Comparator<Country> { first, second -> compareValues(first.countryName, second.countryName) })


        // Countries with the priority ids come first, the rest alphabetically
        val priorityCountryIds = listOf(5, 6)
        val sortedCountriesAlphabetic = allCountries.toMutableList().apply {
            sortWith(Comparator<Country> { first, second ->
                val firstHasPriority = priorityCountryIds.contains(first.id)
                val secondHasPriority = priorityCountryIds.contains(second.id)
                // Two countries that both have, or both lack, a priority id are ordered by name.
                when {
                    firstHasPriority && !secondHasPriority -> -1
                    !firstHasPriority && secondHasPriority -> 1
                    else -> compareValues(first.countryName, second.countryName)
                }
            })
        }


        return ArrayList<Country>().apply {
            add(userDetectedCountry)
            addAll(sortedPopularAndUsed)
            // The separator is an ordinary Country object, so anything that shows or picks from
            // this list has to tell it apart by its fields.
            add(Country(404, "separator", "separator"))
            addAll(sortedCountriesAlphabetic)
        }
    }

    /**
     * With a billing address in the options, that address is used as the one being edited;
     * otherwise the stored address with uuid addressToEdit is read once.
     */
    private fun getEditAddressFlowable(addressToEdit: String): Flowable<Optional<Address>> {
        fun getEditAddress(addressToEdit: String): Flowable<Optional<Address>> = addressRepository.getAddressByUuidOnce(addressToEdit).toFlowable()
        val alternativeFlowable: Flowable<Optional<Address>> = Flowable.just(Optional.of(formOptions.billingAddress))
        val editAddressFlowable: Flowable<Optional<Address>> = getEditAddress(addressToEdit)
        return if (formOptions.billingAddress != null) alternativeFlowable else editAddressFlowable
    }

    /**
     * Pairs the address being edited with its country, then fills birthday, relationship, working
     * copy, billing name and selected country on the main thread. A missing address is only
     * logged.
     */
    private fun subscribeToExistingAddress(addressToEdit: String) {
        getEditAddressFlowable(addressToEdit).flatMapSingle { optionalAddress ->
            if (optionalAddress.isPresent) {
                return@flatMapSingle countryRepository.getCountryById(optionalAddress.get().countryId).map { Pair<Optional<Address>, Country?>(optionalAddress, it) }
            } else {
                return@flatMapSingle Single.just(Pair<Optional<Address>, Country?>(optionalAddress, null))
            }
        }.observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe({ (addressOptional, countryOptional) ->
                    if (addressOptional.isPresent) {
                        // The birthday comes from the first recipient event. If that event has no
                        // annualDate, 0 is posted as the birthday.
                        val hasExistingBirthday = addressOptional.get().recipientEvents != null && addressOptional.get().recipientEvents!!.isNotEmpty()
                        var existingBirthday: Long = 0
                        if (hasExistingBirthday) {
                            existingBirthday = addressOptional.get().recipientEvents!!.get(0).annualDate?.toLong() ?: 0
                        }
                        if (hasExistingBirthday) {
                            onBirthdayMillisChanged(existingBirthday)
                        }
                        // Starts the relationship load before the working copy is replaced.
                        getRelationshipData(addressOptional.get().relationshipHandle)
                        mCurrentAddress.value = addressOptional.get()
                        if (formOptions.isBillingAddress) mUserFullName.value = "${accountRepository.userFirstName} ${accountRepository.userLastName}"
                        // Country lookup comes from the address's own countryId, so Edit mode gets
                        // a country even before the countries list arrives.
                        if (countryOptional != null) mSelectedCountry.value = countryOptional
                    } else {
                        Timber.e("address = $addressToEdit doesn't exist)")
                    }
                }, RxV2ErrorHandler())
                .apply { addDisposable(this) }
    }

    /**
     * Switches to the full layout for manual typing, STS_FULL when the working copy is a home
     * address.
     */
    fun onAddAddressManually() {
        mFormType.value = if (currentAddress.value?.isHomeAddress() == true) FormType.STS_FULL else FormType.FULL
    }

    /**
     * Delete and set-as-home on an address that has no uuid yet just close the screen; otherwise
     * they ask for confirmation with the current address. Postcode search is opened without a
     * country.
     */
    fun onMoreOptionItemClicked(optionItem: MoreOptionsItem) {
        when (optionItem) {
            is MoreOptionsItem.AddAddressManuallyOption -> {
                this.onAddAddressManually()
            }
            is MoreOptionsItem.SearchStreetAddressOption -> {
                mShowAddressSearch.value = Triple(AddressSearchFragment.SearchMode.Street, selectedCountry.value, null)
            }
            is MoreOptionsItem.SearchPostcodeOption -> {
                mShowAddressSearch.value = Triple(AddressSearchFragment.SearchMode.Postcode, null, null)
            }

            is MoreOptionsItem.DeleteAddressOption -> {
                if (currentAddress.value?.uuid.isNullOrEmpty()) mCloseScreen.call()
                else mAreYouSureDialog.value = Pair(MoreOptionsItem.DeleteAddressOption(), currentAddress.value!!)
            }
            is MoreOptionsItem.SetAsHomeAddressOption -> {
                if (currentAddress.value?.uuid.isNullOrEmpty()) mCloseScreen.call()
                else mSetAsHomeDialog.value = Pair(MoreOptionsItem.SetAsHomeAddressOption(), currentAddress.value!!)
            }
            else -> Unit
        }
    }

    fun deleteCurrentAddress() {
        currentAddress.value?.let {
            // The use case reads only the server uuid and the reminder ids of the address.
            val params = AddressDeleteUseCase.Params(AddressUi(uuid = it.uuid, serverUuid = it.serverUuid,
                    recipientEvents = it.recipientEvents?.map { event -> AddressUi.RecipientEvents(eventId = event.eventId) }))
            // If getAction throws, the handler takes it and mDeletedAddress is not posted. The
            // posted value is the working copy at completion time, not the one captured above.
            viewModelScope.launch(exceptionHandler) {
                addressDeleteUseCase.getAction(params)
                mDeletedAddress.value = currentAddress.value
            }
        }
    }

    /**
     * Only delete is acted on; approving any other option does nothing here.
     */
    fun onMoreOptionItemApproved(optionItem: MoreOptionsItem) {
        when (optionItem) {
            is MoreOptionsItem.DeleteAddressOption -> deleteCurrentAddress()
            else -> Unit
        }
    }

    /**
     * Picks the UK or rest-of-world menu by the selected country and puts set-as-home at the top
     * for a non-home address. It needs a working copy, since it uses !! on it.
     */
    fun onMoreOptionsClicked() {
        val showMenuItems: MutableList<MoreOptionsItem> = if (selectedCountry.value?.isUK() == true) MoreOptionsItem.fullAddressUK else MoreOptionsItem.fullAddressROW
        if (!currentAddress.value!!.isHomeAddress()) {
            showMenuItems.add(0, MoreOptionsItem.SetAsHomeAddressOption())
        }
        mMoreOptions.value = Pair(R.string.more_options, showMenuItems)
    }

    /**
     * The picker opens at 1 January 2000 (month 0) in UTC unless a birthday is stored. The stored
     * value is multiplied by 1000, so a stored 86400 opens one day after the epoch.
     */
    fun onBirthdayFieldClick() {
        val calendar = Calendar.getInstance()
        calendar.timeZone = TimeZone.getTimeZone("UTC")
        calendar.set(2000, 0, 1)
        if (birthdayMillis.value != null) calendar.timeInMillis = birthdayMillis.value!! * 1000
        mShowDatePicker.value = calendar
    }

    /**
     * Postcode search only opens in the compact and STS layouts.
     */
    fun onPostcodeFieldClick() {
        if (formType.value?.isFullForm() == true) return
        mShowAddressSearch.value = Triple(AddressSearchFragment.SearchMode.Postcode, null, null)
    }

    /**
     * Street search opens with the selected country, again only outside the full layouts.
     */
    fun onLine1FieldClick() {
        if (formType.value?.isFullForm() == true) return
        mShowAddressSearch.value = Triple(AddressSearchFragment.SearchMode.Street, selectedCountry.value, null)
    }

    /**
     * Reports the tap under an edit or add key, then asks the view to open the relationship picker
     * with the current handle, or "" when there is none.
     */
    fun onRelationClicked() {
        reportSimpleInHouseEvent(if (saveAddressState.value == SaveAddressState.Edit) "relationshipTappedEditAddress" else "relationshipTappedAddAddress")
        mAddRelationship.value = currentAddress.value?.relationshipHandle ?: ""
    }

    /**
     * Does nothing while there is no working copy; a null handle clears the relationship on the
     * copy.
     */
    fun onAddressRelationshipChanged(relationHandle: String? = null) {
        currentAddress.value?.let { address ->
            getRelationshipData(relationHandle)
            mCurrentAddress.value = address.copy(relationshipHandle = relationHandle)
        }
    }

    /**
     * Only arguments that are non-null are applied, so onAddressFieldChanged(town = "X") changes
     * just the town, and "" clears a field. Typing a postcode also resets mInvalidPostcode, so the
     * next save with an empty optional postcode prompts again. Nothing happens while there is no
     * working copy.
     */
    fun onAddressFieldChanged(firstName: String? = null, nickname: String? = null, line1: String? = null, line2: String? = null,
                              town: String? = null, state: String? = null, postcode: String? = null) {
        var newAddress = currentAddress.value
        newAddress?.run {
            firstName?.let { newAddress = newAddress?.copy(firstName = firstName) }
            nickname?.let { newAddress = newAddress?.copy(nickname = nickname) }
            line1?.let { newAddress = newAddress?.copy(line1 = line1) }
            line2?.let { newAddress = newAddress?.copy(line2 = line2) }
            town?.let { newAddress = newAddress?.copy(town = town) }
            state?.let { newAddress = newAddress?.copy(countyState = state) }
            postcode?.let {
                mInvalidPostcode.value = false
                newAddress = newAddress?.copy(postCode = postcode)
            }
            mCurrentAddress.value = newAddress
        }
    }

    /**
     * Copies the five address-line fields from the search result into the working copy, which must
     * exist because of the !!.
     */
    fun onAddressSelected(address: AddressUi) {
        mCurrentAddress.value = mCurrentAddress.value!!.copy(line1 = address.line1, line2 = address.line2,
                town = address.town, countyState = address.countyState, postCode = address.postCode)
        // Change mode only once. If more search will fill normally
        if (formType.value?.isFullForm() == false) {
            mFormType.value = if (currentAddress.value?.isHomeAddress() == true) FormType.STS_FULL else FormType.FULL
        }
    }

    /**
     * Posts only when the value is new or differs, so repeated calls with the same value do not
     * notify observers.
     */
    fun onBirthdayMillisChanged(birthdayInMs: Long) {
        if (birthdayMillis.value == null || birthdayInMs != birthdayMillis.value) {
            mBirthdayMillis.value = birthdayInMs
        }
    }

    /**
     * An empty handle clears the relationship at once. The repository is still queried, and its
     * result, or null for an empty Optional, is posted afterwards.
     */
    private fun getRelationshipData(relationshipHandle: String?) {
        if (relationshipHandle.isNullOrEmpty()) mRelationshipData.value = null
        addressRepository.getRelationshipByHandle(relationshipHandle)
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe({ r -> mRelationshipData.value = r.orNull() }, RxV2ErrorHandler())
                .apply { addDisposable(this) }
    }

    /**
     * Each call moves to the next layout in the order STS, COMPACT, STS_FULL, FULL, then back to
     * STS. The first call starts at STS because tempIndex begins at -1.
     */
    @Deprecated(message = "this method is just for debugging, and can be deleted")
    fun toggleSets() {
        when (tempIndex) {
            0 -> mFormType.value = FormType.STS
            1 -> mFormType.value = FormType.COMPACT
            2 -> mFormType.value = FormType.STS_FULL
            3 -> mFormType.value = FormType.FULL
            else -> {
                tempIndex = 0
                mFormType.value = FormType.STS
            }
        }
        tempIndex++
    }

    fun onUsaStateSelected(usaState: State) {
        mSelectedState.value = usaState
    }

    /**
     * Stores the choice in the country repository, selects it here and writes its id into the
     * working copy when there is one.
     */
    fun onCountrySelected(country: Country) {
        countryRepository.setSelectedCountry(country)
        mSelectedCountry.value = country
        currentAddress.value?.let {
            mCurrentAddress.value = it.copy(countryId = country.id)
        }
    }

    /**
     * Offers the options for an unknown postcode under the "type in" title.
     */
    fun onDontKnowPostcodeClick() {
        mMoreOptions.value = Pair(R.string.button_type_in, MoreOptionsItem.dontKnowPostcode)
    }

    fun onHowHeardAboutSelected(howHeardAnswer: String) {
        howHeardAboutAnswer = howHeardAnswer
    }

    private fun isPFOrCV() = formOptions.productType == "PF" || formOptions.productType == "CV"

    /**
     * True unless the working copy's country id is 1 or 37, and also true when there is no working
     * copy.
     */
    private fun isNonUKAndUSRecipient() = !(currentAddress.value?.countryId == 1 || currentAddress.value?.countryId == 37)

    /**
     * Runs these checks in order, and each one stops the save by posting to the view: required
     * postcode invalid, optional postcode empty (first time only), field errors, the can't-deliver
     * rule, and the state and zip mismatch (first time only). After them it emits a billing
     * address as it is, saves a home address (replace, update or add), or saves a recipient.
     */
    fun onSaveAddress(overrideHomeAddress: Boolean) {
        if (formOptions.isBillingAddress) {
            // The name is compared with the account name only to report an analytics event when it
            // was edited.
            if (currentAddress.value?.firstName != "${accountRepository.userFirstName} ${accountRepository.userLastName}") {
                analyticsRepository.reportAnalyticsEvent(SimpleAnalyticsReport("editNameField", AnalyticsService.IN_HOUSE))
            }
            // A null first name is filled with the account name before the copy is taken below.
            onAddressFieldChanged(firstName = currentAddress.value?.firstName ?: "${accountRepository.userFirstName} ${accountRepository.userLastName}")
        }
        // A country must be selected before saving; the !! throws otherwise. The validator is
        // chosen by that country's id.
        val addressValidator = AddressValidatorFactory.validator(selectedCountry.value!!.id)
        // For US the state comes from the picker and must be set; for any other country the typed
        // countyState is kept.
        val state = if (selectedCountry.value?.isUS() == true) mSelectedState.value!!.name else currentAddress.value!!.countyState
        var address = currentAddress.value!!.copy(countyState = state, countryId = selectedCountry.value!!.id)

        // Feeds country, state and zip into signUpValidator for the state and zip check further
        // down.
        selectedCountry.value?.let {
            signUpValidator.setCountry(it)
            selectedState.value?.let { selectedUsaState -> signUpValidator.setState(selectedUsaState) }
            signUpValidator.setZip(address.postCode ?: "")
        }

        if (addressValidator.isPostCodeRequired() && !addressValidator.isPostCodeValid(AddressUi.fromAddress(address))) {
            mInvalidPostcode.value = true
            return
        }

        // Example: the first save with an empty optional postcode sets the flag and AddAnyway and
        // stops. A second save finds the flag still true and goes on, unless a typed postcode has
        // reset it in between.
        val postcodeAsked = invalidPostcode.value ?: false
        if (!addressValidator.isPostCodeRequired() && address.postCode.isNullOrEmpty() && postcodeAsked.not()) {
            mInvalidPostcode.value = true
            mSaveAddressState.value = SaveAddressState.AddAnyway
            return
        }

        // The returned list is added to below when the how-did-you-hear answer is missing.
        val errors = addressValidator.isValid(AddressUi.fromAddress(address))

        if (showHowDidYouHearAboutUsField) {
            if (howHeardAboutAnswer == null || howHeardAboutAnswer.isNullOrBlank()) {
                errors.add(AddressValidator.Field.HowDidYouHear)
            }
        }

        if (errors.isNotEmpty()) {
            mErrorFields.value = errors
            return
        }

        // A chosen answer is reported to analytics and stored as a Leanplum user attribute before
        // any saving starts.
        howHeardAboutAnswer?.let {
            analyticsRepository.reportAnalyticsEvent(SingleExtraAnalyticsReport("howDidYouHearOptionSelected", AnalyticsConstants.KEY_SOURCE, it))
            val leanplumAttributes = mutableMapOf<String, Any>().apply {
                put("How did you hear", it)
            }
            Leanplum.setUserAttributes(leanplumAttributes)
        }

        // The birthday becomes one "birthday" event, using the same value for start, next and
        // previous reminder and estimated date.
        val recipientEvents = arrayListOf<Address.RecipientEvents>()
        if (birthdayMillis.value != null) {
            val millisLong = birthdayMillis.value!!.toInt()
            recipientEvents.add(Address.RecipientEvents(startDate = millisLong.toLong(), nextReminderDate = millisLong.toLong(), prevReminderDate = millisLong, estimatedAnnualDate = millisLong, type = "birthday"))
            address = address.copy(recipientEvents = recipientEvents)
        }
        // When large product shipping is not allowed, editing an address for product type PF or CV
        // to a country outside ids 1 and 37 shows the can't-deliver dialog instead of saving.
        if (!AccountPrefs().allowLargeProductEUShipping) {
            if (formOptions.addressToEdit.isNotEmpty() && isPFOrCV() && isNonUKAndUSRecipient()) {
                mCantDeliverErrorDialog.call()
                return
            }
        }
        // Runs only for a US address with both a state and a postcode. The dialog appears once,
        // and the next save skips this check.
        if (selectedCountry.value?.isUS() == true && !inValidZipCodeDialogShown && selectedState.value != null && !address.postCode.isNullOrEmpty() && !signUpValidator.validateStateAndZip()) {
            reportSimpleInHouseEvent("invalidStateZipComboAdded")
            inValidZipCodeDialogShown = true
            mInvalidStateAndZipErrorDialog.call()
            return
        }

        // With a billing address passed in, the edited copy is only handed back through
        // editedAddress; nothing is stored here.
        if (formOptions.isBillingAddress && formOptions.billingAddress != null) { // if passed billing address only will update it
            val newAddress = address.copy(fullName = address.firstName)
            mEditedAddress.value = newAddress
            return
        }

        // Example: editing with overrideHomeAddress true replaces the stored home address. Editing
        // a home address while one is stored updates it, reusing its uuid and shipmentUuid.
        // Anything else becomes a new home address.
        if (address.isHomeAddress() || overrideHomeAddress) {
            val isEdit = formOptions.addressToEdit.isNotEmpty()
            if (isEdit && overrideHomeAddress) {
                val newHomeAddress = address.copy(type = "home")
                replaceHomeAddress(homeAddress?.uuid, newHomeAddress)
                return
            }
            if (isEdit && homeAddress != null) {
                val newHomeAddress = address.copy(uuid = homeAddress!!.uuid, type = "home", shipmentUuid = homeAddress!!.shipmentUuid)
                updateHomeAddress(newHomeAddress)
                return
            }
            // A new home address always gets a fresh uuid, and its full name is taken from the
            // first name.
            val newAddress = address.copy(uuid = UUID.randomUUID().toString(), type = "home", fullName = address.firstName)
            saveHomeAddress(newAddress)
        } else {
            saveRecipientAddress(address)
        }
    }

    /**
     * Runs the replace use case through rxSingle with the new address and the stored home address.
     * The edit flag is cleared on any result. A true result reports add_address, posts the address
     * and sets the spinner true; false hides the spinner.
     */
    private fun replaceHomeAddress(oldAddressUuid: String?, address: Address) {
        mShowSpinner.value = true
        rxSingle { homeAddressReplaceUseCase.getAction(HomeAddressReplaceUseCase.Params(AddressUi.fromAddress(address), homeAddress?.let { AddressUi.fromAddress(it) })) }
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .doOnSuccess { addressRepository.setIsEditAddress(false) }
                .subscribe({ success ->
                    if (success) {
                        analyticsRepository.reportAnalyticsEvent(SimpleAnalyticsReport("add_address", false, true))
                        mEditedAddress.value = address
                        mShowSpinner.value = true
                    } else {
                        mShowSpinner.value = false
                    }
                }, RxV2ErrorHandler())
                .apply { addDisposable(this) }
    }

    /**
     * Same flow for updating the stored home address, run on the IO scheduler, with no analytics
     * event.
     */
    private fun updateHomeAddress(address: Address) {
        mShowSpinner.value = true
        rxSingle { homeAddressUpdateUseCase.getAction(HomeAddressUpdateUseCase.Params(AddressUi.fromAddress(address))) }
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .doOnSuccess { addressRepository.setIsEditAddress(false) }
                .subscribe({ success ->
                    if (success) {
                        mEditedAddress.value = address
                        mShowSpinner.value = true
                    } else {
                        mShowSpinner.value = false
                    }
                }, RxV2ErrorHandler())
                .apply { addDisposable(this) }
    }

    /**
     * Same flow for adding a new home address; add_address is reported only after the address has
     * been posted.
     */
    private fun saveHomeAddress(address: Address) {
        mShowSpinner.value = true
        rxSingle { homeAddressAddUseCase.getAction(HomeAddressAddUseCase.Params(AddressUi.fromAddress(address))) }
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .doOnSuccess { addressRepository.setIsEditAddress(false) }
                .subscribe({ success ->
                    if (success) {
                        mEditedAddress.value = address
                        mShowSpinner.value = true
                        analyticsRepository.reportAnalyticsEvent(SimpleAnalyticsReport("add_address", false, true))
                    } else {
                        mShowSpinner.value = false
                    }
                }, RxV2ErrorHandler())
                .apply { addDisposable(this) }
    }

    /**
     * Sends a simple event to the in-house analytics service under the given key.
     */
    private fun reportSimpleInHouseEvent(key: String) {
        analyticsRepository.reportAnalyticsEvent(SimpleAnalyticsReport(key, AnalyticsService.IN_HOUSE))
    }

    /**
     * A missing uuid is generated here. Adding versus updating is decided by an empty
     * shipmentUuid, not by the uuid, so an address that has a uuid but no shipmentUuid is added.
     * Analytics fire only when not editing, and the spinner is hidden on success.
     */
    private fun saveRecipientAddress(addressToSave: Address) {
        mShowSpinner.value = true
        val address = if (addressToSave.uuid.isNullOrEmpty()) addressToSave.copy(uuid = UUID.randomUUID().toString()) else addressToSave
        Single.just(address.shipmentUuid.isNullOrEmpty())
                .flatMap { isNewAddress ->
                    if (isNewAddress) addressRepository.addAddress(address) else addressRepository.updateAddress(address)
                }
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .doOnSuccess {
                    if (formOptions.addressToEdit.isEmpty()) {
                        Leanplum.track("New address added")
                        analyticsRepository.reportAnalyticsEvent(SimpleAnalyticsReport("add_address", false, true))
                    }
                }
                .subscribe({
                    mEditedAddress.value = address
                    mShowSpinner.value = false
                }, RxV2ErrorHandler())
                .apply { addDisposable(this) }
    }

    /**
     * Preset options: a new recipient opens in the compact layout, and the home and billing
     * presets open in the STS layout as home addresses, all without the keyboard.
     */
    companion object {
        val newRecipient = AddressFormOptions(FormType.COMPACT, showKeyboard = false)

        val newHomeAddress = AddressFormOptions(FormType.STS, isHomeAddress = true, showKeyboard = false)

        val newBillingAddress = AddressFormOptions(FormType.STS, isHomeAddress = true, isBillingAddress = true, showKeyboard = false, requestCode = 444)
    }
}
