/*
 * Binds the change-password activity's input fields, update button and error label, and wires the
 * button's click to the activity. `bind` looks up each required view by id in the source through
 * the Finder and casts it into the matching field on the target. For the update button it also
 * keeps the view on the unbinder and attaches a debouncing listener that calls
 * `onUpdatePasswordClick`. The returned unbinder nulls those fields and removes the listener, and
 * it can be used only once.
 */
package com.jalmevel.android.ui.account.change_password;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalmevel.android.R;
import com.jalmevel.android.views.TNEditText;

public class ChangePasswordActivity$$ViewBinder<T extends ChangePasswordActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.etOldPassword, "field 'oldPasswordView'");
    target.oldPasswordView = finder.castView(view, R.id.etOldPassword, "field 'oldPasswordView'");
    view = finder.findRequiredView(source, R.id.etNewPassword, "field 'newPasswordView'");
    target.newPasswordView = finder.castView(view, R.id.etNewPassword, "field 'newPasswordView'");
    view = finder.findRequiredView(source, R.id.etNewPasswordAgain, "field 'newPasswordAgainView'");
    target.newPasswordAgainView = finder.castView(view, R.id.etNewPasswordAgain, "field 'newPasswordAgainView'");
    view = finder.findRequiredView(source, R.id.tvUpdatePassword, "field 'updatePasswordButton' and method 'onUpdatePasswordClick'");
    target.updatePasswordButton = finder.castView(view, R.id.tvUpdatePassword, "field 'updatePasswordButton'");
    // The button view is kept on the unbinder as well as on the target, so `unbind` can remove its
    // listener through a reference it owns.
    unbinder.updatePasswordView = view;
    // The debouncing listener drops clicks that arrive too quickly after one another, so rapid
    // taps do not send several password requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpdatePasswordClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tvErrorMessage, "field 'errorMessageView'");
    target.errorMessageView = finder.castView(view, R.id.tvErrorMessage, "field 'errorMessageView'");
    return unbinder;
  }

  /**
   * This is a protected factory, so a subclass of this binder can return its own `InnerUnbinder`
   * with extra cleanup in `unbind(T)`.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ChangePasswordActivity> implements Unbinder {
    View updatePasswordView;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // `target` is cleared after the first call, so a second `unbind` fails here instead of
      // touching stale views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.oldPasswordView = null;
      target.newPasswordView = null;
      target.newPasswordAgainView = null;
      // The listener is removed through the stored view because the target's
      // `updatePasswordButton` field is nulled on the next line.
      updatePasswordView.setOnClickListener(null);
      target.updatePasswordButton = null;
      target.errorMessageView = null;
    }
  }
}
