/*
 * Binds the view_homescreen_banner_v4 layout, whose root is a MaterialCardView with six named
 * views below it: a ConstraintLayout, a MaterialButton, two ImageViews and two TextViews. The
 * inflate overloads inflate the layout and pass it to bind, which looks up all six in order and
 * throws a NullPointerException naming the first absent id. Unlike the v2 and v3 bindings,
 * infoBannerRoot here is a child found by id, not the root itself.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.jalmevel.android.R;

public final class ViewHomescreenBannerV4Binding implements ViewBinding {
  /**
   * The card returned by getRoot; a different view from infoBannerRoot, which lies below it.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton buttonCta;

  @NonNull
  public final ImageView infoBannerIcon;

  @NonNull
  public final ConstraintLayout infoBannerRoot;

  @NonNull
  public final TextView infoBannerSubtitle;

  @NonNull
  public final TextView infoBannerTitle;

  @NonNull
  public final ImageView ivClose;

  private ViewHomescreenBannerV4Binding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton buttonCta, @NonNull ImageView infoBannerIcon,
      @NonNull ConstraintLayout infoBannerRoot, @NonNull TextView infoBannerSubtitle,
      @NonNull TextView infoBannerTitle, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.buttonCta = buttonCta;
    this.infoBannerIcon = infoBannerIcon;
    this.infoBannerRoot = infoBannerRoot;
    this.infoBannerSubtitle = infoBannerSubtitle;
    this.infoBannerTitle = infoBannerTitle;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomescreenBannerV4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomescreenBannerV4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but defers attaching to the explicit add, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_homescreen_banner_v4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomescreenBannerV4Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.button_cta;
      MaterialButton buttonCta = ViewBindings.findChildViewById(rootView, id);
      if (buttonCta == null) {
        break missingId;
      }

      id = R.id.info_banner_icon;
      ImageView infoBannerIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoBannerIcon == null) {
        break missingId;
      }

      // Because findChildViewById skips the root itself, this finds a ConstraintLayout with id
      // info_banner_root among the card's descendants, not the card.
      id = R.id.info_banner_root;
      ConstraintLayout infoBannerRoot = ViewBindings.findChildViewById(rootView, id);
      if (infoBannerRoot == null) {
        break missingId;
      }

      id = R.id.info_banner_subtitle;
      TextView infoBannerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (infoBannerSubtitle == null) {
        break missingId;
      }

      id = R.id.info_banner_title;
      TextView infoBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoBannerTitle == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The only cast is here, after all six lookups passed, so a root that is not a
      // MaterialCardView throws ClassCastException only for an otherwise complete tree.
      return new ViewHomescreenBannerV4Binding((MaterialCardView) rootView, buttonCta, infoBannerIcon,
          infoBannerRoot, infoBannerSubtitle, infoBannerTitle, ivClose);
    }
    // Example: if info_banner_subtitle is the first absent view, the title and iv_close checks
    // never run and the message names info_banner_subtitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
