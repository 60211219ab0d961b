/*
 * Connects PropositionActivity's annotated fields and click handlers to views in a layout, and
 * undoes the connection in unbind. The constructor looks up each view by id, casts it to the
 * field's type, and attaches debouncing click listeners that call onPropositionItemClick or
 * onDismissProposition. It keeps the clicked views so that unbind can clear every field, detach
 * those listeners, and refuse a second call.
 */
package com.jalmevel.android.ui.order_proposition;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jalmevel.android.R;
import com.jalmevel.android.views.Toolbar;

public class PropositionActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value here marks the bindings as already
   * cleared.
   */
  private PropositionActivity target;

  /**
   * These four fields hold the views that received click listeners, so unbind can remove those
   * listeners later.
   */
  private View view7f0a0815;

  private View view7f0a0809;

  private View view7f0a080f;

  private View view7f0a081b;

  @UiThread
  public PropositionActivity_ViewBinding(PropositionActivity target) {
    // Searches the window's decor view, so the activity's content view has to be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PropositionActivity_ViewBinding(final PropositionActivity target, View source) {
    this.target = target;

    View view;
    // A view missing from the layout, or one of another type, makes this lookup fail, and the
    // quoted field name is used in the error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.proposition_toolbar, "field 'toolbar'", Toolbar.class);
    target.propositionContainer = Utils.findRequiredViewAsType(source, R.id.propositions_container, "field 'propositionContainer'", LinearLayout.class);
    target.item1Image = Utils.findRequiredViewAsType(source, R.id.proposition_1_image, "field 'item1Image'", SimpleDraweeView.class);
    target.item1Title = Utils.findRequiredViewAsType(source, R.id.proposition_1_title, "field 'item1Title'", TextView.class);
    target.item1Text = Utils.findRequiredViewAsType(source, R.id.proposition_1_text, "field 'item1Text'", TextView.class);
    target.item1Price = Utils.findRequiredViewAsType(source, R.id.proposition_1_credits, "field 'item1Price'", TextView.class);
    target.item2Image = Utils.findRequiredViewAsType(source, R.id.proposition_2_image, "field 'item2Image'", SimpleDraweeView.class);
    target.item2Title = Utils.findRequiredViewAsType(source, R.id.proposition_2_title, "field 'item2Title'", TextView.class);
    target.item2Text = Utils.findRequiredViewAsType(source, R.id.proposition_2_text, "field 'item2Text'", TextView.class);
    target.item2Price = Utils.findRequiredViewAsType(source, R.id.proposition_2_credits, "field 'item2Price'", TextView.class);
    // proposition_3 is both a field and a click source, so a single lookup serves both; castView
    // checks that it is a ViewGroup.
    view = Utils.findRequiredView(source, R.id.proposition_3, "field 'item3' and method 'onPropositionItemClick'");
    target.item3 = Utils.castView(view, R.id.proposition_3, "field 'item3'", ViewGroup.class);
    view7f0a0815 = view;
    // Rapid repeat taps are filtered by the debouncing listener before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPropositionItemClick(v);
      }
    });
    target.item3Image = Utils.findRequiredViewAsType(source, R.id.proposition_3_image, "field 'item3Image'", SimpleDraweeView.class);
    target.item3Title = Utils.findRequiredViewAsType(source, R.id.proposition_3_title, "field 'item3Title'", TextView.class);
    target.item3Text = Utils.findRequiredViewAsType(source, R.id.proposition_3_text, "field 'item3Text'", TextView.class);
    target.item3Price = Utils.findRequiredViewAsType(source, R.id.proposition_3_credits, "field 'item3Price'", TextView.class);
    // proposition_1 and proposition_2 only get listeners, and all three item views share one
    // handler that tells them apart by tag.
    view = Utils.findRequiredView(source, R.id.proposition_1, "method 'onPropositionItemClick'");
    view7f0a0809 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPropositionItemClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.proposition_2, "method 'onPropositionItemClick'");
    view7f0a080f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPropositionItemClick(v);
      }
    });
    // The cancel view calls the dismiss handler without passing the clicked view.
    view = Utils.findRequiredView(source, R.id.proposition_cancel, "method 'onDismissProposition'");
    view7f0a081b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDismissProposition();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PropositionActivity target = this.target;
    // A second unbind throws because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.propositionContainer = null;
    target.item1Image = null;
    target.item1Title = null;
    target.item1Text = null;
    target.item1Price = null;
    target.item2Image = null;
    target.item2Title = null;
    target.item2Text = null;
    target.item2Price = null;
    target.item3 = null;
    target.item3Image = null;
    target.item3Title = null;
    target.item3Text = null;
    target.item3Price = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable.
    view7f0a0815.setOnClickListener(null);
    view7f0a0815 = null;
    view7f0a0809.setOnClickListener(null);
    view7f0a0809 = null;
    view7f0a080f.setOnClickListener(null);
    view7f0a080f = null;
    view7f0a081b.setOnClickListener(null);
    view7f0a081b = null;
  }
}
