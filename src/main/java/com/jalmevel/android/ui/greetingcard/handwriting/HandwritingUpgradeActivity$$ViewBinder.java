/*
 * Wires the activity's back view to its onBackClick handler through ButterKnife. bind finds the
 * required view in the source and attaches a debounced click listener that calls the target. It
 * returns an unbinder that keeps the view, so a later unbind can detach that listener.
 */
package com.jalmevel.android.ui.greetingcard.handwriting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalmevel.android.R;

public class HandwritingUpgradeActivity$$ViewBinder<T extends HandwritingUpgradeActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.back, "method 'onBackClick'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBackClick();
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass can return its own InnerUnbinder that also clears extra bindings in
   * its unbind(T) override.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends HandwritingUpgradeActivity> implements Unbinder {
    private T target;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Target is set to null after the first unbind, so a second call throws instead of clearing
      // the listener again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      backView.setOnClickListener(null);
    }
  }
}
