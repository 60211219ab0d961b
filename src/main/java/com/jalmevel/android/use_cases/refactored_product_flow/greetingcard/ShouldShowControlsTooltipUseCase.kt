/*
 * Decides which editor control, if any, gets a tooltip for the current product flow step, and
 * records that it was shown so later calls skip it. On the card front step of either flow, the
 * sticker tooltip appears only when no images are missing and neither membership tooltip has been
 * seen. Its wording depends on whether premium features are locked. On the greeting card inside
 * step, the text generator tooltip appears while its stored count is at most one. Every other
 * step, including a null step, gets null.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.greetingcard

import com.jalmevel.android.prefs.GreetingCardPrefs
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored
import com.jalmevel.android.ui.productflow.navigation.ProductFlowStep
import com.jalmevel.android.ui.productflow.navigation.ProductFlowStep.FlowEditorStep.GcFlowEditorStep
import com.jalmevel.android.ui.productflow.navigation.ProductFlowStep.FlowEditorStep.PcFlowEditorStep
import com.jalmevel.android.use_cases.CoroutineUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.HasMissingImagesUseCase
import javax.inject.Inject

class ShouldShowControlsTooltipUseCase @Inject constructor(
    private val greetingCardPrefs: GreetingCardPrefs,
    private val subscriptionRepository: SubscriptionRepositoryRefactored,
    private val hasMissingImagesUseCase: HasMissingImagesUseCase
) : CoroutineUseCase.UseCase<ShouldShowControlsTooltipUseCase.Param,
    ShouldShowControlsTooltipUseCase.ControlsInfo?> {

    data class Param(
        val editorStep: ProductFlowStep?
    )

    /**
     * handle names the control the tooltip points at, and listPosition is left at its default of
     * -1 by both branches here.
     */
    data class ControlsInfo(
        val handle: String,
        val toolTipText: String,
        val listPosition: Int = -1
    )

    override suspend fun getAction(params: Param): ControlsInfo? {
        /**
         * Fetched up front for every step, though only the card front branch uses it.
         */
        val membershipLocked = subscriptionRepository.experimentMembershipPremiumFeaturesLocked()

        return when (params.editorStep) {
            PcFlowEditorStep.CardFrontStep, GcFlowEditorStep.CardFrontStep -> {
                if (hasMissingImagesUseCase.getAction() ||
                    subscriptionRepository.membershipStickerTooltipSeen ||
                    subscriptionRepository.membershipFilterTooltipSeen
                ) {
                    // Returns from getAction straight away, so the sticker seen flag is not
                    // written when the tooltip is suppressed.
                    return null
                }
                // Only the sticker flag is set, and that alone is enough to make the next
                // front-step call return null.
                subscriptionRepository.membershipStickerTooltipSeen = true
                ControlsInfo("textStickerControlHandle", getTooltipText(membershipLocked))
            }
            GcFlowEditorStep.CardInsideStep -> {
                val seenCount = greetingCardPrefs.tooltipTextGeneratorSeenCount
                // Example: a count of 0 shows the tooltip and stores 1, and a count of 1 shows it
                // and stores 2. A count of 2 returns null, so the tooltip is shown at most twice.
                if (seenCount > 1) {
                    null
                } else {
                    greetingCardPrefs.tooltipTextGeneratorSeenCount = seenCount + 1
                    ControlsInfo(
                        "textGeneratorControlHandle",
                        "Lost for words?\nTry our new text generator!"
                    )
                }
            }
            else -> null
        }
    }

    /**
     * These strings break lines with <br>, while the inside-step text uses \n.
     */
    private fun getTooltipText(locked: Boolean): String {
        return if (locked)
            "Membership-exclusive feature.<br>Join after creating this card."
        else
            "Membership-exclusive feature.<br>Try it out for free on your first card."
    }
}
