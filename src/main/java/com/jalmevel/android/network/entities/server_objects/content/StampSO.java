/*
 * One stamp as read by Gson, which fills the private fields by reflection. A stamp has a product
 * asset URL but, unlike templates and illustrations, no thumbnail URL.
 */
package com.jalmevel.android.network.entities.server_objects.content;

import com.google.gson.annotations.SerializedName;

public class StampSO {

    @SerializedName("handle")
    private String handle;

    @SerializedName("productAssetUrl")
    private String productAssetUrl;

    @SerializedName("stampId")
    private String stampId;

    public String getHandle() {
        return handle;
    }

    public String getProductAssetUrl() {
        return productAssetUrl;
    }

    public String getStampId() {
        return stampId;
    }
}
