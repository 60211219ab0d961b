/*
 * Binds the views of the fragment_help_centre_article layout to typed final fields. The inflate
 * overloads build the tree and pass its root to bind, which looks up five children by id and only
 * then builds the instance. The root itself fills both rootView and helpDesk. If any child is
 * absent, binding ends with a NullPointerException naming the first missing id.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmevel.android.R;

public final class FragmentHelpCentreArticleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView articleContent;

  @NonNull
  public final NestedScrollView articleContentContainer;

  @NonNull
  public final TextView articleTitle;

  @NonNull
  public final TextView articleWrittenBy;

  @NonNull
  public final TextView contactUsButton;

  @NonNull
  public final ConstraintLayout helpDesk;

  /**
   * Private, so every instance comes from bind with all fields checked for null.
   */
  private FragmentHelpCentreArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView articleContent, @NonNull NestedScrollView articleContentContainer,
      @NonNull TextView articleTitle, @NonNull TextView articleWrittenBy,
      @NonNull TextView contactUsButton, @NonNull ConstraintLayout helpDesk) {
    this.rootView = rootView;
    this.articleContent = articleContent;
    this.articleContentContainer = articleContentContainer;
    this.articleTitle = articleTitle;
    this.articleWrittenBy = articleWrittenBy;
    this.contactUsButton = contactUsButton;
    this.helpDesk = helpDesk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpCentreArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpCentreArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The root is added to parent separately, only when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_help_centre_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpCentreArticleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view to the error below.
    int id;
    missingId: {
      // Lookups run in this order and id is updated before each one, so the error below names the
      // first lookup that returned null.
      id = R.id.article_content;
      TextView articleContent = ViewBindings.findChildViewById(rootView, id);
      if (articleContent == null) {
        break missingId;
      }

      id = R.id.article_content_container;
      NestedScrollView articleContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (articleContentContainer == null) {
        break missingId;
      }

      id = R.id.article_title;
      TextView articleTitle = ViewBindings.findChildViewById(rootView, id);
      if (articleTitle == null) {
        break missingId;
      }

      id = R.id.article_written_by;
      TextView articleWrittenBy = ViewBindings.findChildViewById(rootView, id);
      if (articleWrittenBy == null) {
        break missingId;
      }

      id = R.id.contact_us_button;
      TextView contactUsButton = ViewBindings.findChildViewById(rootView, id);
      if (contactUsButton == null) {
        break missingId;
      }

      // This cast runs only after all five searches succeed, so a root that is not a
      // ConstraintLayout fails here with ClassCastException and not with the missing-id error.
      ConstraintLayout helpDesk = (ConstraintLayout) rootView;

      return new FragmentHelpCentreArticleBinding((ConstraintLayout) rootView, articleContent,
          articleContentContainer, articleTitle, articleWrittenBy, contactUsButton, helpDesk);
    }
    // Converts the failing id to its resource name for the message. For example, a tree that has
    // article_content and its container but no article_title reports article_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
