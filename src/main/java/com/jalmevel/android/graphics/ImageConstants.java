/*
 * Holds fixed pixel sizes for each printed product, grouped by prefix: PC (type 1, and any unknown
 * type), GC (type 2, with a US variant) and PF (type 3). It also maps a numeric product type to
 * its full or no-bleed size. A full size includes the bleed margin, and a no-bleed size is the
 * full size minus that margin. A thumbnail has no margin, so both sizes are the same. The per-side
 * bleed is half the gap between full and no-bleed widths, so the PC bleed is (1819 − 1749) / 2 =
 * 35.
 */
package com.jalmevel.android.graphics;

public class ImageConstants {


    /**
     * Computed in int arithmetic as 4194304 and then widened to a double.
     */
    public static final double DEFAULT_POSTCARD_IMAGE_SIZE_LIMIT = (2 * 2) * 1024 * 1024; // 4Mb

    public static final int PC_FINAL_IMAGE_WIDTH = 1819;
    public static final int PC_FINAL_IMAGE_HEIGHT = 1382;

    public static final int PC_WITH_BORDER_WIDTH = 1749;
    public static final int PC_WITH_BORDER_HEIGHT = 1312;

    public static final int PC_MESSAGE_IMAGE_WIDTH = 1252;
    public static final int PC_MESSAGE_IMAGE_HEIGHT = 1339;

    public static final int PC_STAMP_WIDTH = 225;
    public static final int PC_STAMP_HEIGHT = 261;

    public static final int PC_THUMBNAIL_IMAGE_WIDTH = 700;
    public static final int PC_THUMBNAIL_IMAGE_HEIGHT = 551;

    public static final int PF_FINAL_IMAGE_WIDTH = 1800;
    public static final int PF_FINAL_IMAGE_HEIGHT = 1350;

    public static final int PF_THUMBNAIL_IMAGE_WIDTH = 928;
    public static final int PF_THUMBNAIL_IMAGE_HEIGHT = 696;

    /**
     * Used as the divisor that halves the full-minus-no-bleed gap in the *_BLEED_PX constants,
     * giving one side's margin.
     */
    public static final int DOWNSCALE_IMAGE_BY = 2;

    /**
     * Per-side margins: the PF no-bleed size subtracts each of them twice, once for each edge.
     */
    public static final int PF_FINAL_BLEED_WIDTH = 35;
    public static final int PF_FINAL_BLEED_HEIGHT = 26;

    // NON SCALED CONSTANTS
    public static final int PC_BLEED_PX = (PC_FINAL_IMAGE_WIDTH - PC_WITH_BORDER_WIDTH) / DOWNSCALE_IMAGE_BY;

    public static final int GC_FINAL_IMAGE_WIDTH = 2127;
    public static final int GC_FINAL_IMAGE_HEIGHT = 1607;

    public static final int GC_FINAL_MESSAGE_WIDTH = 2127;
    public static final int GC_FINAL_MESSAGE_HEIGHT = 1597;

    public static final int GC_NO_BLEED_IMAGE_WIDTH = 2079;
    public static final int GC_NO_BLEED_IMAGE_HEIGHT = 1559;

    public static final int GC_US_FINAL_IMAGE_WIDTH = 1725;  // 5.75*300
    public static final int GC_US_FINAL_IMAGE_HEIGHT = 1304;

    public static final int GC_US_NO_BLEED_IMAGE_WIDTH = 1687;  // 5.625*300
    public static final int GC_US_NO_BLEED_IMAGE_HEIGHT = 1266; // 4.22*300

    public static final int GC_THUMBNAIL_IMAGE_WIDTH = 620;
    public static final int GC_THUMBNAIL_IMAGE_HEIGHT = 465;

    /**
     * (2127 − 2079) / 2 = 24 pixels.
     */
    public static final int GC_BLEED_PX = (GC_FINAL_IMAGE_WIDTH - GC_NO_BLEED_IMAGE_WIDTH) / DOWNSCALE_IMAGE_BY;
    /**
     * (1725 − 1687) / 2 = 19 pixels.
     */
    public static final int GC_US_BLEED_PX = (GC_US_FINAL_IMAGE_WIDTH - GC_US_NO_BLEED_IMAGE_WIDTH) / DOWNSCALE_IMAGE_BY;

    /**
     * Rendered size by product type (1 postcard, 2 greeting card, 3 photo frame; any other is a
     * postcard). A thumbnail has no bleed, so its no-bleed size is its whole size.
     */
    public static int getFinalImageWidth(int productType, boolean isThumbnail) {
        if (productType == 2) return isThumbnail ? GC_THUMBNAIL_IMAGE_WIDTH : GC_FINAL_IMAGE_WIDTH;
        if (productType == 3) return isThumbnail ? PF_THUMBNAIL_IMAGE_WIDTH : PF_FINAL_IMAGE_WIDTH;
        return isThumbnail ? PC_THUMBNAIL_IMAGE_WIDTH : PC_FINAL_IMAGE_WIDTH;
    }

    /**
     * Uses the same product-type mapping as getFinalImageWidth, so the two must stay in step.
     */
    public static int getFinalImageHeight(int productType, boolean isThumbnail) {
        if (productType == 2) return isThumbnail ? GC_THUMBNAIL_IMAGE_HEIGHT : GC_FINAL_IMAGE_HEIGHT;
        if (productType == 3) return isThumbnail ? PF_THUMBNAIL_IMAGE_HEIGHT : PF_FINAL_IMAGE_HEIGHT;
        return isThumbnail ? PC_THUMBNAIL_IMAGE_HEIGHT : PC_FINAL_IMAGE_HEIGHT;
    }

    /**
     * PF has no stored no-bleed constant, so its width is derived as 1800 − 2 × 35 = 1730. An
     * unknown type falls through to the PC bordered width.
     */
    public static int getNoBleedImageWidth(int productType, boolean isThumbnail) {
        if (isThumbnail) return getFinalImageWidth(productType, true);
        if (productType == 2) return GC_NO_BLEED_IMAGE_WIDTH;
        if (productType == 3) return PF_FINAL_IMAGE_WIDTH - 2 * PF_FINAL_BLEED_WIDTH;
        return PC_WITH_BORDER_WIDTH;
    }

    /**
     * For PF this gives 1350 − 2 × 26 = 1298. Any other unknown type gets the PC bordered height.
     */
    public static int getNoBleedImageHeight(int productType, boolean isThumbnail) {
        if (isThumbnail) return getFinalImageHeight(productType, true);
        if (productType == 2) return GC_NO_BLEED_IMAGE_HEIGHT;
        if (productType == 3) return PF_FINAL_IMAGE_HEIGHT - 2 * PF_FINAL_BLEED_HEIGHT;
        return PC_WITH_BORDER_HEIGHT;
    }
}
