/*
 * Holds four boolean navigation arguments for the member-tab screen in one untyped map keyed by
 * argument name, and converts them to and from a Bundle or SavedStateHandle. fromBundle and
 * fromSavedStateHandle store every key, defaulting absent ones to false, so the getters can unbox
 * without null. toBundle and toSavedStateHandle write all four keys back the same way. The nested
 * Builder fills its own map and build() copies it into a new instance, while equality, hashing and
 * toString read the values through the getters.
 */
package com.jalmevel.android.ui.member_tab;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class MemberTabFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to boxed Boolean; the getters unbox it with a cast, so a missing
   * key makes them throw a NullPointerException.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Empty instance for the static factories to fill; it is private, so instances come only from
   * the factories or Builder.
   */
  private MemberTabFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private MemberTabFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static MemberTabFragmentArgs fromBundle(@NonNull Bundle bundle) {
    MemberTabFragmentArgs __result = new MemberTabFragmentArgs();
    // Points the bundle at this class's loader before any value is read from it.
    bundle.setClassLoader(MemberTabFragmentArgs.class.getClassLoader());
    // Each key is read only if present, and false is stored otherwise, so a bundle with none of
    // the keys yields all four flags false.
    if (bundle.containsKey("is_update_payment")) {
      boolean isUpdatePayment = bundle.getBoolean("is_update_payment");
      __result.arguments.put("is_update_payment", isUpdatePayment);
    } else {
      __result.arguments.put("is_update_payment", false);
    }
    // Same pattern for the remaining flags; for example, a bundle holding only
    // is_update_payment=true ends with that flag true and the other three false.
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
  public static MemberTabFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    MemberTabFragmentArgs __result = new MemberTabFragmentArgs();
    // The value is unboxed into a boolean local, so a key stored with a null value throws a
    // NullPointerException here. An absent key falls back to false.
    if (savedStateHandle.contains("is_update_payment")) {
      boolean isUpdatePayment = savedStateHandle.get("is_update_payment");
      __result.arguments.put("is_update_payment", isUpdatePayment);
    } else {
      __result.arguments.put("is_update_payment", false);
    }
    if (savedStateHandle.contains("is_manage_membership")) {
      boolean isManageMembership = savedStateHandle.get("is_manage_membership");
      __result.arguments.put("is_manage_membership", isManageMembership);
    } else {
      __result.arguments.put("is_manage_membership", false);
    }
    if (savedStateHandle.contains("is_reactivate_membership")) {
      boolean isReactivateMembership = savedStateHandle.get("is_reactivate_membership");
      __result.arguments.put("is_reactivate_membership", isReactivateMembership);
    } else {
      __result.arguments.put("is_reactivate_membership", false);
    }
    if (savedStateHandle.contains("from_account_section")) {
      boolean fromAccountSection = savedStateHandle.get("from_account_section");
      __result.arguments.put("from_account_section", fromAccountSection);
    } else {
      __result.arguments.put("from_account_section", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getIsUpdatePayment() {
    // Instances from fromBundle or fromSavedStateHandle always hold this key. One built from an
    // empty Builder does not, and this unboxing cast then throws a NullPointerException.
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

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // containsKey covers instances lacking a key by writing false in its place, so the bundle
    // always carries all four booleans.
    if (arguments.containsKey("is_update_payment")) {
      boolean isUpdatePayment = (boolean) arguments.get("is_update_payment");
      __result.putBoolean("is_update_payment", isUpdatePayment);
    } else {
      __result.putBoolean("is_update_payment", false);
    }
    if (arguments.containsKey("is_manage_membership")) {
      boolean isManageMembership = (boolean) arguments.get("is_manage_membership");
      __result.putBoolean("is_manage_membership", isManageMembership);
    } else {
      __result.putBoolean("is_manage_membership", false);
    }
    if (arguments.containsKey("is_reactivate_membership")) {
      boolean isReactivateMembership = (boolean) arguments.get("is_reactivate_membership");
      __result.putBoolean("is_reactivate_membership", isReactivateMembership);
    } else {
      __result.putBoolean("is_reactivate_membership", false);
    }
    if (arguments.containsKey("from_account_section")) {
      boolean fromAccountSection = (boolean) arguments.get("from_account_section");
      __result.putBoolean("from_account_section", fromAccountSection);
    } else {
      __result.putBoolean("from_account_section", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Same mapping as toBundle but into a new SavedStateHandle, so
    // fromSavedStateHandle(toSavedStateHandle()) reproduces the same four values.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("is_update_payment")) {
      boolean isUpdatePayment = (boolean) arguments.get("is_update_payment");
      __result.set("is_update_payment", isUpdatePayment);
    } else {
      __result.set("is_update_payment", false);
    }
    if (arguments.containsKey("is_manage_membership")) {
      boolean isManageMembership = (boolean) arguments.get("is_manage_membership");
      __result.set("is_manage_membership", isManageMembership);
    } else {
      __result.set("is_manage_membership", false);
    }
    if (arguments.containsKey("is_reactivate_membership")) {
      boolean isReactivateMembership = (boolean) arguments.get("is_reactivate_membership");
      __result.set("is_reactivate_membership", isReactivateMembership);
    } else {
      __result.set("is_reactivate_membership", false);
    }
    if (arguments.containsKey("from_account_section")) {
      boolean fromAccountSection = (boolean) arguments.get("from_account_section");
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
    // Classes must match exactly, so an instance of a subclass never equals an instance of this
    // class.
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    MemberTabFragmentArgs that = (MemberTabFragmentArgs) object;
    // For each key, presence is compared first and then the value through the getter. If neither
    // instance holds the key, the getter call throws on unboxing.
    if (arguments.containsKey("is_update_payment") != that.arguments.containsKey("is_update_payment")) {
      return false;
    }
    if (getIsUpdatePayment() != that.getIsUpdatePayment()) {
      return false;
    }
    if (arguments.containsKey("is_manage_membership") != that.arguments.containsKey("is_manage_membership")) {
      return false;
    }
    if (getIsManageMembership() != that.getIsManageMembership()) {
      return false;
    }
    if (arguments.containsKey("is_reactivate_membership") != that.arguments.containsKey("is_reactivate_membership")) {
      return false;
    }
    if (getIsReactivateMembership() != that.getIsReactivateMembership()) {
      return false;
    }
    if (arguments.containsKey("from_account_section") != that.arguments.containsKey("from_account_section")) {
      return false;
    }
    if (getFromAccountSection() != that.getFromAccountSection()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds the four flags in fixed order as 1 or 0 with multiplier 31. For example, all false
    // gives 923521, and only isManageMembership true gives 31*(31*(31*31+1)) = 924482.
    int result = 1;
    result = 31 * result + (getIsUpdatePayment() ? 1 : 0);
    result = 31 * result + (getIsManageMembership() ? 1 : 0);
    result = 31 * result + (getIsReactivateMembership() ? 1 : 0);
    result = 31 * result + (getFromAccountSection() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Reads through the getters, so it throws on an instance missing any of the four keys.
    return "MemberTabFragmentArgs{"
        + "isUpdatePayment=" + getIsUpdatePayment()
        + ", isManageMembership=" + getIsManageMembership()
        + ", isReactivateMembership=" + getIsReactivateMembership()
        + ", fromAccountSection=" + getFromAccountSection()
        + "}";
  }

  /**
   * Mutable builder with its own map. The copy constructor starts from another instance's values,
   * and the no-argument constructor starts from an empty map with no defaults.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull MemberTabFragmentArgs original) {
      // Copies the entries, so changing the builder leaves the original instance untouched.
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @NonNull
    public MemberTabFragmentArgs build() {
      // Each call yields a separate instance, and any key never set stays absent rather than
      // defaulting to false.
      MemberTabFragmentArgs result = new MemberTabFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setIsUpdatePayment(boolean isUpdatePayment) {
      // Overwrites any earlier value for the key and returns this for chaining.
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
      // Reads only what was copied or set; before either, the key is absent and the unboxing cast
      // throws.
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
