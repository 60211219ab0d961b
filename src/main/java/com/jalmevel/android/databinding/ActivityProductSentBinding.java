/*
 * Binds the activity_product_sent layout, a ConstraintLayout root, to typed references for a
 * confirmation screen, a fragment container, an androidx toolbar and a views container, plus the
 * root again as rlMainContainer. inflate builds the tree and passes it to bind. bind looks up the
 * four children by id in order and throws, naming the first one absent.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmevel.android.R;
import com.jalmevel.android.ui.common.confirmation.FlowConfirmationControlsScreen;

public final class ActivityProductSentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlowConfirmationControlsScreen confirmationView;

  @NonNull
  public final FrameLayout rlFragmentContainer;

  @NonNull
  public final ConstraintLayout rlMainContainer;

  /**
   * This is the androidx appcompat Toolbar, unlike the app's own Toolbar class used by the photo
   * frame binding.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout viewsContainer;

  private ActivityProductSentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlowConfirmationControlsScreen confirmationView,
      @NonNull FrameLayout rlFragmentContainer, @NonNull ConstraintLayout rlMainContainer,
      @NonNull Toolbar toolbar, @NonNull FrameLayout viewsContainer) {
    this.rootView = rootView;
    this.confirmationView = confirmationView;
    this.rlFragmentContainer = rlFragmentContainer;
    this.rlMainContainer = rlMainContainer;
    this.toolbar = toolbar;
    this.viewsContainer = viewsContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductSentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; addView attaches the root afterwards when asked, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_product_sent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductSentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.confirmation_view;
      FlowConfirmationControlsScreen confirmationView = ViewBindings.findChildViewById(rootView, id);
      if (confirmationView == null) {
        break missingId;
      }

      id = R.id.rlFragmentContainer;
      FrameLayout rlFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlFragmentContainer == null) {
        break missingId;
      }

      // rlMainContainer is taken as the root by cast, because findChildViewById looks only below
      // the root. No id is set for this step, so it can never be the one reported as missing.
      ConstraintLayout rlMainContainer = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewsContainer;
      FrameLayout viewsContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewsContainer == null) {
        break missingId;
      }

      // rootView is passed twice, once for getRoot and once as the public rlMainContainer, so both
      // refer to the same ConstraintLayout.
      return new ActivityProductSentBinding((ConstraintLayout) rootView, confirmationView,
          rlFragmentContainer, rlMainContainer, toolbar, viewsContainer);
    }
    // Four lookups can fail, and the message names whichever failed first. For example, it ends in
    // id/toolbar when the confirmation view and fragment container were found but the toolbar was
    // not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
