/*
 * Wires a HandwritingIntroScreen to its inflated layout: bind looks up each required view by id,
 * casts it into the screen's field, and attaches debounced click listeners that call onNegative or
 * onPositive. The returned InnerUnbinder keeps the three clicked views so that unbind can clear
 * their listeners and null the screen's fields, and it can run only once.
 */
package com.jalmevel.android.ui.greetingcard.handwriting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalmevel.android.R;
import com.jalmevel.android.views.ViewPagerCustomDuration;
import com.viewpagerindicator.CirclePageIndicator;

public class HandwritingIntroScreen$$ViewBinder<T extends com.jalmevel.android.ui.greetingcard.handwriting.HandwritingIntroScreen> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each click view can be recorded on it as soon as its
    // listener is set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description when the id is missing from the layout, so
    // every one of these ids must exist.
    view = finder.findRequiredView(source, R.id.handwriting_intro_pager, "field 'pager'");
    target.pager = finder.<ViewPagerCustomDuration>castView(view, R.id.handwriting_intro_pager, "field 'pager'");
    view = finder.findRequiredView(source, R.id.handwriting_intro_indicator, "field 'indicator'");
    target.indicator = finder.<CirclePageIndicator>castView(view, R.id.handwriting_intro_indicator, "field 'indicator'");
    view = finder.findRequiredView(source, R.id.handwriting_intro_deal, "field 'dealView'");
    target.dealView = finder.<TextView>castView(view, R.id.handwriting_intro_deal, "field 'dealView'");
    view = finder.findRequiredView(source, R.id.handwriting_intro_title, "field 'titleView'");
    target.titleView = finder.<TextView>castView(view, R.id.handwriting_intro_title, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.handwriting_intro_negative, "field 'negativeButton' and method 'onNegative'");
    target.negativeButton = finder.<TextView>castView(view, R.id.handwriting_intro_negative, "field 'negativeButton'");
    // The same view fills the field and takes the listener, and it is kept here so unbind can
    // remove that listener.
    unbinder.negativeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNegative();
      }
    });
    view = finder.findRequiredView(source, R.id.handwriting_intro_positive, "field 'positiveButton' and method 'onPositive'");
    target.positiveButton = finder.<TextView>castView(view, R.id.handwriting_intro_positive, "field 'positiveButton'");
    unbinder.positiveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPositive();
      }
    });
    // The background has no field, only a click handler, and it shares onNegative with the
    // negative button, so tapping it behaves like the negative button.
    view = finder.findRequiredView(source, R.id.handwriting_intro_background, "method 'onNegative'");
    unbinder.backgroundClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNegative();
      }
    });
    return unbinder;
  }

  /**
   * Protected hook so a subclass binder can return its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.jalmevel.android.ui.greetingcard.handwriting.HandwritingIntroScreen> implements Unbinder {
    private T target;

    View negativeClickView;
    View positiveClickView;
    View backgroundClickView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws because target is set to null after the first unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.pager = null;
      target.indicator = null;
      target.dealView = null;
      target.titleView = null;
      // Clearing the listeners drops the anonymous listeners' references to the target screen.
      negativeClickView.setOnClickListener(null);
      target.negativeButton = null;
      positiveClickView.setOnClickListener(null);
      target.positiveButton = null;
      backgroundClickView.setOnClickListener(null);
    }
  }
}
