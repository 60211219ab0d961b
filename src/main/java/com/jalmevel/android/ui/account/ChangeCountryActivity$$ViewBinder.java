/*
 * Connects ChangeCountryActivity's two screen fields to the views with the current-country and
 * select-country layout ids, and returns an unbinder that clears them again. bind looks up each
 * view as required, casts it to its screen type and assigns it to the target. The returned
 * InnerUnbinder holds the target until unbind nulls both fields and drops its reference, so a
 * second unbind call throws.
 */
package com.jalmevel.android.ui.account;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalmevel.android.R;
import com.jalmevel.android.ui.account.change_country.SignUpChangeCountryScreen;
import com.jalmevel.android.ui.account.confirm_country.SignUpConfirmCountryScreen;

public class ChangeCountryActivity$$ViewBinder<T extends ChangeCountryActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.change_country_current_country, "field 'current'");
    target.current = finder.<SignUpConfirmCountryScreen>castView(view, R.id.change_country_current_country, "field 'current'");
    view = finder.findRequiredView(source, R.id.change_country_select_country, "field 'select'");
    target.select = finder.<SignUpChangeCountryScreen>castView(view, R.id.change_country_select_country, "field 'select'");
    return unbinder;
  }

  /**
   * Protected, so a subclass may return its own InnerUnbinder subclass that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ChangeCountryActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so a repeated call fails here instead of
      // silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.current = null;
      target.select = null;
    }
  }
}
