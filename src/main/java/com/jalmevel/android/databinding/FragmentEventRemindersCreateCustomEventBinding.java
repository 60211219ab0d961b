/*
 * Gives typed access to the views of the custom event reminder creation layout. That layout shares
 * the name field, the buttons, the guidelines and the calendar image with the birthday form, drops
 * its date subtitle and subtitle, and adds a recurrence choice of week, month or year. Both
 * inflate methods pass the inflated root to bind. bind finds seventeen child views by id in a
 * fixed order, builds the holder only when all of them are present, and otherwise reports the
 * first missing id by resource name. The root must be a ConstraintLayout.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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

public final class FragmentEventRemindersCreateCustomEventBinding implements ViewBinding {
  /**
   * The root of the layout, exposed only through getRoot; every other field is a view found
   * beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout addEvent;

  @NonNull
  public final ImageButton buttonCta;

  @NonNull
  public final MaterialButton buttonDelete;

  @NonNull
  public final MaterialButton buttonSave;

  /**
   * Positioning guides only; they draw nothing and are held so that callers can reach them.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView ivEventsCalendar;

  /**
   * Each recurrence option is held on its own as well as through rgRecurrence, so a caller can
   * check or test one option directly instead of going through the group's checked id.
   */
  @NonNull
  public final RadioButton rbMonth;

  @NonNull
  public final RadioButton rbWeek;

  @NonNull
  public final RadioButton rbYear;

  /**
   * The group is looked up by its own id, like any other view; bind does not check which buttons
   * it contains.
   */
  @NonNull
  public final RadioGroup rgRecurrence;

  @NonNull
  public final TextInputEditText tietEventName;

  @NonNull
  public final TextInputLayout tilEventName;

  @NonNull
  public final TextView tvEventText;

  @NonNull
  public final TextView tvRecurrenceSubtitle;

  @NonNull
  public final TextView tvRecurrenceTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; only bind calls this, after every argument has been checked for null.
   */
  private FragmentEventRemindersCreateCustomEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addEvent, @NonNull ImageButton buttonCta,
      @NonNull MaterialButton buttonDelete, @NonNull MaterialButton buttonSave,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull ImageView ivEventsCalendar, @NonNull RadioButton rbMonth,
      @NonNull RadioButton rbWeek, @NonNull RadioButton rbYear, @NonNull RadioGroup rgRecurrence,
      @NonNull TextInputEditText tietEventName, @NonNull TextInputLayout tilEventName,
      @NonNull TextView tvEventText, @NonNull TextView tvRecurrenceSubtitle,
      @NonNull TextView tvRecurrenceTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.addEvent = addEvent;
    this.buttonCta = buttonCta;
    this.buttonDelete = buttonDelete;
    this.buttonSave = buttonSave;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.ivEventsCalendar = ivEventsCalendar;
    this.rbMonth = rbMonth;
    this.rbWeek = rbWeek;
    this.rbYear = rbYear;
    this.rgRecurrence = rgRecurrence;
    this.tietEventName = tietEventName;
    this.tilEventName = tilEventName;
    this.tvEventText = tvEventText;
    this.tvRecurrenceSubtitle = tvRecurrenceSubtitle;
    this.tvRecurrenceTitle = tvRecurrenceTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventRemindersCreateCustomEventBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent gives the root no layout params from a parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventRemindersCreateCustomEventBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout root that bind expects,
    // while the parent still shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_event_reminders_create_custom_event, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or it throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventRemindersCreateCustomEventBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Any break jumps past the constructor to the error path, with id naming the view that was not
    // found.
    missingId: {
      id = R.id.add_event;
      // Only views below rootView are searched, so the root itself never matches an id.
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

      // Each radio button needs a distinct id in the layout, since each one is found separately by
      // that id.
      id = R.id.rb_month;
      RadioButton rbMonth = ViewBindings.findChildViewById(rootView, id);
      if (rbMonth == null) {
        break missingId;
      }

      id = R.id.rb_week;
      RadioButton rbWeek = ViewBindings.findChildViewById(rootView, id);
      if (rbWeek == null) {
        break missingId;
      }

      id = R.id.rb_year;
      RadioButton rbYear = ViewBindings.findChildViewById(rootView, id);
      if (rbYear == null) {
        break missingId;
      }

      id = R.id.rg_recurrence;
      RadioGroup rgRecurrence = ViewBindings.findChildViewById(rootView, id);
      if (rgRecurrence == null) {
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

      id = R.id.tv_event_text;
      TextView tvEventText = ViewBindings.findChildViewById(rootView, id);
      if (tvEventText == null) {
        break missingId;
      }

      id = R.id.tv_recurrence_subtitle;
      TextView tvRecurrenceSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecurrenceSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_recurrence_title;
      TextView tvRecurrenceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecurrenceTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All seventeen lookups succeeded. The argument order must match the constructor's
      // parameters: several neighbouring parameters share a type, such as rbMonth, rbWeek and
      // rbYear, so a swap would still compile but bind the wrong views.
      return new FragmentEventRemindersCreateCustomEventBinding((ConstraintLayout) rootView,
          addEvent, buttonCta, buttonDelete, buttonSave, guidelineEnd, guidelineStart,
          ivEventsCalendar, rbMonth, rbWeek, rbYear, rgRecurrence, tietEventName, tilEventName,
          tvEventText, tvRecurrenceSubtitle, tvRecurrenceTitle, tvTitle);
    }
    // Converts the id to a name such as com.jalmevel.android:id/rb_week for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
