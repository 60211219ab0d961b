/*
 * Gives typed access to the views of the membership touchpoint card: the card itself, a
 * call-to-action button, an image, a title and a subtitle. Both inflate overloads build the view
 * tree and pass its root to bind, which can also be called directly on a root that is already
 * inflated. bind resolves every child before the private constructor stores them, so a returned
 * binding never holds a null field.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.jalmevel.android.R;

public final class ViewCheckoutBlockMembershipTouchpointBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same object as rootView, because bind casts the root once and passes that one reference for
   * both parameters.
   */
  @NonNull
  public final MaterialCardView blockView;

  @NonNull
  public final MaterialButton cta;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private ViewCheckoutBlockMembershipTouchpointBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView blockView, @NonNull MaterialButton cta, @NonNull ImageView image,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.blockView = blockView;
    this.cta = cta;
    this.image = image;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCheckoutBlockMembershipTouchpointBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCheckoutBlockMembershipTouchpointBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the parent build the root's layout
    // params, and the attach happens in the next step. parent must be non-null when attachToParent
    // is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.view_checkout_block_membership_touchpoint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to MaterialCardView before any child lookup, so a root of another type fails
   * with ClassCastException before any ID is checked.
   */
  @NonNull
  public static ViewCheckoutBlockMembershipTouchpointBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn and reports the first missing ID.
    MaterialCardView blockView = (MaterialCardView) rootView;

    int id;
    missingId: {
      id = R.id.cta;
      MaterialButton cta = ViewBindings.findChildViewById(rootView, id);
      if (cta == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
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

      return new ViewCheckoutBlockMembershipTouchpointBinding((MaterialCardView) rootView, blockView,
          cta, image, subtitle, title);
    }
    // id still holds the lookup that failed, so when cta is present but image is absent the
    // message ends with a name such as <package>:id/image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
