/*
 * Gives the image areas for a collage template type, with one layout for landscape and one for
 * portrait. Each area is a RectF with values from 0 to 1, where 0, 0, 1, 1 covers the whole
 * template. Every listed type yields exactly one rectangle, and any other type yields an empty
 * list, never null.
 */
package com.jalmevel.android.utils;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public class TNCollageFactory {

    public static List<RectF> getViewPortData(int templateType, boolean isLandscape) {
        List<RectF> imageRects = new ArrayList<>();

        if(isLandscape) {
            switch (templateType) {
                case 1:
                    imageRects.add(new RectF(0.0f, 0.0f, 1.0f, 1.0f));
                    break;
                case 30:
                case 31:
                    imageRects.add(new RectF(0.0f, 0.0f, 1.0f, 1.0f));
                    break;
                case 32:
                case 33:
                case 34:
                case 35:
                case 36:
                case 37:
                    // RectF takes left, top, right, bottom, so this area starts 15% in from the
                    // left and top and covers 55% of the width and 60% of the height.
                    imageRects.add(new RectF(0.15f, 0.15f, 0.7f, 0.75f));
                    break;
            }
        }
        else {
            switch (templateType) {
                case 1:
                    imageRects.add(new RectF(0.0f, 0.0f, 1.0f, 1.0f));
                    break;
                case 30:
                case 31:
                    imageRects.add(new RectF(0.0f, 0.0f, 1.0f, 1.0f));
                    break;
                case 32:
                case 33:
                case 34:
                case 35:
                case 36:
                case 37:
                    // Portrait area: 8% in from the left and 20% down, covering 76% of the width
                    // and 40% of the height.
                    imageRects.add(new RectF(0.08f, 0.2f, 0.84f, 0.6f));
                    break;
            }
        }
        return imageRects;
    }
}
