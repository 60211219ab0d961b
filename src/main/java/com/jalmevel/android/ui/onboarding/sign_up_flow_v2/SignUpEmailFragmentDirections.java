/*
 * Builds the navigation directions for the four actions that leave the sign-up email screen. Each
 * static factory returns either a plain ActionOnlyNavDirections, for the password step that
 * carries no arguments, or an instance of one of the nested classes, which keeps its arguments in
 * a map. The navigation controller reads getActionId and getArguments, and getArguments turns that
 * map into a Bundle, writing false for any boolean flag that was never set. Setters return this,
 * so they chain before the object is handed to navigate.
 */
package com.jalmevel.android.ui.onboarding.sign_up_flow_v2;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.jalmevel.android.R;

import java.util.HashMap;

public class SignUpEmailFragmentDirections {
  /**
   * The private constructor leaves only the static factories and the nested classes as entry
   * points.
   */
  private SignUpEmailFragmentDirections() {
  }

  @NonNull
  public static ActionSignUpEmailFragmentToSignInFragment actionSignUpEmailFragmentToSignInFragment(
      ) {
    // The int only selects the public constructor, so is_from_sign_up starts unset and reads as
    // false until setIsFromSignUp is called.
    return new ActionSignUpEmailFragmentToSignInFragment(0);
  }

  @NonNull
  public static ActionSignUpEmailFragmentToCountrySelectionFragment actionSignUpEmailFragmentToCountrySelectionFragment(
      ) {
    // This starts with is_social unset, so the country screen receives false unless
    // setIsSocial(true) is chained on.
    return new ActionSignUpEmailFragmentToCountrySelectionFragment(0);
  }

  @NonNull
  public static NavDirections actionSignUpEmailFragmentToSignUpPasswordFragment() {
    // This action carries no arguments, so ActionOnlyNavDirections is enough and its Bundle is
    // empty.
    return new ActionOnlyNavDirections(R.id.action_signUpEmailFragment_to_signUpPasswordFragment);
  }

  @NonNull
  public static ActionSignUpEmailFragmentToSignInConflictFragment actionSignUpEmailFragmentToSignInConflictFragment(
      @NonNull String socialPlatform) {
    // The platform is required, so it is taken here rather than through a setter, and a null value
    // throws IllegalArgumentException in the constructor.
    return new ActionSignUpEmailFragmentToSignInConflictFragment(socialPlatform, 0);
  }

  public static class ActionSignUpEmailFragmentToSignInFragment implements NavDirections {
    /**
     * The map holds only values that were set explicitly, and an absent key means the default
     * applies. Its keys are the same strings written into the Bundle.
     */
    private final HashMap arguments = new HashMap();

    public ActionSignUpEmailFragmentToSignInFragment(int unused) {
      this();
    }

    private ActionSignUpEmailFragmentToSignInFragment() {
    }

    @NonNull
    public ActionSignUpEmailFragmentToSignInFragment setIsFromSignUp(boolean isFromSignUp) {
      this.arguments.put("is_from_sign_up", isFromSignUp);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // When the flag was never set, false is still written, so the destination always finds the
      // key.
      if (arguments.containsKey("is_from_sign_up")) {
        boolean isFromSignUp = (boolean) arguments.get("is_from_sign_up");
        __result.putBoolean("is_from_sign_up", isFromSignUp);
      } else {
        __result.putBoolean("is_from_sign_up", false);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_signUpEmailFragment_to_signInFragment;
    }

    public boolean getIsFromSignUp() {
      // The check short-circuits on an absent key, so the cast never unboxes a null.
      return arguments.containsKey("is_from_sign_up") && (boolean) arguments.get("is_from_sign_up");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSignUpEmailFragmentToSignInFragment that = (ActionSignUpEmailFragmentToSignInFragment) object;
      // Presence is compared as well as value, so an explicit false is not equal to an unset flag
      // even though both report false. hashCode uses only the value, which is allowed because
      // unequal objects may share a hash.
      if (arguments.containsKey("is_from_sign_up") != that.arguments.containsKey("is_from_sign_up")) {
        return false;
      }
      if (getIsFromSignUp() != that.getIsFromSignUp()) {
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
      // With the flag true and action id A, result becomes 31*1+1 = 32, then 31*32+A = 992+A. With
      // the flag false or unset, it becomes 961+A.
      result = 31 * result + (getIsFromSignUp() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSignUpEmailFragmentToSignInFragment(actionId=" + getActionId() + "){"
          + "isFromSignUp=" + getIsFromSignUp()
          + "}";
    }
  }

  public static class ActionSignUpEmailFragmentToCountrySelectionFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    public ActionSignUpEmailFragmentToCountrySelectionFragment(int unused) {
      this();
    }

    private ActionSignUpEmailFragmentToCountrySelectionFragment() {
    }

    @NonNull
    public ActionSignUpEmailFragmentToCountrySelectionFragment setIsSocial(boolean isSocial) {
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
        // This default mirrors the one on the sign-in action: an unset is_social reaches the
        // country screen as false.
        __result.putBoolean("is_social", false);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_signUpEmailFragment_to_countrySelectionFragment;
    }

    public boolean getIsSocial() {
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
      ActionSignUpEmailFragmentToCountrySelectionFragment that = (ActionSignUpEmailFragmentToCountrySelectionFragment) object;
      // As in the sign-in action, an explicit false and an unset flag compare unequal here.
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
      result = 31 * result + (getIsSocial() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSignUpEmailFragmentToCountrySelectionFragment(actionId=" + getActionId() + "){"
          + "isSocial=" + getIsSocial()
          + "}";
    }
  }

  public static class ActionSignUpEmailFragmentToSignInConflictFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    public ActionSignUpEmailFragmentToSignInConflictFragment(String socialPlatform, int unused) {
      // This delegates to the private constructor, so the null check runs on this public path too.
      this(socialPlatform);
    }

    private ActionSignUpEmailFragmentToSignInConflictFragment(@NonNull String socialPlatform) {
      // @NonNull is only an annotation, so this runtime check is what actually stops a null
      // platform from being stored.
      if (socialPlatform == null) {
        throw new IllegalArgumentException("Argument \"social_platform\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("social_platform", socialPlatform);
    }

    @NonNull
    public ActionSignUpEmailFragmentToSignInConflictFragment setSocialPlatform(
        @NonNull String socialPlatform) {
      if (socialPlatform == null) {
        throw new IllegalArgumentException("Argument \"social_platform\" is marked as non-null but was passed a null value.");
      }
      // Replacing the value keeps the key present, so getArguments always writes social_platform.
      this.arguments.put("social_platform", socialPlatform);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The constructor always stores the key, so this branch is always taken in practice. That is
      // why it has no default else branch.
      if (arguments.containsKey("social_platform")) {
        String socialPlatform = (String) arguments.get("social_platform");
        __result.putString("social_platform", socialPlatform);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_signUpEmailFragment_to_signInConflictFragment;
    }

    @NonNull
    public String getSocialPlatform() {
      // This cannot return null, because the constructor and the setter both reject null before
      // storing.
      return (String) arguments.get("social_platform");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSignUpEmailFragmentToSignInConflictFragment that = (ActionSignUpEmailFragmentToSignInConflictFragment) object;
      if (arguments.containsKey("social_platform") != that.arguments.containsKey("social_platform")) {
        return false;
      }
      // This is a null-safe String comparison by content rather than by reference.
      if (getSocialPlatform() != null ? !getSocialPlatform().equals(that.getSocialPlatform()) : that.getSocialPlatform() != null) {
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
      // The platform string's hash is combined with the action id using the same 31-multiplier
      // scheme as the other actions.
      result = 31 * result + (getSocialPlatform() != null ? getSocialPlatform().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSignUpEmailFragmentToSignInConflictFragment(actionId=" + getActionId() + "){"
          + "socialPlatform=" + getSocialPlatform()
          + "}";
    }
  }
}
