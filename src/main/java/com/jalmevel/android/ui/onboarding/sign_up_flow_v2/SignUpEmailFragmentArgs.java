/*
 * Holds the optional boolean social_missing_email for the email sign-up screen and moves it
 * between a map, a Bundle and a SavedStateHandle. Reading from a bundle or handle stores false
 * when the key is missing, and writing stores false when the map lacks it. The value therefore
 * survives a round trip and defaults to false either way. Builder starts from an existing instance
 * or from nothing, and build hands a copy of its map to the private constructor.
 */
package com.jalmevel.android.ui.onboarding.sign_up_flow_v2;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SignUpEmailFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private SignUpEmailFragmentArgs() {
    }

    private SignUpEmailFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    public static SignUpEmailFragmentArgs fromBundle(@NonNull Bundle bundle) {
        SignUpEmailFragmentArgs __result = new SignUpEmailFragmentArgs();
        // Sets the class loader first, so any unparcelling during the reads below uses the app's
        // classes.
        bundle.setClassLoader(SignUpEmailFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("social_missing_email")) {
            boolean socialMissingEmail;
            // getBoolean also returns false when the key holds a value of another type.
            socialMissingEmail = bundle.getBoolean("social_missing_email");
            __result.arguments.put("social_missing_email", socialMissingEmail);
        } else {
            // An absent key means false, the declared default.
            __result.arguments.put("social_missing_email", false);
        }
        return __result;
    }

    @NonNull
    public static SignUpEmailFragmentArgs fromSavedStateHandle(
            @NonNull SavedStateHandle savedStateHandle) {
        SignUpEmailFragmentArgs __result = new SignUpEmailFragmentArgs();
        if (savedStateHandle.contains("social_missing_email")) {
            boolean socialMissingEmail;
            socialMissingEmail = savedStateHandle.get("social_missing_email");
            __result.arguments.put("social_missing_email", socialMissingEmail);
        } else {
            __result.arguments.put("social_missing_email", false);
        }
        return __result;
    }

    public boolean getSocialMissingEmail() {
        // Reads the boxed Boolean from the map; instances from the two readers always hold it.
        return (boolean) arguments.get("social_missing_email");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("social_missing_email")) {
            boolean socialMissingEmail = (boolean) arguments.get("social_missing_email");
            __result.putBoolean("social_missing_email", socialMissingEmail);
        } else {
            // Falls back to false when this instance came from a Builder with no setter call, the
            // only way the key can be absent.
            __result.putBoolean("social_missing_email", false);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("social_missing_email")) {
            boolean socialMissingEmail = (boolean) arguments.get("social_missing_email");
            __result.set("social_missing_email", socialMissingEmail);
        } else {
            __result.set("social_missing_email", false);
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
        SignUpEmailFragmentArgs that = (SignUpEmailFragmentArgs) object;
        // Instances differ when only one of them holds the key, before any values are compared.
        if (arguments.containsKey("social_missing_email") != that.arguments.containsKey("social_missing_email")) {
            return false;
        }
        if (getSocialMissingEmail() != that.getSocialMissingEmail()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Gives 31 when the flag is false and 32 when it is true.
        result = 31 * result + (getSocialMissingEmail() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SignUpEmailFragmentArgs{"
                + "socialMissingEmail=" + getSocialMissingEmail()
                + "}";
    }

    public static final class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(@NonNull SignUpEmailFragmentArgs original) {
            // Copies the original's entries, so changes through this builder never touch the
            // original.
            this.arguments.putAll(original.arguments);
        }

        public Builder() {
        }

        @NonNull
        public SignUpEmailFragmentArgs build() {
            SignUpEmailFragmentArgs result = new SignUpEmailFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setSocialMissingEmail(boolean socialMissingEmail) {
            // Overwrites any earlier value and returns this for chaining.
            arguments.put("social_missing_email", socialMissingEmail);
            return this;
        }

        @SuppressWarnings("unchecked")
        public boolean getSocialMissingEmail() {
            return (boolean) arguments.get("social_missing_email");
        }
    }
}
