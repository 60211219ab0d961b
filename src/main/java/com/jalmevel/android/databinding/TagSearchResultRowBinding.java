/*
 * Binds a tag_search_result_row view tree to two typed TextView fields under a ConstraintLayout
 * root. Both inflate methods funnel into bind, which looks up tag_name and then
 * tag_search_matching_alias. The binding is built only if both are found; otherwise bind throws,
 * naming the first missing id.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmevel.android.R;

public final class TagSearchResultRowBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to ConstraintLayout, so another root type
   * throws a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tagName;

  @NonNull
  public final TextView tagSearchMatchingAlias;

  private TagSearchResultRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tagName,
      @NonNull TextView tagSearchMatchingAlias) {
    this.rootView = rootView;
    this.tagName = tagName;
    this.tagSearchMatchingAlias = tagSearchMatchingAlias;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagSearchResultRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagSearchResultRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the lines below, so parent only shapes layout params. attachToParent
    // true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.tag_search_result_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagSearchResultRowBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    // If both ids are absent, only tag_name is reported, because it is searched first.
    missingId: {
      id = R.id.tag_name;
      TextView tagName = ViewBindings.findChildViewById(rootView, id);
      if (tagName == null) {
        break missingId;
      }

      id = R.id.tag_search_matching_alias;
      TextView tagSearchMatchingAlias = ViewBindings.findChildViewById(rootView, id);
      if (tagSearchMatchingAlias == null) {
        break missingId;
      }

      return new TagSearchResultRowBinding((ConstraintLayout) rootView, tagName,
          tagSearchMatchingAlias);
    }
    // Converts the id kept at the break into the resource name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
