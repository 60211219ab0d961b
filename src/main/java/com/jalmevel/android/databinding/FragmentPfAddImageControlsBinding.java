/*
 * Collects the eight child views of the fragment_pf_add_image_controls layout into final fields
 * alongside the root. These are two PictureButtons, a MaterialButton, a guideline, a horizontal
 * scroll view, a LinearLayout and two nested ConstraintLayouts. inflate inflates the layout and
 * defers to bind, which checks every child by id in alphabetical field order and throws on the
 * first one missing, so a returned binding never holds a null view. rlMainButtons here is a
 * descendant found by id, not the root.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.jalmevel.android.R;
import com.jalmevel.android.views.PictureButton;

public final class FragmentPfAddImageControlsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnDone;

  @NonNull
  public final Guideline guidelineVerticalMiddle;

  @NonNull
  public final LinearLayout llCollagePicker;

  @NonNull
  public final PictureButton rlChangeFrame;

  /**
   * Found by id below the root, so it is a different object from getRoot().
   */
  @NonNull
  public final ConstraintLayout rlMainButtons;

  @NonNull
  public final PictureButton rlRotateFrame;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final MaterialButton tvNext;

  private FragmentPfAddImageControlsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnDone, @NonNull Guideline guidelineVerticalMiddle,
      @NonNull LinearLayout llCollagePicker, @NonNull PictureButton rlChangeFrame,
      @NonNull ConstraintLayout rlMainButtons, @NonNull PictureButton rlRotateFrame,
      @NonNull HorizontalScrollView scrollView, @NonNull MaterialButton tvNext) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.guidelineVerticalMiddle = guidelineVerticalMiddle;
    this.llCollagePicker = llCollagePicker;
    this.rlChangeFrame = rlChangeFrame;
    this.rlMainButtons = rlMainButtons;
    this.rlRotateFrame = rlRotateFrame;
    this.scrollView = scrollView;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPfAddImageControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPfAddImageControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root. Attaching happens after
    // inflation and depends on a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pf_add_image_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPfAddImageControlsBinding bind(@NonNull View rootView) {
    // id holds the id being searched so the error path can name it.
    int id;
    missingId: {
      id = R.id.btnDone;
      ConstraintLayout btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.guideline_vertical_middle;
      Guideline guidelineVerticalMiddle = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVerticalMiddle == null) {
        break missingId;
      }

      id = R.id.llCollagePicker;
      LinearLayout llCollagePicker = ViewBindings.findChildViewById(rootView, id);
      if (llCollagePicker == null) {
        break missingId;
      }

      id = R.id.rlChangeFrame;
      PictureButton rlChangeFrame = ViewBindings.findChildViewById(rootView, id);
      if (rlChangeFrame == null) {
        break missingId;
      }

      // Looked up like the other children rather than taken from rootView. A layout lacking this
      // id fails here even though its root is also a ConstraintLayout.
      id = R.id.rlMainButtons;
      ConstraintLayout rlMainButtons = ViewBindings.findChildViewById(rootView, id);
      if (rlMainButtons == null) {
        break missingId;
      }

      id = R.id.rlRotateFrame;
      PictureButton rlRotateFrame = ViewBindings.findChildViewById(rootView, id);
      if (rlRotateFrame == null) {
        break missingId;
      }

      id = R.id.scrollView;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvNext;
      MaterialButton tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // Only the root cast remains unchecked. A root that is not a ConstraintLayout throws
      // ClassCastException after all eight lookups succeed.
      return new FragmentPfAddImageControlsBinding((ConstraintLayout) rootView, btnDone,
          guidelineVerticalMiddle, llCollagePicker, rlChangeFrame, rlMainButtons, rlRotateFrame,
          scrollView, tvNext);
    }
    // For example, if btnDone through rlRotateFrame are present but scrollView is not, id is
    // R.id.scrollView and tvNext is never searched. The message then carries the scrollView
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
