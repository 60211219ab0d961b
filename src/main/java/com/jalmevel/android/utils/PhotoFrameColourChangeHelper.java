/*
 * Flips a photo frame between its white and black form, either as a template identifier or as a
 * collage type. Both methods are stateless lookups over fixed tables, and input outside those
 * tables gives an empty string or 0 rather than the input back.
 */
package com.jalmevel.android.utils;

import android.text.TextUtils;

public class PhotoFrameColourChangeHelper {

    /**
     * Returns the same template in the other colour, for example PF-WHITE-DEFAULT gives
     * PF-BLACK-DEFAULT and PF-BLACK-DEFAULT gives PF-WHITE-DEFAULT; null, empty and unlisted
     * identifiers all yield an empty string, never null.
     */
    public static String switchTemplateUUIDForFrame(String currentFrame) {
        // The check must come before the switch, because switching on a null String throws a
        // NullPointerException.
        if (TextUtils.isEmpty(currentFrame)) {
            return "";
        }

        switch (currentFrame) {
            case "PF-WHITE-FLORALHEART":
                return "PF-BLACK-FLORALHEART";
            case "PF-WHITE-V2-PATTERNHEART":
                return "PF-BLACK-V2-PATTERNHEART";
            case "PF-WHITE-V2-WHITEHEART":
                return "PF-BLACK-V2-WHITEHEART";
            case "PF-WHITE-DEFAULT":
                return "PF-BLACK-DEFAULT";
            case "PF-BLACK-FLORALHEART":
                return "PF-WHITE-FLORALHEART";
            case "PF-BLACK-V2-PATTERNHEART":
                return "PF-WHITE-V2-PATTERNHEART";
            case "PF-BLACK-V2-WHITEHEART":
                return "PF-WHITE-V2-WHITEHEART";
            case "PF-BLACK-DEFAULT":
                return "PF-WHITE-DEFAULT";
        }

        return "";
    }

    /**
     * Pairs 30/31, 32/33, 34/35 and 36/37 swap with each other. Any type not listed returns 0 rather than
     * the input.
     */
    public static int switchCollageTypeForFrame(int collageType) {
        switch (collageType) {
            case 30:
                return 31;
            case 31:
                return 30;
            case 32:
                return 33;
            case 33:
                return 32;
            case 34:
                return 35;
            case 35:
                return 34;
            case 36:
                return 37;
            case 37:
                return 36;
        }

        return 0;
    }

}
