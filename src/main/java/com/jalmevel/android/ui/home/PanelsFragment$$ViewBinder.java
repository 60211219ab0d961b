/*
 * Wires PanelsFragment's layout to its fields. It finds the pager and arrows views, stores them on
 * the fragment and forwards page selection and scroll-state callbacks to the fragment's handlers.
 * It returns an unbinder that later detaches the listener and nulls both fields. ButterKnife.bind
 * in onCreateView runs it once for each new view, and the unbinder is used in onDestroyView.
 */
package com.jalmevel.android.ui.home;

import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalmevel.android.R;
import com.jalmevel.android.views.NoCrashViewPager;
import com.jalmevel.android.views.PanelsArrowsView;

public class PanelsFragment$$ViewBinder<T extends PanelsFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with a message naming these members if the layout lacks the id, so a
    // missing view shows up at bind time and not later as a null field.
    view = finder.findRequiredView(source, R.id.panels_view_pager, "field 'viewPager', method 'onPageSelected', and method 'onPageStateChanged'");
    target.viewPager = finder.castView(view, R.id.panels_view_pager, "field 'viewPager'");
    // Kept so that unbind can detach the listener from this same view, even after the fragment's
    // field has been cleared.
    unbinder.viewPagerView = view;
    ((ViewPager) view).setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override public void onPageSelected(int p0) {
        target.onPageSelected(p0);
      }

      // Scroll offsets are dropped; only the selected page and the scroll state reach the
      // fragment.
      @Override public void onPageScrolled(int p0, float p1, int p2) {
      }

      @Override public void onPageScrollStateChanged(int p0) {
        target.onPageStateChanged(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.panels_arrows, "field 'arrows'");
    target.arrows = finder.castView(view, R.id.panels_arrows, "field 'arrows'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends PanelsFragment> implements Unbinder {
    private T target;

    View viewPagerView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind throws, because target is set to null after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      ((ViewPager) viewPagerView).setOnPageChangeListener(null);

      target.viewPager = null;
      target.arrows = null;
    }
  }
}
