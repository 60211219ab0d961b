/*
 * Binds the empty-state layout for an address book category, exposing its button, two guidelines,
 * image and two text views. The inflate overloads create the tree from the layout resource and
 * pass it to bind. bind looks up the six children in field order, stops at the first that is
 * absent and reports its resource name. Only when all six are present does it cast the root to
 * ConstraintLayout and build the binding. The public fields are final, so they keep pointing into
 * that one tree.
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

public final class ViewAddressBookCategoryEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonAdd;

  /**
   * Guideline fields are required by bind just like the visible views, so removing a guideline id
   * from the layout makes bind throw.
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

  private ViewAddressBookCategoryEmptyBinding(@NonNull ConstraintLayout rootView,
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
  public static ViewAddressBookCategoryEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddressBookCategoryEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root receive layout params suited to
    // that parent. A null parent, as from the one-argument overload, skips that step.
    View root = inflater.inflate(R.layout.view_address_book_category_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddressBookCategoryEmptyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order of these checks decides which id is reported. If both button_add and
      // guideline_end were missing, the message names button_add and guideline_end is never
      // searched.
      id = R.id.button_add;
      MaterialButton buttonAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdd == null) {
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

      // Reached only after every lookup above returned non-null, which is what makes the NonNull
      // constructor parameters hold. The cast still throws if the root is not a ConstraintLayout.
      return new ViewAddressBookCategoryEmptyBinding((ConstraintLayout) rootView, buttonAdd,
          guidelineEnd, guidelineStart, imageviewEmptyState, textviewEmptySubtitle,
          textviewEmptyTitle);
    }
    // Runs only after a break; id names the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
