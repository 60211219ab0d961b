/*
 * Decides whether a feature highlight should appear on a greeting-card editor step. It needs both
 * the repository's enabled flag and, for the card front or card inside step, the matching prefs
 * flag showing that the highlight has not been shown yet. The step arrives wrapped in Param, and
 * the answer is worked out again on each suspend call.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.greetingcard

import com.jalmevel.android.prefs.GreetingCardPrefs
import com.jalmevel.android.repositories.GreetingCardRepositoryRefactored
import com.jalmevel.android.ui.productflow.navigation.ProductFlowStep
import com.jalmevel.android.ui.productflow.navigation.ProductFlowStep.FlowEditorStep
import com.jalmevel.android.use_cases.CoroutineUseCase

import javax.inject.Inject

class ShouldShowFeatureHighlightUseCase @Inject constructor(
    private val greetingCardRepositoryRefactored: GreetingCardRepositoryRefactored,
    private val greetingCardPrefs: GreetingCardPrefs
) : CoroutineUseCase.UseCase<ShouldShowFeatureHighlightUseCase.Param, Boolean> {

    data class Param(val editorStep: ProductFlowStep?)

    override suspend fun getAction(params: Param): Boolean {
        val isEnabledFromRemoteConfig = greetingCardRepositoryRefactored.isFeatureHighlightEnabled()
        /**
         * A step that is not a greeting-card editor step, including null, gives false. Within that
         * type only CardFrontStep and CardInsideStep can give true.
         */
        val isEnabledForStep = when (params.editorStep) {
            is FlowEditorStep.GcFlowEditorStep -> {
                when (params.editorStep) {
                    FlowEditorStep.GcFlowEditorStep.CardFrontStep ->
                        !greetingCardPrefs.getFeatureHighlightFrontShown()

                    FlowEditorStep.GcFlowEditorStep.CardInsideStep ->
                        !greetingCardPrefs.getFeatureHighlightInsideShown()

                    else -> false
                }
            }

            else -> false
        }

        /**
         * Both conditions must hold. For example, if the repository reports the highlight enabled
         * but the front highlight was already shown, the result is true && false = false.
         */
        return isEnabledFromRemoteConfig && isEnabledForStep
    }
}
