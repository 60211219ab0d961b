/*
 * Describes one set of membership plans read from JSON, with the nested Payload holding benefits,
 * FAQ entries and the family flag. The annotated fields map to the JSON keys shown, and the other
 * var fields can be changed after parsing. translate rewrites benefit titles and descriptions in
 * place through the given Translator.
 */
package com.jalmevel.android.objecttypes.subscriptions

import com.google.gson.annotations.SerializedName
import com.jalmevel.android.core.translation.Translatable
import com.jalmevel.android.core.translation.Translator
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import java.io.Serializable

data class PlanSetModel(
    @SerializedName("planSetId")
    val planSetId: String,
    @SerializedName("handle")
    val planSetHandle: String = "",
    @SerializedName("payload")
    val planSetPayload: Payload? = null,
    @SerializedName("planIds")
    val planIds: List<String> = emptyList(),
    var defaultPlanId: String? = "",
    var active: Boolean,
    var plans: MutableList<MembershipPlan> = mutableListOf(),
    var defaultPlan: MembershipPlan? = null,
    var includesCurrentPlan: Boolean = false
) : Serializable, Translatable {
    /**
     * Nested object under the "payload" key. Its defaultPlanId is a separate field from the outer
     * defaultPlanId, and nothing here keeps the two equal.
     */
    data class Payload(
        @SerializedName("active")
        val isActive: Boolean = false,
        @SerializedName("defaultPlanId")
        val defaultPlanId: String? = "",
        @SerializedName("subscriptionBenefits")
        var subscriptionBenefits: MutableList<MembershipPlan.FreeTrialBenefit> = mutableListOf(),
        @SerializedName("faqQuestions")
        val faqQuestions: MutableList<FaqQuestion> = mutableListOf(),
        @SerializedName("isFamily")
        val isFamilyPlan: Boolean = false
    ) : Serializable {

        data class FaqQuestion(
            @SerializedName("question")
            val question: String? = "",
            @SerializedName("answer")
            val answer: String? = ""
        ) : Serializable
    }

    override fun translate(manager: Translator) {
        // Skips all work when the payload is null or holds no benefits. Because planSetPayload is
        // a val, this check lets the block use it without another null test.
        if(planSetPayload?.subscriptionBenefits?.isNotEmpty() == true) {
            planSetPayload.subscriptionBenefits.forEachIndexed { index, freeTrialBenefit ->
                planSetPayload.subscriptionBenefits[index].benefitTitle = manager.translate(freeTrialBenefit.benefitTitle)
                planSetPayload.subscriptionBenefits[index].benefitDescription = manager.translate(freeTrialBenefit.benefitDescription)
            }
        }
    }
}
