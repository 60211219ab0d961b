/*
 * Gives typed access to the fragment_pf_add_inlay_controls layout: a guideline, two
 * PictureButtons, a nested ConstraintLayout and a MaterialButton under a ConstraintLayout root.
 * inflate delegates to bind, which looks up the five children in field order and throws on the
 * first one absent, naming it by resource name. rlMainButtons is a child found by id, so it and
 * getRoot() are distinct views.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.jalmevel.android.R;
import com.jalmevel.android.views.PictureButton;

public final class FragmentPfAddInlayControlsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineVerticalMiddle;

  @NonNull
  public final PictureButton pfEditInlay;

  @NonNull
  public final PictureButton pfEditMessage;

  @NonNull
  public final ConstraintLayout rlMainButtons;

  @NonNull
  public final MaterialButton tvNext;

  private FragmentPfAddInlayControlsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineVerticalMiddle, @NonNull PictureButton pfEditInlay,
      @NonNull PictureButton pfEditMessage, @NonNull ConstraintLayout rlMainButtons,
      @NonNull MaterialButton tvNext) {
    this.rootView = rootView;
    this.guidelineVerticalMiddle = guidelineVerticalMiddle;
    this.pfEditInlay = pfEditInlay;
    this.pfEditMessage = pfEditMessage;
    this.rlMainButtons = rlMainButtons;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPfAddInlayControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPfAddInlayControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root. The optional attach step
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pf_add_inlay_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPfAddInlayControlsBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so the exception names the view that was not found.
    int id;
    missingId: {
      id = R.id.guideline_vertical_middle;
      Guideline guidelineVerticalMiddle = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVerticalMiddle == null) {
        break missingId;
      }

      id = R.id.pf_edit_inlay;
      PictureButton pfEditInlay = ViewBindings.findChildViewById(rootView, id);
      if (pfEditInlay == null) {
        break missingId;
      }

      id = R.id.pf_edit_message;
      PictureButton pfEditMessage = ViewBindings.findChildViewById(rootView, id);
      if (pfEditMessage == null) {
        break missingId;
      }

      // rlMainButtons must exist as a descendant with its own id. Having a ConstraintLayout root
      // does not satisfy this lookup.
      id = R.id.rlMainButtons;
      ConstraintLayout rlMainButtons = ViewBindings.findChildViewById(rootView, id);
      if (rlMainButtons == null) {
        break missingId;
      }

      id = R.id.tvNext;
      MaterialButton tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // All five children are non-null here. The root cast is the one remaining requirement and
      // throws ClassCastException for a root that is not a ConstraintLayout.
      return new FragmentPfAddInlayControlsBinding((ConstraintLayout) rootView,
          guidelineVerticalMiddle, pfEditInlay, pfEditMessage, rlMainButtons, tvNext);
    }
    // For example, a layout that lacks pf_edit_message but contains everything else fails with id
    // R.id.pf_edit_message, and rlMainButtons and tvNext are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
