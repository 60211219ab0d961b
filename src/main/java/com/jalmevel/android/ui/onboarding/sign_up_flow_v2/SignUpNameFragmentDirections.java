/*
 * Builds the navigation direction from the sign-up name screen to country selection, carrying an
 * optional is_social flag. The flag is held in a map and is written into the Bundle by
 * getArguments, which defaults it to false when it was never set. equals treats an explicit false
 * and an unset flag as different, while hashCode sees only the flag value and the action id.
 */
package com.jalmevel.android.ui.onboarding.sign_up_flow_v2;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.jalmevel.android.R;

import java.util.HashMap;

public class SignUpNameFragmentDirections {
  /**
   * The private constructor means callers go through the static factory.
   */
  private SignUpNameFragmentDirections() {
  }

  @NonNull
  public static ActionSignUpNameFragmentToCountrySelectionFragment actionSignUpNameFragmentToCountrySelectionFragment(
      ) {
    // The action starts with is_social unset, so chain setIsSocial(true) before navigating when
    // the flow is social.
    return new ActionSignUpNameFragmentToCountrySelectionFragment(0);
  }

  public static class ActionSignUpNameFragmentToCountrySelectionFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    public ActionSignUpNameFragmentToCountrySelectionFragment(int unused) {
      this();
    }

    private ActionSignUpNameFragmentToCountrySelectionFragment() {
    }

    @NonNull
    public ActionSignUpNameFragmentToCountrySelectionFragment setIsSocial(boolean isSocial) {
      // The flag is stored boxed and unboxed again by the casts in getArguments and getIsSocial.
      this.arguments.put("is_social", isSocial);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("is_social")) {
        boolean isSocial = (boolean) arguments.get("is_social");
        __result.putBoolean("is_social", isSocial);
      } else {
        // Writing false explicitly means the country screen always finds the key, even when no
        // setter was called.
        __result.putBoolean("is_social", false);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_signUpNameFragment_to_countrySelectionFragment;
    }

    public boolean getIsSocial() {
      // The check short-circuits on an absent key, so the cast never unboxes a null.
      return arguments.containsKey("is_social") && (boolean) arguments.get("is_social");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSignUpNameFragmentToCountrySelectionFragment that = (ActionSignUpNameFragmentToCountrySelectionFragment) object;
      if (arguments.containsKey("is_social") != that.arguments.containsKey("is_social")) {
        return false;
      }
      if (getIsSocial() != that.getIsSocial()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // For example, with the flag true and action id A, the result is 31*32+A = 992+A. With the
      // flag false or unset, it is 961+A.
      result = 31 * result + (getIsSocial() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSignUpNameFragmentToCountrySelectionFragment(actionId=" + getActionId() + "){"
          + "isSocial=" + getIsSocial()
          + "}";
    }
  }
}
