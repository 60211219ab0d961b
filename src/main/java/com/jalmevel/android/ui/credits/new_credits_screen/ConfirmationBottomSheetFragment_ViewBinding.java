/*
 * Binds a ConfirmationBottomSheetFragment to its layout. The constructor finds the confirmation
 * button, bundle title and bundle icon under the source view, stores them in the fragment, and
 * routes button clicks through a debouncing listener to the fragment's confirmation handler.
 * unbind clears those fields and detaches the listener, and may run only once.
 */
package com.jalmevel.android.ui.credits.new_credits_screen;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.jalmevel.android.R;

public final class ConfirmationBottomSheetFragment_ViewBinding implements Unbinder {
  private ConfirmationBottomSheetFragment target;

  private View confirmationButtonView;

  @UiThread
  public ConfirmationBottomSheetFragment_ViewBinding(final ConfirmationBottomSheetFragment target,
                                                     View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from source; the description names both the
    // field and the click method in that error.
    view = Utils.findRequiredView(source, R.id.confirmationButton, "field 'confirmationButton' and method 'onConfirmationClicked$Tn_13_27_8_productionRelease'");
    target.confirmationButton = Utils.castView(view, R.id.confirmationButton, "field 'confirmationButton'", MaterialButton.class);
    // Kept here so unbind can still detach the listener after the fragment's field is nulled.
    confirmationButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmationClicked$Tn_13_27_8_productionRelease();
      }
    });
    target.bundleTitle = Utils.findRequiredViewAsType(source, R.id.bundleTitle, "field 'bundleTitle'", TextView.class);
    target.bundleIcon = Utils.findRequiredViewAsType(source, R.id.bundleIcon, "field 'bundleIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    ConfirmationBottomSheetFragment target = this.target;
    // target is nulled by the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.confirmationButton = null;
    target.bundleTitle = null;
    target.bundleIcon = null;

    // Removing the listener stops later clicks from calling into the fragment.
    confirmationButtonView.setOnClickListener(null);
    confirmationButtonView = null;
  }
}
