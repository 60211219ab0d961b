/*
 * Holds direct references to the children of the view_family_plan_share layout: a MaterialButton,
 * two Guidelines and a TextView under a ConstraintLayout root. Both inflate overloads build the
 * view tree and pass it to bind. bind looks each child up by id and builds the holder only when
 * all four are found; otherwise it throws with the missing id's resource name. Every field is
 * final and set once in the private constructor, so a holder never points at a partly found tree.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.jalmevel.android.R;

public final class ViewFamilyPlanShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnShareIt;

  @NonNull
  public final Guideline guidelineEndShare;

  @NonNull
  public final Guideline guidelineStartShare;

  @NonNull
  public final TextView textviewShareTitle;

  private ViewFamilyPlanShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnShareIt, @NonNull Guideline guidelineEndShare,
      @NonNull Guideline guidelineStartShare, @NonNull TextView textviewShareTitle) {
    this.rootView = rootView;
    this.btnShareIt = btnShareIt;
    this.guidelineEndShare = guidelineEndShare;
    this.guidelineStartShare = guidelineStartShare;
    this.textviewShareTitle = textviewShareTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFamilyPlanShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFamilyPlanShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own top view rather than the parent,
    // and bind needs that view. The parent is still passed so layout params are made for it.
    // Attaching afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.view_family_plan_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFamilyPlanShareBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by resource name.
    int id;
    // Each failed lookup breaks out of the labeled block, which skips the constructor and falls
    // through to the error. Reaching the return means every child was found.
    missingId: {
      id = R.id.btn_share_it;
      MaterialButton btnShareIt = ViewBindings.findChildViewById(rootView, id);
      if (btnShareIt == null) {
        break missingId;
      }

      id = R.id.guideline_end_share;
      Guideline guidelineEndShare = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEndShare == null) {
        break missingId;
      }

      id = R.id.guideline_start_share;
      Guideline guidelineStartShare = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStartShare == null) {
        break missingId;
      }

      id = R.id.textview_share_title;
      TextView textviewShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewShareTitle == null) {
        break missingId;
      }

      return new ViewFamilyPlanShareBinding((ConstraintLayout) rootView, btnShareIt,
          guidelineEndShare, guidelineStartShare, textviewShareTitle);
    }
    // id still holds the id of the lookup that returned null, because each step assigns it before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
