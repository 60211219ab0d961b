/*
 * Gives typed, non-null access to a gifting checkout view: a ConstraintLayout root with an
 * ImageView icon and two TextViews. The inflate overloads both end in bind, which resolves the
 * icon, subtitle and title by ID in that order and returns a binding only when all three are
 * present.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmevel.android.R;

public final class ViewMembershipGiftingCheckoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageviewGiftingCheckoutIcon;

  @NonNull
  public final TextView textviewGiftingCheckoutSubtitle;

  @NonNull
  public final TextView textviewGiftingCheckoutTitle;

  private ViewMembershipGiftingCheckoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageviewGiftingCheckoutIcon,
      @NonNull TextView textviewGiftingCheckoutSubtitle,
      @NonNull TextView textviewGiftingCheckoutTitle) {
    this.rootView = rootView;
    this.imageviewGiftingCheckoutIcon = imageviewGiftingCheckoutIcon;
    this.textviewGiftingCheckoutSubtitle = textviewGiftingCheckoutSubtitle;
    this.textviewGiftingCheckoutTitle = textviewGiftingCheckoutTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMembershipGiftingCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root gets no layout params from a
    // container and the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMembershipGiftingCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params that suit parent;
    // attaching is then done explicitly when asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_membership_gifting_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMembershipGiftingCheckoutBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the throw with id holding the ID just searched; with the icon
    // present but the subtitle absent, the message names textview_gifting_checkout_subtitle and
    // the title is never searched.
    missingId: {
      id = R.id.imageview_gifting_checkout_icon;
      ImageView imageviewGiftingCheckoutIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageviewGiftingCheckoutIcon == null) {
        break missingId;
      }

      id = R.id.textview_gifting_checkout_subtitle;
      TextView textviewGiftingCheckoutSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewGiftingCheckoutSubtitle == null) {
        break missingId;
      }

      id = R.id.textview_gifting_checkout_title;
      TextView textviewGiftingCheckoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewGiftingCheckoutTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ViewMembershipGiftingCheckoutBinding((ConstraintLayout) rootView,
          imageviewGiftingCheckoutIcon, textviewGiftingCheckoutSubtitle,
          textviewGiftingCheckoutTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
