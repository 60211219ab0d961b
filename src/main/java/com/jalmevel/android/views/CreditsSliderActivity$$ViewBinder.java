/*
 * Looks up each view the activity needs in a source view by resource id, casts it to the field's
 * type and stores it on the target, then returns an unbinder that nulls those same fields. bind
 * must run before the activity reads any of these fields.
 */
package com.jalmevel.android.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalmevel.android.R;
import com.jalmevel.android.ui.credits.CreditsSlider;

public class CreditsSliderActivity$$ViewBinder<T extends CreditsSliderActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is absent from the source and puts the quoted field name
    // in the message, so a layout missing any of the nine ids fails here instead of leaving a
    // field null.
    view = finder.findRequiredView(source, R.id.smiley, "field 'smiley'");
    target.smiley = finder.castView(view, R.id.smiley, "field 'smiley'");
    view = finder.findRequiredView(source, R.id.saveText, "field 'saveText'");
    target.saveText = finder.castView(view, R.id.saveText, "field 'saveText'");
    view = finder.findRequiredView(source, R.id.slider, "field 'slider'");
    target.slider = finder.castView(view, R.id.slider, "field 'slider'");
    view = finder.findRequiredView(source, R.id.totalCredits, "field 'totalCredits'");
    target.totalCredits = finder.castView(view, R.id.totalCredits, "field 'totalCredits'");
    view = finder.findRequiredView(source, R.id.eachJust, "field 'eachJust'");
    target.eachJust = finder.castView(view, R.id.eachJust, "field 'eachJust'");
    view = finder.findRequiredView(source, R.id.totalAmount, "field 'totalAmount'");
    target.totalAmount = finder.castView(view, R.id.totalAmount, "field 'totalAmount'");
    // The ids tvPay, title1 and title2 differ from the field names payButton, titleView and
    // subtitleView, so renaming an id means changing it here as well.
    view = finder.findRequiredView(source, R.id.tvPay, "field 'payButton'");
    target.payButton = finder.castView(view, R.id.tvPay, "field 'payButton'");
    view = finder.findRequiredView(source, R.id.title1, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title1, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.title2, "field 'subtitleView'");
    target.subtitleView = finder.castView(view, R.id.title2, "field 'subtitleView'");
    return unbinder;
  }

  /**
   * A separate overridable step, so a subclass can return its own unbinder; it runs before any
   * field is assigned.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CreditsSliderActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Nulling target after the first call makes any later call throw rather than clear the
      // fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.smiley = null;
      target.saveText = null;
      target.slider = null;
      target.totalCredits = null;
      target.eachJust = null;
      target.totalAmount = null;
      target.payButton = null;
      target.titleView = null;
      target.subtitleView = null;
    }
  }
}
