/*
 * Generated ButterKnife binding for the confirmation screen. The constructor finds the credits
 * text and the done and send-again buttons under source, and routes their clicks to the screen's
 * handlers. unbind undoes this exactly once.
 */
package com.jalmevel.android.ui.photoframe.confimation;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmevel.android.R;

public class PhotoFrameConfirmationControlsScreen_ViewBinding implements Unbinder {
  private PhotoFrameConfirmationControlsScreen target;

  private View doneView;

  private View sendAgainView;

  @UiThread
  public PhotoFrameConfirmationControlsScreen_ViewBinding(
      PhotoFrameConfirmationControlsScreen target) {
    // Uses the screen itself as the root that views are looked up in.
    this(target, target);
  }

  @UiThread
  public PhotoFrameConfirmationControlsScreen_ViewBinding(
      final PhotoFrameConfirmationControlsScreen target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is absent, and the quoted text names the field or method in
    // the error.
    target.creditsView = Utils.findRequiredViewAsType(source, R.id.pf_confirmation_credits, "field 'creditsView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pf_confirmation_done, "method 'onDoneClick'");
    doneView = view;
    // The debouncing listener drops rapid repeat taps, so one quick double tap does not post two
    // events.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoneClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.pf_confirmation_send_again, "method 'onSendAgainClick'");
    sendAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendAgainClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoFrameConfirmationControlsScreen target = this.target;
    // Clearing target first lets a second unbind be detected and rejected instead of nulling views
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.creditsView = null;

    // Listeners are removed so the buttons no longer reference the discarded screen.
    doneView.setOnClickListener(null);
    doneView = null;
    sendAgainView.setOnClickListener(null);
    sendAgainView = null;
  }
}
