/*
 * Holds the two navigation arguments of the address search screen in a raw HashMap keyed by
 * argument name. searchMode is required and non-null; country must be present but may be null.
 * fromBundle and fromSavedStateHandle read and validate them into a new instance, while toBundle
 * and toSavedStateHandle write them back out. Builder creates or copies an instance and changes
 * either value before build().
 */
package com.jalmevel.android.ui.address_book.address_search.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.jalmevel.android.objecttypes.Country;

import java.io.Serializable;
import java.util.HashMap;

public class AddressSearchFragmentArgs implements NavArgs {
  /**
   * A key's presence is tracked separately from its value, since "country" can be stored as null
   * and equals compares presence.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private AddressSearchFragmentArgs() {
  }

  /**
   * putAll copies the entries, so later changes to the source map (for example a Builder's) do not
   * reach this instance. The values themselves are shared, not copied.
   */
  private AddressSearchFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  public AddressSearchFragmentArgs(HashMap argumentsMap, int unused) {
    this(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static AddressSearchFragmentArgs fromBundle(@NonNull Bundle bundle) {
    AddressSearchFragmentArgs __result = new AddressSearchFragmentArgs();
    // Gives the bundle this app's class loader so stored SearchMode and Country values can be
    // restored.
    bundle.setClassLoader(AddressSearchFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("searchMode")) {
      // The test is on the class, not the value, so its result is the same on every call. Java
      // enums are Serializable, so an enum type passes.
      if (Parcelable.class.isAssignableFrom(AddressSearchFragment.SearchMode.class) || Serializable.class.isAssignableFrom(AddressSearchFragment.SearchMode.class)) {
        AddressSearchFragment.SearchMode searchMode = (AddressSearchFragment.SearchMode) bundle.get("searchMode");
        // A key that is present but holds null is rejected just like a missing key, only with a
        // different message.
        if (searchMode == null) {
          throw new IllegalArgumentException("Argument \"searchMode\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("searchMode", searchMode);
      } else {
        throw new UnsupportedOperationException(AddressSearchFragment.SearchMode.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"searchMode\" is missing and does not have an android:defaultValue");
    }
    // Unlike searchMode, country has no null check. A bundle mapping "country" to null yields
    // getCountry() == null, but a bundle without the key throws.
    if (bundle.containsKey("country")) {
      Country country;
      if (Parcelable.class.isAssignableFrom(Country.class) || Serializable.class.isAssignableFrom(Country.class)) {
        country = (Country) bundle.get("country");
      } else {
        throw new UnsupportedOperationException(Country.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.arguments.put("country", country);
    } else {
      throw new IllegalArgumentException("Required argument \"country\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static AddressSearchFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    AddressSearchFragmentArgs __result = new AddressSearchFragmentArgs();
    if (savedStateHandle.contains("searchMode")) {
      // The cast is implicit in this generic get, so a stored value of another type fails here
      // with ClassCastException.
      AddressSearchFragment.SearchMode searchMode = savedStateHandle.get("searchMode");
      if (searchMode == null) {
        throw new IllegalArgumentException("Argument \"searchMode\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("searchMode", searchMode);
    } else {
      throw new IllegalArgumentException("Required argument \"searchMode\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("country")) {
      Country country;
      country = savedStateHandle.get("country");
      __result.arguments.put("country", country);
    } else {
      throw new IllegalArgumentException("Required argument \"country\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public Country getCountry() {
    // Returns null both for a stored null and for an absent key. Instances from the two factories
    // and from the two-argument Builder always contain the key.
    return (Country) arguments.get("country");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public AddressSearchFragment.SearchMode getSearchMode() {
    // The non-null promise depends on the factories and Builder having rejected null before
    // storing.
    return (AddressSearchFragment.SearchMode) arguments.get("searchMode");
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Absent keys are left out of the bundle, so a round trip keeps their absence and fromBundle
    // would then throw for them.
    if (arguments.containsKey("searchMode")) {
      AddressSearchFragment.SearchMode searchMode = (AddressSearchFragment.SearchMode) arguments.get("searchMode");
      if (Parcelable.class.isAssignableFrom(AddressSearchFragment.SearchMode.class) || searchMode == null) {
        __result.putParcelable("searchMode", Parcelable.class.cast(searchMode));
      } else if (Serializable.class.isAssignableFrom(AddressSearchFragment.SearchMode.class)) {
        __result.putSerializable("searchMode", Serializable.class.cast(searchMode));
      } else {
        throw new UnsupportedOperationException(AddressSearchFragment.SearchMode.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("country")) {
      Country country = (Country) arguments.get("country");
      // A null country takes this branch whatever Country implements, because
      // Parcelable.class.cast(null) returns null without a type check.
      if (Parcelable.class.isAssignableFrom(Country.class) || country == null) {
        __result.putParcelable("country", Parcelable.class.cast(country));
      } else if (Serializable.class.isAssignableFrom(Country.class)) {
        __result.putSerializable("country", Serializable.class.cast(country));
      } else {
        throw new UnsupportedOperationException(Country.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Same branching as toBundle. SavedStateHandle.set accepts any value, so each branch stores
    // the same object and differs only in the cast.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("searchMode")) {
      AddressSearchFragment.SearchMode searchMode = (AddressSearchFragment.SearchMode) arguments.get("searchMode");
      if (Parcelable.class.isAssignableFrom(AddressSearchFragment.SearchMode.class) || searchMode == null) {
        __result.set("searchMode", Parcelable.class.cast(searchMode));
      } else if (Serializable.class.isAssignableFrom(AddressSearchFragment.SearchMode.class)) {
        __result.set("searchMode", Serializable.class.cast(searchMode));
      } else {
        throw new UnsupportedOperationException(AddressSearchFragment.SearchMode.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("country")) {
      Country country = (Country) arguments.get("country");
      if (Parcelable.class.isAssignableFrom(Country.class) || country == null) {
        __result.set("country", Parcelable.class.cast(country));
      } else if (Serializable.class.isAssignableFrom(Country.class)) {
        __result.set("country", Serializable.class.cast(country));
      } else {
        throw new UnsupportedOperationException(Country.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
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
    AddressSearchFragmentArgs that = (AddressSearchFragmentArgs)object;
    // Presence is compared before value, so an instance lacking "country" is unequal to one whose
    // country is null, even though getCountry() returns null for both.
    if (arguments.containsKey("searchMode") != that.arguments.containsKey("searchMode")) {
      return false;
    }
    if (getSearchMode() != null ? !getSearchMode().equals(that.getSearchMode()) : that.getSearchMode() != null) {
      return false;
    }
    if (arguments.containsKey("country") != that.arguments.containsKey("country")) {
      return false;
    }
    if (getCountry() != null ? !getCountry().equals(that.getCountry()) : that.getCountry() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Each getter contributes its value's hash, or 0 for null, using multiplier 31. With both
    // values null the result is 31 * (31 * 1 + 0) + 0 = 961.
    result = 31 * result + (getSearchMode() != null ? getSearchMode().hashCode() : 0);
    result = 31 * result + (getCountry() != null ? getCountry().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Built from the getters, so an absent key and a null value both print as null.
    return "AddressSearchFragmentArgs{"
        + "searchMode=" + getSearchMode()
        + ", country=" + getCountry()
        + "}";
  }

  /**
   * Mutable staging area for an argument set. Its map stays separate from every instance it
   * builds.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull AddressSearchFragmentArgs original) {
      // Copies the original's entries, so setters here never change the original instance.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull AddressSearchFragment.SearchMode searchMode, @Nullable Country country) {
      if (searchMode == null) {
        throw new IllegalArgumentException("Argument \"searchMode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("searchMode", searchMode);
      // country is stored even when null, so the built instance always contains the key.
      this.arguments.put("country", country);
    }

    @NonNull
    public AddressSearchFragmentArgs build() {
      // The private constructor copies the map again, so one builder can produce several
      // independent instances, and later setter calls do not alter instances already built.
      AddressSearchFragmentArgs result = new AddressSearchFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setCountry(@Nullable Country country) {
      this.arguments.put("country", country);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setSearchMode(@NonNull AddressSearchFragment.SearchMode searchMode) {
      // Null is rejected when set rather than at build(), so the builder never holds a null
      // searchMode.
      if (searchMode == null) {
        throw new IllegalArgumentException("Argument \"searchMode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("searchMode", searchMode);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Country getCountry() {
      // Reads the builder's pending value, which may differ from instances built earlier.
      return (Country) arguments.get("country");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public AddressSearchFragment.SearchMode getSearchMode() {
      return (AddressSearchFragment.SearchMode) arguments.get("searchMode");
    }
  }
}
