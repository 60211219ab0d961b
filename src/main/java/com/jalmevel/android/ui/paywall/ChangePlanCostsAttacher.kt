/*
 * Converts change-plan costs from an API response with the legacy mapper and sets them on the
 * default plan of the held list's last plan set, then returns that list.
 */
package com.jalmevel.android.ui.paywall

import com.jalmevel.android.modules.network.data.Data
import com.jalmevel.android.modules.network.data.responses.membership.ApiChangePlanCostsResponse
import com.jalmevel.android.objecttypes.subscriptions.PlanSetModel
import com.jalmevel.android.repositories.mapper.membership.ApiChangePlanCostToLegacyApiObjectMapper

class ChangePlanCostsAttacher(private val temList: kotlin.collections.ArrayList<PlanSetModel>) :
    (Data<ApiChangePlanCostsResponse>) -> List<PlanSetModel> {
    override fun invoke(it: Data<ApiChangePlanCostsResponse>): List<PlanSetModel> {
        // With no result or no costs nothing is set, and last() requires temList to hold at least
        // one set.
        it.dataResult?.changePlanCosts?.let { plans ->
            temList.last().defaultPlan?.changePlanCosts =
                ApiChangePlanCostToLegacyApiObjectMapper.mapList(listOf(plans))
        }
        return temList
    }
}
