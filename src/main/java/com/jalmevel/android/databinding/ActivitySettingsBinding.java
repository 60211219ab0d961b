/*
 * Ties the activity_settings layout to typed fields. inflate builds the view tree from the layout
 * resource, optionally adds it to a parent, and hands the root to bind. bind looks up eight
 * required child views by id and passes them, with the root, to the private constructor. Instances
 * come only from inflate or bind, so every field is set once and never changes. A missing child
 * makes bind throw a NullPointerException that names that view's resource, and a root that is not
 * a LinearLayout fails at the cast.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmevel.android.R;

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * The root of the inflated tree stays private and is exposed through getRoot, typed as the
   * LinearLayout that the cast in bind demands.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activitySettingsTvChangeCountry;

  @NonNull
  public final LinearLayout activitySettingsTvChangeEmail;

  @NonNull
  public final LinearLayout activitySettingsTvChangePassword;

  @NonNull
  public final LinearLayout activitySettingsTvChangePermissions;

  @NonNull
  public final LinearLayout activitySettingsTvConnectedAccount;

  @NonNull
  public final LinearLayout activitySettingsTvDeleteAccount;

  /**
   * The two dividers are held as plain View, so callers get only the base View API on them, unlike
   * the LinearLayout rows.
   */
  @NonNull
  public final View changeEmailDivider;

  @NonNull
  public final View changePasswordDivider;

  /**
   * The constructor is private, so it is only ever called from bind, after bind has checked that
   * each argument is non-null.
   */
  private ActivitySettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activitySettingsTvChangeCountry,
      @NonNull LinearLayout activitySettingsTvChangeEmail,
      @NonNull LinearLayout activitySettingsTvChangePassword,
      @NonNull LinearLayout activitySettingsTvChangePermissions,
      @NonNull LinearLayout activitySettingsTvConnectedAccount,
      @NonNull LinearLayout activitySettingsTvDeleteAccount, @NonNull View changeEmailDivider,
      @NonNull View changePasswordDivider) {
    this.rootView = rootView;
    this.activitySettingsTvChangeCountry = activitySettingsTvChangeCountry;
    this.activitySettingsTvChangeEmail = activitySettingsTvChangeEmail;
    this.activitySettingsTvChangePassword = activitySettingsTvChangePassword;
    this.activitySettingsTvChangePermissions = activitySettingsTvChangePermissions;
    this.activitySettingsTvConnectedAccount = activitySettingsTvConnectedAccount;
    this.activitySettingsTvDeleteAccount = activitySettingsTvDeleteAccount;
    this.changeEmailDivider = changeEmailDivider;
    this.changePasswordDivider = changePasswordDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach fixed to false lets the inflater take the root's layout
    // params from the parent without adding it, and the add is done below only when asked.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      // A non-null parent is needed whenever attachToParent is true, because addView is called on
      // it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in declared order, and each sets id before it searches. If both the change_email
    // and change_password rows are missing, the break happens at change_email, so only that id
    // reaches the message.
    missingId: {
      id = R.id.activity_settings_tv_change_country;
      LinearLayout activitySettingsTvChangeCountry = ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsTvChangeCountry == null) {
        break missingId;
      }

      id = R.id.activity_settings_tv_change_email;
      LinearLayout activitySettingsTvChangeEmail = ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsTvChangeEmail == null) {
        break missingId;
      }

      id = R.id.activity_settings_tv_change_password;
      LinearLayout activitySettingsTvChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsTvChangePassword == null) {
        break missingId;
      }

      id = R.id.activity_settings_tv_change_permissions;
      LinearLayout activitySettingsTvChangePermissions = ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsTvChangePermissions == null) {
        break missingId;
      }

      id = R.id.activity_settings_tv_connected_account;
      LinearLayout activitySettingsTvConnectedAccount = ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsTvConnectedAccount == null) {
        break missingId;
      }

      id = R.id.activity_settings_tv_delete_account;
      LinearLayout activitySettingsTvDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsTvDeleteAccount == null) {
        break missingId;
      }

      id = R.id.changeEmailDivider;
      View changeEmailDivider = ViewBindings.findChildViewById(rootView, id);
      if (changeEmailDivider == null) {
        break missingId;
      }

      id = R.id.changePasswordDivider;
      View changePasswordDivider = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordDivider == null) {
        break missingId;
      }

      // This is reached only when all eight lookups returned non-null, and the cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new ActivitySettingsBinding((LinearLayout) rootView, activitySettingsTvChangeCountry,
          activitySettingsTvChangeEmail, activitySettingsTvChangePassword,
          activitySettingsTvChangePermissions, activitySettingsTvConnectedAccount,
          activitySettingsTvDeleteAccount, changeEmailDivider, changePasswordDivider);
    }
    // getResourceName turns the numeric id into its qualified resource name, so the exception says
    // which layout entry is absent rather than printing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
