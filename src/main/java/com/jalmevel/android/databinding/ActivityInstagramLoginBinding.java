/*
 * Binds the views of the Instagram login screen layout to typed fields so callers reach them
 * without their own lookups. Callers either inflate the layout through one of the inflate methods,
 * which both end in bind, or hand an already inflated root to bind directly. bind looks up seven
 * views in a fixed order and builds the binding only when all are present; otherwise it throws,
 * naming the first absent id. The fields are final and set once by the private constructor, so a
 * binding never changes after creation.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmevel.android.R;
import com.jalmevel.android.views.Toolbar;

public final class ActivityInstagramLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView activityInstagramDescription;

  @NonNull
  public final TextView activityInstagramDisclamer;

  @NonNull
  public final ImageView activityInstagramGlyph;

  @NonNull
  public final TextView activityInstagramLogin;

  @NonNull
  public final ImageView activityInstagramLogo;

  @NonNull
  public final Toolbar activityInstagramToolbar;

  @NonNull
  public final WebView activityInstagramWebview;

  private ActivityInstagramLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView activityInstagramDescription, @NonNull TextView activityInstagramDisclamer,
      @NonNull ImageView activityInstagramGlyph, @NonNull TextView activityInstagramLogin,
      @NonNull ImageView activityInstagramLogo, @NonNull Toolbar activityInstagramToolbar,
      @NonNull WebView activityInstagramWebview) {
    this.rootView = rootView;
    this.activityInstagramDescription = activityInstagramDescription;
    this.activityInstagramDisclamer = activityInstagramDisclamer;
    this.activityInstagramGlyph = activityInstagramGlyph;
    this.activityInstagramLogin = activityInstagramLogin;
    this.activityInstagramLogo = activityInstagramLogo;
    this.activityInstagramToolbar = activityInstagramToolbar;
    this.activityInstagramWebview = activityInstagramWebview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInstagramLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach yields a detached root; the caller adds getRoot wherever it is
    // shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInstagramLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because with attach it would return parent
    // instead of the layout root; parent here only supplies layout params, and attaching is done
    // by hand below so bind receives the layout root.
    View root = inflater.inflate(R.layout.activity_instagram_login, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInstagramLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are absent the exception names the
      // earliest; with both glyph and webview gone it names activity_instagram_glyph.
      id = R.id.activity_instagram_description;
      TextView activityInstagramDescription = ViewBindings.findChildViewById(rootView, id);
      if (activityInstagramDescription == null) {
        break missingId;
      }

      id = R.id.activity_instagram_disclamer;
      TextView activityInstagramDisclamer = ViewBindings.findChildViewById(rootView, id);
      if (activityInstagramDisclamer == null) {
        break missingId;
      }

      id = R.id.activity_instagram_glyph;
      ImageView activityInstagramGlyph = ViewBindings.findChildViewById(rootView, id);
      if (activityInstagramGlyph == null) {
        break missingId;
      }

      id = R.id.activity_instagram_login;
      TextView activityInstagramLogin = ViewBindings.findChildViewById(rootView, id);
      if (activityInstagramLogin == null) {
        break missingId;
      }

      id = R.id.activity_instagram_logo;
      ImageView activityInstagramLogo = ViewBindings.findChildViewById(rootView, id);
      if (activityInstagramLogo == null) {
        break missingId;
      }

      id = R.id.activity_instagram_toolbar;
      Toolbar activityInstagramToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityInstagramToolbar == null) {
        break missingId;
      }

      id = R.id.activity_instagram_webview;
      WebView activityInstagramWebview = ViewBindings.findChildViewById(rootView, id);
      if (activityInstagramWebview == null) {
        break missingId;
      }

      return new ActivityInstagramLoginBinding((ConstraintLayout) rootView,
          activityInstagramDescription, activityInstagramDisclamer, activityInstagramGlyph,
          activityInstagramLogin, activityInstagramLogo, activityInstagramToolbar,
          activityInstagramWebview);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, such as
    // "com.jalmevel.android:id/activity_instagram_webview".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
