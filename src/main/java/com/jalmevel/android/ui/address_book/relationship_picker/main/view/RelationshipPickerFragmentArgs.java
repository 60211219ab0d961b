/*
 * Carries the two required string arguments of the relationship picker screen, the relationship
 * handle and the address name, and converts them to and from a Bundle or a SavedStateHandle. Both
 * read paths check each key in turn and throw IllegalArgumentException when a key is missing or
 * holds null. The Builder applies the same non-null rule, so every construction path leaves both
 * keys in the shared map that the getters, the writers, equals and hashCode all read.
 */
package com.jalmevel.android.ui.address_book.relationship_picker.main.view;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class RelationshipPickerFragmentArgs implements NavArgs {
  /**
   * Keyed by the literal names "relationship_handle" and "address_name". The map is raw, which is
   * why the getters need casts and carry unchecked suppressions.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by the two static readers, which fill the map themselves and throw before returning
   * if either key cannot be filled.
   */
  private RelationshipPickerFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private RelationshipPickerFragmentArgs(HashMap argumentsMap) {
    // Copies the entries into this instance's own map, so a Builder that keeps changing after
    // build() does not alter instances it has already produced.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static RelationshipPickerFragmentArgs fromBundle(@NonNull Bundle bundle) {
    RelationshipPickerFragmentArgs __result = new RelationshipPickerFragmentArgs();
    // Sets the loader before any value is read, so the bundle unparcels its contents with this
    // class's loader.
    bundle.setClassLoader(RelationshipPickerFragmentArgs.class.getClassLoader());
    // Presence is checked before value. A missing key falls to the else branch; a key that is
    // present but holds null throws inside. For example, a bundle that has address_name but no
    // relationship_handle fails here, and address_name is never examined.
    if (bundle.containsKey("relationship_handle")) {
      String relationshipHandle;
      relationshipHandle = bundle.getString("relationship_handle");
      if (relationshipHandle == null) {
        throw new IllegalArgumentException("Argument \"relationship_handle\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("relationship_handle", relationshipHandle);
    } else {
      throw new IllegalArgumentException("Required argument \"relationship_handle\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("address_name")) {
      String addressName;
      addressName = bundle.getString("address_name");
      if (addressName == null) {
        throw new IllegalArgumentException("Argument \"address_name\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("address_name", addressName);
    } else {
      throw new IllegalArgumentException("Required argument \"address_name\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static RelationshipPickerFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    RelationshipPickerFragmentArgs __result = new RelationshipPickerFragmentArgs();
    if (savedStateHandle.contains("relationship_handle")) {
      String relationshipHandle;
      // The generic get is inferred to String here. A stored value of another type would fail at
      // this assignment rather than in the null check below.
      relationshipHandle = savedStateHandle.get("relationship_handle");
      if (relationshipHandle == null) {
        throw new IllegalArgumentException("Argument \"relationship_handle\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("relationship_handle", relationshipHandle);
    } else {
      throw new IllegalArgumentException("Required argument \"relationship_handle\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("address_name")) {
      String addressName;
      addressName = savedStateHandle.get("address_name");
      if (addressName == null) {
        throw new IllegalArgumentException("Argument \"address_name\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("address_name", addressName);
    } else {
      throw new IllegalArgumentException("Required argument \"address_name\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getRelationshipHandle() {
    // Never null in practice, because no construction path returns an instance without both keys
    // holding non-null strings.
    return (String) arguments.get("relationship_handle");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getAddressName() {
    return (String) arguments.get("address_name");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Writes only keys present in the map. Given the constructors, both keys are always written.
    if (arguments.containsKey("relationship_handle")) {
      String relationshipHandle = (String) arguments.get("relationship_handle");
      __result.putString("relationship_handle", relationshipHandle);
    }
    if (arguments.containsKey("address_name")) {
      String addressName = (String) arguments.get("address_name");
      __result.putString("address_name", addressName);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("relationship_handle")) {
      String relationshipHandle = (String) arguments.get("relationship_handle");
      __result.set("relationship_handle", relationshipHandle);
    }
    if (arguments.containsKey("address_name")) {
      String addressName = (String) arguments.get("address_name");
      __result.set("address_name", addressName);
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
    RelationshipPickerFragmentArgs that = (RelationshipPickerFragmentArgs) object;
    // Compares key presence first, then the values with a null-tolerant check. Two instances are
    // equal exactly when both strings match.
    if (arguments.containsKey("relationship_handle") != that.arguments.containsKey("relationship_handle")) {
      return false;
    }
    if (getRelationshipHandle() != null ? !getRelationshipHandle().equals(that.getRelationshipHandle()) : that.getRelationshipHandle() != null) {
      return false;
    }
    if (arguments.containsKey("address_name") != that.arguments.containsKey("address_name")) {
      return false;
    }
    if (getAddressName() != null ? !getAddressName().equals(that.getAddressName()) : that.getAddressName() != null) {
      return false;
    }
    return true;
  }

  @Override
  @SuppressWarnings("unchecked")
  public int hashCode() {
    // Combines the two hashes so that the result agrees with equals. For hashes h1 and h2 it
    // computes 31*(31*1+h1)+h2, that is 961 + 31*h1 + h2.
    int result = 1;
    result = 31 * result + (getRelationshipHandle() != null ? getRelationshipHandle().hashCode() : 0);
    result = 31 * result + (getAddressName() != null ? getAddressName().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "RelationshipPickerFragmentArgs{"
        + "relationshipHandle=" + getRelationshipHandle()
        + ", addressName=" + getAddressName()
        + "}";
  }

  /**
   * Either copies an existing instance or starts from both required values. The setters then
   * overwrite individual entries before build().
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull RelationshipPickerFragmentArgs original) {
      // Takes a copy of the entries, so edits through this builder leave the original instance
      // unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String relationshipHandle, @NonNull String addressName) {
      // relationship_handle is stored before address_name is checked. If address_name is null the
      // constructor still throws, so no half-filled builder escapes.
      if (relationshipHandle == null) {
        throw new IllegalArgumentException("Argument \"relationship_handle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("relationship_handle", relationshipHandle);
      if (addressName == null) {
        throw new IllegalArgumentException("Argument \"address_name\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("address_name", addressName);
    }

    @NonNull
    public RelationshipPickerFragmentArgs build() {
      // The constructor copies this map, so the builder can keep being modified or reused, and
      // each built instance stays independent.
      RelationshipPickerFragmentArgs result = new RelationshipPickerFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setRelationshipHandle(@NonNull String relationshipHandle) {
      if (relationshipHandle == null) {
        throw new IllegalArgumentException("Argument \"relationship_handle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("relationship_handle", relationshipHandle);
      // Returns the same builder so calls can be chained.
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setAddressName(@NonNull String addressName) {
      if (addressName == null) {
        throw new IllegalArgumentException("Argument \"address_name\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("address_name", addressName);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getRelationshipHandle() {
      return (String) arguments.get("relationship_handle");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getAddressName() {
      return (String) arguments.get("address_name");
    }
  }
}
