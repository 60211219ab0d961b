/*
 * Finds the views of a membership component dialog, stores four of them in the dialog's fields and
 * routes clicks on one button to the dialog's okClicked. The clicked button has no field on the
 * dialog, so its reference is kept here in view7f090183. That lets unbind detach the listener
 * after nulling the other fields. Binding must happen before unbind, and unbind only once.
 */
package com.jalmevel.android.ui.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.jalmevel.android.R;

public final class MembershipComponentDialog_ViewBinding implements Unbinder {
  private MembershipComponentDialog target;

  /**
   * Holds the button given a click listener; unbind needs it to remove that listener.
   */
  private View view7f090183;

  @UiThread
  public MembershipComponentDialog_ViewBinding(MembershipComponentDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MembershipComponentDialog_ViewBinding(final MembershipComponentDialog target, View source) {
    this.target = target;

    View view;
    target.dialogMembershipComponentTitle = Utils.findRequiredViewAsType(source, R.id.dialog_membership_component_title, "field 'dialogMembershipComponentTitle'", TextView.class);
    target.dialogMembershipComponentDescription = Utils.findRequiredViewAsType(source, R.id.dialog_membership_component_description, "field 'dialogMembershipComponentDescription'", TextView.class);
    target.dialogMembershipComponentImage = Utils.findRequiredViewAsType(source, R.id.dialog_membership_component_image, "field 'dialogMembershipComponentImage'", ImageView.class);
    target.shimmerView = Utils.findRequiredViewAsType(source, R.id.shimmer_view_container, "field 'shimmerView'", ShimmerFrameLayout.class);
    // Only the click listener needs this view, so it is not cast to a type. The text names the
    // method for the error thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.dialog_membership_component_button, "method 'okClicked'");
    view7f090183 = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a double tap runs okClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.okClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MembershipComponentDialog target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogMembershipComponentTitle = null;
    target.dialogMembershipComponentDescription = null;
    target.dialogMembershipComponentImage = null;
    target.shimmerView = null;

    // Removing the listener drops the anonymous listener's hold on the dialog.
    view7f090183.setOnClickListener(null);
    view7f090183 = null;
  }
}
