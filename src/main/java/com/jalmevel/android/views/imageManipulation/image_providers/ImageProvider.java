/*
 * Abstracts where an image file comes from, so callers only ask for a File.
 */
package com.jalmevel.android.views.imageManipulation.image_providers;

import java.io.File;

public interface ImageProvider {

    /**
     * Returns templates images
     */
    File getImage();
}
