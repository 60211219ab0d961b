/*
 * Wraps one credit-bundle row: a ConstraintLayout root holding an image, six text views, a
 * LinearLayout and two Lottie animation views. inflate builds the row and hands it to bind. bind
 * finds all ten children by id and stops at the first absent one with an exception naming it. The
 * returned binding keeps the children as public fields for whatever code fills in the row.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.jalmevel.android.R;

public final class AddCreditNewRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bundleIcon;

  @NonNull
  public final TextView bundleIconText;

  @NonNull
  public final TextView bundleSubtitleFirst;

  @NonNull
  public final TextView bundleSubtitleSecond;

  @NonNull
  public final TextView bundleTitle;

  @NonNull
  public final TextView extraTagPopular;

  @NonNull
  public final TextView extraTagValue;

  /**
   * A LinearLayout found by id inside the row; it is distinct from the root that getRoot returns.
   */
  @NonNull
  public final LinearLayout mainView;

  /**
   * Both Lottie views are only referenced; the binding neither loads nor starts their animations.
   */
  @NonNull
  public final LottieAnimationView offerAnimation;

  @NonNull
  public final LottieAnimationView premiumUpsellIcon;

  /**
   * Six TextView parameters sit in a row, so a reordering here that bind does not match would swap
   * texts without a compile error.
   */
  private AddCreditNewRowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bundleIcon,
      @NonNull TextView bundleIconText, @NonNull TextView bundleSubtitleFirst,
      @NonNull TextView bundleSubtitleSecond, @NonNull TextView bundleTitle,
      @NonNull TextView extraTagPopular, @NonNull TextView extraTagValue,
      @NonNull LinearLayout mainView, @NonNull LottieAnimationView offerAnimation,
      @NonNull LottieAnimationView premiumUpsellIcon) {
    this.rootView = rootView;
    this.bundleIcon = bundleIcon;
    this.bundleIconText = bundleIconText;
    this.bundleSubtitleFirst = bundleSubtitleFirst;
    this.bundleSubtitleSecond = bundleSubtitleSecond;
    this.bundleTitle = bundleTitle;
    this.extraTagPopular = extraTagPopular;
    this.extraTagValue = extraTagValue;
    this.mainView = mainView;
    this.offerAnimation = offerAnimation;
    this.premiumUpsellIcon = premiumUpsellIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddCreditNewRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container from which to build layout parameters for
    // the row's root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddCreditNewRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching, if requested, is done by addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.add_credit_new_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddCreditNewRowBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    // Lookups run in field order, bundleIcon first and premiumUpsellIcon last. With both
    // extraTagPopular and mainView missing, the break happens at extraTagPopular, and that name is
    // reported.
    missingId: {
      id = R.id.bundleIcon;
      ImageView bundleIcon = ViewBindings.findChildViewById(rootView, id);
      if (bundleIcon == null) {
        break missingId;
      }

      id = R.id.bundleIconText;
      TextView bundleIconText = ViewBindings.findChildViewById(rootView, id);
      if (bundleIconText == null) {
        break missingId;
      }

      id = R.id.bundleSubtitleFirst;
      TextView bundleSubtitleFirst = ViewBindings.findChildViewById(rootView, id);
      if (bundleSubtitleFirst == null) {
        break missingId;
      }

      id = R.id.bundleSubtitleSecond;
      TextView bundleSubtitleSecond = ViewBindings.findChildViewById(rootView, id);
      if (bundleSubtitleSecond == null) {
        break missingId;
      }

      id = R.id.bundleTitle;
      TextView bundleTitle = ViewBindings.findChildViewById(rootView, id);
      if (bundleTitle == null) {
        break missingId;
      }

      id = R.id.extraTagPopular;
      TextView extraTagPopular = ViewBindings.findChildViewById(rootView, id);
      if (extraTagPopular == null) {
        break missingId;
      }

      id = R.id.extraTagValue;
      TextView extraTagValue = ViewBindings.findChildViewById(rootView, id);
      if (extraTagValue == null) {
        break missingId;
      }

      id = R.id.mainView;
      LinearLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.offer_animation;
      // This id is snake_case while the others here are camelCase; the constant must match the
      // layout's id exactly.
      LottieAnimationView offerAnimation = ViewBindings.findChildViewById(rootView, id);
      if (offerAnimation == null) {
        break missingId;
      }

      id = R.id.premiumUpsellIcon;
      LottieAnimationView premiumUpsellIcon = ViewBindings.findChildViewById(rootView, id);
      if (premiumUpsellIcon == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout at the layout's top; otherwise a
      // ClassCastException follows even though all ten lookups succeeded.
      return new AddCreditNewRowBinding((ConstraintLayout) rootView, bundleIcon, bundleIconText,
          bundleSubtitleFirst, bundleSubtitleSecond, bundleTitle, extraTagPopular, extraTagValue,
          mainView, offerAnimation, premiumUpsellIcon);
    }
    // For example, with bundleTitle absent, the message ends in
    // "com.jalmevel.android:id/bundleTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
