/*
 * Connects a lookup row to its views. The address text view is stored in the holder's field, and
 * that text view and the row layout each get a debounced click listener that calls onItemClick, so
 * a tap anywhere on the row selects the address. The unbinder keeps both views so unbind can
 * detach their listeners and clear the field.
 */
package com.jalmevel.android.ui.address.postcode_lookup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalmevel.android.R;

public class PostcodeLookupViewHolder$$ViewBinder<T extends PostcodeLookupViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.addressTV, "field 'textView' and method 'onItemClick'");
    target.textView = finder.castView(view, R.id.addressTV, "field 'textView'");
    unbinder.view2131821309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onItemClick();
      }
    });
    // The row layout is hooked for clicks only; the holder keeps no field for it.
    view = finder.findRequiredView(source, R.id.address_item_layout, "method 'onItemClick'");
    unbinder.view2131821308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onItemClick();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PostcodeLookupViewHolder> implements Unbinder {
    private T target;

    View view2131821309;

    View view2131821308;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind throws instead of repeating the cleanup.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      view2131821309.setOnClickListener(null);
      target.textView = null;

      view2131821308.setOnClickListener(null);
    }
  }
}
