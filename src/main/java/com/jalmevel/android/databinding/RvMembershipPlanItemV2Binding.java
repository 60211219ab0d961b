/*
 * Wraps the rv_membership_plan_item_v2 layout: a ConstraintLayout root and eleven required
 * children, namely a FrameLayout, two Guidelines, a Group, two ImageViews and five TextViews.
 * inflate builds the view tree and passes it to bind, which is also the entry point for a tree
 * that already exists. bind looks the ids up in a fixed order and builds the binding only when all
 * eleven are present. Otherwise it throws with the resource name of the first id it could not
 * find.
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

public final class RvMembershipPlanItemV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flRectangleFrame;

  /**
   * This Guideline and glHalfWidth only position other views, but bind requires them just as it
   * requires visible views.
   */
  @NonNull
  public final Guideline glHalfHeight;

  @NonNull
  public final Guideline glHalfWidth;

  /**
   * This ConstraintLayout Group sets the visibility of every view it references, so toggling it
   * shows or hides them together.
   */
  @NonNull
  public final Group groupPlanBonus;

  @NonNull
  public final ImageView imageviewPlanBonus;

  @NonNull
  public final ImageView ivPlanDiscountBackground;

  @NonNull
  public final TextView textviewPlanBonus;

  @NonNull
  public final TextView tvPlanDiscountText;

  @NonNull
  public final TextView tvPlanPrice;

  @NonNull
  public final TextView tvPlanSubtitle;

  @NonNull
  public final TextView tvPlanTitle;

  /**
   * The constructor is private, so bind is the only way to build an instance, and every field it
   * sets is final.
   */
  private RvMembershipPlanItemV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flRectangleFrame, @NonNull Guideline glHalfHeight,
      @NonNull Guideline glHalfWidth, @NonNull Group groupPlanBonus,
      @NonNull ImageView imageviewPlanBonus, @NonNull ImageView ivPlanDiscountBackground,
      @NonNull TextView textviewPlanBonus, @NonNull TextView tvPlanDiscountText,
      @NonNull TextView tvPlanPrice, @NonNull TextView tvPlanSubtitle,
      @NonNull TextView tvPlanTitle) {
    this.rootView = rootView;
    this.flRectangleFrame = flRectangleFrame;
    this.glHalfHeight = glHalfHeight;
    this.glHalfWidth = glHalfWidth;
    this.groupPlanBonus = groupPlanBonus;
    this.imageviewPlanBonus = imageviewPlanBonus;
    this.ivPlanDiscountBackground = ivPlanDiscountBackground;
    this.textviewPlanBonus = textviewPlanBonus;
    this.tvPlanDiscountText = tvPlanDiscountText;
    this.tvPlanPrice = tvPlanPrice;
    this.tvPlanSubtitle = tvPlanSubtitle;
    this.tvPlanTitle = tvPlanTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvMembershipPlanItemV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and its layout params do not come from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvMembershipPlanItemV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false gives the root layout params that fit
    // that parent. Attaching needs attachToParent true and a non-null parent.
    View root = inflater.inflate(R.layout.rv_membership_plan_item_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvMembershipPlanItemV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Eleven lookups in field order. id is overwritten before each search, so a break leaves it
    // naming the view that failed, and later views are not checked.
    missingId: {
      id = R.id.fl_rectangle_frame;
      FrameLayout flRectangleFrame = ViewBindings.findChildViewById(rootView, id);
      if (flRectangleFrame == null) {
        break missingId;
      }

      id = R.id.gl_half_height;
      Guideline glHalfHeight = ViewBindings.findChildViewById(rootView, id);
      if (glHalfHeight == null) {
        break missingId;
      }

      id = R.id.gl_half_width;
      Guideline glHalfWidth = ViewBindings.findChildViewById(rootView, id);
      if (glHalfWidth == null) {
        break missingId;
      }

      id = R.id.group_plan_bonus;
      Group groupPlanBonus = ViewBindings.findChildViewById(rootView, id);
      if (groupPlanBonus == null) {
        break missingId;
      }

      id = R.id.imageview_plan_bonus;
      ImageView imageviewPlanBonus = ViewBindings.findChildViewById(rootView, id);
      if (imageviewPlanBonus == null) {
        break missingId;
      }

      id = R.id.iv_plan_discount_background;
      ImageView ivPlanDiscountBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivPlanDiscountBackground == null) {
        break missingId;
      }

      id = R.id.textview_plan_bonus;
      TextView textviewPlanBonus = ViewBindings.findChildViewById(rootView, id);
      if (textviewPlanBonus == null) {
        break missingId;
      }

      id = R.id.tv_plan_discount_text;
      TextView tvPlanDiscountText = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanDiscountText == null) {
        break missingId;
      }

      id = R.id.tv_plan_price;
      TextView tvPlanPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanPrice == null) {
        break missingId;
      }

      id = R.id.tv_plan_subtitle;
      TextView tvPlanSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_plan_title;
      TextView tvPlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The cast requires the layout's root to be a
      // ConstraintLayout.
      return new RvMembershipPlanItemV2Binding((ConstraintLayout) rootView, flRectangleFrame,
          glHalfHeight, glHalfWidth, groupPlanBonus, imageviewPlanBonus, ivPlanDiscountBackground,
          textviewPlanBonus, tvPlanDiscountText, tvPlanPrice, tvPlanSubtitle, tvPlanTitle);
    }
    // Example: if fl_rectangle_frame is found but gl_half_height is not, id holds
    // R.id.gl_half_height and the exception message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
