/*
 * Binds the home activity's toolbar, tab layout, drawer layout, drawer view and view pager by
 * resource id through the supplied Finder. It also forwards the pager's page-selected callback to
 * target.pageChanged. bind returns an InnerUnbinder that holds the target and the pager view. Its
 * unbind detaches that listener and nulls the five fields, and it can run only once.
 */
package com.jalmevel.android.ui.home;

import androidx.viewpager.widget.ViewPager;
import androidx.drawerlayout.widget.DrawerLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalmevel.android.R;
import com.jalmevel.android.views.BadgeTabLayout;
import com.jalmevel.android.views.Toolbar;

public class TabbedHomeScreenActivity$$ViewBinder<T extends TabbedHomeScreenActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so the pager view can be stored on it as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager' and method 'pageChanged'");
    target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
    // Kept on the unbinder rather than read back from the target, so unbind can clear the listener
    // set next.
    unbinder.viewPagerView = view;
    ((ViewPager) view).setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
        // Only selection is forwarded; scroll and scroll-state callbacks are left empty.
        target.pageChanged(position);
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabs, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'container'");
    target.container = finder.castView(view, R.id.drawer_layout, "field 'container'");
    view = finder.findRequiredView(source, R.id.navigation_drawer, "field 'draw'");
    // Assigned as a plain View with no castView, so no type is checked for this field.
    target.draw = view;
    return unbinder;
  }

  /**
   * Protected hook; a subclass can return its own InnerUnbinder to clear extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TabbedHomeScreenActivity> implements Unbinder {
    View viewPagerView;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Clears the listener before nulling fields, using the stored viewPagerView, so it works
     * regardless of the target's field state.
     */
    protected void unbind(T target) {
      ((ViewPager) viewPagerView).setOnPageChangeListener(null);
      target.viewPager = null;
      target.toolbar = null;
      target.tabLayout = null;
      target.container = null;
      target.draw = null;
    }
  }
}
