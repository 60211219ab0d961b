/*
 * Binds the fragment_events_calendar layout, including two included sub-layouts that get their own
 * binding objects. inflate builds the tree and calls bind, which looks up eight IDs in field order
 * under the root. cta_buttons and view_empty_state are found as plain Views and passed to
 * CtaButtonsEventsCalendarBinding.bind and ViewEventsCalendarMonthEmptyBinding.bind, while the
 * other six are kept as the views themselves. Any missing ID ends the lookups and throws
 * NullPointerException naming it.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.jalmevel.android.R;

public final class FragmentEventsCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the result of CtaButtonsEventsCalendarBinding.bind on the view found with cta_buttons,
   * not that view itself.
   */
  @NonNull
  public final CtaButtonsEventsCalendarBinding ctaButtons;

  @NonNull
  public final LottieAnimationView loader;

  @NonNull
  public final RecyclerView recyclerviewEvents;

  @NonNull
  public final RecyclerView recyclerviewMonths;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAddReminderButton;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewEventsCalendarMonthEmptyBinding viewEmptyState;

  private FragmentEventsCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull CtaButtonsEventsCalendarBinding ctaButtons, @NonNull LottieAnimationView loader,
      @NonNull RecyclerView recyclerviewEvents, @NonNull RecyclerView recyclerviewMonths,
      @NonNull Toolbar toolbar, @NonNull TextView tvAddReminderButton, @NonNull TextView tvTitle,
      @NonNull ViewEventsCalendarMonthEmptyBinding viewEmptyState) {
    this.rootView = rootView;
    this.ctaButtons = ctaButtons;
    this.loader = loader;
    this.recyclerviewEvents = recyclerviewEvents;
    this.recyclerviewMonths = recyclerviewMonths;
    this.toolbar = toolbar;
    this.tvAddReminderButton = tvAddReminderButton;
    this.tvTitle = tvTitle;
    this.viewEmptyState = viewEmptyState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventsCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventsCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached below only on request, so a true flag with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.fragment_events_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventsCalendarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cta_buttons;
      // Looked up as a plain View and handed to the included layout's bind; a null result takes
      // the missing-ID path like any other view.
      View ctaButtons = ViewBindings.findChildViewById(rootView, id);
      if (ctaButtons == null) {
        break missingId;
      }
      // Any exception thrown inside this nested bind passes straight out of this method, since it
      // is outside the break-and-report path, and the remaining lookups do not run.
      CtaButtonsEventsCalendarBinding binding_ctaButtons = CtaButtonsEventsCalendarBinding.bind(ctaButtons);

      id = R.id.loader;
      LottieAnimationView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.recyclerview_events;
      RecyclerView recyclerviewEvents = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewEvents == null) {
        break missingId;
      }

      id = R.id.recyclerview_months;
      RecyclerView recyclerviewMonths = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewMonths == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_add_reminder_button;
      TextView tvAddReminderButton = ViewBindings.findChildViewById(rootView, id);
      if (tvAddReminderButton == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_empty_state;
      // A null here breaks out even though ctaButtons was already bound; that earlier binding is
      // discarded with the rest.
      View viewEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (viewEmptyState == null) {
        break missingId;
      }
      ViewEventsCalendarMonthEmptyBinding binding_viewEmptyState = ViewEventsCalendarMonthEmptyBinding.bind(viewEmptyState);

      // The six direct views and the two nested bindings are passed in field order. The root is
      // cast to ConstraintLayout, which throws ClassCastException if the layout root is another
      // type.
      return new FragmentEventsCalendarBinding((ConstraintLayout) rootView, binding_ctaButtons,
          loader, recyclerviewEvents, recyclerviewMonths, toolbar, tvAddReminderButton, tvTitle,
          binding_viewEmptyState);
    }
    // id still holds the ID of the failed lookup: toolbar, for example, when the four lookups
    // before it succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
