/*
 * Wires the address selection screen's views and click handlers into an AddressSelectActivity and
 * returns an unbinder that reverses the wiring. bind looks up each required view by id in source
 * and casts it into the matching target field. For the four clickable buttons it also stores the
 * view on the InnerUnbinder and attaches a debouncing listener that calls back into the activity.
 * Both add-address buttons route to the same onAddAddressClick. The unbinder may be used once
 * after bind, and its stored views are set only by bind.
 */
package com.jalmevel.android.ui.address.select;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalmevel.android.R;
import com.jalmevel.android.views.BoundedLinearLayout;

public class AddressSelectActivity$$ViewBinder<T extends AddressSelectActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as it is found;
    // unbind later needs those references to detach the listeners.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is absent from source, and castView fails on a wrong view
    // type; the description string names the field in either failure.
    view = finder.findRequiredView(source, R.id.address_select_count, "field 'addressCountView'");
    target.addressCountView = (TextView) finder.castView(view, R.id.address_select_count, "field 'addressCountView'");
    view = finder.findRequiredView(source, R.id.address_select_add_address_top, "field 'addAddressTopButton' and method 'onAddAddressClick'");
    target.addAddressTopButton = (TextView) finder.castView(view, R.id.address_select_add_address_top, "field 'addAddressTopButton'");
    // The raw view is kept here because unbind nulls the target field and still needs a handle to
    // remove the listener.
    unbinder.addAddressTopView = view;
    // The debouncing listener lets one tap through and drops further taps until the next frame, so
    // a fast double tap calls onAddAddressClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddAddressClick();
      }
    });
    // The second add-address button shares the top button's handler, so either one starts the same
    // flow.
    view = finder.findRequiredView(source, R.id.address_select_add_address_bottom, "field 'addAddressBottomButton' and method 'onAddAddressClick'");
    target.addAddressBottomButton = (TextView) finder.castView(view, R.id.address_select_add_address_bottom, "field 'addAddressBottomButton'");
    unbinder.addAddressBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddAddressClick();
      }
    });
    view = finder.findRequiredView(source, R.id.address_select_done, "field 'doneButton' and method 'onDoneClick'");
    target.doneButton = (TextView) finder.castView(view, R.id.address_select_done, "field 'doneButton'");
    unbinder.doneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoneClick();
      }
    });
    view = finder.findRequiredView(source, R.id.address_select_sign_in, "field 'signInButton' and method 'onSignInClick'");
    target.signInButton = (TextView) finder.castView(view, R.id.address_select_sign_in, "field 'signInButton'");
    unbinder.signInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignInClick();
      }
    });
    // The remaining views are display-only, so no listener is attached and no unbinder reference
    // is kept for them.
    view = finder.findRequiredView(source, R.id.address_select_list, "field 'listView'");
    target.listView = (ListView) finder.castView(view, R.id.address_select_list, "field 'listView'");
    view = finder.findRequiredView(source, R.id.address_select_icon, "field 'noAddressesView'");
    target.noAddressesView = (LinearLayout) finder.castView(view, R.id.address_select_icon, "field 'noAddressesView'");
    view = finder.findRequiredView(source, R.id.address_select_top_buttons, "field 'topButtonsLayout'");
    target.topButtonsLayout = (BoundedLinearLayout) finder.castView(view, R.id.address_select_top_buttons, "field 'topButtonsLayout'");
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can return its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the clickable views so that the bindings can be undone later.
   */
  protected static class InnerUnbinder<T extends AddressSelectActivity> implements Unbinder {
    private T target;

    View addAddressTopView;

    View addAddressBottomView;

    View doneView;

    View signInView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that has already run; a second call throws rather than
      // touching fields that are already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each click listener is detached before the field it came from is nulled, and then the
     * display-only fields are nulled; the stored views stay referenced by this unbinder.
     */
    protected void unbind(final T target) {
      target.addressCountView = null;

      addAddressTopView.setOnClickListener(null);
      target.addAddressTopButton = null;
      addAddressBottomView.setOnClickListener(null);
      target.addAddressBottomButton = null;
      doneView.setOnClickListener(null);
      target.doneButton = null;
      signInView.setOnClickListener(null);
      target.signInButton = null;
      target.listView = null;
      target.noAddressesView = null;
      target.topButtonsLayout = null;
    }
  }
}
