/*
 * Sets up the download of an illustration group's cover image into the illustrations folder, under
 * a file name that changes whenever the image URL changes. getLocalDestination joins getFilePath
 * and getFilename into the full path where the image ends up.
 */
package com.jalmevel.android.network.save_file_params;

import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.objecttypes.illustrations.IllustrationGroup;

import java.io.File;
import java.util.Map;

public class IllustrationGroupSaveFileParams implements SaveFileParams<IllustrationGroup> {

    private IllustrationGroup illustrationGroup;

    public IllustrationGroupSaveFileParams(IllustrationGroup illustrationGroup) {
        this.illustrationGroup = illustrationGroup;
    }

    @Override
    public String getFilePath() {
        return ApplicationController.filesDirPath + File.separator + "illustrations";
    }

    @Override
    public String getFilename() {
        return ((illustrationGroup.getImageUrl() != null) ? illustrationGroup.getImageUrl().hashCode() : 0) +
                "-" + illustrationGroup.getUuid() +
                "_group.jpg";
    }

    public String getLocalDestination() {
        return getFilePath() + File.separator + getFilename();
    }

    @Override
    public String getUrl() {
        return illustrationGroup.getImageUrl();
    }

    @Override
    public String getUuid() {
        return illustrationGroup.getUuid();
    }

    @Override
    public IllustrationGroup getItem() {
        return illustrationGroup;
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
