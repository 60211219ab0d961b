/*
 * Supplies the one navigation action from the sign-up confirmation screen to the trial home
 * screen; it carries no arguments, so the destination receives an empty bundle.
 */
package com.jalmevel.android.ui.onboarding;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.jalmevel.android.R;

public class SignUpConfirmationFragmentDirections {
    private SignUpConfirmationFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionSignUpConfirmationFragmentToTrialHomeScreenFragment() {
        return new ActionOnlyNavDirections(R.id.action_signUpConfirmationFragment_to_trialHomeScreenFragment);
    }
}
