/*
 * Binds the menu_item_history_text_view layout, whose only view is a single TextView root. That
 * root is exposed both through getRoot and as customMenuItemTitle, and bind needs no id lookups.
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

public final class MenuItemHistoryTextViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView customMenuItemTitle;

  /**
   * Both arguments are the same TextView object, so the two fields are interchangeable.
   */
  private MenuItemHistoryTextViewBinding(@NonNull TextView rootView,
      @NonNull TextView customMenuItemTitle) {
    this.rootView = rootView;
    this.customMenuItemTitle = customMenuItemTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemHistoryTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuItemHistoryTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_item_history_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuItemHistoryTextViewBinding bind(@NonNull View rootView) {
    // The explicit check turns a null argument into a NullPointerException with the message
    // "rootView", despite the @NonNull annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout has no children to search, so the root itself serves as the title; a non-TextView
    // root fails here with ClassCastException.
    TextView customMenuItemTitle = (TextView) rootView;

    return new MenuItemHistoryTextViewBinding((TextView) rootView, customMenuItemTitle);
  }
}
