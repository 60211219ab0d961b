package com.jalmevel.android.ui.productflow.navigation

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.jalmevel.android.R
import com.jalmevel.android.core.navigator.Coordinator
import com.jalmevel.android.core.utils.CoroutineUtils
import com.jalmevel.android.repositories.AddressRepositoryRefactored
import com.jalmevel.android.repositories.ProductRepositoryRefactored
import com.jalmevel.android.ui.main.MainActivity
import com.jalmevel.android.ui.onboarding.OnBoardingActivity
import com.jalmevel.android.ui.productflow.ProductFlowAnalyticsInteractor
import com.jalmevel.android.ui.productflow.main.view.ProductFlowMainFragment
import com.jalmevel.android.use_cases.refactored_product_flow.DeleteOrderUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// This file is an excerpt of the ProductFlowCoordinator class. It holds the
// navigation handling for the product flow: deleting an order, back-button
// behaviour, finishing the flow and picking the initial editor step.
// Members used here but declared elsewhere in the class:
//   fun setEditorStep(step: ProductFlowStep.FlowEditorStep)
//   private fun shouldShowDiscardDialog(toDoNext: () -> Unit)
//   private fun showGcInsideFeatureHighlight(shouldShow: Boolean)
//   private fun showSantaCardCompleteDialog()
//   fun getProductHandle(): String
class ProductFlowCoordinator(
    internal val analyticsInteractor: ProductFlowAnalyticsInteractor,
    private val productRepositoryRefactored: ProductRepositoryRefactored,
    private val deleteOrderUseCase: DeleteOrderUseCase,
    internal val addressRepository: AddressRepositoryRefactored
) : Coordinator() {

    companion object {
        private const val BACK_FROM_FLOW_BACK = "back_from_flow"
        private const val BACK_FROM_FLOW_REFRESH_ORDERS = "refresh_orders"

        internal const val NEW_ORDERS_ERROR_CODE = 12009
        internal const val SAVE_DRAFT_ERROR_CODE = 12010
    }


    lateinit var currentEditorStep: ProductFlowStep


    lateinit var currentProductStep: ProductFlowStep


    fun deleteOrder(toDoNext: () -> Unit) {
        addressRepository.resetSendToSelfNewOrder()
        val lifecycleScope = getActivity()?.lifecycleScope
        lifecycleScope?.launch(CoroutineUtils.exceptionHandler) {
            deleteOrderUseCase.getAction()
            withContext(Dispatchers.Main) { toDoNext() }
        }
    }


    private fun dismissPaymentMethodPicker() {
        val currentDestination = getNavController()?.currentDestination
        if (currentDestination != null) {
            // The stack is popped only when the picker is on top, so no other screen is removed.
            if (currentDestination.id == R.id.paymentMethodPickerFragment) {
                getNavController()?.popBackStack()
            }
        }
    }

    private fun enableEditorFlowControls(shouldEnable: Boolean) {
        // This does nothing when the nav host or ProductFlowMainFragment is not attached.
        getNavHostFragment()?.childFragmentManager
            ?.fragments
            ?.firstOrNull { it is ProductFlowMainFragment }
            ?.let {
                (it as ProductFlowMainFragment).enableControls(shouldEnable)
            }
    }

    private fun finishProductFlow(
        goToMain: Boolean = false,
        deepLink: String? = null,
        refreshOrders: Boolean = false,
        saveDraftRefresh: Boolean = false
    ) {
        // MainActivity starts only when goToMain is true or a non-empty deep link is given. An
        // empty deep link on its own starts nothing.
        if (goToMain || !deepLink.isNullOrEmpty()) {
            val intent = Intent(getActivity(), MainActivity::class.java)
            // CLEAR_TOP removes the activities above an existing MainActivity in the task instead
            // of stacking another copy on top.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra(BACK_FROM_FLOW_BACK, true)
            intent.putExtra(BACK_FROM_FLOW_REFRESH_ORDERS, refreshOrders)
            if (deepLink != null) intent.putExtra("internal_deeplink", deepLink)
            getActivity()?.startActivity(intent)
        }

        // OnBoardingActivity always gets NEW_ORDERS_ERROR_CODE, so saveDraftRefresh is ignored
        // there. Other activities set a result only when saveDraftRefresh is true.
        if (getActivity() is OnBoardingActivity) {
            getActivity()?.setResult(NEW_ORDERS_ERROR_CODE)
        } else if (saveDraftRefresh) {
            getActivity()?.setResult(SAVE_DRAFT_ERROR_CODE)
        }
        // The current activity is finished on every path, after any MainActivity start.
        getActivity()?.finish()
    }

    /**
     * Only "PC" has its own non-cutout step. For example, ("CARDPACK", false), ("GC", false) and a
     * null handle all fall through to the GC CardFrontStep.
     */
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

    private fun handleBack() {
        // The feature video button is hidden on every back press, before the step is handled.
        productRepositoryRefactored.setFeatureVideoButtonVisibility(false)
        when (currentProductStep) {
            is ProductFlowStep.OrderLoadingScreen -> {
                finishProductFlow()
            }
            is ProductFlowStep.OrderConfirmationStepV2 -> {
                if(getProductHandle().contains("SANTA")) {
                    showSantaCardCompleteDialog()
                } else {
                    finishProductFlow(goToMain = true)
                }
                // Confirmation time is sent both when the Santa dialog is shown and when the flow
                // ends.
                analyticsInteractor.confirmationTimeSent()
            }
            is ProductFlowStep.OrderReviewStep -> {
                // The step is set back to the editor before navigating up, so the next back press
                // takes the editor branch.
                currentProductStep = ProductFlowStep.OrderEditorScreen
                getNavController()?.navigateUp()
            }
            is ProductFlowStep.OrderEditorScreen -> {
                // Back and inside steps return to the front step. Front steps finish only through
                // the shouldShowDiscardDialog callback, and the draft result is set then.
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
}
