/*
 * Builds the display data for one unlimited plan card from a stored membership plan, using the
 * injected formatter for the title and the price texts.
 */
package com.jalmevel.android.repositories.mapper.membership

import androidx.compose.runtime.internal.StabilityInferred
import com.jalmevel.android.modules.database.entities.MembershipPlanEntity
import com.jalmevel.android.repositories.mapper.DataMapper
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.PayWallV3StringFormatter
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.unlimited.view.model.UnlimitedPlanUiData
import com.jalmevel.android.utils.translate
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class DbMembershipPlanToUnlimitedUiDataMapper @Inject constructor(
    private val formatter: PayWallV3StringFormatter
) : DataMapper<MembershipPlanEntity, UnlimitedPlanUiData> {
    /**
     * A null payload or title key gives an empty translated title before formatting. Price and
     * subtitle are computed by the formatter from the whole entity. Period is fixed English text,
     * and every card comes out neither popular nor selected.
     */
    override fun map(obj: MembershipPlanEntity): UnlimitedPlanUiData {
        return UnlimitedPlanUiData(
            uuid = obj.uuid,
            title = formatter.getUnlimitedTitle(obj.payload?.titleKey?.translate().orEmpty()),
            price = formatter.getUnlimitedPlanMonthlyPrice(obj),
            period = "per month",
            subtitle = formatter.getUnlimitedPlanTotalPrice(obj),
            isPopular = false,
            isSelected = false
        )
    }
}
