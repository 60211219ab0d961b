/*
 * Sets up the download of a template's thumbnail archive, saved as thumb.zip in the same
 * templates/gc/<uuid> folder as the full image and flagged for unzipping, at high priority.
 */
package com.jalmevel.android.network.save_file_params;

import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.objecttypes.templates.Template;

import java.io.File;
import java.util.Map;

public class TemplateThumbSaveFileParams implements SaveFileParams<Template> {

    private Template template;

    public TemplateThumbSaveFileParams(Template template) {
        this.template = template;
    }

    @Override
    public String getFilePath() {
        return ApplicationController.filesDirPath +
                File.separator +
                "templates"+
                File.separator+
                "gc"+
                File.separator+
                template.getUuid();
    }

    @Override
    public String getFilename() {
        return "thumb.zip";
    }

    @Override
    public String getUrl() {
        return template.getThumbUrl();
    }

    @Override
    public String getUuid() {
        return template.getUuid()+"_thumb";
    }

    @Override
    public Template getItem() {
        return template;
    }

    @Override
    public Map<String, String> getHeaders() {
        return null;
    }

    @Override
    public boolean shouldUnzip() {
        return true;
    }

    @Override
    public int getPriority() {
        return PRIORITY_HIGH;
    }
}
