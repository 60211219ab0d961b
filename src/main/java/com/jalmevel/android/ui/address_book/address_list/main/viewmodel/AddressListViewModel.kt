/*
 * Runs the address book list screen: it loads relationship categories, streams the saved addresses
 * grouped by category, and turns taps, searches and selections into view states, view events and
 * navigation events. Addresses reach the screen through subscribeToAddressesStream, which rebuilds
 * categoriesMap each time the address stream or refreshAddresses emits. Category picks, searches
 * and edits then read that map, keyed by category uuid, with the empty key holding every address.
 * The set of selected uuids is shared by tap handling, the continue and more-options actions and
 * the result sent back when the screen closes. init must run before most handlers, because many
 * branches read addressBookOptions and treat a null value as not being in a flow.
 */
package com.jalmevel.android.ui.address_book.address_list.main.viewmodel

import android.text.TextUtils
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.lifecycle.LifecycleOwner
import com.jalmevel.android.R
import com.jalmevel.android.analytics.AnalyticsService
import com.jalmevel.android.analytics.events.SimpleAnalyticsReport
import com.jalmevel.android.analytics.events.product_flow.ProductTappedAnalyticsReport
import com.jalmevel.android.core.base.viewmodel.BaseViewModel
import com.jalmevel.android.core.navigator.GlobalCoordinatorEvent
import com.jalmevel.android.core.views.DialogData
import com.jalmevel.android.database.managers.TNAccountManager
import com.jalmevel.android.modules.database.entities.AddressEntity
import com.jalmevel.android.objecttypes.products.info.Product
import com.jalmevel.android.objecttypes.relationships.RelationshipCategoryUiData
import com.jalmevel.android.prefs.ChristmasListPreference
import com.jalmevel.android.repositories.AddressRepositoryRefactored
import com.jalmevel.android.repositories.DeviceRepository
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored
import com.jalmevel.android.repositories.legacy.AddressRepository
import com.jalmevel.android.repositories.legacy.AnalyticsRepository
import com.jalmevel.android.repositories.legacy.SubscriptionRepository
import com.jalmevel.android.ui.address_book.AddressBookAnalyticsInteractor
import com.jalmevel.android.ui.address_book.AddressUi
import com.jalmevel.android.ui.address_book.address_form.main.viewmodel.AddressFormViewModel
import com.jalmevel.android.ui.address_book.address_list.main.AddressBookOptions
import com.jalmevel.android.ui.address_book.address_list.main.view.AddressBookListAdapter
import com.jalmevel.android.ui.address_book.address_list.main.viewstate.AddressListViewAction
import com.jalmevel.android.ui.address_book.address_list.main.viewstate.AddressListViewEvent
import com.jalmevel.android.ui.address_book.address_list.main.viewstate.AddressListViewState
import com.jalmevel.android.ui.address_book.address_list.navigation.AddressListCoordinatorEvent
import com.jalmevel.android.ui.address_book.christmas_list.ChristmasListAnalyticsInteractor
import com.jalmevel.android.ui.address_book.event_reminders.Events
import com.jalmevel.android.ui.address_book.events_calendar.EventsCalendarAnalyticsInteractor
import com.jalmevel.android.ui.address_book.more_bottom_dialog.MoreOptionsItem
import com.jalmevel.android.ui.referfriend.ReferFriendTexts
import com.jalmevel.android.use_cases.address.AddressDeleteUseCase
import com.jalmevel.android.use_cases.address.AddressListCalendarPanelUseCase
import com.jalmevel.android.use_cases.event_reminders.SaveEventRemindersUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.GetSelectedShipmentMethodUseCase
import com.jalmevel.android.utils.DeliveryInfoUtil
import com.jalmevel.android.utils.TNColorUtils
import com.jalmevel.android.utils.kotlin.getStringResource
import com.jalmevel.android.utils.kotlin.vmLaunch
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.reactive.asFlow
import timber.log.Timber

/**
 * Gets its repositories, use cases and analytics interactors through Hilt, and reports to the UI
 * only through updateViewState, updateViewEvent and sendCoordinatorEvent from BaseViewModel.
 */
@HiltViewModel
class AddressListViewModel @Inject constructor(
    private val addressRepository: AddressRepository,
    internal val addressRepositoryRefactored: AddressRepositoryRefactored,
    private val deliveryInfoUtil: DeliveryInfoUtil,
    private val accountManager: TNAccountManager,
    private val deviceRepository: DeviceRepository,
    internal val getShipmentMethodUseCase: GetSelectedShipmentMethodUseCase,
    private val analyticsRepository: AnalyticsRepository,
    private val christmasListPreference: ChristmasListPreference,
    private val subscriptionRepository: SubscriptionRepository,
    private val subscriptionRepositoryRefactored: SubscriptionRepositoryRefactored,
    private val analyticsInteractor: AddressBookAnalyticsInteractor,
    private val addressDeleteUseCase: AddressDeleteUseCase,
    internal val calendarPanelUseCase: AddressListCalendarPanelUseCase,
    private val christmasListAnalyticsInteractor: ChristmasListAnalyticsInteractor,
    private val saveEventRemindersUseCase: SaveEventRemindersUseCase,
    private val calendarAnalyticsInteractor: EventsCalendarAnalyticsInteractor,
) : BaseViewModel<AddressListViewState, AddressListViewEvent, AddressListViewAction>() {

    /**
     * Switches between SearchButton and SearchField; onBackClicked reads it to decide whether Back
     * closes the search or leaves the screen.
     */
    private var currentSearchState = SearchState.SearchButton

    override var initViewState: AddressListViewState? = null

    /**
     * Latest value from the send-to-self count stream; it stays null until the first emission, and
     * onContinueButtonClicked treats null as no more than one.
     */
    internal var stsCount: Int? = null

    /**
     * Set by init; while it is null, every isFromFlow and isAddReminderFlow check in this class
     * evaluates to false.
     */
    internal var addressBookOptions: AddressBookOptions? = null

    /**
     * The category chips, with the synthetic All entry (uuid "") always at index 0 once
     * initCategoriesAndSubscribe has run.
     */
    internal var categories: List<RelationshipCategoryUiData> = mutableListOf()

    /**
     * Kept apart from selectedCategoryUuid: this is the matched category object and is null when
     * no category has the chosen uuid, while the uuid string is kept exactly as chosen.
     */
    private var selectedCategory: RelationshipCategoryUiData? = null

    internal var selectedCategoryUuid: String? = null

    /**
     * Category uuid to sorted addresses; the "" key holds the distinct union of all groups and
     * backs the All chip.
     */
    internal var categoriesMap: Map<String, List<AddressUi>> = LinkedHashMap()

    /**
     * Created with no initial value, so combineLatest in subscribeToAddressesStream emits nothing
     * until onResume pushes the first value.
     */
    internal var refreshAddresses: BehaviorSubject<Boolean> = BehaviorSubject.create()

    /**
     * Kept as a single set instance whose contents are replaced, so the same object can be passed
     * along in CloseActivity and StartProduct events.
     */
    internal val selectedUuids = mutableSetOf<String>()

    private val textsObserver: (ReferFriendTexts) -> Unit = {
        subscriptionRepositoryRefactored.isUnlimitedPlanMember()
    }

    /**
     * The sectionTitle default is read from string resources each time an instance is built
     * without an explicit title.
     */
    data class ReminderPanelUi(
        val panelTitle: String,
        val panelCtaText: String,
        @DrawableRes val icon: Int,
        @ColorInt val backgroundColor: Int,
        val sectionTitle: String = getStringResource(R.string.saved_reminders)
    )

    /**
     * Sends each screen action to its handler; any action type not listed falls into the else
     * branch and is ignored.
     */
    override fun postAction(action: AddressListViewAction) {
        when (action) {
            is AddressListViewAction.OnAddressSelectionChange -> onAddressSelectionChanged(action.selectedUuids)
            is AddressListViewAction.OnCategorySelected -> onCategorySelected(action.uuid)
            is AddressListViewAction.OnEditAddressClicked -> launchEditAddressForm(action.address)
            is AddressListViewAction.OnEditItemClicked -> onEditItemClicked()
            is AddressListViewAction.OnSearchItemClicked -> onSearchItemClicked()
            is AddressListViewAction.OnStartAddressForm -> onStartAddressForm(action.homeAddress)
            is AddressListViewAction.OnAddressAdded -> onAddressAdded(action.address)
            is AddressListViewAction.OnAddressTap -> onAddressTap(action.tapData)
            is AddressListViewAction.OnStartStsDialog -> startStsDialog(action.address)
            is AddressListViewAction.ShowEditAddressOptions -> updateViewState(AddressListViewState.ShowEditAddressOptions(action.address))
            AddressListViewAction.Back -> onBackClicked()
            is AddressListViewAction.OnDeleteAddressClicked -> onDeleteAddressClicked(action.address)
            is AddressListViewAction.OnContinueButtonClicked -> onContinueButtonClicked()
            is AddressListViewAction.OnMoreOptionItemClicked -> onMoreOptionItemClicked(action.item)
            is AddressListViewAction.OnQueryTextChange -> onQueryTextChange(action.query)
            is AddressListViewAction.ChristmasListPanelTapped -> handleChristmasListPanelTapped(action.totalEvents)
            is AddressListViewAction.OnCalendarPanelTapped -> handleCalendarPanelTapped(action.calendarPanelData)
            // Reloads the categories without starting a second address collector (subscribe =
            // false), then selects the All entry.
            AddressListViewAction.ResetCategories -> {
                initCategoriesAndSubscribe(false)
                // This runs right after the reload is launched, so it looks up "" in the
                // categories list current at that point; when the reload finishes it sets
                // selectedCategory to its new All entry.
                onCategorySelected("")
            }
            else -> {
                /* no-op */
            }
        }
    }


    /**
     * Shows loading first, then starts the category load and the send-to-self count stream before
     * storing options. The first SetViewOptions flag is true only for multi-selection inside a
     * flow: isSingleSelection = false and isFromFlow = true gives true, and any other mix gives
     * false.
     */
    fun init(options: AddressBookOptions) {
        updateViewState(AddressListViewState.Loading)
        initCategoriesAndSubscribe()
        subscribeToSendToSelfCount()

        addressBookOptions = options
        updateViewState(
            AddressListViewState.SetViewOptions(
                !options.isSingleSelection && options.isFromFlow,
                deviceRepository.systemMessages
            )
        )

        // Preselected recipients replace the current selection, and the count is sent to the UI
        // before the selection itself.
        if (options.selectedRecipients.isNotEmpty()) {
            setVMSelectedAddressesCopy(options.selectedRecipients)
            updateViewState(AddressListViewState.SetSelectedAddresses(options.selectedRecipients))
        }

        analyticsInteractor.addressScreenViewed(addressBookOptions?.invokeSource)
    }

    /**
     * Writes the estimate into the given AddressUi in place and returns nothing, so callers must
     * read address.deliveryTime afterwards.
     */
    internal fun getAddressDeliveryTime(address: AddressUi, product: Product?, shipmentMethodExtraDays: Int) {
        address.deliveryTime =
            deliveryInfoUtil.deliveryEstimationForAddressBook(address, product, shipmentMethodExtraDays)
    }

    /**
     * Fetches relationship data before reading it, so the categories reflect the latest fetch; if
     * none are stored, the list holds only All.
     */
    private fun initCategoriesAndSubscribe(subscribe: Boolean = true) {
        vmLaunch {
            addressRepositoryRefactored.fetchAndSaveRelationshipData()

            val categoriesData = addressRepositoryRefactored.getRelationshipCategoriesData()
            val categoriesDataList = categoriesData?.toMutableList() ?: mutableListOf()
            // The All entry uses uuid "", the same key as the union entry in categoriesMap, and
            // starts selected.
            categoriesDataList.add(
                0,
                RelationshipCategoryUiData(
                    uuid = "",
                    title = "All",
                    titleColor = TNColorUtils.parseColor("#554E85"),
                    bgColor = TNColorUtils.parseColor("#E1F3F5"),
                    relationships = ArrayList(),
                    isSelected = true
                )
            )

            // Every load resets the selection to All, whatever category was chosen before.
            categories = categoriesDataList
            selectedCategory = categoriesDataList.first()
            selectedCategoryUuid = categoriesDataList.first().uuid

            updateViewState(AddressListViewState.SetCategoriesData(categoriesDataList))

            if (subscribe) {
                subscribeToAddressesStreamCoroutine()
            }
        }
    }

    private fun subscribeToAddressesStream() {
        vmLaunch {
            /**
             * Categories and their addresses are always the same
             * Filtering is done based on selected category
             *
             * Get all addresses associated to its category according to backend relationships
             * Get all categories, then check each category whether it contains
             * a recipient that is in the stream response
             * 'All' category always has all recipients
             */
            Flowable.combineLatest(
                addressRepositoryRefactored.getAllAddressesStream(),
                refreshAddresses.toFlowable(BackpressureStrategy.LATEST),
                BiFunction { addresses: List<AddressUi>, _: Boolean ->
                    addresses
                }
            )
                .asFlow()
                .collect {
                    // Keys are the trimmed categoryId, with "" when there is no relationship, so "
                    // f " and "f" share a group. Each group is sorted by lowercased relationship
                    // title and then, with a stable descending sort, home addresses are moved to
                    // the front: [Zoe(home=false), Amy(home=false), Me(home=true)] becomes [Me,
                    // Amy, Zoe].
                    val addresses = it.groupBy { address ->
                        (address.relationship?.categoryId ?: "").trim()
                    }.mapValues { map ->
                        map.value.sortedBy { addressUi ->
                            addressUi?.relationship?.title?.lowercase()
                        }.sortedByDescending { addressUi ->
                            addressUi?.isHomeAddress
                        }
                    }

                    categoriesMap = addresses

                    val allCategressAddresses = ArrayList<AddressUi>()
                    addresses.forEach { entry -> allCategressAddresses.addAll(entry.value) }
                    // Replaces the "" group of uncategorised addresses with every address from
                    // every group, so the All key always covers the whole list. For example,
                    // groups {"f": [A, B], "": [C]} give "" -> [A, B, C].
                    categoriesMap = categoriesMap.plus(
                        "" to allCategressAddresses.distinct()
                    )

                    // The lookup uses selectedCategory, which is assigned when categories load
                    // and when one is chosen. A null uuid finds no entry and yields an empty list.
                    val allAddresses = categoriesMap[selectedCategory?.uuid] ?: ArrayList()
                    updateViewState(
                        AddressListViewState.SetAddressesData(
                            allAddresses,
                            !selectedCategoryUuid.isNullOrEmpty(),
                            calendarPanelUseCase.getAction(
                                AddressListCalendarPanelUseCase.Param(allAddresses)
                            )
                        )
                    )
                }
        }
    }

    /**
     * Only PF and CV products are checked, and only while big EU shipping is disabled. Example:
     * PF, flag off, country id 5 gives true; country id 1 or 37 gives false; any other product
     * gives false.
     */
    internal suspend fun isAddressNotSupportedForProduct(uuid: String): Boolean {
        if (!isPFOrCV()) {
            return false
        }

        return if (!addressRepositoryRefactored.isShipBigProductEUEnabled()) {
            isNonUKAndUSRecipient(uuid)
        } else {
            false
        }
    }

    /**
     * conflate drops intermediate counts when collection lags, so only the newest count is stored.
     */
    private fun subscribeToSendToSelfCount() {
        vmLaunch {
            addressRepository.getSendToSelfCountStream()
                .asFlow()
                .conflate()
                .collect {
                    stsCount = it
                }
        }
    }

    /**
     * An address missing from the repository counts as supported, because the null check returns
     * false.
     */
    private suspend fun isNonUKAndUSRecipient(selectedUuid: String): Boolean {
        val address: AddressEntity? = addressRepositoryRefactored.getAddressByUuid(selectedUuid)
        // 1 and 37 are the UK and US country ids
        return address != null && address.countryId != 1 && address.countryId != 37
    }

    /**
     * Send-to-self records one analytics event and the add-new path another (also sent to
     * AppsFlyer); both start from a template form with fromFlow copied from the options, or false
     * if no options are set.
     */
    private fun onStartAddressForm(isStsForm: Boolean = false) {
        analyticsInteractor.addAddressTapped()

        if (isStsForm) {
            reportEvent("sendToYourselfTapped")
        } else {
            reportEvent("addNewAddressTapped", true)
        }

        val addressForm = if (isStsForm) {
            AddressFormViewModel.newHomeAddress
        } else {
            AddressFormViewModel.newRecipient
        }.copy(fromFlow = addressBookOptions?.isFromFlow ?: false)
        sendCoordinatorEvent(AddressListCoordinatorEvent.StartAddressForm(addressForm))
    }

    /**
     * Search results are posted without a calendar panel argument, unlike the stream and
     * All-category updates.
     */
    private fun onQueryTextChange(query: String) {
        val result = performSearch(query, categoriesMap, selectedCategory, selectedCategoryUuid)
        updateViewState(AddressListViewState.SetAddressesData(result.first, result.second))
    }

    /**
     * Filters only within the selected category's list, using "" (All) when selectedCategory is
     * null. A blank query returns the list unchanged. Otherwise the query is lowercased with the
     * default locale, so "ANN" finds first name "Anna". The second value is true whenever
     * selectedCategoryUuid is non-empty.
     */
    private fun performSearch(
        query: String,
        categoriesMap: Map<String, List<AddressUi>>,
        selectedCategory: RelationshipCategoryUiData?,
        selectedCategoryUuid: String?
    ): Pair<List<AddressUi>, Boolean> {
        val addressesMap = categoriesMap[(selectedCategory?.uuid ?: "")] ?: ArrayList()
        val isCategorySelected = !selectedCategoryUuid.isNullOrEmpty()

        if (query.isBlank()) {
            return Pair(addressesMap, isCategorySelected)
        }

        val filterPattern = query.lowercase(Locale.getDefault())
        return Pair(
            addressesMap.filter { address -> isInSearchRules(filterPattern, address) },
            isCategorySelected
        )
    }

    private fun onSearchItemClicked() {
        currentSearchState = SearchState.SearchField
        updateViewEvent(AddressListViewEvent.StartSearch(currentSearchState))
    }

    /**
     * In search mode Back re-runs an empty search, which restores the category's full list, and
     * collapses the search field. Otherwise it leaves the screen.
     */
    fun onBackClicked() {
        if (currentSearchState == SearchState.SearchField) {
            currentSearchState = SearchState.SearchButton
            onQueryTextChange("")
            updateViewEvent(AddressListViewEvent.StartSearch(currentSearchState))
        } else {
            sendCoordinatorEvent(GlobalCoordinatorEvent.OnBackClicked)
        }
    }

    /**
     * "" means All, so isCategorySelected is false for it. A real category, or any choice inside a
     * flow, is posted at once without a calendar panel. Only All outside a flow computes the
     * calendar panel, inside a coroutine. Both paths refresh the Christmas list.
     */
    private fun onCategorySelected(categoryUuid: String) {
        selectedCategoryUuid = categoryUuid
        selectedCategory = categories.firstOrNull { it.uuid == categoryUuid }

        analyticsRepository.reportAnalyticsEvent(SimpleAnalyticsReport(
            "addressbookRelationshipCategorySelected",
            AnalyticsService.IN_HOUSE
        ))

        val isCategorySelected = !selectedCategoryUuid.isNullOrEmpty()
        // The lookup uses the raw uuid, so a uuid with no entry in categoriesMap shows an empty
        // list.
        val allAddresses = categoriesMap[categoryUuid] ?: ArrayList()

        if (isCategorySelected || addressBookOptions?.isFromFlow == true) {
            updateViewState(
                AddressListViewState.SetAddressesData(
                    allAddresses,
                    isCategorySelected
                )
            )
            initChristmasList()
            return
        }

        vmLaunch {
            val calendarPanel = calendarPanelUseCase.getAction(
                AddressListCalendarPanelUseCase.Param(allAddresses)
            )
            updateViewState(
                AddressListViewState.SetAddressesData(
                    categoriesMap[categoryUuid] ?: ArrayList(),
                    isCategorySelected,
                    calendarPanel,
                )
            )
        }

        initChristmasList()
    }

    /**
     * Does nothing without an address or before init. A home address with no uuid opens a blank
     * home-address form; anything else opens the FULL form for that uuid ("" when null). The
     * product type falls back to "PC" when no product is set.
     */
    private fun launchEditAddressForm(address: AddressUi?, showErrorsOnInit: Boolean = false) {
        if (address == null) {
            return
        }
        val options = addressBookOptions ?: return
        val productHandle = options.product?.groupHandle ?: "PC"
        val formMode = if (address.isHomeAddress && address.uuid.isNullOrEmpty()) {
            AddressFormViewModel.newHomeAddress.copy(
                productType = productHandle,
                fromFlow = options.isFromFlow,
                showErrorsOnInit = showErrorsOnInit
            )
        } else {
            AddressFormViewModel.AddressFormOptions(
                formType = AddressFormViewModel.FormType.FULL,
                addressToEdit = address.uuid ?: "",
                isHomeAddress = address.isHomeAddress,
                productType = productHandle,
                fromFlow = options.isFromFlow,
                showErrorsOnInit = showErrorsOnInit
            )
        }
        sendCoordinatorEvent(AddressListCoordinatorEvent.StartAddressForm(formMode))
    }

    /**
     * With no ledger activity, a new non-home address becomes the only selection and the screen
     * closes with it; otherwise the list is told about it.
     */
    private fun onAddressAdded(address: AddressUi) {
        if (!subscriptionRepository.hasLegderActivity && !address.isHomeAddress) {
            selectedUuids.clear()
            selectedUuids.add(address.uuid ?: "")
            sendCoordinatorEvent(
                AddressListCoordinatorEvent.CloseActivity(selectedUuids, false)
            )
        } else {
            updateViewEvent(AddressListViewEvent.OnAddressAdded(address))
        }

        // In a flow, single selection replaces the set with the new uuid, while multi-selection
        // adds it; adding a uuid that is already in the set leaves the count unchanged.
        if (addressBookOptions?.isFromFlow == true) {
            if (addressBookOptions?.isSingleSelection == true) {
                setVMSelectedAddressesCopy(mutableSetOf(address.uuid!!))
            } else {
                selectedUuids.add(address.uuid!!)
                updateViewState(AddressListViewState.SelectedAddressesCountChange(selectedUuids.size))
            }
            updateViewState(AddressListViewState.SetSelectedAddresses(selectedUuids))
        }
    }

    /**
     * In a flow, Continue returns the selection. Outside one, a send-to-self count above one
     * starts a GC product: a count of 2 goes to GC, while 1 or null opens the more-options dialog.
     */
    private fun onContinueButtonClicked() {
        if (addressBookOptions?.isFromFlow == true) {
            sendCoordinatorEvent(AddressListCoordinatorEvent.CloseActivity(selectedUuids, false))
        } else {
            if (stsCount?.let { it > 1 } == true) {
                sendCoordinatorEvent(AddressListCoordinatorEvent.StartProduct("GC", selectedUuids.toList()))
            } else {
                updateViewEvent(AddressListViewEvent.StartMoreDialog(MoreOptionsItem.getMoreOptionsAddressBook))
            }
        }
    }

    /**
     * Looks in the list of the selected category uuid for the first selected uuid, in insertion
     * order; nothing happens if that address is not in the list.
     */
    fun onEditItemClicked() {
        val addresses = categoriesMap[selectedCategoryUuid] ?: ArrayList()
        addresses.firstOrNull { it.uuid == selectedUuids.firstOrNull() }?.let { address ->
            updateViewEvent(AddressListViewEvent.StartEditAddress(address))
        }
    }

    /**
     * Records the product handle before navigating; both products receive the current selection as
     * a list.
     */
    fun onMoreOptionItemClicked(item: MoreOptionsItem) {
        when (item) {
            is MoreOptionsItem.PostcardOption -> {
                reportedOptionItemClicked("PC")
                sendCoordinatorEvent(
                    AddressListCoordinatorEvent.StartProduct("PC", selectedUuids.toList())
                )
            }
            is MoreOptionsItem.GreetingcardOption -> {
                reportedOptionItemClicked("GC")
                sendCoordinatorEvent(
                    AddressListCoordinatorEvent.StartProduct("GC", selectedUuids.toList())
                )
            }
            else -> {
                Timber.e("Unsupported product selected")
            }
        }
    }

    /**
     * Branch order decides the result. An invalid address opens the edit form with errors, ahead
     * of everything else. With 50 selected, tapping a 51st shows the limit dialog, but tapping a
     * selected one passes on so it can be deselected. Next come the reminder popup, the empty home
     * address form, then selection toggles. isAddressBookEmpty is true when selectedUuids is
     * empty.
     */
    private fun onAddressTap(tapData: AddressBookListAdapter.TapData) {
        when {
            tapData.longTap -> onAddressLongTap(tapData)
            else -> {
                val address = tapData.address ?: return
                val isReminder = addressBookOptions?.isAddReminderFlow == true
                val isFromFlow = addressBookOptions?.isFromFlow ?: false
                val isAddressBookEmpty = selectedUuids.isEmpty()
                val isAddressSelected = selectedUuids.any { uuid -> uuid == address.uuid }
                when {
                    !address.isValid -> onInvalidAddressSelected(address)
                    selectedUuids.size >= 50 && !isAddressSelected -> showLimitReachedDialog()
                    isReminder -> showEventRemindersPopup(address)
                    address.isEmptyHomeAddress -> onStartAddressForm(true)
                    // In a flow, a home address opens the send-to-self dialog when multi-STS is
                    // available, and is selected only if it was not already, so it is never
                    // toggled off here.
                    isFromFlow && address.isHomeAddress && isMultiStsAvailable() -> {
                        startStsDialog(address)
                        if (!isAddressSelected) {
                            updateViewEvent(AddressListViewEvent.ToggleAddressSelection(address.uuid ?: ""))
                        }
                    }
                    isFromFlow -> {
                        updateViewEvent(AddressListViewEvent.ToggleAddressSelection(address.uuid ?: ""))
                    }
                    !isAddressBookEmpty && !address.isHomeAddress -> {
                        updateViewEvent(AddressListViewEvent.ToggleAddressSelection(address.uuid ?: ""))
                    }
                    // Reached with either no selection, or with a selection and a home address.
                    // Outside a flow, the latter matches no branch, so tapping a home address
                    // while others are selected does nothing.
                    isAddressBookEmpty || !address.isHomeAddress -> launchRecipientProfile(address)
                }
            }
        }
    }

    /**
     * Empty home addresses ignore long taps. Outside flows and reminders, a home address toggles
     * selection and then either opens the send-to-self dialog when newly selected or resets the
     * send-to-self count when deselected.
     */
    private fun onAddressLongTap(tapData: AddressBookListAdapter.TapData) {
        val address = tapData.address ?: return
        val isReminder = addressBookOptions?.isAddReminderFlow == true
        val isFromFlow = addressBookOptions?.isFromFlow == true

        when {
            address.isEmptyHomeAddress -> return
            isReminder -> showEventRemindersPopup(address)
            isFromFlow -> launchEditAddressForm(address)
            address.isHomeAddress -> {
                val isAlreadySelected = selectedUuids.any { it == address.uuid }
                updateViewEvent(AddressListViewEvent.ToggleAddressSelection(address.uuid ?: ""))
                if (!isAlreadySelected) startStsDialog(address) else resetStsCount()
            }
            address.isEmptyAddress -> launchEditAddressForm(address)
            else -> updateViewEvent(AddressListViewEvent.ToggleAddressSelection(address.uuid ?: ""))
        }
    }

    /**
     * The analytics event is sent on every call, even when the dialog is not shown because the
     * address is not a home address or multi-STS is unavailable.
     */
    private fun startStsDialog(homeAddress: AddressUi) {
        reportEvent("sendToYourselfTapped")
        if (homeAddress.isHomeAddress && isMultiStsAvailable()) {
            sendCoordinatorEvent(AddressListCoordinatorEvent.StartStsDialog(addressRepositoryRefactored.sendToSelfCount))
        }
    }

    /**
     * Returns null without launching anything when address is null; otherwise returns the launched
     * delete job.
     */
    fun onDeleteAddressClicked(address: AddressUi?): Job? = address?.let {
        vmLaunch {
            addressDeleteUseCase.getAction(AddressDeleteUseCase.Params(it))
        }
    }

    private fun onInvalidAddressSelected(address: AddressUi) = launchEditAddressForm(address, true)

    /**
     * Events stay null when the address has no recipientEvents, and are otherwise copied into an
     * ArrayList for the profile screen.
     */
    private fun launchRecipientProfile(address: AddressUi) {
        val events = address.recipientEvents
            ?.map { Events.Event.fromRecipientEventNetworkEntity(it) }?.toTypedArray()
            ?.let { ArrayList(it.toList()) }
        val addressEvent = Events.AddressUi(
            address.uuid ?: "",
            address.serverUuid ?: "",
            firstName = address.firstName ?: "",
            isHomeAddress = address.isHomeAddress,
            relationshipHandle = address.relationshipHandle,
            imageUrl = address.imageUrl ?: ""
        )
        sendCoordinatorEvent(AddressListCoordinatorEvent.StartUserProfile(addressEvent, events))
    }

    /**
     * Off shows nothing, and HideWhenEmpty shows nothing when the second list is empty. Otherwise
     * both list sizes and the panel position are posted. The moved-panel flag is written before
     * the 500 ms delay, so the alert is offered at most once.
     */
    internal fun initChristmasList() {
        vmLaunch {
            val state = addressRepositoryRefactored.isChristmasListEnabled()
            if (state == AddressRepositoryRefactored.ChristmasListState.Off) {
                return@vmLaunch
            } else {
                val events = addressRepositoryRefactored.getChristmasList()
                if (state == AddressRepositoryRefactored.ChristmasListState.HideWhenEmpty && events.second.isEmpty()) {
                    return@vmLaunch
                } else {
                    val isPanelAtBottom = addressRepositoryRefactored.isChristmasPanelAtBottomEnabled()
                    updateViewState(AddressListViewState.SetChristmasList(events.first.size, events.second.size, isPanelAtBottom))
                    if (isPanelAtBottom) {
                        if (!christmasListPreference.isChristmasListMovedDialogShown) {
                            christmasListPreference.isChristmasListMovedDialogShown = true
                            delay(500)
                            updateViewEvent(AddressListViewEvent.ShowChristmasListMovedAlert)
                        }
                    }
                }
            }
        }
    }

    /**
     * Checks whether recipient satisfies a search filter
     */
    private fun isInSearchRules(filterPattern: String, address: AddressUi): Boolean {
        // Each field is checked only when non-blank, and && binds tighter than ||, so any one
        // match is enough. Example: pattern "lon" matches town "London" even when no name matches.
        return address.firstName?.isNotBlank() == true && address.firstName.lowercase(Locale.getDefault())
            .contains(filterPattern) ||
            address.lastName?.isNotBlank() == true && address.lastName.lowercase(Locale.getDefault())
            .contains(filterPattern) ||
            !address.line1.isNullOrBlank() && address.line1!!.lowercase(Locale.getDefault())
            .contains(filterPattern) ||
            !address.line2.isNullOrBlank() && address.line2!!.lowercase(Locale.getDefault())
            .contains(filterPattern) ||
            !address.line3.isNullOrBlank() && address.line3!!.lowercase(Locale.getDefault())
            .contains(filterPattern) ||
            !address.town.isNullOrBlank() && address.town!!.lowercase(Locale.getDefault())
            .contains(filterPattern) ||
            !address.postCode.isNullOrBlank() && address.postCode!!.lowercase(Locale.getDefault())
            .contains(filterPattern) ||
            !address.countyState.isNullOrBlank() && address.countyState!!.lowercase(Locale.getDefault())
            .contains(filterPattern) ||
            !address.relationship?.title.isNullOrBlank() && address.relationship?.title!!.lowercase(
                Locale.getDefault()
            ).contains(filterPattern)
    }

    /**
     * Replaces the selection in a coroutine, so the count update follows the call rather than
     * happening inside it.
     */
    fun onAddressSelectionChanged(uuids: Set<String>) {
        vmLaunch {
            setVMSelectedAddressesCopy(uuids)
        }
    }

    private fun reportEvent(event: String, appsFlyer: Boolean = false) {
        analyticsRepository.reportAnalyticsEvent(SimpleAnalyticsReport(event, appsflyer = appsFlyer))
    }

    private fun reportedOptionItemClicked(handle: String) {
        analyticsRepository.reportAnalyticsEvent(ProductTappedAnalyticsReport(handle, "addressBook"))
    }

    private fun resetStsCount() = addressRepositoryRefactored.resetSTSCount()

    /**
     * False before init. Otherwise true for a GC product or outside a flow: a flow with PC gives
     * false, a flow with GC gives true.
     */
    private fun isMultiStsAvailable(): Boolean {
        val options = addressBookOptions ?: return false
        val isGCProduct = options.product?.groupHandle == "GC"
        val isFromFlow = options.isFromFlow
        return isGCProduct || isFromFlow == false
    }

    /**
     * Hidden for Canada users and in the add-reminder flow.
     */
    internal fun shouldShowSTS(): Boolean {
        return !(accountManager.isCanadaUser || addressBookOptions?.isAddReminderFlow == true)
    }

    private fun isPFOrCV(): Boolean {
        val groupHandle = addressBookOptions?.product?.groupHandle
        val isPF = groupHandle == "PF"
        val isCV = groupHandle == "CV"
        return isPF || isCV
    }

    /**
     * Clears and refills the same set rather than assigning a new one, then posts the new size.
     */
    internal fun setVMSelectedAddressesCopy(uuids: Set<String>) {
        selectedUuids.clear()
        selectedUuids.addAll(uuids)
        updateViewState(AddressListViewState.SelectedAddressesCountChange(selectedUuids.size))
    }

    private fun showLimitReachedDialog() {
        sendCoordinatorEvent(AddressListCoordinatorEvent.ShowDialog(
            DialogData(
                title = getStringResource(R.string.alert_no_message_title),
                description = getStringResource(R.string.cant_deliver_now_jondo_message),
                positiveCta = getStringResource(R.string.base_okay)
            )
        ))
    }

    private fun handleCalendarPanelTapped(calendarPanelData: ReminderPanelUi) {
        calendarAnalyticsInteractor.remindersCalendarPanelTapped(calendarPanelData.panelCtaText)
        sendCoordinatorEvent(AddressListCoordinatorEvent.CalendarPanel)
    }

    /**
     * Navigation is sent first; analytics then tells apart creating a new list (0 events) from
     * opening an existing one.
     */
    private fun handleChristmasListPanelTapped(totalEvents: Int) {
        sendCoordinatorEvent(AddressListCoordinatorEvent.StartChristmasList(totalEvents))
        if (totalEvents == 0) {
            christmasListAnalyticsInteractor.christmasListCreateListTapped()
        } else {
            christmasListAnalyticsInteractor.christmasListShowExistingListTapped()
        }
    }

    /**
     * Prefers a non-empty nickname over the first name; the popup's callback saves the result
     * through handleEventsUpdated.
     */
    private fun showEventRemindersPopup(address: AddressUi) {
        val name = if (!TextUtils.isEmpty(address.nickname)) {
            address.nickname
        } else {
            address.firstName
        }
        sendCoordinatorEvent(AddressListCoordinatorEvent.EventRemindersPopup(
            Events.AddressUi(
                addressUuid = address.uuid ?: "",
                firstName = name ?: "",
                isAddReminderFlow = true
            ),
            address.recipientEvents?.map { Events.Event.fromRecipientEventNetworkEntity(it) }?.toTypedArray()
        ) { events, addressUuid, shouldShowDialog ->
            handleEventsUpdated(events, addressUuid, shouldShowDialog)
        })
    }

    /**
     * Confirming the dialog closes the screen with an empty selection.
     */
    private fun showSuccessDialog() {
        sendCoordinatorEvent(AddressListCoordinatorEvent.ShowDialog(
            DialogData(
                icon = R.drawable.ic_circled_tick,
                title = getStringResource(R.string.reminder_added),
                positiveCta = getStringResource(R.string.done_button)
            )
        ) {
            sendCoordinatorEvent(AddressListCoordinatorEvent.CloseActivity(mutableSetOf()))
        })
    }

    /**
     * A null events array saves nothing and returns null. The success dialog is shown only after
     * the save call returns, since both run in order in one coroutine.
     */
    private fun handleEventsUpdated(events: Array<Events.Event>?, addressUuid: String, shouldShowDialog: Boolean): Job? = events?.let {
        vmLaunch {
            saveEventRemindersUseCase.getAction(
                SaveEventRemindersUseCase.Params(
                    it,
                    addressUuid
                )
            )
            if (shouldShowDialog) {
                showSuccessDialog()
            }
        }
    }

    /**
     * Each resume pushes refreshAddresses, so combineLatest emits the latest addresses again; the
     * first resume is what delivers the initial list.
     */
    override fun onResume(owner: LifecycleOwner) {
        refreshAddresses.onNext(true)
    }

    enum class SearchState {
        NoSearch, SearchButton, SearchField
    }
}
