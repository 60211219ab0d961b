/*
 * Wires the fragment's views and click handlers from its layout and returns an unbinder that
 * undoes that wiring. bind looks up each required view by id and casts it into the matching field
 * on the fragment. For the two arrows and the send button it attaches a debouncing click listener
 * that forwards to the fragment's handler, and it records those three views on the unbinder so
 * their listeners can be cleared later. The returned unbinder may be used once; a second unbind
 * throws.
 */
package com.jalmevel.android.ui.greetingcard.preview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalmevel.android.R;

public class GCPreviewCardControlsFragment$$ViewBinder<T extends GCPreviewCardControlsFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as it is
    // found; createUnbinder is protected so a subclass can supply its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.leftArrow, "field 'leftArrow' and method 'onLeftClick'");
    target.leftArrow = (ImageView) finder.castView(view, R.id.leftArrow, "field 'leftArrow'");
    unbinder.leftArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeftClick();
      }
    });
    view = finder.findRequiredView(source, R.id.rightArrow, "field 'rightArrow' and method 'onRightClick'");
    target.rightArrow = (ImageView) finder.castView(view, R.id.rightArrow, "field 'rightArrow'");
    unbinder.rightArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightClick();
      }
    });
    view = finder.findRequiredView(source, R.id.recipientName, "field 'recipientName'");
    target.recipientName = (TextView) finder.castView(view, R.id.recipientName, "field 'recipientName'");
    view = finder.findRequiredView(source, R.id.recipientAddress, "field 'recipientAddress'");
    target.recipientAddress = (TextView) finder.castView(view, R.id.recipientAddress, "field 'recipientAddress'");
    view = finder.findRequiredView(source, R.id.recipientCount, "field 'recipientCount'");
    target.recipientCount = (TextView) finder.castView(view, R.id.recipientCount, "field 'recipientCount'");
    // The send button has no field on the fragment, so the unbinder is the only place that keeps
    // it, and only to clear its listener.
    view = finder.findRequiredView(source, R.id.send, "method 'onSendClick'");
    unbinder.sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClick();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends GCPreviewCardControlsFragment> implements Unbinder {
    private T target;

    View leftArrowView;

    View rightArrowView;

    View sendView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so this check turns any second call into an
      // exception.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the listeners on the three recorded views and nulls the five view fields; the
     * fragment's other state is left alone.
     */
    protected void unbind(T target) {
      leftArrowView.setOnClickListener(null);
      target.leftArrow = null;
      rightArrowView.setOnClickListener(null);
      target.rightArrow = null;
      target.recipientName = null;
      target.recipientAddress = null;
      target.recipientCount = null;
      sendView.setOnClickListener(null);
    }
  }
}
