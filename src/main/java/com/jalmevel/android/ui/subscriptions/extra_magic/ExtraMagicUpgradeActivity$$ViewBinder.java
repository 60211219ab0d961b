/*
 * Attaches the activity's layout views to its fields and wires its click handlers, then returns an
 * unbinder that undoes both. bind looks up each required view by id through the Finder, casts it
 * to the field's type and stores it on the target. For each clickable view it also records the
 * view in the unbinder and installs a DebouncingOnClickListener that forwards to the matching
 * activity method. The returned unbinder may be used once; a second unbind throws.
 */
package com.jalmevel.android.ui.subscriptions.extra_magic;

import androidx.cardview.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalmevel.android.R;
import com.jalmevel.android.views.SubscriptionButton;
import com.jalmevel.android.views.ViewPagerCustomDuration;
import com.viewpagerindicator.CirclePageIndicator;

public class ExtraMagicUpgradeActivity$$ViewBinder<T extends ExtraMagicUpgradeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded in it as soon as
    // it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string only labels the binding in the error raised when the id is absent
    // from the layout or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.extra_magic_upgrade_root, "field 'rootView'");
    target.rootView = (ViewGroup) finder.castView(view, R.id.extra_magic_upgrade_root, "field 'rootView'");
    view = finder.findRequiredView(source, R.id.extra_magic_dialog_container, "field 'dialogContainer'");
    target.dialogContainer = (CardView) finder.castView(view, R.id.extra_magic_dialog_container, "field 'dialogContainer'");
    view = finder.findRequiredView(source, R.id.extra_magic_upgrade_pager, "field 'pager'");
    target.pager = (ViewPagerCustomDuration) finder.castView(view, R.id.extra_magic_upgrade_pager, "field 'pager'");
    view = finder.findRequiredView(source, R.id.extra_magic_upgrade_indicator, "field 'indicator'");
    target.indicator = (CirclePageIndicator) finder.castView(view, R.id.extra_magic_upgrade_indicator, "field 'indicator'");
    view = finder.findRequiredView(source, R.id.extra_magic_upgrade_title, "field 'titleView'");
    target.titleView = (TextView) finder.castView(view, R.id.extra_magic_upgrade_title, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.extra_magic_upgrade_info, "field 'infoText'");
    target.infoText = (TextView) finder.castView(view, R.id.extra_magic_upgrade_info, "field 'infoText'");
    // One view serves both as the annualSubscriptionButton field and as the
    // onClickAnnualSubscription click target, so the description names both.
    view = finder.findRequiredView(source, R.id.extra_magic_upgrade_annual, "field 'annualSubscriptionButton' and method 'onClickAnnualSubscription'");
    target.annualSubscriptionButton = (SubscriptionButton) finder.castView(view, R.id.extra_magic_upgrade_annual, "field 'annualSubscriptionButton'");
    // The view is kept here as well as in the target field, so unbind can still reach it to clear
    // the listener.
    unbinder.annualView = view;
    // The debouncing listener ignores a click that comes straight after another one, so a quick
    // double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAnnualSubscription();
      }
    });
    view = finder.findRequiredView(source, R.id.extra_magic_upgrade_monthly, "field 'monthlySubscriptionButton' and method 'onClickMonthlySubscription'");
    target.monthlySubscriptionButton = (SubscriptionButton) finder.castView(view, R.id.extra_magic_upgrade_monthly, "field 'monthlySubscriptionButton'");
    unbinder.monthlyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMonthlySubscription();
      }
    });
    view = finder.findRequiredView(source, R.id.extra_magic_upgrade_buy_container, "field 'buyButtonsContainer'");
    target.buyButtonsContainer = (ViewGroup) finder.castView(view, R.id.extra_magic_upgrade_buy_container, "field 'buyButtonsContainer'");
    view = finder.findRequiredView(source, R.id.extra_magic_upgrade_try_btn, "field 'tryButton' and method 'onClickTry'");
    target.tryButton = (TextView) finder.castView(view, R.id.extra_magic_upgrade_try_btn, "field 'tryButton'");
    unbinder.tryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTry();
      }
    });
    view = finder.findRequiredView(source, R.id.extra_magic_upgrade_cancel, "field 'dismissButton' and method 'onNoThanksClick'");
    target.dismissButton = (TextView) finder.castView(view, R.id.extra_magic_upgrade_cancel, "field 'dismissButton'");
    unbinder.cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNoThanksClick();
      }
    });
    // The more-info view has no field on the activity; it is bound only for its click, so the
    // unbinder holds the only reference.
    view = finder.findRequiredView(source, R.id.extra_magic_upgrade_extra_info, "method 'onClickMoreInfo'");
    unbinder.moreInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMoreInfo();
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_back, "method 'onBackClick'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    return unbinder;
  }

  /**
   * This is protected so that a subclass can return its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the six views that received click listeners, so all of them can be
   * released together.
   */
  protected static class InnerUnbinder<T extends ExtraMagicUpgradeActivity> implements Unbinder {
    /**
     * Cleared after the first unbind and then used as the already-unbound flag.
     */
    private T target;

    View annualView;

    View monthlyView;

    View tryView;

    View cancelView;

    View moreInfoView;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Fields and listeners are cleared while the target is still referenced; only afterwards is
      // the reference dropped.
      unbind(target);
      target = null;
    }

    /**
     * Each bound field is set back to null and all six click listeners are removed, because those
     * listeners capture the target and would otherwise keep calling into it.
     */
    protected void unbind(T target) {
      target.rootView = null;
      target.dialogContainer = null;
      target.pager = null;
      target.indicator = null;
      target.titleView = null;
      target.infoText = null;
      annualView.setOnClickListener(null);
      target.annualSubscriptionButton = null;
      monthlyView.setOnClickListener(null);
      target.monthlySubscriptionButton = null;
      target.buyButtonsContainer = null;
      tryView.setOnClickListener(null);
      target.tryButton = null;
      cancelView.setOnClickListener(null);
      target.dismissButton = null;
      moreInfoView.setOnClickListener(null);
      backView.setOnClickListener(null);
    }
  }
}
