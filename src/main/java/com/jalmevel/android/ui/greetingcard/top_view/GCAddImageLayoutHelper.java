/*
 * Works out pixel sizes for a card image and its shadow in landscape and in portrait from the
 * space it is given. The constructor computes every value once. Landscape getters return those
 * sizes as they are. Portrait getters swap width and height and multiply by scale so the turned
 * card fits verticalSpace. isLandscape starts false, so portrait values are returned until
 * setIsLandscape(true).
 */
package com.jalmevel.android.ui.greetingcard.top_view;

import com.jalmevel.android.utils.DisplayUtils;

public class GCAddImageLayoutHelper {
    private static final int SHADOW_PADDING_DP = 30;
    private static final int MAXIMUM_WIDTH_DP = 650;
    private static final float HORIZONTAL_RATIO = 1.05f;
    private static final float VERTICAL_RATIO = 1.065f;

    private boolean isLandscape = false;
    private int width;
    private int height;
    private int shadowWidthLandscape;
    private int shadowHeightLandscape;
    private int shadowWidthPortrait;
    private int shadowHeightPortrait;
    private float scale;

    public GCAddImageLayoutHelper(int horizontalSpace, int verticalSpace) {
        int padding = DisplayUtils.convertDpToPixel(SHADOW_PADDING_DP);
        int availableWidth = horizontalSpace;
        // Width must be set before height, because calculateImageHeight reads the width field and
        // ignores its arguments; 1100 px of space, 60 px of padding and a 1300 px cap give width
        // 1040 and height 780.
        width = calculateImageWidth(availableWidth, padding);
        height = calculateImageHeight(availableWidth, padding);
        shadowWidthLandscape = calculateShadowWidth(width);
        shadowHeightLandscape = calculateShadowHeight(height);

        // Portrait shadows use swapped sides: 780*1.05f truncates to 818 because 1.05f is slightly
        // below 1.05, and 1040*1.065f gives 1107.
        shadowWidthPortrait = calculateShadowWidth(height);
        shadowHeightPortrait = calculateShadowHeight(width);

        // The halving is integer division: (1040+1092)/2 = 1066, so 800 px of vertical space gives
        // a scale of about 0.7505 and a portrait getHeight of 780.
        scale = calculateScale(verticalSpace, (width + shadowWidthLandscape) / 2);
    }

    private int calculateImageHeight(int availableWidth, int padding) {
        return (int) (width * 0.75);
    }

    private int calculateImageWidth(int availableWidth, int padding) {
        int maximumWidth = DisplayUtils.convertDpToPixel(MAXIMUM_WIDTH_DP);
        int imageWidth = availableWidth - padding;
        int width;
        if (imageWidth > maximumWidth) {
            width = maximumWidth;
        } else {
            width = imageWidth;
        }
        return width;
    }

    public int getHeight() {
        return isLandscape ? height : (int)(width * scale);
    }

    public int getShadowHeight() {
        return isLandscape ? shadowHeightLandscape : (int)(shadowHeightPortrait * scale);
    }

    public int getShadowWidth() {
        return isLandscape ? shadowWidthLandscape : (int)(shadowWidthPortrait * scale);
    }

    public int getWidth() {
        return isLandscape ? width : (int)(height * scale);
    }

    public void setIsLandscape(boolean isLandscape) {
        this.isLandscape = isLandscape;
    }

    private float calculateScale(int verticalSpace, int portraitImageViewWidth) {
        float scale = (float) verticalSpace / portraitImageViewWidth;
        // Capped at 1, so portrait sizes shrink but never grow; a zero divisor yields Infinity or
        // NaN, both fail the test and become 1.
        return scale < 1 ? scale : 1;
    }

    private int calculateShadowHeight(int height) {
        return (int) (height * VERTICAL_RATIO);
    }

    private int calculateShadowWidth(int width) {
        return (int) (width * HORIZONTAL_RATIO);
    }
}
