/*
 * Binds AddCreditFragment's views and click handlers to its layout and later undoes that binding.
 * bind looks up each required view by id in source, casts it into the matching target field, and
 * for clickable views attaches a debounced listener that calls a target method, keeping those
 * views in an InnerUnbinder. The returned InnerUnbinder holds the only references needed to detach
 * those listeners, so unbind must be called on that same object, once, before the target's views
 * are discarded.
 */
package com.jalmevel.android.ui.credits;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalmevel.android.R;

public class AddCreditFragment$$ViewBinder<T extends AddCreditFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded in it as soon as it is
    // bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description when the id is absent from source, so the
    // layout must contain every id bound here; castView then converts the view to the field's
    // declared type.
    view = finder.findRequiredView(source, R.id.smiley, "field 'smiley'");
    target.smiley = finder.castView(view, R.id.smiley, "field 'smiley'");
    view = finder.findRequiredView(source, R.id.current_credits, "field 'currentCredits'");
    target.currentCredits = finder.castView(view, R.id.current_credits, "field 'currentCredits'");
    view = finder.findRequiredView(source, R.id.saveText, "field 'amountSaved'");
    target.amountSaved = finder.castView(view, R.id.saveText, "field 'amountSaved'");
    view = finder.findRequiredView(source, R.id.totalCredits, "field 'totalCredits'");
    target.totalCredits = finder.castView(view, R.id.totalCredits, "field 'totalCredits'");
    view = finder.findRequiredView(source, R.id.eachJust, "field 'eachJust'");
    target.eachJust = finder.castView(view, R.id.eachJust, "field 'eachJust'");
    view = finder.findRequiredView(source, R.id.totalAmount, "field 'totalAmount'");
    target.totalAmount = finder.castView(view, R.id.totalAmount, "field 'totalAmount'");
    // The description names both the field and the method because this view is stored in a field
    // and also wired to onPayClick.
    view = finder.findRequiredView(source, R.id.tvPay, "field 'payButton' and method 'onPayClick'");
    target.payButton = finder.castView(view, R.id.tvPay, "field 'payButton'");
    unbinder.payButtonView = view;
    // Clicks go through a debouncing listener so rapid repeat taps are not forwarded one after
    // another; the clicked view p0 is not used.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayClick();
      }
    });
    view = finder.findRequiredView(source, R.id.slider, "field 'slider'");
    target.slider = finder.castView(view, R.id.slider, "field 'slider'");
    view = finder.findRequiredView(source, R.id.add_credits_sign, "field 'signInView'");
    target.signInView = finder.castView(view, R.id.add_credits_sign, "field 'signInView'");
    view = finder.findRequiredView(source, R.id.add_credits_main, "field 'mainView'");
    target.mainView = finder.castView(view, R.id.add_credits_main, "field 'mainView'");
    view = finder.findRequiredView(source, R.id.add_credits_sign_caption, "field 'signInTextView'");
    target.signInTextView = finder.castView(view, R.id.add_credits_sign_caption, "field 'signInTextView'");
    view = finder.findRequiredView(source, R.id.add_credits_sign_image, "field 'signInImageView'");
    target.signInImageView = finder.castView(view, R.id.add_credits_sign_image, "field 'signInImageView'");
    view = finder.findRequiredView(source, R.id.add_credits_android_pay, "field 'androidPayButton' and method 'onAndroidPayClick'");
    target.androidPayButton = finder.castView(view, R.id.add_credits_android_pay, "field 'androidPayButton'");
    unbinder.androidPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAndroidPayClick();
      }
    });
    // The other-payment view calls the same onPayClick as tvPay, so both buttons start the same
    // checkout path.
    view = finder.findRequiredView(source, R.id.add_credits_other_payment, "field 'otherPaymentButton' and method 'onPayClick'");
    target.otherPaymentButton = finder.castView(view, R.id.add_credits_other_payment, "field 'otherPaymentButton'");
    unbinder.otherPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayClick();
      }
    });
    // The sign-in and sign-up views have no target field; they are kept only in the unbinder so
    // their listeners can be removed later.
    view = finder.findRequiredView(source, R.id.add_credits_sign_in, "method 'onSignInClick'");
    unbinder.signInButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignInClick();
      }
    });
    view = finder.findRequiredView(source, R.id.add_credits_sign_up, "method 'onSignUpClick'");
    unbinder.signUpButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignUpClick();
      }
    });
    return unbinder;
  }

  /**
   * Overridable hook that lets a subclass supply its own InnerUnbinder with extra cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AddCreditFragment> implements Unbinder {
    /**
     * Set to null after the first unbind, which makes any second call throw.
     */
    private T target;

    View payButtonView;

    View androidPayView;

    View otherPaymentView;

    View signInButtonView;

    View signUpButtonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a double unbind; target is cleared only after the protected unbind has
      // finished.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every field that bind assigned and removes each listener it added, using the views
     * stored during bind, since the sign-in and sign-up views have no target field to reach them
     * through.
     */
    protected void unbind(T target) {
      target.smiley = null;
      target.currentCredits = null;
      target.amountSaved = null;
      target.totalCredits = null;
      target.eachJust = null;
      target.totalAmount = null;
      payButtonView.setOnClickListener(null);
      target.payButton = null;
      target.slider = null;
      target.signInView = null;
      target.mainView = null;
      target.signInTextView = null;
      target.signInImageView = null;
      androidPayView.setOnClickListener(null);
      target.androidPayButton = null;
      otherPaymentView.setOnClickListener(null);
      target.otherPaymentButton = null;
      signInButtonView.setOnClickListener(null);
      signUpButtonView.setOnClickListener(null);
    }
  }
}
