/*
 * Binds the choose screen's widgets and click handlers to an AndroidPayCreditsChooseScreen and
 * undoes that binding later. bind() looks up each view by id in the inflated layout, assigns the
 * price text and bottom sheet to the target's fields, and attaches debouncing click listeners that
 * call the target's two click methods. The returned unbinder keeps the clicked views so it can
 * detach their listeners.
 */
package com.jalmevel.android.ui.payment.android_pay.credits_choose;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalmevel.android.R;

public class AndroidPayCreditsChooseScreen$$ViewBinder<T extends AndroidPayCreditsChooseScreen> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description if the id is missing from the layout, so
    // the layout and these ids must stay in step.
    view = (View) finder.findRequiredView(source, R.id.ap_choose_credits_price, "field 'creditsText'");
    target.creditsText = (TextView) finder.castView(view, R.id.ap_choose_credits_price, "field 'creditsText'");
    view = (View) finder.findRequiredView(source, R.id.ap_choose_bottom_sheet, "field 'sheet'");
    target.sheet = (LinearLayout) finder.castView(view, R.id.ap_choose_bottom_sheet, "field 'sheet'");
    // Click-only views are stored on the unbinder, not the target, because unbind() must reach
    // them to clear their listeners.
    view = (View) finder.findRequiredView(source, R.id.ap_choose_use_android_pay, "method 'onAndroidPayClick'");
    unbinder.androidPayView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one tap posts one payment event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onAndroidPayClick();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ap_choose_other_method, "method 'onOtherMethodClick'");
    unbinder.otherMethodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onOtherMethodClick();
      }
    });
    return unbinder;
  }

  /**
   * An overridable factory, so a subclass binder can supply its own InnerUnbinder with extra
   * cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AndroidPayCreditsChooseScreen> implements Unbinder {
    private T target;

    View androidPayView;

    View otherMethodView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second unbind() throws instead of clearing twice. Clearing target marks the bindings as
     * released.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the bound fields and removes both click listeners, so the views no longer hold the
     * screen through those listeners.
     */
    protected void unbind(T target) {
      target.creditsText = null;
      target.sheet = null;

      androidPayView.setOnClickListener(null);
      otherMethodView.setOnClickListener(null);
    }
  }
}
