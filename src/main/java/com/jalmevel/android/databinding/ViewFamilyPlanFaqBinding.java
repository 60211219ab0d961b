/*
 * Binds the view_family_plan_faq layout, whose ConstraintLayout root holds one RecyclerView, and
 * exposes that list to callers. Both inflate overloads end in bind. bind returns a binding only if
 * the list is found under the root, and otherwise throws naming its id.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmevel.android.R;

public final class ViewFamilyPlanFaqBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The binding sets neither an adapter nor a layout manager; it only holds this reference for the
   * caller.
   */
  @NonNull
  public final RecyclerView recyclerviewFaq;

  private ViewFamilyPlanFaqBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerviewFaq) {
    this.rootView = rootView;
    this.recyclerviewFaq = recyclerviewFaq;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFamilyPlanFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFamilyPlanFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching, so it returns the new root for bind; parent may be
    // null only when attachToParent is false.
    View root = inflater.inflate(R.layout.view_family_plan_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFamilyPlanFaqBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it below.
    int id;
    missingId: {
      id = R.id.recyclerview_faq;
      RecyclerView recyclerviewFaq = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewFaq == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds; a root of any other type throws
      // ClassCastException here.
      return new ViewFamilyPlanFaqBinding((ConstraintLayout) rootView, recyclerviewFaq);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
