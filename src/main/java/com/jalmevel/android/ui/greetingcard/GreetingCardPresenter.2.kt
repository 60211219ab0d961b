package com.jalmevel.android.ui.greetingcard

import android.text.TextUtils
import com.jalmevel.android.analytics.AnalyticsService
import com.jalmevel.android.analytics.events.SimpleAnalyticsReport
import com.jalmevel.android.analytics.events.SingleExtraAnalyticsReport
import com.jalmevel.android.objecttypes.TNImage
import com.jalmevel.android.objecttypes.constants.AnalyticsConstants
import com.jalmevel.android.objecttypes.products.GreetingCardOrder
import com.jalmevel.android.objecttypes.products.info.Product
import com.jalmevel.android.objecttypes.promotions.PromotionHookResult
import com.jalmevel.android.objecttypes.templates.Template
import com.jalmevel.android.repositories.HandwritingRepository
import com.jalmevel.android.repositories.OrderRepository
import com.jalmevel.android.repositories.data.DataError
import com.jalmevel.android.ui.base.ProductFlowPresenter
import com.jalmevel.android.ui.controls.ControlsUseCase
import com.jalmevel.android.ui.controls.ControlsViewState
import com.jalmevel.android.ui.greetingcard.transitions.GCStates
import com.jalmevel.android.ui.promotions.dialog.PromotionsDialog
import com.jalmevel.android.use_cases.product_flow.CompleteOrderUseCase
import com.jalmevel.android.use_cases.product_flow.DeterminePaymentParams
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import com.jalmevel.android.utils.rx.RxErrorRunnable
import com.jalmevel.android.utils.rx.RxV2ErrorHandler

class GreetingCardPresenter(
    private val orderRepository: OrderRepository,
    val handwritingRepository: HandwritingRepository,
    val completeOrderUseCase: CompleteOrderUseCase
) : ProductFlowPresenter<GreetingCardView>() {

    private var currentProduct: Product? = null
    private var gcOrder: GreetingCardOrder? = null
    private var seenGCInside: Boolean = false
    private lateinit var state: GreetingCardState
    private var startedFrom: String? = null
    private var themeGroup: String? = null

    private var isFromBirthdayReminderDialog = false

    private fun completeOrder() {
        // Step 2 of the order flow progress; determinePayment sets step 1.
        setOrderFlowProgress(2)
        completeOrderUseCase.setStartedFrom(startedFrom)
        completeOrderUseCase.setThemeGroup(themeGroup)

        // Only a GreetingCardOrder passes the filter. Any other current order emits nothing, so no
        // result arrives and the progress set above stays shown.
        disposeOnUnbindView(
            orderRepository
                .currentOrderOnceRefactored.toFlowable()
                .filter { it is GreetingCardOrder }
                .flatMap { completeOrderUseCase.getAction() }
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe(
                    { saveOrderResultsData ->
                        if (saveOrderResultsData.isSuccessful) {
                            // Requires gcOrder to be set before completion, since every success
                            // report reads its base card.
                            handwritingRepository.setLastFontId(gcOrder!!.baseCard.handwritingStyle)

                            analyticsRepository.reportAnalyticsEvent(
                                SingleExtraAnalyticsReport(
                                    AnalyticsConstants.EVENT_FONT_HANDLE_USED, AnalyticsConstants.KEY_FONT_HANDLE,
                                    gcOrder!!.baseCard.handwritingStyle.name
                                )
                            )

                            analyticsRepository.reportAnalyticsEvent(
                                SingleExtraAnalyticsReport(
                                    AnalyticsConstants.EVENT_MESSAGE_LAYOUT_HANDLE_USED,
                                    AnalyticsConstants.KEY_MESSAGE_LAYOUT_TITLE,
                                    gcOrder!!.baseCard.messageTemplate.handle
                                )
                            )

                            analyticsRepository.reportAnalyticsEvent(
                                SingleExtraAnalyticsReport(
                                    "send_product",
                                    AnalyticsConstants.KEY_PRODUCT_HANDLE,
                                    "GC",
                                    false,
                                    true
                                )
                            )

                            // The reminder event is sent only for cards started from the birthday
                            // reminder dialog.
                            if (isFromBirthdayReminderDialog) {
                                analyticsRepository.reportAnalyticsEvent(
                                    SimpleAnalyticsReport(
                                        "Sends card from reminder",
                                        AnalyticsService.IN_HOUSE
                                    )
                                )
                            }

                            // Only a successful save reaches completion, and it passes the server
                            // uuid rather than the local one.
                            onOrderCompleted(saveOrderResultsData.result.serverUuid)
                        } else {
                            handleCompleteOrderError(saveOrderResultsData.error)
                        }
                    }, RxV2ErrorHandler(RxErrorRunnable { throwable ->
                        this@GreetingCardPresenter.showErrorDialog("complete order", throwable)
                        view().hideProgress()
                    })
                )
        )
    }

    private fun determinePayment() {
        setOrderFlowProgress(1)

        disposeOnUnbindView(
            orderRepository.currentOrderOnceRefactored
                .map {
                    DeterminePaymentParams(
                        orderUuid = gcOrder?.uuid!!,
                        productUuid = currentProduct?.uuid.orEmpty(),
                        productType = "GC"
                    )
                }
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe(
                    { params ->
                        view().hideProgress()
                        view().showCheckoutScreen(true, params)
                    }, RxV2ErrorHandler(RxErrorRunnable { throwable ->
                        view().hideProgress()
                        this@GreetingCardPresenter.showErrorDialog("determine payment", throwable)
                    })
                )
        )
    }

    private fun determinePaymentAction(promotionHookResult: PromotionHookResult) {
        // A promotion action opens the redeem dialog and stops here. Payment is determined only
        // when there is no promotion action.
        when (promotionHookResult) {
            is PromotionHookResult.PromotionAction -> {
                showPromotionDialog(PromotionsDialog.Type.REDEEM)
                view().hideProgress()
            }
            else -> {
                determinePayment()
            }
        }
    }

    /**
     * Counts viewports of the template that lack an image. A null template needs 0 images, and a
     * null or empty list reports every viewport as missing. Example: viewportCount 3 with images
     * at positions 0 and 2 gives 1. Positions outside 0 until viewportCount are ignored, and for a
     * repeated position the last image wins in toMap.
     */
    private fun getMissingImageCount(
        template: Template?,
        images: List<TNImage>?
    ): Int {
        val viewportGroup = template?.viewportGroup
        val requiredImageCount = viewportGroup?.viewportCount ?: 0

        if (images.isNullOrEmpty()) return requiredImageCount

        val imagesByPosition =
            images.map { img ->
                Pair(img.imagePosition, img.uri)
            }.toMap()

        // A viewport counts as missing when it has no image or an empty uri
        return (0 until requiredImageCount).count { position ->
            imagesByPosition[position] == null || imagesByPosition[position].toString().isEmpty()
        }
    }

    private fun handleCompleteOrderError(dataError: DataError) {
        view().hideProgress()
        when (dataError.errorCode) {
            // Error codes 20, 21 and 22 open the promo-expired dialog. Every other code goes to
            // the generic error dialog.
            20, 21, 22 -> {
                view().startPromoExpiredDialog()
            }
            else -> showErrorDialog(
                "failure completing/sending order, error = " + dataError.errorCode + " msg = " + dataError.errorMessage,
                null
            )
        }
    }

    private fun initInfoButton() {
        // Requires currentProduct to be set. A null or empty infoUrl hides the info button.
        view().setInfoVisible(!TextUtils.isEmpty(currentProduct!!.infoUrl))
    }

    private fun initTitleText() {
        // A null or empty flowTitle falls back to the default title key.
        val productHandle = currentProduct?.productDisplayInfo?.flowTitle?.takeIf(String::isNotEmpty)
            ?: "TOOLBAR_PRODUCT_TITLE_GC"
        // Counts '-' as the drop in length after removing them. For example, "gc-birthday-card"
        // has 2 and keeps its title, while "a-b_c-d_e" has 4 separators in total and falls back.
        val separatedByDashes =
            productHandle.length - productHandle.replace(
                "-",
                ""
            ).length

        // Fall back to the default title when the title has more than three '-' or '_' separators
        if (separatedByDashes + productHandle.length - productHandle.replace("_", "").length > 3) {
            view().setTitle("TOOLBAR_PRODUCT_TITLE_GC")
        } else {
            view().setTitle(productHandle)
        }
    }

    private fun navigateToMessageSection() {
        view().doTransition(
            GCStates.IMAGE,
            GCStates.MESSAGE
        )
        reportMovingToMessagesAnalyticsEvent(
            currentProduct?.handle ?: "GC"
        )

        reportInstabugEvent("gc_inside_viewed")

        view().setControlsFlowStep(ControlsUseCase.GC_ADD_MESSAGE)
        state = GreetingCardState.INSIDE
        view().setCurrentState(state)
        // Records that the inside of the card has been shown at least once.
        seenGCInside = true
    }

    private fun onKeyBoardOpened() {
        changeControlsViewState(ControlsViewState.Buttons)
    }

    private fun onKeyboardClosed() {
        // Closing the keyboard has the same effect as pressing done.
        onDonePressed()
    }

}
