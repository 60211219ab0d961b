/*
 * Holds the optional boolean argument is_from_sign_up for the sign-in screen in a map keyed by
 * argument name, and converts it to and from a Bundle or a SavedStateHandle. fromBundle and
 * fromSavedStateHandle read the key and fall back to false when it is absent. toBundle and
 * toSavedStateHandle write false when the map lacks the key, so a round trip keeps the value.
 * Builder copies a map in and lets the flag be set, and build copies that map into a new instance,
 * so neither side sees later changes made by the other.
 */
package com.jalmevel.android.ui.onboarding;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SignInFragmentArgs implements NavArgs {
    /**
     * Maps argument name to boxed value; the only key used is is_from_sign_up, which holds a
     * Boolean.
     */
    private final HashMap arguments = new HashMap();

    private SignInFragmentArgs() {
    }

    private SignInFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    public static SignInFragmentArgs fromBundle(@NonNull Bundle bundle) {
        SignInFragmentArgs __result = new SignInFragmentArgs();
        // Points the bundle at this class's loader before any read, so values that need
        // unparcelling resolve against the app's classes.
        bundle.setClassLoader(SignInFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("is_from_sign_up")) {
            boolean isFromSignUp;
            isFromSignUp = bundle.getBoolean("is_from_sign_up");
            __result.arguments.put("is_from_sign_up", isFromSignUp);
        } else {
            // A missing key yields false, the declared default, so instances built here always
            // hold a value for the getter.
            __result.arguments.put("is_from_sign_up", false);
        }
        return __result;
    }

    @NonNull
    public static SignInFragmentArgs fromSavedStateHandle(
            @NonNull SavedStateHandle savedStateHandle) {
        SignInFragmentArgs __result = new SignInFragmentArgs();
        if (savedStateHandle.contains("is_from_sign_up")) {
            boolean isFromSignUp;
            isFromSignUp = savedStateHandle.get("is_from_sign_up");
            __result.arguments.put("is_from_sign_up", isFromSignUp);
        } else {
            __result.arguments.put("is_from_sign_up", false);
        }
        return __result;
    }

    public boolean getIsFromSignUp() {
        return (boolean) arguments.get("is_from_sign_up");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("is_from_sign_up")) {
            boolean isFromSignUp = (boolean) arguments.get("is_from_sign_up");
            __result.putBoolean("is_from_sign_up", isFromSignUp);
        } else {
            // Writes false when the map lacks the key, matching the default that fromBundle falls
            // back to.
            __result.putBoolean("is_from_sign_up", false);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("is_from_sign_up")) {
            boolean isFromSignUp = (boolean) arguments.get("is_from_sign_up");
            __result.set("is_from_sign_up", isFromSignUp);
        } else {
            __result.set("is_from_sign_up", false);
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
        SignInFragmentArgs that = (SignInFragmentArgs) object;
        if (arguments.containsKey("is_from_sign_up") != that.arguments.containsKey("is_from_sign_up")) {
            return false;
        }
        if (getIsFromSignUp() != that.getIsFromSignUp()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Gives 32 for true and 31 for false, so equal instances hash alike.
        result = 31 * result + (getIsFromSignUp() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SignInFragmentArgs{"
                + "isFromSignUp=" + getIsFromSignUp()
                + "}";
    }

    public static final class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(@NonNull SignInFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        public Builder() {
        }

        @NonNull
        public SignInFragmentArgs build() {
            SignInFragmentArgs result = new SignInFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setIsFromSignUp(boolean isFromSignUp) {
            // Until this is called, a Builder made with no arguments holds no is_from_sign_up
            // entry, and build then yields an instance whose toBundle writes false.
            arguments.put("is_from_sign_up", isFromSignUp);
            return this;
        }

        @SuppressWarnings("unchecked")
        public boolean getIsFromSignUp() {
            return (boolean) arguments.get("is_from_sign_up");
        }
    }
}
