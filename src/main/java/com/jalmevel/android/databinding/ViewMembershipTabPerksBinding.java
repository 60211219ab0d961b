/*
 * Turns the view_membership_tab_perks layout, whose root is a CardView, into one object holding
 * typed references to five of its child views: two Guidelines, an ImageView, a RecyclerView and a
 * TextView. Both inflate overloads end in bind, and bind can also be called on a view inflated
 * elsewhere. bind looks up the ids in a fixed order. It either returns an instance with every
 * field set or throws a NullPointerException naming the first id it could not find, so a caller
 * never receives a binding with a null field.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmevel.android.R;

public final class ViewMembershipTabPerksBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. bind casts the root to CardView, so binding a view
   * tree whose root is another type fails with ClassCastException before any instance exists.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Guideline guidelineMainEnd;

  @NonNull
  public final Guideline guidelineMainStart;

  @NonNull
  public final ImageView ivExpandIconPerk;

  @NonNull
  public final RecyclerView rvPerks;

  @NonNull
  public final TextView tvPerksTitle;

  private ViewMembershipTabPerksBinding(@NonNull CardView rootView,
      @NonNull Guideline guidelineMainEnd, @NonNull Guideline guidelineMainStart,
      @NonNull ImageView ivExpandIconPerk, @NonNull RecyclerView rvPerks,
      @NonNull TextView tvPerksTitle) {
    this.rootView = rootView;
    this.guidelineMainEnd = guidelineMainEnd;
    this.guidelineMainStart = guidelineMainStart;
    this.ivExpandIconPerk = ivExpandIconPerk;
    this.rvPerks = rvPerks;
    this.tvPerksTitle = tvPerksTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMembershipTabPerksBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not turned into
    // LayoutParams. Callers that will add the view to a container should pass the container
    // through the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMembershipTabPerksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because true would make inflate return the parent and
    // bind would then search the wrong tree. The parent still supplies the LayoutParams type, and
    // the view is added by hand only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.view_membership_tab_perks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMembershipTabPerksBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.guideline_main_end;
      Guideline guidelineMainEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMainEnd == null) {
        break missingId;
      }

      id = R.id.guideline_main_start;
      Guideline guidelineMainStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMainStart == null) {
        break missingId;
      }

      id = R.id.iv_expand_icon_perk;
      ImageView ivExpandIconPerk = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandIconPerk == null) {
        break missingId;
      }

      id = R.id.rv_perks;
      RecyclerView rvPerks = ViewBindings.findChildViewById(rootView, id);
      if (rvPerks == null) {
        break missingId;
      }

      id = R.id.tv_perks_title;
      TextView tvPerksTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPerksTitle == null) {
        break missingId;
      }

      return new ViewMembershipTabPerksBinding((CardView) rootView, guidelineMainEnd,
          guidelineMainStart, ivExpandIconPerk, rvPerks, tvPerksTitle);
    }
    // Reached only through a break, with id still set to the lookup that failed. If both rv_perks
    // and tv_perks_title were absent, only rv_perks is reported, because the block stops at the
    // first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
