package com.jalmevel.android.repositories.mapper.membership

import androidx.compose.runtime.internal.StabilityInferred
import com.jalmevel.android.modules.database.entities.FreeTrialBenefit
import com.jalmevel.android.repositories.mapper.DataMapper
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.PayWallV3StringFormatter
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.main.model.PlanAttributes
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class MembershipBenefitsToUnlimitedUiDataMapper @Inject constructor(
    private val formatter: PayWallV3StringFormatter
) : DataMapper<FreeTrialBenefit, PlanAttributes> {

    /**
     * Unlike the database-entity mapper, the title is used untranslated and without any GC suffix;
     * a null or empty icon and a null title become empty strings.
     */
    override fun map(obj: FreeTrialBenefit): PlanAttributes {

            return PlanAttributes(
                iconUrl = obj.benefitIcon?.takeIf { it.isNotEmpty() }?.let { if (it.contains("://")) it else "https://assets.example/" + it } ?: "",
                text = formatter.getUnlimitedPlanAttributeText((obj.benefitTitle ?: "")),
                tooltipText = ""
            )
    }
}
