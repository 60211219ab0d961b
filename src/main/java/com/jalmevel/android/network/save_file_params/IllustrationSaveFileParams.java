/*
 * Describes how to download one illustration's full asset: its source URL, a folder and file name
 * under the app files directory, and a key taken from the illustration id. Priority is 3 unless
 * the two-argument constructor sets it; no unzipping and no extra headers are asked for.
 */
package com.jalmevel.android.network.save_file_params;

import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.objecttypes.illustrations.Illustration;

import java.io.File;
import java.util.Map;

public class IllustrationSaveFileParams implements SaveFileParams<Illustration> {

    private Illustration illustration;
    /**
     * Used by the one-argument constructor; the second constructor overrides it.
     */
    private int priority = 3;

    public IllustrationSaveFileParams(Illustration illustration) {
        this.illustration = illustration;
    }

    @Override
    public String getUrl() {
        return this.illustration.getProductAssetUrl();
    }

    @Override
    public String getFilePath() {
        return ApplicationController.filesDirPath + File.separator + "illustrations";
    }

    @Override
    public String getFilename() {
        // The illustration id names the file, e.g. id "a1" gives "a1.jpg".
        return this.illustration.getIllustrationId() + ".jpg";
    }

    @Override
    public String getUuid() {
        return this.illustration.getIllustrationId();
    }

    @Override
    public boolean shouldUnzip() {
        return false;
    }

    @Override
    public int getPriority() {
        return priority;
    }

    @Override
    public Map<String, String> getHeaders() {
        // Null here means no extra request headers are supplied.
        return null;
    }

    @Override
    public Illustration getItem() {
        return this.illustration;
    }

    /**
     * Joins folder and file name, e.g. filesDirPath + "/illustrations/a1.jpg".
     */
    public String getLocalDestination() {
        return this.getFilePath() + File.separator + this.getFilename();
    }

    public IllustrationSaveFileParams(Illustration illustration, int priority) {
        this.illustration = illustration;
        this.priority = priority;
    }
}
