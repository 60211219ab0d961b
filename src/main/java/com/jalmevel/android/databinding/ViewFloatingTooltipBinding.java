/*
 * Wraps an inflated tooltip whose root is a MaterialCardView holding a Lottie animation view, an
 * image and a title text view. The inflate overloads create the layout and pass it to bind, and
 * bind can also be called on a view inflated elsewhere. bind looks up the three children in order
 * and either builds an immutable holder or throws, naming the first absent id.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.jalmevel.android.R;

/**
 * Instances are built only by bind, so every public field is non-null for the life of the object.
 */
public final class ViewFloatingTooltipBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LottieAnimationView imageviewFloatingToolbarAnimation;

  @NonNull
  public final ImageView imageviewFloatingToolbarIcon;

  @NonNull
  public final TextView textviewFloatingToolbarTitle;

  private ViewFloatingTooltipBinding(@NonNull MaterialCardView rootView,
      @NonNull LottieAnimationView imageviewFloatingToolbarAnimation,
      @NonNull ImageView imageviewFloatingToolbarIcon,
      @NonNull TextView textviewFloatingToolbarTitle) {
    this.rootView = rootView;
    this.imageviewFloatingToolbarAnimation = imageviewFloatingToolbarAnimation;
    this.imageviewFloatingToolbarIcon = imageviewFloatingToolbarIcon;
    this.textviewFloatingToolbarTitle = textviewFloatingToolbarTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFloatingTooltipBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root gets no layout params from a container and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFloatingTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_floating_tooltip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFloatingTooltipBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.imageview_floating_toolbar_animation;
      // The lookup result is cast to the declared type on assignment, so a view of another class
      // under this id throws ClassCastException instead of reaching the null check.
      LottieAnimationView imageviewFloatingToolbarAnimation = ViewBindings.findChildViewById(rootView, id);
      if (imageviewFloatingToolbarAnimation == null) {
        break missingId;
      }

      id = R.id.imageview_floating_toolbar_icon;
      ImageView imageviewFloatingToolbarIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageviewFloatingToolbarIcon == null) {
        break missingId;
      }

      id = R.id.textview_floating_toolbar_title;
      TextView textviewFloatingToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewFloatingToolbarTitle == null) {
        break missingId;
      }

      return new ViewFloatingTooltipBinding((MaterialCardView) rootView,
          imageviewFloatingToolbarAnimation, imageviewFloatingToolbarIcon,
          textviewFloatingToolbarTitle);
    }
    // Only reached through a break; getResourceName turns the numeric id into a readable
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
