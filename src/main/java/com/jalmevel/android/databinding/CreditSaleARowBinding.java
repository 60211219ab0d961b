/*
 * Binds the credit_sale_a_row layout, whose root is a MaterialCardView, by holding direct
 * references to nine of its child views so callers need no id lookups. Both inflate overloads
 * build the view tree and pass its root to bind. bind resolves each child in a fixed order and
 * either returns a filled instance or throws. Each field is final and set once in the private
 * constructor, so a returned instance holds no null views.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.jalmevel.android.R;

public final class CreditSaleARowBinding implements ViewBinding {
  /**
   * getRoot hands back this same object, as the ViewBinding contract requires.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView bundleSubtitleFirst;

  @NonNull
  public final LinearLayout cardDetails;

  @NonNull
  public final TextView credits;

  @NonNull
  public final TextView freeCredits;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final TextView mostPopular;

  @NonNull
  public final TextView price;

  @NonNull
  public final ImageView rowHeaderOne;

  /**
   * Private so that instances come only from bind, which has already checked every view argument
   * for null.
   */
  private CreditSaleARowBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView bundleSubtitleFirst, @NonNull LinearLayout cardDetails,
      @NonNull TextView credits, @NonNull TextView freeCredits, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull TextView mostPopular, @NonNull TextView price,
      @NonNull ImageView rowHeaderOne) {
    this.rootView = rootView;
    this.bundleSubtitleFirst = bundleSubtitleFirst;
    this.cardDetails = cardDetails;
    this.credits = credits;
    this.freeCredits = freeCredits;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.mostPopular = mostPopular;
    this.price = price;
    this.rowHeaderOne = rowHeaderOne;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditSaleARowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditSaleARowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so bind receives the layout root rather than the parent that an
    // attaching inflate would return.
    View root = inflater.inflate(R.layout.credit_sale_a_row, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditSaleARowBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Each step stores its id before the lookup, so after a break, id still names the view that
    // was not found. The lookup order therefore decides which id is reported when several views
    // are missing.
    missingId: {
      id = R.id.bundleSubtitleFirst;
      TextView bundleSubtitleFirst = ViewBindings.findChildViewById(rootView, id);
      if (bundleSubtitleFirst == null) {
        break missingId;
      }

      id = R.id.card_details;
      LinearLayout cardDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardDetails == null) {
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

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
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

      id = R.id.row_header_one;
      ImageView rowHeaderOne = ViewBindings.findChildViewById(rootView, id);
      if (rowHeaderOne == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a MaterialCardView.
      return new CreditSaleARowBinding((MaterialCardView) rootView, bundleSubtitleFirst,
          cardDetails, credits, freeCredits, guidelineEnd, guidelineStart, mostPopular, price,
          rowHeaderOne);
    }
    // getResourceName gives the full name, so a missing price view yields a message ending in a
    // name of the form package:id/price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
