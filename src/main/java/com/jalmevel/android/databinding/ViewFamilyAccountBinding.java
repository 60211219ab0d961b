/*
 * Binds the view_family_account layout, whose root is a MaterialCardView, to typed fields for two
 * Guidelines, an expand icon and a title TextView. The inflate overloads create the hierarchy and
 * call bind. bind finds the four children in a fixed order, and an absent one aborts binding with
 * an exception naming its ID. Callers therefore never see a partially filled binding.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.jalmevel.android.R;

public final class ViewFamilyAccountBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The two Guideline fields expose the ConstraintLayout guides that live inside the card, so
   * callers can read or reposition them at runtime like any other view.
   */
  @NonNull
  public final Guideline guidelineMainEnd;

  @NonNull
  public final Guideline guidelineMainStart;

  @NonNull
  public final ImageView ivExpandIcon;

  @NonNull
  public final TextView tvConditionsTitle;

  private ViewFamilyAccountBinding(@NonNull MaterialCardView rootView,
      @NonNull Guideline guidelineMainEnd, @NonNull Guideline guidelineMainStart,
      @NonNull ImageView ivExpandIcon, @NonNull TextView tvConditionsTitle) {
    this.rootView = rootView;
    this.guidelineMainEnd = guidelineMainEnd;
    this.guidelineMainStart = guidelineMainStart;
    this.ivExpandIcon = ivExpandIcon;
    this.tvConditionsTitle = tvConditionsTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFamilyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFamilyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed to the inflater only for layout params. Attaching is done manually below,
    // and requesting it with a null parent is not supported.
    View root = inflater.inflate(R.layout.view_family_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFamilyAccountBinding bind(@NonNull View rootView) {
    int id;
    // Four lookups run in field order: guideline_main_end, guideline_main_start, iv_expand_icon,
    // tv_conditions_title. The first null breaks out with id still naming it, so later views are
    // never searched.
    missingId: {
      id = R.id.guideline_main_end;
      Guideline guidelineMainEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMainEnd == null) {
        break missingId;
      }

      id = R.id.guideline_main_start;
      Guideline guidelineMainStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMainStart == null) {
        break missingId;
      }

      id = R.id.iv_expand_icon;
      ImageView ivExpandIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandIcon == null) {
        break missingId;
      }

      id = R.id.tv_conditions_title;
      TextView tvConditionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvConditionsTitle == null) {
        break missingId;
      }

      // All four children are known here. The root must be a MaterialCardView, or this cast throws
      // ClassCastException.
      return new ViewFamilyAccountBinding((MaterialCardView) rootView, guidelineMainEnd,
          guidelineMainStart, ivExpandIcon, tvConditionsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
