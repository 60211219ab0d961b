/*
 * Exposes the five named children of an explanation benefit row as final fields: two guidelines,
 * an icon, and a title and a subtitle text view under a ConstraintLayout root. inflate builds the
 * row from item_membership_explanation_benefit and hands it to bind. bind also works on an
 * existing tree, and it checks every child before the private constructor runs, so no field of a
 * built instance is null.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmevel.android.R;

public final class ItemMembershipExplanationBenefitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView imageviewMembershipExplanationIcon;

  @NonNull
  public final TextView textviewMembershipExplanationSubtitle;

  @NonNull
  public final TextView textviewMembershipExplanationTitle;

  /**
   * Private, so instances come only through bind, after all five lookups have returned non-null
   * views.
   */
  private ItemMembershipExplanationBenefitBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull ImageView imageviewMembershipExplanationIcon,
      @NonNull TextView textviewMembershipExplanationSubtitle,
      @NonNull TextView textviewMembershipExplanationTitle) {
    this.rootView = rootView;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.imageviewMembershipExplanationIcon = imageviewMembershipExplanationIcon;
    this.textviewMembershipExplanationSubtitle = textviewMembershipExplanationSubtitle;
    this.textviewMembershipExplanationTitle = textviewMembershipExplanationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMembershipExplanationBenefitBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent there is no container to turn the root's layout_ attributes into layout
    // params, so they are left out.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMembershipExplanationBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater whatever attachToParent says; parent serves only to build
    // layout params. addView below does the attaching, and it throws NullPointerException if
    // attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.item_membership_explanation_benefit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMembershipExplanationBenefitBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed check leaves id pointing at the view that was not found and jumps past the return
    // to the error path. The five lookups run in a fixed order, so if both the icon and the title
    // are missing, the icon, checked third, is the one named.
    missingId: {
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

      id = R.id.imageview_membership_explanation_icon;
      ImageView imageviewMembershipExplanationIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageviewMembershipExplanationIcon == null) {
        break missingId;
      }

      id = R.id.textview_membership_explanation_subtitle;
      TextView textviewMembershipExplanationSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewMembershipExplanationSubtitle == null) {
        break missingId;
      }

      id = R.id.textview_membership_explanation_title;
      TextView textviewMembershipExplanationTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewMembershipExplanationTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException, and only
      // after all five lookups have passed.
      return new ItemMembershipExplanationBenefitBinding((ConstraintLayout) rootView, guidelineEnd,
          guidelineStart, imageviewMembershipExplanationIcon,
          textviewMembershipExplanationSubtitle, textviewMembershipExplanationTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the first missing view, for example one ending
    // in id/guideline_end when that guideline is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
