/*
 * Tells the downloader how to fetch one font: a .ttf named after the font, saved in the fonts
 * folder under the app files path, from the font's own URL at low priority, with no extra headers
 * and no unzipping.
 */
package com.jalmevel.android.network.save_file_params;

import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.modules.database.entities.FontEntity;

import java.io.File;
import java.util.Map;

public class FontsSaveFileParams implements SaveFileParams<FontEntity> {

    private FontEntity font;

    public FontsSaveFileParams(FontEntity font) {
        this.font = font;
    }

    @Override
    public String getFilePath() {
        return ApplicationController.filesDirPath + File.separator + "fonts";
    }

    @Override
    public String getFilename() {
        return font.getName() + ".ttf";
    }

    @Override
    public String getUrl() {
        return font.getUrl();
    }

    @Override
    public String getUuid() {
        return font.getName();
    }

    @Override
    public FontEntity getItem() {
        return font;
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
