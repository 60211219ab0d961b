/*
 * Connects an AndroidPayProductsConfirmScreen to its inflated layout. bind looks up the info text,
 * the main and progress layouts, the progress text and the pay button by id. It stores the first
 * four in the screen's fields and wires the button to onPayClick, returning an unbinder that
 * reverses this.
 */
package com.jalmevel.android.ui.payment.android_pay.products_confirm;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalmevel.android.R;

public class AndroidPayProductsConfirmScreen$$ViewBinder<T extends AndroidPayProductsConfirmScreen>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before lookups so the pay button can be recorded on it; unbind needs
    // that view to remove its listener.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Each required lookup fails if the id is absent from the layout, and castView must match the
    // field type. For example, mainLayout and progressLayout must be LinearLayouts in the layout
    // file.
    view = finder.findRequiredView(source, R.id.ap_products_amount, "field 'paymentInfo'");
    target.paymentInfo = finder.castView(view, R.id.ap_products_amount, "field 'paymentInfo'");
    view = finder.findRequiredView(source, R.id.ap_products_main_layout, "field 'mainLayout'");
    target.mainLayout = finder.castView(view, R.id.ap_products_main_layout, "field 'mainLayout'");
    view = finder.findRequiredView(source, R.id.ap_products_progress_layout, "field 'progressLayout'");
    target.progressLayout = finder.castView(view, R.id.ap_products_progress_layout, "field 'progressLayout'");
    view = finder.findRequiredView(source, R.id.ap_products_progress_text, "field 'progressText'");
    target.progressText = finder.castView(view, R.id.ap_products_progress_text, "field 'progressText'");
    view = finder.findRequiredView(source, R.id.ap_products_pay_button, "method 'onPayClick'");
    unbinder.payButtonView = view;
    // Debounced listener: clicks that arrive in quick succession are filtered, so rapid taps do
    // not call onPayClick over and over.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayClick();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AndroidPayProductsConfirmScreen> implements Unbinder {
    private T target;

    View payButtonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a repeated call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears all four bound fields and detaches the pay button's listener.
     */
    protected void unbind(T target) {
      target.paymentInfo = null;
      target.mainLayout = null;
      target.progressLayout = null;
      target.progressText = null;

      payButtonView.setOnClickListener(null);
    }
  }
}
