/*
 * Wraps the fragment_membership_components layout, holding its ConstraintLayout root and four
 * child views: a button, an image, a list and a text view. inflate builds the view tree with the
 * given inflater and delegates to bind, which also serves callers that already hold the root view.
 * bind resolves each id in a fixed sequence and returns a new instance only when every lookup
 * succeeds, so a returned binding never holds a null view.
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

import com.google.android.material.button.MaterialButton;
import com.jalmevel.android.R;

/**
 * Fields are public and final. getRoot, the only ViewBinding method, returns the same root object
 * that was passed to bind.
 */
public final class FragmentMembershipComponentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonUnlock;

  @NonNull
  public final ImageView imageviewMembershipComponentsHeader;

  @NonNull
  public final RecyclerView recyclerviewMembershipComponentsList;

  @NonNull
  public final TextView textviewMembershipComponentsTitle;

  private FragmentMembershipComponentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonUnlock, @NonNull ImageView imageviewMembershipComponentsHeader,
      @NonNull RecyclerView recyclerviewMembershipComponentsList,
      @NonNull TextView textviewMembershipComponentsTitle) {
    this.rootView = rootView;
    this.buttonUnlock = buttonUnlock;
    this.imageviewMembershipComponentsHeader = imageviewMembershipComponentsHeader;
    this.recyclerviewMembershipComponentsList = recyclerviewMembershipComponentsList;
    this.textviewMembershipComponentsTitle = textviewMembershipComponentsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMembershipComponentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMembershipComponentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that the inflated layout, not parent, is the view handed to bind; parent
    // contributes only layout params here.
    View root = inflater.inflate(R.layout.fragment_membership_components, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or NullPointerException is
      // thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMembershipComponentsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Suppose button_unlock and imageview_membership_components_header are present but the list is
    // absent. The third check then breaks out with id =
    // R.id.recyclerview_membership_components_list, and the title lookup never runs.
    missingId: {
      id = R.id.button_unlock;
      MaterialButton buttonUnlock = ViewBindings.findChildViewById(rootView, id);
      if (buttonUnlock == null) {
        break missingId;
      }

      id = R.id.imageview_membership_components_header;
      ImageView imageviewMembershipComponentsHeader = ViewBindings.findChildViewById(rootView, id);
      if (imageviewMembershipComponentsHeader == null) {
        break missingId;
      }

      id = R.id.recyclerview_membership_components_list;
      RecyclerView recyclerviewMembershipComponentsList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewMembershipComponentsList == null) {
        break missingId;
      }

      id = R.id.textview_membership_components_title;
      TextView textviewMembershipComponentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewMembershipComponentsTitle == null) {
        break missingId;
      }

      return new FragmentMembershipComponentsBinding((ConstraintLayout) rootView, buttonUnlock,
          imageviewMembershipComponentsHeader, recyclerviewMembershipComponentsList,
          textviewMembershipComponentsTitle);
    }
    // The id is turned into a resource name only on this failure path, so a successful bind does
    // no resource lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
