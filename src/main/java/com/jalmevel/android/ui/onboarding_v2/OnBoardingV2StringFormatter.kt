/*
 * Builds display text for the onboarding screens. The progress label and welcome message are
 * formatted from string resources through the injected Resources. The trial panel text and trial
 * screen title are built from English literals. The methods keep no state between calls.
 */
package com.jalmevel.android.ui.onboarding_v2

import android.content.res.Resources

import com.jalmevel.android.R
import com.jalmevel.android.modules.database.entities.MembershipPlanEntity
import com.jalmevel.android.objecttypes.relationships.RelationshipUiData
import com.jalmevel.android.ui.onboarding_v2.trial_screen.viewstate.OnBoardingV2TrialViewState

import javax.inject.Inject

class OnBoardingV2StringFormatter
@Inject
constructor(private val resources: Resources) {

    // Integer division truncates the percentage, so step 2 of 3 gives 66, and a totalSteps of 0
    // throws ArithmeticException.
    fun getProgress(currentStep: Int, totalSteps: Int, stepName: String): Pair<String, Int> {
        return Pair(
                resources.getString(R.string.on_boarding_v2_progress_message, currentStep, totalSteps, stepName),
                currentStep * 100 / totalSteps
        )
    }

    // Only "PC" counts as a postcard; any other productType gets the greeting-card title and half
    // the credit. For example, creditAmount 5 gives 5 for PC but 2 otherwise.
    fun getTrialPanelData(trialPlan: MembershipPlanEntity?, productType: String) =
        OnBoardingV2TrialViewState.TrialUiState.TrialPanelUiData(
                title = if (productType == "PC") "POSTCARD" else "GREETING CARD WITH ENVELOPE",
                // Greeting cards cost two credits, so the free amount is halved for them
                description = ((trialPlan?.payload?.creditAmount ?: 0) / if (productType == "PC") 1 else 2)
                        .let { credit -> if (trialPlan != null && credit > 0) "Get $credit free with your trial" else "" })

    fun getTrialScreenTitle(
            relationship: RelationshipUiData?,
            isCreditUpsellEnabled: Boolean,
            trialPlan: MembershipPlanEntity?
    ): String {
        return if (relationship != null) {
            // Family titles keep their case, and other titles are lowercased with the default
            // locale.
            val relationshipText = (if (relationship.isFamily) relationship.title else relationship.title.toLowerCase())
            "Choose a card to send to your $relationshipText"
        } else if (isCreditUpsellEnabled) {
            "Send unique cards"
        } else {
            "Send unique cards with your ${trialPlan?.validDays}-day free trial"
        }
    }

    fun getVideoScreenWelcomeMessage(
            userFirstName: String
    ): String {
        return resources.getString(R.string.on_boarding_v2_video_screen_welcome_message, userFirstName)
    }
}
