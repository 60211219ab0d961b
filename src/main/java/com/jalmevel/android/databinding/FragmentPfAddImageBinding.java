/*
 * Binds the fragment_pf_add_image layout, whose ConstraintLayout root is exposed both through
 * getRoot() and as mainLayout. imgContainer and shadowContainer are looked up beneath that root.
 * inflate hands the inflated root to bind, which returns a binding only when both children exist
 * and otherwise throws with the missing id's resource name.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmevel.android.R;

public final class FragmentPfAddImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout imgContainer;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ConstraintLayout shadowContainer;

  private FragmentPfAddImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout imgContainer, @NonNull ConstraintLayout mainLayout,
      @NonNull ConstraintLayout shadowContainer) {
    this.rootView = rootView;
    this.imgContainer = imgContainer;
    this.mainLayout = mainLayout;
    this.shadowContainer = shadowContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPfAddImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPfAddImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent-derived layout params without
    // attaching it. The attach step below is therefore explicit and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pf_add_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPfAddImageBinding bind(@NonNull View rootView) {
    // id holds the last id tried and is read only on the failure path.
    int id;
    missingId: {
      id = R.id.imgContainer;
      ConstraintLayout imgContainer = ViewBindings.findChildViewById(rootView, id);
      if (imgContainer == null) {
        break missingId;
      }

      // mainLayout is the root, so it cannot be missing. The cast requires the layout root to be a
      // ConstraintLayout.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.shadowContainer;
      ConstraintLayout shadowContainer = ViewBindings.findChildViewById(rootView, id);
      if (shadowContainer == null) {
        break missingId;
      }

      return new FragmentPfAddImageBinding((ConstraintLayout) rootView, imgContainer, mainLayout,
          shadowContainer);
    }
    // If imgContainer is absent, the break skips the shadowContainer lookup and the message names
    // imgContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
