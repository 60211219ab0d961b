/*
 * Binds the four text views of the screen_photo_frame_confirmation_controls layout to public
 * fields. inflate inflates the layout, optionally adds it to a parent and delegates to bind. bind
 * looks up each view by ID and either builds the binding or throws a NullPointerException whose
 * message names the resource of the first view not found.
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

public final class ScreenPhotoFrameConfirmationControlsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView pfConfirmationCredits;

  @NonNull
  public final TextView pfConfirmationDone;

  @NonNull
  public final TextView pfConfirmationOrdered;

  @NonNull
  public final TextView pfConfirmationSendAgain;

  private ScreenPhotoFrameConfirmationControlsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView pfConfirmationCredits, @NonNull TextView pfConfirmationDone,
      @NonNull TextView pfConfirmationOrdered, @NonNull TextView pfConfirmationSendAgain) {
    this.rootView = rootView;
    this.pfConfirmationCredits = pfConfirmationCredits;
    this.pfConfirmationDone = pfConfirmationDone;
    this.pfConfirmationOrdered = pfConfirmationOrdered;
    this.pfConfirmationSendAgain = pfConfirmationSendAgain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenPhotoFrameConfirmationControlsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root is returned unattached and gets no LayoutParams
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenPhotoFrameConfirmationControlsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so root is the inflated layout root. With
    // attachToParent true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.screen_photo_frame_confirmation_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenPhotoFrameConfirmationControlsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id set to that view's ID, skipping the
    // return; only a full set of four reaches the constructor.
    missingId: {
      id = R.id.pf_confirmation_credits;
      TextView pfConfirmationCredits = ViewBindings.findChildViewById(rootView, id);
      if (pfConfirmationCredits == null) {
        break missingId;
      }

      id = R.id.pf_confirmation_done;
      TextView pfConfirmationDone = ViewBindings.findChildViewById(rootView, id);
      if (pfConfirmationDone == null) {
        break missingId;
      }

      id = R.id.pf_confirmation_ordered;
      TextView pfConfirmationOrdered = ViewBindings.findChildViewById(rootView, id);
      if (pfConfirmationOrdered == null) {
        break missingId;
      }

      id = R.id.pf_confirmation_send_again;
      TextView pfConfirmationSendAgain = ViewBindings.findChildViewById(rootView, id);
      if (pfConfirmationSendAgain == null) {
        break missingId;
      }

      // The root itself is cast, not looked up, so a root of another type throws
      // ClassCastException here, after all four lookups have already succeeded.
      return new ScreenPhotoFrameConfirmationControlsBinding((ConstraintLayout) rootView,
          pfConfirmationCredits, pfConfirmationDone, pfConfirmationOrdered, pfConfirmationSendAgain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
