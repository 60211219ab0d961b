/*
 * Binds the fragment_paywall layout, exposing back, close and skip image buttons and a ViewPager2.
 * inflate builds the tree, and bind resolves the four children in that order. bind constructs the
 * binding only when each is found and otherwise throws with the first missing id's name.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.jalmevel.android.R;

public final class FragmentPaywallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ibBackButton;

  @NonNull
  public final ImageButton ibCloseButton;

  @NonNull
  public final ImageButton ibSkipButton;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, and bind is the only path here, so all four widgets are non-null.
   */
  private FragmentPaywallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ibBackButton, @NonNull ImageButton ibCloseButton,
      @NonNull ImageButton ibSkipButton, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ibBackButton = ibBackButton;
    this.ibCloseButton = ibCloseButton;
    this.ibSkipButton = ibSkipButton;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaywallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaywallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding afterwards keeps the root detached unless asked. parent may
    // be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_paywall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaywallBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup. For example, if ib_close_button and view_pager are both
    // absent, the block exits on ib_close_button and the message names that id.
    int id;
    missingId: {
      id = R.id.ib_back_button;
      ImageButton ibBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ibBackButton == null) {
        break missingId;
      }

      id = R.id.ib_close_button;
      ImageButton ibCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (ibCloseButton == null) {
        break missingId;
      }

      id = R.id.ib_skip_button;
      ImageButton ibSkipButton = ViewBindings.findChildViewById(rootView, id);
      if (ibSkipButton == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // findChildViewById is generic, so the result is cast to the type of the variable it is
      // assigned to; a view of another type under view_pager throws ClassCastException here.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast.
      return new FragmentPaywallBinding((ConstraintLayout) rootView, ibBackButton, ibCloseButton,
          ibSkipButton, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
