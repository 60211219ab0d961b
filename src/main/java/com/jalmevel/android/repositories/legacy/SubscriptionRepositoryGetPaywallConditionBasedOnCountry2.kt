/*
 * Selects paywall conditions for the country given at construction from the first plan whose
 * payload carries any. Within that plan, a condition listing the country's code wins at once;
 * otherwise the last condition without countries is returned, and later plans are never examined.
 * Plans without conditions are skipped, so when no plan has any, the result is empty.
 */
package com.jalmevel.android.repositories.legacy

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.objecttypes.Country

class SubscriptionRepositoryGetPaywallConditionBasedOnCountry2(val country: Country?) : (List<MembershipPlan>) -> Optional<MembershipPlan.PaywallConditions> {
    override fun invoke(plans: List<MembershipPlan>): Optional<MembershipPlan.PaywallConditions> {
var result: Optional<MembershipPlan.PaywallConditions> = Optional.empty()
for (plan in plans) {
val payload = plan.payload!!
if(payload.paywallConditions != null && payload.paywallConditions!!.size > 0){

// a condition without countries is the fallback when no country-specific one matches
var additionConditionsRule: MembershipPlan.PaywallConditions? = null
for(condition in payload.paywallConditions!!){
if(condition.countries.isEmpty()){
additionConditionsRule = condition
}else{
    // For code DE and conditions with countries [FR], [] and [DE, AT], the third is returned here;
    // for US the loop ends and the second, country-less one is returned.
    val findCountry = condition.countries.find { countryCode ->
        countryCode == country?.countryCode
    } != null
    if(findCountry){
        return Optional.of(condition)
    }
}
}

return Optional.of(additionConditionsRule)
}
}

return result
    }

}
