/*
 * Builds and holds the views of the activity_change_password layout: a LinearLayout root, an error
 * TextView, a Lottie progress view, three TextInputEditText password fields and an update button.
 * Both inflate overloads end in bind, which looks up each required view under the root and passes
 * them to the private constructor, so every public field is set once and never null. If any lookup
 * fails, no binding is created and bind throws a NullPointerException that names the first missing
 * id.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.jalmevel.android.R;

public final class ActivityChangePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView errorMessageTv;

  @NonNull
  public final LottieAnimationView lottieProgressBar;

  @NonNull
  public final TextInputEditText newPassAgainEt;

  @NonNull
  public final TextInputEditText newPassEt;

  @NonNull
  public final TextInputEditText oldPassEt;

  @NonNull
  public final MaterialButton updatePassBtn;

  private ActivityChangePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView errorMessageTv, @NonNull LottieAnimationView lottieProgressBar,
      @NonNull TextInputEditText newPassAgainEt, @NonNull TextInputEditText newPassEt,
      @NonNull TextInputEditText oldPassEt, @NonNull MaterialButton updatePassBtn) {
    this.rootView = rootView;
    this.errorMessageTv = errorMessageTv;
    this.lottieProgressBar = lottieProgressBar;
    this.newPassAgainEt = newPassAgainEt;
    this.newPassEt = newPassEt;
    this.oldPassEt = oldPassEt;
    this.updatePassBtn = updatePassBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root is detached and its
    // layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params; attaching
    // is left to addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in the order listed and stop at the first null; if error_message_tv exists but
    // lottie_progress_bar does not, control leaves the block at the second check with id equal to
    // R.id.lottie_progress_bar, and the later four lookups never run.
    missingId: {
      id = R.id.error_message_tv;
      TextView errorMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageTv == null) {
        break missingId;
      }

      id = R.id.lottie_progress_bar;
      LottieAnimationView lottieProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (lottieProgressBar == null) {
        break missingId;
      }

      id = R.id.new_pass_again_et;
      TextInputEditText newPassAgainEt = ViewBindings.findChildViewById(rootView, id);
      if (newPassAgainEt == null) {
        break missingId;
      }

      id = R.id.new_pass_et;
      TextInputEditText newPassEt = ViewBindings.findChildViewById(rootView, id);
      if (newPassEt == null) {
        break missingId;
      }

      id = R.id.old_pass_et;
      TextInputEditText oldPassEt = ViewBindings.findChildViewById(rootView, id);
      if (oldPassEt == null) {
        break missingId;
      }

      id = R.id.update_pass_btn;
      MaterialButton updatePassBtn = ViewBindings.findChildViewById(rootView, id);
      if (updatePassBtn == null) {
        break missingId;
      }

      return new ActivityChangePasswordBinding((LinearLayout) rootView, errorMessageTv,
          lottieProgressBar, newPassAgainEt, newPassEt, oldPassEt, updatePassBtn);
    }
    // Reached only through a break, so id is the lookup that returned null; getResourceName turns
    // it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
