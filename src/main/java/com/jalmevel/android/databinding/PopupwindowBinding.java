/*
 * Binds the popupwindow layout, whose root is a LinearLayout exposed both by getRoot and as
 * popuplayout. bind does no id lookups; it only null-checks and casts the root.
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

public final class PopupwindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root view itself, the same object getRoot returns.
   */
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
    // Parent only supplies layout params here; attaching happens below when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.popupwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowBinding bind(@NonNull View rootView) {
    // A null argument fails here with the message "rootView", despite the @NonNull annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as popuplayout; a root of another type fails with ClassCastException.
    LinearLayout popuplayout = (LinearLayout) rootView;

    return new PopupwindowBinding((LinearLayout) rootView, popuplayout);
  }
}
