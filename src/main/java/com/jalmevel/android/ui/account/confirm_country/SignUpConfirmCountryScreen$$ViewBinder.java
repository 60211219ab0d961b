/*
 * Connects SignUpConfirmCountryScreen to its inflated layout. bind finds each required view by id,
 * stores it in the screen's fields, and attaches debounced click listeners that call the screen's
 * handlers. It returns an InnerUnbinder that holds the clickable views so their listeners can be
 * removed later, and that unbinder can be used once.
 */
package com.jalmevel.android.ui.account.confirm_country;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalmevel.android.R;
import com.jalmevel.android.views.Toolbar;

public class SignUpConfirmCountryScreen$$ViewBinder<T extends SignUpConfirmCountryScreen> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The country text is both a field and a click target, so tapping it runs onChangeCountryClick
    // just like the change button.
    view = finder.findRequiredView(source, R.id.sign_country_text, "field 'country' and method 'onChangeCountryClick'");
    target.country = finder.castView(view, R.id.sign_country_text, "field 'country'");
    // Kept in the unbinder because target.country is nulled on unbind, while the listener still
    // has to be removed from this view.
    unbinder.countryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeCountryClick();
      }
    });
    // The toolbar gets no listener here, so the unbinder keeps no reference to it.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.sign_country_confirm, "field 'confirm' and method 'onConfirmClick'");
    target.confirm = finder.castView(view, R.id.sign_country_confirm, "field 'confirm'");
    unbinder.confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick();
      }
    });
    // The change button is only a click target and has no field on the screen.
    view = finder.findRequiredView(source, R.id.sign_country_change, "method 'onChangeCountryClick'");
    unbinder.changeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeCountryClick();
      }
    });
    return unbinder;
  }

  /**
   * Hook that bind uses to create the unbinder it fills with views.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SignUpConfirmCountryScreen> implements Unbinder {
    private T target;

    View countryView;

    View confirmView;

    View changeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first call, so a second unbind throws instead of touching
      // detached views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the listeners on the views held here and nulls every field that bind set, toolbar
     * included.
     */
    protected void unbind(T target) {
      countryView.setOnClickListener(null);
      target.country = null;
      target.toolbar = null;
      confirmView.setOnClickListener(null);
      target.confirm = null;
      changeView.setOnClickListener(null);
    }
  }
}
