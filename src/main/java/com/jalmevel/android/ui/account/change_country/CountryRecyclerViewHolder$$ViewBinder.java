/*
 * Connects a CountryRecyclerViewHolder to its item layout. bind finds the flag and name views by
 * id and stores them in the holder, then routes clicks on the country row to onCountryClicked. The
 * returned InnerUnbinder keeps the row view so that unbind can clear both fields and remove the
 * click listener.
 */
package com.jalmevel.android.ui.account.change_country;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalmevel.android.R;

public class CountryRecyclerViewHolder$$ViewBinder<T extends CountryRecyclerViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing from the source, and castView fails when the
    // view has another type, so the item layout must contain these views.
    view = finder.findRequiredView(source, R.id.country_flag, "field 'flag'");
    target.flag = finder.castView(view, R.id.country_flag, "field 'flag'");
    view = finder.findRequiredView(source, R.id.country_name, "field 'name'");
    target.name = finder.castView(view, R.id.country_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.country_layout, "method 'onCountryClicked'");
    unbinder.countryLayout = view;
    // Butter Knife's DebouncingOnClickListener suppresses rapid repeat clicks before calling
    // doClick, so one tap normally posts the selection events once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onCountryClicked();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CountryRecyclerViewHolder> implements Unbinder {
    private T target;

    View countryLayout;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Unbinding works only once: target is nulled after the first call, so a second call throws
      // instead of touching the holder again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.flag = null;
      target.name = null;

      // The row view was kept in bind only so its listener can be detached here, because the
      // holder has no field for it.
      countryLayout.setOnClickListener(null);
    }
  }
}
