/*
 * Drives a card-ordering flow inside one activity: the coordinator keeps an outer product step
 * (loading, editor, review, confirmation) and an inner editor step, and moves the navigation
 * controller between destinations as events arrive through onEvent. Next and back taps go to
 * handleNext and handleBack, which chain pre-checks (front images, address, message, premium
 * paywall, gifts) as callbacks; each check either opens a screen and stops, or calls the next
 * callback. Rx checks run on IO or computation schedulers, are observed on the main thread and are
 * registered with addDisposable, while coroutine work runs in the activity's lifecycleScope. init
 * must run once an activity is attached and before any next tap, because it fills the lateinit
 * handles and the first editor step. Several prompts are gated by flags, so they appear at most
 * once per coordinator instance.
 */
package com.jalmevel.android.ui.productflow.navigation

import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import com.jalmevel.android.core.navigator.Coordinator
import com.jalmevel.android.modules.database.entities.ProductEntity
import com.jalmevel.android.repositories.AccountRepositoryRefactored
import com.jalmevel.android.repositories.AddressRepositoryRefactored
import com.jalmevel.android.repositories.ExperimentsRepository
import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.repositories.PaymentRepositoryRefactored
import com.jalmevel.android.repositories.ProductRepositoryRefactored
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored
import com.jalmevel.android.repositories.ThemesRepositoryRefactored
import com.jalmevel.android.repositories.legacy.SubscriptionRepository
import com.jalmevel.android.ui.FeatureNavigation
import com.jalmevel.android.ui.address_book.event_reminders.EventRemindersAnalyticsInteractor
import com.jalmevel.android.ui.address_book.event_reminders.EventRemindersHelper
import com.jalmevel.android.ui.address_book.user_profiles.UserProfileAnalyticsInteractor
import com.jalmevel.android.ui.history.DraftsAnalyticsInteractor
import com.jalmevel.android.ui.main.MainScreenAnalyticsInteractor
import com.jalmevel.android.ui.payment.StripeHelper
import com.jalmevel.android.ui.productflow.ProductFlowAnalyticsInteractor
import com.jalmevel.android.ui.productflow.howToVideo.view.FeatureVideo
import com.jalmevel.android.use_cases.event_reminders.ChristmasEventMarkAsDoneForOrderUseCase
import com.jalmevel.android.use_cases.event_reminders.EventReminderMarkAsDoneForOrderUseCase
import com.jalmevel.android.use_cases.gifting.ShowGiftFlowUseCase
import com.jalmevel.android.use_cases.greeting_card.GreetingCardRenderImagesUseCase
import com.jalmevel.android.use_cases.membership.GetUsedPremiumFeaturesUseCase
import com.jalmevel.android.use_cases.membership.MembershipPaywallUseCase
import com.jalmevel.android.use_cases.postcard.PostcardRenderImagesUseCase
import com.jalmevel.android.use_cases.rating.ShowRatingOrderCompleteUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.DeleteOrderUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.OrderBackNextUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.OrderEmptyMessageUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.OrderFrontNextUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.ProductFlowStringFormatter
import com.jalmevel.android.use_cases.refactored_product_flow.ShowFlowFloatingTooltipUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.greetingcard.GcPackAddressBeforeNextUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.greetingcard.StartGcPackMessageSelectionUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.postcard.GetHowToVideoUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.postcard.PostcardFlowDestroyUseCase

import javax.inject.Inject
import androidx.lifecycle.lifecycleScope
import com.jalmevel.android.core.utils.CoroutineUtils
import kotlinx.coroutines.launch
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.rx2.await
import android.text.TextUtils
import com.jalmevel.android.ui.address_book.event_reminders.Events
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.rx2.awaitSingleOrNull
import kotlinx.coroutines.withContext
import android.annotation.SuppressLint
import com.jalmevel.android.objecttypes.subscriptions.SubscriptionInvokeSource
import com.jalmevel.android.ui.address_book.address_form.main.viewmodel.AddressFormViewModel
import com.jalmevel.android.ui.address_book.address_list.main.AddressBookOptions
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import android.content.Intent
import com.jalmevel.android.R
import com.jalmevel.android.ui.main.MainActivity
import com.jalmevel.android.ui.onboarding.OnBoardingActivity
import com.jalmevel.android.ui.productflow.main.view.ProductFlowMainFragment
import android.os.Handler
import android.os.Looper
import androidx.core.os.bundleOf
import com.jalmevel.android.graphics.rendering.RenderParams
import kotlinx.coroutines.runBlocking
import timber.log.Timber
import com.jalmevel.android.core.views.DialogData
import com.jalmevel.android.modules.database.entities.AddressEntity
import com.jalmevel.android.ui.productflow.ProductFlowActivity
import com.jalmevel.android.ui.productflow.ProductFlowAlertDialogs
import com.jalmevel.android.ui.productflow.editor.gc_add_message.view.GreetingCardAddMessageFragment
import com.jalmevel.android.ui.productflow.main.viewmodel.EditorMode
import io.reactivex.rxkotlin.Singles
import kotlin.Pair
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import com.jalmevel.android.core.views.DialogTap
import com.jalmevel.android.objecttypes.subscriptions.FreeTrialPaywallActivityOptions
import com.jalmevel.android.ui.dialogs.TNAlertDialog
import com.jalmevel.android.ui.gifting.data.GiftUi
import com.jalmevel.android.ui.gifting.host.GiftScreenParams
import com.jalmevel.android.ui.paywall.membership.container.view.FreeTrialPaywallV3Activity
import com.jalmevel.android.ui.productflow.checkout.addCard.view.AddCardPaymentMethodFragment
import com.jalmevel.android.ui.productflow.checkout.view.ProductFlowCheckoutFragment
import com.jalmevel.android.ui.productflow.editor.add_image.view.ProductFlowAddImageFragment
import com.jalmevel.android.ui.productflow.photopicker.view.PhotoPickerFragment
import com.jalmevel.android.ui.productflow.photopicker.view.PickerTab
import com.jalmevel.android.ui.productflow.premiumfeature.view.PremiumFeatureDialog
import com.jalmevel.android.utils.kotlin.post
import androidx.activity.ComponentActivity
import com.esafirm.imagepicker.features.ImagePicker
import com.jalmevel.android.ui.blocks.entities.ThemeItemUi
import com.jalmevel.android.ui.payment.manage.container.ui.ManagePaymentMethodsActivity
import com.jalmevel.android.ui.productflow.checkout.paymentMethodPicker.view.PaymentMethodPickerFragment
import com.jalmevel.android.ui.productflow.editor.pc_add_message.view.PostcardAddMessageFragment
import com.jalmevel.android.utils.kotlin.getStringResource
import com.jalmevel.android.utils.kotlin.startActivity
import com.jalmevel.android.views.stickersView.enities.TextStickerData
import com.jalmevel.android.core.navigator.GlobalCoordinatorEvent
import com.jalmevel.android.ui.productflow.handwriting.HandwritingExplainerDialog
import android.app.Activity
import android.content.Context
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import com.jalmevel.android.core.navigator.StartDestination

/**
 * Injected with the repositories and use cases that the flow's checks call. The activity,
 * navController and navHostFragment it reads are all used as nullable, so most steps quietly do
 * nothing when no activity or nav host is attached. Screens are found through the nav host's child
 * fragment manager and cast to concrete fragment types, so when a different fragment is in place a
 * request becomes a no-op rather than an error.
 */
class ProductFlowCoordinator @Inject constructor(
    private val membershipPaywallUseCase: MembershipPaywallUseCase,
    internal val analyticsInteractor: ProductFlowAnalyticsInteractor,
    private val orderRepositoryRefactored: OrderRepositoryRefactored,
    private val renderPostcardImagesUseCase: PostcardRenderImagesUseCase,
    private val renderGreetingCardImagesUseCase: GreetingCardRenderImagesUseCase,
    internal val orderFrontNextUseCase: OrderFrontNextUseCase,
    private val orderBackNextUseCase: OrderBackNextUseCase,
    private val showFlowFloatingTooltipUseCase: ShowFlowFloatingTooltipUseCase,
    private val getHowToVideoUseCase: GetHowToVideoUseCase,
    private val productRepositoryRefactored: ProductRepositoryRefactored,
    private val postcardFlowDestroyUseCase: PostcardFlowDestroyUseCase,
    private val deleteOrderUseCase: DeleteOrderUseCase,
    private val ratingOrderCompleteUseCase: ShowRatingOrderCompleteUseCase,
    private val subscriptionRepository: SubscriptionRepository,
    private val subscriptionRepositoryRefactored: SubscriptionRepositoryRefactored,
    internal val getUsedPremiumFeaturesUseCase: GetUsedPremiumFeaturesUseCase,
    private val startGcPackMessageSelectionUseCase: StartGcPackMessageSelectionUseCase,
    private val gcPackAddressBeforeNextUseCase: GcPackAddressBeforeNextUseCase,
    private val showGiftFlowUseCase: ShowGiftFlowUseCase,
    private val experimentsRepository: ExperimentsRepository,
    private val orderEmptyMessageUseCase: OrderEmptyMessageUseCase,
    private val paymentRepositoryRefactored: PaymentRepositoryRefactored,
    internal val accountRepositoryRefactored: AccountRepositoryRefactored,
    internal val draftsAnalyticsInteractor: DraftsAnalyticsInteractor,
    private val userProfileAnalyticsInteractor: UserProfileAnalyticsInteractor,
    internal val eventRemindersHelper: EventRemindersHelper,
    private val eventReminderUseCase: EventReminderMarkAsDoneForOrderUseCase,
    private val christmasEventUseCase: ChristmasEventMarkAsDoneForOrderUseCase,
    internal val eventRemindersAnalyticsInteractor: EventRemindersAnalyticsInteractor,
    private val mainScreenAnalyticsInteractor: MainScreenAnalyticsInteractor,
    private val themesRepository: ThemesRepositoryRefactored,
    private val stripeHelper: StripeHelper,
    private val featureNavigation: FeatureNavigation,
    private val formatter: ProductFlowStringFormatter,
    internal val addressRepository: AddressRepositoryRefactored
) : Coordinator() {

    // region variables
    lateinit var productGroupHandle: String
    // Both handles are set by init and compared against literal values: productHandle "CARDPACK"
    // selects the card-pack checks, and a "SANTA" substring selects the Santa completion dialog on
    // back. Reading either handle before init throws UninitializedPropertyAccessException, so
    // events that reach handleNext or handleBack must not arrive before init.
    lateinit var productHandle: String
    // Filled asynchronously by loadProductEntity and null until that lookup returns. While it is
    // null, showProductFlowPicker treats the first illustration as unlocked, and startStampEdit
    // allows a stamp change, because it only refuses when allowStampChange is exactly false.
    internal var productDisplayInfo: ProductEntity.DisplayInfo? = null
    private var productEntity : ProductEntity? = null
    // The inner step inside the editor destination. It is set first by init, then by setEditorStep
    // and by the cutout-to-front switches in handleNext. handleBack and handleNext branch on it
    // only while currentProductStep is OrderEditorScreen.
    lateinit var currentEditorStep: ProductFlowStep
    // The outer step that handleNext and handleBack switch on. It starts at OrderLoadingScreen,
    // matching the loading fragment returned by onStart, and init resets it to that value. It is
    // then advanced to editor, review and confirmation alongside each navigate call.
    internal var currentProductStep: ProductFlowStep = ProductFlowStep.OrderLoadingScreen
    // Updated from the current order by subscribeToCurrentOrder. It only decides whether the
    // remove-handwriting dialog text is for several recipients: for example, 2 addresses pass true
    // to the formatter and 1 passes false. Until an order has been read it stays at 1.
    private var numberOfAddresses = 1
    // Written through SetCoordinatorParam. When false, checkGiftFlowBeforeNext never starts the
    // gift flow, whatever the other gift flags hold.
    private var recipientHasGiftsAvailable = true
    // Written through SetCoordinatorParam and cleared to false whenever the gift flow starts.
    // While it is true, an already seen gift flow is offered again on the next check.
    private var userHadRemovedGift = false
    // Set only when startGiftingFlow actually launches, which needs a fragment in the nav host.
    // Together with userHadRemovedGift, it keeps the gift flow from reopening on every next tap.
    private var giftFlowSeen = false
    // Set in init from whether the launching intent carries a "selected_gift" extra of type
    // GiftUi.
    private var isGiftFirstFlow = false

    // Becomes true when any paywall is started. From then on, checkMembershipPaywall only consults
    // the use case if premium features are in use or the request comes from a panel.
    private var paywallSeen = false
    // Set when the card-pack message selection screen is opened, so checkGcPackMessageBeforeNext
    // only asks its use case once per coordinator.
    private var gcPackMessageOptionsSeen = false
    // Derived in init from the theme's cutout flag; a null theme means false. It selects the
    // cutout variants of the first editor step, is passed to the how-to video lookup, and makes
    // OpenProductFlowPicker use the system image picker instead of the in-app picker.
    private var isCutoutFlow = false
    // Set the first time the premium feature dialog is shown to a non-member. After that,
    // showMembershipFeatureDialog skips straight to the dismiss listener.
    private var membershipFeatureDialogSeen = false
    // Set as soon as the empty-message dialog is shown, so the message check runs at most once and
    // later next taps go straight on.
    private var emptyMessageSeen = false

    // Holds the last non-empty how-to video found for a step, so OnFeatureVideoClicked can replay
    // it. It is cleared when the lookup returns the empty video.
    private var featureVideo: FeatureVideo? = null

    // Written through SetCoordinatorParam and cleared by showProductFlowPicker. While it is true,
    // one auto-opened picker request is swallowed so that it does not cover the feature highlight.
    private var isShowingFeatureHighlight: Boolean = false
    // Refreshed from the order's orientation in subscribeToCurrentOrder.
    private var isLandscape: Boolean = false
    // The image shared into the flow, stored by init. startShareImageIntent returns early when it
    // is null.
    internal var sharedUserSelectedImageUri: Uri? = null
    // Registered in init through registerForActivityResult. AndroidX requires that registration to
    // happen before the activity reaches STARTED, so init has to run early in the activity
    // lifecycle. The launcher stays null if no activity was attached at that time.
    private var pickImageLauncher: ActivityResultLauncher<ResultReceiver>? = null
    // endregion

    // region flow_destination_contracts
    fun interface ResultReceiver {
        /**
         * Passed as the launch input of pickImageLauncher and handed back with the result. On a
         * picked image it receives the key "KEY_PICK_IMAGE" and a bundle holding the Uri under
         * "KEY_USER_SELECTED_IMAGE_URI".
         */
        fun onResultReceived(key: String, bundle: Bundle)
    }

    /** Check for rating: ask the use case whether the rating dialog should be shown and, if so, launch it. */
    private suspend fun checkAndShowRatingDialog() {
        val shouldShow = ratingOrderCompleteUseCase.getAction().await()
        if (shouldShow) {
            // The dialog is started in the activity's lifecycleScope instead of inside this
            // suspend call. It can therefore wait for the activity to resume even when the caller
            // is running on the IO dispatcher, and it is cancelled together with the activity.
            val activity = activity ?: return
            activity.lifecycleScope.launch(CoroutineUtils.exceptionHandler) {
                showRatingDialogWhenResumed(activity)
            }
        }
    }

    // Runs once the flow reaches confirmation. It reads the current order on IO and does nothing
    // when there is none. It then shows either the event reminders popup or the rating dialog, and
    // finally marks the order's events as done and reports analytics. For example, tags
    // ["Birthday", "christmas"] make isBirthday and isChristmas true: the birthday popup path is
    // taken, and if no source event ids exist and the order is not from a user profile, the
    // Christmas use case runs.
    private suspend fun checkAndTriggerOrderCompletionTasks() {
        withContext(Dispatchers.IO) {
            val order = orderRepositoryRefactored.currentOrder.awaitSingleOrNull()
                ?: return@withContext

            val initiatingContentTags = order.payload?.initiatingContentTags
            // Tags are matched case-insensitively. A null tag list compares null == true, which is
            // false, so orders without tags take the rating-dialog path.
            val isBirthday = initiatingContentTags?.any { it.equals("birthday", ignoreCase = true) } == true
            val isAnniversary = initiatingContentTags?.any { it.equals("anniversary", ignoreCase = true) } == true
            val isChristmas = initiatingContentTags?.any { it.equals("christmas", ignoreCase = true) } == true
            // A missing theme id, an unknown theme, or a theme without the flag all give false, so
            // only a theme explicitly marked as a cutout theme counts.
            val isCutoutTheme = order.payload?.selectedThemeId?.let {
                themesRepository.getThemeItemByUuid(it)?.payload?.isCutoutTheme
            } ?: false
            val sourceEventIds = order.payload?.sourceEventIds
            val isFromUserProfile = order.payload?.isFromUserProfile ?: false
            val isFromReminderBanner = order.payload?.isFromReminderBanner ?: false

            // Check if we should show event reminders popup for birthday/anniversary
            if (isBirthday || isAnniversary) {
                // When an order carries both tags, Birthday wins, because only the isBirthday test
                // picks the type.
                val eventType = if (isBirthday) Events.EventType.Birthday else Events.EventType.Anniversary
                // Returns a triple whose address and events are dereferenced with !! below. The
                // helper is relied on to return both whenever shouldShow is true.
                val (shouldShow, address, events) = eventRemindersHelper.shouldShowEventRemindersPopupForOrder(
                    order,
                    eventType
                )
                // The popup and the rating dialog are alternatives: an order that gets the
                // reminders popup does not also get the rating prompt in this call.
                if (shouldShow) {
                    // Wait 2 seconds
                    delay(2000)
                    // Show event reminders popup
                    showEventRemindersPopup(address!!, events!!, eventType)
                } else {
                    // If popup is not shown for birthday/anniversary, try showing rating dialog
                    checkAndShowRatingDialog()
                }
            } else {
                // If not birthday or anniversary order, try showing rating dialog
                checkAndShowRatingDialog()
            }


            // Branch order matters. A user-profile order without event ids only reports analytics.
            // A Christmas or cutout order without ids goes to the Christmas use case. Every other
            // order marks each source event id as done. For example, isFromUserProfile true with
            // ids ["e1"] falls into the last branch, marks e1 done and reports
            // cardSentFromEventReminder("e1"). With null ids and no flags, the loop does nothing,
            // but the Christmas-done check still runs.
            if (isFromUserProfile && sourceEventIds.isNullOrEmpty()) {
                userProfileAnalyticsInteractor.cardSentByTappingSendCardButtonFromUserProfile()
            } else if ((isChristmas || isCutoutTheme) && sourceEventIds.isNullOrEmpty()) {
                christmasEventUseCase.getAction(ChristmasEventMarkAsDoneForOrderUseCase.Params(order))
            } else {
                sourceEventIds?.forEach { id ->
                    eventReminderUseCase.getAction(EventReminderMarkAsDoneForOrderUseCase.Params(id, order))
                    
                    // Report card sent from an event reminder
                    if (isFromUserProfile && !TextUtils.isEmpty(id)) {
                        userProfileAnalyticsInteractor.cardSentFromEventReminder(id)
                    }

                    // Report card sent from a reminder banner
                    if (isFromReminderBanner && !TextUtils.isEmpty(id)) {
                        // Get event details for analytics
                        val (_, _, events) = eventRemindersHelper.shouldShowEventRemindersPopupForOrder(order)
                        // Events are looked up again, without an event type, only to find the one
                        // matching this id. If no event matches, or its type is null, no banner
                        // analytics are sent for that id.
                        val event = events?.find { it.eventId == id }
                        // Only custom events report their own text as the banner name; built-in
                        // events report null.
                        val customBannerName = if (event?.isCustomEvent() == true) event.eventText else null
                        // Only report when the event type is known
                        val eventType = event?.type
                        
                        if(eventType != null) {
                            mainScreenAnalyticsInteractor.cardSentFromReminderBanner(
                                eventType.toString(),
                                customBannerName
                            )
                        }
                    }
                }

                // Runs once after the loop, including when sourceEventIds is null or empty.
                eventRemindersHelper.checkIfChristmasEventsDone()
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun checkGcPackMessageBeforeNext(toDoNext: (() -> Unit)?) {
        val isGcPack = productHandle == "CARDPACK"
        if (!gcPackMessageOptionsSeen && isGcPack) {
            startGcPackMessageSelectionUseCase.getAction()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { isRemoved ->
                        if (isRemoved) {
                            showGcPackMessageDialog()
                        } else {
                            toDoNext?.invoke()
                        }
                    },
                    RxV2ErrorHandler()
                ).also { addDisposable(it) }
        } else {
            toDoNext?.invoke()
        }
    }

    fun checkGcPackOrderForAddressBeforeNext(toDoNext: (() -> Unit)?) {
        if (productHandle != "CARDPACK") {
            toDoNext?.invoke() // If Order is not GCPack skip checking
            return
        }
        gcPackAddressBeforeNextUseCase.getAction()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { useCaseResult ->
                    when (useCaseResult) {
                        is GcPackAddressBeforeNextUseCase.Result.MissingHomeAddress -> {
                            startAddressBookForm(options = AddressFormViewModel.newHomeAddress)
                        }

                        is GcPackAddressBeforeNextUseCase.Result.BlankGcPack -> {
                            currentProductStep = ProductFlowStep.OrderReviewStep
                            navController?.navigate(
                                currentProductStep.destinationId,
                                null,
                                currentProductStep.getDefaultNavigationOptions()
                            )

                            shouldShowStepsTooltip(currentProductStep)
                            analyticsInteractor.checkoutViewed()
                        }

                        is GcPackAddressBeforeNextUseCase.Result.NonBlankGcPack -> {
                            toDoNext?.invoke()
                        }
                    }
                },
                RxV2ErrorHandler()
            )
            .also {
                addDisposable(it)
            }
    }

    @SuppressLint("CheckResult")
    fun checkGiftFlowBeforeNext(toDoStep: (() -> Unit)?) {
        showGiftFlowUseCase.getAction(ShowGiftFlowUseCase.Params(true))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { showGiftFlow ->
                    val showWithFeatureCheck =
                        if (giftFlowSeen && !userHadRemovedGift || !recipientHasGiftsAvailable) {
                            false
                        } else {
                            true
                        }

                    if (showGiftFlow && showWithFeatureCheck) {
                        // Cleared before launching, so that after this showing the flow is skipped
                        // again unless the user removes the gift once more.
                        userHadRemovedGift = false
                        startGiftingFlow()
                    } else {
                        toDoStep?.invoke()
                    }
                },
                RxV2ErrorHandler()
            ).also {
                addDisposable(it)
            }
    }

    internal fun checkMembershipPaywall(
        step: ProductFlowStep,
        isUsingPremiumFeatures: Boolean = false,
        forceShow: Boolean = false,
        fromPanel: Boolean = false,
        invokeSource: SubscriptionInvokeSource? = null,
        toDoNext: (() -> Unit)?,
    ) {
        // Without forceShow, the loading and review steps never show a paywall. forceShow empties
        // the list, so even those steps go to the use case.
        val ignoreSteps = if (forceShow) emptyList() else listOf(
            ProductFlowStep.OrderLoadingScreen,
            ProductFlowStep.OrderReviewStep
        )
        if (currentProductStep in ignoreSteps) {
            toDoNext?.invoke()
            return
        }
        if (isUsingPremiumFeatures || !paywallSeen || fromPanel) {
            activity?.lifecycleScope?.launch {
                membershipPaywallUseCase.getAction(
                    MembershipPaywallUseCase.Params.ProductFlow(
                        flowStep = step,
                        paywallSeen = paywallSeen && !isUsingPremiumFeatures,
                        forceShow = forceShow
                    )
                ).also {
                    // All three paywall kinds take the same path: the caller's invokeSource is
                    // copied into the options and the paywall activity is started. paywallSeen is
                    // set here as well as inside startFreeTrialPaywall.
                    when (it) {
                        is MembershipPaywallUseCase.Result.NoPaywall ->
                            toDoNext?.invoke()

                        is MembershipPaywallUseCase.Result.TrialPaywall -> {
                            startFreeTrialPaywall(
                                options = it.options.copy(invokeSource = invokeSource)
                            )
                            paywallSeen = true
                        }

                        is MembershipPaywallUseCase.Result.DiscountedPaywall -> {
                            startFreeTrialPaywall(
                                options = it.options.copy(invokeSource = invokeSource)
                            )
                            paywallSeen = true
                        }

                        is MembershipPaywallUseCase.Result.DefaultPaywall -> {
                            startFreeTrialPaywall(
                                options = it.options.copy(invokeSource = invokeSource)
                            )
                            paywallSeen = true
                        }
                    }
                }
            }
        } else {
            toDoNext?.invoke()
        }
    }

    @SuppressLint("CheckResult")
    private fun checkOrderForAddressBeforeNext(toDoNext: (() -> Unit)?) {
        orderBackNextUseCase.getAction()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result ->
                    when (result) {
                        is OrderBackNextUseCase.Result.MissingAddress -> {
                            // No address at all: the address book list opens, scoped to the
                            // result's product.
                            startAddressBookFlow(AddressBookOptions.flowAddressBookOptions(
                                product = result.product
                            ))

                            analyticsInteractor.addressViewed()
                        }

                        is OrderBackNextUseCase.Result.IncompleteAddress -> {
                            // Some addresses are already selected: the list opens with them
                            // preselected, copied into a mutable set. A null selection stays null.
                            startAddressBookFlow(
                                AddressBookOptions.flowAddressBookOptions(
                                    product = result.product,
                                    selectedAddresses = result.selectedAddresses?.toMutableSet()
                                )
                            )

                            analyticsInteractor.addressViewed()
                        }

                        is OrderBackNextUseCase.Result.PreSelectedRelationship -> {
                            // A relationship was chosen before any address existed, so a
                            // new-recipient form opens with it prefilled. saveToOrder lets
                            // startAddressBookForm pick a fragment's launcher that saves the
                            // result into the order.
                            startAddressBookForm(
                                options = AddressFormViewModel.newRecipient.copy(
                                    preselectedRelationship = result.relationshipHandle
                                ),
                                saveToOrder = true
                            )

                            analyticsInteractor.addressViewed()
                        }

                        else -> {
                            toDoNext?.invoke()
                        }
                    }
                },
                RxV2ErrorHandler()
            )
            .also {
                addDisposable(it)
            }
    }

    private fun checkOrderForMessageBeforeNext(toDoNext: (() -> Unit)?) {
        if (emptyMessageSeen) {
            toDoNext?.invoke()
            return
        }

        orderEmptyMessageUseCase.getAction()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result ->
                    when (result) {
                        is OrderEmptyMessageUseCase.Result.MissingMessage ->
                            showEmptyMessageDialog { toDoNext?.invoke() }

                        is OrderEmptyMessageUseCase.Result.MoveToNextStep ->
                            toDoNext?.invoke()
                    }
                },
                RxV2ErrorHandler()
            ).also {
                addDisposable(it)
            }
    }

    private fun checkOrderFrontBeforeNext(toDoNext: (() -> Unit)?) {
        activity?.lifecycleScope?.launch(CoroutineUtils.exceptionHandler) {
            val result: OrderFrontNextUseCase.Result = withContext(Dispatchers.IO) {
                awaitOrderFrontResult(this@ProductFlowCoordinator)
            }
            withContext(Dispatchers.Main) {
                checkOrderFrontBeforeNext(result, toDoNext)
            }
        }
    }

    // The two string keys are boolean extras on the intent back to MainActivity. The two codes are
    // set as the activity result by finishProductFlow: the first when the host is
    // OnBoardingActivity, the second after a draft save or discard.
    companion object {
        private const val BACK_FROM_FLOW_BACK = "back_from_flow"
        private const val BACK_FROM_FLOW_REFRESH_ORDERS = "refresh_orders"

        internal const val NEW_ORDERS_ERROR_CODE = 12009
        internal const val SAVE_DRAFT_ERROR_CODE = 12010
    }


    fun deleteOrder(toDoNext: () -> Unit) {
        addressRepository.resetSendToSelfNewOrder()
        val lifecycleScope = activity?.lifecycleScope
        lifecycleScope?.launch(CoroutineUtils.exceptionHandler) {
            deleteOrderUseCase.getAction()
            withContext(Dispatchers.Main) { toDoNext() }
        }
    }


    // Pops only when the picker is the current destination, so the add-card screen opened next
    // replaces the picker instead of stacking on top of it. On any other destination the back
    // stack is left alone.
    private fun dismissPaymentMethodPicker() {
        val currentDestination = navController?.currentDestination
        if (currentDestination != null) {
            if (currentDestination.id == R.id.paymentMethodPickerFragment) {
                navController?.popBackStack()
            }
        }
    }

    // Looks for the editor fragment anywhere among the nav host's children, not only in the first
    // slot. No editor fragment means the request is dropped.
    private fun enableEditorFlowControls(shouldEnable: Boolean) {
        navHostFragment?.childFragmentManager
            ?.fragments
            ?.firstOrNull { it is ProductFlowMainFragment }
            ?.let {
                (it as ProductFlowMainFragment).enableControls(shouldEnable)
            }
    }

    // Opens MainActivity only when goToMain is set or deepLink is non-empty, clearing the task
    // above it and passing the back and refresh extras. For example, deepLink "" with goToMain
    // false opens nothing and only finishes. The result code prefers OnBoardingActivity over
    // saveDraftRefresh, so an onboarding host never gets the draft code. The activity is finished
    // in every case.
    private fun finishProductFlow(
        goToMain: Boolean = false,
        deepLink: String? = null,
        refreshOrders: Boolean = false,
        saveDraftRefresh: Boolean = false
    ) {
        if (goToMain || !deepLink.isNullOrEmpty()) {
            val intent = Intent(activity, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra(BACK_FROM_FLOW_BACK, true)
            intent.putExtra(BACK_FROM_FLOW_REFRESH_ORDERS, refreshOrders)
            if (deepLink != null) intent.putExtra("internal_deeplink", deepLink)
            activity?.startActivity(intent)
        }

        if (activity is OnBoardingActivity) {
            activity?.setResult(NEW_ORDERS_ERROR_CODE)
        } else if (saveDraftRefresh) {
            activity?.setResult(SAVE_DRAFT_ERROR_CODE)
        }
        activity?.finish()
    }

    // Maps the group handle and cutout flag to the first editor step. For example, "PC" with a
    // cutout gives the PC cutout front, and "CARDPACK" with a cutout gives the GC cutout front.
    // "CARDPACK" without a cutout, "GC" without a cutout, any other handle, and null all fall
    // through to the GC CardFrontStep.
    private fun getInitialEditorStep(
        productGroupHandle: String?,
        isCutoutFlow: Boolean
    ): ProductFlowStep.FlowEditorStep = when {
        productGroupHandle == "PC" &&
                isCutoutFlow -> ProductFlowStep.FlowEditorStep.PcFlowEditorStep.CutoutsCardFrontStep
        productGroupHandle == "PC" &&
                !isCutoutFlow -> ProductFlowStep.FlowEditorStep.PcFlowEditorStep.CardFrontStep
        productGroupHandle == "GC" &&
                isCutoutFlow -> ProductFlowStep.FlowEditorStep.GcFlowEditorStep.CutoutsCardFrontStep
        productGroupHandle == "CARDPACK" &&
                isCutoutFlow -> ProductFlowStep.FlowEditorStep.GcFlowEditorStep.CutoutsCardFrontStep
        else -> ProductFlowStep.FlowEditorStep.GcFlowEditorStep.CardFrontStep
    }

    // The feature video button is hidden before any step change, so the step that is reached
    // afterwards starts without it. Any outer step other than the four listed throws
    // IllegalStateException, and so does any editor step not matched below.
    private fun handleBack() {
        productRepositoryRefactored.setFeatureVideoButtonVisibility(false)
        when (currentProductStep) {
            is ProductFlowStep.OrderLoadingScreen -> {
                finishProductFlow()
            }
            is ProductFlowStep.OrderConfirmationStepV2 -> {
                // Any product handle containing "SANTA" gets the success dialog, which then goes
                // to main itself. Other products go to main directly. confirmationTimeSent is
                // recorded either way.
                if(productHandle.contains("SANTA")) {
                    showSantaCardCompleteDialog()
                } else {
                    finishProductFlow(goToMain = true)
                }
                analyticsInteractor.confirmationTimeSent()
            }
            is ProductFlowStep.OrderReviewStep -> {
                // Review returns to the editor through navigateUp; the editor step is left as it
                // was, so the user lands on the same side of the card.
                currentProductStep = ProductFlowStep.OrderEditorScreen
                navController?.navigateUp()
            }
            is ProductFlowStep.OrderEditorScreen -> {
                // Inner pages (postcard back, greeting card inside, card pack inside) step back to
                // their front. A front step asks about discarding, which finishes with the draft
                // refresh code. An empty editor finishes without asking.
                when (currentEditorStep) {
                    is ProductFlowStep.FlowEditorStep.PcFlowEditorStep.CardBackStep -> {
                        setEditorStep(ProductFlowStep.FlowEditorStep.PcFlowEditorStep.CardFrontStep)
                        analyticsInteractor.frontViewed()
                    }
                    is ProductFlowStep.FlowEditorStep.GcFlowEditorStep.CardInsideStep -> {
                        showGcInsideFeatureHighlight(false)
                        setEditorStep(ProductFlowStep.FlowEditorStep.GcFlowEditorStep.CardFrontStep)
                        analyticsInteractor.frontViewed()
                    }
                    is ProductFlowStep.FlowEditorStep.GcFlowEditorStep.CardPackInsideStep -> {
                        setEditorStep(ProductFlowStep.FlowEditorStep.GcFlowEditorStep.CardFrontStep)
                        analyticsInteractor.frontViewed()
                    }
                    is ProductFlowStep.FlowEditorStep.PcFlowEditorStep.CardFrontStep,
                    ProductFlowStep.FlowEditorStep.PcFlowEditorStep.CutoutsCardFrontStep -> {
                        shouldShowDiscardDialog {
                            finishProductFlow(saveDraftRefresh = true)
                        }
                    }
                    is ProductFlowStep.FlowEditorStep.GcFlowEditorStep.CardFrontStep,
                    ProductFlowStep.FlowEditorStep.GcFlowEditorStep.CutoutsCardFrontStep -> {
                        shouldShowDiscardDialog {
                            finishProductFlow(saveDraftRefresh = true)
                        }
                    }
                    is ProductFlowStep.FlowEditorStep.EmptyEditorStep -> {
                        finishProductFlow()
                    }
                    else -> {
                        throw IllegalStateException("Back handle not yet implemented")
                    }
                }
            }
            else -> {
                throw IllegalStateException("Back handle not yet implemented")
            }
        }
    }

    // Advances one step from the current outer and editor step, usually through a chain of checks
    // that may stop on a dialog or screen. Steps are often assigned before, or inside,
    // asynchronous callbacks, so a second tap can arrive while a chain is still pending. Any outer
    // step other than loading, review or editor fails with error().
    internal fun handleNext() {
        productRepositoryRefactored.setFeatureVideoButtonVisibility(false)
        when {
            // LOADING_SCREEN -> EDITOR
            currentProductStep is ProductFlowStep.OrderLoadingScreen -> {
                // Leaving the loading screen: the first editor step is recomputed from the same
                // inputs init used, so an editor step changed since init is reset to the front.
                // For example, "PC" with no cutout gives the PC CardFrontStep. setEditorStep posts
                // its UI update, so it applies after the navigate call above.
                currentProductStep = ProductFlowStep.OrderEditorScreen
                currentEditorStep = getInitialEditorStep(productGroupHandle, isCutoutFlow)
                navController?.navigate(
                    currentProductStep.destinationId,
                    null,
                    currentProductStep.getDefaultNavigationOptions()
                )
                setEditorStep(currentEditorStep as ProductFlowStep.FlowEditorStep)
                shouldShowStepsTooltip(currentEditorStep)
                shouldShowFeatureVideo(currentEditorStep)
                analyticsInteractor.frontViewed()
            }
            // Confirmation is navigated to first; the completion tasks (reminders, rating, events)
            // are then started in the lifecycleScope and do not block the navigation.
            currentProductStep is ProductFlowStep.OrderReviewStep -> {
                currentProductStep = ProductFlowStep.OrderConfirmationStepV2
                navController?.navigate(
                    currentProductStep.destinationId,
                    null,
                    currentProductStep.getDefaultNavigationOptions()
                )
                shouldShowStepsTooltip(currentProductStep)
                analyticsInteractor.confirmationViewed(productHandle)

                activity?.lifecycleScope?.launch(CoroutineUtils.exceptionHandler) {
                    checkAndTriggerOrderCompletionTasks()
                }
            }
            // EDITOR FLOW
            currentProductStep is ProductFlowStep.OrderEditorScreen -> {
                when {
                    // GC Editor Steps
                    currentEditorStep is ProductFlowStep.FlowEditorStep.GcFlowEditorStep.CardFrontStep -> {
                        analyticsInteractor.frontNextTapped()
                        checkOrderFrontBeforeNext {
                            renderGreetingCardFront()
                            checkGcPackMessageBeforeNext {
                                // A card pack goes on through its home-address check: a blank pack to the review, a written one to its inside
                                if (productHandle == "CARDPACK") return@checkGcPackMessageBeforeNext CheckGcPackOrderBeforeNext(this).invoke()
                                currentProductStep = ProductFlowStep.OrderReviewStep
                                navController?.navigate(
                                    currentProductStep.destinationId,
                                    null,
                                    currentProductStep.getDefaultNavigationOptions()
                                )
                                shouldShowStepsTooltip(currentProductStep)
                            }
                        }
                    }
                    // Cutout front to regular front: only the step field, the controls and the
                    // video change. setEditorStep is not called, so the editor fragment's own step
                    // is not re-posted here.
                    currentEditorStep is ProductFlowStep.FlowEditorStep.GcFlowEditorStep.CutoutsCardFrontStep -> {
                        checkOrderFrontBeforeNext {
                            currentEditorStep =
                                ProductFlowStep.FlowEditorStep.GcFlowEditorStep.CardFrontStep
                            updateEditorFlowControls(currentEditorStep)
                            shouldShowFeatureVideo(currentEditorStep)
                        }
                    }
                    // Greeting card inside: the highlight is hidden first so it does not remain
                    // over the next screen. The address check then gates the paywall. runBlocking
                    // holds the main thread, on which the address result is observed, until the
                    // list of premium features is returned.
                    currentEditorStep is ProductFlowStep.FlowEditorStep.GcFlowEditorStep.CardInsideStep -> {
                        analyticsInteractor.backNextTapped()
                        showGcInsideFeatureHighlight(shouldShow = false)
                        checkOrderForAddressBeforeNext {
                            val usingPremiumFeatures = runBlocking {
                                getUsedPremiumFeaturesUseCase.getAction()
                            }

                            // Arguments are positional: the second is isUsingPremiumFeatures and
                            // the third is forceShow. A new user therefore forces the check; for
                            // example, isNewUser true empties the ignored steps, so even a review
                            // step reaches the use case.
                            checkMembershipPaywall(
                                currentEditorStep,
                                usingPremiumFeatures.isNotEmpty(),
                                accountRepositoryRefactored.isNewUser(),
                                toDoNext = CheckGiftFlowBeforeLaunch(this),
                            )
                        }
                    }
                    // Card pack inside: the paywall check runs with defaults, then the message
                    // images are saved. A success moves the flow to review; a failure is only
                    // logged and the user stays on the inside page.
                    currentEditorStep is ProductFlowStep.FlowEditorStep.GcFlowEditorStep.CardPackInsideStep -> {
                        checkMembershipPaywall(currentEditorStep) {
                            analyticsInteractor.backNextTapped()

                            activity?.lifecycleScope?.launch(CoroutineUtils.exceptionHandler) {
                                // create order
                                val orderResultRefactored = doCreateFullPcOrder()
                                when (orderResultRefactored) {
                                    null -> {
                                        navController?.navigate(
                                            currentProductStep.destinationId,
                                            null,
                                            currentProductStep.getDefaultNavigationOptions()
                                        )
                                    }
                                    else -> {
                                        if (orderResultRefactored.isSuccess) {
                                            currentProductStep = ProductFlowStep.OrderReviewStep
                                            navController?.navigate(
                                                ProductFlowStep.OrderReviewStep.destinationId,
                                                null,
                                                currentProductStep.getDefaultNavigationOptions()
                                            )
                                            shouldShowStepsTooltip(currentProductStep)
                                        } else {
                                            Timber.e("Unable to create full page order")
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // PC Editor Steps
                    currentEditorStep is ProductFlowStep.FlowEditorStep.PcFlowEditorStep.CardFrontStep -> {
                        analyticsInteractor.frontNextTapped()
                        checkOrderFrontBeforeNext {
                            val step = ProductFlowStep.FlowEditorStep.PcFlowEditorStep.CardBackStep
                            currentEditorStep = step
                            renderPostcardFront()
                            setEditorStep(step)
                            shouldShowStepsTooltip(currentEditorStep)
                            shouldShowFeatureVideo(currentEditorStep)
                            analyticsInteractor.backViewed()
                        }
                    }
                    currentEditorStep is ProductFlowStep.FlowEditorStep.PcFlowEditorStep.CutoutsCardFrontStep -> {
                        checkOrderFrontBeforeNext {
                            currentEditorStep =
                                ProductFlowStep.FlowEditorStep.PcFlowEditorStep.CardFrontStep
                            updateEditorFlowControls(currentEditorStep)
                            shouldShowFeatureVideo(currentEditorStep)
                        }
                    }
                    // Postcard back: the address check comes first, then the message check, then a
                    // paywall-and-gift stage built from this coordinator. Each stage can stop the
                    // chain by opening a screen.
                    currentEditorStep is ProductFlowStep.FlowEditorStep.PcFlowEditorStep.CardBackStep -> {
                        analyticsInteractor.backNextTapped()
                        checkOrderForAddressBeforeNext {
                            // The membership paywall (for premium features) and the gift check
                            // come before the review, as on the greeting card's inside.
                            checkOrderForMessageBeforeNext(CheckMembershipPaywallBeforeNext(this))
                        }
                    }
                    else -> {
                        // Any other editor step, including the empty one, goes straight to review
                        // without checks.
                        currentProductStep = ProductFlowStep.OrderReviewStep
                        navController?.navigate(
                            currentProductStep.destinationId,
                            null,
                            currentProductStep.getDefaultNavigationOptions()
                        )
                        shouldShowStepsTooltip(currentProductStep)
                    }
                }
            }
            else -> {
                // Need to handle this next event, if it exist
                error("Next handle not yet implemented")
            }
        }
    }

    // Cancelled picks come back as Uri.EMPTY and are filtered out by takeIf. An unknown result
    // code, or RESULT_OK with no data, gives null, and takeIf on a null receiver also yields null.
    // All three cases log "Picker Cancelled" and the receiver is not called.
    private fun initPickImageLauncher() {
        pickImageLauncher = activity?.registerForActivityResult(
            GetImageContent()
        ) { (uri: Uri?, resultReceiver: ResultReceiver?) ->
            uri.takeIf { it != Uri.EMPTY }?.also {
                resultReceiver?.onResultReceived(
                    "KEY_PICK_IMAGE",
                    bundleOf("KEY_USER_SELECTED_IMAGE_URI" to uri)
                )
            } ?: Timber.i("Picker Cancelled")
        }
    }

    // Runs in the lifecycleScope, so productEntity and productDisplayInfo stay null until the
    // lookup returns, and stay null if no activity is attached.
    private fun loadProductEntity() {
        activity?.lifecycleScope?.launch(CoroutineUtils.exceptionHandler) {
            productEntity = productRepositoryRefactored.getProductByHandleSuspend(productHandle)
            productDisplayInfo = productEntity?.displayInfo
        }
    }

    // Used by MoveToFlowStep to jump directly. For an editor step it pops back to the editor
    // destination (not inclusive) when not already there, then sets the step after 100 ms so that
    // the pop has been handled. For review it pops the current destination and navigates to
    // review. Other steps are ignored.
    private fun moveToStep(step: ProductFlowStep) {
        when {
            step is ProductFlowStep.FlowEditorStep -> {
                when {
                    currentProductStep != ProductFlowStep.OrderEditorScreen -> {
                        currentProductStep = ProductFlowStep.OrderEditorScreen
                        navController?.popBackStack(currentProductStep.destinationId, false)
                    }
                }
                // Set the editor step shortly after the navigation above has been handled
                Handler(Looper.getMainLooper()).postDelayed({
                    setEditorStep(step)
                }, 100)
            }
            step is ProductFlowStep.OrderReviewStep -> {
                navController?.popBackStack()
                currentProductStep = ProductFlowStep.OrderReviewStep
                navController?.navigate(
                    currentProductStep.destinationId,
                    null,
                    currentProductStep.getDefaultNavigationOptions()
                )
                shouldShowStepsTooltip(currentProductStep)
                // The video lookup is given the current editor step, not the review step.
                shouldShowFeatureVideo(currentEditorStep)
                analyticsInteractor.checkoutViewed()
            }
        }
    }

    // Renders the front images of the current order for "GC" on the computation scheduler. doNext
    // runs on the main thread after success; on error the failure is only logged and doNext is not
    // called.
    internal fun renderGreetingCardFront(doNext: (() -> Unit)? = null) {
        addDisposable(
            renderGreetingCardImagesUseCase.getAction(
                RenderParams(
                    orderRepositoryRefactored.currentOrderUuid,
                    true,
                    true,
                    "GC"
                )
            )
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        doNext?.invoke()
                    }, RxV2ErrorHandler {
                        Timber.e(it, "Error rendering images")
                    }
                )
        )
    }

    // Actions
    private fun renderGreetingCardFrontDone(doNext: (() -> Unit)?, bool: Boolean) {
        Timber.d("Front of gc card - render complete $bool")

        doNext?.invoke()
    }

    private fun renderGreetingCardFrontFailed(error: Throwable) {
        Timber.d("Front of gc card - render not complete ${error.localizedMessage}")
    }

    /**
     * Post processing step to create final card image
     */
    internal fun renderPostcardFront(doNext: (() -> Unit)? = null) {
        val renderParams = RenderParams(
            orderUuid = orderRepositoryRefactored.currentOrderUuid,
            renderThumb = true,
            renderFull = true,
            productType = "PC"
        )

        // On success the rendered flag is passed on to the done handler, which calls doNext. On
        // failure only a debug line is logged and doNext never runs, so a caller waiting on doNext
        // stays where it is.
        val disposable = renderPostcardImagesUseCase
            .getAction(renderParams)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    renderPostcardFrontDone(doNext, it)
                },
                RxV2ErrorHandler {
                    renderPostcardFrontFailed(it)
                }
            )

        addDisposable(disposable)
    }

    // runCatching turns any exception from saving the message images into a failed Result, which
    // the card-pack inside step logs instead of throwing.
    private suspend fun doCreateFullPcOrder(): Result<Unit> = runCatching { saveGcMessageImagesIfNeeded() }

    private fun renderPostcardFrontDone(doNext: (() -> Unit)?, bool: Boolean) {
        Timber.d("Front of card - render complete $bool")

        doNext?.invoke()
    }

    private fun renderPostcardFrontFailed(error: Throwable) {
        Timber.d("Front of card - render not complete ${error.localizedMessage}")
    }

    // The activity is captured by let, so it can still be used as the context for the new flow
    // after finishProductFlow has called finish on it. Product handles carry over; only the order
    // uuid is new.
    private fun restartProductFlow(orderUuid: String) {
        activity?.let {
            // clean up this context
            finishProductFlow()

            // start product flow again
            featureNavigation.startProductFlow(
                context = it,
                groupHandle = productGroupHandle,
                productHandle = productHandle,
                orderUuid = orderUuid
            )
        }
    }

    // Saves message images only when the first fragment is the editor and its current page is the
    // greeting card message fragment; in every other case it returns without doing anything.
    internal suspend fun saveGcMessageImagesIfNeeded() {
        (navHostFragment?.childFragmentManager?.fragments?.get(0)
            as? ProductFlowMainFragment)
            ?.currentEditorFragment
            ?.let { fragment ->
                (fragment as? GreetingCardAddMessageFragment)
                    ?.saveMessageImagesForAllRecipients()
            }
    }

    // Works only when the first fragment in the nav host is the editor; otherwise the mode is
    // dropped.
    internal fun setEditorMode(newMode: EditorMode) {
        (navHostFragment?.childFragmentManager?.fragments?.get(0)
            as? ProductFlowMainFragment)
            ?.setEditorMode(newMode)
    }

    // The field changes at once, so later checks see the new step. The fragment update is posted
    // to the main looper so it runs after the current main-thread work, such as a navigate call
    // just issued.
    internal fun setEditorStep(newStep: ProductFlowStep.FlowEditorStep) {
        currentEditorStep = newStep
        Handler(Looper.getMainLooper()).post {
            setEditorStepOnMain(this, newStep)
        }
    }

    // The fragment is updated only if the current destination is the editor screen. Otherwise only
    // the coordinator's field holds the new step.
    private fun setEditorStepOnMain(
        productFlowCoordinator: ProductFlowCoordinator,
        newStep: ProductFlowStep.FlowEditorStep
    ) {
        productFlowCoordinator.navController?.apply {
            if (currentDestination != null &&
                currentDestination!!.id == ProductFlowStep.OrderEditorScreen.destinationId
            ) {
                (productFlowCoordinator.navHostFragment?.childFragmentManager?.fragments?.firstOrNull { it is ProductFlowMainFragment } as? ProductFlowMainFragment)
                    ?.let {
                        it.setEditorStep(newStep)
                        it.setControlsForStep(newStep)
                    }
            }
        }
    }

    // Tooltips are shown only when the host is ProductFlowActivity; other hosts ignore them.
    private fun setTooltip(tooltip: Tooltip) {
        if (activity is ProductFlowActivity) {
            (activity as ProductFlowActivity).setFloatingTooltip(tooltip)
        }
    }

    // Only an auto-opened picker is blocked, and only while the highlight flag is set; a
    // user-initiated open always passes.
    private fun shouldBlockPickerForFeatureHighlight(autoOpen: Boolean) =
        autoOpen && isShowingFeatureHighlight

    private fun shouldShowDiscardDialog(toDoNext: () -> Unit) {
        val disposable = orderFrontNextUseCase
            .getAction()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result ->
                    discardDialogResult(this, toDoNext, result)
                },
                RxV2ErrorHandler()
            )

        addDisposable(disposable)
    }

    private fun discardDialogResult(
        productFlowCoordinator: ProductFlowCoordinator,
        toDoNext: () -> Unit,
        result: OrderFrontNextUseCase.Result?
    ) {
        when (result) {
            is OrderFrontNextUseCase.Result.MissingImages,
            is OrderFrontNextUseCase.Result.MissingCutOutImage -> {
                // Order needs to be deleted as there are no images or cut out image
                productFlowCoordinator.deleteOrder {
                    toDoNext()
                }
            }

            else -> {
                productFlowCoordinator.activity?.let {
                    ProductFlowAlertDialogs.showSaveDraftAlert(
                        context = it,
                        save = SaveAsDraftAndRender(productFlowCoordinator, toDoNext),
                        discard = DiscardDraftAction(productFlowCoordinator, toDoNext),
                        isResumedDraftFlow = productFlowCoordinator.activity?.intent?.getBooleanExtra(
                            "isResumedDraft",
                            false
                        ) ?: false
                    )
                        .show()
                }
            }
        }
    }

    // Looks up the how-to video for a step, also keyed on the cutout flag. The result is handled
    // on the main thread, and errors go to the error handler.
    internal fun shouldShowFeatureVideo(step: ProductFlowStep) {
        val params = GetHowToVideoUseCase.Params(
            step = step,
            isCutoutFlow = isCutoutFlow
        )

        val disposable = getHowToVideoUseCase
            .getAction(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    onFeatureVideoLoaded(this, it)
                },
                RxV2ErrorHandler()
            )

        addDisposable(disposable)
    }

    // A real video is stored, opened at once, and its replay button shown. The empty video clears
    // the stored one and hides the button, so OnFeatureVideoClicked then does nothing.
    private fun onFeatureVideoLoaded(
        productFlowCoordinator: ProductFlowCoordinator,
        featureVideo: FeatureVideo
    ) {
        if (featureVideo !is FeatureVideo.EmptyFeatureVideo) {
            productFlowCoordinator.featureVideo = featureVideo
            productFlowCoordinator.startVideoDialog(featureVideo)

            productFlowCoordinator.productRepositoryRefactored.setFeatureVideoButtonVisibility(true)
        } else {
            productFlowCoordinator.featureVideo = null

            productFlowCoordinator.productRepositoryRefactored.setFeatureVideoButtonVisibility(false)
        }
    }

    // Both sources run on IO and are zipped into one pair: whether the user is new and eligible
    // for a free trial, and whether the tooltip should show. The pair is then handled on the main
    // thread.
    internal fun shouldShowStepsTooltip(step: ProductFlowStep) {
        val params = ShowFlowFloatingTooltipUseCase.Params(
            step = step,
            productHandle = productHandle
        )

        val disposable = Singles.zip(
            subscriptionRepository.isNewAndEigibleToFreeTrialUser()
                .subscribeOn(Schedulers.io()),
            showFlowFloatingTooltipUseCase.getAction(params)
                .subscribeOn(Schedulers.io())
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result ->
                    onStepTooltipPair(step, this, result)
                },
                RxV2ErrorHandler()
            )

        addDisposable(disposable)
    }

    // Only runs when the tooltip should show and the step has one. For a user on a free card, the
    // postcard back and checkout tooltips are suppressed, and the front tooltips get replacement
    // text. For example, experiment on gives the "Step 1/3" text without the free-card phrase;
    // experiment off gives the free-card phrase, with the "Step 1/3" prefix only for the greeting
    // card front.
    private fun onStepTooltipPair(
        step: ProductFlowStep,
        productFlowCoordinator: ProductFlowCoordinator,
        pair: Pair<Boolean, Boolean>
    ) {
        val isCardOnFree = pair.first
        val showTooltip = pair.second

        if (showTooltip) {
            step.tooltip?.let { tooltip ->
                // manipulate tooltips before displaying them
                if ((tooltip == Tooltip.PcBackOfCard || tooltip == Tooltip.PcCheckoutOfCard) &&
                    isCardOnFree
                ) {
                    // Do not show these tooltips
                    return
                } else if ((tooltip == Tooltip.PcFrontOfCard || tooltip == Tooltip.GcFrontOfCard) &&
                    isCardOnFree
                ) {
                    val tooltipText = when {
                        // blockingGet waits for the experiment flag on the calling thread, which
                        // is the main thread here because the pair is observed there.
                        experimentsRepository.getCreditUpsellExperiment().blockingGet() ->
                            "Step 1/3: Add your photos or an exclusive design."
                        tooltip == Tooltip.PcFrontOfCard ->
                            "Add your photos or an exclusive design " +
                                "to <b><font color=\"#238e99\">send this card for Free</font></b>."
                        else ->
                            "Step 1/3: Add your photos or an exclusive design to " +
                                "<b><font color=\"#238e99\">send this card for Free</font></b>."
                    }

                    tooltip.text = tooltipText
                }

                productFlowCoordinator.setTooltip(tooltip)
            }
        }
    }

    internal fun showAddImageDialog(toDoNext: () -> Unit) {
        activity?.let {
            val dialogData = DialogData(
                description = it.getString(R.string.alert_not_enough_images),
                positiveCta = it.getString(R.string.base_ok)
            )
            startGenericDialog(
                data = dialogData,
                cbDismiss = { toDoNext() }
            )
        }
    }

    private fun showEmptyMessageDialog(toDoNext: () -> Unit) {
        activity?.let {
            emptyMessageSeen = true
            val dialogData = DialogData(
                description = it.getString(R.string.alert_no_message_message),
                title = it.resources?.getString(R.string.alert_no_message_title),
                positiveCta = it.getString(R.string.yes),
                negativeCta = it.getString(R.string.no)
            )
            startGenericDialog(
                data = dialogData,
                cbDismiss = EmptyMessageDialogTapHandler(toDoNext)
            )
        }
    }

    // Launched in the activity's lifecycleScope, which runs on the main dispatcher, so the popup
    // is shown from there even though the caller runs on IO. No activity means no popup.
    private fun showEventRemindersPopup(
        address: AddressEntity,
        events: List<Events.Event>,
        eventType: Events.EventType
    ) {
        activity?.let {
            it.lifecycleScope.launch(CoroutineUtils.exceptionHandler) {
                EventRemindersPopupWhenResumedCoroutine(it, address, events, eventType, this@ProductFlowCoordinator)()
            }
        }
    }

    // Showing the highlight raises three overlays (editor highlight, controls overlay, toolbar
    // overlay); dismissing either the editor highlight or the controls overlay hides the other
    // one. Hiding turns all three off. Nothing happens unless the first fragment is the editor and
    // its page is the greeting card message fragment.
    private fun showGcInsideFeatureHighlight(shouldShow: Boolean = true) {
        val productFlowMainFragment =
            navHostFragment?.childFragmentManager?.fragments?.get(0)
                as? ProductFlowMainFragment
        val productFlowActivity = activity as? ProductFlowActivity
        productFlowMainFragment?.let { mainFragment ->
            val gcEditor = mainFragment.currentEditorFragment as? GreetingCardAddMessageFragment
            gcEditor?.let { editor ->
                if (shouldShow) {
                    editor.showFeatureHighlight(
                        onDismissListener = {
                            mainFragment.showOverlayOnControlsForGcInsideHighlight(false)
                        }
                    )
                    mainFragment.showOverlayOnControlsForGcInsideHighlight(
                        todoDismiss = {
                            editor.showFeatureHighlight(false)
                        }
                    )

                    productFlowActivity?.showBlackOverlayOnToolbar(true)
                } else {
                    editor.showFeatureHighlight(false)
                    mainFragment.showOverlayOnControlsForGcInsideHighlight(false)

                    productFlowActivity?.showBlackOverlayOnToolbar(false)
                }
            }
        }
    }

    // Marks the options as seen before navigating, so returning from the selection screen and
    // tapping next skips this screen.
    private fun showGcPackMessageDialog() {
        gcPackMessageOptionsSeen = true
        navController?.navigate(R.id.gcPackMessageSelectionFragment)
    }

    // runBlocking waits for the subscription check on the calling thread. A non-member sees the
    // dialog once, with the listener passed as a Serializable argument. Members, and non-members
    // who have already seen it, get the listener called at once. For example, an active
    // subscription goes straight to doNext.onDismiss.
    private fun showMembershipFeatureDialog(type: String, doNext: PremiumFeatureDialog.OnDialogDismissListener? = null) {
        val isMember = runBlocking {
            subscriptionRepositoryRefactored.hasActiveSubscription()
        }
        if (!membershipFeatureDialogSeen && !isMember) {
            membershipFeatureDialogSeen = true
            val dialogArgs = bundleOf("dialog_type" to type)
            dialogArgs.putSerializable("dialog_on_dismiss", doNext)
            navController?.navigate(R.id.premiumFeatureDialog, dialogArgs)
        } else {
            doNext?.onDismiss()
        }
    }

    // Opens the in-app picker on the Photos tab only if the editor is the first fragment, the
    // first illustration is not locked, and no highlight blocks an auto-open. The highlight flag
    // is cleared in every case, so only one auto-open is swallowed. A locked product reports the
    // blocked picker instead.
    private fun showProductFlowPicker(position: Int, autoOpen: Boolean = false) {
        val fragment = navHostFragment?.childFragmentManager?.fragments?.get(0)
        val lockImages = (productDisplayInfo?.lockFirstIllustration) ?: false
        val doShowFeatureHighlight = shouldBlockPickerForFeatureHighlight(autoOpen)

        if (fragment is ProductFlowMainFragment && !lockImages && !doShowFeatureHighlight) {
            setEditorMode(
                EditorMode.ShowPickerWithTab(
                    position = position,
                    tab = PickerTab.Photos
                )
            )
            analyticsInteractor.photoPickerViewed()
        }

        isShowingFeatureHighlight = false
        if (lockImages) {
            analyticsInteractor.imagePickerBlocked(productHandle)
        }
    }

    // Any tap or dismiss on the success dialog finishes the flow and goes to main, passing true as
    // goToMain.
    private fun showSantaCardCompleteDialog() {
        val act = activity ?: return
        startGenericDialog(
            DialogData(
                title = act.getString(R.string.pc_santa_success_dialog_title),
                description = act.getString(R.string.pc_santa_success_dialog_body),
                positiveCta = act.getString(R.string.pc_santa_success_dialog_btn_cta)
            )
        ) { finishProductFlow(true) }
    }

    private fun startAddCardPaymentMethod() {
        analyticsInteractor.checkoutAddCardViewed()
        navController?.navigate(R.id.addCardPaymentMethodFragment)
    }

    // With forceMain the address book opens after 500 ms instead of at once. The result launcher
    // comes from the editor fragment if one exists, and is null otherwise.
    private fun startAddressBookFlow(options: AddressBookOptions? = null, forceMain: Boolean = false) {
        activity?.let { act ->
            Handler(Looper.getMainLooper())
                .postDelayed({
                    val mainFragment =
                        navHostFragment
                            ?.childFragmentManager
                            ?.fragments
                            ?.firstOrNull { it is ProductFlowMainFragment }
                    val launcher = (mainFragment as? ProductFlowMainFragment)
                        ?.startAddressListActivity
                    featureNavigation.startAddressBook(
                        act,
                        options,
                        launcher,
                    )
                }, if (!forceMain) { 0L } else { 500L })
        }
    }

    // Chooses which launcher receives the form result, looking at the last fragment. The add-card
    // screen always uses its own; the editor and checkout screens use theirs only with
    // saveToOrder; everything else uses the activity's. For example, editor on top with
    // saveToOrder false uses the activity's launcher. Every fallback casts the host to
    // ProductFlowActivity.
    private fun startAddressBookForm(options: AddressFormViewModel.AddressFormOptions? = null, saveToOrder: Boolean = false) {
        activity?.let { act ->
            val fragment = navHostFragment?.childFragmentManager?.fragments?.lastOrNull()
            val launcher = if (fragment == null) {
                (act as ProductFlowActivity).startAddressBookForm
            } else {
                when {
                    fragment is AddCardPaymentMethodFragment -> fragment.startAddressBookForm
                    fragment is ProductFlowMainFragment && saveToOrder -> fragment.startAddressBookFormActivity
                    fragment is ProductFlowCheckoutFragment && saveToOrder -> fragment.startAddressBookFormActivity
                    else -> (act as ProductFlowActivity).startAddressBookForm
                }
            } ?: (act as ProductFlowActivity).startAddressBookForm

            featureNavigation.startAddressBookForm(
                context = act,
                options = options,
                resultListener = launcher
            )
        }
    }

    private fun startCaptionEdit() {
        val fragment = navHostFragment?.childFragmentManager?.fragments?.get(0)
        if (fragment is ProductFlowMainFragment) {
            val addImageFragment = fragment.currentEditorFragment
            if (addImageFragment is ProductFlowAddImageFragment) {
                addImageFragment.startCaptionEdit()
            }
        }
    }

    // The credits dialog is marked seen and saved before navigating, so the flag persists even if
    // the upsell is left at once. proceed is forwarded as "proceed_with_payment".
    private fun startCreditUpsell(proceed: Boolean) {
        paymentRepositoryRefactored.paymentData.copy(creditsDialogSeen = true).also {
            paymentRepositoryRefactored.savePaymentData(it)
        }
        navController?.navigate(
            R.id.creditUpsellFragment,
            bundleOf("proceed_with_payment" to proceed)
        )
    }

    private fun startCutoutsPhotoPicker() {
        val fragment = navHostFragment?.childFragmentManager?.fragments?.get(0)
        if (fragment is ProductFlowMainFragment) {
            val addImageFragment = fragment.currentEditorFragment
            if (addImageFragment is ProductFlowAddImageFragment) {
                addImageFragment.startCutoutsPhotoPicker()
            }
        }
    }

    // The picker fragment is found in the editor's own child manager. The launch is posted and
    // casts it to PhotoPickerFragment.
    private fun startDeviceImagePicker() {
        val fragment = navHostFragment?.childFragmentManager?.fragments?.get(0)
        if (fragment is ProductFlowMainFragment) {
            val pickerFragment =
                fragment.childFragmentManager.findFragmentById(
                    R.id.product_flow_picker_fragment
                )
            post {
                (pickerFragment as PhotoPickerFragment).devicePhotosPickerNative.launch()
            }
        }
    }

    // If the first fragment is checkout, its launcher receives the result; otherwise the
    // activity's launcher does, and nothing starts if the host is not ProductFlowActivity.
    // paywallSeen and the analytics event are set either way.
    private fun startFreeTrialPaywall(options: FreeTrialPaywallActivityOptions) {
        val intent = Intent(activity, FreeTrialPaywallV3Activity::class.java)
        intent.putExtra("free_trial_options", options)
        val fragment = navHostFragment?.childFragmentManager?.fragments?.get(0)
        if (fragment is ProductFlowCheckoutFragment) {
            fragment.startPaywall.launch(intent)
        } else {
            (activity as? ProductFlowActivity)?.startFreeTrialPaywall?.launch(intent)
        }
        paywallSeen = true
        analyticsInteractor.trialPaywallViewed()
    }

    // Alert-style data shows a TNAlertDialog on the activity. Otherwise the generic dialog
    // destination is opened from the first fragment, whose result listener reads the tapped button
    // from "dialog_CTA_tap". A new listener for "generic_dialog_result" on the same fragment
    // replaces the previous one, so only the latest callback fires.
    private fun startGenericDialog(data: DialogData, cbDismiss: ((DialogTap) -> Unit)? = null) {
        if (data.useAlertDialog) {
            activity?.let { TNAlertDialog(it, data, tapCallback = cbDismiss).show() }
        } else {
            navHostFragment?.childFragmentManager?.fragments?.firstOrNull()?.let { fragment ->
                fragment.setFragmentResultListener("generic_dialog_result") { _, bundle ->
                    cbDismiss?.invoke(bundle.getSerializable("dialog_CTA_tap") as DialogTap)
                }
                fragment.findNavController().navigate(
                    R.id.genericDialog,
                    bundleOf("dialog_init_data" to data),
                )
            }
        }
    }

    // The result launcher comes from whichever editor or checkout fragment is first. Any other
    // fragment leaves it null, and no fragment at all means nothing starts and giftFlowSeen stays
    // unchanged. A preselected gift skips the gift list.
    private fun startGiftingFlow(gift: GiftUi? = null) {
        activity?.let { act ->
            var editorLauncher: ActivityResultLauncher<Intent>? = null
            val fragment =
                navHostFragment?.childFragmentManager?.fragments?.firstOrNull()?.also { frag ->
                    when (frag) {
                        is ProductFlowMainFragment ->
                            editorLauncher = frag.startGiftFlow
                        is ProductFlowCheckoutFragment ->
                            editorLauncher = frag.startGiftFlow
                    }
                }

            if (fragment != null) {
                val isCheckoutFragment = fragment is ProductFlowCheckoutFragment

                featureNavigation.startGiftingFlow(
                    context = act,
                    screenParams = GiftScreenParams(
                        isCardFlow = true,
                        preSelectedGift = gift,
                        skipGiftsList = gift != null
                    ),
                    resultListener = editorLauncher
                )

                giftFlowSeen = true
            }
        }
    }

    //endregion

    fun init(
        productHandle: String,
        groupHandle: String,
        theme: ThemeItemUi?,
        contentTags: List<String>?,
        sharedImageUri: Uri?
    ) {
        // Order matters: the handles and cutout flag must be set before the first editor step is
        // computed. The product lookup is asynchronous, so productDisplayInfo can still be null
        // when the first screens appear. The picker launcher is registered here, which ties init
        // to the activity's early lifecycle.
        this.productHandle = productHandle
        productGroupHandle = groupHandle
        currentProductStep = ProductFlowStep.OrderLoadingScreen
        isCutoutFlow = theme?.payload?.isCutoutTheme == true
        analyticsInteractor.productFlowStart(productHandle, productGroupHandle, contentTags)
        currentEditorStep = getInitialEditorStep(productGroupHandle, isCutoutFlow)
        // The flow starts from a gift when the launching intent carries one
        isGiftFirstFlow = activity?.intent?.getSerializableExtra("selected_gift") as? GiftUi != null
        sharedUserSelectedImageUri = sharedImageUri
        loadProductEntity()
        initPickImageLauncher()
        // Requires an attached activity: if activity returns null the cast throws, so init
        // must run after the coordinator has an activity.
        stripeHelper.init(activity as ComponentActivity)
    }

    // The result listener is registered on the first fragment before navigating, so the picker's
    // answer reaches the caller's listener. When the nav host has no fragment, the picker still
    // opens but no listener is registered.
    private fun startPaymentMethodPicker(
        isMembershipFlow: Boolean,
        listener: PaymentMethodPickerFragment.PaymentMethodListener? = null
    ) {
        navHostFragment?.childFragmentManager?.fragments?.firstOrNull()
            ?.apply {
                setFragmentResultListener(
                    "payment_method_picker_result",
                    PaymentMethodPickerResultListener(this, listener)
                )
            }

        navController?.navigate(
            R.id.paymentMethodPickerFragment,
            bundleOf("is_membership_flow" to isMembershipFlow)
        )
    }

    private fun startWebviewScreen(title: String?, url: String?) {
        activity?.let { featureNavigation.startWebView(it, title, url) }
    }

    // Null display info allows the edit; only an explicit false blocks it. Only the postcard
    // message page can edit stamps.
    internal fun startStampEdit() {
        val postcardFragment =
            navHostFragment?.childFragmentManager?.fragments?.get(0) as? ProductFlowMainFragment
        if (productDisplayInfo?.allowStampChange != false) {
            when (val fragment = postcardFragment?.currentEditorFragment) {
                is PostcardAddMessageFragment -> fragment.startStampEdit()
            }
        }
    }

    // Both postcard and greeting card message pages accept the request. addMessageTapped is
    // recorded even when neither page is showing.
    private fun startMessageEdit() {
        val postcardFragment =
            navHostFragment?.childFragmentManager?.fragments?.get(0) as? ProductFlowMainFragment
        when (val fragment = postcardFragment?.currentEditorFragment) {
            is PostcardAddMessageFragment -> fragment.startMessageEditRequest()
            is GreetingCardAddMessageFragment -> fragment.startMessageEditRequest()
        }

        analyticsInteractor.addMessageTapped()
    }

    private fun startHandwritingFlow() {
        val postcardFragment =
            navHostFragment?.childFragmentManager?.fragments?.get(0) as? ProductFlowMainFragment
        when (val fragment = postcardFragment?.currentEditorFragment) {
            is PostcardAddMessageFragment -> fragment.startHandwritingFlow()
            is GreetingCardAddMessageFragment -> fragment.startHandwritingFlow()
        }
    }

    private fun startHandwritingScanner() {
        val postcardFragment =
            navHostFragment?.childFragmentManager?.fragments?.get(0) as? ProductFlowMainFragment
        when (val fragment = postcardFragment?.currentEditorFragment) {
            is PostcardAddMessageFragment -> fragment.startHandwritingScan()
            is GreetingCardAddMessageFragment -> fragment.startHandwritingScan()
        }
    }

    // Finishes the current activity and starts a fresh ProductFlowActivity with only the two
    // handles. Unlike restartProductFlow, no order uuid is passed.
    private fun startProductFlow() {
        activity?.let {
            it.finish()
            it.startActivity(Intent(it, ProductFlowActivity::class.java).apply {
                putExtra("product_handle", productHandle)
                putExtra("product_group_handle", productGroupHandle)
            })
        }
    }

    // Only the controls change; the cast assumes callers pass an editor step.
    private fun updateEditorFlowControls(step: ProductFlowStep) {
        navHostFragment?.childFragmentManager?.fragments?.firstOrNull { it is ProductFlowMainFragment }
            ?.let {
                (it as ProductFlowMainFragment).setControlsForStep(step as ProductFlowStep.FlowEditorStep)
            }
    }

    // Records the video handle before navigating, and uses the current outer step's navigation
    // options.
    private fun startVideoDialog(featureVideo: FeatureVideo) {
        analyticsInteractor.howToVideoSeen(featureVideo.handle)
        navController?.navigate(
            R.id.videoDialogFragment,
            bundleOf("feature_video" to featureVideo),
            currentProductStep.getDefaultNavigationOptions()
        )
    }

    // Only the add-image page receives text sticker data; on any other page the update is dropped.
    private fun updateTextStickerEditor(data: TextStickerData) {
        val postcardFragment =
            navHostFragment?.childFragmentManager?.fragments?.get(0) as? ProductFlowMainFragment
        when (val fragment = postcardFragment?.currentEditorFragment) {
            is ProductFlowAddImageFragment -> fragment.updateEditorTextStickerData(data)
        }
    }

    internal fun startStickerEdit() {
        val postcardFragment =
            navHostFragment?.childFragmentManager?.fragments?.get(0) as? ProductFlowMainFragment
        when (val fragment = postcardFragment?.currentEditorFragment) {
            is ProductFlowAddImageFragment -> fragment.startEditorStickerTab()
        }
    }

    internal fun startTextStickerEdit() {
        val postcardFragment =
            navHostFragment?.childFragmentManager?.fragments?.get(0) as? ProductFlowMainFragment
        when (val fragment = postcardFragment?.currentEditorFragment) {
            is ProductFlowAddImageFragment -> fragment.startEditorTextStickerTab()
        }
    }


    private fun startShipmentMethodPicker() {
        navController?.navigate(R.id.shipmentMethodsPickerFragment)
    }

    // Only the positive button opens payment method management; other taps just close the dialog.
    private fun startPaymentMethodLimit() {
        startGenericDialog(
            data = DialogData(
                title = getStringResource(R.string.dialog_payment_methods_limit_title),
                description = getStringResource(R.string.dialog_payment_methods_limit_subtitle),
                positiveCta = getStringResource(R.string.ok_btn)
            ),
            {
                if (it == DialogTap.Positive) {
                    activity?.let {
                        it.startActivity(ManagePaymentMethodsActivity::class.java)
                    }
                }
            })
    }

    private fun startScheduledFlowerDeliveryDialog() {
        navController?.navigate(R.id.scheduledFlowerDeliveryDialog)
    }

    // Needs both a shared Uri and the add-image page showing. The image is loaded with that
    // fragment's context, and the listener gets the fragment and this coordinator.
    private fun startShareImageIntent() {
        val sharedUri = sharedUserSelectedImageUri ?: return
        val postcardFragment =
            navHostFragment?.childFragmentManager?.fragments?.get(0) as? ProductFlowMainFragment
        val currentEditorFragment = postcardFragment?.currentEditorFragment
        if (currentEditorFragment is ProductFlowAddImageFragment) {
            ImagePicker.getImage(
                currentEditorFragment.requireContext(), sharedUri,
                ShareImageSelectedListener(currentEditorFragment, this)
            )
        }
    }

    // Takes only the first emission of the order stream, so later order changes do not update
    // these fields. onNext runs on the main thread only after an order is read; an error goes to
    // the error handler, and onNext is skipped.
    private fun subscribeToCurrentOrder(onNext: () -> Unit) {
        orderRepositoryRefactored.getCurrentOrderStream()
            .firstOrError()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                isLandscape = it.isOrderLandscape()
                numberOfAddresses = it.orderAddress.size

                onNext()
            }, RxV2ErrorHandler())
            .apply { addDisposable(this) }
    }

    override fun onDestroy() {
        // The teardown use case runs only if an activity is still attached. It runs in that
        // activity's lifecycle scope rather than blocking onDestroy; that scope is already
        // cancelled here (after the activity's ON_DESTROY), so the launch is non-cancellable.
        activity?.lifecycleScope?.launch(NonCancellable) {
            postcardFlowDestroyUseCase.getAction()
        }
    }

    // Dispatches each known event to its step. Every event, handled or not, returns true.
    override fun onEvent(event: Any?): Boolean {
        when (event) {
            is ProductFlowCoordinatorEvent.OnOrderCreated -> {
                // This event tells us we can move forward to the next step of the product flow
                subscribeToCurrentOrder(HandleNextOnOrderCreated(event, this))
            }

            is ProductFlowCoordinatorEvent.EnableControls -> {
                enableEditorFlowControls(event.shouldEnable)
            }

            is GlobalCoordinatorEvent.OnBackClicked -> {
                handleBack()
            }

            is GlobalCoordinatorEvent.OnNextClicked -> {
                handleNext()
            }

            is GlobalCoordinatorEvent.OnFeatureVideoClicked -> {
                featureVideo?.let {
                    startVideoDialog(it)
                }
            }

            // This event tells us which product flow step to move forward to.
            is ProductFlowCoordinatorEvent.MoveToFlowStep -> {
                moveToStep(event.step)
            }

            // This event tells us to open the product flow picker to choose a new product.
            is ProductFlowCoordinatorEvent.OpenProductFlowPicker -> {
                // Non-cutout flows open the in-app picker. Cutout flows use the system picker, and
                // only for explicit taps. For example, cutout with auto-open does nothing, and
                // cutout with a manual tap launches with the event's receiver.
                if (!isCutoutFlow) {
                    showProductFlowPicker(event.position, event.isAutoOpen)
                } else if (!event.isAutoOpen) {
                    pickImageLauncher?.launch(event.resultReceiver)
                }
            }
            // This event tells us to open the gallery picker to choose an image.

            is ProductFlowCoordinatorEvent.OpenDevicePhotoPicker -> {
                startDeviceImagePicker()
            }
            // This event tells us to open either the introduction dialog for the MAP product, or it tells us to take the user to the map screen to enter an address
            is ProductFlowCoordinatorEvent.OpenAddMapDialog -> {
                    // The map sheet opens on the main dispatcher after the premium dialog is
                    // dismissed, or at once when the dialog is skipped for members or after it has
                    // been seen.
                    showMembershipFeatureDialog(
                        type = "map",
                        PremiumFeatureDialog.OnDialogDismissListener {
                            activity?.lifecycleScope?.launch(Dispatchers.Main) {
                                ShowMapSheetAfterDismiss(this@ProductFlowCoordinator)()
                            }
                        })
            }

            // This event tells us to open the message edit screen to allow the user to type a new message.
            is ProductFlowCoordinatorEvent.OpenMessageEdit -> {
                startMessageEdit()
            }

            is ProductFlowCoordinatorEvent.StartHandwritingFlow -> {
                startHandwritingFlow()
            }

            // This event tells us to either show the introduction dialog for the stamp feature or, if the user has seen it before, then take them to the stamp screen.
            is ProductFlowCoordinatorEvent.OpenStampEdit -> {
                // Without an intro the stamp editor opens directly on the main dispatcher; with an
                // intro it opens after the premium dialog closes.
                if (!event.introDialog){
                    activity?.lifecycleScope?.launch(Dispatchers.Main) {
                        startStampEdit()
                    }
                } else {
                    showMembershipFeatureDialog(
                        type = "stamp",
                        PremiumFeatureDialog.OnDialogDismissListener {
                            activity?.lifecycleScope?.launch(Dispatchers.Main) {
                                StartStampEditAfterDismiss(this@ProductFlowCoordinator)()
                            }
                        }
                    )
                }

            }

            // This event tells us to open the caption edit screen to allow the user to type in a new caption.
            is ProductFlowCoordinatorEvent.OpenCaptionEdit -> {
                startCaptionEdit()
            }

            // This event tells us to either show the introduction dialog for the sticker feature or, if the user has seen it before, then take them to the sticker screen
            is ProductFlowCoordinatorEvent.OpenStickerEdit -> {
                if (!event.introDialog){
                    activity?.lifecycleScope?.launch(Dispatchers.Main) {
                        startStickerEdit()
                    }
                } else {
                    showMembershipFeatureDialog(
                        type = "sticker",
                        PremiumFeatureDialog.OnDialogDismissListener {
                            activity?.lifecycleScope?.launch(Dispatchers.Main) {
                                StartStickerEditAfterDismiss(this@ProductFlowCoordinator)()
                            }
                        }
                    )
                }
            }

            // This event tells us to open the text sticker edit screen.
            is ProductFlowCoordinatorEvent.OpenTextStickerEdit -> {
               // Unlike stamps and stickers, text stickers always go through the premium dialog
               // check, which calls the listener at once once seen or for members.
               showMembershipFeatureDialog(
                    type = "text_sticker",
                    PremiumFeatureDialog.OnDialogDismissListener {
                        activity?.lifecycleScope?.launch(Dispatchers.Main) {
                            StartTextStickerEditAfterDismiss(this@ProductFlowCoordinator)()
                        }
                    }
                )
            }

            // This event tells us to update the text sticker editor using some new data.
            is ProductFlowCoordinatorEvent.UpdateTextStickerEditor -> {
                updateTextStickerEditor(event.data)
            }

            // This event tells us a new editing mode and brings the user to the image and sticker editor.
            is ProductFlowCoordinatorEvent.SetEditorMode -> {
                setEditorMode(event.mode)
            }

            // This event tells us to open the credit upsell screen.
            is ProductFlowCoordinatorEvent.OpenCreditUpsell -> {
                startCreditUpsell(event.proceedPayment)
            }

            // This event tells us to open the payment method picker.
            is ProductFlowCoordinatorEvent.PaymentMethodPicker -> {
                startPaymentMethodPicker(event.isMembershipFlow, event.listener)
            }

            // This event tells us to open the add card screen.
            is GlobalCoordinatorEvent.AddCardPaymentMethod -> {
                // The picker is popped first so the add-card screen replaces it rather than
                // sitting above it.
                dismissPaymentMethodPicker()
                startAddCardPaymentMethod()
            }

            // This event tells us to open the add card screen.
            is GlobalCoordinatorEvent.AddPaymentMethodV2 -> {
                dismissPaymentMethodPicker()
                analyticsInteractor.checkoutAddCardViewed()
                stripeHelper.startAddPaymentMethod(event.stripeToken, event.successCallback)
            }

            // This event tells us to show the Google Pay screen.
            is GlobalCoordinatorEvent.PayWithGooglePay -> {
                stripeHelper.payWithGooglePay(event.stripeToken, event.amount, event.successCallback)
            }

            // This event tells us to start the payment process.
            is GlobalCoordinatorEvent.ConfirmPayment -> {
                stripeHelper.confirmPayment(
                        event.paymentMethodId,
                        event.paymentIntentClientSecret,
                        event.successCallback
                )
            }

            // This event tells us to open the payment limit screen.
            is GlobalCoordinatorEvent.PaymentMethodLimit -> {
                startPaymentMethodLimit()
            }

            // This event tells us to restart the product flow with a new order identification number.
            is ProductFlowCoordinatorEvent.RestartProductFlow -> {
                restartProductFlow(event.orderUuid)
            }

            // This event tells us to start the product flow for the first time.
            is ProductFlowCoordinatorEvent.StartProductFlow -> {
                startProductFlow()
            }

            // This event tells us to finish the product flow.
            is ProductFlowCoordinatorEvent.FinishProductFlow -> {
                finishProductFlow(
                        refreshOrders = event.refreshOrders,
                        deepLink = event.deeplink
                )
            }

            // This event tells us a control was clicked, so we need to report the event for analytics sake.
            is ProductFlowCoordinatorEvent.ControlClicked -> {
                analyticsInteractor.controlClicked(event.event)
            }

            // This event tells us to start the photo picker for the cutout flow.
            is ProductFlowCoordinatorEvent.ChoosePhotoClicked -> {
                startCutoutsPhotoPicker()
            }

            // This event tells us to open a dialog that informs the user that the flower delivery time needs to be scheduled.
            is ProductFlowCoordinatorEvent.ShowScheduledFlowerDeliveryDialog -> {
                startScheduledFlowerDeliveryDialog()
            }

            is ProductFlowCoordinatorEvent.OpenShipmentMethodsPicker -> {
                startShipmentMethodPicker()
            }

            is ProductFlowCoordinatorEvent.SetCoordinatorParam -> {
                // Each field is optional; null values leave the current coordinator state
                // unchanged.
                event.userHadRemovedGift?.let { userHadRemovedGift = it }
                event.recipientHasGiftsAvailable?.let { recipientHasGiftsAvailable = it }
                event.isShowingFeatureHighlight?.let { isShowingFeatureHighlight = it }
            }

            is ProductFlowCoordinatorEvent.ShowDialog -> {
                startGenericDialog(event.dialogData, event.tapCallback)
            }

            is ProductFlowCoordinatorEvent.StartMembershipPaywall -> {
                checkMembershipPaywall(
                        step = currentProductStep,
                        fromPanel = true,
                        forceShow = true,
                        invokeSource = event.invokeSource,
                        toDoNext = {}
                )
            }

            is ProductFlowCoordinatorEvent.StartGiftingFlow -> {
                startGiftingFlow(event.gift)
            }

            is ProductFlowCoordinatorEvent.StartAddressBookFlow -> {
                startAddressBookFlow(event.options, event.forceMain)
            }

            is ProductFlowCoordinatorEvent.StartAddressBookForm -> {
                startAddressBookForm(
                        options = event.options,
                        saveToOrder = true
                )
            }

            is ProductFlowCoordinatorEvent.StartHandwritingScannerExplainer -> {
                // Shown through the nav host activity's support fragment manager. If that is not
                // available, the explainer is not shown.
                val dialog = HandwritingExplainerDialog()
                dialog.setOnPositive(event.onPositiveTap)
                navHostFragment?.activity?.supportFragmentManager?.let {
                    dialog.show(it, dialog.tag)
                }
            }

            is ProductFlowCoordinatorEvent.StartHandwritingScanner -> {
                startHandwritingScanner()
            }

            is ProductFlowCoordinatorEvent.ShowRemoveHandwritingDialog -> {
                showRemoveHandwritingConfirmationDialog(event.onPositiveTap)
            }

            // This event tells us to open the address form screen.
            is GlobalCoordinatorEvent.StartAddressBookForm -> {
                // Options of any other type become null, so the form opens without options.
                startAddressBookForm(
                        options = event.options as? AddressFormViewModel.AddressFormOptions
                )
            }

            // This event tells us to open a webview screen and to show the contents of the page at that url.
            is GlobalCoordinatorEvent.StartWebViewScreen -> {
                startWebviewScreen(
                        title = event.title,
                        url = event.url
                )
            }

            // This event tells us to open a dialog that can be used to show information about a premium feature and also take the user to the upsell screen.
            is ProductFlowCoordinatorEvent.OpenPremiumFeatureDialog -> {
                showMembershipFeatureDialog(
                        type = event.type,
                        doNext = event.doNext
                )
            }

            // This event tells us that we should start an intent to share an image.
            is ProductFlowCoordinatorEvent.StartShareImageIntent -> {
                startShareImageIntent()
            }
        }

        return true
    }

    // The loading fragment matches the OrderLoadingScreen step that currentProductStep starts
    // with.
    override fun onStart(): StartDestination {
        return StartDestination(R.id.productFlowLoadingFragment)
    }

    // Only the positive button runs onPositiveTap. The formatter gets true when the order has more
    // than one address.
    fun showRemoveHandwritingConfirmationDialog(onPositiveTap: () -> Unit) {
        startGenericDialog(
            formatter.getRemoveHandwritingDialogData(numberOfAddresses > 1)
        ) { tap ->
            if (tap == DialogTap.Positive) onPositiveTap()
        }
    }

    // After confirmation, only a greeting card message page removes handwriting and then calls
    // onRemoved.
    fun showRemoveHandwritingDialogAndRemove(onRemoved: () -> Unit) {
        showRemoveHandwritingConfirmationDialog {
            (navHostFragment?.childFragmentManager?.fragments?.get(0) as? ProductFlowMainFragment)?.currentEditorFragment?.let { fragment ->
                if (fragment is PostcardAddMessageFragment) { }
                else if (fragment is GreetingCardAddMessageFragment) {
                    fragment.removeHandwriting { onRemoved() }
                }
            }
        }
    }

    inner class GetImageContent : ActivityResultContract<ResultReceiver, Pair<Uri?, ResultReceiver?>>() {
        private var input: ResultReceiver? = null
        val getContent = ActivityResultContracts.GetContent()
        override fun createIntent(context: Context, input: ResultReceiver): Intent {
            // Stored here because parseResult gets no receiver; each launch overwrites it, so the
            // result is paired with the receiver of the latest launch. A contract made after the
            // activity is recreated has had no launch, so its result pairs with null.
            this.input = input
            return this@GetImageContent.getContent.createIntent(context, "image/*")
        }

        /**
         * RESULT_OK gives GetContent's Uri, which may be null. RESULT_CANCELED gives Uri.EMPTY.
         * Any other code gives null. The launcher callback treats all but a real Uri as a cancel.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): Pair<Uri?, ResultReceiver?> {
            return when (resultCode) {
                Activity.RESULT_OK -> Pair(getContent.parseResult(resultCode, intent), input)
                Activity.RESULT_CANCELED -> Pair(Uri.EMPTY, input)
                else -> Pair(null, input)
            }
        }
    }
    // endregion

}
