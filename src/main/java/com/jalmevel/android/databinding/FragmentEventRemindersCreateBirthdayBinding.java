/*
 * Gives typed access to the views of the birthday reminder creation layout, so callers do not have
 * to look each view up themselves. Both inflate methods inflate the layout and then pass its root
 * to bind; a root that is already inflated can go straight to bind. bind searches for thirteen
 * child views by id in a fixed order and builds the holder only when every one of them is found.
 * The first view that is absent stops the search and is reported by its resource name. The root
 * must be a ConstraintLayout, because bind casts it to that type.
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

public final class FragmentEventRemindersCreateBirthdayBinding implements ViewBinding {
  /**
   * The root of the inflated layout, exposed only through getRoot; every public field below is a
   * view found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout nested under the root, distinct from rootView itself.
   */
  @NonNull
  public final ConstraintLayout addEvent;

  @NonNull
  public final ImageButton buttonCta;

  @NonNull
  public final MaterialButton buttonDelete;

  @NonNull
  public final MaterialButton buttonSave;

  /**
   * Guidelines draw nothing; these two references only give callers access to the layout's start
   * and end positioning guides.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView ivEventsCalendar;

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
   * Private, so instances come only from bind, which checks every view for null before calling
   * this.
   */
  private FragmentEventRemindersCreateBirthdayBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentEventRemindersCreateBirthdayBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params derived from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventRemindersCreateBirthdayBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the inflater returns the layout's own root, not the
    // parent, which bind needs. The parent is still passed so the root's layout params are built
    // for that parent type, and any attachment happens by hand below.
    View root = inflater.inflate(R.layout.fragment_event_reminders_create_birthday, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventRemindersCreateBirthdayBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Every break leaves this labeled block and skips the constructor, landing on the error path
    // with id still holding the view that was not found.
    missingId: {
      id = R.id.add_event;
      // findChildViewById searches the root's children and their descendants but not the root
      // itself, so the root can never satisfy its own lookup.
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

      // Reached only when all thirteen lookups succeed; the cast throws ClassCastException if the
      // root is some other view type.
      return new FragmentEventRemindersCreateBirthdayBinding((ConstraintLayout) rootView, addEvent,
          buttonCta, buttonDelete, buttonSave, guidelineEnd, guidelineStart, ivEventsCalendar,
          tietEventName, tilEventName, tvDateSubtitle, tvEventText, tvSubtitle, tvTitle);
    }
    // Turns the numeric id into its full resource name, for example
    // com.jalmevel.android:id/tv_title, so the message names the layout element instead of a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
