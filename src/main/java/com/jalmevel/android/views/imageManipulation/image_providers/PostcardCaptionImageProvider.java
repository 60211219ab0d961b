/*
 * Builds the file path of a template's postcard caption image, choosing the landscape or portrait
 * caption from a flag fixed at construction. It uses the same template directory as the border
 * provider and differs only in the file name. Nothing is read from disk.
 */
package com.jalmevel.android.views.imageManipulation.image_providers;

import android.content.Context;

import com.jalmevel.android.objecttypes.templates.Template;

import java.io.File;

/**
 * This class retrieves caption for postcard editing screen from templates directory
 */
public class PostcardCaptionImageProvider implements ImageProvider {

    private Context context;
    private boolean isLandscape;
    private Template template;

    public PostcardCaptionImageProvider(Context context, boolean isLandscape, Template template) {
        this.context = context;
        this.isLandscape = isLandscape;
        this.template = template;
    }

    @Override
    public File getImage() {
        String orientation = isLandscape ? "caption_landscape.png" : "caption_portrait.png";

        StringBuilder path = new StringBuilder();
        // With isLandscape false this gives <filesDir>/templates/gc/<template
        // uuid>/view/caption_portrait.png.
        path.append(context.getFilesDir())
                .append(File.separator).append("templates")
                .append(File.separator).append("gc")
                .append(File.separator).append(template.getUuid())
                .append(File.separator).append("view")
                .append(File.separator).append(orientation);
        return new File(path.toString());
    }
}
