/*
 * Lazily creates a single instance whose construction finds the first file under the
 * "defaultStamp" asset folder and keeps it as a static image item.
 */
package com.jalmevel.android.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.objecttypes.ImagePickerItem;

import java.io.IOException;

public class TNIllustrationUtils {
    private static TNIllustrationUtils instance;
    private static ImagePickerItem defaultStamp;

    private TNIllustrationUtils() {
        retrieveDefaultStamp();
    }

    /**
     * Static, but filled in only by the constructor, so this returns null until getInstance has
     * run once, or if the asset folder is empty or cannot be listed.
     */
    public static ImagePickerItem getDefaultStamp() {
        return defaultStamp;
    }

    public synchronized static TNIllustrationUtils getInstance() {
        if (instance == null) {
            instance = new TNIllustrationUtils();
        }
        return instance;
    }

    private void retrieveDefaultStamp() {
        Context context = ApplicationController.getAppContext();
        AssetManager assetManager = context.getAssets();
        String[] files = null;
        try {
            // Only the first listed file is used; an IOException is printed and leaves the stamp
            // null.
            files = assetManager.list("defaultStamp");

            String filePath = "file:///android_asset/defaultStamp/";
            if (files != null && files.length > 0) {
                defaultStamp = new ImagePickerItem(Uri.parse(filePath + files[0]));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
