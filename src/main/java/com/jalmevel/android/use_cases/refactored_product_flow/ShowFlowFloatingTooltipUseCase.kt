/*
 * Decides whether a product flow step should show its floating tooltip, using per-tooltip seen
 * flags held in ProductRepositoryRefactored. getAction picks the flag matching the step's tooltip,
 * reads it and then sets it to true. The first call for a tooltip therefore emits true, and later
 * calls emit false for as long as the flag stays set.
 */
package com.jalmevel.android.use_cases.refactored_product_flow

import com.jalmevel.android.repositories.ProductRepositoryRefactored
import com.jalmevel.android.ui.productflow.navigation.ProductFlowStep
import com.jalmevel.android.ui.productflow.navigation.Tooltip
import com.jalmevel.android.use_cases.ReactiveUseCase
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class ShowFlowFloatingTooltipUseCase @Inject constructor(
    private val productRepositoryRefactored: ProductRepositoryRefactored,
) : ReactiveUseCase.SingleUseCase<ShowFlowFloatingTooltipUseCase.Params, Boolean> {

    data class Params(
        val step: ProductFlowStep,
        val productHandle: String,
    )

    /**
     * Emits true if the floating (inner) tooltip of the step's tooltip type hasn't been seen yet,
     * and marks it as seen. Unknown tooltip types are treated as not seen.
     */
    override fun getAction(params: Params): Single<Boolean> {
        val tooltip = params.step.tooltip
        val isTooltipSeen = when {
            // Pc tooltips are matched by type with is, so any instance of these types takes the
            // branch; the Gc ones below are matched by equality.
            tooltip is Tooltip.PcFrontOfCard -> {
                // The read comes before the write so the returned value reflects the state before
                // this call.
                val isFrontSeen = productRepositoryRefactored.isPcFloatingTooltipFrontSeen()
                productRepositoryRefactored.setPcFloatingTooltipFrontSeen(true)
                isFrontSeen
            }
            tooltip is Tooltip.PcBackOfCard -> {
                val isBackSeen = productRepositoryRefactored.isPcFloatingTooltipBackSeen()
                productRepositoryRefactored.setPcFloatingTooltipBackSeen(true)
                isBackSeen
            }
            tooltip is Tooltip.PcCheckoutOfCard -> {
                val isCheckoutSeen = productRepositoryRefactored.isPcFloatingTooltipCheckoutSeen()
                productRepositoryRefactored.setPcFloatingTooltipCheckoutSeen(true)
                isCheckoutSeen
            }

            tooltip == Tooltip.GcFrontOfCard -> {
                val isFrontSeen = productRepositoryRefactored.isGcFloatingTooltipFrontSeen()
                productRepositoryRefactored.setGcFloatingTooltipFrontSeen(true)
                isFrontSeen
            }
            tooltip == Tooltip.GcInsideOfCard -> {
                val isInsideSeen = productRepositoryRefactored.isGcFloatingTooltipInsideSeen()
                productRepositoryRefactored.setGcFloatingTooltipInsideSeen(true)
                isInsideSeen
            }
            else -> false
        }

        /**
         * The when above has already run, with its repository reads and writes, on the calling
         * thread when getAction was invoked; subscribeOn only moves the emission of this
         * precomputed value to the IO scheduler.
         */
        return Single.just(!isTooltipSeen).subscribeOn(Schedulers.io())
    }
}
