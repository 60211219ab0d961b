/*
 * Binds the fragment_address_list_container layout, whose only exposed view is its
 * ConstraintLayout root; because no child is looked up, bind has no missing-view path.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalmevel.android.R;

public final class FragmentAddressListContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentAddressListContainerBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddressListContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddressListContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same pattern as the other bindings: inflate without attaching, then add to a non-null parent
    // only when asked.
    View root = inflater.inflate(R.layout.fragment_address_list_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddressListContainerBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only guard; a non-ConstraintLayout root
    // fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentAddressListContainerBinding((ConstraintLayout) rootView);
  }
}
