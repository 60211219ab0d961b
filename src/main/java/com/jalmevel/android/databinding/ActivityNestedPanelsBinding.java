/*
 * Binds R.layout.activity_nested_panels, giving typed access to a progress animation, a
 * RecyclerView list and a toolbar. inflate creates the tree and passes it to bind, which looks up
 * each of the three required ids and throws, naming the first missing one, if any is absent. The
 * toolbar field has this app's own Toolbar view type, so the layout must use that class at that
 * id.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.jalmevel.android.R;
import com.jalmevel.android.views.Toolbar;

/**
 * A view binding class for the layout 'activity_nested_panels.xml'.
 */
public final class ActivityNestedPanelsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lottieProgressBar;

  @NonNull
  public final RecyclerView nestedPanelsList;

  @NonNull
  public final Toolbar nestedPanelsToolbar;

  /**
   * Reached only from bind once all three views are found, so no field is null.
   */
  private ActivityNestedPanelsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lottieProgressBar, @NonNull RecyclerView nestedPanelsList,
      @NonNull Toolbar nestedPanelsToolbar) {
    this.rootView = rootView;
    this.lottieProgressBar = lottieProgressBar;
    this.nestedPanelsList = nestedPanelsList;
    this.nestedPanelsToolbar = nestedPanelsToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNestedPanelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNestedPanelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the return value is the new root, then attaches manually if
    // asked; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_nested_panels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNestedPanelsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A null lookup breaks out to the throw below, with id naming the view that was not found.
    missingId: {
      id = R.id.lottie_progress_bar;
      LottieAnimationView lottieProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (lottieProgressBar == null) {
        break missingId;
      }

      id = R.id.nested_panels_list;
      RecyclerView nestedPanelsList = ViewBindings.findChildViewById(rootView, id);
      if (nestedPanelsList == null) {
        break missingId;
      }

      id = R.id.nested_panels_toolbar;
      Toolbar nestedPanelsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (nestedPanelsToolbar == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout for this cast to succeed.
      return new ActivityNestedPanelsBinding((ConstraintLayout) rootView, lottieProgressBar,
          nestedPanelsList, nestedPanelsToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
