/*
 * Gives typed access to the views of the fragment_pf_add_address_controls layout: a guideline, a
 * PictureButton, a MaterialButton and the root itself. inflate creates the layout and delegates to
 * bind. bind resolves the three children in field order and throws a NullPointerException carrying
 * the resource name of the first one absent. rlMainButtons is the same ConstraintLayout object as
 * rootView, so getRoot() and rlMainButtons refer to one view.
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

public final class FragmentPfAddAddressControlsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineVerticalMiddle;

  @NonNull
  public final PictureButton pfAddAddressSelectAddress;

  @NonNull
  public final ConstraintLayout rlMainButtons;

  @NonNull
  public final MaterialButton tvNext;

  private FragmentPfAddAddressControlsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineVerticalMiddle,
      @NonNull PictureButton pfAddAddressSelectAddress, @NonNull ConstraintLayout rlMainButtons,
      @NonNull MaterialButton tvNext) {
    this.rootView = rootView;
    this.guidelineVerticalMiddle = guidelineVerticalMiddle;
    this.pfAddAddressSelectAddress = pfAddAddressSelectAddress;
    this.rlMainButtons = rlMainButtons;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPfAddAddressControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPfAddAddressControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is this layout's root. The parent is added to
    // only afterwards, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_pf_add_address_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPfAddAddressControlsBinding bind(@NonNull View rootView) {
    // id is updated before each lookup. The labelled block lets any failed lookup jump straight to
    // the error path with this id still set.
    int id;
    missingId: {
      id = R.id.guideline_vertical_middle;
      Guideline guidelineVerticalMiddle = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVerticalMiddle == null) {
        break missingId;
      }

      id = R.id.pf_add_address_select_address;
      PictureButton pfAddAddressSelectAddress = ViewBindings.findChildViewById(rootView, id);
      if (pfAddAddressSelectAddress == null) {
        break missingId;
      }

      // Here the root doubles as rlMainButtons. A root of another type throws ClassCastException
      // instead of the missing-view error.
      ConstraintLayout rlMainButtons = (ConstraintLayout) rootView;

      id = R.id.tvNext;
      MaterialButton tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null, so every @NonNull field receives a
      // real view.
      return new FragmentPfAddAddressControlsBinding((ConstraintLayout) rootView,
          guidelineVerticalMiddle, pfAddAddressSelectAddress, rlMainButtons, tvNext);
    }
    // For example, if the PictureButton is absent, id is R.id.pf_add_address_select_address and
    // tvNext is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
