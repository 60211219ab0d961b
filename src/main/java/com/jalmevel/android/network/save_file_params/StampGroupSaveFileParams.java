/*
 * Sets up the download of a stamp group's image into the stamps folder as <uuid>_group.jpg;
 * getLocalDestination joins the folder and file name into the full local path of that image.
 */
package com.jalmevel.android.network.save_file_params;

import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.objecttypes.stamps.StampGroup;

import java.io.File;
import java.util.Map;

public class StampGroupSaveFileParams implements SaveFileParams<StampGroup> {

    private StampGroup stampGroup;

    public StampGroupSaveFileParams(StampGroup stampGroup) {
        this.stampGroup = stampGroup;
    }

    @Override
    public String getFilePath() {
        return ApplicationController.filesDirPath + File.separator + "stamps";
    }

    @Override
    public String getFilename() {
        return stampGroup.getUuid() + "_group.jpg";
    }

    public String getLocalDestination() {
        return getFilePath() + File.separator + getFilename();
    }

    @Override
    public String getUrl() {
        return stampGroup.getImageUrl();
    }

    @Override
    public String getUuid() {
        return stampGroup.getUuid();
    }

    @Override
    public StampGroup getItem() {
        return stampGroup;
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
        return PRIORITY_LOW;
    }
}
