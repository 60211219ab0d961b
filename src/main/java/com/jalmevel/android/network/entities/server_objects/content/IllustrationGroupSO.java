/*
 * One illustration group as read by Gson. It names its members by id strings in illustrationIds
 * instead of holding IllustrationSO objects, and fields stay null when their keys are absent.
 */
package com.jalmevel.android.network.entities.server_objects.content;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class IllustrationGroupSO {

    @SerializedName("handle")
    String handle;

    @SerializedName("illustrationGroupId")
    String illustrationGroupId;

    @SerializedName("illustrationIds")
    ArrayList<String> illustrationIds;

    /**
     * The JSON key is thumbnailAssetUrl although the field and getter say imageUrl. Renaming the
     * field keeps the mapping, but the key string must match the server.
     */
    @SerializedName("thumbnailAssetUrl")
    String imageUrl;

    @SerializedName("name")
    String name;

    @SerializedName("subscriptionId")
    String subscriptionId;

    public String getHandle() {
        return handle;
    }

    public String getIllustrationGroupId() {
        return illustrationGroupId;
    }

    public ArrayList<String> getIllustrationIds() {
        return illustrationIds;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public String getSubscriptionId() {
        return subscriptionId;
    }
}
