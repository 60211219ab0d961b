/*
 * Copies four TextViews from a dialog layout into a JalmevelPremiumDialog's fields and later
 * clears them. The one-argument constructor searches the dialog window's decor view, the
 * two-argument one any root view given, and unbind undoes the lookups.
 */
package com.jalmevel.android.ui.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmevel.android.R;

public final class JalmevelPremiumDialog_ViewBinding implements Unbinder {
  private JalmevelPremiumDialog target;

  @UiThread
  public JalmevelPremiumDialog_ViewBinding(JalmevelPremiumDialog target) {
    // The dialog must already have a window here, since the lookup starts from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JalmevelPremiumDialog_ViewBinding(JalmevelPremiumDialog target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view is not a TextView, so a layout
    // change fails at bind time.
    target.continueBtn = Utils.findRequiredViewAsType(source, R.id.continueBtn, "field 'continueBtn'", TextView.class);
    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancelBtn, "field 'cancelBtn'", TextView.class);
    target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.dialogTitle, "field 'dialogTitle'", TextView.class);
    target.dialogSubtitle = Utils.findRequiredViewAsType(source, R.id.dialogSubtitle, "field 'dialogSubtitle'", TextView.class);
  }

  @Override
  public void unbind() {
    JalmevelPremiumDialog target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.continueBtn = null;
    target.cancelBtn = null;
    target.dialogTitle = null;
    target.dialogSubtitle = null;
  }
}
