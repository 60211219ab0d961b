/*
 * Drives a screen listing the addresses that carry a Christmas event, with category chips, tabs
 * for all, to-send and sent, multi-selection and call-to-action buttons. init() publishes the
 * title and a disabled main button, then starts one coroutine that loads the relationship
 * categories and collects the address stream. Every non-empty emission replaces
 * allChristmasEventAddresses and categoriesMap, publishes the categories and reapplies the current
 * tab. User actions arrive through postAction. The mark and send handlers work on selectedUuids,
 * which only AddressesSelected actions set, together with the latest address list.
 */
package com.jalmevel.android.ui.address_book.christmas_list.your_christmas_list.viewmodel

import com.jalmevel.android.R
import com.jalmevel.android.core.base.viewmodel.BaseViewModel
import com.jalmevel.android.database.managers.TNAccountManager
import com.jalmevel.android.objecttypes.relationships.RelationshipCategoryUiData
import com.jalmevel.android.repositories.AddressRepositoryRefactored
import com.jalmevel.android.repositories.legacy.AddressRepository
import com.jalmevel.android.ui.address_book.AddressUi
import com.jalmevel.android.ui.address_book.address_list.main.view.AddressBookListAdapter
import com.jalmevel.android.ui.address_book.christmas_list.ChristmasListAnalyticsInteractor
import com.jalmevel.android.ui.address_book.christmas_list.ChristmasListStringFormatter
import com.jalmevel.android.ui.address_book.christmas_list.navigation.ChristmasListCoordinatorEvent
import com.jalmevel.android.ui.address_book.christmas_list.your_christmas_list.viewstate.YourChristmasListViewAction
import com.jalmevel.android.ui.address_book.christmas_list.your_christmas_list.viewstate.YourChristmasListViewEvent
import com.jalmevel.android.ui.address_book.christmas_list.your_christmas_list.viewstate.YourChristmasListViewState
import com.jalmevel.android.ui.address_book.event_reminders.Events
import com.jalmevel.android.ui.address_book.utils.AddressUtils
import com.jalmevel.android.use_cases.content_tags.GetContentTagsUseCase
import com.jalmevel.android.use_cases.event_reminders.ChristmasEventMarkAsDoneUseCase
import com.jalmevel.android.utils.TNColorUtils
import com.jalmevel.android.utils.kotlin.getStringResource
import com.jalmevel.android.utils.kotlin.vmLaunch

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.rx2.await

@HiltViewModel
class YourChristmasListViewModel @Inject constructor(
    private val formatter: ChristmasListStringFormatter,
    private val addressRepository: AddressRepository,
    private val addressRepositoryRefactored: AddressRepositoryRefactored,
    private val getContentTagsUseCase: GetContentTagsUseCase,
    internal val christmasEventMarkAsDoneUseCase: ChristmasEventMarkAsDoneUseCase,
    private val christmasListAnalyticsInteractor: ChristmasListAnalyticsInteractor
) : BaseViewModel<YourChristmasListViewState, YourChristmasListViewEvent, YourChristmasListViewAction>() {

    /**
     * There is no initial view state; init() publishes the first ones.
     */
    override var initViewState: YourChristmasListViewState? = null

    /**
     * Keyed by category uuid. It is only assigned on the first non-empty stream emission, so a
     * CategorySelected action needs that emission to have happened first.
     */
    internal lateinit var categoriesMap: Map<String, List<AddressUi>>
    /**
     * Reset on every non-empty emission to the first category that survives removeEmptyCategories.
     */
    internal var selectedCategory: RelationshipCategoryUiData? = null
    internal var selectedCategoryUuid: String? = null
    /**
     * Starts on the localized "all" tab text, and is kept so that stream updates reapply the tab
     * the user last chose.
     */
    internal var selectedTabText: String = getStringResource(R.string.your_christmas_list_tab_all)

    /**
     * Replaced wholesale by handleAddressesSelected, and read by the mark and send handlers.
     */
    private var selectedUuids = mutableSetOf<String>()

    /**
     * Holds only addresses with at least one Christmas event, and is swapped for a new list on
     * each non-empty emission.
     */
    internal var allChristmasEventAddresses: MutableList<AddressUi> = mutableListOf()
    /**
     * The fetched categories with the synthetic "All" entry inserted at index 0.
     */
    private var relationshipCategoriesData: MutableList<RelationshipCategoryUiData>? = mutableListOf()

    /**
     * Matches tabText against localized strings and returns the addresses to show plus the
     * empty-state message. An address whose Christmas events are a mix of done and not done passes
     * both the to-send filter and the sent filter, so it appears on both tabs.
     */
    private fun filterAddresses(tabText: String, addressList: MutableList<AddressUi>): Pair<MutableList<AddressUi>, String> =
        when (tabText) {
            // The all tab, and any unrecognised text, return the input list itself rather than a
            // filtered copy.
            getStringResource(R.string.your_christmas_list_tab_all) ->
                Pair(addressList, getStringResource(R.string.your_christmas_list_tab_cards_sent_empty_message))
            getStringResource(R.string.your_christmas_list_tab_cards_to_send) ->
                Pair(
                    listOf(*addressList.toTypedArray()).filter { address ->
                        address.recipientEvents?.map { Events.Event.fromRecipientEventNetworkEntity(it) }?.any { it.isChristmas() && !it.isDone } == true
                    }.toMutableList(),
                    getStringResource(R.string.your_christmas_list_tab_cards_to_send_empty_message)
                )
            getStringResource(R.string.your_christmas_list_tab_cards_sent) ->
                Pair(
                    listOf(*addressList.toTypedArray()).filter { address ->
                        address.recipientEvents?.map { Events.Event.fromRecipientEventNetworkEntity(it) }?.any { it.isChristmas() && it.isDone } == true
                    }.toMutableList(),
                    getStringResource(R.string.your_christmas_list_tab_cards_sent_empty_message)
                )
            else ->
                Pair(addressList, getStringResource(R.string.your_christmas_list_tab_cards_sent_empty_message))
        }

    /**
     * Keeps only known addresses whose uuid is in the given set; uuids not in
     * allChristmasEventAddresses are ignored. For example, selecting {A, B, X}, where A's
     * Christmas event is done, B's is not and X is unknown, gives sent = [A] and notSent = [B].
     */
    private fun getSentAndNotSent(addresses: Set<String>): Pair<List<AddressUi>, List<AddressUi>> {
        val addressList = allChristmasEventAddresses.filter {
            addresses.contains(it.uuid)
        }

        val sentList = addressList.filter { address ->
            address.recipientEvents?.map { Events.Event.fromRecipientEventNetworkEntity(it) }?.any { it.isChristmas() && it.isDone } == true
        }

        val notSentList = addressList.filter { address ->
            address.recipientEvents?.map { Events.Event.fromRecipientEventNetworkEntity(it) }?.any { it.isChristmas() && !it.isDone } == true
        }

        return Pair(sentList, notSentList)
    }

    /**
     * The main button is enabled whenever anything is selected. The secondary button's wording
     * depends on whether any selected address still has an unsent Christmas event.
     */
    private fun handleAddressesSelected(selectedUuids: MutableSet<String>) {
        val notSentList = getSentAndNotSent(selectedUuids).second

        updateViewState(
            YourChristmasListViewState.MainCta(
                selectedUuids.size > 0,
                formatter.getYourChristmasListCtaPrimary(TNAccountManager().isUSUser)
            )
        )
        updateViewState(
            YourChristmasListViewState.SecondaryCta(
                selectedUuids.size > 0,
                formatter.getYourChristmasListCtaSecondary(notSentList.isNotEmpty())
            )
        )
        // Stored after the button updates, so a later clear() in handleMarkAsSentOrNotSent empties
        // this same set.
        this.selectedUuids = selectedUuids
    }

    /**
     * Toggles as a group. If any selected address is unsent, only the unsent ones are marked done;
     * only when every selected address is already sent are they all marked not done. With A sent
     * and B unsent, only B changes and A stays sent.
     */
    private fun handleMarkAsSentOrNotSent() {
        vmLaunch {
            val (sentList, notSentList) = getSentAndNotSent(selectedUuids)
            val shouldMarkAsSent = notSentList.isNotEmpty()

            withContext(Dispatchers.IO) {
                // The use case receives false with the sent list here, and true with the not-sent
                // list in the other branch.
                if (!shouldMarkAsSent) {
                    christmasEventMarkAsDoneUseCase.getAction(
                        ChristmasEventMarkAsDoneUseCase.Params(sentList, false)
                    )
                    // Addresses without a uuid are reported as the empty string.
                    updateViewState(
                        YourChristmasListViewState.AddressesDeselected(
                            sentList.map { it.uuid ?: "" }
                        )
                    )
                } else {
                    christmasEventMarkAsDoneUseCase.getAction(
                        ChristmasEventMarkAsDoneUseCase.Params(notSentList, true)
                    )
                    updateViewState(
                        YourChristmasListViewState.AddressesSelected(
                            notSentList.map { it.uuid ?: "" }
                        )
                    )
                }
            }

            // Empties the selection and then refreshes both buttons, which become disabled because
            // the set size is 0.
            selectedUuids.clear()
            handleAddressesSelected(selectedUuids)
        }
    }

    /**
     * Builds the data for sending cards from the current selection and hands it to the
     * coordinator, then logs the tap.
     */
    private fun handleSendSelected() {
        vmLaunch {
            val tempSelectedUuids = selectedUuids

            val recipientEvents = allChristmasEventAddresses
                .filter {
                    // For each selected address, at most its first Christmas event is taken, so
                    // eventIds holds at most one id per address.
                    selectedUuids.contains(it.uuid)
                }
                .flatMap { recipient ->
                    recipient.recipientEvents?.map { Events.Event.fromRecipientEventNetworkEntity(it) }
                        ?.filter { it.isChristmas() }?.take(1) ?: emptyList()
                }

            val eventIds = recipientEvents.map { it.eventId }
            // Tag ids come only from the first collected event that has a non-empty tag list. With
            // events [e1 with no tags, e2 with tags [t1]], only t1 is used; if no event has tags,
            // recipientTags ends up empty.
            val tagIds = recipientEvents.firstOrNull { !it.tagIds.isNullOrEmpty() }?.tagIds

            val tags = getContentTagsUseCase.getAction()

            val recipientTags = tags.filter {
                tagIds?.contains(it.id) == true
            }

            sendCoordinatorEvent(
                ChristmasListCoordinatorEvent.SendCardSelected(recipientTags, tempSelectedUuids.toList(), eventIds)
            )

            christmasListAnalyticsInteractor.christmasListSendCardTapped()
        }
    }

    internal fun handleTabSelected(tabText: String) {
        // Saved before filtering so the subscription can reapply it after every data change.
        selectedTabText = tabText
        val (displayAddresses, emptyMessage) = filterAddresses(
            tabText,
            allChristmasEventAddresses
        )

        updateViewState(
            YourChristmasListViewState.Addresses(
                displayAddresses.toMutableList(),
                emptyMessage
            )
        )
    }

    /**
     * Only emits a one-off view event with the tapped uuid, or "" when there is no address;
     * selectedUuids is not changed here.
     */
    private fun onAddressTap(tapData: AddressBookListAdapter.TapData) {
        val address = tapData.address

        updateViewEvent(
            YourChristmasListViewEvent.ToggleAddressSelection(address?.uuid ?: "")
        )
    }

    /**
     * Mutates the passed map in place and returns it along with a new filtered category list.
     * Categories are matched by uuid against the removed keys. For example, keys {c1: [a], c2: []}
     * remove c2 from both the map and the list.
     */
    internal fun removeEmptyCategories(
        categoriesMap: MutableMap<String, List<AddressUi>>,
        relationshipCategoriesData: MutableList<RelationshipCategoryUiData>
    ): Pair<MutableMap<String, List<AddressUi>>, MutableList<RelationshipCategoryUiData>> {
        // Categories without any addresses (missing or empty lists) are dropped
        val categoriesToRemove = categoriesMap.keys.filter {
            !(categoriesMap[it]?.isNotEmpty() ?: false)
        }
        categoriesToRemove.forEach {
            categoriesMap.remove(it)
        }

        val newRelationshipCategoriesData = relationshipCategoriesData
            .filter { !categoriesToRemove.contains(it.uuid) }
            .toMutableList()

        return Pair(categoriesMap, newRelationshipCategoriesData)
    }

    private fun subscribeToCategoriesAndAddresses() {
        // Cleared before the coroutine starts, so the list is empty until the first emission
        // arrives.
        allChristmasEventAddresses.clear()

        vmLaunch {
            // Suspends on the repository's Rx source until the category list is delivered.
            val allCategoryUiData = addressRepository.relationshipCategoriesData.await()

            // Prepends a synthetic "All" category with an empty uuid, fixed colours and an empty
            // address list.
            allCategoryUiData.add(
                0,
                RelationshipCategoryUiData(
                    "",
                    VALUE_CATEGORY_ALL,
                    TNColorUtils.parseColor(VALUE_CATEGORY_ALL_TITLE_COLOR),
                    TNColorUtils.parseColor(VALUE_CATEGORY_ALL_BG_COLOR),
                    ArrayList(),
                    true
                )
            )
            relationshipCategoriesData = allCategoryUiData

            // distinctUntilChanged skips consecutive equal emissions, and conflate keeps only the
            // newest value while collect is busy. The map step then keeps addresses with any
            // Christmas event, whether done or not.
            addressRepositoryRefactored.getAllAddressesStream()
                .distinctUntilChanged()
                .asFlow()
                .conflate()
                .map { addresses ->
                    addresses.filter { address ->
                        address.recipientEvents?.map { Events.Event.fromRecipientEventNetworkEntity(it) }?.any { it.isChristmas() } == true
                    }
                }
                .collect { addresses ->
                    if (addresses.isEmpty()) {
                        // When no address has a Christmas event left, the screen navigates back
                        // instead of showing an empty list.
                        sendCoordinatorEvent(ChristmasListCoordinatorEvent.Back)
                    } else {
                        val addressList = addresses.toMutableList()

                        allChristmasEventAddresses.containsAll(addressList)
                        allChristmasEventAddresses = addressList

                        // The category map is rebuilt from scratch on each emission using the list
                        // that already has "All" prepended.
                        val addressesMap = AddressUtils.createAddressesMap(allCategoryUiData, addressList, mutableSetOf())

                        val pairResult = removeEmptyCategories(
                            addressesMap,
                            allCategoryUiData
                        )

                        categoriesMap = pairResult.first
                        val updatedRelationshipCategoriesData = pairResult.second

                        // Index 0 is the "All" entry when it survives removal, otherwise the first
                        // remaining category.
                        selectedCategory = updatedRelationshipCategoriesData[0]
                        selectedCategoryUuid = updatedRelationshipCategoriesData[0].uuid

                        updateViewState(
                            YourChristmasListViewState.Categories(updatedRelationshipCategoriesData)
                        )

                        // Refreshes the visible list under the remembered tab, so marking
                        // addresses sent moves them between tabs without needing another tap.
                        handleTabSelected(selectedTabText)
                    }
                }
        }
    }

    /**
     * Must run before actions that depend on the data. The US-user flag only selects which wording
     * the formatter returns.
     */
    fun init() {
        updateViewState(
            YourChristmasListViewState.Title(
                formatter.getYourChristmasListTitle(TNAccountManager().isUSUser)
            )
        )
        updateViewState(YourChristmasListViewState.MainCta(
                false,
                formatter.getYourChristmasListCtaPrimary(TNAccountManager().isUSUser)
            )
        )
        subscribeToCategoriesAndAddresses()
    }

    /**
     * Dispatches each UI action to its handler; action types not matched here are ignored.
     */
    override fun postAction(action: YourChristmasListViewAction) {
        when (action) {
            is YourChristmasListViewAction.CategorySelected -> {
                // Shows the category's stored list without passing it through filterAddresses. An
                // unknown uuid shows an empty list.
                val addresses = this.categoriesMap[action.uuid] ?: mutableListOf()
                updateViewState(YourChristmasListViewState.Addresses(addresses))
            }
            is YourChristmasListViewAction.TabSelected -> handleTabSelected(action.text)
            is YourChristmasListViewAction.Back -> sendCoordinatorEvent(ChristmasListCoordinatorEvent.Back)
            is YourChristmasListViewAction.MarkAsSentOrNotSent -> handleMarkAsSentOrNotSent()
            is YourChristmasListViewAction.Send -> handleSendSelected()
            is YourChristmasListViewAction.Edit -> sendCoordinatorEvent(ChristmasListCoordinatorEvent.Edit)
            is YourChristmasListViewAction.AddressesSelected -> handleAddressesSelected(action.selectedUuids.toMutableSet())
            is YourChristmasListViewAction.OnAddressTap -> onAddressTap(action.tapData)
            else -> {}
        }
    }

    /**
     * Values for the synthetic first category; the colour strings are parsed by
     * TNColorUtils.parseColor.
     */
    companion object {
        private const val VALUE_CATEGORY_ALL = "All"
        private const val VALUE_CATEGORY_ALL_TITLE_COLOR = "#554E85"
        private const val VALUE_CATEGORY_ALL_BG_COLOR = "#E1F3F5"
    }
}
