/*
 * Converts an ApiChangePlanCosts network response into the MembershipPlan.ChangePlanCosts model in
 * a single stateless map call. Subscription id, cost, tax and originalChangePlanCost are copied
 * across as they are. The nested rewards, credit expiry and payload blocks are rebuilt as their
 * model counterparts only when they are present in the response, and stay null otherwise.
 */
package com.jalmevel.android.repositories.mapper.membership

import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.modules.network.data.responses.membership.ApiChangePlanCosts
import com.jalmevel.android.repositories.mapper.DataMapper

object ApiChangePlanCostToLegacyApiObjectMapper : DataMapper<ApiChangePlanCosts, MembershipPlan.ChangePlanCosts> {

    override fun map(obj: ApiChangePlanCosts): MembershipPlan.ChangePlanCosts {
        val subscriptionId = obj.subscriptionId
        val monetaryCost = obj.monetaryCost
        val monetaryTax = obj.monetaryTax
        return MembershipPlan.ChangePlanCosts(
            subscriptionId = subscriptionId,
            monetaryCost = monetaryCost,
            monetaryTax = monetaryTax,
            rewards = obj.rewards?.let {
                // A missing creditExpiry leaves the Reward's expiry null, and only the months
                // count is carried over from it.
                MembershipPlan.ChangePlanCosts.Reward(it.creditAmount,
                        it.creditExpiry?.let { expiry ->
                            MembershipPlan.ChangePlanCosts.Reward.CreditExpiry(expiry.months)
                        })
            },
            originalChangePlanCost = obj.originalChangePlanCost,
            payload = obj.payload?.let {
                MembershipPlan.ChangePlanCosts.Payload(it.isDowngrade, it.priority)
            }
        )
    }
}
