/*
 * Drives the address book screen: it loads the stored addresses into a display list, tracks which
 * recipients are selected, and turns a selection into a new greeting card or postcard order.
 * setState must be called first, because it stores the activity options that most handlers read
 * through a lateinit field, then picks flow or settings mode and starts the address stream. That
 * stream combines all addresses with the home address and the send-to-self count, marks each row
 * with an adapter type, selection, country name and delivery estimate, and publishes a sorted
 * list. Selection lives in selectedAddressesSet, which handlers change and then republish through
 * selectedAddresses; productCount recomputes whenever that set or the STS count changes. One-shot
 * events such as spinner, keyboard, vibration and finish go out through SingleLiveEvent fields.
 */
package com.jalmevel.android.ui.address_book

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.analytics.AnalyticsService
import com.jalmevel.android.analytics.events.SimpleAnalyticsReport
import com.jalmevel.android.analytics.events.product_flow.ProductStartedAnalyticsReport
import com.jalmevel.android.analytics.events.product_flow.ProductTappedAnalyticsReport
import com.jalmevel.android.database.managers.CountryDataManager
import com.jalmevel.android.database.managers.TNAccountManager
import com.jalmevel.android.network.entities.server_objects.address.Address
import com.jalmevel.android.network.entities.server_objects.config.ConfigSO
import com.jalmevel.android.objecttypes.Consumable
import com.jalmevel.android.objecttypes.products.info.Product
import com.jalmevel.android.repositories.legacy.AddressRepository
import com.jalmevel.android.repositories.AnalyticsRepository
import com.jalmevel.android.repositories.DeviceRepository
import com.jalmevel.android.repositories.legacy.OrderRepository
import com.jalmevel.android.repositories.legacy.ProductRepository
import com.jalmevel.android.repositories.data.Data2
import com.jalmevel.android.repositories.data.DataError
import com.jalmevel.android.ui.address_book.new_flow.AddressBookActivity.AddressBookState
import com.jalmevel.android.ui.address_book.new_flow.AddressBookActivity.AddressBookState.EMPTY_ADDRESS_BOOK
import com.jalmevel.android.ui.address_book.new_flow.AddressBookActivity.AddressBookState.FLOW_STATE
import com.jalmevel.android.ui.address_book.new_flow.AddressBookActivity.AddressBookState.SETTINGS_STATE
import com.jalmevel.android.ui.address_book.address_book_form.AddressBookFormViewModel
import com.jalmevel.android.ui.address_book.more_bottom_dialog.MoreOptionsItem
import com.jalmevel.android.ui.base.mvvm.BaseViewModel
import com.jalmevel.android.ui.common.SingleLiveEvent
import com.jalmevel.android.use_cases.address.AddressDeleteUseCase
import com.jalmevel.android.use_cases.greeting_card.GreetingCardCreateOrderFromProductUseCase
import com.jalmevel.android.use_cases.postcard.PostcardCreateDefaultStampUseCase
import com.jalmevel.android.use_cases.postcard.PostcardCreateOrderUseCase
import com.jalmevel.android.utils.DeliveryInfoUtil
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import com.jalmevel.android.utils.rx.RxErrorRunnable
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import io.reactivex.Flowable
import java.util.concurrent.CopyOnWriteArraySet
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Built through constructor injection; the init block subscribes to the STS and draft counts
 * straight away, before setState has set activityOptions.
 */
class AddressBookViewModel @Inject constructor(
    private val addressRepository: AddressRepository,
    private val orderRepository: OrderRepository,
    private val productRepository: ProductRepository,
    private val analyticsRepository: AnalyticsRepository,
    private val deliveryInfoUtil: DeliveryInfoUtil,
    private val addressDeleteUseCase: AddressDeleteUseCase,
    private val greetingCardCreateOrderUseCase: GreetingCardCreateOrderFromProductUseCase,
    private val postcardCreateDefaultStampUseCase: PostcardCreateDefaultStampUseCase,
    private val postcardCreateOrderUseCase: PostcardCreateOrderUseCase,
    private val deviceRepository: DeviceRepository,
    private val accountManager: TNAccountManager
) : BaseViewModel() {

    /**
     * Set only in setState; any handler that reads it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activityOptions: AddressBookActivityOptions

    /**
     * Decides how row clicks and Continue behave; starts as settings, is switched by updateState,
     * and becomes EMPTY_ADDRESS_BOOK when the loaded list holds nothing but a home entry without
     * uuid.
     */
    private var currentState: AddressBookState = SETTINGS_STATE

    /**
     * Address picked or created during the flow; sortAddresses places it right after the home
     * address, and the list stream replaces it with the freshly loaded instance that has the same
     * uuid.
     */
    private var addressAddedFromFlow: Address? = null

    /**
     * Home address last selected as a send-to-self recipient; its uuid joins or leaves the
     * selection set when the send-to-self count changes.
     */
    private var homeAddress: Address? = null
    /**
     * True for greeting cards or outside the flow (see setState); then tapping a saved home
     * address raises stsSelected instead of toggling it directly.
     */
    private var multiSTSAvailable = false
    /**
     * uuid of the last address passed to onAddressAdded; onContinueClicked sends its analytics
     * event only if this uuid is still selected.
     */
    private var newlyCreatedAddress: String? = null

    /**
     * -1 means no draft count has arrived yet; the first emission is kept so onBackFromFlow can
     * tell whether drafts were added since the screen opened.
     */
    private var initialDraftCount: Int = -1
    /**
     * Latest draft count; for example initial 2 and current 3 makes onBackFromFlow finish with
     * true.
     */
    private var currentNumberOfDrafts: Int = -1
    /**
     * Fired by updateState when the screen enters flow mode.
     */
    private val mFlowState = SingleLiveEvent<Unit>()
    private val mSettingState = SingleLiveEvent<Unit>()
    private val mEmptyState = SingleLiveEvent<Unit>()
    /**
     * Tells the empty view whether to offer the STS entry, taken from shouldShowSTS.
     */
    private val mShowSTSOption = SingleLiveEvent<Boolean>()
    private val mShowKeyboard = SingleLiveEvent<Boolean>()
    private val mScrollToPosition = SingleLiveEvent<Int>()
    /**
     * Search UI state; onHomeButtonClick and updateSelectedAddresses read it back through
     * searchState.
     */
    private val mSearchState = SingleLiveEvent<SearchState>()
    /**
     * Sorted rows currently shown; when STS is offered the home entry is first.
     */
    private val mAddresses = MutableLiveData<MutableList<Address>>()
    private val mMoreOptions = MutableLiveData<List<MoreOptionsItem>>()
    /**
     * Options for the address form: new home address, new recipient, or editing an existing uuid,
     * tagged with the product group.
     */
    private val mAddressFormState = MutableLiveData<AddressBookFormViewModel.AddressFormOptions>()
    /**
     * Send-to-self count from the repository; it feeds productCount and decides in
     * onContinueClicked between a direct greeting card order and the options sheet.
     */
    private val mStsCount = SingleLiveEvent<Int>()
    /**
     * Handlers assign selectedAddressesSet itself here, so observers get the live set rather than
     * a copy; setState first assigns the incoming recipients.
     */
    private val mSelectedAddresses = MutableLiveData<Set<String>>()
    /**
     * Product to open once its order has been created.
     */
    private val mSendItem = SingleLiveEvent<Consumable>()
    /**
     * true when drafts grew during the flow, false from Continue in flow mode or from the home
     * button.
     */
    private val mFinishActivity = SingleLiveEvent<Boolean>()
    /**
     * Position of a row whose delete succeeded.
     */
    private val mAddressDeleted = SingleLiveEvent<Int>()
    private val mVibrate = SingleLiveEvent<Unit>()
    private val mReachedAddressLimit = SingleLiveEvent<Unit>()
    /**
     * Fired when a saved home address is tapped while multiple STS items are allowed.
     */
    private val mStsSelected = SingleLiveEvent<Int>()
    /**
     * Raised while an order is being created; both the success and error paths of each order reset
     * it.
     */
    private val mShowSpinner = SingleLiveEvent<Boolean>()
    private val mSystemMessages = SingleLiveEvent<ConfigSO.SystemMessages>()


    val vibrate: LiveData<Unit> = mVibrate
    val addressFormState: LiveData<AddressBookFormViewModel.AddressFormOptions> = mAddressFormState
    val flowState: LiveData<Unit> = mFlowState
    val settingState: LiveData<Unit> = mSettingState
    val emptyState: LiveData<Unit> = mEmptyState
    val showSTSOption: LiveData<Boolean> = mShowSTSOption
    val showKeyboard: LiveData<Boolean> = mShowKeyboard
    val scrollToPosition: LiveData<Int> = mScrollToPosition
    val searchState: LiveData<SearchState> = mSearchState
    val addresses: LiveData<MutableList<Address>> = mAddresses
    val moreOptions: LiveData<List<MoreOptionsItem>> = mMoreOptions
    val stsCount: LiveData<Int> = mStsCount
    val selectedAddresses: LiveData<Set<String>> = mSelectedAddresses
    val sendItem: LiveData<Consumable> = mSendItem
    val finishActivity: LiveData<Boolean> = mFinishActivity
    val addressDeleted: LiveData<Int> = mAddressDeleted
    val reachedAddressLimit: LiveData<Unit> = mReachedAddressLimit
    val stsSelected: LiveData<Int> = mStsSelected
    val showSpinner: LiveData<Boolean> = mShowSpinner
    val systemMessages: LiveData<ConfigSO.SystemMessages> = mSystemMessages

    /**
     * Working selection of address uuids; copy-on-write lets the set published through
     * selectedAddresses be iterated while handlers change it, at the cost of copying the backing
     * array on each add or remove.
     */
    private val selectedAddressesSet: MutableSet<String> = CopyOnWriteArraySet<String>()

    /**
     * Number of products the current selection will produce; see getProductCount.
     */
    val productCount = MediatorLiveData<Int>()

    init {
        // Either source changing recomputes from both current values, so the order in which they
        // arrive does not matter.
        productCount.addSource(selectedAddresses, Observer<Set<String>> {
            productCount.value = getProductCount(stsCount, selectedAddresses)
        })

        productCount.addSource(stsCount, Observer<Int> {
            productCount.value = getProductCount(stsCount, selectedAddresses)
        })

        // Read once here; later changes in the device repository are not pushed.
        mSystemMessages.value = deviceRepository.systemMessages

        // Neither subscription reads activityOptions, so both can start before setState.
        subscribeToSendToSelfCount()
        subscribeToDraftCount()
        reportEvent("viewAddressbook")
    }

    /**
     * Opens the new home address form tagged with the product group (the postcard handle when no
     * product is set) and the flow flag; needs activityOptions.
     */
    private fun addNewHomeAddress() {
        val addressFormOptions = AddressBookFormViewModel.newHomeAddress
        val productHandle = activityOptions.product?.groupHandle ?: "PC"
        mAddressFormState.value = addressFormOptions.copy(productType = productHandle, fromFlow = activityOptions.isFromFlow)
    }

    /**
     * Creates a greeting card order for the selected uuids on the IO scheduler, stores its uuid
     * and the product as current, then runs onDone on the main thread. An error only hides the
     * spinner, so onDone does not run then.
     */
    private fun createGCOrder(onDone: () -> Unit) {
        mShowSpinner.value = true
        // Reads the published selection; after any handler has run it is the same set as
        // selectedAddressesSet.
        val addressIds = selectedAddresses.value?.toList() ?: emptyList()
        reportProductStarted("GC")

        val params = GreetingCardCreateOrderFromProductUseCase.Params("GC", addressIds)
        addDisposable(greetingCardCreateOrderUseCase
            .getAction(params)
            .doOnNext { orderRepository.setCurrentOrder(it.uuid) }
            .doOnNext { productRepository.setCurrentProduct("GC") }
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe({
                mShowSpinner.value = false
                onDone()
            }, RxV2ErrorHandler(RxErrorRunnable { mShowSpinner.value = false }))
        )
    }

    /**
     * Builds a postcard order in two steps: a default stamp first, then an order with that stamp
     * and the selected uuids.
     */
    private fun createPCOrder(onDone: () -> Unit) {
        val addressIds = selectedAddresses.value?.toList() ?: emptyList()
        reportProductStarted("PC")

        mShowSpinner.value = true
        addDisposable(postcardCreateDefaultStampUseCase
            .getAction("PC")
            .map { postcardStamp -> PostcardCreateOrderUseCase.Params("PC", postcardStamp, addressIds) }
            .flatMap { params -> postcardCreateOrderUseCase.getAction(params) }
            .doOnNext { data ->
                val orderId = if (data.isSuccessful) data.result.uuid else ""
                // A failed result sets an empty order id.
                orderRepository.setCurrentOrder(orderId)
            }
            .doOnNext { productRepository.setCurrentProduct("PC") }

            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)

            .switchIfEmpty(Flowable.just(Data2.error(DataError(-1, "unknown error"))))

            .subscribe({
                // Also reached with the error Data2 from switchIfEmpty when no order is emitted,
                // so the spinner always closes. onDone runs only for a successful order.
                mShowSpinner.value = false
                if (it.isSuccessful) onDone()
            }, RxV2ErrorHandler(RxErrorRunnable { mShowSpinner.value = false }))
        )
    }

    /**
     * Opens the form for an existing address; a home entry without uuid, which the empty-view
     * check treats as a placeholder, goes to the new home address form instead.
     */
    private fun editAddress(address: Address) {
        if (address.isHomeAddress() && address.uuid.isNullOrEmpty()) {
            addNewHomeAddress()
            return
        }

        val productHandle = activityOptions.product?.groupHandle ?: "PC"
        // FULL form keyed by uuid; a missing uuid is passed as an empty string.
        mAddressFormState.value =
                AddressBookFormViewModel.AddressFormOptions(
                        AddressBookFormViewModel.FormType.FULL,
                        address.uuid ?: "",
                        address.isHomeAddress(),
                        productType = productHandle
                )
    }

    /**
     * Writes the name looked up from countryId onto the address itself and returns nothing.
     */
    private fun getAddressCountryName(address: Address){
        address.countryName = CountryDataManager.getCountryName(address.countryId)
    }

    /**
     * Stores the delivery estimate for this address and the screen's product on the address
     * object.
     */
    private fun getAddressDeliveryTime(address: Address, product: Product?) {
        address.deliveryTime = deliveryInfoUtil.
                deliveryEstimationForAddressBook(AddressUi.fromAddress(address), product, 0)
    }

    /**
     * Each new emission of all addresses switches to a fresh combination with the home address and
     * send-to-self count, so an older address list cannot arrive late over a newer one. Each
     * address is then decorated in place, and distinct lists are pushed to the main thread.
     */
    private fun getAddressesList(activityState: AddressBookActivityOptions) {
        addDisposable(addressRepository
                .getAllAddressesStream()
                .switchMap { addresses ->
                    return@switchMap addressRepository
                            .getHomeAddressSingle()
                            .toFlowable()
                            .flatMap { homeAddress ->
                                return@flatMap addressRepository.getSendToSelfCountStream()
                                        .map { Pair(it, homeAddress) }

                            }.map { result ->

                                val count = result.first
                                // Optional home address for addSTSItemToTop: present moves it to
                                // the top, absent inserts a blank home entry.
                                val homeAddress = result.second

                                if (shouldShowSTS()) {

                                    // The home entry shows as selected whenever at least one
                                    // send-to-self item exists, e.g. count 2 gives true.
                                    var updatedList = addSTSItemToTop(
                                            addresses,
                                            homeAddress,
                                            count > 0
                                    )
                                    updatedList

                                } else {
                                    addresses
                                }
                            }
                }
                .flatMapSingle { addresses ->
                    return@flatMapSingle Flowable.fromIterable(addresses)
                            .map { address ->
                                val isFlow = (currentState == FLOW_STATE)
                                // Home gets 2 in flow and 4 otherwise, other rows 1 in flow and 0
                                // otherwise; currentState is read at mapping time, so a later mode
                                // change only shows after the next emission.
                                address.adapterType = if (address.isHomeAddress() && isFlow) {
                                    2
                                } else if (address.isHomeAddress()) {
                                    4
                                } else if (isFlow) {
                                    1
                                } else {
                                    0
                                }

                                // Selection, country name and delivery time are written onto the
                                // emitted Address objects, not onto copies.
                                checkIfAddressIsSelected(address)
                                getAddressCountryName(address)

                                getAddressDeliveryTime(address, activityState.product)

                                // Swaps in the newly loaded instance so sortAddresses works on the
                                // object that is actually in the list.
                                addressAddedFromFlow?.let { flowAddress ->
                                    if (flowAddress.uuid == address.uuid) {
                                        addressAddedFromFlow = address
                                    }
                                }

                                address
                            }
                            .toList()
                }
                .distinctUntilChanged()
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe({ addresses ->

                    val shouldShowEmptyView = addresses.isEmpty() ||
                            (addresses.size == 1 &&
                                    addresses[0].isHomeAddress() &&
                                    addresses[0].uuid.isNullOrEmpty())

                    // Empty view covers no addresses or only a home entry without uuid, e.g. the
                    // single blank home entry that addSTSItemToTop inserts.
                    if (shouldShowEmptyView) {
                        currentState = EMPTY_ADDRESS_BOOK
                        mEmptyState.call()
                        mShowSTSOption.value = shouldShowSTS()
                        mAddresses.value = ArrayList()
                        mSearchState.value = SearchState.NoSearch
                    } else {
                        // Leaving the empty state restores flow or settings mode from the stored
                        // options.
                        if (currentState == EMPTY_ADDRESS_BOOK) {
                            updateState()
                        }
                        mAddresses.value = sortAddresses(addresses)
                        mSearchState.value = SearchState.SearchButton
                    }
                }, RxV2ErrorHandler(RxErrorRunnable {
                    it.printStackTrace()
                })))
    }

    private fun reportProductStarted(productHandle: String){
        analyticsRepository.reportAnalyticsEvent(ProductStartedAnalyticsReport(productHandle))
    }

    private fun reportSimpleInHouseEvent(key: String){
        analyticsRepository.reportAnalyticsEvent(SimpleAnalyticsReport(key, AnalyticsService.IN_HOUSE))
    }

    private fun reportedOptionItemClicked(productHandle: String){
        analyticsRepository.reportAnalyticsEvent(ProductTappedAnalyticsReport(productHandle, "addressBook"))
    }

    /**
     * STS entries are offered to every account except one flagged as a Canada user.
     */
    internal fun shouldShowSTS(): Boolean {
        return !accountManager.isCanadaUser
    }

    /**
     * Returns a new list; the home address is removed by equality and reinserted first with the
     * given flag, which is set on that same object. Without a home address a blank entry of type
     * home is inserted instead.
     */
    internal fun addSTSItemToTop(list:List<Address>, stsItem:Optional<Address>, isSelected:Boolean): List<Address>{
        val updatedList = list.toMutableList()

        if (!stsItem.isPresent) {
            updatedList.add(0, Address().apply {
                type = "home"
            })
        } else {
            updatedList.remove(stsItem.get())
            updatedList.add(0, stsItem.get().also { it.isSelected = isSelected })
        }
        return updatedList
    }

    /**
     * Home rows keep the flag set by addSTSItemToTop, which comes from the send-to-self count
     * rather than from the uuid set.
     */
    private fun checkIfAddressIsSelected(address: Address) {
        if (!address.isHomeAddress()) {
            address.isSelected = selectedAddressesSet.any { it == address.uuid }
        }
    }

    /**
     * Orders selected rows before unselected ones, each group by first name, then moves home to
     * the front and the flow address right after it. Example: selected Zoe, unselected Amy and
     * Bob, home H, flow address Bob give H, Bob, Zoe, Amy.
     */
    private fun sortAddresses(addresses: MutableList<Address>): MutableList<Address> {
        val updatedAddresses = addresses.sortedWith(
                compareBy({ !it.isSelected },
                        { it.firstName })
        ).toMutableList()

        // Home is found in the unsorted input, but it is the same object that sits in the sorted
        // copy.
        addresses.firstOrNull { it.isHomeAddress() }?.let {
            updatedAddresses.remove(it)
            updatedAddresses.add(0, it)
        }

        addressAddedFromFlow?.let { flowAddress ->
            if (!flowAddress.isHomeAddress()) {
                updatedAddresses.remove(flowAddress)
                // Right after the home address, or first when the list holds nothing else
                updatedAddresses.add(minOf(1, updatedAddresses.size), flowAddress)
            }
        }

        return updatedAddresses
    }

    /**
     * Not moved to the main scheduler; it only updates two counters.
     */
    private fun subscribeToDraftCount() {
        addDisposable(orderRepository.draftsCount
                .subscribe({
                    if (initialDraftCount == -1)
                        initialDraftCount = it
                    currentNumberOfDrafts = it
                }, RxV2ErrorHandler()))
    }

    /**
     * Keeps the home row and the selection set in line with the send-to-self count. The home row
     * is replaced by a copy carrying the new flag, and the home uuid joins or leaves the set only
     * once a selection has been published.
     */
    private fun subscribeToSendToSelfCount() {
        addDisposable(addressRepository.getSendToSelfCountStream()
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe({
                    // A null count is treated as 0 for these checks, while mStsCount still
                    // receives the raw value.
                    val count = it ?: 0
                    var shouldUpdateHomeAddress = count > 0

                    if (mAddresses.value != null) {
                        mAddresses.value = mAddresses.value?.map { address ->
                            if (address.isHomeAddress()) return@map address.copy(isSelected = shouldUpdateHomeAddress)
                            address
                        }?.toMutableList()
                    }
                    if (selectedAddresses.value != null) {
                        if (shouldUpdateHomeAddress) {
                            homeAddress?.uuid.let { if (!it.isNullOrEmpty()) selectedAddressesSet.add(it) }
                        } else {
                            selectedAddressesSet.remove(homeAddress?.uuid ?: "")
                        }
                        mSelectedAddresses.value = selectedAddressesSet
                    }
                    mStsCount.value = it
                }, RxV2ErrorHandler()))

    }

    /**
     * Central selection handler. An invalid address opens the form instead; otherwise the flag is
     * flipped on a copy and the first matching branch decides the set change, so order matters:
     * single selection, multi-STS home prompt, new home form, the 50 limit, home send-to-self
     * toggle, plain add, and removal as the default.
     */
    private fun updateSelectedAddresses(address: Address, isFromFlow:Boolean = false, isJustAddedOrUpdated:Boolean = false) {
        if (!address.isValid()) {
            editAddress(address)
            return
        }
        if (isFromFlow) {
            addressAddedFromFlow = address
        }

        // newAddress.isSelected is the state the user asked for, e.g. tapping a selected row gives
        // false.
        val newAddress = address.copy(isSelected = !address.isSelected)

        when {
            // Single selection replaces the whole set with this uuid even when the tap would
            // deselect.
            activityOptions.isSingleSelection && !newAddress.uuid.isNullOrBlank() -> {
                selectedAddressesSet.apply {
                    clear()
                    add(newAddress.uuid!!)
                }
            }
            // isJustAddedOrUpdated skips the prompt for an address that onAddressAdded has just
            // reported.
            newAddress.isHomeAddress() && !newAddress.uuid.isNullOrBlank() && multiSTSAvailable && !isJustAddedOrUpdated -> {
                homeAddress = newAddress
                mStsSelected.call()
            }
            newAddress.isHomeAddress() && newAddress.uuid.isNullOrBlank() -> {
                addNewHomeAddress()
            }
            // With 50 selected, a further selection raises the limit event and leaves the set
            // unchanged; deselecting still goes through.
            selectedAddressesSet.size == 50 && newAddress.isSelected -> {
                mReachedAddressLimit.call()
            }
            // Selecting a saved home address sets the send-to-self count to 1 and deselecting sets
            // it to 0; the count stream then reports the new value back through
            // subscribeToSendToSelfCount.
            newAddress.isHomeAddress() && !newAddress.uuid.isNullOrBlank() && !isJustAddedOrUpdated -> if (newAddress.isSelected) {
                homeAddress = newAddress
                addressRepository.setSendToSelfCount(1)
                selectedAddressesSet.add(newAddress.uuid!!)
            } else {
                homeAddress = null
                addressRepository.setSendToSelfCount(0)
                selectedAddressesSet.remove(newAddress.uuid!!)

            }
            newAddress.isSelected && !isJustAddedOrUpdated -> selectedAddressesSet.add(newAddress.uuid ?: "")
            else -> newAddress.uuid?.let { selectedAddressesSet.remove(it) }
        }

        // Every row, home included, is re-flagged by uuid membership, then a new list instance is
        // posted so observers see a change.
        mSelectedAddresses.value = selectedAddressesSet
        mAddresses.value?.let {
            it.forEach { address ->
                address.isSelected = selectedAddressesSet.any { it == address.uuid }
            }
            mAddresses.value = it.toMutableList()
        }

        mVibrate.call()
        // Hides the keyboard after a pick made from the open search field.
        if (searchState.value == SearchState.SearchField) {
            mShowKeyboard.value = false
        }

    }

    /**
     * Needs activityOptions; emits the one-shot event matching the chosen mode.
     */
    private fun updateState() {
        if (activityOptions.isFromFlow) {
            currentState = FLOW_STATE
            mFlowState.call()
        } else {
            currentState = SETTINGS_STATE
            mSettingState.call()
        }
    }

    /**
     * Reports only when send-to-self items exist and the product group is GC or PC; any other
     * group reports nothing.
     */
    fun checkAndSendSTSAddressEvent(){
        if ((mStsCount.value ?: 0) > 0){
            when(activityOptions.product?.groupHandle){
                "GC" -> {
                    reportSimpleInHouseEvent("STSAddressAddedGC")
                }
                "PC" -> {
                    reportSimpleInHouseEvent("STSAddressAddedPC")
                }
            }
        }
    }

    /**
     * Opens the new recipient form with the same product and flow tags as addNewHomeAddress.
     */
    fun onAddAddressClicked() {
        val addressFormOptions = AddressBookFormViewModel.newRecipient
        val productHandle = activityOptions.product?.groupHandle ?: "PC"
        mAddressFormState.value = addressFormOptions.copy(productType = productHandle, fromFlow = activityOptions.isFromFlow)
    }

    fun onAddSTSAddressClicked() {
        addNewHomeAddress()
    }

    /**
     * Records the uuid for the analytics check in onContinueClicked, then applies the same
     * selection rules as a tap.
     */
    fun onAddressAdded(address: Address, isFromFlow:Boolean = false, isJustAddedOrUpdated:Boolean = false) {
        newlyCreatedAddress = address.uuid
        updateSelectedAddresses(address,isFromFlow,isJustAddedOrUpdated)
    }

    fun onAddressCheckBoxClicked(address: Address) {
        if(address.isHomeAddress() && address.uuid.isNullOrEmpty()){
            addNewHomeAddress()
            return
        }
        updateSelectedAddresses(address)
    }

    /**
     * For a home address the first set entry equal to its uuid or empty is removed, so an empty
     * uuid added earlier is cleared as well; only one entry goes per call.
     */
    fun onAddressDeleted(deletedAddress: Address) {
        if(deletedAddress.isHomeAddress()) {
            selectedAddressesSet.firstOrNull { it == deletedAddress.uuid || it.isEmpty() }?.let {
                selectedAddressesSet.remove(it)
            }
        } else deletedAddress.uuid?.let { selectedAddressesSet.remove(it) }
        mSelectedAddresses.value = selectedAddressesSet
    }

    fun onAddressEditClick(address: Address) {
        editAddress(address)
    }

    /**
     * Rows do nothing in the empty state.
     */
    fun onAddressRowClicked(address: Address) {
        when (currentState) {
            FLOW_STATE -> updateSelectedAddresses(address)
            SETTINGS_STATE -> editAddress(address)
            else -> {}
        }
    }

    /**
     * Finishes only when more drafts exist than when the screen opened; equal or fewer counts, or
     * no counts yet (both -1), leave it open.
     */
    fun onBackFromFlow() {
        if (currentNumberOfDrafts > initialDraftCount) {
            mFinishActivity.value = true
        }
    }

    /**
     * In flow mode Continue finishes with false after the analytics check; in settings mode a
     * send-to-self count above 1 goes straight to a greeting card order, otherwise the product
     * options are offered.
     */
    fun onContinueClicked() {
        when (currentState) {
            FLOW_STATE -> {
                // AppsFlyer: success case confirm complete a new address
                newlyCreatedAddress?.let { newlyCreatedAddressId ->
                    if (selectedAddresses.value?.contains(newlyCreatedAddressId) == true) {
                        analyticsRepository.reportAnalyticsEvent(
                            SimpleAnalyticsReport("af_complete_new_address", AnalyticsService.APPS_FLYER)
                        )
                    }
                }
                mFinishActivity.value = false
            }
            SETTINGS_STATE -> {
                if ((mStsCount.value ?: 0) > 1) {
                    reportedOptionItemClicked("GC")
                    createGCOrder { mSendItem.call(Consumable.GreetingCard) }
                } else showMoreOptions()
            }
            else -> {}
        }
    }

    /**
     * Ignores positions past the list end; the delete runs in viewModelScope, and only a success
     * reports the position, which refers to the list as it was when tapped.
     */
    fun onDeleteClicked(position: Int) {
        mAddresses.value?.let { list ->
            if (list.isNullOrEmpty() || position >= list.size) return@let
            val params = AddressDeleteUseCase.Params(AddressUi.fromAddress(list[position]))
            viewModelScope.launch {
                runCatching { addressDeleteUseCase.getAction(params) }
                    .onSuccess {
                        mAddressDeleted.call(position)
                    }.onFailure { it.printStackTrace() }
            }
        }
    }

    /**
     * The first press closes an open search field; only a press without one finishes the activity.
     */
    fun onHomeButtonClick() {
        if (searchState.value == SearchState.SearchField)
            mSearchState.value = SearchState.SearchButton
        else mFinishActivity.value = false
    }

    /**
     * Clears the options sheet before starting the chosen order; other item types only clear it.
     */
    fun onMoreOptionItemClicked(item: MoreOptionsItem) {
        mMoreOptions.value = mutableListOf()
        when (item) {
            is MoreOptionsItem.PostcardOption -> {
                reportedOptionItemClicked("PC")
                createPCOrder { mSendItem.call(Consumable.Postcard) }
            }
            is MoreOptionsItem.GreetingcardOption -> {
                reportedOptionItemClicked("GC")
                createGCOrder { mSendItem.call(Consumable.GreetingCard) }
            }
            else -> {}
        }
    }

    /**
     * Re-posts the current search state so a freshly built menu can apply it.
     */
    fun onOptionsMenuInit() {
        searchState.value?.let { mSearchState.value = it }
    }

    fun onSearchButtonClick() {
        mSearchState.value = SearchState.SearchField
    }

    fun onSTSDialogDismissed() {
    }


    /**
     * By default the event is not flagged for the AppsFlyer service.
     */
    fun reportEvent(key: String, appsFlyer: Boolean = false) {
        analyticsRepository.reportAnalyticsEvent(SimpleAnalyticsReport(key, appsflyer = appsFlyer))
    }

    fun resetSendToSelfCount() {
        addressRepository.setSendToSelfCount(0)
    }

    /**
     * Must be the first call after creation: stores the options, sets flow or settings mode, seeds
     * the selection from the incoming recipients and starts the address stream. Calling it again
     * clears and reseeds the set and subscribes another address stream.
     */
    fun setState(activityOptions: AddressBookActivityOptions) {

        this.activityOptions = activityOptions

        updateState()
        // Greeting cards, or any product outside the flow, allow multiple STS items; a postcard in
        // the flow does not.
        multiSTSAvailable = (activityOptions.product?.groupHandle == "GC") || !activityOptions.isFromFlow
        selectedAddressesSet.apply {
            clear()
            addAll(activityOptions.selectedRecipients)
        }
        mSelectedAddresses.value = activityOptions.selectedRecipients
        getAddressesList(activityOptions)

    }

    private fun showMoreOptions() {
        mMoreOptions.value = MoreOptionsItem.getMoreOptionsAddressBook
    }

    /**
     * The STS count replaces the single selected home entry. Example: 3 selected uuids and 2
     * send-to-self items give 3 + 2 - 1 = 4; with either count 0 or less the result is the
     * selected count.
     */
    internal fun getProductCount(stsItemsCount: LiveData<Int>, selectedAddresses: LiveData<Set<String>>) :Int{
        val stsCount = stsItemsCount.value ?: 0
        val addressCount = selectedAddresses.value?.size ?: 0

        return if(stsCount <= 0 || addressCount <= 0) return addressCount
        else addressCount+stsCount-1
    }

    /**
     * NoSearch in the empty view, SearchButton for a loaded list, SearchField while the search
     * field is open.
     */
    enum class SearchState {
        NoSearch,
        SearchButton,
        SearchField
    }
}
