/*
 * Binds CanvasAddImageControlsScreen to its layout. bind() looks up the rotate, photo and next
 * views, stores the two PictureButtons on the screen, and attaches debouncing click listeners that
 * call onRotateClick, onAddPhotoClick and onNextClicked. The InnerUnbinder it returns holds the
 * three views so that a later unbind() can detach the listeners and clear the fields.
 */
package com.jalmevel.android.ui.canvas.add_image;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalmevel.android.R;
import com.jalmevel.android.views.PictureButton;

public class CanvasAddImageControlsScreen$$ViewBinder<T extends CanvasAddImageControlsScreen> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup fails with the given description if the id is missing from the inflated layout.
    view = (View) finder.findRequiredView(source, R.id.cv_add_image_rotate, "field 'rotate' and method 'onRotateClick'");
    target.rotate = (PictureButton) finder.castView(view, R.id.cv_add_image_rotate, "field 'rotate'");
    unbinder.rotateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRotateClick();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.cv_add_image_select_photo, "field 'photo' and method 'onAddPhotoClick'");
    target.photo = (PictureButton) finder.castView(view, R.id.cv_add_image_select_photo, "field 'photo'");
    unbinder.photoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddPhotoClick();
      }
    });
    // No field is bound for next. The view is kept only so that unbind() can remove its listener.
    view = (View) finder.findRequiredView(source, R.id.cv_add_image_next, "method 'onNextClicked'");
    unbinder.nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClicked();
      }
    });
    return unbinder;
  }

  /**
   * Subclass binders can override this to return their own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CanvasAddImageControlsScreen> implements Unbinder {
    private T target;

    View rotateView;
    View photoView;
    View nextView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against unbinding twice: target is set to null after the first call, so a repeat
      // call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * For each view the listener is cleared first, then the field. nextView has only a listener.
     */
    protected void unbind(T target) {
      rotateView.setOnClickListener(null);
      target.rotate = null;
      photoView.setOnClickListener(null);
      target.photo = null;
      nextView.setOnClickListener(null);
    }
  }
}
