/*
 * Binds a GCPreviewCardControlsScreen to its child views with Butter Knife and wires its three
 * click handlers. The single-argument constructor uses the screen itself as the root to search.
 * Both arrows are stored in fields and given debounced listeners that forward to onLeftClick and
 * onRightClick. send gets a listener but has no field. unbind clears the five view fields, removes
 * all three listeners, and throws if it is called a second time.
 */
package com.jalmevel.android.ui.greetingcard.preview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmevel.android.R;

public class GCPreviewCardControlsScreen_ViewBinding implements Unbinder {
  private GCPreviewCardControlsScreen target;

  /**
   * The clickable views are held here, apart from the target's fields, so unbind can remove their
   * listeners. This includes send, which the target does not keep.
   */
  private View leftArrowView;

  private View rightArrowView;

  private View sendView;

  @UiThread
  public GCPreviewCardControlsScreen_ViewBinding(GCPreviewCardControlsScreen target) {
    // The screen acts as both the target and the view root, so ids are searched among its own
    // children.
    this(target, target);
  }

  @UiThread
  public GCPreviewCardControlsScreen_ViewBinding(final GCPreviewCardControlsScreen target,
      View source) {
    this.target = target;

    View view;
    // Lookup and cast are separate steps because the same view serves both the field and the click
    // method. The quoted text names both in an error.
    view = Utils.findRequiredView(source, R.id.leftArrow, "field 'leftArrow' and method 'onLeftClick'");
    target.leftArrow = Utils.castView(view, R.id.leftArrow, "field 'leftArrow'", ImageView.class);
    leftArrowView = view;
    // DebouncingOnClickListener calls doClick, which forwards the click to the screen and from
    // there to the presenter's left().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeftClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rightArrow, "field 'rightArrow' and method 'onRightClick'");
    target.rightArrow = Utils.castView(view, R.id.rightArrow, "field 'rightArrow'", ImageView.class);
    rightArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightClick();
      }
    });
    target.recipientName = Utils.findRequiredViewAsType(source, R.id.recipientName, "field 'recipientName'", TextView.class);
    target.recipientAddress = Utils.findRequiredViewAsType(source, R.id.recipientAddress, "field 'recipientAddress'", TextView.class);
    target.recipientCount = Utils.findRequiredViewAsType(source, R.id.recipientCount, "field 'recipientCount'", TextView.class);
    // Send is looked up only for its click method. A missing id throws here just as it does for
    // the fields.
    view = Utils.findRequiredView(source, R.id.send, "method 'onSendClick'");
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GCPreviewCardControlsScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind fail at the check above.
    this.target = null;

    target.leftArrow = null;
    target.rightArrow = null;
    target.recipientName = null;
    target.recipientAddress = null;
    target.recipientCount = null;

    // Each listener is removed before its view reference is dropped, so the views no longer call
    // back into the screen.
    leftArrowView.setOnClickListener(null);
    leftArrowView = null;
    rightArrowView.setOnClickListener(null);
    rightArrowView = null;
    sendView.setOnClickListener(null);
    sendView = null;
  }
}
