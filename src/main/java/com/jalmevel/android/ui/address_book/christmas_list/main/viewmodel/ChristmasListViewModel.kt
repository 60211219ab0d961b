/*
 * Lets the user pick which addresses get a Christmas event reminder, grouped by relationship
 * category. subscribeToCategoriesAndAddresses loads categories and the first emission of the
 * address stream, works out which addresses already have a Christmas event, and emits the CTA,
 * category and address view states. Selection changes arrive through postAction and replace
 * selectedUuids. Saving compares selectedUuids with the addresses that already had Christmas
 * events, adds or deletes events through SaveEventRemindersUseCase, then sends a coordinator event
 * and an analytics call. init() must run first, because categoriesMap is lateinit and
 * CategorySelected reads it.
 */
package com.jalmevel.android.ui.address_book.christmas_list.main.viewmodel

import com.jalmevel.android.core.base.viewmodel.BaseViewModel
import com.jalmevel.android.core.views.DialogTap
import com.jalmevel.android.objecttypes.relationships.RelationshipCategoryUiData
import com.jalmevel.android.repositories.AddressRepositoryRefactored
import com.jalmevel.android.repositories.legacy.AddressRepository
import com.jalmevel.android.ui.address_book.AddressUi
import com.jalmevel.android.ui.address_book.address_list.main.view.AddressBookListAdapter
import com.jalmevel.android.ui.address_book.christmas_list.ChristmasListAnalyticsInteractor
import com.jalmevel.android.ui.address_book.christmas_list.ChristmasListStringFormatter
import com.jalmevel.android.ui.address_book.christmas_list.main.viewstate.ChristmasListViewAction
import com.jalmevel.android.ui.address_book.christmas_list.main.viewstate.ChristmasListViewEvent
import com.jalmevel.android.ui.address_book.christmas_list.main.viewstate.ChristmasListViewState
import com.jalmevel.android.ui.address_book.christmas_list.navigation.ChristmasListCoordinatorEvent
import com.jalmevel.android.ui.address_book.event_reminders.EventRemindersHelper
import com.jalmevel.android.ui.address_book.event_reminders.Events
import com.jalmevel.android.ui.address_book.utils.AddressUtils
import com.jalmevel.android.use_cases.event_reminders.SaveEventRemindersUseCase
import com.jalmevel.android.utils.TNColorUtils
import com.jalmevel.android.utils.kotlin.vmLaunch

import dagger.hilt.android.lifecycle.HiltViewModel

import kotlinx.coroutines.delay
import kotlinx.coroutines.reactive.awaitFirst
import kotlinx.coroutines.rx2.await

import javax.inject.Inject

@HiltViewModel
class ChristmasListViewModel @Inject constructor(
    private val formatter: ChristmasListStringFormatter,
    private val addressRepository: AddressRepository,
    private val addressRepositoryRefactored: AddressRepositoryRefactored,
    internal val eventRemindersHelper: EventRemindersHelper,
    internal val saveEventRemindersUseCase: SaveEventRemindersUseCase,
    private val christmasListAnalyticsInteractor: ChristmasListAnalyticsInteractor,
) : BaseViewModel<ChristmasListViewState, ChristmasListViewEvent, ChristmasListViewAction>() {

    /**
     * Category uuid to the addresses shown for it, with empty categories already removed; reading
     * it before the first load finishes throws UninitializedPropertyAccessException.
     */
    private lateinit var categoriesMap: Map<String, List<AddressUi>>
    override var initViewState: ChristmasListViewState? = null
    private var selectedCategory: RelationshipCategoryUiData? = null
    private var selectedCategoryUuid: String? = null
    /**
     * Set once and never reset, so the deselect dialog appears at most once for each ViewModel
     * instance.
     */
    private var deselectDialogShownOnce = false
    /**
     * Addresses that had at least one Christmas event at the last load; this is the baseline that
     * saving compares against.
     */
    private var addressesWithExistingChristmasEvents: List<AddressUi> = arrayListOf()
    private var selectedUuids: Set<String> = mutableSetOf()
    /**
     * The category list including the leading "All" entry, kept before empty categories are
     * pruned; CategorySelected uses it to recognise "All".
     */
    private var relationshipCategoriesData: List<RelationshipCategoryUiData>? =
        ArrayList<RelationshipCategoryUiData>()

    /**
     * Union of the user's selection and the addresses that already have a Christmas event, with a
     * null uuid turned into "". For example, a selection of {a} and an existing list [b] give {a,
     * b}.
     */
    private fun getSelectedUuids() =
        selectedUuids.plus(addressesWithExistingChristmasEvents.map { it.uuid ?: "" }).toMutableSet()

    private fun handleAddressesSelected(selectedUuids: Set<String>) {
        val christmasListCtaText =
            formatter.getChristmasListCtaText(addressesWithExistingChristmasEvents.isEmpty())
        // The incoming set replaces the selection entirely rather than being merged into it.
        this.selectedUuids = selectedUuids

        updateViewState(
            ChristmasListViewState.MainCta(
                text = christmasListCtaText,
                shouldEnable = getSelectedUuids().size > 0
            )
        )

        // The dialog is raised only when the new selection drops at least one address that already
        // had a Christmas event.
        if (addressesWithExistingChristmasEvents.isNotEmpty() && !this.selectedUuids.containsAll(
                addressesWithExistingChristmasEvents.map { it.uuid ?: "" })) {
            handleDeselectExistingAddress()
        }
    }

    private fun handleBack() {
        // With no existing Christmas events there is nothing to lose, so the screen closes without
        // asking.
        if (addressesWithExistingChristmasEvents.isEmpty()) {
            sendCoordinatorEvent(ChristmasListCoordinatorEvent.Back)
        } else {
            val exitDialogData = formatter.getExitDialogData()
            sendCoordinatorEvent(ChristmasListCoordinatorEvent.ShowGenericDialog(exitDialogData) {
                when (it) {
                    // Negative leaves without saving, Positive saves and then leaves, and any
                    // other tap keeps the user on the screen.
                    DialogTap.Negative -> {
                        sendCoordinatorEvent(ChristmasListCoordinatorEvent.Back)
                    }

                    DialogTap.Positive -> {
                        handleSaveChristmasList(true)
                    }

                    else -> Unit
                }

            })
        }
    }

    private fun handleDeselectExistingAddress() {
        if (!deselectDialogShownOnce) {
            deselectDialogShownOnce = true
            val deselectDialogData = formatter.getDeselectDialogData()
            sendCoordinatorEvent(ChristmasListCoordinatorEvent.ShowGenericDialog(deselectDialogData) {
                    // Dismissing the dialog or tapping Negative reloads the screen. The reload
                    // passes getSelectedUuids(), which includes the existing Christmas addresses,
                    // so they become selected again.
                    if (it == DialogTap.Negative || it == DialogTap.Outside) {
                        subscribeToCategoriesAndAddresses()
                    }
            })
        }
    }

    private fun handleNewAddressCreated(newAddress: AddressUi) {
        vmLaunch {
            // The new uuid is added before the reload, so the new address is shown as selected.
            selectedUuids = selectedUuids.plus(newAddress.uuid ?: "").toMutableSet()
            subscribeToCategoriesAndAddresses()
        }
    }

    private fun handleSaveChristmasList(goBackAfterSave: Boolean = false) {
        vmLaunch {
            // Additions are persisted before removals. Each call returns the number of addresses
            // fetched, while the individual saves run in their own launched coroutines.
            val addedAddresses = persistAddedChristmasEvents()
            val removedAddresses = persistRemovedChristmasEvents()
            if (!goBackAfterSave) {
                sendCoordinatorEvent(ChristmasListCoordinatorEvent.Save)
                christmasListAnalyticsInteractor.christmasListCreated(addedAddresses)
            } else {
                // Waits 500 ms before sending Back.
                delay(500)
                sendCoordinatorEvent(ChristmasListCoordinatorEvent.Back)
                // Only one analytics event is sent, and a removal takes precedence: if both counts
                // are above zero, only christmasListAddressRemoved is reported.
                if (removedAddresses > 0) {
                    christmasListAnalyticsInteractor.christmasListAddressRemoved()
                } else if (addedAddresses > 0) {
                    christmasListAnalyticsInteractor.christmasListAddressAdded()
                }
            }
        }
    }

    private fun onAddressTap(tapData: AddressBookListAdapter.TapData) {
        // A tap only asks the view to toggle the address; the new selection comes back later as
        // OnAddressSelectionChange.
        updateViewEvent(ChristmasListViewEvent.ToggleAddressSelection(tapData.address?.uuid ?: ""))
    }

    /**
     * Find the new christmas events that have been created and persist them
     */
    private suspend fun persistAddedChristmasEvents(): Int {
        val previouslySetUuids = addressesWithExistingChristmasEvents.map { it.uuid ?: "" }
        // Added means selected now but not in the existing Christmas list, so re-saving an address
        // that already has a Christmas event adds nothing.
        val addedUuids = selectedUuids.filter { !previouslySetUuids.contains(it) }
        val addedAddresses = addressRepositoryRefactored.getAddressesByUuids(addedUuids).await()

        addedAddresses.forEach { addedAddress ->
            vmLaunch {
                val existingEvents =
                    addedAddress.recipientEvents?.map { Events.Event.fromRecipientEventDatabaseEntity(it) }
                        ?: emptyList()

                // Construct new event list
                val updatedEvents = eventRemindersHelper.updateEventsListWithUpdatedEvent(
                    event = Events.defaultChristmasEvent,
                    eventsList = existingEvents.toTypedArray()
                )

                val params = SaveEventRemindersUseCase.Params(
                    events = updatedEvents,
                    addressUuid = addedAddress.uuid
                )
                saveEventRemindersUseCase.getAction(params)
            }
        }
        // This counts the addresses the repository returned, which can be fewer than addedUuids.
        return addedAddresses.size
    }

    /**
     * Find the christmas events that have been removed and persist them
     */
    private suspend fun persistRemovedChristmasEvents(): Int {
        // Removed means the address had a Christmas event at load time but its uuid is no longer
        // in selectedUuids.
        val removedUuids = addressesWithExistingChristmasEvents
            .filter { !selectedUuids.contains(it.uuid) }
            .map { it.uuid ?: "" }

        val removedAddresses = addressRepositoryRefactored.getAddressesByUuids(removedUuids).await()
        removedAddresses.forEach { addressToRemove ->
            vmLaunch {
                val existingEvents =
                    addressToRemove.recipientEvents?.map {
                        Events.Event.fromRecipientEventDatabaseEntity(
                            it
                        )
                    }
                        ?: emptyList()

                // An address can hold several Christmas events, and all of them are collected for
                // deletion.
                val christmasDatesToDelete = addressToRemove.recipientEvents?.map {
                    Events.Event.fromRecipientEventDatabaseEntity(
                        it
                    )
                }?.filter { it.isChristmas() }
                    ?: emptyList()

                // One save is issued per Christmas event found, each built from the address's
                // non-Christmas events plus the event being deleted.
                christmasDatesToDelete.forEach {
                    // Construct new event list
                    val updatedEvents = eventRemindersHelper.updateEventsListWithDeletedEvent(
                        event = it,
                        eventsList = existingEvents.filterNot { existing -> existing.isChristmas() }
                            .plus(it).toTypedArray()
                    )

                    val params = SaveEventRemindersUseCase.Params(
                        events = updatedEvents,
                        addressUuid = addressToRemove.uuid
                    )

                    saveEventRemindersUseCase.getAction(params)
                }
            }
        }
        return removedAddresses.size
    }

    private fun removeEmptyCategories(
        categoriesMap: MutableMap<String, List<AddressUi>>,
        relationshipCategoriesData: List<RelationshipCategoryUiData>
    ): Pair<Map<String, List<AddressUi>>, MutableList<RelationshipCategoryUiData>> {
        // A key counts as empty when its list is null or has no entries.
        val emptyCategoryKeys = categoriesMap.keys.filter {
            categoriesMap[it] == null || categoriesMap[it]?.size == 0
        }
        emptyCategoryKeys.forEach {
            // This mutates the caller's map in place, and the same instance is returned in the
            // pair.
            categoriesMap.remove(it)
        }
        // Categories whose key was dropped as empty are left out, except "All". isSelected is
        // true only for "All".
        val updatedCategories = relationshipCategoriesData.filter {
            // For example, categories [All, x, y] with x empty become [All (selected), y].
            it.uuid == "" || !emptyCategoryKeys.contains(it.uuid)
        }.map {
            it.copy(isSelected = it.uuid == "")
        }.toMutableList()
        return Pair(categoriesMap, updatedCategories)
    }

    private fun subscribeToCategoriesAndAddresses() {
        vmLaunch {
            // The "All" category is inserted at index 0 with an empty uuid. Pruning always keeps
            // it, so index 0 below always exists and is always "All".
            val mutableRelationships = addressRepository.getRelationshipCategoriesData().await() // all available relationship categories
            // add ALL category
            val categoryAllColor = TNColorUtils.parseColor(VALUE_CATEGORY_ALL_TITLE_COLOR)
            val categoryAllBgColor = TNColorUtils.parseColor(VALUE_CATEGORY_ALL_BG_COLOR)
            mutableRelationships.add(
                0,
                RelationshipCategoryUiData(
                    "",
                    VALUE_CATEGORY_ALL,
                    categoryAllColor,
                    categoryAllBgColor,
                    ArrayList(),
                    true
                )
            )
            val availableRelationshipCategories = mutableRelationships

            relationshipCategoriesData = availableRelationshipCategories

            val addressesFlowable = addressRepositoryRefactored.getAllAddressesStream()
            // Only the first emission of the address stream is used; later changes appear only
            // after another explicit reload.
            val addresses = addressesFlowable.awaitFirst()
            val allAddresses = addresses.toMutableList()
            // An address qualifies if any of its recipient events maps to a Christmas event.
            addressesWithExistingChristmasEvents = allAddresses.filter { ui ->
                ui.recipientEvents
                    ?.map { Events.Event.fromRecipientEventNetworkEntity(it) }
                    ?.firstOrNull { it.isChristmas() } != null
            }

            val addresses2categories = AddressUtils.createAddressesMap(
                categories = availableRelationshipCategories,
                addresses = allAddresses,
                selectedUuids = getSelectedUuids()
            )

            // addresses2categories is the same map instance that removeEmptyCategories prunes, so
            // the lookup further down sees the pruned map.
            val (addressesCategories, updatedRelationshipCategories) = removeEmptyCategories(
                addresses2categories,
                availableRelationshipCategories
            )
            categoriesMap = addressesCategories
            selectedCategory = updatedRelationshipCategories[0]
            selectedCategoryUuid = updatedRelationshipCategories[0].uuid

            // Passing the union means containsAll holds, so this call updates the CTA but never
            // raises the deselect dialog.
            handleAddressesSelected(getSelectedUuids())
            updateViewState(
                ChristmasListViewState.Categories(
                    updatedRelationshipCategories
                )
            )

            // Looked up under the empty uuid of "All"; a missing key gives an empty list.
            val addressesToDisplay =
                addresses2categories[selectedCategoryUuid]
                    ?: arrayListOf()

            updateViewState(
                ChristmasListViewState.Addresses(
                    addresses = addressesToDisplay,
                    showRelationships = !selectedCategoryUuid.isNullOrEmpty(),
                    selectedAddresses = getSelectedUuids()
                )
            )
        }
    }

    fun init() {
        subscribeToCategoriesAndAddresses()
    }

    override fun postAction(action: ChristmasListViewAction) {
        when (action) {
            is ChristmasListViewAction.OnAddressTap -> onAddressTap(action.tapData)
            is ChristmasListViewAction.CategorySelected -> {
                // Reads the pruned map; a pruned or unknown uuid yields an empty list.
                val addressesForCategory = categoriesMap[action.uuid] ?: arrayListOf()
                // This is false for the "All" category and true for any other category. It is also
                // false when relationshipCategoriesData is null.
                val isAbleToSelectAll =
                    relationshipCategoriesData?.none { it.uuid == action.uuid && it.title == VALUE_CATEGORY_ALL }
                        ?: false
                updateViewState(
                    ChristmasListViewState.Addresses(
                        addressesForCategory,
                        isAbleToSelectAll
                    )
                )
            }

            ChristmasListViewAction.Back -> {
                handleBack()
            }

            ChristmasListViewAction.Save -> {
                // When Christmas events already exist, saving behaves like an edit: it returns
                // with Back and reports added or removed analytics instead of Save and
                // christmasListCreated.
                handleSaveChristmasList(addressesWithExistingChristmasEvents.isNotEmpty())
            }

            is ChristmasListViewAction.OnAddressSelectionChange -> {
                handleAddressesSelected(action.selectedUuids)
            }

            is ChristmasListViewAction.CreateNewAddress -> {
                sendCoordinatorEvent(ChristmasListCoordinatorEvent.AddNewAddress)
            }

            is ChristmasListViewAction.NewAddressCreated -> {
                handleNewAddressCreated(action.newAddress)
            }
        }
    }

    companion object {
        /**
         * Hex colours parsed for the synthetic "All" category's title and background.
         */
        private const val VALUE_CATEGORY_ALL_TITLE_COLOR = "#554E85"
        private const val VALUE_CATEGORY_ALL_BG_COLOR = "#E1F3F5"
        private const val VALUE_CATEGORY_ALL = "All"
    }
}
