/*
 * Binds SubscriptionButton's four view fields by resource id and returns an Unbinder that sets
 * them back to null. bind looks up each required view in source, casts it to the field's type and
 * assigns it. The unbinder keeps the target until unbind clears the fields, then drops its own
 * reference.
 */
package com.jalmevel.android.views;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalmevel.android.R;

public class SubscriptionButton$$ViewBinder<T extends SubscriptionButton> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The string argument names the target field, so a failed lookup reports which field it was.
    view = finder.findRequiredView(source, R.id.subscription_button, "field 'button'");
    target.button = finder.castView(view, R.id.subscription_button, "field 'button'");
    view = finder.findRequiredView(source, R.id.subscription_button_title, "field 'buttonTitle'");
    target.buttonTitle = finder.castView(view, R.id.subscription_button_title, "field 'buttonTitle'");
    view = finder.findRequiredView(source, R.id.subscription_button_price, "field 'buttonPrice'");
    target.buttonPrice = finder.castView(view, R.id.subscription_button_price, "field 'buttonPrice'");
    view = finder.findRequiredView(source, R.id.subscription_button_discount, "field 'discount'");
    target.discount = finder.castView(view, R.id.subscription_button_discount, "field 'discount'");
    return unbinder;
  }

  /**
   * This is protected so a subclass binder can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SubscriptionButton> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second call throws, because target is set to null after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.button = null;
      target.buttonTitle = null;
      target.buttonPrice = null;
      target.discount = null;
    }
  }
}
