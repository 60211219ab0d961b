/*
 * Links a SingleSaleScreen's annotated view fields to its child views and clears them again. The
 * constructor looks up each view by id and type and stores it in the target. unbind nulls those
 * fields and can succeed only once.
 */
package com.jalmevel.android.ui.sale.sale_screens;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmevel.android.R;
import com.jalmevel.android.views.MatrixTextView;

public class SingleSaleScreen_ViewBinding implements Unbinder {
  private SingleSaleScreen target;

  @UiThread
  public SingleSaleScreen_ViewBinding(SingleSaleScreen target) {
    // Uses the screen itself as the root to search, matching the layout being inflated into the
    // screen.
    this(target, target);
  }

  @UiThread
  public SingleSaleScreen_ViewBinding(SingleSaleScreen target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has a different type, so a
    // layout change that drops one of these ids breaks construction.
    target.singleImage = Utils.findRequiredViewAsType(source, R.id.sale_single_img, "field 'singleImage'", ImageView.class);
    target.singleTitle = Utils.findRequiredViewAsType(source, R.id.sale_single_copy_title, "field 'singleTitle'", TextView.class);
    target.singleDesc = Utils.findRequiredViewAsType(source, R.id.sale_single_copy_desc, "field 'singleDesc'", TextView.class);
    target.singleTax = Utils.findRequiredViewAsType(source, R.id.sale_text_tax, "field 'singleTax'", TextView.class);
    target.singleCta = Utils.findRequiredViewAsType(source, R.id.sale_single_cta, "field 'singleCta'", TextView.class);
    target.singleInfo = Utils.findRequiredViewAsType(source, R.id.sale_single_info, "field 'singleInfo'", TextView.class);
    target.singleFree = Utils.findRequiredViewAsType(source, R.id.sale_single_free, "field 'singleFree'", MatrixTextView.class);
    target.disclamer = Utils.findRequiredViewAsType(source, R.id.sale_single_terms, "field 'disclamer'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleSaleScreen target = this.target;
    // A second unbind throws because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first ensures the binding keeps no reference to the screen after unbind.
    this.target = null;

    target.singleImage = null;
    target.singleTitle = null;
    target.singleDesc = null;
    target.singleTax = null;
    target.singleCta = null;
    target.singleInfo = null;
    target.singleFree = null;
    target.disclamer = null;
  }
}
