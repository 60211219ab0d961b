/*
 * Binds a banner layout whose ConstraintLayout root contains one title text view. The inflate
 * overloads end in bind, which exposes the root twice: privately as rootView and publicly as
 * infoBannerRoot, both the same object. Only the title is looked up by id, so it is the only view
 * whose absence produces the missing-view exception.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmevel.android.R;

public final class ViewFlowerShopBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout infoBannerRoot;

  @NonNull
  public final TextView infoBannerTitle;

  private ViewFlowerShopBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout infoBannerRoot, @NonNull TextView infoBannerTitle) {
    this.rootView = rootView;
    this.infoBannerRoot = infoBannerRoot;
    this.infoBannerTitle = infoBannerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFlowerShopBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFlowerShopBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; with attachToParent true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.view_flower_shop_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFlowerShopBannerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // The root is used as this field directly rather than found by id, so no id is assigned
      // here. A root that is not a ConstraintLayout throws ClassCastException before any lookup.
      ConstraintLayout infoBannerRoot = (ConstraintLayout) rootView;

      id = R.id.info_banner_title;
      TextView infoBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoBannerTitle == null) {
        break missingId;
      }

      return new ViewFlowerShopBannerBinding((ConstraintLayout) rootView, infoBannerRoot,
          infoBannerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
