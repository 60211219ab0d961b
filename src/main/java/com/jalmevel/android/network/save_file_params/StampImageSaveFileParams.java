/*
 * Describes how to download a postcard's stamp image, using the postcard's stamp URL and a uuid
 * from the caller. The file goes to the app's external pictures folder when one exists, otherwise
 * to a "stamps" folder under internal files. Unlike the other params it carries no item and uses
 * priority 1.
 */
package com.jalmevel.android.network.save_file_params;

import android.os.Environment;

import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.objecttypes.products.Postcard;
import com.jalmevel.android.utils.SimpleSHA1;

import java.io.File;
import java.util.Map;

public class StampImageSaveFileParams implements SaveFileParams {

    private String url;
    private String uuid;

    public StampImageSaveFileParams(Postcard postcard, String uuid) {
        this.url = postcard.getStampUrl();
        this.uuid = uuid;
    }

    @Override
    public String getUrl() {
        return this.url;
    }

    @Override
    public String getFilePath() {
        // getExternalFilesDir can return null, for example when shared storage is unavailable,
        // hence the internal fallback.
        File externalPicturesDir = ApplicationController.appContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (externalPicturesDir != null)
            return externalPicturesDir.getPath();
        return ApplicationController.filesDirPath + File.separator + "stamps";
    }

    @Override
    public String getFilename() {
        try {
            // Hashing the uuid gives the same file name for the same uuid on every call.
            return "stamp_" + SimpleSHA1.SHA1(this.uuid) + ".jpg";
        } catch (Exception e) {
            // If hashing throws, the name comes from the current time, so repeated calls can give
            // different names.
            return "stamp_" + System.currentTimeMillis() + ".jpg";
        }
    }

    @Override
    public String getUuid() {
        // For uuid "abc" the key is "abcstamp".
        return this.uuid + "stamp";
    }

    @Override
    public boolean shouldUnzip() {
        return false;
    }

    @Override
    public int getPriority() {
        return 1;
    }

    @Override
    public Map<String, String> getHeaders() {
        return null;
    }

    @Override
    public Object getItem() {
        return null;
    }
}
