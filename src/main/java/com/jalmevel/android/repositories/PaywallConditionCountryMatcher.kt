/*
 * Picks the paywall conditions for a country from a list of membership plans. Only the first plan
 * with a non-empty conditions list is consulted, and when no plan has one the result is empty.
 */
package com.jalmevel.android.repositories

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.network.entities.server_objects.subscription.MembershipPlan
import com.jalmevel.android.network.entities.server_objects.subscription.MembershipPlan.PaywallConditions
import com.jalmevel.android.objecttypes.Country

import io.reactivex.functions.Function

class PaywallConditionCountryMatcher(private val country: Country?) : Function<List<MembershipPlan>,
        Optional<PaywallConditions>> {

    override fun apply(plans: List<MembershipPlan>): Optional<PaywallConditions> {
        plans.forEach { plan ->
            if(plan.payload!!.paywallConditions != null && plan.payload!!.paywallConditions!!.size > 0) {
                // A condition without countries is the fallback when no country matches
                var defaultCondition: PaywallConditions? = null
                plan.payload!!.paywallConditions!!.forEach { condition ->
                    if(condition.countries.isEmpty()) {
                        defaultCondition = condition
                    } else {
                        condition.countries.forEach { conditionCountry ->
                            if (conditionCountry == country?.countryCode) {
                                // The first condition that lists the country code wins at once,
                                // ahead of any country-less condition.
                                return Optional.of(condition)
                            }
                        }
                    }
                }
                // With no match, the last country-less condition seen is returned; for example,
                // conditions [A (no countries), B (US, CA)] give B for CA and A for FR.
                return Optional.of(defaultCondition)
            }
        }
        return Optional.empty()
    }

}
