/*
 * One template group as read by Gson, naming its templates by id strings in templateIds. The
 * getters sit before the fields, which has no effect on the Gson mapping.
 */
package com.jalmevel.android.network.entities.server_objects.content;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TemplateGroupSO {

    public String getHandle() {
        return handle;
    }

    public String getName() {
        return name;
    }

    public String getTemplateGroupId() {
        return templateGroupId;
    }

    public List<String> getTemplateIds() {
        return templateIds;
    }

    @SerializedName("handle")
    String handle;

    @SerializedName("name")
    String name;

    @SerializedName("templateGroupId")
    String templateGroupId;

    @SerializedName("templateIds")
    List<String> templateIds;
}
