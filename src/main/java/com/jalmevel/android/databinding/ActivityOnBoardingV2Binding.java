/*
 * Binds the activity_on_boarding_v2 layout, a ConstraintLayout root holding a call-to-action
 * button, a progress bar and a progress label, to typed final fields. inflate creates the view
 * tree and hands it to bind. bind looks up each required child by id and either builds the binding
 * with all three or throws, naming the first id it could not find.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.jalmevel.android.R;

public final class ActivityOnBoardingV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonCta;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final TextView tvProgress;

  private ActivityOnBoardingV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonCta, @NonNull ProgressBar pbProgress,
      @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.buttonCta = buttonCta;
    this.pbProgress = pbProgress;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnBoardingV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnBoardingV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_on_boarding_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnBoardingV2Binding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this labeled block, and id still holds the id that failed, so
    // the code after the block can report it. The block always ends in a return, so reaching that
    // code means a view was missing. Lookups run button, then bar, then label, so only the first
    // absent one is named.
    missingId: {
      id = R.id.button_cta;
      MaterialButton buttonCta = ViewBindings.findChildViewById(rootView, id);
      if (buttonCta == null) {
        break missingId;
      }

      id = R.id.pb_progress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      return new ActivityOnBoardingV2Binding((ConstraintLayout) rootView, buttonCta, pbProgress,
          tvProgress);
    }
    // getResourceName turns the integer id into its readable package:type/name form, for example
    // ending in id/tv_progress when only the label is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
