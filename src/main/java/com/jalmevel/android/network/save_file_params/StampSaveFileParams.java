/*
 * Describes how to download a stamp's product asset into the "stamps" folder of the app files
 * directory. The stamp's uuid serves as both the file name and the key. Priority is 3, with no
 * unzipping and no headers, and getItem hands back the stamp itself.
 */
package com.jalmevel.android.network.save_file_params;

import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.objecttypes.stamps.Stamp;

import java.io.File;
import java.util.Map;

public class StampSaveFileParams implements SaveFileParams<Stamp> {

    private Stamp stamp;

    public StampSaveFileParams(Stamp stamp) {
        this.stamp = stamp;
    }

    @Override
    public String getUrl() {
        return this.stamp.getProductAssetUrl();
    }

    @Override
    public String getFilePath() {
        return ApplicationController.filesDirPath + File.separator + "stamps";
    }

    @Override
    public String getFilename() {
        // For uuid "s9" the file is "s9.jpg".
        return this.stamp.getUuid() + ".jpg";
    }

    @Override
    public String getUuid() {
        return this.stamp.getUuid();
    }

    @Override
    public boolean shouldUnzip() {
        return false;
    }

    @Override
    public int getPriority() {
        return 3;
    }

    @Override
    public Map<String, String> getHeaders() {
        return null;
    }

    @Override
    public Stamp getItem() {
        return this.stamp;
    }

    public String getLocalDestination() {
        // E.g. filesDirPath + "/stamps/s9.jpg".
        return this.getFilePath() + File.separator + this.getFilename();
    }
}
