/*
 * Connects the create-anniversary screen layout to typed fields for its thirteen child views,
 * including a nested ConstraintLayout, a text input field with its wrapping layout, and save and
 * delete buttons. Callers go through inflate or bind; inflate hands the new root to bind, which
 * resolves every view before the private constructor stores them. If any view is missing, bind
 * throws, so callers never see an object with a null field. The view references are the object's
 * only state.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalmevel.android.R;

/**
 * The private constructor makes bind the only source of instances, so every public field is
 * non-null.
 */
public final class FragmentEventRemindersCreateAnniversaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout nested inside the root; it is bound like any other child, apart from the
   * root itself.
   */
  @NonNull
  public final ConstraintLayout addEvent;

  /**
   * Typed as ImageButton here, unlike the ImageView used for the field of the same name in the
   * popup bindings.
   */
  @NonNull
  public final ImageButton buttonCta;

  @NonNull
  public final MaterialButton buttonDelete;

  @NonNull
  public final MaterialButton buttonSave;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView ivEventsCalendar;

  /**
   * This field and tilEventName are bound as two separate lookups, so the layout must give both
   * the edit text and its wrapping layout their own ids.
   */
  @NonNull
  public final TextInputEditText tietEventName;

  @NonNull
  public final TextInputLayout tilEventName;

  @NonNull
  public final TextView tvDateSubtitle;

  @NonNull
  public final TextView tvEventText;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * The order of the parameters must match the call in bind; guidelineEnd and guidelineStart, and
   * the four TextView parameters, share types, so a misordered call would compile.
   */
  private FragmentEventRemindersCreateAnniversaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addEvent, @NonNull ImageButton buttonCta,
      @NonNull MaterialButton buttonDelete, @NonNull MaterialButton buttonSave,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull ImageView ivEventsCalendar, @NonNull TextInputEditText tietEventName,
      @NonNull TextInputLayout tilEventName, @NonNull TextView tvDateSubtitle,
      @NonNull TextView tvEventText, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.addEvent = addEvent;
    this.buttonCta = buttonCta;
    this.buttonDelete = buttonDelete;
    this.buttonSave = buttonSave;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.ivEventsCalendar = ivEventsCalendar;
    this.tietEventName = tietEventName;
    this.tilEventName = tilEventName;
    this.tvDateSubtitle = tvDateSubtitle;
    this.tvEventText = tvEventText;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventRemindersCreateAnniversaryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing a null parent and false leaves the root detached, without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventRemindersCreateAnniversaryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the optional parent only provides layout params, and attaching
    // happens below.
    View root = inflater.inflate(R.layout.fragment_event_reminders_create_anniversary, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    // When attachment was requested, the root is already in the parent even if bind goes on to
    // throw.
    return bind(root);
  }

  @NonNull
  public static FragmentEventRemindersCreateAnniversaryBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the shared error below, reporting its id.
    int id;
    missingId: {
      // The thirteen lookups run in field order, from add_event through tv_title, and the first
      // failure is the only one reported; with both button_save and tv_title missing, the error
      // names button_save.
      id = R.id.add_event;
      ConstraintLayout addEvent = ViewBindings.findChildViewById(rootView, id);
      if (addEvent == null) {
        break missingId;
      }

      id = R.id.button_cta;
      ImageButton buttonCta = ViewBindings.findChildViewById(rootView, id);
      if (buttonCta == null) {
        break missingId;
      }

      id = R.id.button_delete;
      MaterialButton buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.button_save;
      MaterialButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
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

      id = R.id.iv_events_calendar;
      ImageView ivEventsCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivEventsCalendar == null) {
        break missingId;
      }

      id = R.id.tiet_event_name;
      TextInputEditText tietEventName = ViewBindings.findChildViewById(rootView, id);
      if (tietEventName == null) {
        break missingId;
      }

      id = R.id.til_event_name;
      TextInputLayout tilEventName = ViewBindings.findChildViewById(rootView, id);
      if (tilEventName == null) {
        break missingId;
      }

      id = R.id.tv_date_subtitle;
      TextView tvDateSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDateSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_event_text;
      TextView tvEventText = ViewBindings.findChildViewById(rootView, id);
      if (tvEventText == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only once every lookup has succeeded; a rootView that is not a ConstraintLayout
      // throws ClassCastException at this cast.
      return new FragmentEventRemindersCreateAnniversaryBinding((ConstraintLayout) rootView,
          addEvent, buttonCta, buttonDelete, buttonSave, guidelineEnd, guidelineStart,
          ivEventsCalendar, tietEventName, tilEventName, tvDateSubtitle, tvEventText, tvSubtitle,
          tvTitle);
    }
    // id holds the failed lookup's id, which getResourceName expands to its package:type/entry
    // form, so a missing event name field yields a name ending in id/tiet_event_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
