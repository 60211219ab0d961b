/*
 * Colour helpers over Android colour ints and "#"-prefixed hex strings: an HSV tweak of brightness
 * and saturation, prefixing an alpha byte onto a hex string, parsing six- or eight-digit hex into
 * a colour int, and formatting an int back to six-digit hex without alpha.
 */
package com.jalmevel.android.utils;

import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.annotation.Size;

public class TNColorUtils {

    /**
     * Multiplies the HSV value by brightness and the saturation by saturation, capping each at 1.
     */
    @ColorInt
    public static int getAdjustedColour(@ColorInt int selectedColor, float brightness, float saturation) {
        float[] hsv = new float[3];
        Color.colorToHSV(selectedColor, hsv);
        float hue = hsv[0];
        //yellow / green hues.
        if (hue > 30 && hue < 75) {
            // Hues strictly between 30 and 75 degrees get a boost: factors of 1.0 become 1.115 and
            // 1.175, so a value of 0.9 scales to about 1.0035 and is capped at 1.
            brightness = (float) (brightness + 0.115);
            saturation = (float) (saturation + 0.175);
        }
        hsv[2] *= brightness;
        if (hsv[2] > 1f) {
            hsv[2] = 1f;
        }
        hsv[1] *= saturation;
        if (hsv[1] > 1f) {
            hsv[1] = 1f;
        }
        return Color.HSVToColor(hsv);
    }

    /**
     * Puts the alpha byte right after '#': "#1a2b3c" with OPACITY_50 gives "#801a2b3c";
     * String.replace changes every '#', and a value without one comes back unchanged.
     */
    public static String getColorHexWithOpacity(String hexColor, OpacityPercent opacityPercent) {
        if (StringUtils.isEmpty(hexColor)) {
            hexColor = "#ffffff";
        }

        // The switch matches by constant name, so the enum's declaration order has no effect here.
        switch (opacityPercent) {
            case OPACITY_0:
                return hexColor.replace("#", "#00");
            case OPACITY_25:
                return hexColor.replace("#", "#40");
            case OPACITY_50:
                return hexColor.replace("#", "#80");
            case OPACITY_75:
                return hexColor.replace("#", "#bf");
            case OPACITY_100:
                return hexColor.replace("#", "#ff");
            default:
                return hexColor.replace("#", "#00");
        }
    }

    /**
     * Accepts only "#RRGGBB" and "#AARRGGBB"; other lengths or a missing '#' throw
     * IllegalArgumentException, and non-hex digits make Long.parseLong throw
     * NumberFormatException.
     */
    @ColorInt
    public static int parseColor(@Size(min = 1) String colorString) {
        if (StringUtils.isEmpty(colorString)) {
            colorString = "#ffffff";
        }
        if (colorString.charAt(0) == '#') {
            // Use a long to avoid rollovers on #ffXXXXXX
            long color = Long.parseLong(colorString.substring(1), 16);
            // Six digits get opaque alpha: "#336699" becomes 0xff336699.
            if (colorString.length() == 7) {
                // Set the alpha value
                color |= 0x00000000ff000000;
            } else if (colorString.length() != 9) {
                throw new IllegalArgumentException("Unknown color");
            }
            // The cast keeps the low 32 bits, with alpha in the top byte.
            return (int) color;
        }
        throw new IllegalArgumentException("Unknown color");
    }

    public static String getHexFromColor(int color) {
        // Drops alpha and pads to six upper-case digits: 0x80336699 gives "#336699".
        return String.format("#%06X", (0xFFFFFF & color));
    }

    public enum OpacityPercent {OPACITY_0, OPACITY_100, OPACITY_75, OPACITY_50, OPACITY_25}

}
