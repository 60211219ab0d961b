/*
 * Carries the required string argument social_platform for the sign-in conflict screen and
 * converts it between a map, a Bundle and a SavedStateHandle. Both read paths throw
 * IllegalArgumentException when the key is missing or maps to null, since the argument has no
 * default. Every way to obtain an instance puts a non-null value under the key: the two readers
 * and both Builder constructors. The write paths and the getter therefore always find it.
 */
package com.jalmevel.android.ui.onboarding.sign_up_flow_v2;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SignInConflictFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private SignInConflictFragmentArgs() {
    }

    private SignInConflictFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    public static SignInConflictFragmentArgs fromBundle(@NonNull Bundle bundle) {
        SignInConflictFragmentArgs __result = new SignInConflictFragmentArgs();
        // Sets this class's loader on the bundle before reading, so unparcelling uses the app's
        // classes.
        bundle.setClassLoader(SignInConflictFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("social_platform")) {
            String socialPlatform;
            // getString returns null when the key maps to null or to a value that is not a String,
            // and the check below turns either case into an exception.
            socialPlatform = bundle.getString("social_platform");
            if (socialPlatform == null) {
                throw new IllegalArgumentException("Argument \"social_platform\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("social_platform", socialPlatform);
        } else {
            // No default exists for this argument, so a bundle without it cannot yield an
            // instance.
            throw new IllegalArgumentException("Required argument \"social_platform\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    public static SignInConflictFragmentArgs fromSavedStateHandle(
            @NonNull SavedStateHandle savedStateHandle) {
        SignInConflictFragmentArgs __result = new SignInConflictFragmentArgs();
        if (savedStateHandle.contains("social_platform")) {
            String socialPlatform;
            socialPlatform = savedStateHandle.get("social_platform");
            // Null is rejected the same way as in fromBundle, keeping the non-null rule on both
            // read paths.
            if (socialPlatform == null) {
                throw new IllegalArgumentException("Argument \"social_platform\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("social_platform", socialPlatform);
        } else {
            throw new IllegalArgumentException("Required argument \"social_platform\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    public String getSocialPlatform() {
        // Never returns null for instances obtained through this class's factories and builders.
        return (String) arguments.get("social_platform");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Always true here, so toBundle always writes the string and fromBundle on the result
        // succeeds.
        if (arguments.containsKey("social_platform")) {
            String socialPlatform = (String) arguments.get("social_platform");
            __result.putString("social_platform", socialPlatform);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("social_platform")) {
            String socialPlatform = (String) arguments.get("social_platform");
            __result.set("social_platform", socialPlatform);
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        SignInConflictFragmentArgs that = (SignInConflictFragmentArgs) object;
        if (arguments.containsKey("social_platform") != that.arguments.containsKey("social_platform")) {
            return false;
        }
        // Compares by string content, with a null branch that treats two nulls as equal.
        if (getSocialPlatform() != null ? !getSocialPlatform().equals(that.getSocialPlatform()) : that.getSocialPlatform() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Gives 31 plus the string's hash, with int overflow wrapping, so equal strings give equal
        // hashes.
        result = 31 * result + (getSocialPlatform() != null ? getSocialPlatform().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Renders the class name with the value in braces, such as
        // SignInConflictFragmentArgs{socialPlatform=x} for the string x.
        return "SignInConflictFragmentArgs{"
                + "socialPlatform=" + getSocialPlatform()
                + "}";
    }

    public static final class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(@NonNull SignInConflictFragmentArgs original) {
            // Copies the entries of the original's map, so setting a value here leaves the
            // original unchanged.
            this.arguments.putAll(original.arguments);
        }

        public Builder(@NonNull String socialPlatform) {
            if (socialPlatform == null) {
                throw new IllegalArgumentException("Argument \"social_platform\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("social_platform", socialPlatform);
        }

        @NonNull
        public SignInConflictFragmentArgs build() {
            // The private constructor copies the builder's map, so later setter calls do not alter
            // an instance already built.
            SignInConflictFragmentArgs result = new SignInConflictFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setSocialPlatform(@NonNull String socialPlatform) {
            if (socialPlatform == null) {
                throw new IllegalArgumentException("Argument \"social_platform\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("social_platform", socialPlatform);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getSocialPlatform() {
            return (String) arguments.get("social_platform");
        }
    }
}
