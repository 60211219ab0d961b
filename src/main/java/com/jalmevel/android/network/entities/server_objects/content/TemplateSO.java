/*
 * One template as read by Gson, with its id, handle, product and thumbnail asset URLs, and a list
 * of component id strings.
 */
package com.jalmevel.android.network.entities.server_objects.content;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TemplateSO {

    @SerializedName("handle")
    String handle;

    @SerializedName("productAssetUrl")
    String productAssetUrl;

    @SerializedName("templateId")
    String templateId;

    @SerializedName("thumbnailAssetUrl")
    String thumbnailAssetUrl;

    /**
     * Gson builds the object through its no-argument constructor, so this list stays empty rather
     * than null when the key is absent.
     */
    @SerializedName("componentIds")
    List<String> componentIds = new ArrayList<>();

    public List<String> getComponentIds() {
        return componentIds;
    }

    public String getHandle() {
        return handle;
    }

    public String getProductAssetUrl() {
        return productAssetUrl;
    }

    public String getTemplateId() {
        return templateId;
    }

    public String getThumbnailAssetUrl() {
        return thumbnailAssetUrl;
    }
}
