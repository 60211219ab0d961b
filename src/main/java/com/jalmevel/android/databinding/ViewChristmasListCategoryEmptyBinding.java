/*
 * Gives typed access to the empty state shown for a list category: a ConstraintLayout root holding
 * an add button, an image, a title, a subtitle and two Guideline views. inflate builds the tree
 * and passes the root to bind, which requires all six children before the private constructor
 * stores them. Every field is final and non-null once bind returns, so callers can use them
 * without checks.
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

import com.google.android.material.button.MaterialButton;
import com.jalmevel.android.R;

public final class ViewChristmasListCategoryEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonAdd;

  /**
   * The two guidelines are looked up and required like any other child, so a layout without them
   * fails in bind even though they only position other views.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView imageviewEmptyState;

  @NonNull
  public final TextView textviewEmptySubtitle;

  @NonNull
  public final TextView textviewEmptyTitle;

  /**
   * Only assigns the references, and bind is its only caller.
   */
  private ViewChristmasListCategoryEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonAdd, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull ImageView imageviewEmptyState,
      @NonNull TextView textviewEmptySubtitle, @NonNull TextView textviewEmptyTitle) {
    this.rootView = rootView;
    this.buttonAdd = buttonAdd;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.imageviewEmptyState = imageviewEmptyState;
    this.textviewEmptySubtitle = textviewEmptySubtitle;
    this.textviewEmptyTitle = textviewEmptyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChristmasListCategoryEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChristmasListCategoryEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false lets parent supply the root's layout params. When
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.view_christmas_list_category_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChristmasListCategoryEmptyBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn and reports the first missing ID.
    int id;
    missingId: {
      // Lookups run in the order button_add, guideline_end, guideline_start,
      // imageview_empty_state, textview_empty_subtitle, textview_empty_title. With the image and
      // title both absent, only imageview_empty_state is reported.
      id = R.id.button_add;
      MaterialButton buttonAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdd == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      // A view with this ID that is not a Guideline makes this assignment throw
      // ClassCastException, because the generic lookup casts to the declared type.
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.imageview_empty_state;
      ImageView imageviewEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (imageviewEmptyState == null) {
        break missingId;
      }

      id = R.id.textview_empty_subtitle;
      TextView textviewEmptySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewEmptySubtitle == null) {
        break missingId;
      }

      id = R.id.textview_empty_title;
      TextView textviewEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewEmptyTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, after every child is found, so missing-view
      // errors come before a wrong root type.
      return new ViewChristmasListCategoryEmptyBinding((ConstraintLayout) rootView, buttonAdd,
          guidelineEnd, guidelineStart, imageviewEmptyState, textviewEmptySubtitle,
          textviewEmptyTitle);
    }
    // Only reached through a break, with id still set to the failed lookup. getResourceName
    // renders it as package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
