/*
 * Binds the birthday scheduler dialog layout, exposing its info image, its title and body text,
 * and the positive and negative MaterialButtons. inflate creates the view tree from the
 * birthday_scheduler_dialog layout and hands it to bind; bind can also be called directly on a
 * tree inflated elsewhere. bind resolves the five children in a fixed order and builds the holder
 * only when all five are found, so callers can use every field without null checks.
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

import com.google.android.material.button.MaterialButton;
import com.jalmevel.android.R;

/**
 * Instances come only from bind, since the constructor is private.
 */
public final class BirthdaySchedulerDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView infoImage;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView infoTitle;

  @NonNull
  public final MaterialButton negativeButton;

  @NonNull
  public final MaterialButton positiveButton;

  private BirthdaySchedulerDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView infoImage, @NonNull TextView infoText, @NonNull TextView infoTitle,
      @NonNull MaterialButton negativeButton, @NonNull MaterialButton positiveButton) {
    this.rootView = rootView;
    this.infoImage = infoImage;
    this.infoText = infoText;
    this.infoTitle = infoTitle;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BirthdaySchedulerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, the view is added as the parent's last child after inflation; with
   * it false, the caller must attach getRoot itself.
   */
  @NonNull
  public static BirthdaySchedulerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.birthday_scheduler_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BirthdaySchedulerDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The five lookups run in the order infoImage, infoText, infoTitle, negativeButton,
    // positiveButton. The first one that returns null breaks out with its id left in id, and later
    // ones are never searched.
    missingId: {
      id = R.id.infoImage;
      ImageView infoImage = rootView.findViewById(id);
      if (infoImage == null) {
        break missingId;
      }

      id = R.id.infoText;
      TextView infoText = rootView.findViewById(id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.infoTitle;
      TextView infoTitle = rootView.findViewById(id);
      if (infoTitle == null) {
        break missingId;
      }

      id = R.id.negativeButton;
      MaterialButton negativeButton = rootView.findViewById(id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      MaterialButton positiveButton = rootView.findViewById(id);
      if (positiveButton == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout for this cast to succeed.
      return new BirthdaySchedulerDialogBinding((ConstraintLayout) rootView, infoImage, infoText,
          infoTitle, negativeButton, positiveButton);
    }
    // Turns the failing id into its resource name, so the exception text names the view rather
    // than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
