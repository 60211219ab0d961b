/*
 * Computes the pixel height of a survey dialog for an activity and a fragment slot. The height is
 * a fixed percentage of the display height, chosen by slot, then by whether the device is a tablet
 * and whether it is in landscape, and is then multiplied by the font scale from the activity's
 * configuration. It keeps no state, so each call reads the display and the configuration afresh.
 */
package com.instabug.survey.common;

import android.app.Activity;

import com.instabug.library.internal.device.InstabugDeviceProperties;
import com.instabug.library.util.DisplayUtils;
import com.instabug.library.util.OrientationUtils;
import com.instabug.survey.ui.FragmentSlot;

public abstract class SurveyDimensions {

    /**
     * Multiplying by the percentage before dividing by 100 keeps integer precision: a 2000 px
     * phone display in portrait for PRIMARY gives 2000 * 52 / 100 = 1040, and the division
     * truncates any remainder.
     */
    public static int calculateHeight(Activity activity, FragmentSlot slot) {
        int displayHeight = DisplayUtils.getDisplayHeightInPx(activity);
        int dialogHeight;

        // dialogHeight is assigned on every path of this switch, including default, so it is
        // always set before the final font scaling, which multiplies by fontScale and truncates
        // toward zero; for example, 1040 at a scale of 1.15 becomes 1196.
        switch (slot) {
            case PRIMARY:
                if (InstabugDeviceProperties.isTablet(activity)) {
                    if (OrientationUtils.isInLandscape(activity)) {
                        dialogHeight = (displayHeight * 60) / 100;  // tablet landscape
                    } else {
                        dialogHeight = (displayHeight * 45) / 100;  // tablet portrait
                    }
                } else { // phone
                    if (OrientationUtils.isInLandscape(activity)) {
                        dialogHeight = (displayHeight * 75) / 100;  // phone landscape
                    } else {
                        dialogHeight = (displayHeight * 52) / 100;  // phone portrait
                    }
                }
                break;
            case SECONDARY:
                // For SECONDARY on a tablet, both orientations use 80%, so orientation does not
                // change the result on this path.
                if (InstabugDeviceProperties.isTablet(activity)) {
                    if (OrientationUtils.isInLandscape(activity)) {
                        dialogHeight = (displayHeight * 80) / 100;  // tablet landscape
                    } else {
                        dialogHeight = (displayHeight * 80) / 100;  // tablet portrait
                    }
                } else { // phone
                    if (OrientationUtils.isInLandscape(activity)) {
                        dialogHeight = (displayHeight * 95) / 100;  // phone landscape
                    } else {
                        dialogHeight = (displayHeight * 88) / 100;  // phone portrait
                    }
                }
                break;
            // Any slot other than PRIMARY and SECONDARY lands here; this branch tests orientation
            // before device type, but each of its four combinations still maps to exactly one
            // percentage.
            default:
                if (OrientationUtils.isInLandscape(activity)) {
                    if (InstabugDeviceProperties.isTablet(activity)) {
                        dialogHeight = (displayHeight * 40) / 100; // tablet landscape
                    } else { // phone
                        dialogHeight = (displayHeight * 45) / 100; // phone landscape
                    }
                } else { // portrait
                    if (InstabugDeviceProperties.isTablet(activity)) {
                        dialogHeight = (displayHeight * 25) / 100; // tablet portrait
                    } else { // phone
                        dialogHeight = (displayHeight * 38) / 100; // phone portrait
                    }
                }
                break;
        }

        // Scale the height by the user's font size setting
        return (int) (dialogHeight * activity.getResources().getConfiguration().fontScale);
    }

}
