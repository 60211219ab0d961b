/*
 * Builds the navigation actions that lead from the intro collage screen to email sign-up, country
 * selection, sign-in and the sign-in conflict screen. Each static factory returns a NavDirections
 * object, pairing an action id from R.id with a map that holds only the arguments a caller
 * actually set. getArguments turns that map into a Bundle and writes false for any boolean left
 * unset. equals and hashCode compare argument values together with the action id, so directions
 * built the same way behave alike.
 */
package com.jalmevel.android.ui.onboarding;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.jalmevel.android.R;

import java.util.HashMap;

public class IntroCollageScreenFragmentDirections {
  /**
   * Private constructor, because the class is only a holder for the static factories.
   */
  private IntroCollageScreenFragmentDirections() {
  }

  @NonNull
  public static ActionIntroScreenCollageFragmentToSignUpEmailFragment actionIntroScreenCollageFragmentToSignUpEmailFragment(
      ) {
    return new ActionIntroScreenCollageFragmentToSignUpEmailFragment();
  }

  @NonNull
  public static ActionIntroScreenCollageFragmentToCountrySelectionFragment actionIntroScreenCollageFragmentToCountrySelectionFragment(
      ) {
    return new ActionIntroScreenCollageFragmentToCountrySelectionFragment();
  }

  @NonNull
  public static ActionIntroScreenCollageFragmentToSignInFragment actionIntroScreenCollageFragmentToSignInFragment(
      ) {
    return new ActionIntroScreenCollageFragmentToSignInFragment();
  }

  /**
   * This is the only action with a required argument, and its constructor checks the platform
   * string for null.
   */
  @NonNull
  public static ActionIntroScreenCollageFragmentToSignInConflictFragment actionIntroScreenCollageFragmentToSignInConflictFragment(
      @NonNull String socialPlatform) {
    return new ActionIntroScreenCollageFragmentToSignInConflictFragment(socialPlatform);
  }

  /**
   * Action to email sign-up, carrying the optional social_missing_email flag.
   */
  public static class ActionIntroScreenCollageFragmentToSignUpEmailFragment implements NavDirections {
    /**
     * Raw map from argument key to value. A key is present only after its setter ran, which lets
     * getArguments and equals tell a flag set to false from one never set.
     */
    private final HashMap arguments = new HashMap();

    private ActionIntroScreenCollageFragmentToSignUpEmailFragment() {
    }

    /**
     * Fluent setter that returns this, so calls can chain, e.g.
     * actionIntroScreenCollageFragmentToSignUpEmailFragment().setSocialMissingEmail(true).
     */
    @NonNull
    public ActionIntroScreenCollageFragmentToSignUpEmailFragment setSocialMissingEmail(
        boolean socialMissingEmail) {
      this.arguments.put("social_missing_email", socialMissingEmail);
      return this;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // An unset flag is still written as false, so the destination always finds the key in its
      // Bundle.
      if (arguments.containsKey("social_missing_email")) {
        boolean socialMissingEmail = (boolean) arguments.get("social_missing_email");
        __result.putBoolean("social_missing_email", socialMissingEmail);
      } else {
        __result.putBoolean("social_missing_email", false);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_introScreenCollageFragment_to_signUpEmailFragment;
    }

    /**
     * A missing key reads as false, and the && short-circuits so the cast never sees a null.
     */
    public boolean getSocialMissingEmail() {
      return arguments.containsKey("social_missing_email") && (boolean) arguments.get("social_missing_email");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionIntroScreenCollageFragmentToSignUpEmailFragment that = (ActionIntroScreenCollageFragmentToSignUpEmailFragment) object;
      // Presence is compared before the value. One instance with the flag set to false and one
      // never set read the same value, but they differ here, so they are not equal.
      if (arguments.containsKey("social_missing_email") != that.arguments.containsKey("social_missing_email")) {
        return false;
      }
      if (getSocialMissingEmail() != that.getSocialMissingEmail()) {
        return false;
      }
      // The action id is fixed per class, so once the class check has passed, this comparison
      // always succeeds.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // With the flag true and action id A, the result is 31*(31*1+1)+A = 992+A. With false it is
      // 961+A, and any int overflow simply wraps.
      result = 31 * result + (getSocialMissingEmail() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionIntroScreenCollageFragmentToSignUpEmailFragment(actionId=" + getActionId() + "){"
          + "socialMissingEmail=" + getSocialMissingEmail()
          + "}";
    }
  }

  /**
   * Action to country selection, carrying the optional is_social flag under the same set, default
   * and equality rules as the email action.
   */
  public static class ActionIntroScreenCollageFragmentToCountrySelectionFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionIntroScreenCollageFragmentToCountrySelectionFragment() {
    }

    @NonNull
    public ActionIntroScreenCollageFragmentToCountrySelectionFragment setIsSocial(boolean isSocial) {
      this.arguments.put("is_social", isSocial);
      return this;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // An unset is_social is written as false.
      if (arguments.containsKey("is_social")) {
        boolean isSocial = (boolean) arguments.get("is_social");
        __result.putBoolean("is_social", isSocial);
      } else {
        __result.putBoolean("is_social", false);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_introScreenCollageFragment_to_countrySelectionFragment;
    }

    public boolean getIsSocial() {
      // A missing key reads as false, and the cast runs only when the key exists.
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
      ActionIntroScreenCollageFragmentToCountrySelectionFragment that = (ActionIntroScreenCollageFragmentToCountrySelectionFragment) object;
      // Set versus unset is compared before the value, as in the email action.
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
      // Same hash scheme: flag true gives 992 plus the action id, flag false gives 961 plus the
      // action id.
      result = 31 * result + (getIsSocial() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionIntroScreenCollageFragmentToCountrySelectionFragment(actionId=" + getActionId() + "){"
          + "isSocial=" + getIsSocial()
          + "}";
    }
  }

  /**
   * Action to sign-in, carrying the optional is_from_sign_up flag under the same rules as the two
   * actions above.
   */
  public static class ActionIntroScreenCollageFragmentToSignInFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionIntroScreenCollageFragmentToSignInFragment() {
    }

    @NonNull
    public ActionIntroScreenCollageFragmentToSignInFragment setIsFromSignUp(boolean isFromSignUp) {
      this.arguments.put("is_from_sign_up", isFromSignUp);
      return this;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Without a set value the Bundle still receives is_from_sign_up as false.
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
      return R.id.action_introScreenCollageFragment_to_signInFragment;
    }

    public boolean getIsFromSignUp() {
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
      ActionIntroScreenCollageFragmentToSignInFragment that = (ActionIntroScreenCollageFragmentToSignInFragment) object;
      // Presence first, then value, so an explicit false is not equal to an unset flag.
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
      result = 31 * result + (getIsFromSignUp() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionIntroScreenCollageFragmentToSignInFragment(actionId=" + getActionId() + "){"
          + "isFromSignUp=" + getIsFromSignUp()
          + "}";
    }
  }

  /**
   * Action to the sign-in conflict screen. Its argument is required, so the map holds
   * social_platform from construction on.
   */
  public static class ActionIntroScreenCollageFragmentToSignInConflictFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionIntroScreenCollageFragmentToSignInConflictFragment(@NonNull String socialPlatform) {
      // Null is rejected at runtime as well, because the @NonNull annotation alone is not
      // enforced. The destination therefore never receives a missing platform.
      if (socialPlatform == null) {
        throw new IllegalArgumentException("Argument \"social_platform\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("social_platform", socialPlatform);
    }

    @NonNull
    public ActionIntroScreenCollageFragmentToSignInConflictFragment setSocialPlatform(
        @NonNull String socialPlatform) {
      // Same null check as the constructor, so the stored value can never become null.
      if (socialPlatform == null) {
        throw new IllegalArgumentException("Argument \"social_platform\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("social_platform", socialPlatform);
      return this;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // No default is written. The constructor always stores the key and nothing removes it, so
      // the string is present in practice.
      if (arguments.containsKey("social_platform")) {
        String socialPlatform = (String) arguments.get("social_platform");
        __result.putString("social_platform", socialPlatform);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_introScreenCollageFragment_to_signInConflictFragment;
    }

    @NonNull
    public String getSocialPlatform() {
      // Plain lookup without a presence check, relying on the constructor having stored a non-null
      // value.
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
      ActionIntroScreenCollageFragmentToSignInConflictFragment that = (ActionIntroScreenCollageFragmentToSignInConflictFragment) object;
      if (arguments.containsKey("social_platform") != that.arguments.containsKey("social_platform")) {
        return false;
      }
      // Compares the strings by value, not by reference, with a null-safe branch.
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
      // Folds the string's hash into the same 31-based pattern; a null would contribute 0.
      result = 31 * result + (getSocialPlatform() != null ? getSocialPlatform().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionIntroScreenCollageFragmentToSignInConflictFragment(actionId=" + getActionId() + "){"
          + "socialPlatform=" + getSocialPlatform()
          + "}";
    }
  }
}
