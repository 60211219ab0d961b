/*
 * Connects a SendToSelfDialog to its inflated layout. The constructor looks up five views under
 * the given root and stores four of them in the dialog's fields. It sends clicks and checkbox
 * changes from four of those views to the dialog's handler methods. The views that get a listener
 * are also kept here so that unbind can detach those listeners later. Build one binding per
 * inflated view and call unbind once; a second call throws.
 */
package com.jalmevel.android.ui.address_book.send_to_self;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmevel.android.R;

public final class SendToSelfDialog_ViewBinding implements Unbinder {
  /**
   * Dialog that receives the views and callbacks. unbind sets it to null, and that is how a
   * repeated unbind is detected.
   */
  private SendToSelfDialog target;

  /**
   * These views are kept only so unbind can remove the listeners attached to them. The count view
   * gets no listener, so it is not kept.
   */
  private View viewSourceIncrease;

  private View viewSourceDecrease;

  private View viewSourceBlank;

  private View viewSource;

  @UiThread
  public SendToSelfDialog_ViewBinding(SendToSelfDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method, if the id is missing from source. A
    // layout without sts_inc therefore breaks construction instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.sts_inc, "field 'increase' and method 'onIncrease'");
    target.increase = Utils.castView(view, R.id.sts_inc, "field 'increase'", ImageView.class);
    viewSourceIncrease = view;
    // The debouncing listener drops further clicks on any debounced view until the main thread has
    // run its next posted task. A quick double tap therefore calls onIncrease once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onIncrease();
      }
    });
    view = Utils.findRequiredView(source, R.id.sts_dec, "field 'decrease' and method 'onDecrease'");
    target.decrease = Utils.castView(view, R.id.sts_dec, "field 'decrease'", ImageView.class);
    viewSourceDecrease = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDecrease();
      }
    });
    target.count = Utils.findRequiredViewAsType(source, R.id.sts_count, "field 'count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sts_blank, "field 'blank' and method 'onBlankSwitched'");
    target.blank = Utils.castView(view, R.id.sts_blank, "field 'blank'", CheckBox.class);
    viewSourceBlank = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onBlankSwitched(checked);
      }
    });
    // The done button is wired only to a method and has no field in the dialog.
    view = Utils.findRequiredView(source, R.id.button_sts_done, "method 'onDoneClicked'");
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDoneClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before the field is nulled, so its view fields can still be
    // cleared below.
    SendToSelfDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.increase = null;
    target.decrease = null;
    target.count = null;
    target.blank = null;

    // Removing the listeners stops these views from holding anonymous listeners that still
    // reference the dialog.
    viewSourceIncrease.setOnClickListener(null);
    viewSourceIncrease = null;
    viewSourceDecrease.setOnClickListener(null);
    viewSourceDecrease = null;
    ((CompoundButton) viewSourceBlank).setOnCheckedChangeListener(null);
    viewSourceBlank = null;
    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
