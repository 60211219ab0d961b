/*
 * Carries the navigation arguments for AddressListFragment: a single "options" entry of type
 * AddressBookOptions, kept in a HashMap keyed by argument name. fromBundle and
 * fromSavedStateHandle read the entry and throw if the key is absent, and toBundle and
 * toSavedStateHandle write it back out. The Builder creates new instances or copies existing ones.
 * Whether the key is present and what value it holds are tracked separately, and equals checks
 * both.
 */
package com.jalmevel.android.ui.address_book.address_list.main.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.jalmevel.android.ui.address_book.address_list.main.AddressBookOptions;

import java.io.Serializable;
import java.util.HashMap;

public class AddressListFragmentArgs implements NavArgs {
  /**
   * A raw map lets one field hold any argument type; every reader casts the value back to
   * AddressBookOptions.
   */
  private final HashMap arguments = new HashMap();

  private AddressListFragmentArgs() {
  }

  private AddressListFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static AddressListFragmentArgs fromBundle(@NonNull Bundle bundle) {
    AddressListFragmentArgs __result = new AddressListFragmentArgs();
    // Points the bundle at this class's loader so the stored AddressBookOptions value can be
    // rebuilt when it is read back.
    bundle.setClassLoader(AddressListFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("options")) {
      AddressBookOptions options;
      // The test is on the class, not the value, so it gives the same answer on every call; when
      // AddressBookOptions is neither Parcelable nor Serializable, every read is refused with
      // UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(AddressBookOptions.class) || Serializable.class.isAssignableFrom(AddressBookOptions.class)) {
        options = (AddressBookOptions) bundle.get("options");
      } else {
        throw new UnsupportedOperationException(AddressBookOptions.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.arguments.put("options", options);
    } else {
      // Options has no default value, so a bundle without the key is rejected rather than yielding
      // args with null options.
      throw new IllegalArgumentException("Required argument \"options\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static AddressListFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    AddressListFragmentArgs __result = new AddressListFragmentArgs();
    if (savedStateHandle.contains("options")) {
      AddressBookOptions options;
      // There is no type check here; a stored value of another type fails with ClassCastException
      // on this assignment.
      options = savedStateHandle.get("options");
      __result.arguments.put("options", options);
    } else {
      throw new IllegalArgumentException("Required argument \"options\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @Nullable
  @SuppressWarnings("unchecked")
  public AddressBookOptions getOptions() {
    // Returns null both for a missing key and for a key stored with null; only equals tells those
    // two cases apart.
    return (AddressBookOptions) arguments.get("options");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("options")) {
      AddressBookOptions options = (AddressBookOptions) arguments.get("options");
      // A null value takes the Parcelable branch whatever interfaces the class has; for example,
      // options == null leads to putParcelable("options", null).
      if (Parcelable.class.isAssignableFrom(AddressBookOptions.class) || options == null) {
        __result.putParcelable("options", (Parcelable) Parcelable.class.cast(options));
      } else if (Serializable.class.isAssignableFrom(AddressBookOptions.class)) {
        __result.putSerializable("options", (Serializable) Serializable.class.cast(options));
      } else {
        throw new UnsupportedOperationException(AddressBookOptions.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("options")) {
      AddressBookOptions options = (AddressBookOptions) arguments.get("options");
      if (Parcelable.class.isAssignableFrom(AddressBookOptions.class) || options == null) {
        // Uses the same branch order as toBundle, so both outputs store the value under the same
        // rule, including null.
        __result.set("options", (Parcelable) Parcelable.class.cast(options));
      } else if (Serializable.class.isAssignableFrom(AddressBookOptions.class)) {
        __result.set("options", (Serializable) Serializable.class.cast(options));
      } else {
        throw new UnsupportedOperationException(AddressBookOptions.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    AddressListFragmentArgs that = (AddressListFragmentArgs) object;
    // Key presence is compared first, so an instance that holds the key with a null value is not
    // equal to one without the key, even though getOptions() returns null for both.
    if (arguments.containsKey("options") != that.arguments.containsKey("options")) {
      return false;
    }
    if (getOptions() != null ? !getOptions().equals(that.getOptions()) : that.getOptions() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Only the options value feeds the hash; with null options the result is 31 * 1 + 0 = 31.
    result = 31 * result + (getOptions() != null ? getOptions().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AddressListFragmentArgs{"
        + "options=" + getOptions()
        + "}";
  }

  /**
   * Mutable staging map; build() hands it to the private constructor, which copies it with putAll,
   * so later setOptions calls do not change args that were already built.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull AddressListFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@Nullable AddressBookOptions options) {
      // The key is always written, even for null, so args built here always contain "options".
      this.arguments.put("options", options);
    }

    @NonNull
    public AddressListFragmentArgs build() {
      AddressListFragmentArgs result = new AddressListFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setOptions(@Nullable AddressBookOptions options) {
      this.arguments.put("options", options);
      return this;
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public AddressBookOptions getOptions() {
      return (AddressBookOptions) arguments.get("options");
    }
  }
}
