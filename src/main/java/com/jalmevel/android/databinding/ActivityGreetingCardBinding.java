/*
 * Wraps the greeting card screen's view tree in an object whose public fields hold its child
 * views, so callers need not look them up themselves. Both inflate overloads build the tree from
 * the layout and pass its root to bind. bind resolves every id once, stops at the first required
 * view that is missing, and hands the results to the private constructor. The root view also
 * serves as slidingLayout, so that field and getRoot return the same object. All fields are final
 * and set once, so they reflect the tree as it stood when bind ran.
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

public final class ActivityGreetingCardBinding implements ViewBinding {
  @NonNull
  private final TNSlidingUpPanelLayout rootView;

  @Nullable
  public final FrameLayout gcOuterContainer;

  @NonNull
  public final FlowProgressScreen gcProgress;

  @NonNull
  public final FrameLayout gcTextStickerEditor;

  @NonNull
  public final Toolbar gcToolbar;

  @NonNull
  public final ConstraintLayout pickerLayout;

  @NonNull
  public final FrameLayout rlBottomControls;

  @NonNull
  public final FrameLayout rlCheckoutFragment;

  @NonNull
  public final FrameLayout rlFragmentContainer;

  @NonNull
  public final ConstraintLayout rlMainContainer;

  @NonNull
  public final ConstraintLayout rlViewContainer;

  /**
   * This is the same object as rootView: bind casts the root itself instead of looking up a child
   * id.
   */
  @NonNull
  public final TNSlidingUpPanelLayout slidingLayout;

  private ActivityGreetingCardBinding(@NonNull TNSlidingUpPanelLayout rootView,
      @Nullable FrameLayout gcOuterContainer, @NonNull FlowProgressScreen gcProgress,
      @NonNull FrameLayout gcTextStickerEditor, @NonNull Toolbar gcToolbar,
      @NonNull ConstraintLayout pickerLayout,
      @NonNull FrameLayout rlBottomControls, @NonNull FrameLayout rlCheckoutFragment,
      @NonNull FrameLayout rlFragmentContainer, @NonNull ConstraintLayout rlMainContainer,
      @NonNull ConstraintLayout rlViewContainer, @NonNull TNSlidingUpPanelLayout slidingLayout) {
    this.rootView = rootView;
    this.gcOuterContainer = gcOuterContainer;
    this.gcProgress = gcProgress;
    this.gcTextStickerEditor = gcTextStickerEditor;
    this.gcToolbar = gcToolbar;
    this.pickerLayout = pickerLayout;
    this.rlBottomControls = rlBottomControls;
    this.rlCheckoutFragment = rlCheckoutFragment;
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
  public static ActivityGreetingCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGreetingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching is done separately below
    // so that bind always gets the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.activity_greeting_card, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGreetingCardBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by name.
    int id;
    // Each failed check breaks out of this block with id still set to the id just tried, so the
    // code after the block can name the missing view; reaching the return means every required
    // view was found.
    missingId: {
      // Optional view: may be absent in some layout variants.
      FrameLayout gcOuterContainer = rootView.findViewById(R.id.gc_outer_container);

      id = R.id.gc_progress;
      FlowProgressScreen gcProgress = rootView.findViewById(id);
      if (gcProgress == null) {
        break missingId;
      }

      id = R.id.gc_text_sticker_editor;
      FrameLayout gcTextStickerEditor = rootView.findViewById(id);
      if (gcTextStickerEditor == null) {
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

      id = R.id.rlCheckoutFragment;
      FrameLayout rlCheckoutFragment = rootView.findViewById(id);
      if (rlCheckoutFragment == null) {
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

      // This cast, like the one in the constructor call, throws ClassCastException if the layout
      // root is another type; it runs only after all id lookups have succeeded.
      TNSlidingUpPanelLayout slidingLayout = (TNSlidingUpPanelLayout) rootView;

      return new ActivityGreetingCardBinding((TNSlidingUpPanelLayout) rootView, gcOuterContainer,
          gcProgress, gcTextStickerEditor, gcToolbar, pickerLayout, rlBottomControls,
          rlCheckoutFragment, rlFragmentContainer, rlMainContainer, rlViewContainer,
          slidingLayout);
    }
    // getResourceName gives the full package:type/entry name, so a missing toolbar would be
    // reported by its gc_toolbar entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
