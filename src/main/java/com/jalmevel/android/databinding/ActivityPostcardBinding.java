/*
 * Holds typed references to the views of the postcard activity layout, so callers can reach them
 * without repeated lookups. Callers get an instance from inflate, which inflates the layout and
 * hands it to bind, or from bind on a view tree that is already inflated. bind looks up each view
 * by id in a fixed order. It stops and throws at the first required view that is absent; otherwise
 * it passes every reference to the private constructor. The root must be a TNSlidingUpPanelLayout,
 * and that same object is exposed both through getRoot and through the slidingLayout field.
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

import com.sothree.slidinguppanel.TNSlidingUpPanelLayout;
import com.jalmevel.android.R;
import com.jalmevel.android.ui.common.confirmation.FlowConfirmationControlsScreen;
import com.jalmevel.android.ui.common.flow_progress.FlowProgressScreen;
import com.jalmevel.android.views.Toolbar;

public final class ActivityPostcardBinding implements ViewBinding {
  @NonNull
  private final TNSlidingUpPanelLayout rootView;

  /**
   * Nullable because bind looks this view up without a null check, so it is null whenever the
   * inflated layout has no view with this id and callers must test it before use.
   */
  @Nullable
  public final FrameLayout pcOuterContainer;

  @NonNull
  public final ConstraintLayout pickerLayout;

  @NonNull
  public final FlowProgressScreen postcardProgress;

  @NonNull
  public final FlowConfirmationControlsScreen postcardSuccess;

  @NonNull
  public final Toolbar postcardToolbar;

  @NonNull
  public final ConstraintLayout rlBottomControls;

  @NonNull
  public final FrameLayout rlCheckoutFragment;

  @NonNull
  public final ConstraintLayout rlFragmentContainer;

  @NonNull
  public final ConstraintLayout rlMainContainer;

  @NonNull
  public final ConstraintLayout rlViewContainer;

  /**
   * Not a child lookup: bind assigns the root view itself here, so this field always refers to the
   * same object that getRoot returns.
   */
  @NonNull
  public final TNSlidingUpPanelLayout slidingLayout;

  @NonNull
  public final FrameLayout textStickerEditor;

  private ActivityPostcardBinding(@NonNull TNSlidingUpPanelLayout rootView,
      @Nullable FrameLayout pcOuterContainer, @NonNull ConstraintLayout pickerLayout,
      @NonNull FlowProgressScreen postcardProgress,
      @NonNull FlowConfirmationControlsScreen postcardSuccess, @NonNull Toolbar postcardToolbar,
      @NonNull ConstraintLayout rlBottomControls, @NonNull FrameLayout rlCheckoutFragment,
      @NonNull ConstraintLayout rlFragmentContainer, @NonNull ConstraintLayout rlMainContainer,
      @NonNull ConstraintLayout rlViewContainer, @NonNull TNSlidingUpPanelLayout slidingLayout,
      @NonNull FrameLayout textStickerEditor) {
    this.rootView = rootView;
    this.pcOuterContainer = pcOuterContainer;
    this.pickerLayout = pickerLayout;
    this.postcardProgress = postcardProgress;
    this.postcardSuccess = postcardSuccess;
    this.postcardToolbar = postcardToolbar;
    this.rlBottomControls = rlBottomControls;
    this.rlCheckoutFragment = rlCheckoutFragment;
    this.rlFragmentContainer = rlFragmentContainer;
    this.rlMainContainer = rlMainContainer;
    this.rlViewContainer = rlViewContainer;
    this.slidingLayout = slidingLayout;
    this.textStickerEditor = textStickerEditor;
  }

  @Override
  @NonNull
  public TNSlidingUpPanelLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostcardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout parameters for the
    // root from the parent, while attachment is left to the step below. When attachToParent is
    // true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_postcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostcardBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id naming the first missing required view.
    int id;
    missingId: {
      // The only lookup in this method with no null check after it, so id is not set for it and a
      // missing view here never stops binding.
      FrameLayout pcOuterContainer = rootView.findViewById(R.id.pc_outer_container);
      id = R.id.pickerLayout;
      ConstraintLayout pickerLayout = rootView.findViewById(R.id.pickerLayout);
      if (pickerLayout == null) {
        break missingId;
      }

      id = R.id.postcardProgress;
      FlowProgressScreen postcardProgress = rootView.findViewById(R.id.postcardProgress);
      if (postcardProgress == null) {
        break missingId;
      }

      id = R.id.postcardSuccess;
      FlowConfirmationControlsScreen postcardSuccess = rootView.findViewById(R.id.postcardSuccess);
      if (postcardSuccess == null) {
        break missingId;
      }

      id = R.id.postcardToolbar;
      Toolbar postcardToolbar = rootView.findViewById(R.id.postcardToolbar);
      if (postcardToolbar == null) {
        break missingId;
      }

      id = R.id.rlBottomControls;
      ConstraintLayout rlBottomControls = rootView.findViewById(R.id.rlBottomControls);
      if (rlBottomControls == null) {
        break missingId;
      }

      id = R.id.rlCheckoutFragment;
      FrameLayout rlCheckoutFragment = rootView.findViewById(R.id.rlCheckoutFragment);
      if (rlCheckoutFragment == null) {
        break missingId;
      }

      id = R.id.rlFragmentContainer;
      ConstraintLayout rlFragmentContainer = rootView.findViewById(R.id.rlFragmentContainer);
      if (rlFragmentContainer == null) {
        break missingId;
      }

      id = R.id.rlMainContainer;
      ConstraintLayout rlMainContainer = rootView.findViewById(R.id.rlMainContainer);
      if (rlMainContainer == null) {
        break missingId;
      }

      id = R.id.rlViewContainer;
      ConstraintLayout rlViewContainer = rootView.findViewById(R.id.rlViewContainer);
      if (rlViewContainer == null) {
        break missingId;
      }

      // Cast rather than looked up; if the root is not a TNSlidingUpPanelLayout, this throws
      // ClassCastException before the remaining check runs.
      TNSlidingUpPanelLayout slidingLayout = (TNSlidingUpPanelLayout) rootView;

      id = R.id.textStickerEditor;
      FrameLayout textStickerEditor = rootView.findViewById(R.id.textStickerEditor);
      if (textStickerEditor == null) {
        break missingId;
      }

      return new ActivityPostcardBinding((TNSlidingUpPanelLayout) rootView, pcOuterContainer,
          pickerLayout, postcardProgress, postcardSuccess, postcardToolbar, rlBottomControls,
          rlCheckoutFragment, rlFragmentContainer, rlMainContainer, rlViewContainer, slidingLayout,
          textStickerEditor);
    }
    // Reached only by a break. getResourceName turns the numeric id into its full resource name,
    // so if postcardToolbar was the first view absent, for example, the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
