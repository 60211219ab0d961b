/*
 * Binds the activity_manage_membership layout, whose root ConstraintLayout contains a fragment
 * container, a toolbar with a title and two included layouts. bind finds each plain child by id
 * and, for each included layout, finds its root view and passes it to that layout's own binding
 * class, storing the resulting nested binding instead of the raw view. Callers reach the included
 * layouts' views through viewCancellationHeader and viewManageMembershipContentContainer. A
 * missing child stops bind with a NullPointerException naming it.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmevel.android.R;

public final class ActivityManageMembershipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout fragmentContainer;

  @NonNull
  public final Toolbar manageMembershipToolbar;

  @NonNull
  public final ConstraintLayout membershipRootView;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ViewCancellationFlowHeaderBinding viewCancellationHeader;

  @NonNull
  public final ViewManageMembershipContentBinding viewManageMembershipContentContainer;

  private ActivityManageMembershipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fragmentContainer, @NonNull Toolbar manageMembershipToolbar,
      @NonNull ConstraintLayout membershipRootView, @NonNull TextView toolbarTitle,
      @NonNull ViewCancellationFlowHeaderBinding viewCancellationHeader,
      @NonNull ViewManageMembershipContentBinding viewManageMembershipContentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.manageMembershipToolbar = manageMembershipToolbar;
    this.membershipRootView = membershipRootView;
    this.toolbarTitle = toolbarTitle;
    this.viewCancellationHeader = viewCancellationHeader;
    this.viewManageMembershipContentContainer = viewManageMembershipContentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManageMembershipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageMembershipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root, which bind needs; the root is attached
    // afterwards only if requested, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_manage_membership, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageMembershipBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out with id still set to the view being searched for, so the message
    // names the first missing one in order; a missing manage_membership_toolbar is reported even
    // if later views are also absent.
    missingId: {
      id = R.id.fragment_container;
      ConstraintLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.manage_membership_toolbar;
      Toolbar manageMembershipToolbar = ViewBindings.findChildViewById(rootView, id);
      if (manageMembershipToolbar == null) {
        break missingId;
      }

      // The root is cast instead of searched for, since findChildViewById only covers descendants;
      // rootView and membershipRootView end up as the same object.
      ConstraintLayout membershipRootView = (ConstraintLayout) rootView;

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.view_cancellation_header;
      View viewCancellationHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewCancellationHeader == null) {
        break missingId;
      }
      // The view found under this id is passed to the nested binding's bind, and the nested
      // binding, not the view, is what the field stores.
      ViewCancellationFlowHeaderBinding binding_viewCancellationHeader = ViewCancellationFlowHeaderBinding.bind(viewCancellationHeader);

      id = R.id.view_manage_membership_content_container;
      View viewManageMembershipContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewManageMembershipContentContainer == null) {
        break missingId;
      }
      ViewManageMembershipContentBinding binding_viewManageMembershipContentContainer = ViewManageMembershipContentBinding.bind(viewManageMembershipContentContainer);

      return new ActivityManageMembershipBinding((ConstraintLayout) rootView, fragmentContainer,
          manageMembershipToolbar, membershipRootView, toolbarTitle, binding_viewCancellationHeader,
          binding_viewManageMembershipContentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
