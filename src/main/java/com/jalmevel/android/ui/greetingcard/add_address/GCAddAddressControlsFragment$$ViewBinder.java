/*
 * Wires GCAddAddressControlsFragment to its layout. It finds three required views by id, stores
 * two of them in the fragment's fields, and attaches click listeners that call the fragment's
 * handlers. bind returns an InnerUnbinder that keeps each clicked view, so unbind can detach the
 * listeners and null the fields. Unbind may run only once per bind.
 */
package com.jalmevel.android.ui.greetingcard.add_address;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public class GCAddAddressControlsFragment$$ViewBinder<T extends com.jalmevel.android.ui.greetingcard.add_address.GCAddAddressControlsFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the layout lacks this id, so the layout must contain all three
    // views.
    view = finder.findRequiredView(source, 2131821118, "field 'addressButton' and method 'onAddAddressClicked'");
    target.addressButton = finder.castView(view, 2131821118, "field 'addressButton'");
    unbinder.addressButtonView = view;
    // The debouncing listener ignores repeat clicks that arrive before the first one is handled,
    // so a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddAddressClicked();
      }
    });
    view = finder.findRequiredView(source, 2131821120, "field 'nextButton' and method 'onNextClicked'");
    target.nextButton = finder.castView(view, 2131821120, "field 'nextButton'");
    unbinder.nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClicked();
      }
    });
    // The fragment has no field for this view. The unbinder keeps it only so that its listener can
    // be removed.
    view = finder.findRequiredView(source, 2131821119, "method 'onEditSenderClick'");
    unbinder.editSenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditSenderClick();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.jalmevel.android.ui.greetingcard.add_address.GCAddAddressControlsFragment> implements Unbinder {
    private T target;

    View addressButtonView;

    View nextButtonView;

    View editSenderView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind a second time throws, because target is set to null after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      addressButtonView.setOnClickListener(null);
      target.addressButton = null;

      nextButtonView.setOnClickListener(null);
      target.nextButton = null;

      editSenderView.setOnClickListener(null);
    }
  }
}
