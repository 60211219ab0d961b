/*
 * Maps both a single subscription under "subscription" and a list under "subscriptions"; the two
 * are parsed independently, and each getter returns null when its key is missing.
 */
package com.jalmevel.android.network.entities.responses.user;

import com.google.gson.annotations.SerializedName;
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription;

import java.util.ArrayList;

public class UserSubscriptionsResponse {

    @SerializedName("subscription")
    private UserSubscription subscription;

    @SerializedName("subscriptions")
    private ArrayList<UserSubscription> subscriptions;


    public UserSubscription getUserSubscription() {
        return subscription;
    }

    public ArrayList<UserSubscription> getUserSubscriptions() {
        return subscriptions;
    }
}
