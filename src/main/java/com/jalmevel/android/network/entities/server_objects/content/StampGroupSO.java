/*
 * One stamp group as read by Gson, listing its stamps by id strings in stampIds. Unlike
 * IllustrationGroupSO it carries no thumbnail URL, and absent keys leave fields null.
 */
package com.jalmevel.android.network.entities.server_objects.content;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class StampGroupSO {

    @SerializedName("handle")
    String handle;

    @SerializedName("name")
    String name;

    @SerializedName("stampGroupId")
    String stampGroupId;

    @SerializedName("stampIds")
    ArrayList<String> stampIds;

    @SerializedName("subscriptionId")
    String subscriptionId;

    public String getHandle() {
        return handle;
    }

    public String getName() {
        return name;
    }

    public String getStampGroupId() {
        return stampGroupId;
    }

    public ArrayList<String> getStampIds() {
        return stampIds;
    }

    public String getSubscriptionId() {
        return subscriptionId;
    }
}
