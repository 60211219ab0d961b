/*
 * Decides whether the card editor should show a tooltip for the sticker or stamp control, and
 * returns the tooltip's content or null. getAction maps the editor step to a ControlsInfo. It then
 * drops the tooltip if the artwork repository says the feature was already used, or its tooltip
 * was already shown in this flow. Finally it gates on the flow count and the account type. Each
 * tooltip it returns is first recorded as seen for the flow, so a repeat call in the same flow
 * returns null.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.greetingcard

import com.jalmevel.android.R
import com.jalmevel.android.repositories.AccountRepositoryRefactored
import com.jalmevel.android.repositories.ArtworkRepository
import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.ui.productflow.navigation.ProductFlowStep
import com.jalmevel.android.use_cases.CoroutineUseCase

import javax.inject.Inject

class ShouldShowControlsTooltipUseCaseV2 @Inject constructor(
    private val artworkRepository: ArtworkRepository,
    private val orderRepositoryRefactored: OrderRepositoryRefactored,
    private val accountRepositoryRefactored: AccountRepositoryRefactored
) : CoroutineUseCase.UseCase<ShouldShowControlsTooltipUseCaseV2.Param, ShouldShowControlsTooltipUseCaseV2.ControlsInfo?> {

    data class Param(val editorStep: ProductFlowStep?)

    /**
     * The front steps of both the Pc and Gc flows give the sticker tooltip. Only the Pc back step
     * gives stamps. Any other step, including null, gives null and so ends getAction early.
     */
    private fun getTooltipBasedOnCurrentEditorFlow(editorStep: ProductFlowStep?): ControlsInfo? {
        return when (editorStep) {
            ProductFlowStep.FlowEditorStep.PcFlowEditorStep.CardFrontStep,
            ProductFlowStep.FlowEditorStep.GcFlowEditorStep.CardFrontStep -> ControlsInfo(
                R.raw.premium_feature_stickers_gif,
                "imageStickerControlHandle",
                "Stickers",
                "Add stickers to your cards\nfor some extra fun!"
            )
            ProductFlowStep.FlowEditorStep.PcFlowEditorStep.CardBackStep -> ControlsInfo(
                R.raw.premium_feature_stamps_gif,
                "stampControlHandle",
                "Stamps",
                "Make your mark with\npersonalised stamps!"
            )
            else -> null
        }
    }

    /**
     * False when there is no current order or its frontImagesForOrder is null. True only for a
     * non-empty list.
     */
    private suspend fun hasAddedAnImageToCard() = orderRepositoryRefactored.getCurrentOrderSuspend()?.frontImagesForOrder?.isNotEmpty() ?: false

    override suspend fun getAction(params: Param): ControlsInfo? {
        getTooltipBasedOnCurrentEditorFlow(params.editorStep)?.let { controlsInfo ->
            if (artworkRepository.hasUserSeenFeature(controlsInfo.handle)) return null // feature already used by client
            if (artworkRepository.hasUserSeenFeatureTooltipInThisFlow(controlsInfo.handle)) return null // feature tooltip already shown in this flow

            val flowCount = artworkRepository.flowCount
            // New users qualify only on flow count 2. Other users qualify on every multiple of 5,
            // for example 5 or 10, and also on 0, since 0 % 5 == 0.
            val shouldShowTooltip = if (accountRepositoryRefactored.isNewUser()) {
                flowCount == 2
            } else {
                flowCount % 5 == 0
            }

            if (shouldShowTooltip) {
                // These strings must match the handles built in
                // getTooltipBasedOnCurrentEditorFlow. Any other handle falls through to the final
                // null.
                when (controlsInfo.handle) {
                    "imageStickerControlHandle" -> {
                        // Without a front image nothing is recorded, so a later call in the same
                        // flow can still show the sticker tooltip.
                        if (hasAddedAnImageToCard()) {
                            // remember the tooltip as shown for this flow
                            artworkRepository.addUserSeenFeatureTooltipInThisFlow(controlsInfo.handle)
                            return controlsInfo
                        }
                    }
                    "stampControlHandle" -> {
                        // remember the tooltip as shown for this flow
                        artworkRepository.addUserSeenFeatureTooltipInThisFlow(controlsInfo.handle)
                        return controlsInfo
                    }
                }
            }
        }
        return null
    }

    /**
     * handle also serves as the key for the repository's seen-feature and seen-tooltip checks.
     */
    data class ControlsInfo(
        val drawableResource: Int,
        val handle: String,
        val title: String,
        val subtitle: String
    )
}
