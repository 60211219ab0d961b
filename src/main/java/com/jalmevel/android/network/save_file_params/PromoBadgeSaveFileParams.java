/*
 * Sets up the download of a promotion's badge image into the promotions folder as
 * <uuid>_badge.jpg, at low priority with no headers or unzipping.
 */
package com.jalmevel.android.network.save_file_params;

import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.objecttypes.promotions.Promotion;

import java.io.File;
import java.util.Map;

public class PromoBadgeSaveFileParams implements SaveFileParams<Promotion> {

    private Promotion promotion;

    public PromoBadgeSaveFileParams(Promotion promotion) {
        this.promotion = promotion;
    }

    @Override
    public String getFilePath() {
        return ApplicationController.filesDirPath + File.separator + "promotions";
    }

    @Override
    public String getFilename() {
        return promotion.getUuid() + "_badge.jpg";
    }

    @Override
    public String getUrl() {
        return promotion.getPayload().getBadgeImageUrl();
    }

    @Override
    public String getUuid() {
        return promotion.getUuid();
    }

    @Override
    public Promotion getItem() {
        return promotion;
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
