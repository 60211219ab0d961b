/*
 * Binds the control_button_row layout: an image and a text for the button, a lock image, a date
 * text and an included premium badge. The badge is not kept as a plain view. bind wraps the view
 * found at view_premium_badge in a ViewPremiumBadgeBinding, so this binding nests another. inflate
 * builds the tree and calls bind, which looks up the five ids in order and throws on the first one
 * missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmevel.android.R;

public final class ControlButtonRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView controlBtnImage;

  @NonNull
  public final TextView controlBtnText;

  @NonNull
  public final ImageView mapLock;

  @NonNull
  public final TextView postageDate;

  /**
   * A nested binding rather than a view, so the badge's contents are reached through this object's
   * own fields. It is never null, because bind builds it only from a found view.
   */
  @NonNull
  public final ViewPremiumBadgeBinding viewPremiumBadge;

  private ControlButtonRowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView controlBtnImage, @NonNull TextView controlBtnText,
      @NonNull ImageView mapLock, @NonNull TextView postageDate,
      @NonNull ViewPremiumBadgeBinding viewPremiumBadge) {
    this.rootView = rootView;
    this.controlBtnImage = controlBtnImage;
    this.controlBtnText = controlBtnText;
    this.mapLock = mapLock;
    this.postageDate = postageDate;
    this.viewPremiumBadge = viewPremiumBadge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlButtonRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlButtonRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so parent only supplies layout params and the returned view is
    // the row itself.
    View root = inflater.inflate(R.layout.control_button_row, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlButtonRowBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // The lookup order sets which id the exception names. If control_btn_text and map_lock are
      // both missing, only control_btn_text is reported.
      id = R.id.control_btn_image;
      ImageView controlBtnImage = ViewBindings.findChildViewById(rootView, id);
      if (controlBtnImage == null) {
        break missingId;
      }

      id = R.id.control_btn_text;
      TextView controlBtnText = ViewBindings.findChildViewById(rootView, id);
      if (controlBtnText == null) {
        break missingId;
      }

      id = R.id.map_lock;
      ImageView mapLock = ViewBindings.findChildViewById(rootView, id);
      if (mapLock == null) {
        break missingId;
      }

      id = R.id.postage_date;
      TextView postageDate = ViewBindings.findChildViewById(rootView, id);
      if (postageDate == null) {
        break missingId;
      }

      id = R.id.view_premium_badge;
      // Typed as a plain View because it is only handed on to the nested binding below.
      View viewPremiumBadge = ViewBindings.findChildViewById(rootView, id);
      if (viewPremiumBadge == null) {
        break missingId;
      }
      // Called only after the null check, so the nested bind always receives a found view.
      // Anything it throws passes straight out of this method rather than through the missing-id
      // path.
      ViewPremiumBadgeBinding binding_viewPremiumBadge = ViewPremiumBadgeBinding.bind(viewPremiumBadge);

      // Throws ClassCastException if the root is not a LinearLayout, which happens only after all
      // five lookups succeed.
      return new ControlButtonRowBinding((LinearLayout) rootView, controlBtnImage, controlBtnText,
          mapLock, postageDate, binding_viewPremiumBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by a break, with id holding the id whose lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
