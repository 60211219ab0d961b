/*
 * Binds the credit_sale_b_row layout, whose root is a RelativeLayout, to five final TextView
 * fields. Both inflate overloads inflate the tree and pass its root to bind. bind looks up each
 * child in order and builds an instance only when all five are found; otherwise it throws naming
 * the first missing id.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmevel.android.R;

public final class CreditSaleBRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bundleSubtitleFirst;

  @NonNull
  public final TextView credits;

  @NonNull
  public final TextView freeCredits;

  @NonNull
  public final TextView mostPopular;

  @NonNull
  public final TextView price;

  /**
   * Private so that instances come only from bind, after every view has been checked for null.
   */
  private CreditSaleBRowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bundleSubtitleFirst, @NonNull TextView credits,
      @NonNull TextView freeCredits, @NonNull TextView mostPopular, @NonNull TextView price) {
    this.rootView = rootView;
    this.bundleSubtitleFirst = bundleSubtitleFirst;
    this.credits = credits;
    this.freeCredits = freeCredits;
    this.mostPopular = mostPopular;
    this.price = price;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditSaleBRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditSaleBRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is left to the next step, so bind gets the
    // layout root itself.
    View root = inflater.inflate(R.layout.credit_sale_b_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditSaleBRowBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // id is set before each lookup, so it holds the failing id when a check breaks out. The order
    // here decides which id is reported if several are absent.
    missingId: {
      id = R.id.bundleSubtitleFirst;
      TextView bundleSubtitleFirst = ViewBindings.findChildViewById(rootView, id);
      if (bundleSubtitleFirst == null) {
        break missingId;
      }

      id = R.id.credits;
      TextView credits = ViewBindings.findChildViewById(rootView, id);
      if (credits == null) {
        break missingId;
      }

      id = R.id.freeCredits;
      TextView freeCredits = ViewBindings.findChildViewById(rootView, id);
      if (freeCredits == null) {
        break missingId;
      }

      id = R.id.mostPopular;
      TextView mostPopular = ViewBindings.findChildViewById(rootView, id);
      if (mostPopular == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a RelativeLayout.
      return new CreditSaleBRowBinding((RelativeLayout) rootView, bundleSubtitleFirst, credits,
          freeCredits, mostPopular, price);
    }
    // Resolves the numeric id to its full resource name for the message, for example
    // package:id/credits when credits is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
