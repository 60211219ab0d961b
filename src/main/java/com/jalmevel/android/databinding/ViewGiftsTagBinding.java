/*
 * Binds view_gifts_tag, a MaterialCardView root holding a tag-name TextView, to typed fields. The
 * inflate overloads inflate the layout and hand its root to bind. bind searches for just one
 * child, and the container field comes from the root instead of a lookup.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.jalmevel.android.R;

public final class ViewGiftsTagBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView tagContainer;

  @NonNull
  public final TextView tagName;

  /**
   * rootView and tagContainer receive the same object from bind, so both fields refer to one card.
   */
  private ViewGiftsTagBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView tagContainer, @NonNull TextView tagName) {
    this.rootView = rootView;
    this.tagContainer = tagContainer;
    this.tagName = tagName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGiftsTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGiftsTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent's layout params apply; the root is added below only
    // when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.view_gifts_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGiftsTagBinding bind(@NonNull View rootView) {
    // The root card doubles as the tag container.
    MaterialCardView tagContainer = (MaterialCardView) rootView;
    // The cast on the line above runs first, so a root that is not a MaterialCardView throws
    // ClassCastException before tag_name is searched for.
    int id = R.id.tag_name;
    TextView tagName = ViewBindings.findChildViewById(rootView, id);
    if (tagName == null) {
      // Reports the tag_name resource name in the exception, the only child this layout requires.
      String missingId = rootView.getResources().getResourceName(R.id.tag_name);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ViewGiftsTagBinding((MaterialCardView) rootView, tagContainer, tagName);
  }
}
