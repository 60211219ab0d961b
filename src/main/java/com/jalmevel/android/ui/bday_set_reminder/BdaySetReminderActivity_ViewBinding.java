/*
 * Attaches click handlers for BdaySetReminderActivity: the birthdate field, the set-reminder
 * button and the not-now button each call a matching activity method. No activity fields are
 * assigned. The three views are held here only to detach their listeners in unbind, which throws
 * if called twice.
 */
package com.jalmevel.android.ui.bday_set_reminder;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmevel.android.R;

public final class BdaySetReminderActivity_ViewBinding implements Unbinder {
  private BdaySetReminderActivity target;

  private View viewSource;

  private View viewSource2;

  private View viewSource3;

  @UiThread
  public BdaySetReminderActivity_ViewBinding(BdaySetReminderActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BdaySetReminderActivity_ViewBinding(BdaySetReminderActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.birthdateEditText, "method 'onBirthdayDateClicked'");
    viewSource = view;
    // Debounced like the other two buttons, so repeated quick taps on the date field lead to one
    // handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBirthdayDateClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.setReminderButton, "method 'onSetReminderClicked'");
    viewSource2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSetReminderClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.notNowButton, "method 'onNotNowClicked'");
    viewSource3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNotNowClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // There are no target fields to clear, so the target is nulled directly without a local copy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
    viewSource3.setOnClickListener(null);
    viewSource3 = null;
  }
}
