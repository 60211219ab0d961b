/*
 * One illustration as read by Gson, with its handle, id and two asset URLs, product and thumbnail,
 * each taken from the matching JSON key and null when that key is missing.
 */
package com.jalmevel.android.network.entities.server_objects.content;

import com.google.gson.annotations.SerializedName;

public class IllustrationSO {

    @SerializedName("handle")
    String handle;

    @SerializedName("illustrationId")
    String illustrationId;

    @SerializedName("productAssetUrl")
    String productAssetUrl;

    @SerializedName("thumbnailAssetUrl")
    String thumbnailAssetUrl;

    public String getHandle() {
        return handle;
    }

    public String getIllustrationId() {
        return illustrationId;
    }

    public String getProductAssetUrl() {
        return productAssetUrl;
    }

    public String getThumbnailAssetUrl() {
        return thumbnailAssetUrl;
    }
}
