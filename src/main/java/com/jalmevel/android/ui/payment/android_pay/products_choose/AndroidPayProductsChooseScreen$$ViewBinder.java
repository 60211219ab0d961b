/*
 * Connects an AndroidPayProductsChooseScreen to its inflated layout. bind looks up two text views
 * and two buttons by id, stores the text views in the screen's fields and wires the buttons to its
 * click methods. It returns an unbinder that undoes all of this.
 */
package com.jalmevel.android.ui.payment.android_pay.products_choose;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalmevel.android.R;

public class AndroidPayProductsChooseScreen$$ViewBinder<T extends AndroidPayProductsChooseScreen>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each button view can be recorded on it as it is found;
    // unbind later needs those views to detach the listeners.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing from the layout instead of returning null, and
    // castView converts the view to the field's type. A layout change that drops or retypes one of
    // these ids therefore breaks binding immediately.
    view = finder.findRequiredView(source, R.id.ap_choose_credits_sending, "field 'sendingText'");
    target.sendingText = finder.castView(view, R.id.ap_choose_credits_sending, "field 'sendingText'");
    view = finder.findRequiredView(source, R.id.ap_choose_credits_price, "field 'priceText'");
    target.priceText = finder.castView(view, R.id.ap_choose_credits_price, "field 'priceText'");
    view = finder.findRequiredView(source, R.id.ap_choose_use_android_pay, "method 'onAndroidPayClick'");
    unbinder.useAndroidPayView = view;
    // DebouncingOnClickListener forwards to doClick but filters out clicks that arrive in quick
    // succession, so a burst of taps does not call onAndroidPayClick repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAndroidPayClick();
      }
    });
    view = finder.findRequiredView(source, R.id.ap_choose_other_method, "method 'onOtherMethodClick'");
    unbinder.otherMethodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOtherMethodClick();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AndroidPayProductsChooseScreen> implements Unbinder {
    private T target;

    View useAndroidPayView;

    View otherMethodView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is cleared after the first call, a second unbind throws instead of silently
      // running twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls both text fields and removes both click listeners, so the buttons stop calling into
     * the screen once bindings are cleared.
     */
    protected void unbind(T target) {
      target.sendingText = null;
      target.priceText = null;

      useAndroidPayView.setOnClickListener(null);
      otherMethodView.setOnClickListener(null);
    }
  }
}
