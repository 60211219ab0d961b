/*
 * Wires ChangeEmailActivity to its layout. bind finds the new-email and password fields, the
 * update button, the current-email text and the error text, and stores each in the activity. Both
 * edit fields call afterEmailOrPasswordChanged after each text change, and update-button clicks go
 * to onUpdateClick. The InnerUnbinder keeps the exact views and watchers it attached, so unbind
 * can remove those listeners and then null the fields.
 */
package com.jalmevel.android.ui.account.change_email;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalmevel.android.R;

public class ChangeEmailActivity$$ViewBinder<T extends ChangeEmailActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description names both the field and the method; it appears in the failure message if
    // the view is missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.etNewEmail, "field 'newEmail' and method 'afterEmailOrPasswordChanged'");
    target.newEmail = finder.castView(view, R.id.etNewEmail, "field 'newEmail'");
    unbinder.newEmailView = view;
    ((TextView) view).addTextChangedListener(unbinder.newEmailViewTextWatcher = new TextWatcher() {
      @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      // Runs after the text has changed, so the activity reads the new content of both fields.
      @Override public void afterTextChanged(Editable p0) {
        target.afterEmailOrPasswordChanged();
      }
    });
    // The password field gets the same watcher setup, so validation reruns whichever field is
    // edited.
    view = finder.findRequiredView(source, R.id.etPassword, "field 'password' and method 'afterEmailOrPasswordChanged'");
    target.password = finder.castView(view, R.id.etPassword, "field 'password'");
    unbinder.passwordView = view;
    ((TextView) view).addTextChangedListener(unbinder.passwordViewTextWatcher = new TextWatcher() {
      @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override public void afterTextChanged(Editable p0) {
        target.afterEmailOrPasswordChanged();
      }
    });
    view = finder.findRequiredView(source, R.id.tvUpdateEmail, "field 'updateButton' and method 'onUpdateClick'");
    target.updateButton = finder.castView(view, R.id.tvUpdateEmail, "field 'updateButton'");
    unbinder.updateButtonView = view;
    // Rapid repeat taps are suppressed before onUpdateClick, which limits duplicate change
    // requests from one tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onUpdateClick();
      }
    });
    // These views are display-only and get no listeners, so the unbinder only nulls them.
    view = finder.findRequiredView(source, R.id.tvCurrentEmail, "field 'currentEmail'");
    target.currentEmail = finder.castView(view, R.id.tvCurrentEmail, "field 'currentEmail'");
    view = finder.findRequiredView(source, R.id.tvErrorMessage, "field 'errorMessage'");
    target.errorMessage = finder.castView(view, R.id.tvErrorMessage, "field 'errorMessage'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ChangeEmailActivity> implements Unbinder {
    private T target;

    /**
     * These are kept solely to detach the listeners later, independent of the activity's fields,
     * which are nulled separately.
     */
    View newEmailView;
    View passwordView;
    View updateButtonView;
    TextWatcher newEmailViewTextWatcher;
    TextWatcher passwordViewTextWatcher;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Unbinding works only once; target is cleared after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      ((TextView) newEmailView).removeTextChangedListener(newEmailViewTextWatcher);
      newEmailViewTextWatcher = null;
      target.newEmail = null;

      ((TextView) passwordView).removeTextChangedListener(passwordViewTextWatcher);
      passwordViewTextWatcher = null;
      target.password = null;

      updateButtonView.setOnClickListener(null);
      target.updateButton = null;

      target.currentEmail = null;
      target.errorMessage = null;

    }
  }
}
