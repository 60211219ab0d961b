/*
 * Points an asset saver at the archive path xmas/panels.zip and a panels folder inside the app's
 * private files directory, resolved from the stored Context per call.
 */
package com.jalmevel.android.database.assets;

import android.content.Context;

import java.io.File;

public class XmasPanelsAssetSaverParams implements AssetSaverParams {

    private Context context;

    public XmasPanelsAssetSaverParams (Context ctx) {
        this.context = ctx;
    }

    @Override
    public String getSavePath() {
        return context.getFilesDir().getAbsolutePath() + File.separator + "panels";
    }

    @Override
    public String getSourceZip() {
        return "xmas/panels.zip";
    }
}
