/*
 * Finds the screen's SearchToolbar and RecyclerView by id in the inflated layout and assigns them
 * to the screen's toolbar and recycler fields. No listeners are attached here, so the returned
 * unbinder only needs to null those two fields.
 */
package com.jalmevel.android.ui.account.change_country;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalmevel.android.R;
import com.jalmevel.android.views.SearchToolbar;

public class SignUpChangeCountryScreen$$ViewBinder<T extends SignUpChangeCountryScreen> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Both lookups throw if the id is absent or the view has a different type, so the screen's
    // layout must provide a SearchToolbar and a RecyclerView under these ids.
    view = finder.findRequiredView(source, R.id.sign_change_country_toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.sign_change_country_toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.sign_change_country_recycler, "field 'recycler'");
    target.recycler = finder.castView(view, R.id.sign_change_country_recycler, "field 'recycler'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SignUpChangeCountryScreen> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind throws, since target is cleared after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.toolbar = null;
      target.recycler = null;

    }
  }
}
