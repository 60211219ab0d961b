/*
 * Binds the fragment_pf_add_inlay layout, whose root is a LinearLayout rather than a
 * ConstraintLayout. It exposes an EditText, an ImageView and a ConstraintLayout container found
 * beneath that root. inflate passes the inflated root to bind. bind builds the binding only after
 * all three lookups succeed and otherwise throws with the first missing id's resource name.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmevel.android.R;

public final class FragmentPfAddInlayBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so getRoot() returns that narrower type to callers.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInlayMessage;

  @NonNull
  public final ImageView imvInlay;

  @NonNull
  public final ConstraintLayout rlInlayContainer;

  private FragmentPfAddInlayBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etInlayMessage, @NonNull ImageView imvInlay,
      @NonNull ConstraintLayout rlInlayContainer) {
    this.rootView = rootView;
    this.etInlayMessage = etInlayMessage;
    this.imvInlay = imvInlay;
    this.rlInlayContainer = rlInlayContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPfAddInlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPfAddInlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the LinearLayout root is returned. When parent is given
    // it supplies layout params, and attaching afterwards needs it to be non-null.
    View root = inflater.inflate(R.layout.fragment_pf_add_inlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPfAddInlayBinding bind(@NonNull View rootView) {
    // id is set before every lookup, and a break carries its current value to the error path.
    int id;
    missingId: {
      id = R.id.etInlayMessage;
      EditText etInlayMessage = ViewBindings.findChildViewById(rootView, id);
      if (etInlayMessage == null) {
        break missingId;
      }

      id = R.id.imvInlay;
      ImageView imvInlay = ViewBindings.findChildViewById(rootView, id);
      if (imvInlay == null) {
        break missingId;
      }

      id = R.id.rlInlayContainer;
      ConstraintLayout rlInlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlInlayContainer == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Any other root type throws
      // ClassCastException instead of a missing-view error.
      return new FragmentPfAddInlayBinding((LinearLayout) rootView, etInlayMessage, imvInlay,
          rlInlayContainer);
    }
    // If only etInlayMessage resolves, id is R.id.imvInlay and rlInlayContainer is never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
