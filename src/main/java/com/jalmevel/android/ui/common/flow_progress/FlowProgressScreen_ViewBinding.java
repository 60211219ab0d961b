/*
 * Binds FlowProgressScreen's messageView to the progress_message view with ButterKnife, and clears
 * that field again on unbind.
 */
package com.jalmevel.android.ui.common.flow_progress;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmevel.android.R;

public class FlowProgressScreen_ViewBinding implements Unbinder {
  private FlowProgressScreen target;

  @UiThread
  public FlowProgressScreen_ViewBinding(FlowProgressScreen target) {
    // The screen itself serves as the view tree to search.
    this(target, target);
  }

  @UiThread
  public FlowProgressScreen_ViewBinding(FlowProgressScreen target, View source) {
    this.target = target;

    // If no TextView with this id is found, findRequiredViewAsType throws an error that names the
    // field.
    target.messageView = Utils.findRequiredViewAsType(source, R.id.progress_message, "field 'messageView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlowProgressScreen target = this.target;
    // Clearing target before the field means a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageView = null;
  }
}
