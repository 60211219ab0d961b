/*
 * Holds the child views of the screen_gc_preview_controls layout as final fields. The layout has a
 * ConstraintLayout root with two ImageView arrows, three recipient TextViews, the arrowsContainer
 * and rlChangeSender ConstraintLayouts and a send MaterialButton. inflate builds the layout and
 * passes its root to bind. bind resolves each id in alphabetical field order and fails fast on the
 * first one that is absent, so a binding exists only when all eight views were found. No field
 * aliases the root; it is reachable only through getRoot.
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

@SuppressWarnings("NullableProblems")
public final class ScreenGcPreviewControlsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout arrowsContainer;

  @NonNull
  public final ImageView leftArrow;

  @NonNull
  public final TextView recipientAddress;

  @NonNull
  public final TextView recipientCount;

  @NonNull
  public final TextView recipientName;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final ConstraintLayout rlChangeSender;

  @NonNull
  public final MaterialButton send;

  private ScreenGcPreviewControlsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout arrowsContainer, @NonNull ImageView leftArrow,
      @NonNull TextView recipientAddress, @NonNull TextView recipientCount,
      @NonNull TextView recipientName, @NonNull ImageView rightArrow,
      @NonNull ConstraintLayout rlChangeSender, @NonNull MaterialButton send) {
    this.rootView = rootView;
    this.arrowsContainer = arrowsContainer;
    this.leftArrow = leftArrow;
    this.recipientAddress = recipientAddress;
    this.recipientCount = recipientCount;
    this.recipientName = recipientName;
    this.rightArrow = rightArrow;
    this.rlChangeSender = rlChangeSender;
    this.send = send;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenGcPreviewControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenGcPreviewControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build matching layout params; addView below then attaches, and
    // needs parent non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.screen_gc_preview_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenGcPreviewControlsBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Example: if recipientCount is absent, id still holds R.id.recipientCount when the break
    // runs, so the message names that id and recipientName and the later views are never searched.
    missingId: {
      id = R.id.arrowsContainer;
      ConstraintLayout arrowsContainer = rootView.findViewById(id);
      if (arrowsContainer == null) {
        break missingId;
      }

      id = R.id.leftArrow;
      ImageView leftArrow = rootView.findViewById(id);
      if (leftArrow == null) {
        break missingId;
      }

      id = R.id.recipientAddress;
      TextView recipientAddress = rootView.findViewById(id);
      if (recipientAddress == null) {
        break missingId;
      }

      id = R.id.recipientCount;
      TextView recipientCount = rootView.findViewById(id);
      if (recipientCount == null) {
        break missingId;
      }

      id = R.id.recipientName;
      TextView recipientName = rootView.findViewById(id);
      if (recipientName == null) {
        break missingId;
      }

      id = R.id.rightArrow;
      ImageView rightArrow = rootView.findViewById(id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.rlChangeSender;
      ConstraintLayout rlChangeSender = rootView.findViewById(id);
      if (rlChangeSender == null) {
        break missingId;
      }

      id = R.id.send;
      MaterialButton send = rootView.findViewById(id);
      if (send == null) {
        break missingId;
      }

      // The cast of rootView happens only here, after every lookup, so a missing child reports as
      // NullPointerException before a wrong root type can raise ClassCastException.
      return new ScreenGcPreviewControlsBinding((ConstraintLayout) rootView, arrowsContainer,
          leftArrow, recipientAddress, recipientCount, recipientName, rightArrow, rlChangeSender,
          send);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
