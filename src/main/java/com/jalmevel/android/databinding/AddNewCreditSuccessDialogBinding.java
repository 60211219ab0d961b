/*
 * Inflates the add_new_credit_success_dialog layout and keeps typed references to its image, two
 * text views and done button, so callers reach them without repeated id lookups. Both inflate
 * overloads pass the new tree to bind, which finds every child before the constructor runs, so a
 * returned binding has all fields set. If the layout lacks any of those ids, bind throws instead
 * of returning a partly filled object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.jalmevel.android.R;

public final class AddNewCreditSuccessDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the inflated root to ConstraintLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView activityPurchaseSuccessfulIv;

  @NonNull
  public final TextView activityPurchaseSuccessfulTv1;

  @NonNull
  public final TextView activityPurchaseSuccessfulTv2;

  @NonNull
  public final MaterialButton activityPurchaseSuccessfulTvDone;

  /**
   * This is not a child lookup: bind assigns the root view itself here, so this field and getRoot
   * return the same object.
   */
  @NonNull
  public final ConstraintLayout relativeLayout3;

  private AddNewCreditSuccessDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView activityPurchaseSuccessfulIv,
      @NonNull TextView activityPurchaseSuccessfulTv1,
      @NonNull TextView activityPurchaseSuccessfulTv2,
      @NonNull MaterialButton activityPurchaseSuccessfulTvDone,
      @NonNull ConstraintLayout relativeLayout3) {
    this.rootView = rootView;
    this.activityPurchaseSuccessfulIv = activityPurchaseSuccessfulIv;
    this.activityPurchaseSuccessfulTv1 = activityPurchaseSuccessfulTv1;
    this.activityPurchaseSuccessfulTv2 = activityPurchaseSuccessfulTv2;
    this.activityPurchaseSuccessfulTvDone = activityPurchaseSuccessfulTvDone;
    this.relativeLayout3 = relativeLayout3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddNewCreditSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout parameters from,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddNewCreditSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached even when attaching, so the parent only supplies layout
    // parameters and addView below does the attaching; parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.add_new_credit_success_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddNewCreditSuccessDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its resource name is reported.
    int id;
    missingId: {
      id = R.id.activity_purchase_successful_iv;
      ImageView activityPurchaseSuccessfulIv = ViewBindings.findChildViewById(rootView, id);
      if (activityPurchaseSuccessfulIv == null) {
        break missingId;
      }

      id = R.id.activity_purchase_successful_tv_1;
      TextView activityPurchaseSuccessfulTv1 = ViewBindings.findChildViewById(rootView, id);
      if (activityPurchaseSuccessfulTv1 == null) {
        break missingId;
      }

      id = R.id.activity_purchase_successful_tv_2;
      TextView activityPurchaseSuccessfulTv2 = ViewBindings.findChildViewById(rootView, id);
      if (activityPurchaseSuccessfulTv2 == null) {
        break missingId;
      }

      id = R.id.activity_purchase_successful_tv_done;
      MaterialButton activityPurchaseSuccessfulTvDone = ViewBindings.findChildViewById(rootView, id);
      if (activityPurchaseSuccessfulTvDone == null) {
        break missingId;
      }

      // Same object as rootView; this cast throws ClassCastException if the layout's root is not a
      // ConstraintLayout.
      ConstraintLayout relativeLayout3 = (ConstraintLayout) rootView;

      return new AddNewCreditSuccessDialogBinding((ConstraintLayout) rootView,
          activityPurchaseSuccessfulIv, activityPurchaseSuccessfulTv1,
          activityPurchaseSuccessfulTv2, activityPurchaseSuccessfulTvDone, relativeLayout3);
    }
    // id still holds the lookup that failed because it is declared outside the block; lookups run
    // in field order, so if both the iv and the done button are missing, only the iv is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
