package com.jalmevel.android.ui.productflow.navigation

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.lifecycleScope
import com.jalmevel.android.R
import com.jalmevel.android.core.navigator.Coordinator
import com.jalmevel.android.core.utils.CoroutineUtils
import com.jalmevel.android.core.views.DialogData
import com.jalmevel.android.graphics.rendering.RenderParams
import com.jalmevel.android.modules.database.entities.AddressEntity
import com.jalmevel.android.repositories.ExperimentsRepository
import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.repositories.ProductRepositoryRefactored
import com.jalmevel.android.repositories.legacy.SubscriptionRepository
import com.jalmevel.android.ui.FeatureNavigation
import com.jalmevel.android.ui.address_book.event_reminders.Events
import com.jalmevel.android.ui.productflow.ProductFlowActivity
import com.jalmevel.android.ui.productflow.ProductFlowAlertDialogs
import com.jalmevel.android.ui.productflow.editor.gc_add_message.view.GreetingCardAddMessageFragment
import com.jalmevel.android.ui.productflow.howToVideo.view.FeatureVideo
import com.jalmevel.android.ui.productflow.main.view.ProductFlowMainFragment
import com.jalmevel.android.ui.productflow.main.viewmodel.EditorMode
import com.jalmevel.android.use_cases.postcard.PostcardRenderImagesUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.OrderFrontNextUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.ShowFlowFloatingTooltipUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.postcard.GetHowToVideoUseCase
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Singles
import io.reactivex.schedulers.Schedulers
import kotlin.Pair
import kotlinx.coroutines.launch
import timber.log.Timber

class ProductFlowCoordinator : Coordinator() {

    private var gcPackMessageOptionsSeen = false
    private var emptyMessageSeen = false
    private var isShowingFeatureHighlight = false
    private var isCutoutFlow: Boolean = false

    /**
     * Holds the last loaded video for the current step; null when the step has none.
     */
    private var featureVideo: FeatureVideo? = null

    // repository
    private val orderRepositoryRefactored: OrderRepositoryRefactored = getKoin()
        .get<OrderRepositoryRefactored>()

    private val productRepositoryRefactored: ProductRepositoryRefactored = getKoin()
        .get<ProductRepositoryRefactored>()
    private val subscriptionRepository: SubscriptionRepository = getKoin()
        .get<SubscriptionRepository>()
    private val experimentsRepository: ExperimentsRepository = getKoin()
        .get<ExperimentsRepository>()

    // modules
    private val featureNavigation: FeatureNavigation = getKoin().get<FeatureNavigation>()

    // use cases
    private val renderPostcardImagesUseCase: PostcardRenderImagesUseCase = getKoin()
        .get<PostcardRenderImagesUseCase>()

    private val orderFrontNextUseCase: OrderFrontNextUseCase = getKoin().get<OrderFrontNextUseCase>()

    private val showFlowFloatingTooltipUseCase: ShowFlowFloatingTooltipUseCase =
        getKoin().get<ShowFlowFloatingTooltipUseCase>()

    private val getHowToVideoUseCase: GetHowToVideoUseCase = getKoin().get<GetHowToVideoUseCase>()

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
        // redo forces a fresh render of the current order's front; doNext runs only on success,
        // and a failure is only logged.
        val renderParams = RenderParams(
            orderUuid = orderRepositoryRefactored.getCurrentOrderUuid(),
            redo = true,
            silent = true,
            source = "PC"
        )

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

        // Kept via addDisposable so the render subscription shares the coordinator's disposable
        // lifetime.
        addDisposable(disposable)
    }

    private fun renderPostcardFrontDone(doNext: (() -> Unit)?, bool: Boolean) {
        Timber.d("Front of card - render complete $bool")

        doNext?.invoke()
    }

    private fun renderPostcardFrontFailed(error: Throwable) {
        Timber.d("Front of card - render not complete ${error.localizedMessage}")
    }

    private fun restartProductFlow(orderUuid: String) {
        // Nothing happens without an activity. The current flow is finished before the new one
        // starts, reusing the same product group and product handles with the given order.
        activity?.let {
            // clean up this context
            finishProductFlow()

            // start product flow again
            featureNavigation.startProductFlow(
                context = it,
                productGroupHandle = productGroupHandle,
                productHandle = productHandle,
                orderUuid = orderUuid
            )
        }
    }

    /**
     * Only acts when the first child fragment is the main fragment and its current editor is the
     * greeting card message editor; otherwise it returns without saving.
     */
    internal suspend fun saveGcMessageImagesIfNeeded() {
        (navHostFragment?.childFragmentManager?.fragments?.get(0)
            as? ProductFlowMainFragment)
            ?.currentEditorFragment
            ?.let { fragment ->
                (fragment as? GreetingCardAddMessageFragment)
                    ?.saveMessageImagesForAllRecipients()
            }
    }

    internal fun setEditorMode(newMode: EditorMode) {
        (navHostFragment?.childFragmentManager?.fragments?.get(0)
            as? ProductFlowMainFragment)
            ?.setEditorMode(newMode)
    }

    internal fun setEditorStep(newStep: ProductFlowStep.FlowEditorStep) {
        currentEditorStep = newStep
        // currentEditorStep is updated at once so later reads see the new step, while the fragment
        // update is posted to the main looper; this lets callers on any thread use this method.
        Handler(Looper.getMainLooper()).post {
            setEditorStepOnMain(this, newStep)
        }
    }

    private fun setEditorStepOnMain(
        productFlowCoordinator: ProductFlowCoordinator,
        newStep: ProductFlowStep.FlowEditorStep
    ) {
        productFlowCoordinator.navController?.apply {
            // The step is only pushed to the main fragment while the editor screen is the current
            // destination; elsewhere only currentEditorStep changes.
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

    private fun setTooltip(tooltip: Tooltip) {
        // Only ProductFlowActivity can host the floating tooltip; in any other activity the
        // tooltip is dropped.
        if (activity is ProductFlowActivity) {
            (activity as ProductFlowActivity).setFloatingTooltip(tooltip)
        }
    }

    /**
     * The picker is held back only when it would open automatically while a feature highlight is
     * on screen.
     */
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
        // A null result matches neither missing-images case and falls through to the save-draft
        // alert.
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
                        activity = it,
                        keepDraftAction = {
                            toDoNext()
                        },
                        discardDraftAction = {
                            productFlowCoordinator.deleteOrder(toDoNext)
                        },
                        isResumedDraft = productFlowCoordinator.activity?.intent?.getBooleanExtra(
                            "isResumedDraft",
                            false
                        ) ?: false
                    )
                        .show()
                }
            }
        }
    }

    internal fun shouldShowFeatureVideo(step: ProductFlowStep) {
        val params = GetHowToVideoUseCase.Params(
            currentProductFlowStep = step,
            isCutOut = isCutoutFlow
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

    private fun onFeatureVideoLoaded(
        productFlowCoordinator: ProductFlowCoordinator,
        featureVideo: FeatureVideo
    ) {
        // EmptyFeatureVideo means this step has no video: the stored video is cleared and the
        // button hidden, so a video from an earlier step is never reused.
        if (featureVideo !is FeatureVideo.EmptyFeatureVideo) {
            productFlowCoordinator.featureVideo = featureVideo
            productFlowCoordinator.startVideoDialog(featureVideo)

            productFlowCoordinator.productRepositoryRefactored.setFeatureVideoButtonVisibility(true)
        } else {
            productFlowCoordinator.featureVideo = null

            productFlowCoordinator.productRepositoryRefactored.setFeatureVideoButtonVisibility(false)
        }
    }

    internal fun shouldShowStepsTooltip(step: ProductFlowStep) {
        val params = ShowFlowFloatingTooltipUseCase.Params(
            currentStep = step,
            productHandle = productHandle
        )

        // Both sources must succeed; if either fails the error handler runs and no tooltip is
        // shown. The pair is (free-trial eligible, should show tooltip).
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
                    // The experiment check comes first, so when it is on, both front tooltips get
                    // the same short text regardless of product.
                    val tooltipText = when {
                        experimentsRepository.getCreditUpsellExperiment().blockingGet() ->
                            "Step 1/3: Add your photos or an exclusive design."
                        tooltip == Tooltip.PcFrontOfCard ->
                            "Add your photos or an exclusive design " +
                                "to <b><font color=\"#238e99\">send this card for Free</font></b>."
                        else ->
                            "Step 1/3: Add your photos or an exclusive design to " +
                                "<b><font color=\"#238e99\">send this card for Free</font></b>."
                    }

                    // The text is set on the tooltip object itself before it is passed on.
                    tooltip.setText(tooltipText)
                }

                productFlowCoordinator.setTooltip(tooltip)
            }
        }
    }

    internal fun showAddImageDialog(toDoNext: () -> Unit) {
        activity?.let {
            val dialogData = DialogData(
                message = it.getString(R.string.alert_not_enough_images),
                okCTA = it.getString(R.string.base_ok)
            )
            startGenericDialog(
                dialogData = dialogData,
                function = { toDoNext() }
            )
        }
    }

    private fun showEmptyMessageDialog(toDoNext: () -> Unit) {
        activity?.let {
            // The flag is set before the dialog appears, and only when an activity exists to show
            // it.
            emptyMessageSeen = true
            val dialogData = DialogData(
                message = it.getString(R.string.alert_no_message_message),
                title = it.resources?.getString(R.string.alert_no_message_title),
                okCTA = it.getString(R.string.yes),
                cancelCTA = it.getString(R.string.no)
            )
            startGenericDialog(
                dialogData = dialogData,
                function = { toDoNext() }
            )
        }
    }

    private fun showEventRemindersPopup(
        address: AddressEntity,
        events: List<Events.Event>,
        eventType: Events.EventType
    ) {
        activity?.let {
            // Runs in the activity's lifecycleScope, so the popup flow is cancelled with the
            // activity; exceptions go to the shared handler.
            it.lifecycleScope.launch(CoroutineUtils.exceptionHandler) {
                eventRemindersPopupFlow(it, address, events, eventType, this@ProductFlowCoordinator)
            }
        }
    }

    private fun showGcInsideFeatureHighlight(shouldShow: Boolean = true) {
        val productFlowMainFragment =
            navHostFragment?.childFragmentManager?.fragments?.get(0)
                as? ProductFlowMainFragment
        val productFlowActivity = activity as? ProductFlowActivity
        productFlowMainFragment?.let { mainFragment ->
            val gcEditor = mainFragment.currentEditorFragment as? GreetingCardAddMessageFragment
            gcEditor?.let { editor ->
                if (shouldShow) {
                    // Each overlay's onDismiss hides the other, so dismissing either one removes
                    // both.
                    editor.showFeatureHighlight(
                        onDismiss = {
                            mainFragment.showOverlayOnControlsForGcInsideHighlight(false)
                        }
                    )
                    mainFragment.showOverlayOnControlsForGcInsideHighlight(
                        onDismiss = {
                            editor.showFeatureHighlight(false)
                        }
                    )

                    // The toolbar overlay is toggled together with the editor and controls
                    // overlays so the whole screen stays in step.
                    productFlowActivity?.showBlackOverlayOnToolbar(true)
                } else {
                    editor.showFeatureHighlight(false)
                    mainFragment.showOverlayOnControlsForGcInsideHighlight(false)

                    productFlowActivity?.showBlackOverlayOnToolbar(false)
                }
            }
        }
    }

    private fun showGcPackMessageDialog() {
        // The flag is set even if navController is null and no navigation happens.
        gcPackMessageOptionsSeen = true
        navController?.navigate(R.id.gcPackMessageSelectionFragment)
    }
}
