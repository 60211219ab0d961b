/*
 * Gives typed access to the views of one inflated tooltip layout: a ConstraintLayout root plus a
 * button, two images, a card and two text views. Both inflate overloads end in bind, and bind can
 * also wrap a root inflated elsewhere. bind resolves each child by id in a fixed order and stops
 * at the first one that is absent, so an instance exists only when all six were found. Its
 * references live in final fields, and it keeps no other state.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.jalmevel.android.R;

public final class ViewFeaturePreviewTooltipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonTry;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CardView imageBackground;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private ViewFeaturePreviewTooltipBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonTry, @NonNull ImageView closeBtn, @NonNull ImageView image,
      @NonNull CardView imageBackground, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonTry = buttonTry;
    this.closeBtn = closeBtn;
    this.image = image;
    this.imageBackground = imageBackground;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFeaturePreviewTooltipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so the parent only supplies layout params; the root
   * is then attached by hand if asked. When attachToParent is true, parent must be non-null
   * because addView is called on it.
   */
  @NonNull
  public static ViewFeaturePreviewTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_feature_preview_tooltip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFeaturePreviewTooltipBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break leaves this block with id still holding the lookup that failed. For example, if
    // button_try is found but close_btn is not, id equals R.id.close_btn and the message below
    // names that view.
    missingId: {
      id = R.id.button_try;
      MaterialButton buttonTry = ViewBindings.findChildViewById(rootView, id);
      if (buttonTry == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_background;
      CardView imageBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageBackground == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top view is not a
      // ConstraintLayout; this cast runs only after all six children were found.
      return new ViewFeaturePreviewTooltipBinding((ConstraintLayout) rootView, buttonTry, closeBtn,
          image, imageBackground, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
