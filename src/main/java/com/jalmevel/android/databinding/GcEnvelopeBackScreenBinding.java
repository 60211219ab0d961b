/*
 * Binds the envelope back screen layout, whose only required child is one ImageView under a
 * ConstraintLayout root. inflate hands the new tree to bind, which throws if that image is absent.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmevel.android.R;

public final class GcEnvelopeBackScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView envelopeBackImage;

  private GcEnvelopeBackScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView envelopeBackImage) {
    this.rootView = rootView;
    this.envelopeBackImage = envelopeBackImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GcEnvelopeBackScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GcEnvelopeBackScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes layout params here. The root is added below when attachToParent
    // is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.gc_envelope_back_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GcEnvelopeBackScreenBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // With a single lookup, a break can only mean envelope_back_image was not found below
    // rootView, and that id is the one the exception names.
    missingId: {
      id = R.id.envelope_back_image;
      ImageView envelopeBackImage = ViewBindings.findChildViewById(rootView, id);
      if (envelopeBackImage == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; otherwise it throws
      // ClassCastException.
      return new GcEnvelopeBackScreenBinding((ConstraintLayout) rootView, envelopeBackImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
