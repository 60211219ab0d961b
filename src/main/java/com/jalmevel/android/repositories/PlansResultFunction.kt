package com.jalmevel.android.repositories

import com.jalmevel.android.network.entities.server_objects.subscription.MembershipPlan
import io.reactivex.functions.Function

/**
* this is to replace any result with a known plans
 */
class PlansResultFunction(private val plans: ArrayList<MembershipPlan>): Function<Boolean, 
        ArrayList<MembershipPlan>> {
    /**
     * The Boolean is ignored; the same list instance is returned each time.
     */
    override fun apply(it: Boolean): ArrayList<MembershipPlan> {
        return plans
    }
}
