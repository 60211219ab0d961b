/*
 * Binds the views of the credit upsell layout to typed fields and follows the same
 * inflate-then-bind path as the country selection binding. inflate creates the view tree, bind
 * resolves ten child views by id and throws on the first absent one, and the constructor only
 * stores what bind found.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.jalmevel.android.R;

/**
 * Callers read its public fields directly; getRoot is the only accessor.
 */
public final class FragmentCreditUpsellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final MaterialButton buttonNext;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  /**
   * Typed only as View, so anything beyond View methods needs a cast by the caller.
   */
  @NonNull
  public final View headerBg;

  @NonNull
  public final ImageView headerIcon;

  @NonNull
  public final TextView headerSubtitle;

  @NonNull
  public final TextView headerTitle;

  /**
   * Same object as rootView; bind assigns it from the root instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout rootCreditUpsell;

  @NonNull
  public final TextView termsAndConditions;

  /**
   * A ComposeView hosts Compose UI inside this view hierarchy, and callers supply its content
   * through setContent.
   */
  @NonNull
  public final ComposeView upsellComposeView;

  private FragmentCreditUpsellBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buttonClose, @NonNull MaterialButton buttonNext,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart, @NonNull View headerBg,
      @NonNull ImageView headerIcon, @NonNull TextView headerSubtitle,
      @NonNull TextView headerTitle, @NonNull ConstraintLayout rootCreditUpsell,
      @NonNull TextView termsAndConditions, @NonNull ComposeView upsellComposeView) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonNext = buttonNext;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.headerBg = headerBg;
    this.headerIcon = headerIcon;
    this.headerSubtitle = headerSubtitle;
    this.headerTitle = headerTitle;
    this.rootCreditUpsell = rootCreditUpsell;
    this.termsAndConditions = termsAndConditions;
    this.upsellComposeView = upsellComposeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreditUpsellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreditUpsellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other inflate methods, attachToRoot is false, so the inflated root is what gets
    // bound and any parent only supplies layout parameters; a true attachToParent needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.fragment_credit_upsell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each child in field order and builds the binding once all are found; otherwise it
   * reports the first missing id.
   */
  @NonNull
  public static FragmentCreditUpsellBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      id = R.id.button_close;
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.button_next;
      MaterialButton buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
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

      id = R.id.header_bg;
      View headerBg = ViewBindings.findChildViewById(rootView, id);
      if (headerBg == null) {
        break missingId;
      }

      id = R.id.header_icon;
      ImageView headerIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerIcon == null) {
        break missingId;
      }

      id = R.id.header_subtitle;
      TextView headerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (headerSubtitle == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      // The root is not searched for: findChildViewById only looks below rootView, so the root is
      // used through a cast. Because this cast runs between lookups, a root that is not a
      // ConstraintLayout throws a ClassCastException only if the eight views before it were all
      // found.
      ConstraintLayout rootCreditUpsell = (ConstraintLayout) rootView;

      // Unlike the other ids this one is camelCase, so the resource name in any error message
      // reads termsAndConditions.
      id = R.id.termsAndConditions;
      TextView termsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditions == null) {
        break missingId;
      }

      id = R.id.upsell_compose_view;
      ComposeView upsellComposeView = ViewBindings.findChildViewById(rootView, id);
      if (upsellComposeView == null) {
        break missingId;
      }

      return new FragmentCreditUpsellBinding((ConstraintLayout) rootView, buttonClose, buttonNext,
          guidelineEnd, guidelineStart, headerBg, headerIcon, headerSubtitle, headerTitle,
          rootCreditUpsell, termsAndConditions, upsellComposeView);
    }
    // Same error path as the country selection binding: with upsell_compose_view absent, id still
    // holds R.id.upsell_compose_view and the message ends with id/upsell_compose_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
