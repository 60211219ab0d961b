/*
 * Wires the controls screen to its inflated layout with ButterKnife. bind() looks up each required
 * view by id, casts it into the matching screen field, and attaches click listeners that forward
 * to the screen's confirm, edit, handwriting and next handlers. The four clickable views are kept
 * on the returned InnerUnbinder, so unbind() can detach their listeners and null every bound
 * field.
 */
package com.jalmevel.android.ui.greetingcard.add_message;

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

public class GCAddMessageControlsScreen$$ViewBinder<T extends GCAddMessageControlsScreen> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as it is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string only serves to name the field and method in the error raised when the
    // id is missing or the type does not match.
    view = (View) finder.findRequiredView(source, R.id.add_message_recycler, "field 'recycler'");
    target.recycler = (RecyclerView) finder.castView(view, R.id.add_message_recycler, "field 'recycler'");
    view = (View) finder.findRequiredView(source, R.id.add_message_confirm_handwriting, "field 'confirmHandwritingButton' and method 'onHandwritingConfirmClick'");
    target.confirmHandwritingButton = (FrameLayout) finder.castView(view, R.id.add_message_confirm_handwriting, "field 'confirmHandwritingButton'");
    unbinder.confirmHandwritingView = view;
    // ButterKnife's debouncing listener keeps a rapid repeat tap from calling the handler twice in
    // one burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHandwritingConfirmClick();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.add_message_edit, "field 'editMessageButton' and method 'onEditMessageClick'");
    target.editMessageButton = (PictureButton) finder.castView(view, R.id.add_message_edit, "field 'editMessageButton'");
    unbinder.editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditMessageClick();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.add_message_handwriting, "field 'handwritingButton' and method 'onHandwritingClick'");
    target.handwritingButton = (PictureButton) finder.castView(view, R.id.add_message_handwriting, "field 'handwritingButton'");
    unbinder.handwritingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHandwritingClick();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.add_message_next, "field 'nextButton' and method 'onNextClick'");
    target.nextButton = (TextView) finder.castView(view, R.id.add_message_next, "field 'nextButton'");
    unbinder.nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.add_message_main_buttons, "field 'mainButtons'");
    target.mainButtons = (RelativeLayout) finder.castView(view, R.id.add_message_main_buttons, "field 'mainButtons'");
    view = (View) finder.findRequiredView(source, R.id.add_message_choose_handwriting_layout, "field 'chooseLayout'");
    target.chooseLayout = (FrameLayout) finder.castView(view, R.id.add_message_choose_handwriting_layout, "field 'chooseLayout'");
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can return its own unbinder holding extra views.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends GCAddMessageControlsScreen> implements Unbinder {
    private T target;

    /**
     * The clickable views are held here rather than read back from the target, whose fields are
     * nulled during unbind.
     */
    View confirmHandwritingView;

    View editView;

    View handwritingView;

    View nextView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind() throws; nulling the target afterwards keeps the unbinder from holding
      // the screen.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * The recycler, mainButtons and chooseLayout have no click listeners, so only their fields are
     * cleared.
     */
    protected void unbind(final T target) {
      target.recycler = null;

      confirmHandwritingView.setOnClickListener(null);
      target.confirmHandwritingButton = null;

      editView.setOnClickListener(null);
      target.editMessageButton = null;

      handwritingView.setOnClickListener(null);
      target.handwritingButton = null;

      nextView.setOnClickListener(null);
      target.nextButton = null;
      target.mainButtons = null;
      target.chooseLayout = null;
    }
  }
}
