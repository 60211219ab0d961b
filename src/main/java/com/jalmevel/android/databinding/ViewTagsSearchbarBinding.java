/*
 * Binds the view_tags_searchbar layout, exposing its root ConstraintLayout and the searchBarTitle
 * text view. Both inflate forms end in bind, so a tree built from the layout and one handed in
 * from elsewhere are checked the same way.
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

public final class ViewTagsSearchbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView searchBarTitle;

  private ViewTagsSearchbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView searchBarTitle) {
    this.rootView = rootView;
    this.searchBarTitle = searchBarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTagsSearchbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTagsSearchbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself; attaching happens only through addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_tags_searchbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTagsSearchbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before the lookup so that, if the view is absent, the break leaves it set
      // for the error message below.
      id = R.id.search_bar_title;
      TextView searchBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchBarTitle == null) {
        break missingId;
      }

      // The root is cast without a check, so bind must only be given a tree whose root is a
      // ConstraintLayout.
      return new ViewTagsSearchbarBinding((ConstraintLayout) rootView, searchBarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
