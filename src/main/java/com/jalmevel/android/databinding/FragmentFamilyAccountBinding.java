/*
 * Binds the fragment_family_account layout: an ImageView, a RecyclerView and three TextViews under
 * a ConstraintLayout root. inflate creates the tree and passes its root to bind, which searches
 * for each view by ID in field order; the private constructor runs only after all five are found.
 * A missing view ends the search at once and is reported by resource name in a
 * NullPointerException, so a returned binding never holds a null field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmevel.android.R;

public final class FragmentFamilyAccountBinding implements ViewBinding {
  /**
   * The layout root itself, returned by getRoot; the child fields are views found beneath it, not
   * the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageviewBackArrow;

  @NonNull
  public final RecyclerView recyclerViewAccounts;

  @NonNull
  public final TextView textviewSubtitle;

  @NonNull
  public final TextView textviewTermsConditions;

  @NonNull
  public final TextView textviewTitle;

  private FragmentFamilyAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageviewBackArrow, @NonNull RecyclerView recyclerViewAccounts,
      @NonNull TextView textviewSubtitle, @NonNull TextView textviewTermsConditions,
      @NonNull TextView textviewTitle) {
    this.rootView = rootView;
    this.imageviewBackArrow = imageviewBackArrow;
    this.recyclerViewAccounts = recyclerViewAccounts;
    this.textviewSubtitle = textviewSubtitle;
    this.textviewTermsConditions = textviewTermsConditions;
    this.textviewTitle = textviewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFamilyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFamilyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout parameters during inflation. The addView below is
    // the one place the view is attached, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_family_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFamilyAccountBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it names the view that was absent. If
    // only textview_title is missing, the first four views are found and then discarded.
    missingId: {
      id = R.id.imageview_back_arrow;
      ImageView imageviewBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageviewBackArrow == null) {
        break missingId;
      }

      id = R.id.recycler_view_accounts;
      RecyclerView recyclerViewAccounts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAccounts == null) {
        break missingId;
      }

      id = R.id.textview_subtitle;
      TextView textviewSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewSubtitle == null) {
        break missingId;
      }

      id = R.id.textview_terms_conditions;
      TextView textviewTermsConditions = ViewBindings.findChildViewById(rootView, id);
      if (textviewTermsConditions == null) {
        break missingId;
      }

      id = R.id.textview_title;
      TextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle == null) {
        break missingId;
      }

      return new FragmentFamilyAccountBinding((ConstraintLayout) rootView, imageviewBackArrow,
          recyclerViewAccounts, textviewSubtitle, textviewTermsConditions, textviewTitle);
    }
    // getResourceName gives the package-qualified name, so the message shows which layout entry
    // failed rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
