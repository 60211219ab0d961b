/*
 * Binds the premium dialog layout, whose root is a LinearLayout, to five typed child views: two
 * buttons, a title, a subtitle and a Lottie animation view. Both inflate overloads go through
 * bind, which looks up each view in turn and throws on the first missing one. Each returned
 * binding has every field set.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.jalmevel.android.R;

public final class GcBrowsePremiumDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton cancelBtn;

  @NonNull
  public final MaterialButton continueBtn;

  @NonNull
  public final TextView dialogSubtitle;

  @NonNull
  public final TextView dialogTitle;

  /**
   * LottieAnimationView comes from the Lottie library, so the view under premium_badge must be of
   * that class for the assignment in bind to succeed.
   */
  @NonNull
  public final LottieAnimationView premiumBadge;

  /**
   * Only bind calls this constructor, and only once all five views are found.
   */
  private GcBrowsePremiumDialogBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton cancelBtn, @NonNull MaterialButton continueBtn,
      @NonNull TextView dialogSubtitle, @NonNull TextView dialogTitle,
      @NonNull LottieAnimationView premiumBadge) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.continueBtn = continueBtn;
    this.dialogSubtitle = dialogSubtitle;
    this.dialogTitle = dialogTitle;
    this.premiumBadge = premiumBadge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GcBrowsePremiumDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The parentless overload gives the dialog root no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GcBrowsePremiumDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but not attached, so it still receives the parent's
    // layout params.
    View root = inflater.inflate(R.layout.gc_browse_premium_dialog, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GcBrowsePremiumDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Lookups run in field order, and a break leaves id on the first failed lookup; later views
    // are not searched.
    missingId: {
      id = R.id.cancelBtn;
      MaterialButton cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.continueBtn;
      MaterialButton continueBtn = rootView.findViewById(id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.dialogSubtitle;
      TextView dialogSubtitle = rootView.findViewById(id);
      if (dialogSubtitle == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = rootView.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.premium_badge;
      LottieAnimationView premiumBadge = rootView.findViewById(id);
      if (premiumBadge == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new GcBrowsePremiumDialogBinding((LinearLayout) rootView, cancelBtn, continueBtn,
          dialogSubtitle, dialogTitle, premiumBadge);
    }
    // For example, a missing dialogTitle with the other views present gives a message naming
    // dialogTitle's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
