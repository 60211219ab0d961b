/*
 * Wraps the rv_membership_plan_item layout: a ConstraintLayout root and twelve required children,
 * namely a FrameLayout, two Guidelines, a Group, two ImageViews and six TextViews. Callers reach
 * it through inflate, which builds the view tree, or through bind when they already hold one.
 * Either way bind runs twelve lookups in a fixed order and builds the binding only once every one
 * has succeeded. Every child id carries a legacy_ prefix, and each field name is the camel-case
 * form of its id.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmevel.android.R;

public final class RvMembershipPlanItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout legacyFlRectangleFrame;

  /**
   * A ConstraintLayout Guideline takes part in the layout's positioning but draws nothing, yet
   * bind still treats it as required, like any other view.
   */
  @NonNull
  public final Guideline legacyGlHalfHeight;

  @NonNull
  public final Guideline legacyGlHalfWidth;

  /**
   * A ConstraintLayout Group changes the visibility of the views it references, so setting
   * visibility on this field affects several views at once.
   */
  @NonNull
  public final Group legacyGroupPlanBonus;

  @NonNull
  public final ImageView legacyImageviewPlanBonus;

  @NonNull
  public final ImageView legacyIvPlanDiscountBackground;

  @NonNull
  public final TextView legacyTextviewPlanBonus;

  @NonNull
  public final TextView legacyTvPlanDiscountText;

  @NonNull
  public final TextView legacyTvPlanPrice;

  @NonNull
  public final TextView legacyTvPlanSubtitle;

  @NonNull
  public final TextView legacyTvPlanSubtitleSecond;

  @NonNull
  public final TextView legacyTvPlanTitle;

  /**
   * The only constructor is private, so instances come only from bind. Every field is final and
   * set once here.
   */
  private RvMembershipPlanItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout legacyFlRectangleFrame, @NonNull Guideline legacyGlHalfHeight,
      @NonNull Guideline legacyGlHalfWidth, @NonNull Group legacyGroupPlanBonus,
      @NonNull ImageView legacyImageviewPlanBonus, @NonNull ImageView legacyIvPlanDiscountBackground,
      @NonNull TextView legacyTextviewPlanBonus, @NonNull TextView legacyTvPlanDiscountText,
      @NonNull TextView legacyTvPlanPrice, @NonNull TextView legacyTvPlanSubtitle,
      @NonNull TextView legacyTvPlanSubtitleSecond, @NonNull TextView legacyTvPlanTitle) {
    this.rootView = rootView;
    this.legacyFlRectangleFrame = legacyFlRectangleFrame;
    this.legacyGlHalfHeight = legacyGlHalfHeight;
    this.legacyGlHalfWidth = legacyGlHalfWidth;
    this.legacyGroupPlanBonus = legacyGroupPlanBonus;
    this.legacyImageviewPlanBonus = legacyImageviewPlanBonus;
    this.legacyIvPlanDiscountBackground = legacyIvPlanDiscountBackground;
    this.legacyTextviewPlanBonus = legacyTextviewPlanBonus;
    this.legacyTvPlanDiscountText = legacyTvPlanDiscountText;
    this.legacyTvPlanPrice = legacyTvPlanPrice;
    this.legacyTvPlanSubtitle = legacyTvPlanSubtitle;
    this.legacyTvPlanSubtitleSecond = legacyTvPlanSubtitleSecond;
    this.legacyTvPlanTitle = legacyTvPlanTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvMembershipPlanItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and its layout params do not come from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvMembershipPlanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attaching is left to the check below.
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.rv_membership_plan_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvMembershipPlanItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Twelve lookups run in field order. Each one overwrites id before searching, so after a break
    // id names the view that failed, and any later ids are never checked.
    missingId: {
      id = R.id.legacy_fl_rectangle_frame;
      FrameLayout legacyFlRectangleFrame = ViewBindings.findChildViewById(rootView, id);
      if (legacyFlRectangleFrame == null) {
        break missingId;
      }

      id = R.id.legacy_gl_half_height;
      Guideline legacyGlHalfHeight = ViewBindings.findChildViewById(rootView, id);
      if (legacyGlHalfHeight == null) {
        break missingId;
      }

      id = R.id.legacy_gl_half_width;
      Guideline legacyGlHalfWidth = ViewBindings.findChildViewById(rootView, id);
      if (legacyGlHalfWidth == null) {
        break missingId;
      }

      // Found through findChildViewById under rootView, the same way as the views; a missing Group
      // fails bind just as a missing TextView would.
      id = R.id.legacy_group_plan_bonus;
      Group legacyGroupPlanBonus = ViewBindings.findChildViewById(rootView, id);
      if (legacyGroupPlanBonus == null) {
        break missingId;
      }

      id = R.id.legacy_imageview_plan_bonus;
      ImageView legacyImageviewPlanBonus = ViewBindings.findChildViewById(rootView, id);
      if (legacyImageviewPlanBonus == null) {
        break missingId;
      }

      id = R.id.legacy_iv_plan_discount_background;
      ImageView legacyIvPlanDiscountBackground = ViewBindings.findChildViewById(rootView, id);
      if (legacyIvPlanDiscountBackground == null) {
        break missingId;
      }

      id = R.id.legacy_textview_plan_bonus;
      TextView legacyTextviewPlanBonus = ViewBindings.findChildViewById(rootView, id);
      if (legacyTextviewPlanBonus == null) {
        break missingId;
      }

      id = R.id.legacy_tv_plan_discount_text;
      TextView legacyTvPlanDiscountText = ViewBindings.findChildViewById(rootView, id);
      if (legacyTvPlanDiscountText == null) {
        break missingId;
      }

      id = R.id.legacy_tv_plan_price;
      TextView legacyTvPlanPrice = ViewBindings.findChildViewById(rootView, id);
      if (legacyTvPlanPrice == null) {
        break missingId;
      }

      id = R.id.legacy_tv_plan_subtitle;
      TextView legacyTvPlanSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (legacyTvPlanSubtitle == null) {
        break missingId;
      }

      // This lookup, like the others, is required: a layout without legacy_tv_plan_subtitle_second
      // cannot be bound at all.
      id = R.id.legacy_tv_plan_subtitle_second;
      TextView legacyTvPlanSubtitleSecond = ViewBindings.findChildViewById(rootView, id);
      if (legacyTvPlanSubtitleSecond == null) {
        break missingId;
      }

      id = R.id.legacy_tv_plan_title;
      TextView legacyTvPlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (legacyTvPlanTitle == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The root must be a ConstraintLayout, or the
      // cast throws ClassCastException.
      return new RvMembershipPlanItemBinding((ConstraintLayout) rootView, legacyFlRectangleFrame,
          legacyGlHalfHeight, legacyGlHalfWidth, legacyGroupPlanBonus, legacyImageviewPlanBonus,
          legacyIvPlanDiscountBackground, legacyTextviewPlanBonus, legacyTvPlanDiscountText,
          legacyTvPlanPrice, legacyTvPlanSubtitle, legacyTvPlanSubtitleSecond, legacyTvPlanTitle);
    }
    // Example: if the first nine lookups succeed but legacy_tv_plan_subtitle fails, id holds
    // R.id.legacy_tv_plan_subtitle, and the exception message carries that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
