/*
 * Binds one credit_ledger_row item: a date, three label-and-value TextView pairs for expiry,
 * top-up and total, a nested RecyclerView and a plain View. bind finds the nine children in
 * declaration order before construction, so every field of a returned binding is set, and the
 * first absent id is named in the exception. When inflated for a RecyclerView item, attachToParent
 * must be false, since RecyclerView adds item views itself.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmevel.android.R;

public final class CreditLedgerRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView creditLedgerDate;

  @NonNull
  public final TextView expiry;

  @NonNull
  public final TextView expiryText;

  /**
   * Shares the id name recycler with CreditLedgerActivityBinding, but bind searches only under
   * this row's root, so the lookup never picks up the activity's list.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView topUp;

  @NonNull
  public final TextView topUpText;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView totalText;

  /**
   * Typed only as View, so any widget with id view_1 satisfies bind; no narrower cast is applied.
   */
  @NonNull
  public final View view1;

  private CreditLedgerRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView creditLedgerDate, @NonNull TextView expiry, @NonNull TextView expiryText,
      @NonNull RecyclerView recycler, @NonNull TextView topUp, @NonNull TextView topUpText,
      @NonNull TextView total, @NonNull TextView totalText, @NonNull View view1) {
    this.rootView = rootView;
    this.creditLedgerDate = creditLedgerDate;
    this.expiry = expiry;
    this.expiryText = expiryText;
    this.recycler = recycler;
    this.topUp = topUp;
    this.topUpText = topUpText;
    this.total = total;
    this.totalText = totalText;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditLedgerRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the row's root gets no layout parameters from a list container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditLedgerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the list as parent with attachToParent false gives correct item layout parameters
    // while leaving attachment to the list.
    View root = inflater.inflate(R.layout.credit_ledger_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditLedgerRowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its resource name is reported.
    int id;
    missingId: {
      // With nine lookups, the order matters for diagnosis: if expiry and total are both missing,
      // only expiry is reported.
      id = R.id.creditLedgerDate;
      TextView creditLedgerDate = ViewBindings.findChildViewById(rootView, id);
      if (creditLedgerDate == null) {
        break missingId;
      }

      id = R.id.expiry;
      TextView expiry = ViewBindings.findChildViewById(rootView, id);
      if (expiry == null) {
        break missingId;
      }

      id = R.id.expiryText;
      TextView expiryText = ViewBindings.findChildViewById(rootView, id);
      if (expiryText == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.top_up;
      TextView topUp = ViewBindings.findChildViewById(rootView, id);
      if (topUp == null) {
        break missingId;
      }

      id = R.id.topUpText;
      TextView topUpText = ViewBindings.findChildViewById(rootView, id);
      if (topUpText == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.totalText;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.view_1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The root is cast only after all nine children are found, so a wrong root type throws
      // ClassCastException rather than a missing-view error.
      return new CreditLedgerRowBinding((ConstraintLayout) rootView, creditLedgerDate, expiry,
          expiryText, recycler, topUp, topUpText, total, totalText, view1);
    }
    // Resolves the failing id to its package:type/entry name, for example the view_1 entry when
    // only the plain View is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
