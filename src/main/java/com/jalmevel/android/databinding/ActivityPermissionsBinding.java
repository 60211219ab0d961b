/*
 * Holds typed references to the views of the activity_permissions layout. inflate builds the view
 * tree and passes its root to bind. bind looks up each required child by id and throws a
 * NullPointerException naming the first id it cannot find. The root must be a ConstraintLayout
 * because bind casts it, and both relativeLayout2 and getRoot return that same root object.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmevel.android.R;
import com.jalmevel.android.views.Toolbar;

public final class ActivityPermissionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ProgressBar progressbar;

  /**
   * Same object as rootView: bind assigns the cast root here instead of searching for a child, so
   * this is never a separate view.
   */
  @NonNull
  public final ConstraintLayout relativeLayout2;

  @NonNull
  public final Toolbar toolbar;

  private ActivityPermissionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull ProgressBar progressbar,
      @NonNull ConstraintLayout relativeLayout2, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.progressbar = progressbar;
    this.relativeLayout2 = relativeLayout2;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the inflater build layout params from
    // parent without adding the view, so bind always receives the layout's own root; any attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.activity_permissions, parent, false);
    // A true attachToParent needs a non-null parent; the one-argument inflate passes null and
    // false, so it never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the root is taken directly by cast
      // rather than by id.
      ConstraintLayout relativeLayout2 = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityPermissionsBinding((ConstraintLayout) rootView, container, progressbar,
          relativeLayout2, toolbar);
    }
    // id still holds the last value assigned before the break, so the message names exactly the
    // missing view; for example, with container and progressbar found but no toolbar, it names the
    // toolbar id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
