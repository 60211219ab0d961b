/*
 * Binds the fragment container layout: a LinearLayout root with one required ConstraintLayout
 * child. Either inflate builds the view tree and hands its root to bind, which checks the child
 * and stores both views.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmevel.android.R;

/**
 * Both fields are final and non-null once bind returns an instance.
 */
public final class FragmentContainerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llFragmentContainer;

  @NonNull
  public final ConstraintLayout rlFragmentContainer;

  private FragmentContainerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llFragmentContainer, @NonNull ConstraintLayout rlFragmentContainer) {
    this.rootView = rootView;
    this.llFragmentContainer = llFragmentContainer;
    this.rlFragmentContainer = rlFragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContainerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContainerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_container_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContainerLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is itself the llFragmentContainer view, so it is cast rather than looked up; a
      // root of another type throws ClassCastException.
      LinearLayout llFragmentContainer = (LinearLayout) rootView;

      // The only lookup, so a failure always reports R.id.rlFragmentContainer.
      id = R.id.rlFragmentContainer;
      ConstraintLayout rlFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlFragmentContainer == null) {
        break missingId;
      }

      // The root appears twice, as the value getRoot returns and as llFragmentContainer.
      return new FragmentContainerLayoutBinding((LinearLayout) rootView, llFragmentContainer,
          rlFragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
