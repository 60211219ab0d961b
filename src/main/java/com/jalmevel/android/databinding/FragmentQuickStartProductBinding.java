/*
 * Binds the fragment_quick_start_product layout, whose root must be a ConstraintLayout, to typed
 * fields for its four required child views. inflate builds the tree and passes the root to bind,
 * which throws if any child is missing, so every field is non-null on a returned instance.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmevel.android.R;

public final class FragmentQuickStartProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView exit;

  @NonNull
  public final ImageView gcPanel;

  @NonNull
  public final ImageView pcPanel;

  @NonNull
  public final TextView title;

  /**
   * Private so that only bind, after its null checks, creates instances.
   */
  private FragmentQuickStartProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView exit, @NonNull ImageView gcPanel, @NonNull ImageView pcPanel,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.exit = exit;
    this.gcPanel = gcPanel;
    this.pcPanel = pcPanel;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuickStartProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuickStartProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. It must be non-null when attachToParent is
    // true, because the root is then added to it directly.
    View root = inflater.inflate(R.layout.fragment_quick_start_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuickStartProductBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id, which is then reported.
    int id;
    // Checks run in the order exit, gc_panel, pc_panel, title; if both exit and title are missing,
    // the message names exit.
    missingId: {
      id = R.id.exit;
      ImageView exit = ViewBindings.findChildViewById(rootView, id);
      if (exit == null) {
        break missingId;
      }

      id = R.id.gc_panel;
      ImageView gcPanel = ViewBindings.findChildViewById(rootView, id);
      if (gcPanel == null) {
        break missingId;
      }

      id = R.id.pc_panel;
      ImageView pcPanel = ViewBindings.findChildViewById(rootView, id);
      if (pcPanel == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast happens only after all four children were found, and it throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new FragmentQuickStartProductBinding((ConstraintLayout) rootView, exit, gcPanel,
          pcPanel, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
