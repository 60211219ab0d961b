/*
 * Gives typed access to the views of the fragment_relationships layout: a toolbar and its title
 * text, a description, two RecyclerView lists, two buttons and two guidelines. The inflate
 * overloads inflate the layout and pass its root to bind, and bind may also be called alone on an
 * inflated tree. bind looks up all nine children by id before the private constructor runs, so a
 * returned binding never holds a null view. getRoot returns the top ConstraintLayout.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.jalmevel.android.R;

public final class FragmentRelationshipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressBookFormToolbarTitle;

  /**
   * Typed as the androidx appcompat Toolbar, so the layout must use that class under this id. A
   * framework Toolbar would fail the assignment in bind with ClassCastException.
   */
  @NonNull
  public final Toolbar addressBookRelationshipToolbar;

  @NonNull
  public final MaterialButton buttonManually;

  @NonNull
  public final MaterialButton buttonSave;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  /**
   * Two separate RecyclerView fields. Each needs its own adapter, since the binding sets none.
   */
  @NonNull
  public final RecyclerView recyclerviewCategories;

  @NonNull
  public final RecyclerView recyclerviewRelationships;

  @NonNull
  public final TextView textviewDescription;

  /**
   * Private, reached only from bind once every lookup has returned a view.
   */
  private FragmentRelationshipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressBookFormToolbarTitle,
      @NonNull Toolbar addressBookRelationshipToolbar, @NonNull MaterialButton buttonManually,
      @NonNull MaterialButton buttonSave, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull RecyclerView recyclerviewCategories,
      @NonNull RecyclerView recyclerviewRelationships, @NonNull TextView textviewDescription) {
    this.rootView = rootView;
    this.addressBookFormToolbarTitle = addressBookFormToolbarTitle;
    this.addressBookRelationshipToolbar = addressBookRelationshipToolbar;
    this.buttonManually = buttonManually;
    this.buttonSave = buttonSave;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.recyclerviewCategories = recyclerviewCategories;
    this.recyclerviewRelationships = recyclerviewRelationships;
    this.textviewDescription = textviewDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRelationshipsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is left unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRelationshipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens on the next lines, and only
    // when requested. That case requires parent to be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_relationships, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRelationshipsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on a missing view so that its id can be reported.
    int id;
    missingId: {
      id = R.id.address_book_form_toolbar_title;
      // The nine lookups run in this order and stop at the first miss. If the toolbar title and
      // the save button were both absent, the message would name only
      // address_book_form_toolbar_title.
      TextView addressBookFormToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressBookFormToolbarTitle == null) {
        break missingId;
      }

      id = R.id.address_book_relationship_toolbar;
      Toolbar addressBookRelationshipToolbar = ViewBindings.findChildViewById(rootView, id);
      if (addressBookRelationshipToolbar == null) {
        break missingId;
      }

      id = R.id.button_manually;
      MaterialButton buttonManually = ViewBindings.findChildViewById(rootView, id);
      if (buttonManually == null) {
        break missingId;
      }

      id = R.id.button_save;
      MaterialButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.recyclerview_categories;
      RecyclerView recyclerviewCategories = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewCategories == null) {
        break missingId;
      }

      id = R.id.recyclerview_relationships;
      RecyclerView recyclerviewRelationships = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewRelationships == null) {
        break missingId;
      }

      id = R.id.textview_description;
      TextView textviewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewDescription == null) {
        break missingId;
      }

      // Reached only when all nine views were found. The root cast throws ClassCastException if
      // the layout's top view is not a ConstraintLayout.
      return new FragmentRelationshipsBinding((ConstraintLayout) rootView,
          addressBookFormToolbarTitle, addressBookRelationshipToolbar, buttonManually, buttonSave,
          guidelineEnd, guidelineStart, recyclerviewCategories, recyclerviewRelationships,
          textviewDescription);
    }
    // Turns the failing id into its resource name, so the exception text names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
