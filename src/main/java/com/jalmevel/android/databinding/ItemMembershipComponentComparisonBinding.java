/*
 * Wraps one inflated comparison row and hands out its children as typed final fields. The row is a
 * ConstraintLayout holding four guidelines, two image views, three text views and two plain views.
 * Callers get an instance from inflate, which builds the tree from
 * item_membership_component_comparison and passes it on to bind. They can also call bind directly
 * on a tree that already exists, such as a reused item view. bind finds every child by id and only
 * then calls the private constructor, so a finished instance never holds a null field.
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

public final class ItemMembershipComponentComparisonBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot returns it, and every public field
   * was found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineMiddle1;

  @NonNull
  public final Guideline guidelineMiddle2;

  @NonNull
  public final Guideline guidelineMiddleEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView imageviewMembershipComponentFree;

  @NonNull
  public final ImageView imageviewMembershipComponentPremium;

  @NonNull
  public final TextView textviewMembershipComponent;

  @NonNull
  public final TextView textviewMembershipComponentPremium;

  @NonNull
  public final TextView textviewMembershipComponentStandard;

  @NonNull
  public final View viewFreeBg;

  @NonNull
  public final View viewPremiumBg;

  /**
   * Private, so bind is the only way in, and it passes only views it has already checked for null.
   */
  private ItemMembershipComponentComparisonBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineMiddle1, @NonNull Guideline guidelineMiddle2,
      @NonNull Guideline guidelineMiddleEnd, @NonNull Guideline guidelineStart,
      @NonNull ImageView imageviewMembershipComponentFree,
      @NonNull ImageView imageviewMembershipComponentPremium,
      @NonNull TextView textviewMembershipComponent,
      @NonNull TextView textviewMembershipComponentPremium,
      @NonNull TextView textviewMembershipComponentStandard, @NonNull View viewFreeBg,
      @NonNull View viewPremiumBg) {
    this.rootView = rootView;
    this.guidelineMiddle1 = guidelineMiddle1;
    this.guidelineMiddle2 = guidelineMiddle2;
    this.guidelineMiddleEnd = guidelineMiddleEnd;
    this.guidelineStart = guidelineStart;
    this.imageviewMembershipComponentFree = imageviewMembershipComponentFree;
    this.imageviewMembershipComponentPremium = imageviewMembershipComponentPremium;
    this.textviewMembershipComponent = textviewMembershipComponent;
    this.textviewMembershipComponentPremium = textviewMembershipComponentPremium;
    this.textviewMembershipComponentStandard = textviewMembershipComponentStandard;
    this.viewFreeBg = viewFreeBg;
    this.viewPremiumBg = viewPremiumBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMembershipComponentComparisonBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no container from which to build layout params,
    // and the root's layout_ attributes are dropped; use the three-argument form when the row's
    // container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMembershipComponentComparisonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true; parent is
    // passed only so the root's layout params are built for it, and the attaching is done by
    // addView below. With attachToParent true and a null parent, that addView call throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_membership_component_comparison, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing, the root has already been added to
    // parent when the exception leaves.
    return bind(root);
  }

  @NonNull
  public static ItemMembershipComponentComparisonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block is the single exit for every failure: each null check breaks out with id
    // still set to the lookup that failed, and only a run that finds all eleven views reaches the
    // return inside. For example, if guideline_middle_1 is found but guideline_middle_2 is not, id
    // holds R.id.guideline_middle_2 at the break, and that name ends up in the message.
    missingId: {
      id = R.id.guideline_middle_1;
      Guideline guidelineMiddle1 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMiddle1 == null) {
        break missingId;
      }

      id = R.id.guideline_middle_2;
      Guideline guidelineMiddle2 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMiddle2 == null) {
        break missingId;
      }

      id = R.id.guideline_middle_end;
      Guideline guidelineMiddleEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMiddleEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.imageview_membership_component_free;
      ImageView imageviewMembershipComponentFree = ViewBindings.findChildViewById(rootView, id);
      if (imageviewMembershipComponentFree == null) {
        break missingId;
      }

      id = R.id.imageview_membership_component_premium;
      ImageView imageviewMembershipComponentPremium = ViewBindings.findChildViewById(rootView, id);
      if (imageviewMembershipComponentPremium == null) {
        break missingId;
      }

      id = R.id.textview_membership_component;
      TextView textviewMembershipComponent = ViewBindings.findChildViewById(rootView, id);
      if (textviewMembershipComponent == null) {
        break missingId;
      }

      id = R.id.textview_membership_component_premium;
      TextView textviewMembershipComponentPremium = ViewBindings.findChildViewById(rootView, id);
      if (textviewMembershipComponentPremium == null) {
        break missingId;
      }

      id = R.id.textview_membership_component_standard;
      TextView textviewMembershipComponentStandard = ViewBindings.findChildViewById(rootView, id);
      if (textviewMembershipComponentStandard == null) {
        break missingId;
      }

      id = R.id.view_free_bg;
      View viewFreeBg = ViewBindings.findChildViewById(rootView, id);
      if (viewFreeBg == null) {
        break missingId;
      }

      id = R.id.view_premium_bg;
      View viewPremiumBg = ViewBindings.findChildViewById(rootView, id);
      if (viewPremiumBg == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // fails here with ClassCastException rather than with the missing-view error.
      return new ItemMembershipComponentComparisonBinding((ConstraintLayout) rootView,
          guidelineMiddle1, guidelineMiddle2, guidelineMiddleEnd, guidelineStart,
          imageviewMembershipComponentFree, imageviewMembershipComponentPremium,
          textviewMembershipComponent, textviewMembershipComponentPremium,
          textviewMembershipComponentStandard, viewFreeBg, viewPremiumBg);
    }
    // Only reached through a break; getResourceName turns the stored int into its full resource
    // name, in the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported, even when several are absent from
    // the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
