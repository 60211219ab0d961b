/*
 * Picks upgrade candidates in two passes: plans that have at least one change cost are copied into
 * a fresh list, and then only those whose first cost is explicitly not a downgrade are kept.
 */
package com.jalmevel.android.repositories.legacy

import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan

internal object PlansToUpgradeTo : (List<MembershipPlan>) -> List<MembershipPlan> {
    /**
     * For example, plans A with no costs, B whose first cost is a downgrade and C whose first cost
     * is not give [C]. A plan whose first cost has a null payload is dropped too, since only an
     * explicit false passes.
     */
    override fun invoke(membershipPlans: List<MembershipPlan>): List<MembershipPlan> =
            ArrayList<MembershipPlan>()
                    .filterPlansByValidChangePlanCost(membershipPlans)
                    .filterPlansByChangePlanOfUpgradeType()

    private fun ArrayList<MembershipPlan>.filterPlansByValidChangePlanCost(membershipPlans: List<MembershipPlan>)
            : ArrayList<MembershipPlan> {

        // Dropping plans with empty changePlanCosts here keeps the [0] lookup in the next filter
        // from indexing into an empty list.
        membershipPlans
                .filter { membershipPlan -> membershipPlan.changePlanCosts.isNotEmpty() }
                .forEach { membershipPlan ->
                    this.add(membershipPlan)
                }

        return this
    }

    // Keeps only plans whose first change cost has a payload that is not a downgrade
    private fun ArrayList<MembershipPlan>.filterPlansByChangePlanOfUpgradeType(): List<MembershipPlan> =
            this.filter { membershipPlan -> membershipPlan.changePlanCosts[0].payload?.isDowngrade == false }
}
