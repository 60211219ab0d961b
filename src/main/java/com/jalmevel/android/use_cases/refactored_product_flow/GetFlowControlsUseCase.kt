/*
 * Builds the list of editor controls for a product flow step from the current order, the current
 * product, subscription state and handwriting status. getAction zips six Singles into one result.
 * getCurrentOrderData works out whether the order's selected theme is a cutout theme and whether
 * its template has caption viewports. getFlowControls then drops, unlocks, reorders and flags the
 * step's default controls using those values.
 */
package com.jalmevel.android.use_cases.refactored_product_flow

import com.jalmevel.android.modules.database.entities.ProductEntity
import com.jalmevel.android.modules.database.utils.OptionalResult
import com.jalmevel.android.repositories.HandwritingRepositoryRefactored
import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.repositories.ProductRepositoryRefactored
import com.jalmevel.android.repositories.ThemesRepositoryRefactored
import com.jalmevel.android.repositories.legacy.SubscriptionRepository
import com.jalmevel.android.ui.productflow.main.view.ProductFlowControlUi
import com.jalmevel.android.ui.productflow.navigation.ProductFlowStep
import com.jalmevel.android.use_cases.ReactiveUseCase
import io.reactivex.Single
import io.reactivex.functions.Function6
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import timber.log.Timber

class GetFlowControlsUseCase @Inject constructor(
    private val orderRepository: OrderRepositoryRefactored,
    private val productRepositoryRefactored: ProductRepositoryRefactored,
    private val handwritingRepository: HandwritingRepositoryRefactored,
    private val subscriptionRepository: SubscriptionRepository,
    private val themesRepository: ThemesRepositoryRefactored
) : ReactiveUseCase.SingleUseCase<GetFlowControlsUseCase.Params, List<ProductFlowControlUi>> {

    data class Params(val flowStep: ProductFlowStep.FlowEditorStep)

    /**
     * Emits (isCutoutTheme, captionsAvailable). The theme lookup is a suspend call wrapped in
     * runBlocking, so it blocks whatever thread the order Single emits on. A null or empty theme
     * id, or a theme the repository cannot find, gives false as the first value.
     */
    private fun getCurrentOrderData(): Single<Pair<Boolean, Boolean>> =
        orderRepository.currentOrder.toSingle()
            .flatMap { order ->
                val selectedThemeId = order.payload?.selectedThemeId

                /**
                 * A null template or a null viewport list counts as no captions, the same as an
                 * empty list.
                 */
                val captionsAvailable = order.templateForOrder?.captionViewports?.isNotEmpty() ?: false

                if (!selectedThemeId.isNullOrEmpty()) {
                    runBlocking { themesRepository.getThemeItemByUuid(selectedThemeId) }
                        ?.let {
                            Single.just(
                                Pair(
                                    it.payload?.isCutoutTheme == true,
                                    captionsAvailable
                                )
                            )
                        }
                        ?: Single.just(Pair(
                        false,
                        captionsAvailable
                    ))
                } else Single.just(Pair(false, captionsAvailable))
            }

    private fun getFlowControls(
        productDisplayInfo: ProductEntity.DisplayInfo?,
        defaultControls: List<ProductFlowControlUi>,
        unlock: Boolean,
        enableBareBone: Boolean,
        enableCutOutFlow: Boolean,
        showCaptions: Boolean,
        handwritingIsNew: Boolean
    ): List<ProductFlowControlUi> {
        // Without display info the defaults come back untouched, so caption removal, unlocking and
        // the cutout and bare-bone filters are all skipped.
        if (productDisplayInfo == null) {
            return defaultControls
        }

        val displayWithAvailabilityFilter = defaultControls
            .mapNotNull {
                // The control with handle "captionControlHandle" is dropped whenever the order has
                // no caption viewports.
                val mutable = if (showCaptions || it.handle != "captionControlHandle") {
                    it
                } else {
                    Timber.d("Debugging - Caption control not required")
                    return@mapNotNull null
                }
                // Only an explicit true in buttonsToHide removes a control. A missing handle or
                // false keeps it, and for members it becomes a copy with isLocked cleared.
                when (productDisplayInfo.buttonsToHide[mutable.handle]) {
                    null -> if (unlock) mutable.copy(isLocked = false) else mutable
                    true -> null
                    else -> if (unlock) mutable.copy(isLocked = false) else mutable
                }
            }
        // In cutout flow, controls marked hideInCutoutFlow are dropped and the rest are sorted by
        // cutoutSortOrder. Otherwise controls marked onlyInCutoutFlow are dropped and order is
        // kept. For example, A(hideInCutout), B(onlyInCutout, order 2), C(order 1) gives C, B in
        // cutout flow and A, C otherwise. A bare-bone user then keeps only bareBoneFlow controls.
        return displayWithAvailabilityFilter
            .filter { if (enableCutOutFlow) !it.hideInCutoutFlow else !it.onlyInCutoutFlow }
            .let { if (enableCutOutFlow) it.sortedBy { it.cutoutSortOrder } else it }
            .filter { if (enableBareBone) it.bareBoneFlow else true }
            .apply {
                // The flag is set on the control object itself. When no unlock copy was made, that
                // object is the same instance held in the step's controls list.
                if (handwritingIsNew)
                    this.firstOrNull { it.handle == "handwritingScanner" }?.apply { this.isNewPremiumFeature = true }
            }.toMutableList()
    }

    /**
     * zip waits for all six sources, and an error from any one fails the whole result.
     * isMember.first(false) falls back to false if that stream completes without emitting.
     */
    override fun getAction(params: Params): Single<List<ProductFlowControlUi>> {
        val orderData = getCurrentOrderData()
        val flowControls = Single.just(params.flowStep.controls).subscribeOn(Schedulers.io())
        val productItem = productRepositoryRefactored.currentProduct
        val member = subscriptionRepository.isNewAndEigibleToFreeTrialUser()
        val isMemberUnlock = subscriptionRepository.isMember.first(false)
        val showNewHandwritingIcon = handwritingRepository.shouldShowHandwritingAsNew()

        return Single.zip(
            orderData, flowControls, productItem, member, isMemberUnlock,showNewHandwritingIcon,
            Function6<Pair<Boolean, Boolean>, List<ProductFlowControlUi>,
                    OptionalResult<ProductEntity>, Boolean, Boolean,Boolean, List<ProductFlowControlUi>> {
                (isCutOutFlow, showCaptions), controls, product, newUser, memberUnlock,isNew ->
                getFlowControls(
                    productDisplayInfo = product.orNull()?.displayInfo,
                    defaultControls = controls,
                    unlock = memberUnlock,
                    enableBareBone = newUser,
                    enableCutOutFlow = isCutOutFlow,
                    showCaptions = showCaptions,
                    handwritingIsNew = isNew
                )
            }
        )
    }

}
