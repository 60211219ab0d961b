/*
 * Runs the app's main screen by turning repository streams, use-case results, deep links and user
 * taps into MainUiState values and one-shot MainUiAction commands that the screen observes. The
 * init block resets a few per-session flags, starts Rx subscriptions for invites, membership,
 * surveys, orders, rating and payment failure, and schedules a delayed reminder coroutine. The
 * init(...) method, called later, starts the membership-type and drafts streams and may launch a
 * promotion. subscribeToMainScreenType fills the member and free-trial flags and then calls
 * handleMainViewState, which publishes the state and emits on initializedViewState; deep-link
 * handlers wait for that emission. Rx disposables are handed to addDisposable, and coroutines run
 * in viewModelScope, which is cancelled when the view model is cleared.
 */
package com.jalmevel.android.ui.main

import android.net.Uri
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.instabug.library.Instabug
import com.jalmevel.android.analytics.events.SimpleAnalyticsReport
import com.jalmevel.android.analytics.events.SingleExtraAnalyticsReport
import com.jalmevel.android.analytics.events.product_flow.ProductTappedAnalyticsReport
import com.jalmevel.android.core.asLiveData
import com.jalmevel.android.core.nullIfEmpty
import com.jalmevel.android.core.event.Event
import com.jalmevel.android.core.navigator.CoordinatorEvent
import com.jalmevel.android.core.utils.CoroutineUtils
import com.jalmevel.android.core.utils.rx.BaseRxSchedulers
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription
import com.jalmevel.android.objecttypes.Consumable
import com.jalmevel.android.objecttypes.homescreen.Panel
import com.jalmevel.android.objecttypes.products.GreetingCard
import com.jalmevel.android.objecttypes.promotions.Promotion
import com.jalmevel.android.objecttypes.subscriptions.FreeTrialPaywallActivityOptions
import com.jalmevel.android.objecttypes.subscriptions.MembershipActivityOptions
import com.jalmevel.android.objecttypes.subscriptions.MembershipInviteModel
import com.jalmevel.android.objecttypes.subscriptions.SubscriptionInvokeSource
import com.jalmevel.android.repositories.AddressRepositoryRefactored
import com.jalmevel.android.repositories.BlocksRepository
import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored
import com.jalmevel.android.repositories.legacy.AccountRepository
import com.jalmevel.android.repositories.legacy.AnalyticsRepository
import com.jalmevel.android.repositories.legacy.CreditsRepository
import com.jalmevel.android.repositories.legacy.GreetingCardRepository
import com.jalmevel.android.repositories.legacy.OrderRepository
import com.jalmevel.android.repositories.legacy.ProductRepository
import com.jalmevel.android.repositories.legacy.PromotionsRepository
import com.jalmevel.android.repositories.legacy.SubscriptionRepository
import com.jalmevel.android.ui.address_book.AddressUi
import com.jalmevel.android.ui.address_book.address_list.main.AddressBookOptions
import com.jalmevel.android.ui.base.mvvm.BaseViewModel
import com.jalmevel.android.ui.blocks.entities.ContentTagUi
import com.jalmevel.android.ui.blocks.entities.ContentTagUiType
import com.jalmevel.android.ui.common.SingleLiveEvent
import com.jalmevel.android.ui.credits.CreditPacksInvokeSource
import com.jalmevel.android.ui.gifting.analytics.GiftingUpSellsAnalyticsInteractor
import com.jalmevel.android.ui.gifting.host.GiftScreenParams
import com.jalmevel.android.ui.gifting.navigation.GiftingFlowStep
import com.jalmevel.android.ui.gifting.navigation.GiftingInvokeSource
import com.jalmevel.android.ui.history.DraftsAnalyticsInteractor
import com.jalmevel.android.ui.history.history_tab.HistoryProductOrderUiData
import com.jalmevel.android.ui.payment.manage.ManagePaymentMethodsAnalyticsInteractor
import com.jalmevel.android.ui.paywall.FamilyPlanAnalyticsInteractor
import com.jalmevel.android.ui.themes.InvokeSource
import com.jalmevel.android.ui.themes.ThemesScreenParams
import com.jalmevel.android.use_cases.content_tags.GetContentTagsUseCase
import com.jalmevel.android.use_cases.event_reminders.ShowEventReminderUseCase
import com.jalmevel.android.use_cases.gifting.FlowerShopBlocksUseCase
import com.jalmevel.android.use_cases.membership.MembershipPaywallUseCase
import com.jalmevel.android.use_cases.payments.MembershipPaymentFailureUIUseCase
import com.jalmevel.android.use_cases.payments.PaymentFailureUi
import com.jalmevel.android.use_cases.rating.ShowRatingPeriodicUseCase
import com.jalmevel.android.use_cases.refer_friend.GetReferrerDashboardUrlUseCase
import com.jalmevel.android.use_cases.themes.GetThemeProductsUseCase
import com.jalmevel.android.use_cases.themes.GetThemeUseCase
import com.jalmevel.android.utils.DateFormatter
import com.jalmevel.android.utils.kotlin.vmLaunch
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.Calendar
import com.jalmevel.android.R

/**
 * Hilt supplies every constructor dependency. Mutable fields below are written from Rx callbacks
 * on the main scheduler and read synchronously by the tab and deep-link handlers. Their values
 * therefore depend on whether subscribeToMainScreenType has emitted yet.
 */
@HiltViewModel
class MainViewModel @Inject constructor(
    internal val subscriptionRepository: SubscriptionRepository,
    private val orderRepository: OrderRepository,
    private val orderRepositoryRefactored: OrderRepositoryRefactored,
    private val promotionsRepository: PromotionsRepository,
    private val analyticsRepository: AnalyticsRepository,
    private val productRepository: ProductRepository,
    internal val creditsRepository: CreditsRepository,
    private val addressRepositoryRefactored: AddressRepositoryRefactored,
    private val greetingCardRepository: GreetingCardRepository,
    private val blocksRepository: BlocksRepository,
    internal val accountRepository: AccountRepository,
    private val ratingPeriodicUseCase: ShowRatingPeriodicUseCase,
    private val membershipPaymentFailureUseCase: MembershipPaymentFailureUIUseCase,
    private val getContentTagsUseCase: GetContentTagsUseCase,
    private val analyticsInteractor: MainScreenAnalyticsInteractor,
    private val managePaymentMethodsAnalyticsInteractor: ManagePaymentMethodsAnalyticsInteractor,
    private val draftsAnalyticsInteractor: DraftsAnalyticsInteractor,
    private val subscriptionRepositoryRefactored: SubscriptionRepositoryRefactored,
    private val flowerShopBlocksUseCase: FlowerShopBlocksUseCase,
    private val giftsAnalyticsInteractor: GiftingUpSellsAnalyticsInteractor,
    private val familyPlanAnalyticsInteractor: FamilyPlanAnalyticsInteractor,
    private val getReferrerDashboardUrlUseCase: GetReferrerDashboardUrlUseCase,
    private val membershipPaywallUseCase: MembershipPaywallUseCase,
    internal val getThemeUseCase: GetThemeUseCase,
    private val getThemeProductsUseCase: GetThemeProductsUseCase,
    private val showEventReminderUseCase: ShowEventReminderUseCase
) : BaseViewModel() {

    internal var userCredits = 0
    // Stays null until the first main-screen-type emission. onManageMembershipDeeplink treats null
    // as "not known yet" and defers. tabSelected shows the paywall only on an explicit false, so
    // null does not open it.
    internal var memberViewState: Boolean? = null

    // Holds the latest subscription. Its current value is read synchronously by the familyplan
    // deep link and by the membership destination choice. subscribeToMembership mirrors each
    // distinct value into Instabug attributes.
    internal var userMembership = BehaviorSubject.create<UserSubscription>()
    // Emits true after each handleMainViewState call. onMemberDeeplink checks whether it has any
    // value to decide between handling a link at once and waiting for the first emission.
    private val initializedViewState = BehaviorSubject.create<Boolean>()

    // These three flags are recomputed together on every emission of subscribeToMainScreenType.
    // isActiveFreeTrialerState is also read by tabSelected to skip the paywall.
    internal var isActiveFreeTrialerState = false
    internal var nonMemberViewState = false
    internal var freeTrialViewState = false
    // Set by init(...) and reported once by onHomeScreenViewed, which then clears it so later
    // views are not tagged with the web-to-app source.
    private var isWebToAppOrigin = false
    // Callback run after each main-state publication. onManageMembershipDeeplink sets it when the
    // member state is still unknown, so the tab switch happens once the state arrives.
    private var onMemberViewStateSet: (() -> Unit)? = null

    // Becomes true when the full-screen payment-failure stream fires, or when the repository has a
    // failed payment with a non-blank planId. handleMainViewState passes it into MemberState as
    // showMemberError.
    private var membershipPaymentError = false

    // Makes handleMembershipInvites act on a non-empty invite list only once per view model. Later
    // emissions fall through to the wrong-email branch.
    private var inviteShownAlready = false
    // Read and set only by shouldShowPromo, so the promo answer is true once and false after that.
    private var promoConsumed = false
    // Set by handleRecipientInviteDeepLink. handleMembershipInvites reads it and resets it to
    // false after every invite emission.
    private var clickedRecipientInviteDeepLink = false
    // Kept so that restarting the reminder check cancels the pending delayed coroutine instead of
    // running two.
    private var homeScreenEventReminderJob: Job? = null

    // Current screen state. It is written only by handleMainViewState and read back by
    // handleMembershipDeeplink to choose what a reactivation link opens.
    private val mViewState = SingleLiveEvent<MainUiState>()
    val viewState: LiveData<MainUiState> get() = mViewState

    // Single channel for navigation and dialog commands. Many methods assign to it directly and
    // setAction does the same, so each new value replaces the previous pending one.
    internal val mViewAction = SingleLiveEvent<MainUiAction>()
    val viewAction: LiveData<MainUiAction> get() = mViewAction

    private val _coordinatorEvent = MutableLiveData<Event<CoordinatorEvent>>()
    val coordinatorEvent: LiveData<Event<CoordinatorEvent>> = _coordinatorEvent.asLiveData()

    // Runs once per view model. The resets come before the subscriptions so that no stream
    // emission sees stale order, tooltip or dialog flags.
    init {
        // Stores the current time as the last signed-in open. The trial-paywall survey check below
        // reads it back.
        accountRepository.setLastOpenedAsSignedIn(Calendar.getInstance().timeInMillis)
        // The first action posted, before any subscription can post its own.
        mViewAction.value =
            MainUiAction.EnableXmasVariant(accountRepository.showXmasAnimation(), accountRepository.isAustralianUser)

        resetStickerDeleteTooltip()
        resetPremiumArtworkDialog()
        resetCurrentOrder()

        // subscribeToMembershipInvite also starts the B2B promotion subscription. The
        // main-screen-type and drafts streams are started later by init(...), not here.
        subscribeToMembershipInvite()
        subscribeToMembership()
        subscribeToInstabugSurvey()
        subscribeToInstabugTrialPaywallSurvey()
        subscribeToOrderDetails()
        subscribeToRatingUseCase()
        subscribeToMembershipPaymentFailure()
        subscribeToNewEventReminderDialog()

        // Logs the home-screen event and identifies the user to Instabug. The display name is
        // first and last name concatenated with no separator.
        Instabug.logUserEvent("homescreen_viewed")
        Instabug.setUserAttribute("Email address", accountRepository.getUserEmail())
        Instabug.identifyUser(
            accountRepository.userFirstName + accountRepository.userLastName,
            accountRepository.getUserEmail(),
            accountRepository.getUserId(),
        )
    }

    // Chooses the state from memberViewState. For example, true with an unlimited plan gives
    // UnlimitedMemberState, true otherwise gives MemberState carrying membershipPaymentError, and
    // both false and null give NonMemberState.
    private fun handleMainViewState() {
        if (memberViewState == true) {
            if (subscriptionRepositoryRefactored.isUnlimitedPlanMember()) {
                mViewState.value = MainUiState.UnlimitedMemberState
            } else {
                mViewState.value = MainUiState.MemberState(showMemberError = membershipPaymentError)
            }
        } else {
            mViewState.value = MainUiState.NonMemberState
        }
        // Emits after every state publication, not only the first. Any deep link queued in
        // onMemberDeeplink is handled right after the state it depends on is set.
        initializedViewState.onNext(true)
    }

    // Routes a member deep link by host. reactivatemembership depends on the current screen state,
    // familyplan depends on the membership, and every other host is forwarded as an internal
    // member deep link.
    private fun handleMembershipDeeplink(uri: Uri) {
        if (uri.host == "reactivatemembership") {
            // For example, NonMemberState or DefaultState opens the buy-membership paywall tagged
            // as a deep link, FreeTrialState checks trial eligibility, and trialers or members get
            // the link forwarded. UnlimitedMemberState or no state reaches the else branch and
            // does nothing.
            when (viewState.value) {
                is MainUiState.NonMemberState ->
                    mViewAction.value =
                        MainUiAction.StartMembershipPaywall(
                            MembershipActivityOptions.getBuyMembershipOptions().copy(
                                invokeSource = SubscriptionInvokeSource.Deeplink,
                            ),
                        )

                is MainUiState.DefaultState ->
                    mViewAction.value =
                        MainUiAction.StartMembershipPaywall(
                            MembershipActivityOptions.getBuyMembershipOptions().copy(
                                invokeSource = SubscriptionInvokeSource.Deeplink,
                            ),
                        )

                is MainUiState.FreeTrialState -> launchFreeTrial()

                is MainUiState.ActiveFreeTrialerState ->
                    mViewAction.value =
                        MainUiAction.StartInternalMemberDeepLink(
                            uri,
                        )

                is MainUiState.MemberState -> mViewAction.value = MainUiAction.StartInternalMemberDeepLink(uri)

                else -> return
            }
        } else if (uri.host == "familyplan") {
            // Both the family-plan flag and the master-account flag must be true. Any other
            // membership, including none, silently ignores the link.
            val isFamilyPlan = userMembership.value?.activePlan?.payload?.isFamilyPlan == true
            if (isFamilyPlan && userMembership.value?.isMasterAccount == true) {
                mViewAction.value = MainUiAction.StartFamilyPlanAccountManager
            }
        } else {
            // Any host other than the two above, including a null host, is passed on unchanged.
            mViewAction.value = MainUiAction.StartInternalMemberDeepLink(uri)
        }
    }

    // Loads every content tag and opens themes for the first one whose handle equals tagHandle
    // exactly. If no tag matches, nothing is shown. relatedTagHandle is only forwarded as the
    // preselected related tag.
    fun handleTagSearchDeepLink(
        tagHandle: String,
        relatedTagHandle: String? = null,
    ) {
        viewModelScope.launch(exceptionHandler) {
            val tags = getContentTagsUseCase.getAction()

            val tag = tags.firstOrNull { it.handle == tagHandle }

            tag?.let {
                mViewAction.value =
                    MainUiAction.StartThemesForTags(
                        ThemesScreenParams(
                            tags = listOf(it),
                            preSelectedRelatedTagHandle = relatedTagHandle,
                        ),
                    )
            }
        }
    }

    private fun launchGCBrowseGroupByTitleKey(
        titleKey: String,
        recipientIds: ArrayList<String> = ArrayList(),
    ) {
    }

    private fun launchGiftingRecipientScreen(promotionHandle: String) {
        mViewAction
            .value = MainUiAction
            .StartMembershipGiftingRecipientScreen(
                promotionHandle = promotionHandle,
            )
    }

    // Loads the product once. An empty Optional is filtered out, so a missing product yields no
    // action. take(1) ends the chain after the first hit. The value that reaches subscribe is what
    // setCurrentProduct returns, and its groupHandle picks the product action.
    private fun launchProductByUuid(productUuid: String) {
        val disposable: Disposable =
            productRepository.getProductByUuidOnce(productUuid)
                .filter { it.isPresent }
                .map { it.get() }
                .take(1)
                .map { product -> productRepository.setCurrentProduct(product) }
                .subscribeOn(BaseRxSchedulers.io)
                .observeOn(BaseRxSchedulers.main)
                .subscribe({ product -> setAction(MainUiAction.StartProductAction(product.groupHandle)) },
                    RxV2ErrorHandler())
        addDisposable(disposable)
    }

    // Uses only the first product of the promotion. A null or empty product list returns before
    // any repository state is changed. Both the current product and the current promotion are set
    // before the product action is posted.
    private fun launchProductFromPromo(promo: Promotion) {
        val products = promo.payload?.products
        if (products == null || products.isEmpty()) return
        val product = products[0]
        productRepository.setCurrentProduct(product)
        promotionsRepository.setCurrentPromotion(promo.handle)
        setAction(MainUiAction.StartProductAction(product.groupHandle))
    }

    // Dispatches by promotion type. For example, ADD_ON_PRODUCT opens the gifting recipient
    // screen, SPECIALBUNDLE opens credits, REFERRAL opens the PC product, and any unlisted type
    // falls back to the first product in the payload.
    private fun launchPromotion(promo: Promotion?) {
        when {
            promo == null -> return
            "ADD_ON_PRODUCT" == promo.type -> launchGiftingRecipientScreen(promo.handle)
            "SPECIALBUNDLE" == promo.type -> launchCreditsScreen(CreditPacksInvokeSource.Promotion)
            "REFERRAL" == promo.type -> setAction(MainUiAction.StartProductAction("PC"))
            "CUSTOM_FREE_TRIAL" == promo.type -> {
                // A custom free trial without product UUIDs goes through the eligibility-checked
                // free-trial paywall. Otherwise only the first UUID is opened as a product.
                if (promo.payload?.productUuids.isNullOrEmpty()) {
                    launchFreeTrial()
                } else {
                    promo.payload?.productUuids?.get(0)?.let { productUuid ->
                        launchProductByUuid(productUuid)
                    }
                }
            }
            else -> launchProductFromPromo(promo)
        }
    }

    // Marks the reminder as handled until next year. For example, in 2025 birthdayRemindedYear
    // becomes 2026. The address is saved before the optional card browser is opened.
    fun onBirthdayReminderClicked(
        addressToUpdate: AddressUi,
        recipientIds: ArrayList<String> = ArrayList(),
        openGCBrowser: Boolean = false,
    ) {
        addressToUpdate.birthdayRemindedYear =
            DateFormatter(
                Calendar.getInstance(),
                true,
            ).currentYear + 1
        vmLaunch {
            addressRepositoryRefactored.saveAddressUiSuspend(addressToUpdate)
            if (openGCBrowser) {
                launchGCBrowseGroupByTitleKey("Birthday_Cards", recipientIds)
            }
        }
    }

    // Handles the link at once if a state has been published. Otherwise it waits for the first
    // initializedViewState emission, so the reactivation branch can read a real viewState.
    fun onMemberDeeplink(uri: Uri) {
        if (initializedViewState.value != null) {
            handleMembershipDeeplink(uri)
        } else {
            val disposable: Disposable =
                initializedViewState
                    .take(1)
                    .subscribeOn(BaseRxSchedulers.io)
                    .observeOn(BaseRxSchedulers.main)
                    .subscribe({ handleMembershipDeeplink(uri) }, RxV2ErrorHandler())
            addDisposable(disposable)
        }
    }

    private fun resetCurrentOrder() {
        orderRepositoryRefactored.currentOrderUuid = ""
    }

    private fun resetPremiumArtworkDialog() {
        subscriptionRepository.setPremiumArtworkDialogSeen(false)
    }

    private fun resetStickerDeleteTooltip() {
        productRepository.resetStickerDeleteTooltip()
    }

    // Looks for an active CB_DISCOUNT promotion. The B2B paywall opens only when such a promotion
    // is present and the repository says the B2B paywall has not been seen. This method itself
    // does not mark the paywall as seen.
    fun subscribeToB2BPromotion() {
        val disposable =
            promotionsRepository
                .getActivePromotionByType("CB_DISCOUNT")
                .subscribeOn(BaseRxSchedulers.io)
                .observeOn(BaseRxSchedulers.main)
                .subscribe({ promo ->
                    if (promo.isPresent && !promotionsRepository.hasSeenB2BMembershipPaywallShown()) {
                        mViewAction
                            .value = MainUiAction
                            .StartMembershipPaywall(
                                MembershipActivityOptions.getBuyMembershipOptions().copy(
                                    isFromB2BFlow = true,
                                ),
                            )
                    }
                }, RxV2ErrorHandler())
        addDisposable(disposable)
    }

    // Each emission of the drafts count replaces the pending action with ShowDraftCount, so a
    // later count overrides an earlier undelivered one.
    private fun subscribeToDraftsCount() {
        val disposable =
            orderRepository.draftsCount
                .subscribeOn(BaseRxSchedulers.io)
                .observeOn(BaseRxSchedulers.main)
                .subscribe({ count -> mViewAction.value = MainUiAction.ShowDraftCount(count) }, RxV2ErrorHandler())
        addDisposable(disposable)
    }

    // Pairs the stored seen flag with the first active-subscription value, defaulting to false if
    // the stream completes empty. The survey shows only when it is unseen and the user has an
    // active subscription, and it is then marked seen so it appears once.
    private fun subscribeToInstabugSurvey() {
        val disposable =
            Single
                .just(accountRepository.isWhyOpenSurveySeen())
                .subscribeOn(Schedulers.io())
                .zipWith<Boolean, Pair<Boolean, Boolean>>(
                    subscriptionRepository
                        .hasActiveSubscription()
                        .first(false)
                        .subscribeOn(Schedulers.io()),
                    { t1, t2 -> Pair(t1, t2) },
                ).map { (seen, hasActiveSubscription) ->
                    (!seen && hasActiveSubscription)
                }.filter { canShow -> canShow }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mViewAction.value = MainUiAction.ShowWhyOpenSurvey
                    accountRepository.setWhyOpenSurveySeen(true)
                }, RxV2ErrorHandler())

        addDisposable(disposable)
    }

    // Evaluated synchronously during construction. The survey needs all four conditions: not yet
    // seen, the trial paywall was skipped, no ledger activity, and a recent open. Marking it seen
    // right away keeps it to a single showing.
    private fun subscribeToInstabugTrialPaywallSurvey() {
        val isSeen = accountRepository.isTrialPaywallSkippedSurveySeen()
        val trialPaywallSkipped = accountRepository.isTrialPaywallSkipped()
        val hasLedgerActivity = subscriptionRepository.hasLegderActivity
        // A stored value of 0 counts as recent. Otherwise the elapsed milliseconds since the
        // stored open must be at most 259200000.
        val isRecent =
            (accountRepository.getLastOpenedAsSignedIn() == 0L) ||
                (
                    Calendar.getInstance().timeInMillis -
                        accountRepository.getLastOpenedAsSignedIn() <= 259200000L
                )

        if (!isSeen && trialPaywallSkipped && !hasLedgerActivity && isRecent) {
            mViewAction.value = MainUiAction.ShowTrialPaywallSkippedSurvey
            accountRepository.setTrialPaywallSkippedSurveySeen(true)
        }
    }

    // Any change on the membership data stream or the active-subscription stream restarts the
    // chain. It re-reads membership, follows the trial-paywall-skipped stream, recomputes the
    // flags and the payment error, and then publishes the main state on the main scheduler.
    fun subscribeToMainScreenType() {
        val disposable =
            Flowable
                .combineLatest(
                    subscriptionRepository.getMembershipDataStream(),
                    subscriptionRepository.activeSubscriptionStream,
                    { _, _ -> true },
                ).flatMapSingle {
                    // Takes only the first active-subscription value. An empty stream counts as
                    // not a member.
                    subscriptionRepository.hasActiveSubscription().first(false)
                }.flatMap { isMember ->
                    memberViewState = isMember
                    subscriptionRepository.trialPaywallSkippedStream
                }.flatMap { isTrialPaywallSkipped ->
                    accountRepository.showNextMainViewEntryPointDialog = isTrialPaywallSkipped

                    subscriptionRepository.trialPaywallSkippedStream
                }.flatMapSingle { isTrialPaywallSkippedNewValue ->
                    Single.create<Unit> { emitter ->
                        if (memberViewState == true && !isTrialPaywallSkippedNewValue) {
                            isActiveFreeTrialerState = subscriptionRepositoryRefactored.isActiveFreeTrialer
                            freeTrialViewState = false
                        } else {
                            isActiveFreeTrialerState = false
                            freeTrialViewState = memberViewState == false && isTrialPaywallSkippedNewValue
                        }
                        nonMemberViewState = memberViewState == false && !isTrialPaywallSkippedNewValue

                        if (!emitter.isDisposed) {
                            emitter.onSuccess(Unit)
                        }
                    }
                }.map {
                    // The map's return value is discarded. It exists only to refresh
                    // membershipPaymentError before the state is built. The flag becomes false
                    // again when there is no failed payment or its planId is blank.
                    membershipPaymentError =
                        subscriptionRepository.failedMembershipPayment?.planId?.isNotBlank() == true
                }
                .subscribeOn(BaseRxSchedulers.io)
                .observeOn(BaseRxSchedulers.main)
                .subscribe({
                    // State is published before the deferred callback runs, so a queued
                    // membership-tab selection sees the new flags.
                    handleMainViewState()
                    onMemberViewStateSet?.invoke()
                }, RxV2ErrorHandler())
        addDisposable(disposable)
    }

    // distinctUntilChanged stops repeated equal subscriptions from rewriting the Instabug
    // attributes.
    private fun subscribeToMembership() {
        val disposable =
            userMembership
                .distinctUntilChanged()
                .subscribeOn(BaseRxSchedulers.io)
                .observeOn(BaseRxSchedulers.main)
                .subscribe({ membership ->
                    updateMembershipInstabugAttributes(membership)
                }, RxV2ErrorHandler())

        addDisposable(disposable)
    }

    // Derives Instabug labels from the subscription. For example, an unexpired non-trial plan
    // counts as converted, with status active and trial status converted. An unexpired trial gives
    // trial status active and no status. A null membership sets neither label.
    private fun updateMembershipInstabugAttributes(membership: UserSubscription?) {
        val isCancelled = membership?.status == "cancelled"
        val hasActiveSubscription = membership?.isNotExpired() == true
        val isFreeTrial = membership?.activePlan?.payload?.isTrial == true
        val isFreeToPaidConvertion = !isFreeTrial && hasActiveSubscription
        val isExpired = membership != null && !hasActiveSubscription

        // Order matters here: a cancelled membership reports cancelled even if it is also
        // unexpired or expired. Empty strings are skipped below, so no attribute is overwritten
        // with an empty value.
        val status =
            when {
                isCancelled -> "cancelled"
                isFreeToPaidConvertion -> "active"
                isExpired -> "expired"
                else -> ""
            }

        // The trial label checks conversion first. A cancelled trial that is still running is
        // therefore reported as active, not cancelled.
        val trialStatus =
            when {
                isFreeToPaidConvertion -> "converted"
                isFreeTrial -> "active"
                isCancelled -> "cancelled"
                else -> ""
            }

        if (status.isNotEmpty()) Instabug.setUserAttribute("Membership status", status)
        if (trialStatus.isNotEmpty()) Instabug.setUserAttribute("Free trial status", trialStatus)

        // Start date and plan handle are set only when a membership, or its active plan, exists.
        // Passing -1L as the first argument is specific to DateFormatter.
        membership?.let {
            Instabug.setUserAttribute(
                "Membership start date",
                DateFormatter(it.createdAt).formatTimeInMillis(-1L, "MMM dd, yyyy"),
            )
        }

        membership?.activePlan?.let {
            Instabug.setUserAttribute(
                "Membership plan",
                it.handle.toString(),
            )
        }
    }

    // Also starts the B2B promotion check. Calling this again from handleRecipientInviteDeepLink
    // adds another invite subscription and another B2B subscription.
    private fun subscribeToMembershipInvite() {
        val disposable =
            subscriptionRepository
                .getMembershipInvitesStream()
                .subscribeOn(BaseRxSchedulers.io)
                .observeOn(BaseRxSchedulers.main)
                .subscribe({ invites ->
                    handleMembershipInvites(invites)
                }, RxV2ErrorHandler())
        addDisposable(disposable)

        subscribeToB2BPromotion()
    }

    // Acts on the first non-empty list only. The else branch covers both an empty list and any
    // list after the first one was handled, and it reports a wrong email only when the recipient
    // deep link was just clicked.
    private fun handleMembershipInvites(invites: List<MembershipInviteModel>) {
        if (invites.isNotEmpty() && !inviteShownAlready) {
            // Prefers the first invite still in invited status. If none exists, it uses the first
            // invite, whatever its status.
            val relevantInvite =
                invites
                    .filter { it.status == "invited" }
                    .firstOrNull() ?: invites[0]
            inviteShownAlready = true

            when {
                // A cancelled invite is reported only when it came from the recipient deep link.
                // Any other non-invited status produces no action, though the invite still counts
                // as shown.
                relevantInvite.status == "cancelled" && clickedRecipientInviteDeepLink -> {
                    familyPlanAnalyticsInteractor.familyPlanInviteCancelled()
                    setAction(MainUiAction.ShowFamilyRecipientInviteCanceled)
                }

                relevantInvite.status == "invited" -> {
                    familyPlanAnalyticsInteractor.familyPlanRedeemInviteScreenViewed()
                    setAction(MainUiAction.StartFamilyRecipientInviteScreen(relevantInvite.uuid))
                }
            }
        } else {
            if (clickedRecipientInviteDeepLink) {
                familyPlanAnalyticsInteractor.familyPlanRedeemedWithIncorrectEmail()
                setAction(MainUiAction.ShowFamilyRecipientInviteWrongEmail)
            }
        }
        clickedRecipientInviteDeepLink = false
    }

    // Considers only the first failure emission. It continues only for a full-screen failure, sets
    // the payment-error flag as a side effect, and then opens the failure screen. Errors are
    // logged through Timber.
    private fun subscribeToMembershipPaymentFailure() {
        val disposable =
            membershipPaymentFailureUseCase
                .getAction()
                .take(1)
                .filter { failure -> failure.orNull() is PaymentFailureUi.FullScreen }
                .map { failure -> failure.get() as PaymentFailureUi.FullScreen }
                .flatMapSingle { failure ->
                    Single.create<PaymentFailureUi.FullScreen> { emitter ->
                        membershipPaymentError = true

                        if (!emitter.isDisposed) {
                            emitter.onSuccess(failure)
                        }
                    }
                }
                .subscribeOn(BaseRxSchedulers.io)
                .observeOn(BaseRxSchedulers.main)
                .subscribe({ failure -> setAction(MainUiAction.StartMembershipPaymentFailureScreen(failure.failure)) },
                    RxV2ErrorHandler { e: Throwable -> Timber.e(e) })
        addDisposable(disposable)
    }

    // Cancels any pending check, waits HOME_SCREEN_EVENT_REMINDER_DELAY_MS, then asks the use
    // case. The dialog is posted only when it returns true, and the use case is told the reminder
    // was shown before the dialog action is set.
    @Suppress("KotlinConstantConditions")
    private fun subscribeToNewEventReminderDialog() {
        homeScreenEventReminderJob?.cancel()
        homeScreenEventReminderJob =
            vmLaunch {
                delay(HOME_SCREEN_EVENT_REMINDER_DELAY_MS)

                if (showEventReminderUseCase.getAction()) {
                    showEventReminderUseCase.onHomeScreenEventReminderShown()
                    mViewAction.value = MainUiAction.ShowNewEventReminderDialog
                }
            }
    }

    // Re-runs the birthday check on every emission of greeting cards that carry postage dates.
    private fun subscribeToOrderDetails() {
        val disposable =
            greetingCardRepository
                .postageDatesGreetingCards
                .subscribeOn(BaseRxSchedulers.io)
                .observeOn(BaseRxSchedulers.main)
                .subscribe({ cards -> handleOrderDetails(cards) }, RxV2ErrorHandler())

        addDisposable(disposable)
    }

    // For each card with both a postage date and an address birthday, the product handle is read
    // with a blocking lookup. A GC-BIRTHDAY card whose postage date falls 0 to 30 days from the
    // birthday, as DateFormatter measures it, marks the address reminded for next year without
    // opening the card browser.
    private fun handleOrderDetails(cards: List<GreetingCard>) {
        cards
            .filter { it.postageDate != null && it.address?.birthday != null }
            .forEach {
                val handle =
                    productRepository
                        .getProductByUuidOnce(it.productUuid)
                        .blockingFirst()
                        .get()
                        .handle
                val difference =
                    DateFormatter()
                        .getDifferenceBetweenPostageDateAndBirthdayDate(
                            it.postageDate?.toLong() ?: 0L,
                            it.address?.birthday,
                        )

                if (it.address?.birthday != 0L && handle == "GC-BIRTHDAY" && difference in 0..30) {
                    onBirthdayReminderClicked(addressToUpdate = it.address)
                }
            }
    }

    // Only true values from the periodic rating use case start the rating flow. False emissions
    // are dropped.
    private fun subscribeToRatingUseCase() {
        val disposable =
            ratingPeriodicUseCase
                .getAction()
                .filter { canShow -> canShow }
                .subscribeOn(BaseRxSchedulers.io)
                .observeOn(BaseRxSchedulers.main)
                .subscribe({ mViewAction.value = MainUiAction.StartRatingFlow }, RxV2ErrorHandler())
        addDisposable(disposable)
    }

    // Analytics and the Instabug event are recorded before navigation to themes for this single
    // tag.
    fun contentTagClicked(tag: ContentTagUi) {
        analyticsInteractor.tagTapped(tag.handle)
        Instabug.logUserEvent("tag_tapped")
        mViewAction.value = MainUiAction.StartThemesForTags(ThemesScreenParams(tags = listOf(tag)))
    }

    // Reads headerPanelTagName from the flower-shop config, using an empty category when the
    // config or key is missing. It loads a fixed theme and opens the gifts screen at the
    // flower-shop step.
    fun handleFlowerShopDeepLink() {
        viewModelScope.launch(exceptionHandler) {
            val config = flowerShopBlocksUseCase.getFlowerShopConfigFlag()

            val headerPanelTagName = (config?.get("headerPanelTagName") as String?) ?: ""
            val floralProductTheme = getThemeUseCase.getAction("5f78bb98-8359-49f5-8799-b9de4520ebc1")
            val params =
                GiftScreenParams(
                    categoryToFilterIn = headerPanelTagName,
                    theme = floralProductTheme,
                    invokeSource = GiftingInvokeSource.FlowerShop,
                    startDestination = GiftingFlowStep.FlowerShop,
                    showCloseButton = true,
                    selectCardTypeAfter = true,
                )
            mViewAction.value = MainUiAction.StartGiftsScreen(params)
        }
    }

    // Uses the last path segment as the theme id. Without segments, or if the theme lookup returns
    // null, nothing is opened.
    fun handleGiftBrowsingDeepLink(deeplinkPathSegments: List<String>) {
        viewModelScope.launch(exceptionHandler) {
            val themeId = deeplinkPathSegments.lastOrNull() ?: return@launch
            val theme = getThemeUseCase.getAction(themeId) ?: return@launch
            mViewAction.value = MainUiAction.StartProductSelector(theme)
        }
    }

    // Takes only the first emission of theme products, or null if the flow is empty, and passes it
    // with the fixed theme to the card selector.
    fun handleMultiSendingDeepLink() {
        viewModelScope.launch(CoroutineUtils.exceptionHandler) {
            // Get the flow from the use case using getAction method
            val themeProducts =
                getThemeProductsUseCase.getAction(GetThemeProductsUseCase.Params())
                    .firstOrNull()
            themeProducts?.map {
                Unit
            }

            val selectedTheme = getThemeUseCase.getAction("5f78bb98-8359-49f5-8799-b9de4520ebc1")
            mViewAction.value = MainUiAction.StartDeeplinkCardSelector(selectedTheme, themeProducts)
        }
    }

    // The flag must be set before resubscribing, so the next invite emission knows the link was
    // clicked. A non-new intent relies on the existing subscription.
    fun handleRecipientInviteDeepLink(newIntent: Boolean) {
        clickedRecipientInviteDeepLink = true
        if (newIntent) subscribeToMembershipInvite()
    }

    fun handleRemindersDeepLink() {
        viewModelScope.launch(exceptionHandler) {
            mViewAction.value = MainUiAction.ShowEventsCalendar
        }
    }

    // Opens the product selector only if the theme lookup returns a value. A null result is
    // ignored.
    fun handleThemeDeepLink(themeId: String) {
        viewModelScope.launch(exceptionHandler) {
            val ui = getThemeUseCase.getAction(themeId)

            if (ui != null) {
                mViewAction.value = MainUiAction.StartProductSelector(ui)
            }
        }
    }

    // Call after construction. It records the web-to-app origin, reports the screen view, starts
    // the main-screen-type and drafts streams, and resolves a promotion only for a non-empty
    // handle. Calling it again adds another set of subscriptions.
    fun init(
        promotionHandle: String?,
        isWebToAppOrigin: Boolean,
    ) {
        this.isWebToAppOrigin = isWebToAppOrigin
        analyticsRepository.reportAnalyticsEvent(
            SimpleAnalyticsReport("MainScreenViewed", inHouse = true),
        )

        subscribeToMainScreenType()
        subscribeToDraftsCount()

        if (!promotionHandle.isNullOrEmpty()) {
            launchPromotion(promotionHandle)
        }
    }

    fun launchCreditsScreen(invokeSource: CreditPacksInvokeSource) {
        mViewAction.value = MainUiAction.StartCreditsScreen(invokeSource)
    }

    fun launchFamilyPlanAccountManager(uri: Uri) {
        onMemberDeeplink(uri)
    }

    // Shows the deep-link free-trial paywall only when the user is eligible. An ineligible result
    // posts nothing.
    fun launchFreeTrial() {
        val disposable =
            subscriptionRepository
                .checkIfUserIsEligibleForFreeTrialDeepLink()
                .filter { isEligible -> isEligible }
                .subscribeOn(BaseRxSchedulers.io)
                .observeOn(BaseRxSchedulers.main)
                .subscribe({ mViewAction.value = MainUiAction.StartFreeTrialPaywall(FreeTrialPaywallActivityOptions.defaultFreeTrialFlowOptionsDeepLink()) },
                    RxV2ErrorHandler())
        addDisposable(disposable)
    }

    // An empty path, or any first segment other than an empty string, opens the content tags list.
    // An empty first segment does nothing.
    fun launchGcBrowseScreen(pathSegments: List<String>) {
        if (pathSegments.isEmpty()) {
            launchTagsListScreen()
        } else {
            when (pathSegments[0]) {
                "" -> {}
                else -> launchTagsListScreen()
            }
        }
    }

    // Waits for the eligibility check and picks the unlimited trial paywall for eligible users or
    // the deep-link buy-membership paywall otherwise. The action is set on the main dispatcher
    // because LiveData value assignment requires the main thread.
    fun launchMembershipPaywall() {
        vmLaunch {
            val isEligibleForTrial = subscriptionRepository.checkIfUserIsEligibleForFreeTrial().await()
            val action =
                if (isEligibleForTrial) {
                    MainUiAction.StartUnlimitedPaywall(FreeTrialPaywallActivityOptions.defaultFreeTrialFlowOptionsDeepLink())
                } else {
                    MainUiAction.StartMembershipPaywall(
                        MembershipActivityOptions.getBuyMembershipOptions().copy(
                            invokeSource = SubscriptionInvokeSource.Deeplink,
                        ),
                    )
                }
            withContext(Dispatchers.Main) {
                setAction(action)
            }
        }
    }

    // Resolves the handle through the promotion stream and uses only its first emission, so later
    // updates to that promotion do not re-trigger navigation.
    fun launchPromotion(promotionHandle: String) {
        val disposable =
            promotionsRepository
                .getPromotionStream(promotionHandle)
                .take(1)
                .distinctUntilChanged()
                .subscribeOn(BaseRxSchedulers.io)
                .observeOn(BaseRxSchedulers.main)
                .subscribe({ promotion ->
                    launchPromotion(promotion)
                }, RxV2ErrorHandler())
        addDisposable(disposable)
    }

    fun launchTagsListScreen() {
        mViewAction.value = MainUiAction.StartContentTagsListScreen
    }

    fun onAccountButtonTap() {
        analyticsInteractor.accountButtonTap()
        mViewAction.value = MainUiAction.StartAccountBottomSheet
    }

    // Looks up the draft's theme only when the stored id is non-empty. Postcard and greeting-card
    // drafts resume with PC or GC, other order types are only logged, and the draft-tap analytics
    // fire in every case.
    suspend fun onDraftClicked(order: HistoryProductOrderUiData) {
        val selectedThemeId = order.selectedThemeId.nullIfEmpty()
        val themeUi = selectedThemeId?.let { id -> blocksRepository.getThemes(listOf(id)).await().firstOrNull() }

        when (order.orderType) {
            is HistoryProductOrderUiData.OrderType.PostcardOrder ->
                setAction(MainUiAction.ContinueDraft(order.orderUuid, "PC", themeUi))

            is HistoryProductOrderUiData.OrderType.GreetingCardOrder ->
                setAction(MainUiAction.ContinueDraft(order.orderUuid, "GC", themeUi))

            else -> Timber.e("Trying to resume non GC/PC draft.")
        }

        draftsAnalyticsInteractor.draftTapped()
    }

    fun onGeneralDeepLink(deepLink: String) {
        val deepLinkUri = Uri.parse(deepLink)
        setAction(MainUiAction.StartGeneralDeepLink(deepLinkUri))
    }

    fun onGiftCategoriesLoaded() {
        giftsAnalyticsInteractor.onTagCategoriesItemsVisibleOnScreen(GiftingInvokeSource.HomeScreenBlock)
    }

    fun onGiftCategoryPanelClicked(
        panel: Panel,
        title: String,
    ) {
        giftsAnalyticsInteractor.giftingBrowsingScreenTagCategoryTapped(
            title,
            GiftingInvokeSource.HomeScreenBlock,
        )

        onGeneralDeepLink(panel.deeplink)
    }

    fun onHomeScreenViewed() {
        val entrypointSource = if (isWebToAppOrigin) "webtoapp_link" else null
        analyticsInteractor.onHomeScreenViewed(entrypointSource)
        isWebToAppOrigin = false
    }

    fun onInternalDeepLink(deepLink: String) {
        val deeplinkUri = Uri.parse(deepLink)
        setAction(MainUiAction.StartInternalDeepLink(deeplinkUri))
    }

    // If the member state is unknown, the membership-tab selection is queued until the first state
    // is published. Otherwise it runs at once through tabSelected.
    fun onManageMembershipDeeplink() {
        if (memberViewState == null) {
            onMemberViewStateSet = {
                tabSelected(R.id.membershipTabFragment)
            }
        } else {
            tabSelected(R.id.membershipTabFragment)
        }
    }

    fun onPaymentMethodActivityStarted() {
        managePaymentMethodsAnalyticsInteractor.accountPaymentMethodTapped()
    }

    fun onQuickStartTapped() {
        analyticsInteractor.quickStartButtonTapped()
    }

    // Fetches the referrer dashboard URL and opens it in the web view only when it is non-empty.
    // The action is posted on the main dispatcher.
    fun onRafDeeplink() {
        vmLaunch {
            val entryPoint =
                getReferrerDashboardUrlUseCase.getAction(GetReferrerDashboardUrlUseCase.Params())

            val url = entryPoint.url.nullIfEmpty()
            if (url != null) {
                withContext(Dispatchers.Main) {
                    mViewAction.value = MainUiAction.StartWebViewActivity("Jalmevel", url)
                }
            }
        }
    }

    fun onReactivateMembershipSendCardTapped() {
        mViewAction.value = MainUiAction.StartProductAction("PC")
    }

    fun onShowAllDraftsClicked() {
        tabSelected(R.id.historyFragment)
        draftsAnalyticsInteractor.draftsSeeAllTapped()
    }

    fun onShowAllGiftsClicked() {
        val params =
            GiftScreenParams(
                showCloseButton = true,
            )
        mViewAction.value = MainUiAction.StartGiftsScreen(params)
    }

    // A null tag does nothing, including no analytics.
    fun onShowAllThemesFromBlockClicked(
        contentTag: ContentTagUi?,
        blockName: String,
    ) {
        if (contentTag != null) {
            mViewAction.value = MainUiAction.StartThemesForTags(ThemesScreenParams(listOf(contentTag)))
            analyticsInteractor.themeBlockMoreCtaTapped(blockName)
        }
    }

    // The two listed plan handles go to the compose membership screen and every other plan goes to
    // the classic one. The tab highlight is always set to the membership tab before moving.
    fun onSubscriptionFromSettingsDeeplink() {
        val destinationId = when (userMembership.value?.activePlan?.handle) {
            "ANNUAL_2024_V1" -> R.id.membershipTabComposeFragment
            "MONTHLY_2024_V1" -> R.id.membershipTabComposeFragment
            else -> R.id.membershipTabFragment
        }

        setAction(MainUiAction.SetTabSelected(R.id.membershipTabFragment))

        setAction(MainUiAction.MoveToScreen(destinationId))
    }

    // A single product-type tag opens its deep link directly. Any other selection, including
    // several product tags or an empty list, opens themes with the search term and the search
    // invoke source. A null list does nothing.
    fun onTagSearchResults(
        selectedTags: List<ContentTagUi>?,
        searchTerm: String,
    ) {
        selectedTags ?: return
        when {
            selectedTags.size == 1 && selectedTags.first().tagType is ContentTagUiType.Product -> {
                val deeplink = (selectedTags.first().tagType as ContentTagUiType.Product).deeplink
                val deeplinkUri = Uri.parse(deeplink)
                mViewAction.value = MainUiAction.StartGeneralDeepLink(deeplinkUri)
            }

            else ->
                mViewAction
                    .value = MainUiAction
                    .StartThemesForTags(
                        ThemesScreenParams(selectedTags, searchTerm = searchTerm, invokeSource = InvokeSource.Search),
                    )
        }
    }

    fun openDeepLink(deepLink: String) {
        onGeneralDeepLink(deepLink)
    }

    // Reports panel analytics, then dispatches on panel.action in the order written. The first
    // matching branch wins, and the two generic fallbacks come last. For example, action PRODUCT
    // with the card-pack handle opens the pack selector, while other PRODUCT metas open that
    // product.
    fun panelClicked(panel: Panel) {
        analyticsInteractor.panelTapped()
        analyticsRepository.reportAnalyticsEvent(
            SingleExtraAnalyticsReport("productPanelViewed", "panelHandle", panel.handle),
        )

        if (panel.action != "PRODUCT") {
            analyticsInteractor.nonProductPanelTapped(panel.handle)
        }

        when {
            panel.action == "PRODUCT" -> {
                analyticsRepository.reportAnalyticsEvent(ProductTappedAnalyticsReport(panel.meta))
                if (Consumable.CardPack.toHandle() == panel.meta) {
                    mViewAction.value = MainUiAction.StartGCPackProductSelector
                } else {
                    mViewAction.value = MainUiAction.StartProductAction(panel.meta)
                }
            }

            panel.action == "LINK" ->
                when {
                    // A meta containing the app's own package name opens the store listing. Any
                    // other link opens in the in-app web view.
                    panel.meta.contains("com.jalmevel.android") -> mViewAction.value = MainUiAction.StartPlayStore
                    else -> mViewAction.value = MainUiAction.StartWebViewActivity("Jalmevel", panel.meta)
                }

            panel.action == "SALE" || panel.action == "CREDIT_SALE" || panel.action == "CREDIT_SALE_EXTENSION" ->
                mViewAction.value = MainUiAction.StartSaleAction(panel.meta)

            panel.action == "SHOW_NESTED_PANELS" -> mViewAction.value = MainUiAction.StartNestedPanelAction(panel.meta)

            panel.action == "PROMOTION" -> {
                launchPromotion(panel.meta)
            }

            panel.action == "GREETING_CARD_THEME_COLLECTION" -> {
                launchGcBrowseScreen(Uri.parse(panel.meta).pathSegments)
            }

            // CHALLENGE panels are matched here so that the generic non-empty fallback below does
            // not treat them as deep links.
            panel.action == "CHALLENGE" -> {}

            // Any other non-empty action treats meta as a deep link. Only a panel with an empty
            // action falls through to its deeplink field, and if both are empty nothing happens.
            panel.action.isNotEmpty() -> onGeneralDeepLink(panel.meta)

            panel.deeplink.isNotEmpty() -> onGeneralDeepLink(panel.deeplink)
        }
    }

    fun setAction(action: MainUiAction) {
        mViewAction.value = action
    }

    // Returns true on the first call only and false on every later call for this view model.
    fun shouldShowPromo(): Boolean =
        if (promoConsumed) {
            false
        } else {
            promoConsumed = true
            true
        }

    // Maps each bottom-navigation id to analytics plus a MoveToScreen action, adding bundle
    // arguments for contacts, credits and membership. An id not listed here does nothing.
    fun tabSelected(
        itemId: Int,
    ) {
        when (itemId) {
            R.id.blocksFragment -> {
                analyticsInteractor.tabTapped("home")
                analyticsInteractor.viewHomeScreen()
                setAction(MainUiAction.MoveToScreen(itemId))
            }

            R.id.historyFragment -> {
                analyticsInteractor.tabTapped("orderHistory")
                analyticsInteractor.viewOrdersScreen()
                setAction(MainUiAction.MoveToScreen(itemId))
            }

            R.id.contactsFragment -> {
                analyticsInteractor.tabTapped("addressBook")
                val bundle =
                    bundleOf().apply {
                        putSerializable("address_book_options", AddressBookOptions.contactsTabAddressBookOptions)
                    }

                setAction(MainUiAction.MoveToScreen(itemId, bundle))
            }

            R.id.creditsFragment -> {
                analyticsInteractor.tabTapped("creditPacks")
                analyticsInteractor.viewCreditScreen()

                val bundle =
                    bundleOf().apply {
                        putSerializable("invoke_source", CreditPacksInvokeSource.Tab)
                    }
                setAction(MainUiAction.MoveToScreen(itemId, bundle))
            }

            R.id.membershipTabFragment -> {
                analyticsInteractor.tabTapped("membership")
                analyticsInteractor.viewMembershipScreen()

                // Only a known non-member who is not an active free trialer gets a paywall instead
                // of the tab. TrialPaywall and DiscountedPaywall both open the free-trial paywall
                // with their own options, and any other result type posts nothing.
                if (memberViewState == false && !isActiveFreeTrialerState) {
                    viewModelScope.launch {
                        val membershipPaywall =
                            membershipPaywallUseCase
                                .getAction(MembershipPaywallUseCase.Params.MainScreenFlow)

                        if (membershipPaywall is MembershipPaywallUseCase.Result.TrialPaywall) {
                            setAction(
                                MainUiAction.StartFreeTrialPaywall(membershipPaywall.options),
                            )
                        } else if (membershipPaywall is MembershipPaywallUseCase.Result.DiscountedPaywall) {
                            setAction(
                                MainUiAction.StartFreeTrialPaywall(membershipPaywall.options),
                            )
                        } else if (membershipPaywall is MembershipPaywallUseCase.Result.DefaultPaywall) {
                            setAction(
                                MainUiAction.StartDefaultPaywall(membershipPaywall.options),
                            )
                        }
                    }

                    return
                }

                // Same destination rule as the settings deep link. The two listed plan handles use
                // the compose screen, and all other plans or no membership keep the tapped id.
                val destinationId = when (userMembership.value?.activePlan?.handle) {
                    "ANNUAL_2024_V1" -> R.id.membershipTabComposeFragment
                    "MONTHLY_2024_V1" -> R.id.membershipTabComposeFragment
                    else -> itemId
                }

                setAction(MainUiAction.SetTabSelected(R.id.membershipTabFragment))

                val bundle =
                    bundleOf().apply {
                        putSerializable("invoke_source", CreditPacksInvokeSource.Tab)
                    }

                setAction(MainUiAction.MoveToScreen(destinationId, bundle))
            }
        }
    }

    companion object {
        /**
         * Delay in milliseconds before the home-screen event reminder check runs.
         */
        private const val HOME_SCREEN_EVENT_REMINDER_DELAY_MS = 3500L
    }
}
