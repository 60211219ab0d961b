/*
 * Builds the navigation actions that leave the sign-in screen. Two actions carry only an action id
 * and no arguments. The third, toward the sign-in conflict screen, wraps a required
 * social_platform string in its own NavDirections class. That class rejects null both at creation
 * and in its setter, and writes the string into the Bundle returned by getArguments.
 */
package com.jalmevel.android.ui.onboarding;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.jalmevel.android.R;

import java.util.HashMap;

public class SignInFragmentDirections {
    private SignInFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionSignInFragmentToForgotPasswordActivity() {
        // ActionOnlyNavDirections returns an empty argument bundle, so the destination gets no
        // values from this action.
        return new ActionOnlyNavDirections(R.id.action_signInFragment_to_forgotPasswordActivity);
    }

    @NonNull
    public static NavDirections actionSignInFragmentToTrialHomeScreenFragment() {
        return new ActionOnlyNavDirections(R.id.action_signInFragment_to_trialHomeScreenFragment);
    }

    @NonNull
    public static ActionSignInFragmentToSignInConflictFragment actionSignInFragmentToSignInConflictFragment(
            @NonNull String socialPlatform) {
        return new ActionSignInFragmentToSignInConflictFragment(socialPlatform);
    }

    public static class ActionSignInFragmentToSignInConflictFragment implements NavDirections {
        /**
         * Holds social_platform; the constructor puts it in and nothing removes it, so every
         * instance carries a non-null string.
         */
        private final HashMap arguments = new HashMap();

        private ActionSignInFragmentToSignInConflictFragment(@NonNull String socialPlatform) {
            // The @NonNull annotation is not enforced at run time, so this check is what stops a
            // null from reaching the arguments.
            if (socialPlatform == null) {
                throw new IllegalArgumentException("Argument \"social_platform\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("social_platform", socialPlatform);
        }

        @NonNull
        public ActionSignInFragmentToSignInConflictFragment setSocialPlatform(
                @NonNull String socialPlatform) {
            if (socialPlatform == null) {
                throw new IllegalArgumentException("Argument \"social_platform\" is marked as non-null but was passed a null value.");
            }
            // Replaces the earlier value and returns this, so calls can be chained.
            this.arguments.put("social_platform", socialPlatform);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // The key is always present here, so the returned bundle always carries
            // social_platform for the destination's args class to read.
            if (arguments.containsKey("social_platform")) {
                String socialPlatform = (String) arguments.get("social_platform");
                __result.putString("social_platform", socialPlatform);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_signInFragment_to_signInConflictFragment;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getSocialPlatform() {
            return (String) arguments.get("social_platform");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionSignInFragmentToSignInConflictFragment that =
                    (ActionSignInFragmentToSignInConflictFragment) object;
            if (arguments.containsKey("social_platform") != that.arguments.containsKey("social_platform")) {
                return false;
            }
            // Compares the strings by content rather than by reference, without failing on null.
            if (getSocialPlatform() != null ? !getSocialPlatform().equals(that.getSocialPlatform()) : that.getSocialPlatform() != null) {
                return false;
            }
            // Also compares action ids, though every instance of this class returns the same id.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // With h the string's hash and a the action id, the result is 31 * (31 + h) + a, which
            // equals 961 + 31h + a under ordinary int wraparound.
            result = 31 * result + (getSocialPlatform() != null ? getSocialPlatform().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionSignInFragmentToSignInConflictFragment(actionId=" + getActionId() + "){"
                    + "socialPlatform=" + getSocialPlatform()
                    + "}";
        }
    }
}
