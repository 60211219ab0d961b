/*
 * Binds the dialog_order_preview layout, a ConstraintLayout root with a close icon, a title, a
 * ViewPager2 inside a pager LinearLayout with a SpringDotsIndicator, two divider views, three
 * guidelines, a primary MaterialButton and a view-order TextView. inflate builds the tree and
 * defers to bind, which resolves twelve ids in field order and only then creates the instance, so
 * every public field is non-null once a binding exists.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;
import com.jalmevel.android.R;

public final class DialogOrderPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  /**
   * dividerView1 and dividerView2 are typed as plain View, so bind accepts any view class that
   * carries those ids.
   */
  @NonNull
  public final View dividerView1;

  @NonNull
  public final View dividerView2;

  @NonNull
  public final SpringDotsIndicator pagerIndicator;

  @NonNull
  public final LinearLayout pagerLayout;

  @NonNull
  public final ViewPager2 pagerReview;

  @NonNull
  public final Guideline parentGuidelineBottom;

  @NonNull
  public final Guideline parentGuidelineEnd;

  @NonNull
  public final Guideline parentGuidelineStart;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView viewOrder;

  /**
   * Private, with bind as the only caller; because three Guidelines, two Views and two TextViews
   * share types, argument order is what keeps each field tied to its id.
   */
  private DialogOrderPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull View dividerView1, @NonNull View dividerView2,
      @NonNull SpringDotsIndicator pagerIndicator, @NonNull LinearLayout pagerLayout,
      @NonNull ViewPager2 pagerReview, @NonNull Guideline parentGuidelineBottom,
      @NonNull Guideline parentGuidelineEnd, @NonNull Guideline parentGuidelineStart,
      @NonNull MaterialButton primaryButton, @NonNull TextView title, @NonNull TextView viewOrder) {
    this.rootView = rootView;
    this.close = close;
    this.dividerView1 = dividerView1;
    this.dividerView2 = dividerView2;
    this.pagerIndicator = pagerIndicator;
    this.pagerLayout = pagerLayout;
    this.pagerReview = pagerReview;
    this.parentGuidelineBottom = parentGuidelineBottom;
    this.parentGuidelineEnd = parentGuidelineEnd;
    this.parentGuidelineStart = parentGuidelineStart;
    this.primaryButton = primaryButton;
    this.title = title;
    this.viewOrder = viewOrder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so layout params from a container are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflater from attaching; with attachToParent true the root is
    // added on the next line, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_order_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Each step records the id before searching so the failure path below can name it; a missing
    // pager_review leaves id at R.id.pager_review after the five earlier lookups succeed.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.divider_view1;
      View dividerView1 = ViewBindings.findChildViewById(rootView, id);
      if (dividerView1 == null) {
        break missingId;
      }

      id = R.id.divider_view2;
      View dividerView2 = ViewBindings.findChildViewById(rootView, id);
      if (dividerView2 == null) {
        break missingId;
      }

      // pagerIndicator is bound separately from pagerReview, and nothing in this class connects
      // the indicator to the pager.
      id = R.id.pager_indicator;
      SpringDotsIndicator pagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      id = R.id.pager_layout;
      LinearLayout pagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (pagerLayout == null) {
        break missingId;
      }

      id = R.id.pager_review;
      ViewPager2 pagerReview = ViewBindings.findChildViewById(rootView, id);
      if (pagerReview == null) {
        break missingId;
      }

      id = R.id.parent_guideline_bottom;
      Guideline parentGuidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (parentGuidelineBottom == null) {
        break missingId;
      }

      id = R.id.parent_guideline_end;
      Guideline parentGuidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (parentGuidelineEnd == null) {
        break missingId;
      }

      id = R.id.parent_guideline_start;
      Guideline parentGuidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (parentGuidelineStart == null) {
        break missingId;
      }

      id = R.id.primary_button;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_order;
      TextView viewOrder = ViewBindings.findChildViewById(rootView, id);
      if (viewOrder == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new DialogOrderPreviewBinding((ConstraintLayout) rootView, close, dividerView1,
          dividerView2, pagerIndicator, pagerLayout, pagerReview, parentGuidelineBottom,
          parentGuidelineEnd, parentGuidelineStart, primaryButton, title, viewOrder);
    }
    // Only reached after a break; getResourceName expands id into a package:id/name string so the
    // NullPointerException message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
