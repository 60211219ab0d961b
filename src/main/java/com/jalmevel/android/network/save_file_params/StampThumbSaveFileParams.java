/*
 * Describes a thumbnail file for a stamp in the same "stamps" folder that StampSaveFileParams
 * uses. It requests the stamp's product asset URL and adds a "_thumb" suffix to the local file
 * name. Its key is the bare stamp uuid, the same key StampSaveFileParams returns.
 */
package com.jalmevel.android.network.save_file_params;

import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.objecttypes.stamps.Stamp;

import java.io.File;
import java.util.Map;

public class StampThumbSaveFileParams implements SaveFileParams<Stamp> {

    private Stamp stamp;

    public StampThumbSaveFileParams(Stamp stamp) {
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
        // For uuid "s9" this gives "s9_thumb.jpg", next to the "s9.jpg" written by
        // StampSaveFileParams.
        return this.stamp.getUuid() + "_thumb.jpg";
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
        return this.getFilePath() + File.separator + this.getFilename();
    }
}
