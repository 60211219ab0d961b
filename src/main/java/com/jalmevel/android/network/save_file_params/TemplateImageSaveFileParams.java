/*
 * Sets up the download of a template's full image as an archive: main.zip is saved in a folder
 * named after the template uuid under templates/gc and flagged for unzipping, at medium priority.
 */
package com.jalmevel.android.network.save_file_params;

import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.objecttypes.templates.Template;

import java.io.File;
import java.util.Map;

public class TemplateImageSaveFileParams implements SaveFileParams<Template> {

    private Template template;

    public TemplateImageSaveFileParams(Template template) {
        this.template = template;
    }

    @Override
    public String getFilePath() {
        return ApplicationController.filesDirPath +
                File.separator +
                "templates" +
                File.separator +
                "gc" +
                File.separator +
                template.getUuid();
    }

    @Override
    public String getFilename() {
        return "main.zip";
    }

    @Override
    public String getUrl() {
        return template.getFullImageUrl();
    }

    @Override
    public String getUuid() {
        return template.getUuid();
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
        return PRIORITY_MEDIUM;
    }
}
