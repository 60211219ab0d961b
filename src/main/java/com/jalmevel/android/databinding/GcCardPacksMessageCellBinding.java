/*
 * Wraps the message cell layout: a ConstraintLayout root holding a MaterialCardView and a message
 * TextView, obtained by inflating the layout or by binding an existing root.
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

import com.google.android.material.card.MaterialCardView;
import com.jalmevel.android.R;

public final class GcCardPacksMessageCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cvTemplateOption;

  @NonNull
  public final TextView tvMessage;

  private GcCardPacksMessageCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvTemplateOption, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.cvTemplateOption = cvTemplateOption;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GcCardPacksMessageCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GcCardPacksMessageCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only shapes layout params. Adding happens just below
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.gc_card_packs_message_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GcCardPacksMessageCellBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The card is looked up first, then the text. The first null exits the block with id still
    // set, and the code after it throws a NullPointerException naming that id.
    missingId: {
      id = R.id.cvTemplateOption;
      MaterialCardView cvTemplateOption = ViewBindings.findChildViewById(rootView, id);
      if (cvTemplateOption == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new GcCardPacksMessageCellBinding((ConstraintLayout) rootView, cvTemplateOption,
          tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
