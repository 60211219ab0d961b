/*
 * Binds the cancellation-reasons layout to typed view references. inflate builds the tree and
 * calls bind, which looks up five required children by id (a button, a title, two guidelines and a
 * RecyclerView). It passes them with the root to the private constructor. The result is either
 * fully populated or an exception is thrown naming the first view not found.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.jalmevel.android.R;

public final class FragmentCancellationReasonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonSendReason;

  @NonNull
  public final TextView cancellationReasonsTitle;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final RecyclerView recyclerviewCancellationReasons;

  /**
   * Reached only from bind after all five lookups succeed, so every field is non-null.
   */
  private FragmentCancellationReasonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonSendReason, @NonNull TextView cancellationReasonsTitle,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull RecyclerView recyclerviewCancellationReasons) {
    this.rootView = rootView;
    this.buttonSendReason = buttonSendReason;
    this.cancellationReasonsTitle = cancellationReasonsTitle;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.recyclerviewCancellationReasons = recyclerviewCancellationReasons;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCancellationReasonsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCancellationReasonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params from parent without adding it;
    // adding happens only under attachToParent.
    View root = inflater.inflate(R.layout.fragment_cancellation_reasons, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCancellationReasonsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; leaves the block at the first one missing.
    int id;
    // Lookups run from button_send_reason to recyclerview_cancellation_reasons; if the title and
    // the RecyclerView are both missing, only the title is reported.
    missingId: {
      id = R.id.button_send_reason;
      MaterialButton buttonSendReason = ViewBindings.findChildViewById(rootView, id);
      if (buttonSendReason == null) {
        break missingId;
      }

      id = R.id.cancellation_reasons_title;
      TextView cancellationReasonsTitle = ViewBindings.findChildViewById(rootView, id);
      if (cancellationReasonsTitle == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.recyclerview_cancellation_reasons;
      RecyclerView recyclerviewCancellationReasons = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewCancellationReasons == null) {
        break missingId;
      }

      // A rootView that is not a ConstraintLayout fails this cast with ClassCastException after
      // all children were found.
      return new FragmentCancellationReasonsBinding((ConstraintLayout) rootView, buttonSendReason,
          cancellationReasonsTitle, guidelineEnd, guidelineStart, recyclerviewCancellationReasons);
    }
    // id names the lookup that failed; its package-qualified resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
