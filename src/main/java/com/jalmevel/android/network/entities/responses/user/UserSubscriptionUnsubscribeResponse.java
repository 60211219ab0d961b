/*
 * Reads one UserSubscription from the reply's "subscription" key; the getter returns it as is, or
 * null when the key is absent.
 */
package com.jalmevel.android.network.entities.responses.user;

import com.google.gson.annotations.SerializedName;
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription;

public class UserSubscriptionUnsubscribeResponse {

    @SerializedName("subscription")
    private UserSubscription subscription;

    public UserSubscription getUserSubscription() {
        return subscription;
    }
}
