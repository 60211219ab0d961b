/*
 * Binds the activity_help_centre layout: inflate builds the view tree and passes its root to bind,
 * which looks up each required child by id in a fixed order and keeps the results in final fields.
 * The root ConstraintLayout is both returned by getRoot and exposed as container. If any required
 * child is missing, bind throws instead of returning a partly filled binding, so every public
 * field is non-null once a binding exists.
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
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.jalmevel.android.R;

public final class ActivityHelpCentreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SearchView articleSearch;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ExtendedFloatingActionButton helpCentreContactUs;

  @NonNull
  public final FragmentContainerView navigationFragment;

  @NonNull
  public final Toolbar toolbarHelpCentre;

  @NonNull
  public final TextView toolbarTitle;

  private ActivityHelpCentreBinding(@NonNull ConstraintLayout rootView,
      @NonNull SearchView articleSearch, @NonNull ConstraintLayout container,
      @NonNull ExtendedFloatingActionButton helpCentreContactUs,
      @NonNull FragmentContainerView navigationFragment, @NonNull Toolbar toolbarHelpCentre,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.articleSearch = articleSearch;
    this.container = container;
    this.helpCentreContactUs = helpCentreContactUs;
    this.navigationFragment = navigationFragment;
    this.toolbarHelpCentre = toolbarHelpCentre;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpCentreBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the root gets no layout params from a parent and is
    // not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpCentreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so the inflater returns the layout root rather than the parent;
    // the addView below then attaches it, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_help_centre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpCentreBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id being
    // searched, so the code after the block reports the first missing view in lookup order; if
    // article_search is found but help_centre_contact_us is not, the message names
    // help_centre_contact_us.
    missingId: {
      id = R.id.article_search;
      SearchView articleSearch = ViewBindings.findChildViewById(rootView, id);
      if (articleSearch == null) {
        break missingId;
      }

      // The container is the root itself, cast rather than searched for, because findChildViewById
      // only searches the root's descendants.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.help_centre_contact_us;
      ExtendedFloatingActionButton helpCentreContactUs = ViewBindings.findChildViewById(rootView, id);
      if (helpCentreContactUs == null) {
        break missingId;
      }

      id = R.id.navigation_fragment;
      FragmentContainerView navigationFragment = ViewBindings.findChildViewById(rootView, id);
      if (navigationFragment == null) {
        break missingId;
      }

      id = R.id.toolbar_help_centre;
      Toolbar toolbarHelpCentre = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHelpCentre == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new ActivityHelpCentreBinding((ConstraintLayout) rootView, articleSearch, container,
          helpCentreContactUs, navigationFragment, toolbarHelpCentre, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
