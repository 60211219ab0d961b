/*
 * Binds the chooser screen's toolbar field and attaches debouncing click listeners to the sign-in
 * and sign-up buttons. Both listeners call `onChoose` with the clicked view, so the target tells
 * the two buttons apart by view id. The button views are kept only on the unbinder, not on the
 * target. The unbinder nulls the toolbar and removes both listeners, and it can be used once.
 */
package com.jalmevel.android.ui.account.chooser;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalmevel.android.R;
import com.jalmevel.android.views.Toolbar;

public class SignUpInChooserScreen$$ViewBinder<T extends SignUpInChooserScreen> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.sign_chooser_in_button, "method 'onChoose'");
    // The button has no field on the target, so the unbinder's reference is the only way to remove
    // its listener later.
    unbinder.inButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChoose(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sign_chooser_up_button, "method 'onChoose'");
    unbinder.upButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChoose(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SignUpInChooserScreen> implements Unbinder {
    View inButtonView;

    View upButtonView;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // `target` is nulled after the first call, so a repeated unbind throws instead of running
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.toolbar = null;
      // Removing both listeners stops clicks from reaching a target whose views have been
      // released.
      inButtonView.setOnClickListener(null);
      upButtonView.setOnClickListener(null);
    }
  }
}
