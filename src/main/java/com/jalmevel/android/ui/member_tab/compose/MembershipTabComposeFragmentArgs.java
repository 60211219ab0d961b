/*
 * Carries four boolean navigation arguments for the membership tab screen and converts them
 * between a Bundle, a SavedStateHandle and a HashMap keyed by argument name. fromBundle and
 * fromSavedStateHandle always store all four keys, writing false for any that are absent. toBundle
 * and toSavedStateHandle likewise write false for keys missing from the map. The getters unbox the
 * stored value directly and so depend on the key being present. The Builder keeps its own map and
 * copies it into a new args object on build(), so later setter calls never alter args already
 * built.
 */
package com.jalmevel.android.ui.member_tab.compose;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class MembershipTabComposeFragmentArgs
        implements NavArgs {
    /**
     * Raw map from argument name to Boolean. After an instance is constructed nothing in this
     * class writes to it, so its values stay fixed.
     */
    private final HashMap arguments = new HashMap();

    private MembershipTabComposeFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private MembershipTabComposeFragmentArgs(HashMap argumentsMap) {
        // putAll copies the entries, so the new object does not share the caller's map, and since
        // Boolean values are immutable the copy is independent.
        this.arguments.putAll(argumentsMap);
    }

    /**
     * This is the public constructor that Builder.build() uses. The int parameter is never read
     * and only separates its signature from the private one.
     */
    public MembershipTabComposeFragmentArgs(HashMap argumentsMap, int unused) {
        this(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static MembershipTabComposeFragmentArgs fromBundle(@NonNull Bundle bundle) {
        MembershipTabComposeFragmentArgs __result = new MembershipTabComposeFragmentArgs();
        // The bundle's class loader is set to this class's loader before any read, so unparceling
        // resolves classes through it.
        bundle.setClassLoader(MembershipTabComposeFragmentArgs.class.getClassLoader());
        // Each of the four keys follows the same pattern: a present key keeps its value and an
        // absent one becomes false. For example, a bundle holding only is_manage_membership=true
        // yields manage=true and the other three false. getBoolean returns false if the stored
        // value is not a boolean.
        if (bundle.containsKey("is_update_payment")) {
            boolean isUpdatePayment = bundle.getBoolean("is_update_payment");
            __result.arguments.put("is_update_payment", isUpdatePayment);
        } else {
            __result.arguments.put("is_update_payment", false);
        }
        if (bundle.containsKey("is_manage_membership")) {
            boolean isManageMembership = bundle.getBoolean("is_manage_membership");
            __result.arguments.put("is_manage_membership", isManageMembership);
        } else {
            __result.arguments.put("is_manage_membership", false);
        }
        if (bundle.containsKey("is_reactivate_membership")) {
            boolean isReactivateMembership = bundle.getBoolean("is_reactivate_membership");
            __result.arguments.put("is_reactivate_membership", isReactivateMembership);
        } else {
            __result.arguments.put("is_reactivate_membership", false);
        }
        if (bundle.containsKey("from_account_section")) {
            boolean fromAccountSection = bundle.getBoolean("from_account_section");
            __result.arguments.put("from_account_section", fromAccountSection);
        } else {
            __result.arguments.put("from_account_section", false);
        }
        return __result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static MembershipTabComposeFragmentArgs fromSavedStateHandle(
            @NonNull SavedStateHandle savedStateHandle) {
        MembershipTabComposeFragmentArgs __result = new MembershipTabComposeFragmentArgs();
        if (savedStateHandle.contains("is_update_payment")) {
            // Casts whatever the handle holds, so a non-Boolean value throws ClassCastException
            // here.
            Boolean isUpdatePayment = (Boolean) savedStateHandle.get("is_update_payment");
            // The result is discarded; the call only unboxes the value, so a key present with a
            // null value throws NullPointerException here instead of being stored as null.
            isUpdatePayment.booleanValue();
            __result.arguments.put("is_update_payment", isUpdatePayment);
        } else {
            __result.arguments.put("is_update_payment", false);
        }
        if (savedStateHandle.contains("is_manage_membership")) {
            Boolean isManageMembership = (Boolean) savedStateHandle.get("is_manage_membership");
            isManageMembership.booleanValue();
            __result.arguments.put("is_manage_membership", isManageMembership);
        } else {
            __result.arguments.put("is_manage_membership", false);
        }
        if (savedStateHandle.contains("is_reactivate_membership")) {
            Boolean isReactivateMembership = (Boolean) savedStateHandle.get("is_reactivate_membership");
            isReactivateMembership.booleanValue();
            __result.arguments.put("is_reactivate_membership", isReactivateMembership);
        } else {
            __result.arguments.put("is_reactivate_membership", false);
        }
        if (savedStateHandle.contains("from_account_section")) {
            Boolean fromAccountSection = (Boolean) savedStateHandle.get("from_account_section");
            fromAccountSection.booleanValue();
            __result.arguments.put("from_account_section", fromAccountSection);
        } else {
            __result.arguments.put("from_account_section", false);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsUpdatePayment() {
        // Requires the key to be present. On an instance built from a Builder whose
        // setIsUpdatePayment was never called, get returns null and unboxing throws
        // NullPointerException.
        return (boolean) this.arguments.get("is_update_payment");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsManageMembership() {
        return (boolean) this.arguments.get("is_manage_membership");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsReactivateMembership() {
        return (boolean) this.arguments.get("is_reactivate_membership");
    }

    @SuppressWarnings("unchecked")
    public boolean getFromAccountSection() {
        return (boolean) this.arguments.get("from_account_section");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // The else branch only matters for Builder-built instances with unset keys, because both
        // from methods store all four keys. Either way the resulting bundle always carries all
        // four.
        if (this.arguments.containsKey("is_update_payment")) {
            boolean isUpdatePayment = (boolean) this.arguments.get("is_update_payment");
            __result.putBoolean("is_update_payment", isUpdatePayment);
        } else {
            __result.putBoolean("is_update_payment", false);
        }
        if (this.arguments.containsKey("is_manage_membership")) {
            boolean isManageMembership = (boolean) this.arguments.get("is_manage_membership");
            __result.putBoolean("is_manage_membership", isManageMembership);
        } else {
            __result.putBoolean("is_manage_membership", false);
        }
        if (this.arguments.containsKey("is_reactivate_membership")) {
            boolean isReactivateMembership = (boolean) this.arguments
                    .get("is_reactivate_membership");
            __result.putBoolean("is_reactivate_membership", isReactivateMembership);
        } else {
            __result.putBoolean("is_reactivate_membership", false);
        }
        if (this.arguments.containsKey("from_account_section")) {
            boolean fromAccountSection = (boolean) this.arguments.get("from_account_section");
            __result.putBoolean("from_account_section", fromAccountSection);
        } else {
            __result.putBoolean("from_account_section", false);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        // Writes the same four keys with the same false fallback as toBundle. So when all four
        // keys are present, fromSavedStateHandle(args.toSavedStateHandle()) gives an instance
        // equal to args.
        SavedStateHandle __result = new SavedStateHandle();
        if (this.arguments.containsKey("is_update_payment")) {
            boolean isUpdatePayment = (boolean) this.arguments.get("is_update_payment");
            __result.set("is_update_payment", isUpdatePayment);
        } else {
            __result.set("is_update_payment", false);
        }
        if (this.arguments.containsKey("is_manage_membership")) {
            boolean isManageMembership = (boolean) this.arguments.get("is_manage_membership");
            __result.set("is_manage_membership", isManageMembership);
        } else {
            __result.set("is_manage_membership", false);
        }
        if (this.arguments.containsKey("is_reactivate_membership")) {
            boolean isReactivateMembership = (boolean) this.arguments
                    .get("is_reactivate_membership");
            __result.set("is_reactivate_membership", isReactivateMembership);
        } else {
            __result.set("is_reactivate_membership", false);
        }
        if (this.arguments.containsKey("from_account_section")) {
            boolean fromAccountSection = (boolean) this.arguments.get("from_account_section");
            __result.set("from_account_section", fromAccountSection);
        } else {
            __result.set("from_account_section", false);
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Uses a getClass comparison rather than instanceof, so an instance of a subclass never
        // equals an instance of this class.
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        MembershipTabComposeFragmentArgs that = (MembershipTabComposeFragmentArgs) object;
        // Presence is compared before value for each key, so args holding a key set to false do
        // not equal args that lack that key.
        if (arguments.containsKey("is_update_payment") != that.arguments
                .containsKey("is_update_payment")) {
            return false;
        }
        if (getIsUpdatePayment() != that.getIsUpdatePayment()) {
            return false;
        }
        if (arguments.containsKey("is_manage_membership") != that.arguments
                .containsKey("is_manage_membership")) {
            return false;
        }
        if (getIsManageMembership() != that.getIsManageMembership()) {
            return false;
        }
        if (arguments.containsKey("is_reactivate_membership") != that.arguments
                .containsKey("is_reactivate_membership")) {
            return false;
        }
        if (getIsReactivateMembership() != that.getIsReactivateMembership()) {
            return false;
        }
        if (arguments.containsKey("from_account_section") != that.arguments
                .containsKey("from_account_section")) {
            return false;
        }
        if (getFromAccountSection() != that.getFromAccountSection()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Applies a 31-multiplier fold over the four flags in declaration order. All false gives
        // 923521; with only isUpdatePayment true, the first flag adds 29791, giving 953312.
        // Presence is not hashed, but args that compare equal still hash the same.
        int result = 1;
        result = 31 * result + (getIsUpdatePayment() ? 1 : 0);
        result = 31 * result + (getIsManageMembership() ? 1 : 0);
        result = 31 * result + (getIsReactivateMembership() ? 1 : 0);
        result = 31 * result + (getFromAccountSection() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // For default values this returns MembershipTabComposeFragmentArgs{isUpdatePayment=false,
        // isManageMembership=false, isReactivateMembership=false, fromAccountSection=false}. Like
        // the getters, it needs every key present.
        return "MembershipTabComposeFragmentArgs{"
                + "isUpdatePayment=" + getIsUpdatePayment()
                + ", isManageMembership=" + getIsManageMembership()
                + ", isReactivateMembership=" + getIsReactivateMembership()
                + ", fromAccountSection=" + getFromAccountSection()
                + "}";
    }

    /**
     * The Builder's map starts empty, unlike the from methods, so only keys passed to a setter or
     * copied from existing args are present when build() runs.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        public Builder() {
        }

        @SuppressWarnings("unchecked")
        public Builder(@NonNull MembershipTabComposeFragmentArgs original) {
            // Copies the original's entries, so setters on this builder leave the original args
            // unchanged.
            this.arguments.putAll(original.arguments);
        }

        @NonNull
        public MembershipTabComposeFragmentArgs build() {
            // The constructor copies the map again, so the builder can be modified and reused
            // after build() without affecting the result.
            MembershipTabComposeFragmentArgs result = new MembershipTabComposeFragmentArgs(arguments, 0);
            return result;
        }

        @NonNull
        public Builder setIsUpdatePayment(boolean isUpdatePayment) {
            // Each setter overwrites any previous value for its key and returns this builder for
            // chaining.
            this.arguments.put("is_update_payment", isUpdatePayment);
            return this;
        }

        @NonNull
        public Builder setIsManageMembership(boolean isManageMembership) {
            this.arguments.put("is_manage_membership", isManageMembership);
            return this;
        }

        @NonNull
        public Builder setIsReactivateMembership(boolean isReactivateMembership) {
            this.arguments.put("is_reactivate_membership", isReactivateMembership);
            return this;
        }

        @NonNull
        public Builder setFromAccountSection(boolean fromAccountSection) {
            this.arguments.put("from_account_section", fromAccountSection);
            return this;
        }

        @SuppressWarnings("unchecked")
        public boolean getIsUpdatePayment() {
            // Same precondition as the outer getters: reading a key that was never set or copied
            // throws NullPointerException on unboxing.
            return (boolean) arguments.get("is_update_payment");
        }

        @SuppressWarnings("unchecked")
        public boolean getIsManageMembership() {
            return (boolean) arguments.get("is_manage_membership");
        }

        @SuppressWarnings("unchecked")
        public boolean getIsReactivateMembership() {
            return (boolean) arguments.get("is_reactivate_membership");
        }

        @SuppressWarnings("unchecked")
        public boolean getFromAccountSection() {
            return (boolean) arguments.get("from_account_section");
        }
    }
}
