/*
 * Holds typed references to the views of one item_membership_component layout. The root
 * ConstraintLayout contains two ImageViews, two TextViews, two Guidelines and a LinearLayout. Both
 * inflate overloads lead to bind, which looks up the seven children in a fixed order and builds
 * the binding only when all are present. Otherwise it throws an exception naming the first missing
 * one. All fields are final and set once in the private constructor.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmevel.android.R;

public final class ItemMembershipComponentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView componentButton;

  @NonNull
  public final TextView componentButtonText;

  @NonNull
  public final ImageView componentIcon;

  @NonNull
  public final TextView componentTitle;

  /**
   * Guidelines take part in layout but draw nothing. They are still required here, so removing
   * either from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final LinearLayout moreView;

  private ItemMembershipComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView componentButton, @NonNull TextView componentButtonText,
      @NonNull ImageView componentIcon, @NonNull TextView componentTitle,
      @NonNull Guideline guideline, @NonNull Guideline guideline3, @NonNull LinearLayout moreView) {
    this.rootView = rootView;
    this.componentButton = componentButton;
    this.componentButtonText = componentButtonText;
    this.componentIcon = componentIcon;
    this.componentTitle = componentTitle;
    this.guideline = guideline;
    this.guideline3 = guideline3;
    this.moreView = moreView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMembershipComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent returns a detached view whose root layout_ attributes produce no
    // LayoutParams; the caller must attach getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMembershipComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that inflate returns the component's root, which bind
    // casts. The parent is used only for LayoutParams.
    View root = inflater.inflate(R.layout.item_membership_component, parent, false);
    // parent must be non-null whenever this is true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMembershipComponentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its name.
    int id;
    missingId: {
      // Seven lookups run in constructor order: button, button text, icon, title, guideline,
      // guideline3, more_view. Each sets id before searching, so a break leaves id naming the view
      // that failed.
      id = R.id.component_button;
      ImageView componentButton = ViewBindings.findChildViewById(rootView, id);
      if (componentButton == null) {
        break missingId;
      }

      id = R.id.component_button_text;
      TextView componentButtonText = ViewBindings.findChildViewById(rootView, id);
      if (componentButtonText == null) {
        break missingId;
      }

      id = R.id.component_icon;
      ImageView componentIcon = ViewBindings.findChildViewById(rootView, id);
      if (componentIcon == null) {
        break missingId;
      }

      id = R.id.component_title;
      TextView componentTitle = ViewBindings.findChildViewById(rootView, id);
      if (componentTitle == null) {
        break missingId;
      }

      // guideline and guideline3 are separate ids. A layout holding only one of them still fails
      // at the check for the missing one.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      // more_view is the last check, so it is reported only when all six earlier views were found.
      id = R.id.more_view;
      LinearLayout moreView = ViewBindings.findChildViewById(rootView, id);
      if (moreView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. A different root type throws ClassCastException here
      // instead of the missing-view error.
      return new ItemMembershipComponentBinding((ConstraintLayout) rootView, componentButton,
          componentButtonText, componentIcon, componentTitle, guideline, guideline3, moreView);
    }
    // For example, if component_icon is absent, the third check breaks with id set to
    // R.id.component_icon, and its resource name is joined onto the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
