/*
 * Binds four TextViews of a BirthdaySchedulerDialog to its fields by view id, and clears them
 * again on unbind. The one-argument constructor looks up views under the dialog window's decor
 * view. That view must already contain the layout with these ids, or the lookup fails.
 */
package com.jalmevel.android.ui.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmevel.android.R;

public final class BirthdaySchedulerDialog_ViewBinding implements Unbinder {
  private BirthdaySchedulerDialog target;

  @UiThread
  public BirthdaySchedulerDialog_ViewBinding(BirthdaySchedulerDialog target) {
    // Calls getWindow() on the dialog, so it needs a dialog whose window exists.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BirthdaySchedulerDialog_ViewBinding(BirthdaySchedulerDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing from source or the view is not a
    // TextView; the quoted field name appears in that failure message.
    target.infoTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'infoTitle'", TextView.class);
    target.infoText = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'infoText'", TextView.class);
    target.negativeBtn = Utils.findRequiredViewAsType(source, R.id.negativeButton, "field 'negativeBtn'", TextView.class);
    target.positiveBtn = Utils.findRequiredViewAsType(source, R.id.positiveButton, "field 'positiveBtn'", TextView.class);
  }

  /**
   * Can be called only once. A second call finds target null and throws, because this.target is
   * cleared before the fields.
   */
  @Override
  public void unbind() {
    BirthdaySchedulerDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.infoTitle = null;
    target.infoText = null;
    target.negativeBtn = null;
    target.positiveBtn = null;
  }
}
