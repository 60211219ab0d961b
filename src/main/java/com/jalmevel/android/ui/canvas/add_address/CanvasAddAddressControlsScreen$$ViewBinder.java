/*
 * Wires CanvasAddAddressControlsScreen to its layout. bind() finds the postage, address and next
 * views, fills the screen's two PictureButton fields, and routes each click through a debouncing
 * listener to the matching screen handler. The returned InnerUnbinder keeps the three views so
 * that unbind() can later clear the listeners and fields.
 */
package com.jalmevel.android.ui.canvas.add_address;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalmevel.android.R;
import com.jalmevel.android.views.PictureButton;

public class CanvasAddAddressControlsScreen$$ViewBinder<T extends CanvasAddAddressControlsScreen> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is absent, and its message names this field and method.
    view = (View) finder.findRequiredView(source, R.id.cv_add_address_postage, "field 'postage' and method 'onSetPostageClick'");
    target.postage = (PictureButton) finder.castView(view, R.id.cv_add_address_postage, "field 'postage'");
    unbinder.postageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSetPostageClick();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.cv_add_address_select_address, "field 'address' and method 'onSelectAddressClick'");
    target.address = (PictureButton) finder.castView(view, R.id.cv_add_address_select_address, "field 'address'");
    unbinder.addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectAddressClick();
      }
    });
    // Next has only a click handler and no field, so its view is kept on the unbinder only so its
    // listener can be cleared.
    view = (View) finder.findRequiredView(source, R.id.cv_add_address_next, "method 'onNextClick'");
    unbinder.nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
    return unbinder;
  }

  /**
   * Overridable hook that lets a subclass binder supply its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CanvasAddAddressControlsScreen> implements Unbinder {
    private T target;

    View postageView;
    View addressView;
    View nextView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind() throws, because target is set to null after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed before the fields are dropped. nextView has no target field to clear.
     */
    protected void unbind(T target) {
      postageView.setOnClickListener(null);
      target.postage = null;
      addressView.setOnClickListener(null);
      target.address = null;
      nextView.setOnClickListener(null);
    }
  }
}
