/*
 * Binds the view_homescreen_banner_v3 layout, whose ConstraintLayout root holds a MaterialButton,
 * an ImageView icon, a TextView title and a second ImageView, and gives callers typed references
 * to them. The inflate overloads pass the inflated tree to bind. bind looks up the four children
 * in order and stops at the first absent one with a NullPointerException naming its id. As in the
 * v2 binding, infoBannerRoot is the root cast, not a separate child.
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
import com.jalmevel.android.R;

public final class ViewHomescreenBannerV3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonCta;

  @NonNull
  public final ImageView infoBannerIcon;

  /**
   * Same object as rootView: bind assigns it by casting the root.
   */
  @NonNull
  public final ConstraintLayout infoBannerRoot;

  @NonNull
  public final TextView infoBannerTitle;

  @NonNull
  public final ImageView ivClose;

  private ViewHomescreenBannerV3Binding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonCta, @NonNull ImageView infoBannerIcon,
      @NonNull ConstraintLayout infoBannerRoot, @NonNull TextView infoBannerTitle,
      @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.buttonCta = buttonCta;
    this.infoBannerIcon = infoBannerIcon;
    this.infoBannerRoot = infoBannerRoot;
    this.infoBannerTitle = infoBannerTitle;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomescreenBannerV3Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root has no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomescreenBannerV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_homescreen_banner_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws when any of the four ids is absent from the inflated layout, so removing or
    // renaming one breaks inflate as well as bind.
    return bind(root);
  }

  @NonNull
  public static ViewHomescreenBannerV3Binding bind(@NonNull View rootView) {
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

      // Runs once button_cta and info_banner_icon were found; a root that is not a
      // ConstraintLayout throws ClassCastException here, before the title and iv_close checks.
      ConstraintLayout infoBannerRoot = (ConstraintLayout) rootView;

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

      return new ViewHomescreenBannerV3Binding((ConstraintLayout) rootView, buttonCta, infoBannerIcon,
          infoBannerRoot, infoBannerTitle, ivClose);
    }
    // getResourceName turns the stored int into a readable name; if iv_close is the only absent
    // view, the message names iv_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
