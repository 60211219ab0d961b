/*
 * Computes pixel sizes for a postcard image, its shadow and the action-button container, all from
 * the screen width. Every size is worked out once in the constructor. The getters then pick
 * landscape or portrait values according to isLandscape, which starts true and can be changed at
 * any time. Portrait values swap width and height and are multiplied by a scale derived from
 * availableWidth.
 */
package com.jalmevel.android.ui.postcard.add_image;

import com.jalmevel.android.utils.DisplayUtils;

public class PCAddImageLayoutHelper {

    private static final float HORIZONTAL_RATIO = 1.05f;
    private static final int MAXIMUM_WIDTH_DP = 650;
    private static final float VERTICAL_RATIO = 1.065f;
    private static final int FAB_CONTAINER_PADDING_DP = 40;
    private static final int SHADOW_PADDING_DP = 60;

    private int height;
    private int width;
    private int shadowHeightLandscape;
    private int shadowWidthLandscape;
    private int shadowHeightPortrait;
    private int shadowWidthPortrait;
    private int fabContainerWidthLandscape;
    private int fabContainerHeightLandscape;
    private int fabContainerWidthPortrait;
    private int fabContainerHeightPortrait;
    private float scale;
    private boolean isLandscape = true;

    public PCAddImageLayoutHelper(int screenWidth, int availableWidth) {

        final int shadowPadding = DisplayUtils.convertDpToPixel(SHADOW_PADDING_DP);
        // Suppose the 60dp padding converts to 180px and the 650dp cap converts to more than
        // 900px. With screenWidth 1080 the image is then 900 by 675, the landscape shadow 945 by
        // 718, and the portrait shadow 708 by 958.
        width = calculateImageWidth(screenWidth, shadowPadding);
        height = calculateImageHeight(screenWidth, shadowPadding);

        shadowWidthLandscape = calculateShadowWidth(width);
        shadowHeightLandscape = calculateShadowHeight(height);

        shadowWidthPortrait = calculateShadowWidth(height);
        shadowHeightPortrait = calculateShadowHeight(width);

        final int fabContainerPadding = DisplayUtils.convertDpToPixel(FAB_CONTAINER_PADDING_DP);
        final int maxWidth = calculateImageWidth(screenWidth, fabContainerPadding);
        final int maxHeight = calculateImageHeight(screenWidth, fabContainerPadding);
        fabContainerWidthLandscape = calculateShadowWidth(maxWidth);
        // The container uses the smaller 40dp padding, so it comes out larger than the image. Its
        // landscape height and its portrait width are each multiplied by a further 1.1.
        fabContainerHeightLandscape = (int) (calculateShadowHeight(maxHeight) * 1.1);

        fabContainerWidthPortrait = (int) (calculateShadowWidth(maxHeight) * 1.1);
        fabContainerHeightPortrait = calculateShadowHeight(maxWidth);

        // In the example, (900 + 945) / 2 gives 922 by integer division. An availableWidth of 600
        // then gives a scale near 0.65. Any availableWidth of 922 or more gives exactly 1, so
        // sizes are never enlarged.
        final int maxValue = (width + shadowWidthLandscape) / 2;
        scale = calculateScale(availableWidth, maxValue);
    }

    public int getHeight() {
        // With a scale near 0.65, the portrait image becomes about 439 wide (675 scaled) and 585
        // tall (900 scaled).
        return isLandscape ? height : (int) (width * scale);
    }

    public int getShadowHeight() {
        return isLandscape ? shadowHeightLandscape : (int) (shadowHeightPortrait * scale);
    }

    public int getShadowWidth() {
        return isLandscape ? shadowWidthLandscape : (int) (shadowWidthPortrait * scale);
    }

    public int getWidth() {
        return isLandscape ? width : (int) (height * scale);
    }

    public int getFabContainerHeight() {
        return isLandscape ? fabContainerHeightLandscape : (int) (fabContainerHeightPortrait * scale);
    }

    public int getFabContainerWidth() {
        return isLandscape ? fabContainerWidthLandscape : (int) (fabContainerWidthPortrait * scale);
    }

    private float calculateScale(int max, int size) {
        return Math.min((float) max / (float) size, 1f);
    }

    private int calculateImageWidth(int screenWidth, int padding) {
        return Math.min(screenWidth - padding, DisplayUtils.convertDpToPixel(MAXIMUM_WIDTH_DP));
    }

    private int calculateImageHeight(int screenWidth, int padding) {
        // Height is three quarters of the capped width, which gives the landscape image a 4:3
        // shape.
        return (int) (calculateImageWidth(screenWidth, padding) * 0.75);
    }

    private int calculateShadowWidth(int width) {
        return (int) (width * HORIZONTAL_RATIO);
    }

    private int calculateShadowHeight(int height) {
        return (int) (height * VERTICAL_RATIO);
    }

    public void setIsLandscape(boolean isLandscape) {
        this.isLandscape = isLandscape;
    }
}
