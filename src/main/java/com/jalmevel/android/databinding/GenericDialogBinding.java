/*
 * Binds the views of the generic_dialog layout into one object whose root is a MaterialCardView
 * holding an animation, an icon, a title, a description and two buttons. Both inflate overloads
 * end in bind. bind looks up each child by id and builds the binding only when all six are found;
 * otherwise it throws, naming the first id it could not find. Every field is final and set once in
 * the constructor, so a binding refers to the views of the one tree that bind was given.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.jalmevel.android.R;

public final class GenericDialogBinding implements ViewBinding {
  /**
   * The card that bind received. getRoot hands back this same object, so it is the view a caller
   * attaches or shows.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LottieAnimationView genericDialogAnimation;

  @NonNull
  public final TextView genericDialogDescription;

  @NonNull
  public final ImageView genericDialogIcon;

  @NonNull
  public final MaterialButton genericDialogNegative;

  @NonNull
  public final MaterialButton genericDialogPositive;

  @NonNull
  public final TextView genericDialogTitle;

  private GenericDialogBinding(@NonNull MaterialCardView rootView,
      @NonNull LottieAnimationView genericDialogAnimation,
      @NonNull TextView genericDialogDescription, @NonNull ImageView genericDialogIcon,
      @NonNull MaterialButton genericDialogNegative, @NonNull MaterialButton genericDialogPositive,
      @NonNull TextView genericDialogTitle) {
    this.rootView = rootView;
    this.genericDialogAnimation = genericDialogAnimation;
    this.genericDialogDescription = genericDialogDescription;
    this.genericDialogIcon = genericDialogIcon;
    this.genericDialogNegative = genericDialogNegative;
    this.genericDialogPositive = genericDialogPositive;
    this.genericDialogTitle = genericDialogTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no layout params from a parent.
   * The caller must add getRoot() to a container itself.
   */
  @NonNull
  public static GenericDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that
    // parent. The inflater still returns the layout's own root rather than parent, which bind
    // needs for its cast.
    View root = inflater.inflate(R.layout.generic_dialog, parent, false);
    // When attachToParent is true, parent must not be null, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // Lookups run in the order listed here. id is reassigned before each search, so on a break
      // it holds the id of the view that was missing.
      id = R.id.generic_dialog_animation;
      LottieAnimationView genericDialogAnimation = ViewBindings.findChildViewById(rootView, id);
      if (genericDialogAnimation == null) {
        break missingId;
      }

      id = R.id.generic_dialog_description;
      TextView genericDialogDescription = ViewBindings.findChildViewById(rootView, id);
      if (genericDialogDescription == null) {
        break missingId;
      }

      id = R.id.generic_dialog_icon;
      ImageView genericDialogIcon = ViewBindings.findChildViewById(rootView, id);
      if (genericDialogIcon == null) {
        break missingId;
      }

      id = R.id.generic_dialog_negative;
      MaterialButton genericDialogNegative = ViewBindings.findChildViewById(rootView, id);
      if (genericDialogNegative == null) {
        break missingId;
      }

      id = R.id.generic_dialog_positive;
      MaterialButton genericDialogPositive = ViewBindings.findChildViewById(rootView, id);
      if (genericDialogPositive == null) {
        break missingId;
      }

      id = R.id.generic_dialog_title;
      TextView genericDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (genericDialogTitle == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed. A root that is not a MaterialCardView
      // therefore fails here with ClassCastException, not with the missing-view error.
      return new GenericDialogBinding((MaterialCardView) rootView, genericDialogAnimation,
          genericDialogDescription, genericDialogIcon, genericDialogNegative,
          genericDialogPositive, genericDialogTitle);
    }
    // Only the first missing id in lookup order is reported. For example, if only the title is
    // absent the message is "Missing required view with ID:
    // com.jalmevel.android:id/generic_dialog_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
