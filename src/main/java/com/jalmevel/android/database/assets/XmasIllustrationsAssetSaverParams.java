/*
 * Gives an asset saver the source archive path xmas/illustrations.zip and a target illustrations
 * folder under the app's private files directory, rebuilt from the stored Context on each call.
 */
package com.jalmevel.android.database.assets;

import android.content.Context;

import java.io.File;

public class XmasIllustrationsAssetSaverParams implements AssetSaverParams {

    private Context context;

    public XmasIllustrationsAssetSaverParams (Context ctx) {
        this.context = ctx;
    }

    @Override
    public String getSavePath() {
        return context.getFilesDir().getAbsolutePath() + File.separator + "illustrations";
    }

    @Override
    public String getSourceZip() {
        return "xmas/illustrations.zip";
    }
}
