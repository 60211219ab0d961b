/*
 * Wraps the activity_themes layout, which exposes no child views by id, so the binding carries
 * only the LinearLayout root. inflate builds the tree, and bind only checks and casts that root.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalmevel.android.R;

public final class ActivityThemesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityThemesBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThemesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThemesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_themes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThemesBinding bind(@NonNull View rootView) {
    // With no child lookups, the only check is on the root itself. A null root throws a
    // NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This throws ClassCastException if the layout's root is not a LinearLayout.
    return new ActivityThemesBinding((LinearLayout) rootView);
  }
}
