/*
 * Wraps the checkout layout's views in typed final fields so callers reach them without ID
 * lookups. Both inflate methods end in bind, which can also be called on a root inflated
 * elsewhere. bind finds each required child by ID and throws, naming the first one absent;
 * otherwise it hands all views to the private constructor. getRoot returns the ConstraintLayout
 * root, which rootProductFlowCheckout also references.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.jalmevel.android.R;

public final class FragmentProductFlowCheckoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonComplete;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final LottieAnimationView lottieConfirmationAnim;

  @NonNull
  public final LottieAnimationView lottieProgressBar;

  @NonNull
  public final RecyclerView recyclerViewCheckout;

  /**
   * Not found by ID: bind casts the root into this field, so it is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout rootProductFlowCheckout;

  private FragmentProductFlowCheckoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonComplete, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull LottieAnimationView lottieConfirmationAnim,
      @NonNull LottieAnimationView lottieProgressBar, @NonNull RecyclerView recyclerViewCheckout,
      @NonNull ConstraintLayout rootProductFlowCheckout) {
    this.rootView = rootView;
    this.buttonComplete = buttonComplete;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.lottieConfirmationAnim = lottieConfirmationAnim;
    this.lottieProgressBar = lottieProgressBar;
    this.recyclerViewCheckout = recyclerViewCheckout;
    this.rootProductFlowCheckout = rootProductFlowCheckout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductFlowCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductFlowCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build the root's layout params. Attaching is done
    // below instead, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_product_flow_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductFlowCheckoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    // Each lookup assigns id before searching, so after a break id holds the ID not found. For
    // example, with button_complete present but guideline_end absent, the second check breaks and
    // the message names guideline_end. Checks run in this fixed order and stop at the first absent
    // view.
    missingId: {
      id = R.id.button_complete;
      MaterialButton buttonComplete = ViewBindings.findChildViewById(rootView, id);
      if (buttonComplete == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.lottie_confirmation_anim;
      LottieAnimationView lottieConfirmationAnim = ViewBindings.findChildViewById(rootView, id);
      if (lottieConfirmationAnim == null) {
        break missingId;
      }

      id = R.id.lottie_progress_bar;
      LottieAnimationView lottieProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (lottieProgressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view_checkout;
      RecyclerView recyclerViewCheckout = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCheckout == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root is taken by cast; a root that
      // is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout rootProductFlowCheckout = (ConstraintLayout) rootView;

      return new FragmentProductFlowCheckoutBinding((ConstraintLayout) rootView, buttonComplete,
          guidelineEnd, guidelineStart, lottieConfirmationAnim, lottieProgressBar,
          recyclerViewCheckout, rootProductFlowCheckout);
    }
    // Reached only through a break; getResourceName turns the numeric ID into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
