/*
 * Wraps the greeting card history editor screen's view tree in an object whose fields hold its
 * child views. The inflate overloads build the tree and pass the root to bind. bind finds each
 * child by id in a fixed order, throws on the first one missing, and otherwise constructs the
 * binding. Unlike the plain greeting card binding, every field here is required, gcOuterContainer
 * included, and there is no sticker editor or checkout container. The root view doubles as
 * slidingLayout.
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
import com.jalmevel.android.ui.common.flow_progress.FlowProgressScreen;
import com.jalmevel.android.views.Toolbar;

/**
 * Every field is checked for null in bind before construction, so none of them is ever null after
 * bind returns.
 */
public final class ActivityGreetingCardHistoryEditorBinding implements ViewBinding {
  @NonNull
  private final TNSlidingUpPanelLayout rootView;

  @NonNull
  public final FrameLayout gcOuterContainer;

  @NonNull
  public final FlowProgressScreen gcProgress;

  @NonNull
  public final Toolbar gcToolbar;

  @NonNull
  public final ConstraintLayout pickerLayout;

  @NonNull
  public final FrameLayout rlBottomControls;

  @NonNull
  public final FrameLayout rlFragmentContainer;

  @NonNull
  public final ConstraintLayout rlMainContainer;

  @NonNull
  public final ConstraintLayout rlViewContainer;

  /**
   * This points at the root itself, the same object getRoot returns.
   */
  @NonNull
  public final TNSlidingUpPanelLayout slidingLayout;

  private ActivityGreetingCardHistoryEditorBinding(@NonNull TNSlidingUpPanelLayout rootView,
      @NonNull FrameLayout gcOuterContainer, @NonNull FlowProgressScreen gcProgress,
      @NonNull Toolbar gcToolbar, @NonNull ConstraintLayout pickerLayout,
      @NonNull FrameLayout rlBottomControls, @NonNull FrameLayout rlFragmentContainer,
      @NonNull ConstraintLayout rlMainContainer, @NonNull ConstraintLayout rlViewContainer,
      @NonNull TNSlidingUpPanelLayout slidingLayout) {
    this.rootView = rootView;
    this.gcOuterContainer = gcOuterContainer;
    this.gcProgress = gcProgress;
    this.gcToolbar = gcToolbar;
    this.pickerLayout = pickerLayout;
    this.rlBottomControls = rlBottomControls;
    this.rlFragmentContainer = rlFragmentContainer;
    this.rlMainContainer = rlMainContainer;
    this.rlViewContainer = rlViewContainer;
    this.slidingLayout = slidingLayout;
  }

  @Override
  @NonNull
  public TNSlidingUpPanelLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGreetingCardHistoryEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // The root gets no layout params from a parent and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGreetingCardHistoryEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root even when a parent is given; the
    // parent then only supplies layout params.
    View root = inflater.inflate(R.layout.activity_greeting_card_history_editor, parent, false);
    // A true flag with a null parent fails here, since addView is called on the parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGreetingCardHistoryEditorBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by name.
    int id;
    // A break from this block leaves id holding the lookup that failed; the return inside is
    // reached only when all eight child views were found.
    missingId: {
      // This container is required here, so a layout without it fails at the first check.
      id = R.id.gc_outer_container;
      FrameLayout gcOuterContainer = rootView.findViewById(id);
      if (gcOuterContainer == null) {
        break missingId;
      }

      id = R.id.gc_progress;
      FlowProgressScreen gcProgress = rootView.findViewById(id);
      if (gcProgress == null) {
        break missingId;
      }

      id = R.id.gc_toolbar;
      Toolbar gcToolbar = rootView.findViewById(id);
      if (gcToolbar == null) {
        break missingId;
      }

      id = R.id.pickerLayout;
      ConstraintLayout pickerLayout = rootView.findViewById(id);
      if (pickerLayout == null) {
        break missingId;
      }

      id = R.id.rlBottomControls;
      FrameLayout rlBottomControls = rootView.findViewById(id);
      if (rlBottomControls == null) {
        break missingId;
      }

      id = R.id.rlFragmentContainer;
      FrameLayout rlFragmentContainer = rootView.findViewById(id);
      if (rlFragmentContainer == null) {
        break missingId;
      }

      id = R.id.rlMainContainer;
      ConstraintLayout rlMainContainer = rootView.findViewById(id);
      if (rlMainContainer == null) {
        break missingId;
      }

      id = R.id.rlViewContainer;
      ConstraintLayout rlViewContainer = rootView.findViewById(id);
      if (rlViewContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a TNSlidingUpPanelLayout; the
      // constructor call below repeats the same cast.
      TNSlidingUpPanelLayout slidingLayout = (TNSlidingUpPanelLayout) rootView;

      return new ActivityGreetingCardHistoryEditorBinding((TNSlidingUpPanelLayout) rootView,
          gcOuterContainer, gcProgress, gcToolbar, pickerLayout, rlBottomControls,
          rlFragmentContainer, rlMainContainer, rlViewContainer, slidingLayout);
    }
    // The thrown message carries the full resource name of the first missing id, e.g. its
    // gc_toolbar entry if the toolbar was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
