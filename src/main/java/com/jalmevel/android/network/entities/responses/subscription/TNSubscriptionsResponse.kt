/*
 * Gson target for a subscription response, holding premium components, payment-failure details,
 * plan groups, plan sets and subscription lists. Each field starts null and stays null when its
 * key is missing from the JSON.
 */
package com.jalmevel.android.network.entities.responses.subscription

import com.google.gson.annotations.SerializedName
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlanGroup
import com.jalmevel.android.modules.network.data.responses.components.TnPremiumComponent
import com.jalmevel.android.modules.network.data.responses.membership.PastDueSubscription
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription
import com.jalmevel.android.objecttypes.subscriptions.PlanSetModel

class TNSubscriptionsResponse {
    /**
     * The setters are private, so only reflective deserialization fills these fields; other code
     * can read them but not replace them.
     */
    @SerializedName("components")
    var tnPremiumComponents: ArrayList<TnPremiumComponent>? = null
        private set

    /**
     * Filled from the JSON key paymentFailure, not from a key matching the property name.
     */
    @SerializedName("paymentFailure")
    var pastDueSubscription: PastDueSubscription? = null
        private set

    @SerializedName("masterSubscriptions")
    var masterSubscriptions: ArrayList<UserSubscription>? = null
        private set

    @SerializedName("subscriptions")
    var subscriptions: ArrayList<UserSubscription>? = null
        private set

    /**
     * A single subscription object, read separately from the subscriptions array above.
     */
    @SerializedName("subscription")
    var subscription: UserSubscription? = null
        private set

    @SerializedName("planGroups")
    var membershipPlanGroups: ArrayList<MembershipPlanGroup>? = null
        private set

    @SerializedName("planSets")
    var planSetModels: ArrayList<PlanSetModel>? = null
        private set
}
