/*
 * Binds the fragment's recycler, four clickable controls and two layout containers from a view
 * source, and sends clicks on the four controls to the fragment's handler methods. Each clickable
 * view is also stored on the InnerUnbinder, so its listener can be removed later. unbind removes
 * those four listeners and nulls all seven target fields. It works once per binding: a second call
 * throws.
 */
package com.jalmevel.android.ui.postcard.add_image;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalmevel.android.R;
import com.jalmevel.android.views.PictureButton;

public class PCAddImageControlsFragment$$ViewBinder<T extends PCAddImageControlsFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so the click-bound views can be stored on it as each one is found.
    final InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.pc_add_image_recycler, "field 'recycler'");
    target.recycler = finder.castView(view, R.id.pc_add_image_recycler, "field 'recycler'");
    // The description names both the field and the click method, so a missing view's error
    // mentions both.
    view = finder.findRequiredView(source, R.id.pc_add_image_confirm_template, "field 'confirmTemplate' and method 'onConfirmTemplateClick'");
    target.confirmTemplate = finder.castView(view, R.id.pc_add_image_confirm_template, "field 'confirmTemplate'");
    // The unbinder keeps its own reference to the view so unbind can clear the listener
    // independently of the target field.
    unbinder.confirmTemplateView = view;
    // DebouncingOnClickListener ignores a click that follows another before the main thread has
    // moved on, so a rapid double tap calls onConfirmTemplateClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmTemplateClick();
      }
    });
    view = finder.findRequiredView(source, R.id.pc_add_image_add_caption, "field 'addCaption' and method 'onAddCaptionClicked'");
    target.addCaption = finder.castView(view, R.id.pc_add_image_add_caption, "field 'addCaption'");
    unbinder.addCaptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddCaptionClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.pc_add_image_choose_template, "field 'chooseTemplate' and method 'onChooseTemplateClick'");
    target.chooseTemplate = finder.castView(view, R.id.pc_add_image_choose_template, "field 'chooseTemplate'");
    unbinder.chooseTemplateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChooseTemplateClick();
      }
    });
    view = finder.findRequiredView(source, R.id.pc_add_image_next, "field 'next' and method 'onNextClick'");
    target.next = finder.castView(view, R.id.pc_add_image_next, "field 'next'");
    unbinder.nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
    // The two containers get no click handler; the fragment only passes them to its animators.
    view = finder.findRequiredView(source, R.id.pc_add_image_main_buttons, "field 'mainButtons'");
    target.mainButtons = finder.castView(view, R.id.pc_add_image_main_buttons, "field 'mainButtons'");
    view = finder.findRequiredView(source, R.id.pc_add_image_choose_layout, "field 'chooseLayout'");
    target.chooseLayout = finder.castView(view, R.id.pc_add_image_choose_layout, "field 'chooseLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PCAddImageControlsFragment> implements Unbinder {
    private T target;

    /**
     * Each of these four views is set in bind and read in unbind without a null check, so unbind
     * relies on bind having completed.
     */
    View confirmTemplateView;

    View addCaptionView;

    View chooseTemplateView;

    View nextView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Nulling target afterwards makes any second unbind fail here instead of touching stale
      // views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Removing the listeners stops the kept views from calling into the fragment after unbinding,
     * even if the views themselves outlive it.
     */
    protected void unbind(T target) {
      target.recycler = null;
      confirmTemplateView.setOnClickListener(null);
      target.confirmTemplate = null;
      addCaptionView.setOnClickListener(null);
      target.addCaption = null;
      chooseTemplateView.setOnClickListener(null);
      target.chooseTemplate = null;
      nextView.setOnClickListener(null);
      target.next = null;
      target.mainButtons = null;
      target.chooseLayout = null;
    }
  }
}
