/*
 * Builds the navigation requests that the address form screen passes to the Navigation library:
 * each static method returns a NavDirections object that pairs an action id from R.id with the
 * arguments that destination expects. The two actions that take arguments keep them in a
 * per-instance map keyed by argument name, and copy them into a fresh Bundle whenever getArguments
 * is called. The dialog action carries only its id. Required arguments are checked for null both
 * in the private constructors and in the setters, so instances come only from the static methods
 * and always hold every argument key.
 */
package com.jalmevel.android.ui.address_book.address_form.main.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.jalmevel.android.R;
import com.jalmevel.android.objecttypes.Country;
import com.jalmevel.android.ui.address_book.address_search.view.AddressSearchFragment.SearchMode;

import java.io.Serializable;
import java.util.HashMap;

public class AddressFormFragmentDirections {
  /**
   * Private so that the class is only a holder for the static methods and the nested direction
   * types.
   */
  private AddressFormFragmentDirections() {
  }

  /**
   * Returns a new, mutable object on each call. A null searchMode makes the constructor throw
   * IllegalArgumentException, while a null country is accepted and stored.
   */
  @NonNull
  public static ActionAddressFormToAddressSearch actionAddressFormToAddressSearch(
      @NonNull SearchMode searchMode, @Nullable Country country) {
    return new ActionAddressFormToAddressSearch(searchMode, country);
  }

  /**
   * Both strings are required, and either one being null throws IllegalArgumentException before
   * any object is returned.
   */
  @NonNull
  public static ActionAddressFormToRelationshipFlow actionAddressFormToRelationshipFlow(
      @NonNull String relationshipHandle, @NonNull String addressName) {
    return new ActionAddressFormToRelationshipFlow(relationshipHandle, addressName);
  }

  /**
   * No arguments travel with this action, so the library's ActionOnlyNavDirections, which holds
   * just the action id, is enough.
   */
  @NonNull
  public static NavDirections actionAddressFormToDialog() {
    return new ActionOnlyNavDirections(R.id.action_addressForm_to_dialog);
  }

  /**
   * Carries the search mode and an optional country to the address search destination. The values
   * stay as Java objects until getArguments packs them into a Bundle.
   */
  public static class ActionAddressFormToAddressSearch implements NavDirections {
    /**
     * Maps argument name to value. The keys are the same strings getArguments uses as Bundle keys,
     * so every key present here ends up in the bundle.
     */
    private final HashMap arguments = new HashMap();

    private ActionAddressFormToAddressSearch(@NonNull SearchMode searchMode,
        @Nullable Country country) {
      // Checked at run time because the @NonNull annotation alone does not stop a caller from
      // passing null.
      if (searchMode == null) {
        throw new IllegalArgumentException("Argument \"searchMode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("searchMode", searchMode);
      // Stored even when null, so the country key is always present and getArguments always writes
      // an entry for it.
      this.arguments.put("country", country);
    }

    @NonNull
    public ActionAddressFormToAddressSearch setSearchMode(@NonNull SearchMode searchMode) {
      if (searchMode == null) {
        throw new IllegalArgumentException("Argument \"searchMode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("searchMode", searchMode);
      return this;
    }

    @NonNull
    public ActionAddressFormToAddressSearch setCountry(@Nullable Country country) {
      this.arguments.put("country", country);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is made on every call, so changes to the returned bundle never flow back into
      // the map.
      Bundle __result = new Bundle();
      if (arguments.containsKey("searchMode")) {
        SearchMode searchMode = (SearchMode) arguments.get("searchMode");
        // The branch is chosen by the declared type, not by the runtime value. A Parcelable type,
        // or a null value, goes in through putParcelable. Otherwise a Serializable type goes in
        // through putSerializable, and every enum falls under this case because enums are
        // Serializable.
        if (Parcelable.class.isAssignableFrom(SearchMode.class) || searchMode == null) {
          __result.putParcelable("searchMode", (Parcelable) Parcelable.class.cast(searchMode));
        } else if (Serializable.class.isAssignableFrom(SearchMode.class)) {
          __result.putSerializable("searchMode", (Serializable) Serializable.class.cast(searchMode));
        } else {
          // Reached only when the type is neither Parcelable nor Serializable and the value is
          // non-null, so it either never fires or fires on every such call.
          throw new UnsupportedOperationException(SearchMode.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("country")) {
        Country country = (Country) arguments.get("country");
        // Same rule as for searchMode. A null country goes through putParcelable, which stores a
        // null entry under the key rather than leaving the key out.
        if (Parcelable.class.isAssignableFrom(Country.class) || country == null) {
          __result.putParcelable("country", (Parcelable) Parcelable.class.cast(country));
        } else if (Serializable.class.isAssignableFrom(Country.class)) {
          __result.putSerializable("country", (Serializable) Serializable.class.cast(country));
        } else {
          throw new UnsupportedOperationException(Country.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // NavController resolves this id to the destination when the object is passed to navigate.
      return R.id.action_addressForm_to_addressSearch;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SearchMode getSearchMode() {
      // Cast from the raw map. The key is set by the constructor, so this returns the last value
      // given to the constructor or to setSearchMode.
      return (SearchMode) arguments.get("searchMode");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Country getCountry() {
      // May return null, because the constructor and setCountry both accept null.
      return (Country) arguments.get("country");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionAddressFormToAddressSearch that = (ActionAddressFormToAddressSearch) object;
      // Key presence is compared before the values, so an absent key and a key mapped to null
      // count as different.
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
      // The action id is a constant per class, so once the class check has passed this test always
      // matches.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Combines the same fields that equals compares, using the usual multiplier of 31. For
      // example, with both values null and action id A, the result is 31*(31*(31*1+0)+0)+A, which
      // is 29791+A.
      int result = 1;
      result = 31 * result + (getSearchMode() != null ? getSearchMode().hashCode() : 0);
      result = 31 * result + (getCountry() != null ? getCountry().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Meant for logging and debugging; the format carries no meaning for navigation.
      return "ActionAddressFormToAddressSearch(actionId=" + getActionId() + "){"
          + "searchMode=" + getSearchMode()
          + ", country=" + getCountry()
          + "}";
    }
  }

  /**
   * Carries a relationship handle and an address name, both required strings, into the
   * relationship flow destination.
   */
  public static class ActionAddressFormToRelationshipFlow implements NavDirections {
    /**
     * The keys use the snake_case argument names, which are also the Bundle keys.
     */
    private final HashMap arguments = new HashMap();

    private ActionAddressFormToRelationshipFlow(@NonNull String relationshipHandle,
        @NonNull String addressName) {
      // Each argument is checked just before it is stored. A null handle therefore throws before
      // the map is touched, while a null name throws after the handle is already stored on an
      // object that is then discarded.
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
    public ActionAddressFormToRelationshipFlow setRelationshipHandle(
        @NonNull String relationshipHandle) {
      if (relationshipHandle == null) {
        throw new IllegalArgumentException("Argument \"relationship_handle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("relationship_handle", relationshipHandle);
      return this;
    }

    @NonNull
    public ActionAddressFormToRelationshipFlow setAddressName(@NonNull String addressName) {
      if (addressName == null) {
        throw new IllegalArgumentException("Argument \"address_name\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("address_name", addressName);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      // Both values are Strings, so putString is used directly and no Parcelable or Serializable
      // choice is needed.
      Bundle __result = new Bundle();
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

    @Override
    public int getActionId() {
      // The id NavController uses to find the relationship flow destination.
      return R.id.action_addressForm_to_relationshipFlow;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getRelationshipHandle() {
      // Never null after construction, because both the constructor and the setter reject null.
      return (String) arguments.get("relationship_handle");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getAddressName() {
      return (String) arguments.get("address_name");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionAddressFormToRelationshipFlow that = (ActionAddressFormToRelationshipFlow) object;
      // Presence is compared before the value, as in the other action's equals.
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Same 31-based scheme as the other action's hashCode, so equal objects give equal hashes.
      int result = 1;
      result = 31 * result + (getRelationshipHandle() != null ? getRelationshipHandle().hashCode() : 0);
      result = 31 * result + (getAddressName() != null ? getAddressName().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionAddressFormToRelationshipFlow(actionId=" + getActionId() + "){"
          + "relationshipHandle=" + getRelationshipHandle()
          + ", addressName=" + getAddressName()
          + "}";
    }
  }
}
