/*
 * Looks up each of the sign screen's seven views by id in the given source, casts it and stores it
 * in the matching field of the activity. It returns an unbinder that later sets the same seven
 * fields back to null. bind and InnerUnbinder.unbind must cover the same fields, so adding a view
 * to one means adding it to the other. The quoted field description passed to each lookup is text
 * used to name the field when that lookup fails.
 */
package com.jalmevel.android.ui.account;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalmevel.android.R;

public class SignActivity$$ViewBinder<T extends com.jalmevel.android.ui.account.SignActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created through an overridable factory before any lookup, so a subclass can
    // supply its own unbinder that clears extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One local is reused for every lookup; each result is cast and stored before the next lookup
    // overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.sign_up_in_view_flipper, "field 'flipper'");
    target.flipper = finder.castView(view, R.id.sign_up_in_view_flipper, "field 'flipper'");
    view = finder.findRequiredView(source, R.id.sign_up_chooser, "field 'chooserScreen'");
    target.chooserScreen = finder.castView(view, R.id.sign_up_chooser, "field 'chooserScreen'");
    view = finder.findRequiredView(source, R.id.sign_up_name_email, "field 'nameEmailScreen'");
    target.nameEmailScreen = finder.castView(view, R.id.sign_up_name_email, "field 'nameEmailScreen'");
    view = finder.findRequiredView(source, R.id.sign_up_password, "field 'passwordScreen'");
    target.passwordScreen = finder.castView(view, R.id.sign_up_password, "field 'passwordScreen'");
    view = finder.findRequiredView(source, R.id.sign_up_confirm_country, "field 'confirmCountryScreen'");
    target.confirmCountryScreen = finder.castView(view, R.id.sign_up_confirm_country, "field 'confirmCountryScreen'");
    view = finder.findRequiredView(source, R.id.sign_up_change_country, "field 'changeCountryScreen'");
    target.changeCountryScreen = finder.castView(view, R.id.sign_up_change_country, "field 'changeCountryScreen'");
    view = finder.findRequiredView(source, R.id.sign_in_email_screen, "field 'emailScreen'");
    target.emailScreen = finder.castView(view, R.id.sign_in_email_screen, "field 'emailScreen'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.jalmevel.android.ui.account.SignActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding is one-shot: the target reference is cleared after the fields are reset, so a
      // second call fails here instead of touching a released activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields assigned in bind, in the same order.
     */
    protected void unbind(T target) {
      target.flipper = null;
      target.chooserScreen = null;
      target.nameEmailScreen = null;
      target.passwordScreen = null;
      target.confirmCountryScreen = null;
      target.changeCountryScreen = null;
      target.emailScreen = null;
    }
  }
}
