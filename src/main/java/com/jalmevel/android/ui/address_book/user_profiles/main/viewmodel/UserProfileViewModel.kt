/*
 * Drives the profile screen for one saved contact or the home address. It turns repository and
 * use-case results into UserProfileViewState updates, one-off UserProfileViewEvent signals and
 * coordinator navigation events. init must run first: it stores the address and event list,
 * renders the first state and subscribes to the address stream. That subscription is the only
 * place that sets addressEntity and keeps event ids and tags in step with storage. After that,
 * postAction routes each UI action to a handler, and many handlers share the in-memory events
 * array, addressUi and addressEntity.
 */
package com.jalmevel.android.ui.address_book.user_profiles.main.viewmodel

import android.content.ContentResolver
import android.net.Uri
import androidx.fragment.app.Fragment
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.R
import com.jalmevel.android.core.base.viewmodel.BaseViewModel
import com.jalmevel.android.core.navigator.GlobalCoordinatorEvent
import com.jalmevel.android.core.utils.CoroutineUtils
import com.jalmevel.android.core.utils.rx.BaseRxSchedulers
import com.jalmevel.android.core.views.DialogData
import com.jalmevel.android.core.views.DialogTap
import com.jalmevel.android.core.views.bottom_sheet_options.BottomSheetOptionsPopup
import com.jalmevel.android.modules.database.entities.AddressEntity
import com.jalmevel.android.objecttypes.relationships.RelationshipUiData
import com.jalmevel.android.repositories.AddressRepositoryRefactored
import com.jalmevel.android.repositories.legacy.AccountRepository
import com.jalmevel.android.repositories.mapper.address.AddressEntityToAddressUiMapper
import com.jalmevel.android.ui.address_book.AddressUi
import com.jalmevel.android.ui.address_book.address_form.main.viewmodel.AddressFormViewModel
import com.jalmevel.android.ui.address_book.event_reminders.EventRemindersAnalyticsInteractor
import com.jalmevel.android.ui.address_book.event_reminders.EventRemindersHelper
import com.jalmevel.android.ui.address_book.event_reminders.Events
import com.jalmevel.android.ui.address_book.event_reminders.Events.Event
import com.jalmevel.android.ui.address_book.event_reminders.Events.EventType
import com.jalmevel.android.ui.address_book.user_profiles.UserProfileAnalyticsInteractor
import com.jalmevel.android.ui.address_book.user_profiles.UserProfileStringFormatter
import com.jalmevel.android.ui.address_book.user_profiles.main.viewstate.UserProfileViewAction
import com.jalmevel.android.ui.address_book.user_profiles.main.viewstate.UserProfileViewEvent
import com.jalmevel.android.ui.address_book.user_profiles.main.viewstate.UserProfileViewState
import com.jalmevel.android.ui.address_book.user_profiles.navigation.UserProfileCoordinator
import com.jalmevel.android.ui.address_book.user_profiles.navigation.UserProfileCoordinatorEvent
import com.jalmevel.android.ui.gifting.analytics.GiftingUpSellsAnalyticsInteractor
import com.jalmevel.android.ui.gifting.data.GiftListItemUi
import com.jalmevel.android.ui.gifting.data.GiftUi
import com.jalmevel.android.ui.gifting.host.GiftScreenParams
import com.jalmevel.android.ui.gifting.navigation.GiftingInvokeSource
import com.jalmevel.android.ui.themes.card_type_selector.host.CardPickerDestination
import com.jalmevel.android.ui.themes.entities.ThemeInfoOptionsUi
import com.jalmevel.android.use_cases.address.AddressDeleteUseCase
import com.jalmevel.android.use_cases.content_tags.GetContentTagsUseCase
import com.jalmevel.android.use_cases.event_reminders.EventReminderMarkAsDoneUseCase
import com.jalmevel.android.use_cases.event_reminders.SaveEventRemindersUseCase
import com.jalmevel.android.use_cases.gifting.GetAreGiftsSupportedForAddressUseCase
import com.jalmevel.android.use_cases.gifting.GetProfileSuggestedGiftsUseCase
import com.jalmevel.android.use_cases.gifting.GiftFlowFormatter
import com.jalmevel.android.use_cases.profile_picture.AddProfilePictureUseCase
import com.jalmevel.android.use_cases.profile_picture.RemoveProfilePictureUseCase
import com.jalmevel.android.use_cases.themes.GetThemeProductsUseCase
import com.jalmevel.android.utils.kotlin.getStringResource
import com.jalmevel.android.utils.kotlin.vmLaunch
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import timber.log.Timber
import javax.inject.Inject

/**
 * Every member shares three pieces of per-screen state: addressUi from init, the events array, and
 * addressEntity from the address stream. Handlers that read addressEntity need at least one stream
 * emission first, or the lateinit access throws.
 */
@HiltViewModel
class UserProfileViewModel @Inject constructor(
    private val formatter: UserProfileStringFormatter,
    private val giftsFlowFormatter: GiftFlowFormatter,
    private val addressRepositoryRefactored: AddressRepositoryRefactored,
    private val accountRepository: AccountRepository,
    private val getContentTagsUseCase: GetContentTagsUseCase,
    private val eventRemindersHelper: EventRemindersHelper,
    private val eventReminderMarkAsDoneUseCase: EventReminderMarkAsDoneUseCase,
    private val saveEventRemindersUseCase: SaveEventRemindersUseCase,
    private val analyticsInteractor: EventRemindersAnalyticsInteractor,
    private val giftAnalyticsInteractor: GiftingUpSellsAnalyticsInteractor,
    private val addressDeleteUseCase: AddressDeleteUseCase,
    internal val userProfileAnalyticsInteractor: UserProfileAnalyticsInteractor,
    internal val addProfilePictureUseCase: AddProfilePictureUseCase,
    private val removeProfilePictureUseCase: RemoveProfilePictureUseCase,
    private val areGiftsSupportedForAddressUseCase: GetAreGiftsSupportedForAddressUseCase,
    private val getProfileSuggestedGiftsUseCase: GetProfileSuggestedGiftsUseCase,
    private val getThemeProductsUseCase: GetThemeProductsUseCase,
) : BaseViewModel<UserProfileViewState, UserProfileViewEvent, UserProfileViewAction>() {
    /**
     * Left null, so the base class gets no preset state and the screen builds its state from the
     * updates sent in updateInitialState.
     */
    override var initViewState: UserProfileViewState? = null

    /**
     * Set on every init call and changed in place by updateRelationshipForAddress, so the
     * relationship handle here can be newer than the stored address until the stream emits again.
     */
    lateinit var addressUi: Events.AddressUi
    /**
     * Holds every event, Christmas ones included, in storage order; getEvents derives the
     * filtered, sorted copy sent to the view.
     */
    private lateinit var events: Array<Event>
    /**
     * Assigned only inside the address stream subscriber, so it always reflects the latest
     * emission.
     */
    lateinit var addressEntity: AddressEntity

    /**
     * Runs once per view model instance at construction, before any init call, so the profile-view
     * analytic is not repeated when init is called again.
     */
    init {
        userProfileAnalyticsInteractor.userProfileViewed()
    }

    /**
     * Entry point the screen must call before posting actions; it renders the initial state
     * asynchronously and starts the address subscription for addressUi.addressUuid.
     */
    fun init(addressUi: Events.AddressUi, events: Array<Event>) {
        // Only the first call keeps the caller's array. Later calls keep the in-memory list, which
        // may already hold edits from mark-done, save or delete, rather than overwriting it with
        // the caller's events.
        if (!this::events.isInitialized) {
            this.events = events
        }
        this.addressUi = addressUi
        // Rendering runs in a coroutine, so the subscription below starts without waiting for the
        // order facts to load.
        vmLaunch {
            updateInitialState()
        }
        subscribeToAddressUpdates(addressUi.addressUuid)
    }

    /**
     * Sends the header values that need no I/O first (name, picture, events), then the order
     * facts, header image and relationship after the suspending lookups return.
     */
    private suspend fun updateInitialState() {
        updateViewState(UserProfileViewState.Name(addressUi.firstName))
        // The home address never allows changing its picture, matching the early return in
        // handleAvatarViewSelected.
        updateViewState(UserProfileViewState.ProfilePicture(addressUi.imageUrl, allowChanging = !addressUi.isHomeAddress))
        // -1 passes no changed position; only handleEventSaved passes a real index.
        updateViewState(UserProfileViewState.EventsUpdated(getEvents(), -1, addressUi.isHomeAddress))

        // A null serverUuid becomes "" and is then compared against addressId in getUserFacts.
        val (orderCountForAddress, lastSent, memberSince) = getUserFacts(
            addressUi.serverUuid.orEmpty()
        )
        updateViewState(UserProfileViewState.TotalOrders(formatter.getTotalOrdersString(orderCountForAddress)))
        // The home address shows a member-since date and other contacts show a last-sent date; a
        // null memberSince is formatted as an empty string.
        if (addressUi.isHomeAddress) {
            updateViewState(UserProfileViewState.MemberSince(formatter.getFormattedMonthYear(memberSince.orEmpty())))
        } else {
            updateViewState(UserProfileViewState.LastSent(formatter.getLastSentString(lastSent)))
        }
        updateViewState(UserProfileViewState.TopHeaderImage(getTopHeaderImage(orderCountForAddress)))

        // The relationship row exists only for contacts, because the home address has no
        // relationship.
        if (!addressUi.isHomeAddress) {
            updateViewState(
                UserProfileViewState.Relationship(
                    relationshipUiData = getRelationshipData(addressUi.relationshipHandle),
                    isHomeAddress = addressUi.isHomeAddress,
                    showXmasAnimation = accountRepository.showXmasAnimation()
                )
            )
        }

        // The Xmas flag is read again here and in getTopHeaderImage, not cached, so each check
        // asks accountRepository separately.
        if (accountRepository.showXmasAnimation()) {
            updateViewState(
                UserProfileViewState.NavigationBarButtonsColor(
                    white = true
                )
            )
        }
    }

    /**
     * Blocks on the Rx call with await on the IO dispatcher and returns order count, last order
     * time and creation date as a Triple.
     */
    private suspend fun getUserFacts(addressUuid: String): Triple<Int, Long, String?> = withContext(Dispatchers.IO) {
        val userFact = accountRepository.getUserTotalOrders().await().dataResult?.userFact
        // Matches the per-address facts by server id. Both branches below need this match,
        // including the home address.
        val facts = userFact?.addressFacts?.firstOrNull { it.addressId == addressUuid }

        // If either lookup is missing, the result falls back to 0 orders, time 0 and an empty
        // member-since, which selects the less detailed header.
        if (facts == null || userFact == null) {
            return@withContext Triple(0, 0L, "")
        }

        // The home address counts the account-wide totals, for example 4 postcards + 1 gift card =
        // 5. A contact counts only its own postcards and gift cards.
        val orderCountForAddress = if (addressUi.isHomeAddress) {
            userFact.totalPostcards + userFact.totalGiftcards
        } else {
            facts.totalPostcards + facts.totalGiftcards
        }
        val lastSent = facts.lastOrderAt
        val memberSince = userFact.createdAt

        return@withContext Triple(orderCountForAddress, lastSent, memberSince)
    }

    /**
     * Looks up the relationship on the IO dispatcher; a null handle is searched as "".
     */
    private suspend fun getRelationshipData(relationHandle: String?): RelationshipUiData? =
        withContext(Dispatchers.IO) {
            return@withContext addressRepositoryRefactored.getRelationshipByHandleSuspend(relationHandle.orEmpty())
        }

    /**
     * Returns a drawable resource id. The Xmas header always wins; otherwise 0 to 2 orders give
     * the less detailed header and 3 or more give the more detailed one.
     */
    private fun getTopHeaderImage(orderCountForAddress: Int): Int = when {
        accountRepository.showXmasAnimation() -> R.drawable.ic_user_profile_xmas_header_bg
        orderCountForAddress <= 2 -> R.drawable.user_profile_less_detailed_header_bg
        else -> R.drawable.user_profile_more_detailed_header_bg
    }

    /**
     * Single dispatcher for UI actions; each branch hands off to a handler or sends a coordinator
     * event directly.
     */
    override fun postAction(action: UserProfileViewAction) {
        when (action) {
            is UserProfileViewAction.AddRelationship -> {
                // The picker result comes back through the lambda; a null handle is stored as ""
                // inside a new coroutine.
                sendCoordinatorEvent(
                    UserProfileCoordinatorEvent.ShowRelationshipPickerForResult(
                        addressUi.relationshipHandle,
                        addressUi.firstName
                    ) {
                        vmLaunch {
                            updateRelationshipForAddress(addressUi.addressUuid, it.orEmpty())
                        }
                    }
                )
            }

            is UserProfileViewAction.EventSelected -> handleEventSelected(action.event, action.resultReceiver)

            is UserProfileViewAction.EventSaved -> handleEventSaved(action.event)
            is UserProfileViewAction.EventDeleted -> handleEventDeleted(action.event)
            is UserProfileViewAction.OptionSelected -> {
                handleOptionSelected(
                    action.bottomSheetOptionsItem,
                    action.event,
                    action.resultReceiver
                )
            }

            is UserProfileViewAction.AvatarViewSelected -> handleAvatarViewSelected(action.resultReceiver)
            is UserProfileViewAction.UserSelectedImage -> {
                // Cropping runs outside this class, and the result returns later as
                // UserCroppedImage.
                sendCoordinatorEvent(
                    UserProfileCoordinatorEvent.CropImage(
                        action.uri,
                        action.resultReceiver
                    )
                )
            }

            is UserProfileViewAction.UserCroppedImage -> handleUserCroppedImage(action.uri, action.contentResolver, action.imageDirectoryPath)
            is UserProfileViewAction.GiftTapped -> handleGiftTapped(action.gift)
            is UserProfileViewAction.GiftAddedToOrder -> handleGiftAddedToOrder(action.gift)
            is UserProfileViewAction.GiftsShowMoreTapped -> handleGiftsShowMoreTapped()
            UserProfileViewAction.AddressDeleted -> handleAddressDeleted()
            UserProfileViewAction.BackSelected -> sendCoordinatorEvent(GlobalCoordinatorEvent.OnBackClicked)
            // An address that isEmptyAddress goes to the full edit form first, because a card
            // cannot be sent to it; otherwise the postcard and greeting-card choice is shown with
            // no event attached.
            UserProfileViewAction.SendACardSelected -> {
                // Open the edit screen if the address is empty
                if (addressEntity.isEmptyAddress()) {
                    handleEditAddress()
                } else {
                    handleSendACardSelected()
                }
            }

            UserProfileViewAction.EditSelected -> handleEditSelected()
            UserProfileViewAction.StsDialogDismissed -> handleStsDialogDismissed()
            UserProfileViewAction.RemoveProfilePicture -> handleRemoveProfilePicture()
            // Does nothing when the address already has content.
            UserProfileViewAction.AddEditEmptyAddress -> {
                if (addressEntity.isEmptyAddress()) {
                    handleEditAddress()
                }
            }
        }
    }

    /**
     * Runs after the dialog shown for a greeting card to the home address. It still opens card
     * sending as a greeting card (true), with no content tags and no event id.
     */
    private fun handleStsDialogDismissed() {
        sendCoordinatorEvent(
            UserProfileCoordinatorEvent.SendCardSelected(
                emptyList(),
                true,
                addressUi.addressUuid
            )
        )
    }

    /**
     * The home address gets two options (edit address, delete); contacts also get edit
     * relationship first. handleOptionSelected later matches the picked option by its text.
     */
    private fun handleEditSelected() {
        val options = if (addressUi.isHomeAddress) {
            BottomSheetOptionsPopup.createStringOptions(
                getStringResource(R.string.user_profile_option_edit_address),
                getStringResource(R.string.user_profile_option_delete_contact)
            )
        } else {
            BottomSheetOptionsPopup.createStringOptions(
                getStringResource(R.string.user_profile_option_edit_relationship),
                getStringResource(R.string.user_profile_option_edit_address),
                getStringResource(R.string.user_profile_option_delete_contact)
            )
        }

        updateViewEvent(UserProfileViewEvent.ShowOptions(options = options))
    }

    /**
     * Runs after the user confirms through the DeleteAddressSelected flow. It maps the current
     * entity, deletes it, then signals AddressDeleted.
     */
    private fun handleAddressDeleted() {
        vmLaunch {
            deleteAddressFromDb(AddressEntityToAddressUiMapper.map(addressEntity))
        }
    }

    /**
     * Only shows the confirmation dialog; the removal runs when RemoveProfilePicture is posted
     * back.
     */
    private fun handleRemoveProfilePictureSelected(resultReceiver: UserProfileCoordinator.ResultReceiver) {
        sendCoordinatorEvent(
            UserProfileCoordinatorEvent.RemoveProfilePictureDialog(
                DialogData(
                    title = getStringResource(R.string.profile_picture_reset_dialog_title),
                    description = getStringResource(R.string.profile_picture_reset_dialog_message),
                    positiveCta = getStringResource(R.string.profile_picture_reset_dialog_button_positive),
                    negativeCta = getStringResource(R.string.profile_picture_reset_dialog_button_negative)
                ),
                resultReceiver
            )
        )
    }

    /**
     * The steps run in order, so if the use case throws, the handler stops it before the picture
     * is cleared and before analytics is sent.
     */
    private fun handleRemoveProfilePicture() {
        vmLaunch(context = CoroutineUtils.exceptionHandler) {
            removeProfilePictureUseCase.getAction(RemoveProfilePictureUseCase.Params(addressUi.addressUuid))
            updateViewState(UserProfileViewState.ProfilePicture(null))
            userProfileAnalyticsInteractor.profilePhotoResetted()
        }
    }

    /**
     * The analytic fires on every tap. A test gift takes priority over alcohol, so a test gift
     * marked as alcohol only shows the test dialog and is never added.
     */
    private fun handleGiftAddedToOrder(gift: GiftUi) {
        giftAnalyticsInteractor.userProfileAddToOrderTapped(giftVariant = gift.selectedVariant)
        if (gift.testGift) {
            val testGiftDialogData = giftsFlowFormatter.getTestGiftDialogData()
            sendCoordinatorEvent(
                UserProfileCoordinatorEvent.ShowDialog(
                    dialogData = testGiftDialogData
                )
            )
        } else if (gift.isAlcohol) {
            showAlcoholAgeLimitDialog(gift)
        } else {
            addGift(gift)
        }
    }

    /**
     * firstOrNull takes the first emission of the theme products flow, or null if it ends empty,
     * so themeProducts can be null. The card selector starts for this one address with the V1
     * picker.
     */
    private fun addGift(gift: GiftUi) {
        vmLaunch {
            val themesParams = GetThemeProductsUseCase.Params()
            val themeProductListUi = getThemeProductsUseCase.getAction(themesParams).firstOrNull()
            sendCoordinatorEvent(
                UserProfileCoordinatorEvent.StartCardSelector(
                    gift,
                    ThemeInfoOptionsUi(
                        themeProducts = themeProductListUi
                    ),
                    listOf(addressEntity.uuid),
                    CardPickerDestination.CARD_PICKER_V1
                )
            )
        }
    }

    /**
     * Only a Positive tap adds the gift; any other tap value is logged as a cancel.
     */
    private fun showAlcoholAgeLimitDialog(gift: GiftUi) {
        giftAnalyticsInteractor.giftAlcoholAgeConfirmationDialogViewed(gift.selectedVariant)
        val alcoholAgeLimitDialogData = giftsFlowFormatter.getAlcoholAgeLimitDialogData()
        sendCoordinatorEvent(
            UserProfileCoordinatorEvent.ShowDialog(
                dialogData = alcoholAgeLimitDialogData,
                tapCallback = { dialogTap ->
                    if (dialogTap == DialogTap.Positive) {
                        giftAnalyticsInteractor.giftAlcoholAgeConfirmationDialogConfirmTap()
                        addGift(gift)
                    } else {
                        giftAnalyticsInteractor.giftAlcoholAgeConfirmationDialogCancelTap()
                    }
                }
            )
        )
    }

    /**
     * Always opens the full form, editing by addressUi.addressUuid and passing the home flag
     * along.
     */
    private fun handleEditAddress() {
        val addressFormOptions = AddressFormViewModel.AddressFormOptions(
            formType = AddressFormViewModel.FormType.FULL,
            addressToEdit = addressUi.addressUuid,
            isHomeAddress = addressUi.isHomeAddress,
        )
        sendCoordinatorEvent(UserProfileCoordinatorEvent.EditAddress(addressFormOptions))
    }

    /**
     * Sends the delete-confirmation flow with a freshly mapped AddressUi; the database delete
     * happens only through the AddressDeleted action.
     */
    private fun handleDeleteAddress(resultReceiver: UserProfileCoordinator.ResultReceiver) {
        val addressUi = AddressEntityToAddressUiMapper.map(this.addressEntity)
        sendCoordinatorEvent(
            UserProfileCoordinatorEvent.DeleteAddressSelected(
                address = addressUi,
                resultReceiver = resultReceiver
            )
        )
    }

    /**
     * The view event is sent only after the use case returns; if it throws, the screen is not told
     * the address was deleted.
     */
    private suspend fun deleteAddressFromDb(address: AddressUi) {
        val addressDeleteParams = AddressDeleteUseCase.Params(address)
        addressDeleteUseCase.getAction(addressDeleteParams)
        updateViewEvent(UserProfileViewEvent.AddressDeleted)
    }

    /**
     * Matches the chosen bottom sheet option by its text against the localized strings, so options
     * built elsewhere must use these same resources. Kotlin's when takes the first match, and text
     * that matches nothing is ignored.
     */
    private fun handleOptionSelected(
        item: BottomSheetOptionsPopup.BottomSheetOptionsItem,
        selectedEvent: Event?,
        resultReceiver: UserProfileCoordinator.ResultReceiver
    ) {
        when (item.text) {
            // Any of the three send-card labels leads to the same postcard or greeting-card
            // choice, carrying the event forward, and is skipped when no event came with the
            // option.
            getStringResource(R.string.user_profile_option_send_a_card),
            getStringResource(R.string.user_profile_option_send_a_birthday_card),
            getStringResource(R.string.user_profile_option_send_a_anniversary_card) -> {
                if (selectedEvent != null) {
                    handleSendACardSelected(selectedEvent)
                }
            }

            // forceEdit makes an already set event open its editor instead of the action sheet
            // again.
            getStringResource(R.string.user_profile_option_edit_or_remove_event) -> {
                if (selectedEvent != null) {
                    handleEventSelected(selectedEvent, resultReceiver, forceEdit = true)
                }
            }

            // selectedEvent may be null here and is passed to the use case as is.
            getStringResource(R.string.user_profile_option_mark_as_done) ->
                handleEventMarkedDoneOrNotDone(true, selectedEvent, addressUi.addressUuid)

            getStringResource(R.string.user_profile_option_mark_as_not_done) ->
                handleEventMarkedDoneOrNotDone(false, selectedEvent, addressUi.addressUuid)

            // The event's tag ids pick the content tags; the boolean picks greeting card (true) or
            // postcard (false).
            getStringResource(R.string.user_profile_option_send_a_postcard) -> {
                handleSendAPcOrGcOptionSelected(selectedEvent?.tagIds, false, selectedEvent)
            }

            getStringResource(R.string.user_profile_option_send_a_greeting_card) -> {
                handleSendAPcOrGcOptionSelected(selectedEvent?.tagIds, true, selectedEvent)
            }

            // The relationship picker opens only when the receiver is a Fragment; other receivers
            // get no response.
            getStringResource(R.string.user_profile_option_edit_relationship) -> {
                if (resultReceiver is Fragment) {
                    sendCoordinatorEvent(
                        UserProfileCoordinatorEvent.ShowRelationshipPickerForResult(
                            addressUi.relationshipHandle,
                            addressUi.firstName
                        ) {
                            vmLaunch {
                                updateRelationshipForAddress(addressUi.addressUuid, it.orEmpty())
                            }
                        }
                    )
                }
            }

            getStringResource(R.string.user_profile_option_edit_address) -> {
                handleEditAddress()
            }

            getStringResource(R.string.user_profile_option_delete_contact) -> {
                handleDeleteAddress(resultReceiver)
            }

            // Reached from the avatar sheet; this option and reset appear only for contacts with a
            // picture.
            getStringResource(R.string.user_profile_option_change_profile_picture) -> {
                userProfileAnalyticsInteractor.changeProfilePhotoTapped()
                sendCoordinatorEvent(UserProfileCoordinatorEvent.PickAvatar(resultReceiver))
            }

            getStringResource(R.string.user_profile_option_reset_profile_picture) -> {
                handleRemoveProfilePictureSelected(resultReceiver)
            }
        }
    }

    /**
     * With the default null event the later send flow has no event id or tags; an event passed in
     * carries its tags into handleSendAPcOrGcOptionSelected.
     */
    private fun handleSendACardSelected(event: Event? = null) {
        updateViewEvent(
            UserProfileViewEvent.ShowOptions(
                selectedEvent = event,
                options = BottomSheetOptionsPopup.createStringOptions(
                    getStringResource(R.string.user_profile_option_send_a_postcard),
                    getStringResource(R.string.user_profile_option_send_a_greeting_card)
                )
            )
        )
    }

    /**
     * Keeps only the content tags whose id is in tagIds; null tagIds keeps none. For example,
     * tagIds [a, b] against tags a and c keeps only a.
     */
    private fun handleSendAPcOrGcOptionSelected(
        tagIds: List<String>?,
        isGc: Boolean,
        selectedEvent: Event?
    ) {
        vmLaunch {
            val contentTags = getContentTagsUseCase.getAction()
                .filter { tagIds?.contains(it.id) ?: false }
            // A greeting card to the home address shows the dialog first; its dismissal later
            // starts the send through handleStsDialogDismissed.
            if (isGc && addressUi.isHomeAddress) {
                updateViewEvent(UserProfileViewEvent.StsDialog)
            } else {
                sendCoordinatorEvent(
                    UserProfileCoordinatorEvent.SendCardSelected(
                        contentTags,
                        isGc,
                        addressUi.addressUuid,
                        selectedEvent?.eventId
                    )
                )
            }
        }
    }

    /**
     * The use case returns a new events array that replaces the field, and the list is then shown
     * again from that array.
     */
    private fun handleEventMarkedDoneOrNotDone(
        isDone: Boolean,
        selectedEvent: Event?,
        addressUuid: String
    ) {
        vmLaunch {
            events =
                eventReminderMarkAsDoneUseCase.getAction(
                    EventReminderMarkAsDoneUseCase.Params(
                        isDone,
                        selectedEvent,
                        addressUuid,
                        events
                    )
                )
            updateViewState(
                UserProfileViewState.EventsUpdated(
                    getEvents(),
                    -1,
                    addressUi.isHomeAddress
                )
            )
        }
    }

    /**
     * The editor event is sent for both new and existing custom events, but the create analytic
     * fires only when the event is not set yet.
     */
    private fun handleCustomEventSelected(
        event: Event,
        resultReceiver: UserProfileCoordinator.ResultReceiver
    ) {
        sendCoordinatorEvent(
            UserProfileCoordinatorEvent.CustomEventSelected(
                event = event,
                addressUi = addressUi,
                resultReceiver = resultReceiver
            )
        )

        if (!event.isSet()) {
            analyticsInteractor.createCustomEventReminderTapped()
        }
    }

    /**
     * An unset event, or forceEdit, opens the editor for its type; a set event shows an action
     * sheet instead. For example, a set birthday that is not done shows send a birthday card, edit
     * or remove, and mark as done.
     */
    private fun handleEventSelected(
        event: Event,
        receiver: UserProfileCoordinator.ResultReceiver,
        forceEdit: Boolean = false,
    ) {
        if (forceEdit || !event.isSet()) {
            when (event.type) {
                EventType.Anniversary -> handleAnniversaryEventSelected(event, receiver)
                EventType.Birthday -> handleBirthdayEventSelected(event, receiver)
                EventType.CustomEvent -> handleCustomEventSelected(event, receiver)
                else -> Timber.d("Unknown event type selected")
            }
        } else {
            val sendACardText = when (event.type) {
                EventType.Birthday -> getStringResource(R.string.user_profile_option_send_a_birthday_card)
                EventType.Anniversary -> getStringResource(R.string.user_profile_option_send_a_anniversary_card)
                else -> getStringResource(R.string.user_profile_option_send_a_card)
            }
            val options = BottomSheetOptionsPopup.createStringOptions(
                sendACardText,
                getStringResource(R.string.user_profile_option_edit_or_remove_event),
                if (event.isDone) {
                    getStringResource(R.string.user_profile_option_mark_as_not_done)
                } else {
                    getStringResource(R.string.user_profile_option_mark_as_done)
                }
            )
            updateViewEvent(UserProfileViewEvent.ShowOptions(selectedEvent = event, options = options))
        }
    }

    /**
     * Null is ignored. Otherwise the list is updated and shown first, then the whole array is
     * saved in the background, so the screen changes before storage does.
     */
    private fun handleEventDeleted(event: Event?) {
        event?.let {
            userProfileAnalyticsInteractor.eventReminderDeleted(
                it.type.toString(),
                it.eventText.orEmpty()
            )
            events = eventRemindersHelper.updateEventsListWithDeletedEvent(event, events)
            updateViewState(
                UserProfileViewState.EventsUpdated(
                    getEvents(),
                    -1,
                    addressUi.isHomeAddress
                )
            )
            vmLaunch {
                // Reads the events field when the coroutine runs, so it saves whatever the list
                // holds at that moment.
                saveEventRemindersUseCase.getAction(
                    SaveEventRemindersUseCase.Params(
                        events,
                        addressUi.addressUuid
                    )
                )
            }
        }
    }

    /**
     * Same update, show and save order as deletion, but it passes the saved event's index in the
     * filtered, sorted list so the view can target that row. An event removed by the Christmas
     * filter gets the index -1.
     */
    private fun handleEventSaved(event: Event?) {
        event?.let {
            events = eventRemindersHelper.updateEventsListWithUpdatedEvent(event, events)
            updateViewState(
                UserProfileViewState.EventsUpdated(
                    getEvents(),
                    getEvents().indexOf(it),
                    addressUi.isHomeAddress
                )
            )
            vmLaunch {
                saveEventRemindersUseCase.getAction(
                    SaveEventRemindersUseCase.Params(
                        events,
                        addressUi.addressUuid
                    )
                )
            }
        }
    }

    /**
     * The home address ignores avatar taps. With no image the picker opens directly; with an image
     * the user chooses between change and reset.
     */
    private fun handleAvatarViewSelected(resultReceiver: UserProfileCoordinator.ResultReceiver) {
        if (addressEntity.isHomeAddress()) return
        if (addressEntity.imageUrl.isNullOrEmpty()) {
            sendCoordinatorEvent(UserProfileCoordinatorEvent.PickAvatar(resultReceiver))
        } else {
            val bottomSheetOptions = BottomSheetOptionsPopup.createStringOptions(
                getStringResource(R.string.user_profile_option_change_profile_picture),
                getStringResource(R.string.user_profile_option_reset_profile_picture)
            )
            updateViewEvent(UserProfileViewEvent.ShowOptions(options = bottomSheetOptions))
        }
    }

    /**
     * The upload runs inside ProfilePictureUpload, given this view model, in a coroutine whose
     * failures go to CroppedImageExceptionHandler.
     */
    private fun handleUserCroppedImage(
        croppedImageUri: Uri?,
        contentResolver: ContentResolver?,
        imageDirectoryPath: String,
    ) {
        vmLaunch(CroppedImageExceptionHandler(CoroutineExceptionHandler, this)) {
            ProfilePictureUpload(croppedImageUri, contentResolver, imageDirectoryPath, this@UserProfileViewModel).run()
        }
    }

    private fun handleAnniversaryEventSelected(
        event: Event,
        receiver: UserProfileCoordinator.ResultReceiver
    ) {
        sendCoordinatorEvent(
            UserProfileCoordinatorEvent.AnniversaryEventSelected(
                event = event,
                addressUi = addressUi,
                resultReceiver = receiver
            )
        )
    }

    private fun handleBirthdayEventSelected(event: Event, receiver: UserProfileCoordinator.ResultReceiver) {
        sendCoordinatorEvent(
            UserProfileCoordinatorEvent.BirthdayEventSelected(
                event = event,
                addressUi = addressUi,
                resultReceiver = receiver
            )
        )
    }

    /**
     * Opens the gift list for this address. The tap-a-gift path below instead preselects the gift
     * and skips the list; both go to card-type selection afterwards.
     */
    private fun handleGiftsShowMoreTapped() {
        val options = GiftScreenParams(
            addresses = listOf(addressEntity.uuid),
            invokeSource = GiftingInvokeSource.AddressProfile,
            selectCardTypeAfter = true,
        )
        sendCoordinatorEvent(UserProfileCoordinatorEvent.StartGiftsScreen(options))
        giftAnalyticsInteractor.userProfileSeeMoreGifts()
    }

    private fun handleGiftTapped(gift: GiftUi) {
        val options = GiftScreenParams(
            addresses = listOf(addressEntity.uuid),
            preSelectedGift = gift,
            skipGiftsList = true,
            invokeSource = GiftingInvokeSource.AddressProfile,
            selectCardTypeAfter = true,
        )
        sendCoordinatorEvent(UserProfileCoordinatorEvent.StartGiftsScreen(options))
        giftAnalyticsInteractor.userProfileScreenGiftTapped(gift)
    }

    /**
     * Each emission is observed on the main scheduler, and the disposable is handed to
     * addDisposable. Each call adds one more subscription.
     */
    private fun subscribeToAddressUpdates(addressUuid: String) {
        addressRepositoryRefactored.getAddressByUuidStream(addressUuid)
            .observeOn(BaseRxSchedulers.main)
            .subscribe {
                // Assigned before the deleted check, so handlers always read the newest entity,
                // even a deleted one.
                addressEntity = it
                // A deleted address only signals AddressDeleted and skips the refresh below.
                if (it.deleted) {
                    updateViewEvent(UserProfileViewEvent.AddressDeleted)
                } else {
                    updateGifts(it)
                    updateAddressUi(it)
                    // Null recipientEvents gives null here, so no in-memory event finds a match
                    // and nothing is copied.
                    val recipientEventModels =
                        it.recipientEvents?.map { recipientEvent -> Event.fromRecipientEventDatabaseEntity(recipientEvent) }?.toMutableList()
                    // Copy ids and tags of stored events onto the matching events in the list
                    for (existingEvent in events) {
                        // Birthdays and anniversaries match on type, text and date. Custom events
                        // must also share eventId, so for them the id copy below leaves the id
                        // unchanged and only tags merge.
                        val mappedEvent = recipientEventModels?.firstOrNull {
                            val selectedDateValid = if (it.isBirthday()) {
                                existingEvent.isBirthday() && existingEvent.eventText == it.eventText && existingEvent.selectedDate == it.selectedDate
                            } else if (it.isAnniversary()) {
                                existingEvent.isAnniversary() && existingEvent.eventText == it.eventText && existingEvent.selectedDate == it.selectedDate
                            } else {
                                it.isCustomEvent() && existingEvent.isCustomEvent() && existingEvent.eventText == it.eventText && existingEvent.selectedDate == it.selectedDate && existingEvent.eventId == it.eventId
                            }

                            selectedDateValid
                        }
                        if (mappedEvent != null) {
                            existingEvent.eventId = mappedEvent.eventId
                            // Tags become the union without duplicates. For example, [a, b] with
                            // stored [b, c] gives a, b and c; going through a HashSet does not
                            // keep the order.
                            existingEvent.tagIds = existingEvent.tagIds.orEmpty().plus(
                                mappedEvent.tagIds.orEmpty()
                            ).toHashSet().toList()
                        }
                    }
                    // Only events already in memory are updated; stored events with no match in
                    // the list are not added.
                    updateViewState(
                        UserProfileViewState.EventsUpdated(
                            getEvents(),
                            -1,
                            addressUi.isHomeAddress
                        )
                    )
                }
            }.let(::addDisposable)
    }

    /**
     * Returns a new array without Christmas events, sorted by Events.eventComparator. The indices
     * it produces refer to this copy, not to the events field.
     */
    private fun getEvents(): Array<Event> {
        return events.filter { !it.isChristmas() }.sortedWith { o1, o2 -> Events.eventComparator.compare(o1, o2) }.toTypedArray()
    }

    private fun updateAddressUi(address: AddressEntity) {
        val address1 = formatter.getAddressLine1(address)
        val address2 = formatter.getAddressLine2(address)
        updateViewState(UserProfileViewState.AddressBlock(address1, address2))
    }

    /**
     * Emits states in order: HideSection when gifts are unsupported; otherwise Loading, then
     * either NotAvailableForAddress for an empty list, or the list followed by ShowGifts with a
     * title from nickname and first name. It runs on every non-deleted emission.
     */
    private fun updateGifts(address: AddressEntity) {
        vmLaunch {
            val areGiftsSupportedForAddress =
                areGiftsSupportedForAddressUseCase.getAction(address)
            if (!areGiftsSupportedForAddress) {
                updateViewState(UserProfileViewState.GiftSectionState.HideSection)
                return@vmLaunch
            }
            updateViewState(UserProfileViewState.GiftSectionState.Loading)
            val giftsForAddress =
                getProfileSuggestedGiftsUseCase.getAction(address).map {
                    GiftListItemUi.Gift(it)
                }
            if (giftsForAddress.isEmpty()) {
                updateViewState(UserProfileViewState.GiftSectionState.NotAvailableForAddress)
                return@vmLaunch
            }

            updateViewState(
                UserProfileViewState.GiftsListUpdated(
                    giftsForAddress
                )
            )

            updateViewState(
                UserProfileViewState.GiftSectionState.ShowGifts(
                    formatter.getGiftsTitle(address.nickName, address.firstName)
                )
            )
        }
    }

    /**
     * Updates the in-memory handle first, so the relationship row below reads the new value. It
     * then saves a copy of the stored address with the new handle and marks it not synced before
     * syncAddresses is called.
     */
    suspend fun updateRelationshipForAddress(addressUuid: String, relationshipHandle: String) {
        addressUi.relationshipHandle = relationshipHandle
        // If no address with this uuid is stored, address is null and is passed on as null.
        val address =
            addressRepositoryRefactored.getAddressByUuidOnceSuspend(addressUuid)?.copy(
                relationshipHandle = relationshipHandle
            )
        addressRepositoryRefactored.saveAddressUiSuspend(address)
        addressRepositoryRefactored.setAddressSyncedStateSuspend(address, false)
        ApplicationController.getInstance().syncAddresses()
        // Looks the relationship up again from the new handle and shows the row with the current
        // Xmas flag.
        updateViewState(
            UserProfileViewState.Relationship(
                relationshipUiData = getRelationshipData(addressUi.relationshipHandle),
                isHomeAddress = addressUi.isHomeAddress,
                showXmasAnimation = accountRepository.showXmasAnimation(),
            )
        )
    }
}
