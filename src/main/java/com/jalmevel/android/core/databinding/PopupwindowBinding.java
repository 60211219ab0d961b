/*
 * Wraps the popupwindow layout, whose root LinearLayout is itself the only exposed view, so no
 * child lookup by ID takes place.
 */
package com.jalmevel.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalmevel.android.core.R;

public final class PopupwindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout popuplayout;

  private PopupwindowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout popuplayout) {
    this.rootView = rootView;
    this.popuplayout = popuplayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popupwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass the casts, since casting null succeeds, and would
    // yield a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's root and popuplayout are the same view, so both fields reference one
    // LinearLayout object, and a root that is not a LinearLayout throws ClassCastException here.
    LinearLayout popuplayout = (LinearLayout) rootView;

    return new PopupwindowBinding((LinearLayout) rootView, popuplayout);
  }
}
