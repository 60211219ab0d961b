/*
 * Binds the tn_credit_pack_sales_triple layout: a ScrollView root, two TextViews and three nested
 * item layouts. Each item is exposed as its own TnCreditPackSalesItemBinding rather than as a raw
 * view. inflate creates the layout and forwards it to bind. bind finds each view by id in order
 * and, for the three items, hands the found view to TnCreditPackSalesItemBinding.bind before
 * moving on. A missing id in this layout ends in a NullPointerException naming it, so callers get
 * either a complete binding or an exception.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalmevel.android.R;

@SuppressWarnings("NullableProblems")
public final class TnCreditPackSalesTripleBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView saleInfo;

  @NonNull
  public final TextView saleInfoTerms;

  /**
   * Binding for the view found under tn_credit_pack_sales_item_first; that item's child views are
   * reached through this object.
   */
  @NonNull
  public final TnCreditPackSalesItemBinding tnCreditPackSalesItemFirst;

  @NonNull
  public final TnCreditPackSalesItemBinding tnCreditPackSalesItemSecond;

  @NonNull
  public final TnCreditPackSalesItemBinding tnCreditPackSalesItemThird;

  private TnCreditPackSalesTripleBinding(@NonNull ScrollView rootView, @NonNull TextView saleInfo,
      @NonNull TextView saleInfoTerms,
      @NonNull TnCreditPackSalesItemBinding tnCreditPackSalesItemFirst,
      @NonNull TnCreditPackSalesItemBinding tnCreditPackSalesItemSecond,
      @NonNull TnCreditPackSalesItemBinding tnCreditPackSalesItemThird) {
    this.rootView = rootView;
    this.saleInfo = saleInfo;
    this.saleInfoTerms = saleInfoTerms;
    this.tnCreditPackSalesItemFirst = tnCreditPackSalesItemFirst;
    this.tnCreditPackSalesItemSecond = tnCreditPackSalesItemSecond;
    this.tnCreditPackSalesItemThird = tnCreditPackSalesItemThird;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TnCreditPackSalesTripleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TnCreditPackSalesTripleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching happens through addView below,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tn_credit_pack_sales_triple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TnCreditPackSalesTripleBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.sale_info;
      TextView saleInfo = rootView.findViewById(id);
      if (saleInfo == null) {
        break missingId;
      }

      id = R.id.sale_info_terms;
      TextView saleInfoTerms = rootView.findViewById(id);
      if (saleInfoTerms == null) {
        break missingId;
      }

      id = R.id.tn_credit_pack_sales_item_first;
      // Looked up as a plain View, since only its nested binding is stored; the nested bind call
      // then deals with that view's own children.
      View tnCreditPackSalesItemFirst = rootView.findViewById(id);
      if (tnCreditPackSalesItemFirst == null) {
        break missingId;
      }
      // Runs before the second item is searched; any exception from the nested bind is not caught
      // here and leaves this method instead of reaching the missing-id message below.
      TnCreditPackSalesItemBinding binding_tnCreditPackSalesItemFirst = TnCreditPackSalesItemBinding.bind(tnCreditPackSalesItemFirst);

      id = R.id.tn_credit_pack_sales_item_second;
      View tnCreditPackSalesItemSecond = rootView.findViewById(id);
      if (tnCreditPackSalesItemSecond == null) {
        break missingId;
      }
      TnCreditPackSalesItemBinding binding_tnCreditPackSalesItemSecond = TnCreditPackSalesItemBinding.bind(tnCreditPackSalesItemSecond);

      id = R.id.tn_credit_pack_sales_item_third;
      View tnCreditPackSalesItemThird = rootView.findViewById(id);
      // Example: if the third item is absent, the first two nested bindings are already built but
      // are discarded when the break jumps to the exception code.
      if (tnCreditPackSalesItemThird == null) {
        break missingId;
      }
      TnCreditPackSalesItemBinding binding_tnCreditPackSalesItemThird = TnCreditPackSalesItemBinding.bind(tnCreditPackSalesItemThird);

      // The ScrollView cast comes last, so a root of another type fails only after all five
      // lookups and three nested binds succeed.
      return new TnCreditPackSalesTripleBinding((ScrollView) rootView, saleInfo, saleInfoTerms,
          binding_tnCreditPackSalesItemFirst, binding_tnCreditPackSalesItemSecond,
          binding_tnCreditPackSalesItemThird);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
