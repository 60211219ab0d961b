/*
 * Generated ButterKnife binding that, when constructed on the UI thread, finds the three control
 * views in the inflated layout and routes their clicks to the fragment's handlers. unbind detaches
 * every listener and drops the references, and a second unbind throws.
 */
package com.jalmevel.android.ui.photoframe.add_inlay;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmevel.android.R;

public class PFAddInlayControlsFragment_ViewBinding implements Unbinder {
  private PFAddInlayControlsFragment target;

  /**
   * Each view field keeps one clicked view so that unbind can remove its listener.
   */
  private View view7f0a08aa;

  private View view7f0a08a9;

  private View view7f0a0c71;

  @UiThread
  public PFAddInlayControlsFragment_ViewBinding(final PFAddInlayControlsFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id; the string names the handler in that
    // error.
    view = Utils.findRequiredView(source, R.id.pf_edit_message, "method 'onEditMessageClick'");
    view7f0a08aa = view;
    // The debouncing listener drops further clicks until the main thread re-enables it, so a
    // double tap triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditMessageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.pf_edit_inlay, "method 'onChangeInlayClick'");
    view7f0a08a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeInlayClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNext, "method 'onNextClick'");
    view7f0a0c71 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0a08aa.setOnClickListener(null);
    view7f0a08aa = null;
    view7f0a08a9.setOnClickListener(null);
    view7f0a08a9 = null;
    view7f0a0c71.setOnClickListener(null);
    view7f0a0c71 = null;
  }
}
