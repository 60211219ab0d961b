/*
 * Holds typed references to the views of the dialog_event_reminders_delete layout: a card root
 * containing a title, a message, positive and negative buttons, two guidelines and a placeholder.
 * Callers get an instance through inflate, which builds the tree and delegates to bind, or they
 * call bind directly on a tree inflated elsewhere. bind looks up all seven children in a fixed
 * order and builds the binding only when each of them resolves, so no public field is null.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.constraintlayout.widget.Placeholder;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.jalmevel.android.R;

public final class DialogEventRemindersDeleteBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton buttonNegative;

  @NonNull
  public final MaterialButton buttonPositive;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final TextView message;

  @NonNull
  public final Placeholder placeholderTopMargin;

  @NonNull
  public final TextView title;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against the layout.
   */
  private DialogEventRemindersDeleteBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton buttonNegative, @NonNull MaterialButton buttonPositive,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart, @NonNull TextView message,
      @NonNull Placeholder placeholderTopMargin, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonNegative = buttonNegative;
    this.buttonPositive = buttonPositive;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.message = message;
    this.placeholderTopMargin = placeholderTopMargin;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEventRemindersDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEventRemindersDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and attaching happens on the next lines, so attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_event_reminders_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEventRemindersDeleteBinding bind(@NonNull View rootView) {
    int id;
    // The seven lookups run in field order; the first one that returns null breaks out with id
    // still set to that view's id, and the remaining lookups are skipped.
    missingId: {
      id = R.id.button_negative;
      MaterialButton buttonNegative = ViewBindings.findChildViewById(rootView, id);
      if (buttonNegative == null) {
        break missingId;
      }

      id = R.id.button_positive;
      MaterialButton buttonPositive = ViewBindings.findChildViewById(rootView, id);
      if (buttonPositive == null) {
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

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.placeholder_top_margin;
      Placeholder placeholderTopMargin = ViewBindings.findChildViewById(rootView, id);
      if (placeholderTopMargin == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a MaterialCardView; any other root type throws
      // ClassCastException here.
      return new DialogEventRemindersDeleteBinding((MaterialCardView) rootView, buttonNegative,
          buttonPositive, guidelineEnd, guidelineStart, message, placeholderTopMargin, title);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing message
    // view yields a message ending in id/message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
