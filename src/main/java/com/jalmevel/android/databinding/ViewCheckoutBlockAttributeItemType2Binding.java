/*
 * Binds the view_checkout_block_attribute_item_type2 layout: an image view, five text views, a
 * plain divider view and the ConstraintLayout root. inflate creates the tree and hands it to bind.
 * bind looks up the seven children in order and constructs the binding only if every one exists.
 * The fields are assigned once in the private constructor and never changed.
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

public final class ViewCheckoutBlockAttributeItemType2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ctaIcon;

  @NonNull
  public final TextView ctaLabel;

  @NonNull
  public final TextView ctaSecondLabel;

  /**
   * Typed as a plain View, so bind accepts any view class under the divider id. Only its presence
   * is checked.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView subtitleSecond;

  @NonNull
  public final TextView title;

  private ViewCheckoutBlockAttributeItemType2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ctaIcon, @NonNull TextView ctaLabel, @NonNull TextView ctaSecondLabel,
      @NonNull View divider, @NonNull TextView subtitle, @NonNull TextView subtitleSecond,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.ctaIcon = ctaIcon;
    this.ctaLabel = ctaLabel;
    this.ctaSecondLabel = ctaSecondLabel;
    this.divider = divider;
    this.subtitle = subtitle;
    this.subtitleSecond = subtitleSecond;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCheckoutBlockAttributeItemType2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so parent serves only for layout parameters and may be
   * null when attachToParent is false. The explicit addView then performs the attachment on
   * request.
   */
  @NonNull
  public static ViewCheckoutBlockAttributeItemType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_checkout_block_attribute_item_type2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCheckoutBlockAttributeItemType2Binding bind(@NonNull View rootView) {
    // Set before each lookup. On the first null result the block is left with id still holding
    // that view's id, which becomes the exception text. For example, if the divider is missing,
    // the message carries R.id.divider's resource name, after the three cta lookups have
    // succeeded.
    int id;
    missingId: {
      id = R.id.cta_icon;
      ImageView ctaIcon = ViewBindings.findChildViewById(rootView, id);
      if (ctaIcon == null) {
        break missingId;
      }

      id = R.id.cta_label;
      TextView ctaLabel = ViewBindings.findChildViewById(rootView, id);
      if (ctaLabel == null) {
        break missingId;
      }

      id = R.id.cta_second_label;
      TextView ctaSecondLabel = ViewBindings.findChildViewById(rootView, id);
      if (ctaSecondLabel == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.subtitle_second;
      TextView subtitleSecond = ViewBindings.findChildViewById(rootView, id);
      if (subtitleSecond == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All seven views were found at this point. This cast requires the layout root to be a
      // ConstraintLayout.
      return new ViewCheckoutBlockAttributeItemType2Binding((ConstraintLayout) rootView, ctaIcon,
          ctaLabel, ctaSecondLabel, divider, subtitle, subtitleSecond, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
