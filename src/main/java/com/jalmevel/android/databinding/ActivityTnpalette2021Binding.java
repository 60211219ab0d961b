/*
 * Wraps the activity_tnpalette2021 layout, which exposes no child views by id, so the binding
 * holds only its ScrollView root. inflate builds the tree from the resource, and bind checks the
 * root for null and casts it.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalmevel.android.R;

public final class ActivityTnpalette2021Binding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  private ActivityTnpalette2021Binding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTnpalette2021Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTnpalette2021Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here, and attaching is left to the branch below.
    View root = inflater.inflate(R.layout.activity_tnpalette2021, parent, false);
    if (attachToParent) {
      // A non-null parent is needed when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTnpalette2021Binding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message "rootView", because nothing else is
    // looked up to catch it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException unless the layout's root is a ScrollView.
    return new ActivityTnpalette2021Binding((ScrollView) rootView);
  }
}
