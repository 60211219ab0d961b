/*
 * Connects PromoScreen to its inflated layout: bind looks up each required view by id, stores it
 * in the screen's fields, and attaches debounced click listeners that call the screen's promo and
 * background handlers. The returned InnerUnbinder keeps the views that got listeners, so unbind
 * can later remove each listener and null out the screen's fields. bind must run once for a target
 * before unbind, and unbind can succeed only once.
 */
package com.jalmevel.android.ui.home.promo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalmevel.android.R;

public class PromoScreen$$ViewBinder<T extends PromoScreen>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as it is
    // found.
    InnerUnbinder<T> innerUnbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.promo_countdown, "field 'countdownView'");
    target.countdownView = finder.castView(view, R.id.promo_countdown, "field 'countdownView'");
    view = finder.findRequiredView(source, R.id.promo_credits0, "field 'credits0View' and method 'onPromo0Click'");
    target.credits0View = finder.castView(view, R.id.promo_credits0, "field 'credits0View'");
    innerUnbinder.promoCredits0 = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread runs the
    // re-enable it posts after a click, so a rapid double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onPromo0Click();
      }
    });
    view = finder.findRequiredView(source, R.id.promo_credits1, "field 'credits1View' and method 'onPromo1Click'");
    target.credits1View = finder.castView(view, R.id.promo_credits1, "field 'credits1View'");
    innerUnbinder.promoCredits1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onPromo1Click();
      }
    });
    view = finder.findRequiredView(source, R.id.promo_credits2, "field 'credits2View' and method 'onPromo2Click'");
    target.credits2View = finder.castView(view, R.id.promo_credits2, "field 'credits2View'");
    innerUnbinder.promoCredits2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onPromo2Click();
      }
    });
    // The credits and free views of a column route to the same handler: index 0 here, and likewise
    // 1 and 2 for the other columns.
    view = finder.findRequiredView(source, R.id.promo_free0, "field 'free0View' and method 'onPromo0Click'");
    target.free0View = finder.castView(view, R.id.promo_free0, "field 'free0View'");
    innerUnbinder.promoFree0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onPromo0Click();
      }
    });
    view = finder.findRequiredView(source, R.id.promo_free1, "field 'free1View' and method 'onPromo1Click'");
    target.free1View = finder.castView(view, R.id.promo_free1, "field 'free1View'");
    innerUnbinder.promoFree1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onPromo1Click();
      }
    });
    view = finder.findRequiredView(source, R.id.promo_free2, "field 'free2View' and method 'onPromo2Click'");
    target.free2View = finder.castView(view, R.id.promo_free2, "field 'free2View'");
    innerUnbinder.promoFree2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onPromo2Click();
      }
    });
    view = finder.findRequiredView(source, R.id.promo_panels_bottom_layout, "field 'panelsBottomLayout'");
    target.panelsBottomLayout = finder.castView(view, R.id.promo_panels_bottom_layout, "field 'panelsBottomLayout'");
    view = finder.findRequiredView(source, R.id.promo_panels_top_layout, "field 'panelsTopLayout'");
    target.panelsTopLayout = finder.castView(view, R.id.promo_panels_top_layout, "field 'panelsTopLayout'");
    view = finder.findRequiredView(source, R.id.promo_loading_layout, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.promo_loading_layout, "field 'loadingLayout'");
    // The background and foreground views get listeners but no field on the screen; only the
    // unbinder keeps a reference to them.
    view = finder.findRequiredView(source, R.id.promo_background, "method 'onBackgroundClick'");
    innerUnbinder.promoBackground = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onBackgroundClick();
      }
    });
    // The foreground shares onPromo1Click with the middle column, so tapping it opens promo 1.
    view = finder.findRequiredView(source, R.id.promo_foreground, "method 'onPromo1Click'");
    innerUnbinder.promoForeground = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onPromo1Click();
      }
    });
    return innerUnbinder;
  }

  /** Creates a unbinder bound to the specified {@code target}. */
  protected InnerUnbinder<T> createUnbinder(T target) {
    // Subclasses can override this to return their own unbinder that clears extra bindings.
    return new InnerUnbinder(target);
  }

  /**
   * Holds the screen and every view that received a listener; bind must fill all eight view fields
   * before unbind runs, or the setOnClickListener calls will hit null.
   */
  protected static class InnerUnbinder<T extends PromoScreen> implements Unbinder {
    private T target;

    View promoCredits0;

    View promoCredits1;

    View promoCredits2;

    View promoFree0;

    View promoFree1;

    View promoFree2;

    View promoBackground;

    View promoForeground;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks a finished unbind, so a second call throws instead of touching
      // released views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after unbind(target) returns, since that method needs the screen to null its
      // fields.
      target = null;
    }

    protected void unbind(T target) {
      target.countdownView = null;

      // Removing the listener drops this view's reference to the anonymous listener, which holds
      // the screen.
      promoCredits0.setOnClickListener(null);
      target.credits0View = null;

      promoCredits1.setOnClickListener(null);
      target.credits1View = null;

      promoCredits2.setOnClickListener(null);
      target.credits2View = null;

      promoFree0.setOnClickListener(null);
      target.free0View = null;

      promoFree1.setOnClickListener(null);
      target.free1View = null;

      promoFree2.setOnClickListener(null);
      target.free2View = null;

      target.panelsBottomLayout = null;

      target.panelsTopLayout = null;

      target.loadingLayout = null;

      // These two have no screen field to clear; only their listeners are removed.
      promoBackground.setOnClickListener(null);
      promoForeground.setOnClickListener(null);
    }
  }
}
