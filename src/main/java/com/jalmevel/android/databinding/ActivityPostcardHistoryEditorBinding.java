/*
 * Binds the views of the postcard history editor layout to typed final fields, following the same
 * inflate-then-bind path as the postcard binding. Unlike that binding, pcOuterContainer is
 * required here: bind checks it first and fails if it is absent. This layout also has no progress,
 * success or checkout views. The root must be a TNSlidingUpPanelLayout, which serves as both
 * getRoot's result and slidingLayout, and the only way to create an instance is through bind.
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
import com.jalmevel.android.views.Toolbar;

public final class ActivityPostcardHistoryEditorBinding implements ViewBinding {
  @NonNull
  private final TNSlidingUpPanelLayout rootView;

  /**
   * Non-null because bind throws, rather than building an instance, when this view is missing.
   */
  @NonNull
  public final FrameLayout pcOuterContainer;

  @NonNull
  public final ConstraintLayout pickerLayout;

  @NonNull
  public final Toolbar postcardToolbar;

  @NonNull
  public final ConstraintLayout rlBottomControls;

  @NonNull
  public final ConstraintLayout rlFragmentContainer;

  @NonNull
  public final ConstraintLayout rlMainContainer;

  @NonNull
  public final ConstraintLayout rlViewContainer;

  /**
   * Same object as rootView; bind casts the root instead of searching for a child.
   */
  @NonNull
  public final TNSlidingUpPanelLayout slidingLayout;

  @NonNull
  public final FrameLayout textStickerEditor;

  private ActivityPostcardHistoryEditorBinding(@NonNull TNSlidingUpPanelLayout rootView,
      @NonNull FrameLayout pcOuterContainer, @NonNull ConstraintLayout pickerLayout,
      @NonNull Toolbar postcardToolbar, @NonNull ConstraintLayout rlBottomControls,
      @NonNull ConstraintLayout rlFragmentContainer, @NonNull ConstraintLayout rlMainContainer,
      @NonNull ConstraintLayout rlViewContainer, @NonNull TNSlidingUpPanelLayout slidingLayout,
      @NonNull FrameLayout textStickerEditor) {
    this.rootView = rootView;
    this.pcOuterContainer = pcOuterContainer;
    this.pickerLayout = pickerLayout;
    this.postcardToolbar = postcardToolbar;
    this.rlBottomControls = rlBottomControls;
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
  public static ActivityPostcardHistoryEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates a detached view tree with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostcardHistoryEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and attaches by hand afterwards, so bind receives the layout root
    // itself rather than the parent it was added to. With attachToParent true, a null parent
    // throws on addView.
    View root = inflater.inflate(R.layout.activity_postcard_history_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostcardHistoryEditorBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id naming the first missing required view.
    int id;
    missingId: {
      // Each id is assigned before its lookup, so a break leaves it naming the view that was
      // missing; when several are absent, only the first in this order is reported.
      id = R.id.pc_outer_container;
      FrameLayout pcOuterContainer = rootView.findViewById(R.id.pc_outer_container);
      if (pcOuterContainer == null) {
        break missingId;
      }

      id = R.id.pickerLayout;
      ConstraintLayout pickerLayout = rootView.findViewById(R.id.pickerLayout);
      if (pickerLayout == null) {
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

      // The cast throws ClassCastException if the layout root is of another type, and it does so
      // before textStickerEditor is checked.
      TNSlidingUpPanelLayout slidingLayout = (TNSlidingUpPanelLayout) rootView;

      id = R.id.textStickerEditor;
      FrameLayout textStickerEditor = rootView.findViewById(R.id.textStickerEditor);
      if (textStickerEditor == null) {
        break missingId;
      }

      return new ActivityPostcardHistoryEditorBinding((TNSlidingUpPanelLayout) rootView,
          pcOuterContainer, pickerLayout, postcardToolbar, rlBottomControls, rlFragmentContainer,
          rlMainContainer, rlViewContainer, slidingLayout, textStickerEditor);
    }
    // For example, if rlMainContainer is absent, the earlier checks pass, id is left at
    // R.id.rlMainContainer, and the exception message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
