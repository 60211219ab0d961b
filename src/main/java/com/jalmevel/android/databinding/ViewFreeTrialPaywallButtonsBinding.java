/*
 * Binds the view_free_trial_paywall_buttons layout, a ConstraintLayout root holding two
 * MaterialButtons, into one object. inflate builds the layout and forwards its root to bind. bind
 * finds textviewNoThanksCta and then textviewTrialPaywallJoinButton by id and throws for the first
 * one missing.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.jalmevel.android.R;

@SuppressWarnings("NullableProblems")
public final class ViewFreeTrialPaywallButtonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Non-null after bind; a view of another class under its id would fail the cast in bind with
   * ClassCastException.
   */
  @NonNull
  public final MaterialButton textviewNoThanksCta;

  @NonNull
  public final MaterialButton textviewTrialPaywallJoinButton;

  private ViewFreeTrialPaywallButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton textviewNoThanksCta,
      @NonNull MaterialButton textviewTrialPaywallJoinButton) {
    this.rootView = rootView;
    this.textviewNoThanksCta = textviewNoThanksCta;
    this.textviewTrialPaywallJoinButton = textviewTrialPaywallJoinButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFreeTrialPaywallButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and no attaching, so the root
    // gets no parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFreeTrialPaywallButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching picks layout params for it; addView then
    // attaches only when asked, and needs parent non-null.
    View root = inflater.inflate(R.layout.view_free_trial_paywall_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFreeTrialPaywallButtonsBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.textview_no_thanks_cta;
      MaterialButton textviewNoThanksCta = rootView.findViewById(id);
      if (textviewNoThanksCta == null) {
        break missingId;
      }

      // Example: if only the join button is missing, the first lookup succeeds, id becomes
      // R.id.textview_trial_paywall_join_button and the break sends that id to the message below.
      id = R.id.textview_trial_paywall_join_button;
      MaterialButton textviewTrialPaywallJoinButton = rootView.findViewById(id);
      if (textviewTrialPaywallJoinButton == null) {
        break missingId;
      }

      return new ViewFreeTrialPaywallButtonsBinding((ConstraintLayout) rootView,
          textviewNoThanksCta, textviewTrialPaywallJoinButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
