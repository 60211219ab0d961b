/*
 * Binds credit_ledger_activity and gives callers its progress bar, RecyclerView, Toolbar, top
 * LinearLayout and credits title text through typed fields. bind checks the five children in
 * declaration order and throws on the first missing one. Only the view types are enforced; the
 * binding sets no content, visibility or adapter.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmevel.android.R;
import com.jalmevel.android.views.Toolbar;

/**
 * Binding for credit_ledger_activity. Toolbar here is the class in com.jalmevel.android.views,
 * not a platform or AndroidX toolbar, so the layout must use that class at this id.
 */
public final class CreditLedgerActivityBinding implements ViewBinding {
  /**
   * getRoot returns this; bind casts the inflated root to ConstraintLayout after all children are
   * found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout topView;

  @NonNull
  public final TextView userCreditsTitle;

  private CreditLedgerActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressbar, @NonNull RecyclerView recycler, @NonNull Toolbar toolbar,
      @NonNull LinearLayout topView, @NonNull TextView userCreditsTitle) {
    this.rootView = rootView;
    this.progressbar = progressbar;
    this.recycler = recycler;
    this.toolbar = toolbar;
    this.topView = topView;
    this.userCreditsTitle = userCreditsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditLedgerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so getRoot can then be used as a whole screen's
    // content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditLedgerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.credit_ledger_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditLedgerActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its resource name is reported.
    int id;
    missingId: {
      // Lookups run progressbar, recycler, toolbar, topView, userCreditsTitle, and that order
      // decides which id the exception names when several are missing.
      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // findChildViewById is generic, so the cast to this Toolbar class happens at this
      // assignment; a view of another class at this id throws ClassCastException instead of the
      // missing-view error.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topView;
      LinearLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.userCreditsTitle;
      TextView userCreditsTitle = ViewBindings.findChildViewById(rootView, id);
      if (userCreditsTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups return non-null, so every public field of the result is
      // set.
      return new CreditLedgerActivityBinding((ConstraintLayout) rootView, progressbar, recycler,
          toolbar, topView, userCreditsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
