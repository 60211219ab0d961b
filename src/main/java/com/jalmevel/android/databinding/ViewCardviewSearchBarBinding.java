/*
 * Wraps the view_cardview_search_bar layout, a CardView root with one CardViewSearchBar child, in
 * an object with final fields. inflate creates the layout and passes its root to bind, which looks
 * the child up by id.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.jalmevel.android.R;
import com.jalmevel.android.views.CardViewSearchBar;

@SuppressWarnings("NullableProblems")
public final class ViewCardviewSearchBarBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Found under R.id.edittext_search; never null in a returned binding, since bind throws when the
   * lookup fails.
   */
  @NonNull
  public final CardViewSearchBar edittextSearch;

  private ViewCardviewSearchBarBinding(@NonNull CardView rootView,
      @NonNull CardViewSearchBar edittextSearch) {
    this.rootView = rootView;
    this.edittextSearch = edittextSearch;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardviewSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardviewSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation; attaching is done by addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_cardview_search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardviewSearchBarBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.edittext_search;
      CardViewSearchBar edittextSearch = rootView.findViewById(id);
      if (edittextSearch == null) {
        break missingId;
      }

      // The root is cast to CardView only after the child is found, so a non-CardView root throws
      // ClassCastException rather than NullPointerException.
      return new ViewCardviewSearchBarBinding((CardView) rootView, edittextSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
