/*
 * Binds PCAddMessageControlsFragment's views. It looks up eight required views by id, assigns them
 * to the fragment's fields, and gives five of them debounced click listeners that call the
 * matching handler: handwriting, add message, edit address, next and confirm handwriting. The
 * recycler, the main button row and the choose-handwriting layout are only assigned. The returned
 * InnerUnbinder keeps the five clickable views so unbind can remove their listeners and null every
 * field in one pass.
 */
package com.jalmevel.android.ui.postcard.add_message;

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

public class PCAddMessageControlsFragment$$ViewBinder<T extends PCAddMessageControlsFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with this description if the id is missing from the inflated layout,
    // naming both the field and the handler involved.
    view = finder.findRequiredView(source, R.id.pc_button_handwriting, "field 'handwritingButton' and method 'onHandwritingClick'");
    target.handwritingButton = finder.castView(view, R.id.pc_button_handwriting, "field 'handwritingButton'");
    // Stored on the unbinder so the listener can be cleared later.
    unbinder.handwritingView = view;
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onHandwritingClick();
      }
    });
    view = finder.findRequiredView(source, R.id.pc_button_add_message, "field 'addMessageButton' and method 'onAddMessageClick'");
    target.addMessageButton = finder.castView(view, R.id.pc_button_add_message, "field 'addMessageButton'");
    unbinder.addMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onAddMessageClick();
      }
    });
    view = finder.findRequiredView(source, R.id.pc_button_edit_address, "field 'addressButton' and method 'onAddAddressClick'");
    target.addressButton = finder.castView(view, R.id.pc_button_edit_address, "field 'addressButton'");
    unbinder.addAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onAddAddressClick();
      }
    });
    view = finder.findRequiredView(source, R.id.pc_button_next, "field 'nextButton' and method 'onNextClick'");
    target.nextButton = finder.castView(view, R.id.pc_button_next, "field 'nextButton'");
    unbinder.nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onNextClick();
      }
    });
    // The recycler has no click handler, so nothing is kept on the unbinder for it.
    view = finder.findRequiredView(source, R.id.add_message_recycler, "field 'recycler'");
    target.recycler = finder.castView(view, R.id.add_message_recycler, "field 'recycler'");
    view = finder.findRequiredView(source, R.id.add_message_confirm_handwriting, "field 'confirmHandwritingButton' and method 'onHandwritingConfirmClick'");
    target.confirmHandwritingButton = finder.castView(view, R.id.add_message_confirm_handwriting, "field 'confirmHandwritingButton'");
    unbinder.confirmHandwritingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onHandwritingConfirmClick();
      }
    });
    // These two containers have no click handler either; the fragment passes them to its animator.
    view = finder.findRequiredView(source, R.id.add_message_main_buttons, "field 'mainButtons'");
    target.mainButtons = finder.castView(view, R.id.add_message_main_buttons, "field 'mainButtons'");
    view = finder.findRequiredView(source, R.id.add_message_choose_handwriting_layout, "field 'chooseLayout'");
    target.chooseLayout = finder.castView(view, R.id.add_message_choose_handwriting_layout, "field 'chooseLayout'");
    return unbinder;
  }

  /**
   * A protected factory, so a subclass binder can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PCAddMessageControlsFragment> implements Unbinder {
    private T target;

    /**
     * There is one field per view that received a click listener; the other views only need their
     * fragment field nulled.
     */
    View handwritingView;
    View addMessageView;
    View addAddressView;
    View nextView;
    View confirmHandwritingView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Works once: target is nulled after the first call, so a second call throws
     * IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // For each clickable view the listener is removed before its fragment field is nulled, so no
      // click can reach the fragment after its fields are gone.
      handwritingView.setOnClickListener(null);
      target.handwritingButton = null;
      addMessageView.setOnClickListener(null);
      target.addMessageButton = null;
      addAddressView.setOnClickListener(null);
      target.addressButton = null;
      nextView.setOnClickListener(null);
      target.nextButton = null;
      target.recycler = null;
      confirmHandwritingView.setOnClickListener(null);
      target.confirmHandwritingButton = null;
      target.mainButtons = null;
      target.chooseLayout = null;
    }
  }
}
