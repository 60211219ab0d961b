/*
 * Holds the navigation arguments for the country selection screen, which are a single boolean
 * stored under the key is_social. The value can be read from a Bundle or a SavedStateHandle, set
 * through the Builder, and written back to either form. It lives in one raw HashMap keyed by
 * argument name, and both read paths and both write paths fall back to false when the key is
 * missing.
 */
package com.jalmevel.android.ui.onboarding;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class CountrySelectionFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to boxed value. getIsSocial casts and unboxes its is_social entry,
   * so the entry is expected to be present.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private CountrySelectionFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private CountrySelectionFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static CountrySelectionFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CountrySelectionFragmentArgs result = new CountrySelectionFragmentArgs();
    // The class loader is set before any read, so values of app classes in the bundle can be
    // unparcelled.
    bundle.setClassLoader(CountrySelectionFragmentArgs.class.getClassLoader());
    // A missing key stores false, so an empty bundle gives isSocial false instead of leaving the
    // entry out.
    if (bundle.containsKey("is_social")) {
      boolean isSocial;
      isSocial = bundle.getBoolean("is_social");
      result.arguments.put("is_social", isSocial);
    } else {
      result.arguments.put("is_social", false);
    }
    return result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static CountrySelectionFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    CountrySelectionFragmentArgs result = new CountrySelectionFragmentArgs();
    // Mirrors fromBundle: the value is copied if the key is present, and false is stored
    // otherwise.
    if (savedStateHandle.contains("is_social")) {
      boolean isSocial;
      isSocial = savedStateHandle.get("is_social");
      result.arguments.put("is_social", isSocial);
    } else {
      result.arguments.put("is_social", false);
    }
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    CountrySelectionFragmentArgs that = (CountrySelectionFragmentArgs) object;
    // Instances that differ in whether the key is present are unequal. Otherwise the two boolean
    // values decide.
    if (arguments.containsKey("is_social") != that.arguments.containsKey("is_social")) {
      return false;
    }
    if (getIsSocial() != that.getIsSocial()) {
      return false;
    }
    return true;
  }

  @SuppressWarnings("unchecked")
  @Override
  public int hashCode() {
    int result = 1;
    // Only isSocial feeds the hash. true gives 31 * 1 + 1 = 32 and false gives 31, which matches
    // equals comparing that value alone.
    result = 31 * result + (getIsSocial() ? 1 : 0);
    return result;
  }

  @SuppressWarnings("unchecked")
  public boolean getIsSocial() {
    return (boolean) arguments.get("is_social");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __outBundle = new Bundle();
    // false is written when the entry is absent, so the output bundle always carries is_social.
    if (arguments.containsKey("is_social")) {
      boolean isSocial = (boolean) arguments.get("is_social");
      __outBundle.putBoolean("is_social", isSocial);
    } else {
      __outBundle.putBoolean("is_social", false);
    }
    return __outBundle;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __outSavedStateHandle = new SavedStateHandle();
    // Same rule as toBundle: the saved state handle always receives an is_social value.
    if (arguments.containsKey("is_social")) {
      boolean isSocial = (boolean) arguments.get("is_social");
      __outSavedStateHandle.set("is_social", isSocial);
    } else {
      __outSavedStateHandle.set("is_social", false);
    }
    return __outSavedStateHandle;
  }

  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
    return "CountrySelectionFragmentArgs{"
        + "isSocial=" + getIsSocial()
        + "}";
  }

  /**
   * The Builder either copies an existing instance's map or starts empty. build hands the map to
   * the private constructor, which copies it again, so later setIsSocial calls do not change
   * instances already built.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull CountrySelectionFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @NonNull
    public CountrySelectionFragmentArgs build() {
      CountrySelectionFragmentArgs result = new CountrySelectionFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setIsSocial(boolean isSocial) {
      arguments.put("is_social", isSocial);
      return this;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsSocial() {
      return (boolean) arguments.get("is_social");
    }
  }
}
