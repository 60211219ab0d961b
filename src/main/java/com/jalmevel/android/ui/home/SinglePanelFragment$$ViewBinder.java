/*
 * Wires SinglePanelFragment's layout: it finds the image, title and call-to-action views and
 * stores them on the fragment. Clicks on both the image and the call-to-action go to
 * onCallToActionClick. The returned unbinder removes both click listeners and nulls all three
 * fields, and it can run only once.
 */
package com.jalmevel.android.ui.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalmevel.android.R;
import com.jalmevel.android.views.BubbleImageView;

public class SinglePanelFragment$$ViewBinder<T extends SinglePanelFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with a message naming the field and the method if the id is absent.
    // The image view is kept so its listener can be removed later.
    view = finder.findRequiredView(source, R.id.product_image, "field 'image' and method 'onCallToActionClick'");
    target.image = finder.castView(view, R.id.product_image, "field 'image'");
    unbinder.imageView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread's next loop pass, so
    // taps that land together post a single ProductClickedEvent.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCallToActionClick();
      }
    });
    // The title gets no listener, so unbind only nulls its field.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.cta, "field 'callToActionButton' and method 'onCallToActionClick'");
    target.callToActionButton = finder.castView(view, R.id.cta, "field 'callToActionButton'");
    unbinder.callToActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCallToActionClick();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends SinglePanelFragment> implements Unbinder {
    private T target;

    View imageView;
    View callToActionView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed through the views saved during bind, because this method nulls the
     * target fields.
     */
    protected void unbind(T target) {
      imageView.setOnClickListener(null);

      target.image = null;
      target.title = null;

      callToActionView.setOnClickListener(null);

      target.callToActionButton = null;
    }
  }
}
