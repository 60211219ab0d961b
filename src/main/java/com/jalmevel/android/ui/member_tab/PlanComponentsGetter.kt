/*
 * Extracts a plan's component id array, the input that PremiumComponentsLoader expands into loaded
 * components.
 */
package com.jalmevel.android.ui.member_tab

import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import io.reactivex.functions.Function

internal object PlanComponentsGetter : Function<MembershipPlan, Array<String>> {
    override fun apply(it: MembershipPlan) = it.components
}
