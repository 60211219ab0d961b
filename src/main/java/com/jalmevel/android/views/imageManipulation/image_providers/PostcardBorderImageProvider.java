/*
 * Builds the file path of a template's postcard border image, choosing the landscape or portrait
 * version from a flag fixed at construction. Nothing is read from disk, so whether the file exists
 * is up to the caller.
 */
package com.jalmevel.android.views.imageManipulation.image_providers;

import android.content.Context;

import com.jalmevel.android.objecttypes.templates.Template;

import java.io.File;

/**
 * This class retrieves border for postcard editing screen from templates directory
 */
public class PostcardBorderImageProvider implements ImageProvider {

    private Context context;
    private boolean isLandscape;
    private Template template;

    public PostcardBorderImageProvider(Context context, boolean isLandscape, Template template) {
        this.context = context;
        this.isLandscape = isLandscape;
        this.template = template;
    }

    @Override
    public File getImage() {
        // The orientation flag only picks the file name; the directory is the same for both
        // versions.
        String orientation = isLandscape ? "landscape.png" : "portrait.png";

        StringBuilder path = new StringBuilder();
        // With isLandscape true this gives <filesDir>/templates/gc/<template
        // uuid>/view/landscape.png, under the app's internal files directory.
        path.append(context.getFilesDir())
                .append(File.separator).append("templates")
                .append(File.separator).append("gc")
                .append(File.separator).append(template.getUuid())
                .append(File.separator).append("view")
                .append(File.separator).append(orientation);
        return new File(path.toString());
    }
}
