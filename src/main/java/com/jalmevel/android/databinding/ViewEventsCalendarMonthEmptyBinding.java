/*
 * Gives typed access to the view_events_calendar_month_empty layout: a ConstraintLayout root with
 * an add button and title and subtitle TextViews. Callers inflate through either overload, which
 * hands the new root to bind. bind looks up the three children in a fixed order and stops at the
 * first absent one, so a returned binding always has every field set.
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

import com.google.android.material.button.MaterialButton;
import com.jalmevel.android.R;

public final class ViewEventsCalendarMonthEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonAdd;

  @NonNull
  public final TextView textviewEmptySubtitle;

  @NonNull
  public final TextView textviewEmptyTitle;

  private ViewEventsCalendarMonthEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonAdd, @NonNull TextView textviewEmptySubtitle,
      @NonNull TextView textviewEmptyTitle) {
    this.rootView = rootView;
    this.buttonAdd = buttonAdd;
    this.textviewEmptySubtitle = textviewEmptySubtitle;
    this.textviewEmptyTitle = textviewEmptyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventsCalendarMonthEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventsCalendarMonthEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_events_calendar_month_empty, parent, false);
    // The root is inflated unattached, with parent used only for layout params. It is added here
    // only on request, and that path assumes parent is non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEventsCalendarMonthEmptyBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, and a break jumps past the return with that value
    // intact. Lookups run button_add, textview_empty_subtitle, textview_empty_title, so a missing
    // subtitle is reported even if the title is missing too.
    missingId: {
      id = R.id.button_add;
      MaterialButton buttonAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdd == null) {
        break missingId;
      }

      id = R.id.textview_empty_subtitle;
      TextView textviewEmptySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewEmptySubtitle == null) {
        break missingId;
      }

      id = R.id.textview_empty_title;
      TextView textviewEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewEmptyTitle == null) {
        break missingId;
      }

      return new ViewEventsCalendarMonthEmptyBinding((ConstraintLayout) rootView, buttonAdd,
          textviewEmptySubtitle, textviewEmptyTitle);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the exception text
    // points at the layout entry that lacks the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
