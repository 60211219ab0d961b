/*
 * Sets up the download of a home-screen panel's image from the panel's image URL into the panels
 * folder as <uuid>.png, without headers or unzipping.
 */
package com.jalmevel.android.network.save_file_params;

import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.objecttypes.homescreen.Panel;

import java.io.File;
import java.util.Map;

public class PanelImageSaveFileParams implements SaveFileParams<Panel> {

    private Panel panel;

    public PanelImageSaveFileParams(Panel panel) {
        this.panel = panel;
    }

    @Override
    public String getFilePath() {
        return ApplicationController.filesDirPath + File.separator + "panels";
    }

    @Override
    public String getFilename() {
        return panel.getUuid()+".png";
    }

    @Override
    public String getUrl() {
        return panel.getImageUrl();
    }

    @Override
    public String getUuid() {
        return panel.getUuid();
    }

    @Override
    public Panel getItem() {
        return panel;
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
        return PRIORITY_SUPER_HIGH;
    }
}
