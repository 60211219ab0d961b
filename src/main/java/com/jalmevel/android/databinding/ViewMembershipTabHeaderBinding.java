/*
 * Gives typed, non-null access to a membership tab header: a ConstraintLayout root holding three
 * ImageViews and four TextViews. Both inflate overloads route the inflated view into bind, which
 * searches the seven children by ID in declaration order and builds the binding only when all
 * seven are found. On the first missing ID it stops and throws a NullPointerException with that
 * ID's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmevel.android.R;

public final class ViewMembershipTabHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageviewAccountCards;

  @NonNull
  public final ImageView imageviewMembershipCards;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final TextView tvAccountCredits;

  @NonNull
  public final TextView tvHeaderSubtitle;

  @NonNull
  public final TextView tvHeaderTitle;

  @NonNull
  public final TextView tvMembershipCredits;

  private ViewMembershipTabHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageviewAccountCards, @NonNull ImageView imageviewMembershipCards,
      @NonNull ImageView ivHeader, @NonNull TextView tvAccountCredits,
      @NonNull TextView tvHeaderSubtitle, @NonNull TextView tvHeaderTitle,
      @NonNull TextView tvMembershipCredits) {
    this.rootView = rootView;
    this.imageviewAccountCards = imageviewAccountCards;
    this.imageviewMembershipCards = imageviewMembershipCards;
    this.ivHeader = ivHeader;
    this.tvAccountCredits = tvAccountCredits;
    this.tvHeaderSubtitle = tvHeaderSubtitle;
    this.tvHeaderTitle = tvHeaderTitle;
    this.tvMembershipCredits = tvMembershipCredits;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMembershipTabHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMembershipTabHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still gives the root layout params that fit
    // parent; adding it is done only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.view_membership_tab_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMembershipTabHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block turns every failed lookup into a jump to the throw with id still set; if
    // ivHeader is found but tv_account_credits is not, id is R.id.tv_account_credits and the three
    // later lookups are skipped.
    missingId: {
      id = R.id.imageview_account_cards;
      ImageView imageviewAccountCards = ViewBindings.findChildViewById(rootView, id);
      if (imageviewAccountCards == null) {
        break missingId;
      }

      id = R.id.imageview_membership_cards;
      ImageView imageviewMembershipCards = ViewBindings.findChildViewById(rootView, id);
      if (imageviewMembershipCards == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.tv_account_credits;
      TextView tvAccountCredits = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountCredits == null) {
        break missingId;
      }

      id = R.id.tv_header_subtitle;
      TextView tvHeaderSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_header_title;
      TextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      id = R.id.tv_membership_credits;
      TextView tvMembershipCredits = ViewBindings.findChildViewById(rootView, id);
      if (tvMembershipCredits == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ViewMembershipTabHeaderBinding((ConstraintLayout) rootView, imageviewAccountCards,
          imageviewMembershipCards, ivHeader, tvAccountCredits, tvHeaderSubtitle, tvHeaderTitle,
          tvMembershipCredits);
    }
    // getResourceName maps the numeric ID to its full resource name so the message shows which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
