/*
 * Builds navigation directions for the two destinations reached from the user profile screen: a
 * relationship flow graph that needs a relationship handle and an address name, and a generic
 * dialog that needs no arguments. The argument-carrying action keeps its values in a map under the
 * same keys it later writes into the Bundle from getArguments, so the receiving destination reads
 * "relationship_handle" and "address_name" as string extras. Callers can get instances only from
 * the static factory methods, because both constructors are private.
 */
package com.jalmevel.android.ui.address_book.user_profiles.main.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.jalmevel.android.R;

import java.util.HashMap;

public class UserProfileFragmentDirections {
  /**
   * Private so the outer class serves only as a holder of static factory methods.
   */
  private UserProfileFragmentDirections() {
  }

  /**
   * Both strings are required; a null for either makes the action's constructor throw
   * IllegalArgumentException before any navigation happens.
   */
  @NonNull
  public static ActionUserProfileToNavGraphRelationshipFlow actionUserProfileToNavGraphRelationshipFlow(
      @NonNull String relationshipHandle, @NonNull String addressName) {
    return new ActionUserProfileToNavGraphRelationshipFlow(relationshipHandle, addressName);
  }

  @NonNull
  public static NavDirections actionUserProfileToGenericDialog() {
    // The dialog action carries no arguments, so only its action id is wrapped.
    return new ActionOnlyNavDirections(R.id.action_userProfile_to_genericDialog);
  }

  public static class ActionUserProfileToNavGraphRelationshipFlow implements NavDirections {
    /**
     * Raw map whose keys match the Bundle keys; only non-null strings are put in, so the String
     * casts on read succeed and both keys are present from construction on.
     */
    private final HashMap arguments = new HashMap();

    private ActionUserProfileToNavGraphRelationshipFlow(@NonNull String relationshipHandle,
        @NonNull String addressName) {
      // The @NonNull annotations are not enforced at run time, so each argument is checked
      // explicitly; a null relationship handle throws before the address name is even examined.
      if (relationshipHandle == null) {
        throw new IllegalArgumentException("Argument \"relationship_handle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("relationship_handle", relationshipHandle);
      if (addressName == null) {
        throw new IllegalArgumentException("Argument \"address_name\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("address_name", addressName);
    }

    /**
     * Replaces the stored handle and returns this so calls can be chained; the same null check as
     * the constructor applies.
     */
    @NonNull
    public ActionUserProfileToNavGraphRelationshipFlow setRelationshipHandle(
        @NonNull String relationshipHandle) {
      if (relationshipHandle == null) {
        throw new IllegalArgumentException("Argument \"relationship_handle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("relationship_handle", relationshipHandle);
      return this;
    }

    @NonNull
    public ActionUserProfileToNavGraphRelationshipFlow setAddressName(@NonNull String addressName) {
      if (addressName == null) {
        throw new IllegalArgumentException("Argument \"address_name\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("address_name", addressName);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on every call, so changing the returned Bundle does not alter this
      // action's stored arguments.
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
      return R.id.action_userProfile_to_nav_graph_relationship_flow;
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

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionUserProfileToNavGraphRelationshipFlow that = (ActionUserProfileToNavGraphRelationshipFlow) object;
      // Two actions are equal only when key presence, both string values and the action id all
      // match; the presence checks always agree for instances built here, since both keys are set
      // in the constructor.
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
      // Uses the same fields as equals, so equal actions hash alike; for example, if both strings
      // hashed to 0, result goes 1, then 31, then 961, then 29791 plus the action id, with larger
      // values wrapping on int overflow.
      int result = 1;
      result = 31 * result + (getRelationshipHandle() != null ? getRelationshipHandle().hashCode() : 0);
      result = 31 * result + (getAddressName() != null ? getAddressName().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionUserProfileToNavGraphRelationshipFlow(actionId=" + getActionId() + "){"
          + "relationshipHandle=" + getRelationshipHandle()
          + ", addressName=" + getAddressName()
          + "}";
    }
  }
}
