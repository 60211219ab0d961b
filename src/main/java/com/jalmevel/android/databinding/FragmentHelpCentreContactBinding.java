/*
 * Wraps the fragment_help_centre_contact layout, whose root is a FrameLayout and which exposes no
 * child views. bind does no id lookups: it checks the root for null and stores that same object as
 * both rootView and navigationFragment.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalmevel.android.R;

public final class FragmentHelpCentreContactBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView. bind never searches for a child with this id.
   */
  @NonNull
  public final FrameLayout navigationFragment;

  private FragmentHelpCentreContactBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout navigationFragment) {
    this.rootView = rootView;
    this.navigationFragment = navigationFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpCentreContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpCentreContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only when attachToParent is true, and that case requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_help_centre_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpCentreContactBinding bind(@NonNull View rootView) {
    // With no children to look up there is no missing-id case. The only other failure is a root
    // that is not a FrameLayout, which the cast below rejects with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout navigationFragment = (FrameLayout) rootView;

    return new FragmentHelpCentreContactBinding((FrameLayout) rootView, navigationFragment);
  }
}
