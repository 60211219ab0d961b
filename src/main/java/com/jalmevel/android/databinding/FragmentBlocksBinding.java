/*
 * Wraps the fragment_blocks layout so callers can reach its recycler, Lottie animation view and
 * floating action button through typed fields. Either inflate overload builds the view tree and
 * ends in bind, or a caller can pass an existing view straight to bind. bind finds every required
 * child before it constructs the object, so a returned instance never holds a null view.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jalmevel.android.R;

public final class FragmentBlocksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView blocksRecycler;

  @NonNull
  public final LottieAnimationView lottieProgressBar;

  @NonNull
  public final FloatingActionButton quickStartButton;

  private FragmentBlocksBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView blocksRecycler, @NonNull LottieAnimationView lottieProgressBar,
      @NonNull FloatingActionButton quickStartButton) {
    this.rootView = rootView;
    this.blocksRecycler = blocksRecycler;
    this.lottieProgressBar = lottieProgressBar;
    this.quickStartButton = quickStartButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlocksBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlocksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params for that
    // parent; the view is added only when attachToParent is true, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_blocks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlocksBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.blocks_recycler;
      RecyclerView blocksRecycler = ViewBindings.findChildViewById(rootView, id);
      if (blocksRecycler == null) {
        break missingId;
      }

      id = R.id.lottie_progress_bar;
      LottieAnimationView lottieProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (lottieProgressBar == null) {
        break missingId;
      }

      id = R.id.quick_start_button;
      FloatingActionButton quickStartButton = ViewBindings.findChildViewById(rootView, id);
      if (quickStartButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a root that is not a
      // ConstraintLayout.
      return new FragmentBlocksBinding((ConstraintLayout) rootView, blocksRecycler,
          lottieProgressBar, quickStartButton);
    }
    // id still holds the last ID tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
