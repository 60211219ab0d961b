/*
 * Binds the activity_tag_search layout to four required child views under a ConstraintLayout root.
 * inflate creates the tree and delegates to bind. bind looks each view up by id in field order,
 * stops at the first null and throws a NullPointerException that names it. Otherwise it passes all
 * four and the root to the private constructor, whose fields are final.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmevel.android.R;

public final class ActivityTagSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the appcompat SearchView, not the android.widget one, so callers must use the
   * appcompat API on this field.
   */
  @NonNull
  public final SearchView tagSearchView;

  @NonNull
  public final RecyclerView tagsList;

  @NonNull
  public final TextView tagsSearchResultsTitle;

  @NonNull
  public final Toolbar toolbarTagSearch;

  private ActivityTagSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull SearchView tagSearchView, @NonNull RecyclerView tagsList,
      @NonNull TextView tagsSearchResultsTitle, @NonNull Toolbar toolbarTagSearch) {
    this.rootView = rootView;
    this.tagSearchView = tagSearchView;
    this.tagsList = tagsList;
    this.tagsSearchResultsTitle = tagsSearchResultsTitle;
    this.toolbarTagSearch = toolbarTagSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTagSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: there is no parent to take layout params from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTagSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tag_search, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTagSearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // For example, if tags_list is absent, the search view lookup succeeds, id becomes
    // R.id.tags_list and the null check breaks. The thrown message then names tags_list, even if
    // the title and toolbar are missing too.
    missingId: {
      id = R.id.tag_search_view;
      SearchView tagSearchView = ViewBindings.findChildViewById(rootView, id);
      if (tagSearchView == null) {
        break missingId;
      }

      id = R.id.tags_list;
      RecyclerView tagsList = ViewBindings.findChildViewById(rootView, id);
      if (tagsList == null) {
        break missingId;
      }

      id = R.id.tags_search_results_title;
      TextView tagsSearchResultsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tagsSearchResultsTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_tag_search;
      Toolbar toolbarTagSearch = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTagSearch == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, otherwise it throws
      // ClassCastException.
      return new ActivityTagSearchBinding((ConstraintLayout) rootView, tagSearchView, tagsList,
          tagsSearchResultsTitle, toolbarTagSearch);
    }
    // The numeric id left by the break is resolved to its resource name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
