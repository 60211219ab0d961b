/*
 * Holds typed references to the three required views of the sign-up confirmation layout, whose
 * root must be a ConstraintLayout. Both inflate overloads inflate the layout and hand its root to
 * bind. bind resolves each child by ID and either returns a fully populated instance or throws,
 * naming the first view it could not find.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.jalmevel.android.R;

public final class FragmentSignUpConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lottieConfirmationAnim;

  @NonNull
  public final TextView textviewSignUpConfirmationSubtitle;

  @NonNull
  public final TextView textviewSignUpConfirmationTitle;

  private FragmentSignUpConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lottieConfirmationAnim,
      @NonNull TextView textviewSignUpConfirmationSubtitle,
      @NonNull TextView textviewSignUpConfirmationTitle) {
    this.rootView = rootView;
    this.lottieConfirmationAnim = lottieConfirmationAnim;
    this.textviewSignUpConfirmationSubtitle = textviewSignUpConfirmationSubtitle;
    this.textviewSignUpConfirmationTitle = textviewSignUpConfirmationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root carries no parent layout params until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent is used only to build layout params. Attaching happens in the next step,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sign_up_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpConfirmationBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id is set before each lookup, so on a break it names the view that returned null. For
    // example, if only the subtitle is absent, the animation lookup succeeds and the error reports
    // textview_sign_up_confirmation_subtitle.
    missingId: {
      id = R.id.lottie_confirmation_anim;
      LottieAnimationView lottieConfirmationAnim = ViewBindings.findChildViewById(rootView, id);
      if (lottieConfirmationAnim == null) {
        break missingId;
      }

      id = R.id.textview_sign_up_confirmation_subtitle;
      TextView textviewSignUpConfirmationSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewSignUpConfirmationSubtitle == null) {
        break missingId;
      }

      id = R.id.textview_sign_up_confirmation_title;
      TextView textviewSignUpConfirmationTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewSignUpConfirmationTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view given to bind is not a
      // ConstraintLayout, even when all three children were found.
      return new FragmentSignUpConfirmationBinding((ConstraintLayout) rootView,
          lottieConfirmationAnim, textviewSignUpConfirmationSubtitle,
          textviewSignUpConfirmationTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
