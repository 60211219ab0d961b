/*
 * Wraps the view_content_tag layout so callers get its root FrameLayout and the tag_name text view
 * as typed fields instead of repeated lookups. Either inflate overload builds the hierarchy and
 * passes it to bind. bind finds the required child and throws if it is absent, so every instance
 * holds non-null views.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmevel.android.R;

public final class ViewContentTagBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout tagContainer;

  @NonNull
  public final AppCompatTextView tagName;

  private ViewContentTagBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout tagContainer, @NonNull AppCompatTextView tagName) {
    this.rootView = rootView;
    this.tagContainer = tagContainer;
    this.tagName = tagName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewContentTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewContentTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given parent but told not to attach, so parent only supplies layout params
    // for the root. The attach is done by hand below, which means a caller passing true must also
    // pass a non-null parent.
    View root = inflater.inflate(R.layout.view_content_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewContentTagBinding bind(@NonNull View rootView) {
    // The root itself serves as tagContainer, so getRoot() and tagContainer return the same
    // FrameLayout. A root of any other type fails here with ClassCastException before any lookup
    // runs.
    FrameLayout tagContainer = (FrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.tag_name;
      AppCompatTextView tagName = ViewBindings.findChildViewById(rootView, id);
      if (tagName == null) {
        break missingId;
      }

      return new ViewContentTagBinding((FrameLayout) rootView, tagContainer, tagName);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
