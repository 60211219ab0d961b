/*
 * Gson target for template content: "groups" fills the template groups and "items" the templates.
 */
package com.jalmevel.android.network.entities.server_objects.content;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TemplateContentSO {

    @SerializedName("groups")
    ArrayList<TemplateGroupSO> templateGroups;

    /**
     * Named after the JSON key; its getter is getTemplates.
     */
    @SerializedName("items")
    ArrayList<TemplateSO> items;

    public ArrayList<TemplateGroupSO> getTemplateGroups() {
        return templateGroups;
    }

    public ArrayList<TemplateSO> getTemplates() {
        return items;
    }
}
