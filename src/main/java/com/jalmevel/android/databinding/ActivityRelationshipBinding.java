/*
 * Holds typed references to the views of the activity_relationship layout: an appcompat toolbar
 * and a title text view. inflate creates the tree and passes its root to bind. bind looks up both
 * views by id, title first, and throws a NullPointerException naming the first missing id. The
 * root must be a ConstraintLayout because bind casts it when building the result.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmevel.android.R;

public final class ActivityRelationshipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Uses the same id name as a field in ActivityPromotionsBinding; the lookup is scoped to this
   * layout's descendants, so a view with that id elsewhere is not matched.
   */
  @NonNull
  public final TextView addressBookFormToolbarTitle;

  @NonNull
  public final Toolbar addressBookRelationshipToolbar;

  private ActivityRelationshipBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressBookFormToolbarTitle,
      @NonNull Toolbar addressBookRelationshipToolbar) {
    this.rootView = rootView;
    this.addressBookFormToolbarTitle = addressBookFormToolbarTitle;
    this.addressBookRelationshipToolbar = addressBookRelationshipToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRelationshipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRelationshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false makes inflate return the layout root itself, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.activity_relationship, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRelationshipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      id = R.id.address_book_form_toolbar_title;
      TextView addressBookFormToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressBookFormToolbarTitle == null) {
        break missingId;
      }

      // Checked after the title, so when both are missing the error names the title id.
      id = R.id.address_book_relationship_toolbar;
      Toolbar addressBookRelationshipToolbar = ViewBindings.findChildViewById(rootView, id);
      if (addressBookRelationshipToolbar == null) {
        break missingId;
      }

      return new ActivityRelationshipBinding((ConstraintLayout) rootView,
          addressBookFormToolbarTitle, addressBookRelationshipToolbar);
    }
    // The resource name comes from the id that failed, for example
    // address_book_relationship_toolbar when only the toolbar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
