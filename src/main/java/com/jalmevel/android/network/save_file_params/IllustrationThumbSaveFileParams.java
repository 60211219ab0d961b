/*
 * Describes how to download an illustration's thumbnail into the same "illustrations" folder as
 * the full image. The "_thumb" suffix on both the file name and the key keeps it apart from the
 * full-size entry for the same id. Priority is fixed at 3.
 */
package com.jalmevel.android.network.save_file_params;

import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.objecttypes.illustrations.Illustration;

import java.io.File;
import java.util.Map;

public class IllustrationThumbSaveFileParams implements SaveFileParams<Illustration> {

    private Illustration illustration;

    public IllustrationThumbSaveFileParams(Illustration illustration) {
        this.illustration = illustration;
    }

    @Override
    public String getUrl() {
        return this.illustration.getThumbnailAssetUrl();
    }

    @Override
    public String getFilePath() {
        return ApplicationController.filesDirPath + File.separator + "illustrations";
    }

    @Override
    public String getFilename() {
        // For id "a1" this gives "a1_thumb.jpg", distinct from the full image's "a1.jpg".
        return this.illustration.getIllustrationId() + "_thumb" + ".jpg";
    }

    @Override
    public String getUuid() {
        // Differs from the full image's key, which is the bare id.
        return this.illustration.getIllustrationId() + "_thumb";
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
    public Illustration getItem() {
        return this.illustration;
    }

    public String getLocalDestination() {
        return this.getFilePath() + File.separator + this.getFilename();
    }
}
