package com.jalmevel.android.ui.onboarding

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jalmevel.android.database.managers.TNAccountManager
import com.jalmevel.android.objecttypes.Country
import com.jalmevel.android.objecttypes.account.State
import com.jalmevel.android.repositories.ExperimentsRepository
import com.jalmevel.android.repositories.legacy.AnalyticsRepository
import com.jalmevel.android.repositories.legacy.CountryRepository
import com.jalmevel.android.ui.account.SignUpConfirmCountryValidator
import com.jalmevel.android.ui.address_book.address_form.AddressFormAnalyticsInteractor
import com.jalmevel.android.ui.base.mvvm.BaseViewModel
import com.jalmevel.android.ui.common.SingleLiveEvent
import com.jalmevel.android.use_cases.account.GetUserCountryUseCase
import com.jalmevel.android.use_cases.account.GetUserStateUseCase
import com.jalmevel.android.utils.CountryUtils
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CountrySelectionViewModel @Inject constructor(
    private val userCountryUseCase: GetUserCountryUseCase,
    private val validator: SignUpConfirmCountryValidator,
    private val userStateUseCase: GetUserStateUseCase,
    private val countryRepository: CountryRepository,
    val analyticsRepository: AnalyticsRepository,
    val experimentsRepository: ExperimentsRepository,
    private val accountManager: TNAccountManager,
    private val addressFormAnalyticsInteractor: AddressFormAnalyticsInteractor
) : BaseViewModel() {
    val countries: LiveData<List<Country>>
        get() = _countries
    val confirmValid: LiveData<Boolean>
        get() = _confirmValid
    val consent: LiveData<Boolean>
        get() = _consent
    val countryConfirmed: LiveData<Unit>
        get() = _countryConfirmed
    val dataConsentType: LiveData<DataConsentType>
        get() = _dataConsentType
    val emailConsent: LiveData<Boolean>
        get() = _emailConsent
    val hideKeyboard: LiveData<Unit>
        get() = _hideKeyboard
    val invalidStateAndZipErrorDialog: LiveData<Unit>
        get() = _invalidStateAndZipErrorDialog
    val privacyConsent: LiveData<Boolean>
        get() = _privacyConsent
    val scroll: LiveData<Unit>
        get() = _scroll
    val selectedCountry: LiveData<Country?>
        get() = _selectedCountry
    val selectedState: LiveData<State?>
        get() = _selectedState
    val selectedZip: LiveData<String?>
        get() = _selectedZip
    val stateRequired: LiveData<Boolean>
        get() = _stateRequired
    val states: LiveData<List<State>>
        get() = _states
    val tcsConsent: LiveData<Boolean>
        get() = _tcsConsent
    val userState: LiveData<State?>
        get() = _userState
    val userZipCode: LiveData<String>
        get() = _userZipCode
    val zipVisible: LiveData<Boolean>
        get() = _zipVisible
    private val _countries = MutableLiveData<List<Country>>()
    /**
     * Values are read back through .value elsewhere, such as stateRequired and selectedState, so
     * these hold current state as well as acting as events.
     */
    private val _confirmValid = SingleLiveEvent<Boolean>()
    private val _consent = SingleLiveEvent<Boolean>()
    private val _countryConfirmed = SingleLiveEvent<Unit>()
    private val _dataConsentType = SingleLiveEvent<DataConsentType>()
    private val _emailConsent = SingleLiveEvent<Boolean>()
    private val _hideKeyboard = SingleLiveEvent<Unit>()
    private val _invalidStateAndZipErrorDialog = SingleLiveEvent<Unit>()
    private val _privacyConsent = SingleLiveEvent<Boolean>()
    private val _scroll = SingleLiveEvent<Unit>()
    private val _selectedCountry = SingleLiveEvent<Country?>()
    private val _selectedState = SingleLiveEvent<State?>()
    private val _selectedZip = SingleLiveEvent<String?>()
    private val _stateRequired = SingleLiveEvent<Boolean>()
    private val _states = MutableLiveData<List<State>>()
    private val _tcsConsent = SingleLiveEvent<Boolean>()
    private val _userState = SingleLiveEvent<State?>()
    private val _userZipCode = SingleLiveEvent<String>()
    private val _zipVisible = SingleLiveEvent<Boolean>()
    private var initialCountry: Country? = null
    /**
     * Set once the invalid state/zip dialog has been shown. It stays true for the life of this
     * ViewModel.
     */
    private var inValidZipCodeDialogShown = false

    init {
        getCountriesList()
        getCountryDataForCountryScreen()
        subscribeToValidState()
        subscribeToUserCountry()
        subscribeToStates()
    }

    /**
     * Starts the subscriptions to the user's initial country, state and zip code.
     */
    fun init() {
        // These subscriptions start only when init() is called, unlike the ones started in the
        // init block. Each call adds another set of subscriptions.
        subscribeToInitialUserCountry()
        subscribeToUserState()
        subscribeToUserZip()
    }

    /**
     * Updates the selected country with the new position.
     *
     * @param position the index of the newly-selected country in [countries].
     */
    fun onCountrySelected(position: Int) {
        // This requires countries to have been emitted already. The position must index that list.
        updateCountry(countries.value!![position])
    }

    /**
     * Confirms the country, validating the state and zip first when a state is required.
     * An invalid combination shows the error dialog once.
     */
    fun onCtAButtonClicked() {
        // Validation runs only until the error dialog has been shown once. After that, every click
        // confirms the country without checking state and zip again, because this flag is never
        // cleared.
        if (_stateRequired.value == true && !inValidZipCodeDialogShown) {
            if (validator.validateStateAndZip()) {
                _countryConfirmed.call()
            } else {
                inValidZipCodeDialogShown = true
                addressFormAnalyticsInteractor.invalidStateZipComboAdded()
                _invalidStateAndZipErrorDialog.call()
            }
        } else {
            _countryConfirmed.call()
        }
    }

    /**
     * Updates the currently-selected state, and clears the user zip code if the state changed.
     *
     * @param position the index of the newly selected state in [states].
     */
    fun onStateSelected(position: Int) {
        val oldSelectedState = selectedState.value
        // The position must lie within the loaded states. When none have loaded, an empty list is
        // indexed instead, so an out-of-range position fails there.
        _selectedState.value =
            (if (states.value != null) states.value else ArrayList())!![position]
        validator.setState(selectedState.value!!)
        updateState()
        // The zip is cleared only when a previous state is being replaced by a different one. The
        // first selection keeps a zip already loaded from the account.
        if (oldSelectedState != null && oldSelectedState != selectedState.value) {
            _userZipCode.value = ""
        }
    }

    /**
     * Updates the currently-selected zip and hides the keyboard once five characters are input.
     *
     * @param zip the new user zip.
     */
    fun onZipChanged(zip: String) {
        _selectedZip.value = zip
        validator.setZip(zip)
        // This fires only at exactly five characters, so typing a sixth does not hide the keyboard
        // again.
        if (zip.length == 5) _hideKeyboard.call()
    }

    /**
     * Loads the list of available countries.
     */
    private fun getCountriesList() {
        addDisposable(
            userCountryUseCase.getCountries()
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe(
                    { countries -> _countries.setValue(countries) },
                    RxV2ErrorHandler()
                )
        )
    }

    /**
     * Subscribes to the user's country; emissions are ignored.
     */
    private fun getCountryDataForCountryScreen() {
        addDisposable(
            userCountryUseCase.getAction(true)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe({ }, RxV2ErrorHandler())
        )
    }

    /**
     * Gets the [DataConsentType] for the user's [country][Country].
     *
     * @param country the user-specified country.
     * @return the [DataConsentType] for the country.
     */
    private fun getDataConsentFromCountry(country: Country): DataConsentType {
        // Order matters: the CA/AU check runs before the EU check, so a country matching both
        // would get AU_CA.
        return if (isCAorAU(country)) {
            DataConsentType.AU_CA
        } else if (CountryUtils.isEUCountry(country)) {
            DataConsentType.EU
        } else {
            DataConsentType.US_ROW
        }
    }

    /**
     * Determines if the user's selected country is Australia or Canada.
     *
     * @param selectedCountry the user's current selected country.
     * @return `true` if [country][Country] is Australia or Canada;  `false` otherwise.
     */
    private fun isCAorAU(selectedCountry: Country?): Boolean {
        // A null country never matches, so callers fall through to the other consent rules.
        return selectedCountry != null && (72 == selectedCountry.id || 51 == selectedCountry.id)
    }

    /**
     * "Tick" any consent check boxes that should be ticked.
     */
    private fun preTickBoxes() {
        // For an EU selection, email consent is copied from the account only if the initial
        // country is the same country. Otherwise no box is changed. For CA/AU, consent is pre-ticked only
        // if the initial country was CA/AU too. Every other country pre-ticks consent.
        if (CountryUtils.isEUCountry(selectedCountry.value)) {
            if (CountryUtils.isEUCountry(initialCountry) &&
                initialCountry?.countryCode.equals(selectedCountry.value?.countryCode)) {
                _emailConsent.value = accountManager.emailConsent
            }
        } else {
            if (isCAorAU(selectedCountry.value)) {
                _consent.value = isCAorAU(initialCountry)
            } else {
                _consent.value = true
            }
        }
    }

    /**
     * Determines if the zip field should be visible.
     *
     * @return whether the zip field should be visible.
     */
    private fun shouldShowZip(country: Country?): Boolean {
        // A non-null country is required. The zip is shown only when the country requires a state,
        // a state is selected, and that state requires a zip.
        return validator.isStateRequired(country!!) &&
                (selectedState.value != null && validator.isZipRequired(selectedState.value!!))
    }

    /**
     * Sets the selected country from the user's account.
     */
    private fun subscribeToInitialUserCountry() {
        addDisposable(
            userCountryUseCase.getCountryFromAccount()
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe(
                    { selectedCountry ->
                        _selectedCountry.setValue(
                            selectedCountry.get()
                        )
                    },
                    RxV2ErrorHandler()
                )
        )
    }

    /**
     * Subscribe to the logged in user's list of available states for selected country.
     */
    private fun subscribeToStates() {
        addDisposable(
            userCountryUseCase.getStates()
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe(
                    { states -> _states.setValue(states) },
                    RxV2ErrorHandler()
                )
        )
    }

    /**
     * Sets the logged-in user's selected country and data consent type.
     */
    private fun subscribeToUserCountry() {
        addDisposable(
            userCountryUseCase.getAction(true)
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe({ country: Country? ->
                    initialCountry = country
                    updateCountry(country!!)
                }, RxV2ErrorHandler())
        )
    }

    /**
     * Subscribes to the logged-in user's state.
     */
    private fun subscribeToUserState() {
        addDisposable(userStateUseCase.getAction(true)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe({ state: State ->
                _userState.setValue(
                    state
                )
            }, RxV2ErrorHandler()))
    }

    /**
     * Subscribes to receive the logged in user's zip code on update
     */
    private fun subscribeToUserZip() {
        addDisposable(
            countryRepository.getUserZipStream()
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe(
                    { zipCode -> _userZipCode.setValue(zipCode) },
                    RxV2ErrorHandler()
                )
        )
    }

    /**
     * Subscribe to validator to the validity of the user's currently-specified country.
     */
    private fun subscribeToValidState() {
        addDisposable(
            validator.isValid()
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe(
                    { valid -> _confirmValid.setValue(valid) },
                    RxV2ErrorHandler()
                )
        )
    }

    /**
     * Sets all necessary properties using the specified country.
     *
     * @param country the new chosen country.
     */
    private fun updateCountry(country: Country) {
        validator.setCountry(country)
        _stateRequired.setValue(validator.isStateRequired(country))
        // When the country needs no state, this is false whatever state is still selected.
        // Otherwise it uses the state kept from before the country change.
        _zipVisible.value = shouldShowZip(country)
        _dataConsentType.setValue(getDataConsentFromCountry(country))
        // The selected country must be set before preTickBoxes, which reads selectedCountry.value
        // rather than the parameter.
        _selectedCountry.value = country
        preTickBoxes()
        // This reads back the value set just above. When no state is needed, the validator and the
        // selected state and zip are cleared, so old values do not carry over to the new country.
        if (stateRequired.getValue() == false) {
            validator.resetStateToDefault()
            _selectedState.value = null
            _selectedZip.value = null
        }
    }

    /**
     * Updates the zip field visibility for the selected country and state.
     */
    private fun updateState() {
        _zipVisible.value = shouldShowZip(selectedCountry.value)
    }

    /**
     * Sets the user's consent levels, if they've been checked.
     *
     * @param tcsApproved    whether or not the user has approved the `Terms & Conditions`.
     * @param policyApproved whether or not the user has approved the `Privacy Policy`
     */
    fun setConsent(tcsApproved: Boolean, policyApproved: Boolean) {
        // Scrolling happens only on approval, but both flags are passed to the validator on every
        // call.
        if (tcsApproved) _scroll.call()
        validator.setTCsApproved(tcsApproved)
        validator.setPolicyApproved(policyApproved)
    }

    enum class DataConsentType {
        EU,
        AU_CA,
        US_ROW
    }
}
