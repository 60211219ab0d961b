/*
 * Gives typed access to the views of the dialog_scheduled_flower_delivery layout: a Lottie
 * animation, an icon, a title, a message, two MaterialButtons and a spacer View. Callers either
 * inflate the layout or pass an existing root to bind. Either way, bind resolves all seven
 * children by id in a fixed order before the private constructor stores them. The first missing
 * child stops the search and raises an exception that names its resource, so no instance is ever
 * built with an absent view.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.jalmevel.android.R;

public final class DialogScheduledFlowerDeliveryBinding implements ViewBinding {
  /**
   * Hidden behind getRoot, which returns it as a FrameLayout so callers can use frame-specific
   * APIs without casting.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final MaterialButton buttonCta;

  @NonNull
  public final MaterialButton buttonNegativeCta;

  @NonNull
  public final ImageView icon;

  /**
   * Held as a plain View, so only generic View operations such as visibility or layout params are
   * available on it without a cast.
   */
  @NonNull
  public final View placeholderBottomMargin;

  @NonNull
  public final TextView textviewMessage;

  @NonNull
  public final TextView textviewTitle;

  private DialogScheduledFlowerDeliveryBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView animation, @NonNull MaterialButton buttonCta,
      @NonNull MaterialButton buttonNegativeCta, @NonNull ImageView icon,
      @NonNull View placeholderBottomMargin, @NonNull TextView textviewMessage,
      @NonNull TextView textviewTitle) {
    this.rootView = rootView;
    this.animation = animation;
    this.buttonCta = buttonCta;
    this.buttonNegativeCta = buttonNegativeCta;
    this.icon = icon;
    this.placeholderBottomMargin = placeholderBottomMargin;
    this.textviewMessage = textviewMessage;
    this.textviewTitle = textviewTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScheduledFlowerDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build layout params from. The root
    // element's layout attributes stay unapplied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScheduledFlowerDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent supply matching layout params. Attaching is left to
    // the explicit addView below, which fails if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.dialog_scheduled_flower_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScheduledFlowerDeliveryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the listed order and each records its id first. If animation and buttonCta
    // are found but buttonNegativeCta is not, the break carries R.id.button_negative_cta to the
    // error below, and icon onward are never searched.
    missingId: {
      id = R.id.animation;
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.button_cta;
      MaterialButton buttonCta = ViewBindings.findChildViewById(rootView, id);
      if (buttonCta == null) {
        break missingId;
      }

      id = R.id.button_negative_cta;
      MaterialButton buttonNegativeCta = ViewBindings.findChildViewById(rootView, id);
      if (buttonNegativeCta == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.placeholder_bottom_margin;
      View placeholderBottomMargin = ViewBindings.findChildViewById(rootView, id);
      if (placeholderBottomMargin == null) {
        break missingId;
      }

      id = R.id.textview_message;
      TextView textviewMessage = ViewBindings.findChildViewById(rootView, id);
      if (textviewMessage == null) {
        break missingId;
      }

      id = R.id.textview_title;
      TextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout only here, after all seven lookups have succeeded. A root
      // of another type therefore passes every check and then throws ClassCastException.
      return new DialogScheduledFlowerDeliveryBinding((FrameLayout) rootView, animation, buttonCta,
          buttonNegativeCta, icon, placeholderBottomMargin, textviewMessage, textviewTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. An id
    // with no resource entry would make this call throw Resources.NotFoundException instead of the
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
