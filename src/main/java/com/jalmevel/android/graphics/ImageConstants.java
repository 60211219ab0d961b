package com.jalmevel.android.graphics;

public class ImageConstants {


    /**
     * Limit in bytes: 2 * 2 * 1024 * 1024 = 4,194,304.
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

    public static final int DOWNSCALE_IMAGE_BY = 2;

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
     * (2127 - 2079) / 2 = 24. Heights also differ by 48 (1607 - 1559), so the same bleed fits
     * vertically.
     */
    public static final int GC_BLEED_PX = (GC_FINAL_IMAGE_WIDTH - GC_NO_BLEED_IMAGE_WIDTH) / DOWNSCALE_IMAGE_BY;
    /**
     * (1725 - 1687) / 2 = 19, and heights differ by the same 38. The integer division truncates if
     * a changed size leaves an odd difference.
     */
    public static final int GC_US_BLEED_PX = (GC_US_FINAL_IMAGE_WIDTH - GC_US_NO_BLEED_IMAGE_WIDTH) / DOWNSCALE_IMAGE_BY;
}
