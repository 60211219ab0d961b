/*
 * Binds the history_cta_row layout, a ConstraintLayout holding an icon, a text, a divider and a
 * Guideline. inflate produces the tree and bind finds the four children by id. bind returns a
 * binding when all four exist. Otherwise it throws with the id of the first one it could not find,
 * checking in the order icon, text, divider, guideline.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmevel.android.R;

public final class HistoryCtaRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ctaIcon;

  @NonNull
  public final TextView ctaText;

  @NonNull
  public final View divider;

  /**
   * A Guideline is a ConstraintLayout positioning helper that draws nothing. It is still a
   * required field, so a layout without it fails bind.
   */
  @NonNull
  public final Guideline guideline;

  private HistoryCtaRowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ctaIcon,
      @NonNull TextView ctaText, @NonNull View divider, @NonNull Guideline guideline) {
    this.rootView = rootView;
    this.ctaIcon = ctaIcon;
    this.ctaText = ctaText;
    this.divider = divider;
    this.guideline = guideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryCtaRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with a null parent, so the caller must attach getRoot(). The root also gets no
    // parent layout params at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryCtaRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.history_cta_row, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryCtaRowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // If cta_icon and guideline are both absent, the message names cta_icon, because the icon is
      // checked first.
      id = R.id.cta_icon;
      ImageView ctaIcon = ViewBindings.findChildViewById(rootView, id);
      if (ctaIcon == null) {
        break missingId;
      }

      id = R.id.cta_text;
      TextView ctaText = ViewBindings.findChildViewById(rootView, id);
      if (ctaText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // The root is cast only after all four children are found. A non-ConstraintLayout root
      // throws ClassCastException here.
      return new HistoryCtaRowBinding((ConstraintLayout) rootView, ctaIcon, ctaText, divider,
          guideline);
    }
    // The message names only the first missing view. For example, if only the guideline is absent,
    // it ends in "com.jalmevel.android:id/guideline".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
