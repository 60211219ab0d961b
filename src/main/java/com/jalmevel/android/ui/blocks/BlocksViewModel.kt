/*
 * Backs the home screen: it loads the list of blocks from a use-case flow, caches it in blocks and
 * publishes it through mViewState, and turns banner taps, dismissals and views into one-off
 * mViewAction events and analytics calls. init runs shouldLoadBlocks, which compares the stored
 * membership flag with a fresh check and calls loadBlocks. Each block list that loadBlocks
 * collects starts the drafts subscription and the membership check, and both edit blocks in place.
 * Drafts changes are not published at once: they set updateDraftBlock, and onResume republishes
 * the list.
 */
package com.jalmevel.android.ui.blocks

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.viewModelScope
import com.instabug.library.Instabug
import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.repositories.AddressRepositoryRefactored
import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored
import com.jalmevel.android.repositories.legacy.AnalyticsRepository
import com.jalmevel.android.repositories.legacy.SubscriptionRepository
import com.jalmevel.android.ui.address_book.event_reminders.Events
import com.jalmevel.android.ui.base.mvvm.BaseViewModel
import com.jalmevel.android.ui.blocks.entities.BlockItemUi
import com.jalmevel.android.ui.blocks.entities.BlockType
import com.jalmevel.android.ui.blocks.entities.BlockUi
import com.jalmevel.android.ui.blocks.tag_search.TagSearchAnalyticsInteractor
import com.jalmevel.android.ui.common.SingleLiveEvent
import com.jalmevel.android.ui.main.MainScreenAnalyticsInteractor
import com.jalmevel.android.use_cases.blocks.BannerUi
import com.jalmevel.android.use_cases.blocks.EventBannerDismissUseCase
import com.jalmevel.android.use_cases.blocks.GetHomeScreenBlocksUseCase
import com.jalmevel.android.use_cases.content_tags.GetContentTagsUseCase
import com.jalmevel.android.use_cases.history.GetDraftsHistoryDataUseCase
import com.jalmevel.android.use_cases.membership.MembershipPaywallUseCase
import com.jalmevel.android.utils.kotlin.vmLaunch
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.distinctUntilChanged

@HiltViewModel
class BlocksViewModel @Inject constructor(
    private val getHomeScreenBlocksUseCase: GetHomeScreenBlocksUseCase,
    private val analyticsRepository: AnalyticsRepository,
    private val subscriptionRepository: SubscriptionRepository,
    private val subscriptionRepositoryRefactored: SubscriptionRepositoryRefactored,
    internal val addressRepositoryRefactored: AddressRepositoryRefactored,
    internal val getContentTagsUseCase: GetContentTagsUseCase,
    private val eventBannerDismissUseCase: EventBannerDismissUseCase,
    private val getDraftsHistoryDataUseCase: GetDraftsHistoryDataUseCase,
    private val orderRepositoryRefactored: OrderRepositoryRefactored,
    internal val mainScreenAnalyticsInteractor: MainScreenAnalyticsInteractor,
    private val tagSearchAnalyticsInteractor: TagSearchAnalyticsInteractor,
    private val membershipPaywallUseCase: MembershipPaywallUseCase

    ) : BaseViewModel() {
    /**
     * Emits Loading and Success states; the UI reads it through viewState.
     */
    internal val mViewState = SingleLiveEvent<BlocksViewState>()
    /**
     * One-off navigation events for the UI, exposed as viewAction.
     */
    internal val mViewAction = SingleLiveEvent<BlocksViewAction>()

    /**
     * Working copy of the last collected block list; the drafts subscription and the membership
     * check change it after it has been published.
     */
    internal var blocks = mutableListOf<BlockUi>()
    /**
     * Membership flag from the last check in subscribeToCurrentMembership; shouldLoadBlocks
     * compares it with a fresh check to decide whether to force a reload.
     */
    private var isMember: Boolean = false

    /**
     * Limits the reminder-banner-viewed analytics call to once per ViewModel instance.
     */
    private var reminderBannerViewedOnce = false
    private var reportedHomeScreenViewedEvent = false

    /**
     * Set only when a Drafts block exists at subscribe time, so an unset value means a later load
     * will try to subscribe again.
     */
    lateinit var draftsObservable: Disposable
    /**
     * Set when the drafts subscription replaced the Drafts block, and cleared once onResume has
     * republished blocks.
     */
    private var updateDraftBlock = false

    /**
     * Analytics label for a set of reminder events, for example one birthday gives the Birthday
     * type name, two birthdays give "birthdays", and a birthday plus an anniversary give "mix". An
     * empty list passes every all check, so it maps to "birthdays".
     */
    private fun getEventBannerType(events: List<Events.Event>): String {
        return when {
            events.size == 1 && events.first().isBirthday() -> Events.EventType.Birthday.toString()
            events.size == 1 && events.first().isAnniversary() -> Events.EventType.Anniversary.toString()
            events.size == 1 -> Events.EventType.CustomEvent.toString()
            events.all { it.isBirthday() } -> "birthdays"
            events.all { it.isAnniversary() } -> "anniversaries"
            else -> "mix"
        }
    }

    private fun handleEventBannerTapped(banner: BannerUi) {
        vmLaunch {
            // An empty event list does nothing, but a null payload or null events list fails this
            // test and falls through to the see-all branch below.
            if (banner.payload?.events?.isEmpty() == true) {
                return@vmLaunch
            }

            // Two or more events, or a null list, open the see-all screen; analytics is reported
            // only when the list is not null.
            if (banner.payload?.events?.size != 1) {
                mViewAction.value = BlocksViewAction.ReminderBannerSeeAllSelected
                banner.payload?.events?.let { eventList ->
                    val type = when {
                        // Same grouping labels as getEventBannerType uses for lists with more than
                        // one event.
                        eventList.all { it.isBirthday() } -> "birthdays"
                        eventList.all { it.isAnniversary() } -> "anniversaries"
                        else -> "mix"
                    }
                    mainScreenAnalyticsInteractor.reminderBannerSeeAllTapped(type)
                }
                return@vmLaunch
            }

            // After the size check this is the single event in the banner.
            val sharedEvent = banner.payload?.events?.firstOrNull() ?: return@vmLaunch

            val contacts =
                addressRepositoryRefactored.getAddressByUuidOnceSuspend(sharedEvent.recipientAddressUuid)

            // Refreshes the event id from the contact's stored events, matched by localUniqueId,
            // and keeps the old id when the contact or a match is missing. The event object in the
            // banner payload is changed in place, so a later tap starts from the resolved id.
            sharedEvent.eventId = contacts?.recipientEvents
                ?.map {
                    Events.Event.fromRecipientEventNetworkEntity(it).apply {
                        this.recipientAddressUuid = sharedEvent.recipientAddressUuid
                    }
                }
                ?.firstOrNull { it.localUniqueId == sharedEvent.localUniqueId }
                ?.eventId ?: sharedEvent.eventId

            mainScreenAnalyticsInteractor.reminderBannerTapped(sharedEvent.type.toString())

            // Keeps only the content tags whose ids the event lists; a null tagIds selects none.
            val selectedTags = getContentTagsUseCase.getAction().filter {
                sharedEvent.tagIds?.contains(it.id) ?: false
            }

            mViewAction.value = BlocksViewAction.SendCardSelected(
                tagIds = selectedTags,
                isGc = true,
                addressUuid = sharedEvent.recipientAddressUuid,
                sourceEventId = sharedEvent.eventId,
                isCustomEvent = sharedEvent.isCustomEvent()
            )
        }
    }

    /**
     * Reads the membership state once per call rather than observing it. When active, it removes
     * the membership banner block from blocks; the list already published by loadBlocks is a
     * separate list, so the removal shows only at the next Success(blocks).
     */
    internal fun subscribeToCurrentMembership() {
        vmLaunch {
            isMember = subscriptionRepositoryRefactored.hasActiveSubscription()

            if (isMember) {
                blocks.find { it.uuid == "Membership_banner_uuid" }?.let {
                    blocks.remove(it)
                }
            }
        }
    }

    internal fun subscribeToDrafts() {
        // Subscribes at most once per ViewModel; later loads keep the first subscription.
        if (this::draftsObservable.isInitialized) return

        blocks.find { it.type == BlockType.Drafts }?.let { draftBlock ->
            val blockIndex = blocks.indexOf(draftBlock)

            // The captured draftBlock is the block at subscribe time, so every update copies its
            // other fields from that moment.
            draftsObservable =
                orderRepositoryRefactored.getDraftsCount()
                    .skipWhile { it == draftBlock.blockItems.size }
                    .flatMap {
                        // Each count change triggers one read of the drafts history.
                        getDraftsHistoryDataUseCase.getAction().take(1)
                    }
                    .map<Optional<BlockUi>> { draftItems ->
                        val blockItems = if (draftItems.isEmpty()) {
                            emptyList()
                        } else {
                            draftItems.map {
                                BlockItemUi(
                                    payload = BlockItemUi.Payload(
                                        historyProductOrderUiData = it
                                    )
                                )
                            }
                        }

                        Optional.of(draftBlock.copy(blockItems = blockItems))
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // Replaces the block without publishing; onResume shows the change.
                        it.orNull()?.let {
                            updateDraftBlock = true
                            // The drafts block is looked up by type in whichever list blocks
                            // refers to at that moment.
                            val currentIndex = blocks.indexOfFirst { block -> block.type == BlockType.Drafts }
                            if (currentIndex >= 0) blocks[currentIndex] = it
                        }
                    }, RxV2ErrorHandler())

            // Registered with BaseViewModel so it is disposed together with the ViewModel.
            addDisposable(draftsObservable)
        }
    }

    fun init() {
        shouldLoadBlocks()

        // Home-screen-viewed analytics is sent once per ViewModel, however often init runs.
        if (!reportedHomeScreenViewedEvent) {
            reportedHomeScreenViewedEvent = true
            analyticsRepository.sendHomeScreenViewed()
        }
    }

    fun loadBlocks(forceReload: Boolean = false) {
        vmLaunch {
            // A cached list is republished without touching the use case unless a reload is
            // forced.
            if (blocks.isNotEmpty() && !forceReload) {
                withContext(Dispatchers.Main) { mViewState.value = BlocksViewState.Success(blocks) }

                return@vmLaunch
            }

            // A forced reload emits no Loading state, so the current content stays on screen until
            // new blocks arrive.
            if (!forceReload) {
                withContext(Dispatchers.Main) { mViewState.value = BlocksViewState.Loading }
            }

            getHomeScreenBlocksUseCase
                .getAction()
                .distinctUntilChanged()
                .collect {
                // Stores a copy, so in-place edits to blocks never change the list just passed to
                // Success.
                blocks = it.toMutableList()

                // Runs on every emission; the drafts call is ignored after its first subscription.
                subscribeToDrafts()
                subscribeToCurrentMembership()

                withContext(Dispatchers.Main) { mViewState.value = BlocksViewState.Success(it) }
            }
        }
    }

    /**
     * Read-only view of mViewAction for observers.
     */
    val viewAction: LiveData<BlocksViewAction> get() {
        return mViewAction
    }

    /**
     * Read-only view of mViewState for observers.
     */
    val viewState: LiveData<BlocksViewState> get() {
        return mViewState
    }

    fun onBannerClicked(banner: BannerUi) {
        when (banner.type) {
            BannerUi.Type.AUTOMATED_SALE_BANNER -> {
                analyticsRepository.reportSimple("automated sale banner tapped")
                mViewAction.value = BlocksViewAction.StartCreditSaleScreen(subscriptionRepository.getAutomatedSaleHandle)

            }
            BannerUi.Type.COUNTDOWN_SALE_BANNER -> {
                mViewAction.value = BlocksViewAction.OpenDeepLink(banner.payload?.deeplinkURL ?: "")
            }
            BannerUi.Type.EVENT_BANNER -> handleEventBannerTapped(banner)

            BannerUi.Type.MEMBERSHIP_BANNER -> {
                mainScreenAnalyticsInteractor.onHomeScreenBannerTapped("membership")

                viewModelScope.launch {
                    // The three paywall variants all lead to the same action with their own
                    // options; any other result emits nothing.
                    when (val result = membershipPaywallUseCase.getAction(MembershipPaywallUseCase.Params.MainScreenFlow)) {
                        is MembershipPaywallUseCase.Result.TrialPaywall -> mViewAction.value =
                            BlocksViewAction.FreeTrialBannerClick(result.options)
                        is MembershipPaywallUseCase.Result.DiscountedPaywall -> mViewAction.value =
                            BlocksViewAction.FreeTrialBannerClick(result.options)
                        is MembershipPaywallUseCase.Result.DefaultPaywall -> mViewAction.value =
                            BlocksViewAction.FreeTrialBannerClick(result.options)
                        else -> {}
                    }
                }
            }

            else -> {}
        }
    }

    fun onBannerDismissed(banner: BannerUi) {
        when (banner.type) {
            BannerUi.Type.EVENT_BANNER -> {
                // Only event banners with a non-null events list are dismissed; the dismiss use
                // case finishes before the analytics call.
                banner.payload?.events?.let { events ->
                    vmLaunch {
                        eventBannerDismissUseCase.getAction(events)
                        mainScreenAnalyticsInteractor.reminderBannerDismissed(getEventBannerType(events))
                    }
                }
            }

            else -> {}
        }
    }

    fun onBannerViewed(banner: BannerUi) {
        when (banner.type) {
            BannerUi.Type.AUTOMATED_SALE_BANNER -> {
                analyticsRepository.reportSimple("automated sale banner viewed")
            }
            BannerUi.Type.EVENT_BANNER -> {
                // The flag is set only when events are present, so a banner without events does
                // not use up the single report.
                if (!reminderBannerViewedOnce) {
                    banner.payload?.events?.let { events ->
                        reminderBannerViewedOnce = true
                        mainScreenAnalyticsInteractor.reminderBannerViewed(getEventBannerType(events))
                    }
                }
            }

            else -> {}
        }
    }

    fun onBottomOfThePanels() {
        // Logs the scroll to the bottom as an Instabug user event.
        Instabug.logUserEvent("homescreen_scrolled")
    }

    fun onPanelsBlockHorizontalSwipe() {
        analyticsRepository.reportSimple("panelBlockManualScroll")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {

        // Publishes only when the drafts subscription changed blocks since the last resume.
        if (updateDraftBlock) {
            mViewState.value = BlocksViewState.Success(blocks)

            updateDraftBlock = false
        }
    }

    fun onSearchFieldTapped() {
        tagSearchAnalyticsInteractor.searchFieldTapped()
    }

    /**
     * Example: on the first call isMember is false; for an active member the check returns true,
     * so forceReload is true and no Loading state is shown. The collected emission then sets
     * isMember to true and removes the membership banner.
     */
    fun shouldLoadBlocks() {
        vmLaunch {
            val isMembershipAction = subscriptionRepositoryRefactored.hasActiveSubscription()
            // Reload when the membership state changed since the last load
            val forceReload = isMember != isMembershipAction
            loadBlocks(forceReload = forceReload)
        }
    }
}
