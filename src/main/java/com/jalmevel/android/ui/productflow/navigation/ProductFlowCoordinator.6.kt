package com.jalmevel.android.ui.productflow.navigation

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.jalmevel.android.core.navigator.Coordinator
import com.jalmevel.android.core.utils.CoroutineUtils
import com.jalmevel.android.graphics.rendering.RenderParams
import com.jalmevel.android.modules.database.entities.ProductEntity
import com.jalmevel.android.repositories.AccountRepositoryRefactored
import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.repositories.ProductRepositoryRefactored
import com.jalmevel.android.ui.productflow.ProductFlowAnalyticsInteractor
import com.jalmevel.android.use_cases.greeting_card.GreetingCardRenderImagesUseCase
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import timber.log.Timber

class ProductFlowCoordinator(
    private val analyticsInteractor: ProductFlowAnalyticsInteractor,
    private val orderRepositoryRefactored: OrderRepositoryRefactored,
    private val renderGreetingCardImagesUseCase: GreetingCardRenderImagesUseCase,
    private val productRepositoryRefactored: ProductRepositoryRefactored,
    private val accountRepositoryRefactored: AccountRepositoryRefactored,
) : Coordinator() {

    lateinit var currentEditorStep: ProductFlowStep
    private var isCutoutFlow: Boolean = false
    private var pickImageLauncher: ActivityResultLauncher<ResultReceiver>? = null
    private var productDisplayInfo: ProductEntity.DisplayInfo? = null
    private var productEntity: ProductEntity? = null
    /**
     * Must be assigned before loadProductEntity or the review-to-confirmation transition runs, or
     * access throws UninitializedPropertyAccessException.
     */
    lateinit var productHandle: String
    private lateinit var currentProductStep: ProductFlowStep

    interface ResultReceiver {
        fun onResultReceived(key: String, bundle: Bundle)
    }

    internal fun handleNext() {
        // The feature video button is hidden on every Next tap. The branches below may show the
        // video again for the new step.
        productRepositoryRefactored.setFeatureVideoButtonVisibility(false)
        when {
            // LOADING_SCREEN -> EDITOR
            currentProductStep is ProductFlowStep.OrderLoadingScreen -> {
                currentProductStep = ProductFlowStep.OrderEditorScreen
                currentEditorStep = getInitialEditorStep(productGroupHandle, isCutoutFlow)
                navController?.navigate(
                    currentProductStep.destinationId,
                    null,
                    getDefaultNavigationOptions(currentProductStep)
                )
                // The cast assumes getInitialEditorStep always returns a FlowEditorStep. Any other
                // step type throws ClassCastException here.
                setEditorStep(currentEditorStep as ProductFlowStep.FlowEditorStep)
                shouldShowStepsTooltip(currentEditorStep)
                shouldShowFeatureVideo(currentEditorStep)
                analyticsInteractor.frontViewed()
            }
            currentProductStep is ProductFlowStep.OrderReviewStep -> {
                currentProductStep = ProductFlowStep.OrderConfirmationStepV2
                navController?.navigate(
                    currentProductStep.destinationId,
                    null,
                    getDefaultNavigationOptions(currentProductStep)
                )
                shouldShowStepsTooltip(currentProductStep)
                analyticsInteractor.confirmationViewed(productHandle)

                // Runs in the activity's lifecycle scope, so it is skipped when there is no
                // activity and cancelled when the activity is destroyed.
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
                            // Called without doNext, so the render runs in the background and the
                            // review navigation below does not wait for it to finish.
                            renderGreetingCardFront()
                            checkGcPackMessageBeforeNext {
                                currentProductStep = ProductFlowStep.OrderReviewStep
                                navController?.navigate(
                                    currentProductStep.destinationId,
                                    null,
                                    getDefaultNavigationOptions(currentProductStep)
                                )
                                shouldShowStepsTooltip(currentProductStep)
                            }
                        }
                    }
                    // Cutouts are a sub-step on the same editor screen. It switches to
                    // CardFrontStep without navigating, so the next tap goes through the
                    // CardFrontStep branch.
                    currentEditorStep is ProductFlowStep.FlowEditorStep.GcFlowEditorStep.CutoutsCardFrontStep -> {
                        checkOrderFrontBeforeNext {
                            currentEditorStep =
                                ProductFlowStep.FlowEditorStep.GcFlowEditorStep.CardFrontStep
                            updateEditorFlowControls(currentEditorStep)
                            shouldShowFeatureVideo(currentEditorStep)
                        }
                    }
                    currentEditorStep is ProductFlowStep.FlowEditorStep.GcFlowEditorStep.CardInsideStep -> {
                        analyticsInteractor.backNextTapped()
                        showGcInsideFeatureHighlight(shouldShow = false)
                        checkOrderForAddressBeforeNext {
                            // runBlocking holds the calling thread until the feature list returns.
                            // Only features whose access is Inactive are kept, so a non-empty list
                            // is what marks the card as using premium features for the paywall
                            // check.
                            val usingPremiumFeatures = runBlocking {
                                featureRepositoryRefactored.getFeatures()
                                    .filter { it.hasAccess == PremiumState.Inactive }
                            }

                            checkMembershipPaywall(
                                currentEditorStep,
                                usingPremiumFeatures.isNotEmpty(),
                                accountRepositoryRefactored.isNewUser(),
                            ) {
                                // currentProductStep is not changed in this branch, so this
                                // navigates to the destination of whatever product step is already
                                // current.
                                navController?.navigate(
                                    currentProductStep.destinationId,
                                    null,
                                    getDefaultNavigationOptions(currentProductStep)
                                )
                            }
                        }
                    }
                    currentEditorStep is ProductFlowStep.FlowEditorStep.GcFlowEditorStep.CardPackInsideStep -> {
                        checkMembershipPaywall(currentEditorStep) {
                            analyticsInteractor.backNextTapped()

                            activity?.lifecycleScope?.launch(CoroutineUtils.exceptionHandler) {
                                // create order
                                val orderResultRefactored = doCreateFullPcOrder()
                                // A null result re-navigates to the current destination. A result
                                // that is not a success only logs and leaves the user on the pack
                                // inside step.
                                when (orderResultRefactored) {
                                    null -> {
                                        navController?.navigate(
                                            currentProductStep.destinationId,
                                            null,
                                            getDefaultNavigationOptions(currentProductStep)
                                        )
                                    }
                                    else -> {
                                        if (orderResultRefactored.isSuccess) {
                                            // Assigned before navigating so the navigation options
                                            // and tooltip are computed for the review step.
                                            currentProductStep = ProductFlowStep.OrderReviewStep
                                            navController?.navigate(
                                                ProductFlowStep.OrderReviewStep.destinationId,
                                                null,
                                                getDefaultNavigationOptions(currentProductStep)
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
                            // The front is rendered before the step switches to the back, while
                            // the front content is still the one being edited.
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
                    currentEditorStep is ProductFlowStep.FlowEditorStep.PcFlowEditorStep.CardBackStep -> {
                        analyticsInteractor.backNextTapped()
                        checkOrderForAddressBeforeNext {
                            checkOrderForMessageBeforeNext {
                                currentProductStep = ProductFlowStep.OrderReviewStep
                                navController?.navigate(
                                    currentProductStep.destinationId,
                                    null,
                                    getDefaultNavigationOptions(currentProductStep)
                                )
                                shouldShowStepsTooltip(currentProductStep)
                            }
                        }
                    }
                    else -> {
                        currentProductStep = ProductFlowStep.OrderReviewStep
                        navController?.navigate(
                            currentProductStep.destinationId,
                            null,
                            getDefaultNavigationOptions(currentProductStep)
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

    private fun initPickImageLauncher() {
        pickImageLauncher = activity?.registerForActivityResult(
            GetImageContent()
        ) { (uri: Uri, resultReceiver: ResultReceiver) ->
            uri.takeIf { it != Uri.EMPTY }?.also {
                // Receivers must read the picked URI under "KEY_USER_SELECTED_IMAGE_URI" in a
                // result keyed "KEY_PICK_IMAGE".
                resultReceiver.onResultReceived(
                    "KEY_PICK_IMAGE",
                    bundleOf("KEY_USER_SELECTED_IMAGE_URI" to uri)
                )
            } ?: Timber.i("Picker Cancelled")
        }
    }

    /**
     * productEntity and productDisplayInfo stay null until this coroutine completes. They are
     * never set when there is no activity.
     */
    private fun loadProductEntity() {
        activity?.lifecycleScope?.launch(CoroutineUtils.exceptionHandler) {
            productEntity = productRepositoryRefactored.getProductByHandleSuspend(productHandle)
            productDisplayInfo = productEntity?.displayInfo
        }
    }

    private fun moveToStep(step: ProductFlowStep) {
        when {
            step is ProductFlowStep.FlowEditorStep -> {
                when {
                    currentProductStep != ProductFlowStep.OrderEditorScreen -> {
                        currentProductStep = ProductFlowStep.OrderEditorScreen
                        // inclusive = false pops back to the existing editor destination and keeps
                        // it, rather than pushing a new editor screen.
                        navController?.popBackStack(currentProductStep.destinationId, false)
                    }
                }
                // Set the editor step shortly after the navigation above has been handled
                Handler(Looper.getMainLooper()).postDelayed({
                    setEditorStep(step)
                }, 100)
            }
            step is ProductFlowStep.OrderReviewStep -> {
                // The top entry is popped first, so the review screen replaces it instead of
                // stacking on top of it.
                navController?.popBackStack()
                currentProductStep = ProductFlowStep.OrderReviewStep
                navController?.navigate(
                    currentProductStep.destinationId,
                    null,
                    getDefaultNavigationOptions(currentProductStep)
                )
                shouldShowStepsTooltip(currentProductStep)
                // currentEditorStep is lateinit, so this throws
                // UninitializedPropertyAccessException if the editor was never entered.
                shouldShowFeatureVideo(currentEditorStep)
                analyticsInteractor.checkoutViewed()
            }
        }
    }

    /**
     * Renders the current order's card front off the main thread and calls doNext on the main
     * thread only on success. Errors are logged, and doNext is then never called.
     */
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
}
