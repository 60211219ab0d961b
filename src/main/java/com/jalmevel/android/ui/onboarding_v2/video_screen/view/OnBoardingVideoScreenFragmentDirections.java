/*
 * Holds navigation actions from the video screen. The one static method returns an argument-free
 * NavDirections for the action to the relationships screen, and the private constructor prevents
 * instantiation.
 */
package com.jalmevel.android.ui.onboarding_v2.video_screen.view;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.jalmevel.android.R;

public class OnBoardingVideoScreenFragmentDirections {
    private OnBoardingVideoScreenFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionVideoScreenFragmentToRelationshipsFragment() {
        return new ActionOnlyNavDirections(R.id.action_videoScreenFragment_to_relationshipsFragment);
    }
}
