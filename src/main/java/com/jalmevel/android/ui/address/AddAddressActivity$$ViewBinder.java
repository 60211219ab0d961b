/*
 * Connects AddAddressActivity to its layout. bind looks up each view by id through ButterKnife's
 * Finder, casts it to the field's type and stores it on the target, and wires the two tab views to
 * the activity's click handlers. The returned InnerUnbinder keeps those two tab views so that
 * unbind can detach their listeners and then null every field that bind set. bind has to run after
 * the layout is set, and each result can be unbound only once.
 */
package com.jalmevel.android.ui.address;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalmevel.android.R;
import com.jalmevel.android.ui.address.add_edit.forms.AddressFormScreen;
import com.jalmevel.android.ui.address.postcode_lookup.PostcodeLookupScreen;
import com.jalmevel.android.views.Toolbar;

public class AddAddressActivity$$ViewBinder<T extends AddAddressActivity> implements ViewBinder<T> {
  /**
   * Each lookup is a required one with a cast to the field's type. A missing id or a view of the
   * wrong class stops binding with an error naming the field from the message string, rather than
   * leaving a null field behind.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.address_add_toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.address_add_toolbar, "field 'toolbar'");
    view = (View) finder.findRequiredView(source, R.id.address_add_tabs, "field 'tabs'");
    target.tabs = (LinearLayout) finder.castView(view, R.id.address_add_tabs, "field 'tabs'");
    view = (View) finder.findRequiredView(source, R.id.address_add_tab_local, "field 'homeTab' and method 'onHomeClick'");
    target.homeTab = (TextView) finder.castView(view, R.id.address_add_tab_local, "field 'homeTab'");
    // The tab view is kept on the unbinder so that unbind can later remove the click listener
    // installed just below.
    unbinder.homeTabView = view;
    // The debouncing listener drops clicks that arrive before the previous one has been handled,
    // so a fast double tap calls onHomeClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onHomeClick();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.address_add_tab_world, "field 'worldTab' and method 'onWorldClick'");
    target.worldTab = (TextView) finder.castView(view, R.id.address_add_tab_world, "field 'worldTab'");
    unbinder.worldTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onWorldClick();
      }
    });
    // The indicator fields are plain View, so the found view is stored without a cast.
    view = (View) finder.findRequiredView(source, R.id.address_add_tabs_indicator, "field 'tabsIndicator'");
    target.tabsIndicator = view;
    view = (View) finder.findRequiredView(source, R.id.address_add_tabs_indicator_layout, "field 'tabsIndicatorLayout'");
    target.tabsIndicatorLayout = view;
    view = (View) finder.findRequiredView(source, R.id.address_add_flipper, "field 'flipper'");
    target.flipper = (ViewFlipper) finder.castView(view, R.id.address_add_flipper, "field 'flipper'");
    view = (View) finder.findRequiredView(source, R.id.address_add_postcode_lookup, "field 'lookupScreen'");
    target.lookupScreen = (PostcodeLookupScreen) finder.castView(view, R.id.address_add_postcode_lookup, "field 'lookupScreen'");
    view = (View) finder.findRequiredView(source, R.id.address_add_form_local, "field 'homeFormScreen'");
    target.homeFormScreen = (AddressFormScreen) finder.castView(view, R.id.address_add_form_local, "field 'homeFormScreen'");
    view = (View) finder.findRequiredView(source, R.id.address_add_form_world, "field 'worldFormScreen'");
    target.worldFormScreen = (AddressFormScreen) finder.castView(view, R.id.address_add_form_world, "field 'worldFormScreen'");
    return unbinder;
  }

  /**
   * This is overridable so that a subclass binder can return its own unbinder that also clears
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AddAddressActivity> implements Unbinder {
    private T target;

    View homeTabView;

    View worldTabView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target already null and throws, so each bind result can be unbound
      // only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * The listeners are cleared through the stored tab views, which do not depend on the target
     * fields. After this, every bound field of the activity is null and must not be used.
     */
    protected void unbind(T target) {
      target.toolbar = null;
      target.tabs = null;
      homeTabView.setOnClickListener(null);
      target.homeTab = null;
      worldTabView.setOnClickListener(null);
      target.worldTab = null;
      target.tabsIndicator = null;
      target.tabsIndicatorLayout = null;
      target.flipper = null;
      target.lookupScreen = null;
      target.homeFormScreen = null;
      target.worldFormScreen = null;
    }
  }
}
