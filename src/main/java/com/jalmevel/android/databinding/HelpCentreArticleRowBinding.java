/*
 * Binds the help_centre_article_row layout, a ConstraintLayout holding an article-name text and a
 * section-name text. inflate builds the view tree and passes its root to bind. bind looks up both
 * texts by id and returns a binding when both exist; otherwise it throws a NullPointerException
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

public final class HelpCentreArticleRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView articleName;

  @NonNull
  public final TextView sectionName;

  private HelpCentreArticleRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView articleName, @NonNull TextView sectionName) {
    this.rootView = rootView;
    this.articleName = articleName;
    this.sectionName = sectionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpCentreArticleRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpCentreArticleRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.help_centre_article_row, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpCentreArticleRowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // article_name is checked before section_name. If both are missing, only article_name
      // appears in the error, with a message ending in id/article_name.
      id = R.id.article_name;
      TextView articleName = ViewBindings.findChildViewById(rootView, id);
      if (articleName == null) {
        break missingId;
      }

      id = R.id.section_name;
      TextView sectionName = ViewBindings.findChildViewById(rootView, id);
      if (sectionName == null) {
        break missingId;
      }

      // The root is cast only after both lookups pass. A root that is not a ConstraintLayout gives
      // ClassCastException here instead of the missing-view message.
      return new HelpCentreArticleRowBinding((ConstraintLayout) rootView, articleName, sectionName);
    }
    // getResourceName turns the int id of the failed lookup into its package:type/name string, so
    // the message shows a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
