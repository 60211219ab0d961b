/*
 * A view model for the address book list screen. It loads relationship categories, then merges all
 * saved addresses with home addresses, groups them by category, and sends list, selection, search
 * and option updates to the screen through two LiveData fields. The address stream is only
 * subscribed once categories have arrived, because the grouping needs the category list, with an
 * "All" entry at index 0. The chosen addresses live in a mutable uuid set that is pushed into a
 * relay whose size drives a counter. Search filters the cached list for the current category and
 * never rebuilds the map.
 */
package com.jalmevel.android.ui.address_book.new_flow

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.instabug.library.Instabug
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jalmevel.android.analytics.AnalyticsService
import com.jalmevel.android.analytics.events.SimpleAnalyticsReport
import com.jalmevel.android.database.managers.TNAccountManager
import com.jalmevel.android.network.entities.server_objects.address.Address
import com.jalmevel.android.objecttypes.products.info.Product
import com.jalmevel.android.objecttypes.relationships.RelationshipCategoryUiData
import com.jalmevel.android.repositories.legacy.AddressRepository
import com.jalmevel.android.repositories.AnalyticsRepository
import com.jalmevel.android.repositories.DeviceRepository
import com.jalmevel.android.ui.address_book.AddressUi
import com.jalmevel.android.ui.address_book.new_flow.AddressBookListUiAction.OnBackClicked
import com.jalmevel.android.ui.address_book.new_flow.AddressBookListUiAction.SearchState.SearchButton
import com.jalmevel.android.ui.address_book.new_flow.AddressBookListUiAction.SearchState.SearchField
import com.jalmevel.android.ui.address_book.new_flow.AddressBookListUiAction.SetStsCount
import com.jalmevel.android.ui.address_book.new_flow.AddressBookListUiAction.StartEditAddress
import com.jalmevel.android.ui.address_book.new_flow.AddressBookListUiAction.StartSearch
import com.jalmevel.android.ui.address_book.new_flow.AddressBookListUiState.SelectedAddresses
import com.jalmevel.android.ui.address_book.new_flow.AddressBookListUiState.SetAddressesData
import com.jalmevel.android.ui.address_book.new_flow.AddressBookListUiState.SetCategoriesData
import com.jalmevel.android.ui.address_book.new_flow.AddressBookListUiState.SetSelectedAddresses
import com.jalmevel.android.ui.address_book.new_flow.AddressBookListUiState.SetViewOptions
import com.jalmevel.android.ui.base.mvvm.BaseViewModel
import com.jalmevel.android.utils.AddressFormatter
import com.jalmevel.android.utils.DeliveryInfoUtil
import com.jalmevel.android.utils.TNColorUtils
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import io.reactivex.Flowable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.Collections
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class AddressBookListViewModel @Inject constructor(
        private val addressRepository: AddressRepository,
        private val deliveryInfoUtil: DeliveryInfoUtil,
        private val accountManager: TNAccountManager,
        private val deviceRepository: DeviceRepository,
        private val analyticsRepository: AnalyticsRepository) : BaseViewModel() {

    /**
     * Holds the latest options, which stay null until init(options) is called. onAddressAdded and
     * the delivery-time step read its current value directly instead of subscribing.
     */
    private var options: BehaviorRelay<AddressBookOptions> = BehaviorRelay.create()

    /**
     * Maps each category uuid to its sorted addresses, with "" as the key for "All". It is
     * replaced each time the combined address stream emits, and category taps and searches read
     * from it.
     */
    private var categoriesMap: MutableMap<String?, List<Address>> = LinkedHashMap()
    private var categories: MutableList<RelationshipCategoryUiData> = ArrayList()
    /**
     * Set together with selectedCategoryUuid. performSearch keys by selectedCategory?.uuid, while
     * the other readers use selectedCategoryUuid.
     */
    private var selectedCategory: RelationshipCategoryUiData? = null
    private var selectedCategoryUuid: String? = null
    private var currentSearchState: AddressBookListUiAction.SearchState = AddressBookListUiAction.SearchState.SearchButton
    /**
     * Insertion order is kept, so onEditItemClicked can pick the first uuid that was selected.
     */
    private val selectedUuids: MutableSet<String> = LinkedHashSet()
    /**
     * Every accept passes the same selectedUuids instance, so the value the relay holds changes
     * whenever the set is mutated.
     */
    private val selectedUuidsStream = BehaviorRelay.create<Set<String>>()

    private val mUiState: MutableLiveData<AddressBookListUiState> = MutableLiveData()
    val uiState: LiveData<AddressBookListUiState>
        get() = mUiState

    private val mUiAction: MutableLiveData<AddressBookListUiAction> = MutableLiveData()
    val uiAction: LiveData<AddressBookListUiAction>
        get() = mUiAction

    /**
     * These four subscriptions start on construction. The address subscription is not among them,
     * because subscribeToCategories starts it once categories exist.
     */
    init {
        subscribeToFlowOptions()
        subscribeToCategories()
        subscribeToSelectedAddresses()
        subscribeToSendToSelfCount()
    }

    /**
     * Builds one sorted list per category, in category order. An address goes into a category when
     * its relationship uuid is among that category's relationship uuids, and a null relationship
     * is compared as "". For example, a category with relationships [r1, r2] gets the addresses
     * whose relationship uuid is r1 or r2.
     */
    private fun createAddressesMap(categories: MutableList<RelationshipCategoryUiData>, addresses: List<Address>): MutableMap<String?, List<Address>> {
        val addressesMap: MutableMap<String?, List<Address>> = LinkedHashMap()
        for (category in categories) {
            var categoryAddresses: MutableList<Address> = ArrayList()
            // An empty category uuid stands for "All" and holds every address
            if (category.uuid.isEmpty()) {
                categoryAddresses = addresses.toMutableList()
            } else {
                val relationships = category.relationships.map { it.uuid }
                categoryAddresses = addresses
                        .filter { relationships.contains(it.relationship?.uuid ?: "") }
                        .toMutableList()
            }
            // The selection flag is written onto the shared Address objects, so an address that
            // appears under several categories shows the same flag in each list.
            categoryAddresses.forEach { it.isSelected = selectedUuids.contains(it.uuid) }
            val list: MutableList<Address> = ArrayList()
            list.clear()
            list.addAll(categoryAddresses)
            val addressComparator = AddressFormatter().addressComparator
            // Sorting uses the formatter's AddressUi comparator, so each Address is converted
            // before comparison.
            Collections.sort(list) { first, second -> addressComparator.compare(AddressUi.fromAddress(first), AddressUi.fromAddress(second)) }
            addressesMap[category.uuid] = list
        }
        return addressesMap
    }

    private fun getAddressDeliveryTime(address: Address, product: Product?) {
        // Stores the estimate on the Address itself. The product is null when no options have been
        // given yet.
        address.deliveryTime = deliveryInfoUtil.deliveryEstimationForAddressBook(AddressUi.fromAddress(address), product, 0)
    }

    /**
     * Expects the pattern already lowercased, which performSearch does. It returns true on the
     * first field containing the pattern as a substring, checking names, address lines, town, post
     * code, county/state and relationship title in that order. For example, "lon" matches a town
     * of "London".
     */
    private fun isInSearchRules(filterPattern: String, address: Address): Boolean {
        if (address.firstName?.isNotBlank() == true) {
            if (address.firstName?.toLowerCase()?.contains(filterPattern) == true) {
                return true
            }
        }
        if (address.lastName?.isNotBlank() == true) {
            if (address.lastName?.toLowerCase()?.contains(filterPattern) == true) {
                return true
            }
        }
        if (address.line1?.isNotBlank() == true) {
            if (address.line1?.toLowerCase()?.contains(filterPattern) == true) {
                return true
            }
        }
        if (address.line2?.isNotBlank() == true) {
            if (address.line2?.toLowerCase()?.contains(filterPattern) == true) {
                return true
            }
        }
        if (address.line3?.isNotBlank() == true) {
            if (address.line3?.toLowerCase()?.contains(filterPattern) == true) {
                return true
            }
        }
        if (address.town?.isNotBlank() == true) {
            if (address.town?.toLowerCase()?.contains(filterPattern) == true) {
                return true
            }
        }
        if (address.postCode?.isNotBlank() == true) {
            if (address.postCode?.toLowerCase()?.contains(filterPattern) == true) {
                return true
            }
        }
        if (address.countyState?.isNotBlank() == true) {
            if (address.countyState?.toLowerCase()?.contains(filterPattern) == true) {
                return true
            }
        }
        if (address.relationship?.title?.isNotBlank() == true) {
            if (address.relationship?.title?.toLowerCase()?.contains(filterPattern) == true) {
                return true
            }
        }
        return false
    }

    private fun reportSimpleInHouseEvent(key: String) {
        analyticsRepository.reportAnalyticsEvent(SimpleAnalyticsReport(key, AnalyticsService.IN_HOUSE))
    }

    /**
     * The home-address placeholder is offered only when the account is not flagged as a Canada
     * user.
     */
    private fun shouldShowSTS() = !accountManager.isCanadaUser

    private fun subscribeToAddressesStream() {
        // combineLatest emits only after both repository streams have produced a value, and then
        // again whenever either one changes. Home addresses are tagged "home" and placed ahead of
        // the other addresses. The result is delayed 500 ms and delivered on the main thread.
        val disposable = Flowable.combineLatest(
                addressRepository.allAddressesStream
                        .distinctUntilChanged()
                        .subscribeOn(Schedulers.io()),
                addressRepository.getHomeAddressesStream()
                        .distinctUntilChanged()
                        .subscribeOn(Schedulers.io()),
                BiFunction { activeAddresses: List<Address>, homeAddress: List<Address> ->
                    homeAddress.forEach { it.type = "home" }
                    val list = ArrayList<Address>()
                    list.addAll(homeAddress)
                    list.addAll(activeAddresses)
                    // Placeholder entry prompting the user to add a home address
                    if (homeAddress.isEmpty() && shouldShowSTS()) list.add(0, Address(type = "empty_home"))
                    // Counts home addresses as at most one: with 5 active addresses and 2 home
                    // addresses, the attribute is "6".
                    Instabug.setUserAttribute("Total addresses", "${activeAddresses.size + if (homeAddress.isEmpty()) 0 else 1}")
                    // Uses the product from the options current at emission time, so an emission
                    // before init sees a null product.
                    list.forEach { getAddressDeliveryTime(it, options.value?.product) }
                    return@BiFunction list
                })
                .delay(500, TimeUnit.MILLISECONDS)
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe(Consumer {
                    // Rebuilding the map keeps the screen on the currently selected category. The
                    // boolean is true for any category other than "All".
                    categoriesMap = createAddressesMap(categories, it)
                    val addresses = categoriesMap[selectedCategoryUuid] ?: ArrayList()
                    setUiState(SetAddressesData(addresses, (selectedCategoryUuid?.length ?: 0) > 0))
                }, RxV2ErrorHandler())
        addDisposable(disposable)
    }

    private fun subscribeToCategories() {
        val disposable = addressRepository
                .getRelationshipCategoriesData()
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe(Consumer {
                    // Prepends "All" with an empty uuid and no relationships, so
                    // createAddressesMap gives it every address.
                    it.add(0, RelationshipCategoryUiData("", "All", TNColorUtils.parseColor("#554E85"), TNColorUtils.parseColor("#E1F3F5"), ArrayList(), true))
                    categories = it
                    // Each categories emission resets the selection to "All".
                    selectedCategory = categories[0]
                    selectedCategoryUuid = categories[0].uuid
                    setUiState(SetCategoriesData(categories))
                    subscribeToAddressesStream()
                }, RxV2ErrorHandler())
        addDisposable(disposable)
    }

    private fun subscribeToFlowOptions() {
        val disposable = options.hide()
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe(Consumer {
                    // Multi-select controls show only when the screen is opened from a flow and
                    // multiple selection is allowed.
                    setUiState(SetViewOptions(!it.isSingleSelection && it.isFromFlow, deviceRepository.systemMessages))
                }, RxV2ErrorHandler())
        addDisposable(disposable)
    }

    private fun subscribeToSelectedAddresses() {
        val disposable = selectedUuidsStream.hide()
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe(Consumer {
                // The screen receives only the number of selected uuids, not the uuids themselves.
                setUiState(SelectedAddresses(it.size))
            }, RxV2ErrorHandler())
        addDisposable(disposable)
    }

    private fun subscribeToSendToSelfCount() {
        val disposable = addressRepository.sendToSelfCountStream
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe(Consumer {
                    setUiAction(SetStsCount(it))
                }, RxV2ErrorHandler())
        addDisposable(disposable)
    }

    /**
     * Publishes the options first, then replaces the selection with any preselected recipients and
     * shows them as selected.
     */
    fun init(options: AddressBookOptions) {
        this.options.accept(options)

        if (options.selectedRecipients.isNotEmpty()) {
            onAddressSelected(options.selectedRecipients)
            setUiState(SetSelectedAddresses(options.selectedRecipients))
        }
    }

    /**
     * Runs only when the screen is part of a flow. In single-selection mode, the new address
     * replaces the whole selection. Otherwise it is added to the set. The uuid is asserted
     * non-null with !!.
     */
    fun onAddressAdded(address: Address) {
        if (options.value?.isFromFlow == true) {
            if (options.value?.isSingleSelection == true) {
                onAddressSelected( mutableSetOf(address.uuid!!))
            } else {
                selectedUuids.add(address.uuid!!)
                selectedUuidsStream.accept(selectedUuids)
            }
            setUiState(SetSelectedAddresses(selectedUuids))
        }
    }

    /**
     * Replaces the selection entirely rather than merging, then notifies the relay so the count
     * updates.
     */
    fun onAddressSelected(uuids: Set<String>) {
        selectedUuids.clear()
        selectedUuids.addAll(uuids)
        selectedUuidsStream.accept(selectedUuids)
    }

    /**
     * While the search field is open, back first closes it and restores the unfiltered list for
     * the category. Only the next back press is passed on to the screen.
     */
    fun onBackClicked() {
        if (currentSearchState == SearchField) {
            currentSearchState = SearchButton
            performSearch("")
            setUiAction(StartSearch(currentSearchState))
        } else {
            setUiAction(OnBackClicked)
        }
    }

    /**
     * Reads from the cached map without rebuilding it, so before the first address emission it
     * shows an empty list.
     */
    fun onCategorySelected(categoryUuid: String) {
        selectedCategoryUuid = categoryUuid
        selectedCategory = categories.find { it.uuid == categoryUuid }
        reportSimpleInHouseEvent("addressbookRelationshipCategorySelected")
        val addresses = categoriesMap[categoryUuid] ?: ArrayList()
        setUiState(SetAddressesData(addresses, categoryUuid.isNotEmpty()))
    }

    /**
     * Edits the first selected uuid only if that address is in the current category's list.
     * Otherwise nothing happens.
     */
    fun onEditItemClicked() {
        val addresses = categoriesMap[selectedCategoryUuid] ?: ArrayList()
        val address = addresses.find { it.uuid == selectedUuids.firstOrNull() }
        address?.let { setUiAction(StartEditAddress(it)) }
    }

    fun onSearchItemClicked() {
        currentSearchState = SearchField
        setUiAction(StartSearch(currentSearchState))
    }

    @SuppressLint("DefaultLocale")
    fun performSearch(query: String) {
        if (query.isBlank()) {
            val addresses = categoriesMap[selectedCategory?.uuid ?: ""] ?: ArrayList()
            setUiState(SetAddressesData(addresses, (selectedCategoryUuid?.length ?: 0) > 0))
        } else {
            val queryLow = query.toLowerCase()
            val addresses = categoriesMap[selectedCategory?.uuid ?: ""] ?: ArrayList()
            val list = ArrayList<Address>()
            addresses.forEach {
                if (isInSearchRules(queryLow, it)) {
                    list.add(it)
                }
            }
            setUiState(SetAddressesData(list.toMutableList(), (selectedCategoryUuid?.length ?: 0) > 0))
        }
    }

    fun resetStsCount() {
      addressRepository.resetSTSCount()
    }

    /**
     * LiveData.setValue must run on the main thread, which is why each subscription above observes
     * on the main scheduler before calling this.
     */
    fun setUiAction(action: AddressBookListUiAction) {
        mUiAction.value = action
    }

    /**
     * The state LiveData keeps only the latest value, so several states set in a row leave
     * observers seeing only the last one.
     */
    fun setUiState(state: AddressBookListUiState) {
        mUiState.value = state
    }
}
