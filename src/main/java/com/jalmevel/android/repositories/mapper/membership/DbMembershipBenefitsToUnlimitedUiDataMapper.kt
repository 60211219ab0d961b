/*
 * Turns the benefit list of a stored membership plan set into attribute rows for the unlimited
 * paywall. Each benefit title is translated, either directly or through a suffixed key, then
 * formatted by the injected formatter and paired with an absolute icon URL. The mutable isGcFlow
 * flag is read on every map call, so it must be set before mapping.
 */
package com.jalmevel.android.repositories.mapper.membership

import androidx.compose.runtime.internal.StabilityInferred
import com.jalmevel.android.modules.database.entities.MembershipPlanSetEntity
import com.jalmevel.android.repositories.mapper.DataMapper
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.PayWallV3StringFormatter
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.main.model.PlanAttributes
import com.jalmevel.android.utils.translate
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class DbMembershipBenefitsToUnlimitedUiDataMapper @Inject constructor(
    private val formatter: PayWallV3StringFormatter
) : DataMapper<MembershipPlanSetEntity, List<PlanAttributes>> {

    /**
     * Defaults to false and keeps its value between calls, so one instance keeps mapping in the GC
     * style until this is reset.
     */
    var isGcFlow: Boolean = false

    override fun map(obj: MembershipPlanSetEntity): List<PlanAttributes> {
        val output = mutableListOf<PlanAttributes>()
        obj.payload?.subscriptionBenefits?.forEach { dbBenefit ->
            // The GC flow looks up the title under its own "_GC" suffixed key
            val title = if (isGcFlow) {
                "${dbBenefit.benefitTitle ?: ""}_GC".translate()
            } else {
                (dbBenefit.benefitTitle ?: "").translate()
            }
            // A null or empty icon yields an empty URL; tooltip is always empty.
            val item = PlanAttributes(
                iconUrl = dbBenefit.benefitIcon?.takeIf { it.isNotEmpty() }?.let { if (it.contains("://")) it else "https://assets.example/" + it } ?: "",
                text = formatter.getUnlimitedPlanAttributeText(title),
                tooltipText = ""
            )
            output += item
        }
        return output
    }
}
