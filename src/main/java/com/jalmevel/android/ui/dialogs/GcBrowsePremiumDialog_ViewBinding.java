/*
 * Connects the continue and cancel MaterialButtons and the title and subtitle TextViews of a
 * GcBrowsePremiumDialog to its fields, and clears those fields on unbind. Views are found by id
 * under the given source view, which by default is the dialog window's decor view.
 */
package com.jalmevel.android.ui.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.jalmevel.android.R;

public final class GcBrowsePremiumDialog_ViewBinding implements Unbinder {
  private GcBrowsePremiumDialog target;

  @UiThread
  public GcBrowsePremiumDialog_ViewBinding(GcBrowsePremiumDialog target) {
    // The window must already hold the inflated layout; otherwise the required-view lookups below
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GcBrowsePremiumDialog_ViewBinding(GcBrowsePremiumDialog target, View source) {
    this.target = target;

    // Each lookup checks both that the id exists and the view's type, so changing a layout widget
    // from MaterialButton to some other type makes binding fail.
    target.continueBtn = Utils.findRequiredViewAsType(source, R.id.continueBtn, "field 'continueBtn'", MaterialButton.class);
    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancelBtn, "field 'cancelBtn'", MaterialButton.class);
    target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.dialogTitle, "field 'dialogTitle'", TextView.class);
    target.dialogSubtitle = Utils.findRequiredViewAsType(source, R.id.dialogSubtitle, "field 'dialogSubtitle'", TextView.class);
  }

  /**
   * Clears the stored target first, so a repeated call throws IllegalStateException instead of
   * clearing the fields again.
   */
  @Override
  public void unbind() {
    GcBrowsePremiumDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.continueBtn = null;
    target.cancelBtn = null;
    target.dialogTitle = null;
    target.dialogSubtitle = null;
  }
}
