/*
 * Binds the activity_tags_list layout. inflate builds the tree and bind resolves five required
 * children by id: a RecyclerView, a toolbar and three text views. It stores them, with the
 * ConstraintLayout root, in final fields. The lookups follow field order, and the first one that
 * returns null ends bind with a NullPointerException naming that resource, so no binding is
 * returned with a child left unset.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmevel.android.R;

public final class ActivityTagsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView tagPanelsList;

  @NonNull
  public final TextView tagsListSubtitle;

  @NonNull
  public final TextView tagsListTitle;

  @NonNull
  public final Toolbar toolbarTagsList;

  /**
   * The same toolbar_title id is looked up in ActivitySettingsNewBinding too, but each bind
   * searches only its own root, so the two never resolve to each other's view.
   */
  @NonNull
  public final TextView toolbarTitle;

  private ActivityTagsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView tagPanelsList, @NonNull TextView tagsListSubtitle,
      @NonNull TextView tagsListTitle, @NonNull Toolbar toolbarTagsList,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.tagPanelsList = tagPanelsList;
    this.tagsListSubtitle = tagsListSubtitle;
    this.tagsListTitle = tagsListTitle;
    this.toolbarTagsList = toolbarTagsList;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTagsListBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent and no attach, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTagsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed to false so the parent only lends layout params, and adding the root is left
    // to the branch below.
    View root = inflater.inflate(R.layout.activity_tags_list, parent, false);
    if (attachToParent) {
      // This needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTagsListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // For example, if tag_panels_list and toolbar_title are both missing, the first lookup already
    // breaks with id equal to R.id.tag_panels_list, and the later ones never run.
    missingId: {
      id = R.id.tag_panels_list;
      RecyclerView tagPanelsList = ViewBindings.findChildViewById(rootView, id);
      if (tagPanelsList == null) {
        break missingId;
      }

      id = R.id.tags_list_subtitle;
      TextView tagsListSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tagsListSubtitle == null) {
        break missingId;
      }

      id = R.id.tags_list_title;
      TextView tagsListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tagsListTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_tags_list;
      Toolbar toolbarTagsList = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTagsList == null) {
        break missingId;
      }

      // The lookup is typed as TextView, so a toolbar_title element of another view type fails
      // here with ClassCastException, not with the missing-view error.
      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ActivityTagsListBinding((ConstraintLayout) rootView, tagPanelsList,
          tagsListSubtitle, tagsListTitle, toolbarTagsList, toolbarTitle);
    }
    // The message uses the resource name of whichever id was set last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
