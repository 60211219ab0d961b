/*
 * Connects the views of the password screen's inflated layout to its fields and attaches listeners
 * that call the screen's click, editor-action and after-text-change methods. bind finds each
 * required view, casts it into the matching field and records the view, and the text watcher, in
 * an InnerUnbinder that it returns. Calling unbind on that object removes the same listeners and
 * nulls the same fields, so each bind is matched by one unbind.
 */
package com.jalmevel.android.ui.account.password;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalmevel.android.R;
import com.jalmevel.android.views.TNEditText;
import com.jalmevel.android.views.Toolbar;

public class SignPasswordScreen$$ViewBinder<T extends com.jalmevel.android.ui.account.password.SignPasswordScreen> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // The description string names both the field and the click method that depend on this id.
    view = finder.findRequiredView(source, R.id.sign_password_next, "field 'next' and method 'onNextClick'");
    target.next = finder.castView(view, R.id.sign_password_next, "field 'next'");
    // The view is stored separately because its listener must still be cleared after target.next
    // has been nulled.
    unbinder.nextView = view;
    // The debouncing listener from ButterKnife filters out rapid repeated taps before forwarding
    // to onNextClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
    view = finder.findRequiredView(source, R.id.sign_password, "field 'password', method 'onPasswordAction', and method 'afterPasswordChanged'");
    target.password = finder.castView(view, R.id.sign_password, "field 'password'");
    unbinder.passwordView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // Only the action id is passed on, and the screen's boolean result decides whether the
        // editor treats the action as consumed.
        return target.onPasswordAction(p1);
      }
    });
    // Only afterTextChanged forwards anything, which matches the AFTER_TEXT_CHANGED callback
    // declared on the screen.
    TextWatcher passwordViewTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterPasswordChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(passwordViewTextWatcher);
    // The same watcher object is kept, because removeTextChangedListener needs that exact instance
    // to detach it.
    unbinder.passwordViewTextWatcher = passwordViewTextWatcher;
    view = finder.findRequiredView(source, R.id.sign_password_forgotten, "field 'forgot' and method 'onForgotClick'");
    target.forgot = finder.castView(view, R.id.sign_password_forgotten, "field 'forgot'");
    unbinder.forgotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgotClick();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SignPasswordScreen> implements Unbinder {
    private T target;

    View nextView;

    View passwordView;

    TextWatcher passwordViewTextWatcher;

    View forgotView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target is set to null after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed through the stored views rather than through target fields, since
     * those fields are being nulled in the same pass.
     */
    protected void unbind(T target) {
      target.toolbar = null;
      nextView.setOnClickListener(null);
      target.next = null;
      ((TextView) passwordView).setOnEditorActionListener(null);
      ((TextView) passwordView).removeTextChangedListener(passwordViewTextWatcher);
      passwordViewTextWatcher = null;
      target.password = null;
      forgotView.setOnClickListener(null);
      target.forgot = null;
    }
  }
}
