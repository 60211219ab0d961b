/*
 * Gives typed access to the views of the fragment_rating_selection layout: a title, two
 * guidelines, and a negative and a positive choice, each made of an image and a text. The inflate
 * overloads inflate the layout and pass its root to bind, which looks up each child by id and only
 * then calls the private constructor. The root is stored twice, once as rootView for getRoot and
 * once as the rootRatingSelection field, so both refer to the same ConstraintLayout.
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

public final class FragmentRatingSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView imageviewNegative;

  @NonNull
  public final ImageView imageviewPositive;

  /**
   * The same object as rootView, reachable as a public field.
   */
  @NonNull
  public final ConstraintLayout rootRatingSelection;

  @NonNull
  public final TextView textviewNegative;

  @NonNull
  public final TextView textviewPositive;

  @NonNull
  public final TextView textviewTitle;

  private FragmentRatingSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull ImageView imageviewNegative, @NonNull ImageView imageviewPositive,
      @NonNull ConstraintLayout rootRatingSelection, @NonNull TextView textviewNegative,
      @NonNull TextView textviewPositive, @NonNull TextView textviewTitle) {
    this.rootView = rootView;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.imageviewNegative = imageviewNegative;
    this.imageviewPositive = imageviewPositive;
    this.rootRatingSelection = rootRatingSelection;
    this.textviewNegative = textviewNegative;
    this.textviewPositive = textviewPositive;
    this.textviewTitle = textviewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRatingSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRatingSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment refused, then adds the root to parent only when attachToParent is
    // true. That case needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_rating_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRatingSelectionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on a missing view so that its id can be reported.
    int id;
    missingId: {
      id = R.id.guideline_end;
      // Lookups search below the root in this order. The first one that returns null jumps past
      // the return to the exception, so only that one id is reported even if later views are also
      // absent.
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.imageview_negative;
      ImageView imageviewNegative = ViewBindings.findChildViewById(rootView, id);
      if (imageviewNegative == null) {
        break missingId;
      }

      id = R.id.imageview_positive;
      ImageView imageviewPositive = ViewBindings.findChildViewById(rootView, id);
      if (imageviewPositive == null) {
        break missingId;
      }

      // This field is filled from the root by cast, not by lookup, because findChildViewById
      // searches only below the root. A root that is not a ConstraintLayout throws
      // ClassCastException here, before the remaining lookups run.
      ConstraintLayout rootRatingSelection = (ConstraintLayout) rootView;

      id = R.id.textview_negative;
      TextView textviewNegative = ViewBindings.findChildViewById(rootView, id);
      if (textviewNegative == null) {
        break missingId;
      }

      id = R.id.textview_positive;
      TextView textviewPositive = ViewBindings.findChildViewById(rootView, id);
      if (textviewPositive == null) {
        break missingId;
      }

      id = R.id.textview_title;
      TextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle == null) {
        break missingId;
      }

      return new FragmentRatingSelectionBinding((ConstraintLayout) rootView, guidelineEnd,
          guidelineStart, imageviewNegative, imageviewPositive, rootRatingSelection,
          textviewNegative, textviewPositive, textviewTitle);
    }
    // Builds the message from the resource name of the id that failed, for example the
    // textview_title entry when the title is the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
