/*
 * Sets up the download of a template group's thumbnail into templates/gc/group_thumbs under the
 * app files path, at high priority, without headers or unzipping.
 */
package com.jalmevel.android.network.save_file_params;

import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.objecttypes.templates.TemplateGroup;

import java.io.File;
import java.util.Map;

public class TemplateGroupThumbSaveFileSettings implements SaveFileParams<TemplateGroup> {

    private TemplateGroup group;

    public TemplateGroupThumbSaveFileSettings(TemplateGroup group) {
        this.group = group;
    }

    @Override
    public String getFilePath() {
        return ApplicationController.filesDirPath +
                File.separator +
                "templates" +
                File.separator +
                "gc" +
                File.separator +
                "group_thumbs";
    }

    @Override
    public String getFilename() {
        return group.getUuidApi()+".png";
    }

    @Override
    public String getUrl() {
        return group.getThumbImageUrl();
    }

    @Override
    public String getUuid() {
        return group.getUuidApi();
    }

    @Override
    public TemplateGroup getItem() {
        return group;
    }

    @Override
    public Map<String, String> getHeaders() {
        return null;
    }

    @Override
    public boolean shouldUnzip() {
        return false;
    }

    @Override
    public int getPriority() {
        return PRIORITY_HIGH;
    }
}
