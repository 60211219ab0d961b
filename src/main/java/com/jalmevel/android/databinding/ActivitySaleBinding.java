/*
 * Binds the sale activity layout, whose root is a LinearLayout, to typed fields for its toolbar,
 * shadow, web view and two custom sale views. inflate creates the tree and passes it to bind. bind
 * checks five child ids in order and throws with the name of the first one missing. The root
 * doubles as saleContainer, so that field and getRoot return the same object.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalmevel.android.R;
import com.jalmevel.android.ui.sale.sale_screens.SingleSaleScreen;
import com.jalmevel.android.ui.sale.sale_screens.TripleCreditPackSaleView;
import com.jalmevel.android.views.Toolbar;

public final class ActivitySaleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a child: bind assigns the root LinearLayout here.
   */
  @NonNull
  public final LinearLayout saleContainer;

  @NonNull
  public final SingleSaleScreen saleSingleLayout;

  @NonNull
  public final Toolbar saleToolbar;

  @NonNull
  public final TripleCreditPackSaleView saleTripleLayout;

  @NonNull
  public final WebView saleWebView;

  /**
   * Held as a plain View, so any view type is accepted at this id.
   */
  @NonNull
  public final View toolbarShadow;

  private ActivitySaleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout saleContainer,
      @NonNull SingleSaleScreen saleSingleLayout, @NonNull Toolbar saleToolbar,
      @NonNull TripleCreditPackSaleView saleTripleLayout, @NonNull WebView saleWebView,
      @NonNull View toolbarShadow) {
    this.rootView = rootView;
    this.saleContainer = saleContainer;
    this.saleSingleLayout = saleSingleLayout;
    this.saleToolbar = saleToolbar;
    this.saleTripleLayout = saleTripleLayout;
    this.saleWebView = saleWebView;
    this.toolbarShadow = toolbarShadow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, with the parent only supplying layout parameters; attachToParent set to
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySaleBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id naming the first missing required view.
    int id;
    missingId: {
      // This cast runs before any id is set, so a root that is not a LinearLayout throws
      // ClassCastException here, before any child is checked.
      LinearLayout saleContainer = (LinearLayout) rootView;

      id = R.id.saleSingleLayout;
      SingleSaleScreen saleSingleLayout = rootView.findViewById(R.id.saleSingleLayout);
      if (saleSingleLayout == null) {
        break missingId;
      }

      id = R.id.saleToolbar;
      Toolbar saleToolbar = rootView.findViewById(R.id.saleToolbar);
      if (saleToolbar == null) {
        break missingId;
      }

      id = R.id.saleTripleLayout;
      TripleCreditPackSaleView saleTripleLayout = rootView.findViewById(R.id.saleTripleLayout);
      if (saleTripleLayout == null) {
        break missingId;
      }

      id = R.id.saleWebView;
      WebView saleWebView = rootView.findViewById(R.id.saleWebView);
      if (saleWebView == null) {
        break missingId;
      }

      id = R.id.toolbar_shadow;
      View toolbarShadow = rootView.findViewById(R.id.toolbar_shadow);
      if (toolbarShadow == null) {
        break missingId;
      }

      return new ActivitySaleBinding((LinearLayout) rootView, saleContainer, saleSingleLayout,
          saleToolbar, saleTripleLayout, saleWebView, toolbarShadow);
    }
    // For example, with every child present except the web view, id holds R.id.saleWebView when
    // the break leaves the block, and that id's resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
