/*
 * Binds the activity_photo_frame layout, a ConstraintLayout root, to typed references for a
 * progress screen, a success confirmation screen, a frame layout, a toolbar, a picker area, bottom
 * controls, checkout and fragment containers, a main container and a sliding-up panel. inflate
 * builds the tree and passes it to bind. bind resolves ten required children by id in a fixed
 * order and throws, naming the first one absent, so a returned binding never holds a null field.
 * Every field other than the root comes from a lookup below the root.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sothree.slidinguppanel.TNSlidingUpPanelLayout;
import com.jalmevel.android.R;
import com.jalmevel.android.ui.common.confirmation.FlowConfirmationControlsScreen;
import com.jalmevel.android.ui.common.flow_progress.FlowProgressScreen;
import com.jalmevel.android.views.Toolbar;

public final class ActivityPhotoFrameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlowProgressScreen frameProgress;

  @NonNull
  public final FlowConfirmationControlsScreen frameSuccess;

  /**
   * A FrameLayout found below the root, not the root itself; getRoot returns the ConstraintLayout.
   */
  @NonNull
  public final FrameLayout photoFrameRoot;

  /**
   * This Toolbar is the app's own com.jalmevel.android.views.Toolbar, not the androidx Toolbar
   * used by the product-sent layout.
   */
  @NonNull
  public final Toolbar photoFrameToolbar;

  @NonNull
  public final ConstraintLayout pickerLayout;

  @NonNull
  public final ConstraintLayout rlBottomControls;

  @NonNull
  public final FrameLayout rlCheckoutFragment;

  @NonNull
  public final ConstraintLayout rlFragmentContainer;

  @NonNull
  public final ConstraintLayout rlMainContainer;

  @NonNull
  public final TNSlidingUpPanelLayout slidingLayout;

  private ActivityPhotoFrameBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlowProgressScreen frameProgress,
      @NonNull FlowConfirmationControlsScreen frameSuccess, @NonNull FrameLayout photoFrameRoot,
      @NonNull Toolbar photoFrameToolbar, @NonNull ConstraintLayout pickerLayout,
      @NonNull ConstraintLayout rlBottomControls, @NonNull FrameLayout rlCheckoutFragment,
      @NonNull ConstraintLayout rlFragmentContainer, @NonNull ConstraintLayout rlMainContainer,
      @NonNull TNSlidingUpPanelLayout slidingLayout) {
    this.rootView = rootView;
    this.frameProgress = frameProgress;
    this.frameSuccess = frameSuccess;
    this.photoFrameRoot = photoFrameRoot;
    this.photoFrameToolbar = photoFrameToolbar;
    this.pickerLayout = pickerLayout;
    this.rlBottomControls = rlBottomControls;
    this.rlCheckoutFragment = rlCheckoutFragment;
    this.rlFragmentContainer = rlFragmentContainer;
    this.rlMainContainer = rlMainContainer;
    this.slidingLayout = slidingLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, with parent only supplying layout params. addView below
    // attaches it when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_photo_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoFrameBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so when a null result breaks out of the block, the statement
    // after it still knows which view was missing.
    missingId: {
      id = R.id.frame_progress;
      // findChildViewById searches beneath rootView and casts its result to the declared type
      // without a check. A view of another class under this id therefore fails with
      // ClassCastException, not a missing-view error.
      FlowProgressScreen frameProgress = ViewBindings.findChildViewById(rootView, id);
      if (frameProgress == null) {
        break missingId;
      }

      id = R.id.frame_success;
      FlowConfirmationControlsScreen frameSuccess = ViewBindings.findChildViewById(rootView, id);
      if (frameSuccess == null) {
        break missingId;
      }

      id = R.id.photo_frame_root;
      FrameLayout photoFrameRoot = ViewBindings.findChildViewById(rootView, id);
      if (photoFrameRoot == null) {
        break missingId;
      }

      id = R.id.photo_frame_toolbar;
      Toolbar photoFrameToolbar = ViewBindings.findChildViewById(rootView, id);
      if (photoFrameToolbar == null) {
        break missingId;
      }

      id = R.id.pickerLayout;
      ConstraintLayout pickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (pickerLayout == null) {
        break missingId;
      }

      id = R.id.rlBottomControls;
      ConstraintLayout rlBottomControls = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomControls == null) {
        break missingId;
      }

      id = R.id.rlCheckoutFragment;
      FrameLayout rlCheckoutFragment = ViewBindings.findChildViewById(rootView, id);
      if (rlCheckoutFragment == null) {
        break missingId;
      }

      id = R.id.rlFragmentContainer;
      ConstraintLayout rlFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlFragmentContainer == null) {
        break missingId;
      }

      id = R.id.rlMainContainer;
      ConstraintLayout rlMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlMainContainer == null) {
        break missingId;
      }

      id = R.id.sliding_layout;
      TNSlidingUpPanelLayout slidingLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingLayout == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view. The root cast fails if bind is given a
      // view whose root is not a ConstraintLayout.
      return new ActivityPhotoFrameBinding((ConstraintLayout) rootView, frameProgress, frameSuccess,
          photoFrameRoot, photoFrameToolbar, pickerLayout, rlBottomControls, rlCheckoutFragment,
          rlFragmentContainer, rlMainContainer, slidingLayout);
    }
    // If, say, frame_progress and sliding_layout are both absent, only frame_progress is reported,
    // since the block is left at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
