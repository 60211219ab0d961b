/*
 * Fits paths into a 28 by 28 box, and turns them about its center, so templates and input can be
 * compared pixel by pixel.
 */
package com.instabug.chat.annotation.recognition;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

public abstract class PathNormalizer {

    public static final RectF unitBounds = new RectF(0, 0, 28, 28);

    public static Path normalize(Path path) {
        Path normalizedPath = new Path(path);

        RectF bounds = new RectF();
        normalizedPath.computeBounds(bounds, true);

        Matrix matrix = new Matrix();
        // CENTER keeps the aspect ratio: a 100 by 50 path becomes 28 by 14, placed 7 units down.
        matrix.setRectToRect(bounds, unitBounds, Matrix.ScaleToFit.CENTER);
        normalizedPath.transform(matrix);
        return normalizedPath;
    }

    // Also takes care of normalizing path
    public static Path rotateAndNormalize(Path path, int angle) {
        Path newPath = new Path(path);

        Matrix rotationMat = new Matrix();
        // (14, 14) is the box center; normalize then refits whatever the turn pushed outside the
        // box.
        rotationMat.postRotate(angle, 14, 14);
        newPath.transform(rotationMat);

        return normalize(newPath);
    }

}
