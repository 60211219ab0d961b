/*
 * Builds and holds the views of the activity_connected_accounts layout: an Instagram switch, an
 * icon, two text views, two dividers, two Material buttons and two guidelines under a
 * ConstraintLayout root. The one-argument inflate delegates to the three-argument one, which
 * inflates the layout and hands the root to bind; bind looks up all ten views under it and only
 * then calls the private constructor. Every public field is therefore final and non-null once a
 * binding exists. A missing view stops binding at the first failed lookup and raises a
 * NullPointerException naming that id.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.jalmevel.android.R;

public final class ActivityConnectedAccountsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat connectedAccountInstagramSwitch;

  @NonNull
  public final ImageView connectedAccountsIcon;

  @NonNull
  public final TextView connectedAccountsText;

  @NonNull
  public final TextView connectedGooglePhotosAccountEmail;

  /**
   * Typed as plain View, so the lookup succeeds whatever widget class carries this id; divider0
   * below is handled the same way.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider0;

  @NonNull
  public final MaterialButton googlePhotosDisconnect;

  @NonNull
  public final MaterialButton googleSignInButton;

  /**
   * Guidelines are views inside the ConstraintLayout, so they are looked up and required like the
   * visible widgets, and a layout lacking one fails bind too.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  private ActivityConnectedAccountsBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat connectedAccountInstagramSwitch,
      @NonNull ImageView connectedAccountsIcon, @NonNull TextView connectedAccountsText,
      @NonNull TextView connectedGooglePhotosAccountEmail, @NonNull View divider,
      @NonNull View divider0, @NonNull MaterialButton googlePhotosDisconnect,
      @NonNull MaterialButton googleSignInButton, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart) {
    this.rootView = rootView;
    this.connectedAccountInstagramSwitch = connectedAccountInstagramSwitch;
    this.connectedAccountsIcon = connectedAccountsIcon;
    this.connectedAccountsText = connectedAccountsText;
    this.connectedGooglePhotosAccountEmail = connectedGooglePhotosAccountEmail;
    this.divider = divider;
    this.divider0 = divider0;
    this.googlePhotosDisconnect = googlePhotosDisconnect;
    this.googleSignInButton = googleSignInButton;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConnectedAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConnectedAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is passed only to resolve layout params; the false flag keeps the
    // inflater from attaching, leaving that to addView, which throws on a null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_connected_accounts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConnectedAccountsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If every view but google_sign_in_button exists, the eight checks before it pass and the
    // break happens at that step with id equal to R.id.google_sign_in_button; the views already
    // found are discarded and guideline_end and guideline_start are never looked up.
    missingId: {
      id = R.id.connected_account_instagram_switch;
      SwitchCompat connectedAccountInstagramSwitch = ViewBindings.findChildViewById(rootView, id);
      if (connectedAccountInstagramSwitch == null) {
        break missingId;
      }

      id = R.id.connected_accounts_icon;
      ImageView connectedAccountsIcon = ViewBindings.findChildViewById(rootView, id);
      if (connectedAccountsIcon == null) {
        break missingId;
      }

      id = R.id.connected_accounts_text;
      TextView connectedAccountsText = ViewBindings.findChildViewById(rootView, id);
      if (connectedAccountsText == null) {
        break missingId;
      }

      id = R.id.connected_google_photos_account_email;
      TextView connectedGooglePhotosAccountEmail = ViewBindings.findChildViewById(rootView, id);
      if (connectedGooglePhotosAccountEmail == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider0;
      View divider0 = ViewBindings.findChildViewById(rootView, id);
      if (divider0 == null) {
        break missingId;
      }

      id = R.id.google_photos_disconnect;
      MaterialButton googlePhotosDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (googlePhotosDisconnect == null) {
        break missingId;
      }

      id = R.id.google_sign_in_button;
      MaterialButton googleSignInButton = ViewBindings.findChildViewById(rootView, id);
      if (googleSignInButton == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null; the cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ActivityConnectedAccountsBinding((ConstraintLayout) rootView,
          connectedAccountInstagramSwitch, connectedAccountsIcon, connectedAccountsText,
          connectedGooglePhotosAccountEmail, divider, divider0, googlePhotosDisconnect,
          googleSignInButton, guidelineEnd, guidelineStart);
    }
    // Resolves the last assigned id to its resource name so the exception message says which view
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
