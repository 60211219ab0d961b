/*
 * Binds the history footer layout, whose root is itself a TextView, so getRoot and historyFooter
 * return the same object. inflate builds the view from R.layout.view_history_footer; bind does no
 * child lookups, only a null check and a cast.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalmevel.android.R;

public final class ViewHistoryFooterBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView historyFooter;

  private ViewHistoryFooterBinding(@NonNull TextView rootView, @NonNull TextView historyFooter) {
    this.rootView = rootView;
    this.historyFooter = historyFooter;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHistoryFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHistoryFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_history_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHistoryFooterBinding bind(@NonNull View rootView) {
    // A null view fails here with the message rootView rather than later at a cast or call.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a TextView; both constructor arguments
    // are this one view.
    TextView historyFooter = (TextView) rootView;

    return new ViewHistoryFooterBinding((TextView) rootView, historyFooter);
  }
}
