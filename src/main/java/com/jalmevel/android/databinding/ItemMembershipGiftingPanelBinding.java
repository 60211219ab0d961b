/*
 * Gives typed access to the views of the membership gifting panel: eight guidelines, an icon, a
 * title and two RecyclerViews. inflate builds the layout from its resource and hands the root to
 * bind, which finds all twelve children by ID in a fixed order and returns a binding only if every
 * lookup succeeds. On the first failure it throws with the resource name of the missing ID. The
 * binding sets no adapter or layout manager on either RecyclerView; whatever they show is
 * configured by the code holding the binding.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmevel.android.R;

public final class ItemMembershipGiftingPanelBinding implements ViewBinding {
  /**
   * Root of the panel, returned by getRoot; it is the same view that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineMidEnd;

  @NonNull
  public final Guideline guidelineMidStart;

  @NonNull
  public final Guideline guidelineParentEnd;

  @NonNull
  public final Guideline guidelineParentStart;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView imageviewGiftingPanelIcon;

  @NonNull
  public final RecyclerView recyclerviewGiftingBenefits;

  @NonNull
  public final RecyclerView recyclerviewGiftingOptions;

  @NonNull
  public final TextView textviewGiftingPanelTitle;

  /**
   * Private; bind is its only caller, after checking every view for null.
   */
  private ItemMembershipGiftingPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineMidEnd, @NonNull Guideline guidelineMidStart,
      @NonNull Guideline guidelineParentEnd, @NonNull Guideline guidelineParentStart,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineTop,
      @NonNull ImageView imageviewGiftingPanelIcon,
      @NonNull RecyclerView recyclerviewGiftingBenefits,
      @NonNull RecyclerView recyclerviewGiftingOptions, @NonNull TextView textviewGiftingPanelTitle) {
    this.rootView = rootView;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineMidEnd = guidelineMidEnd;
    this.guidelineMidStart = guidelineMidStart;
    this.guidelineParentEnd = guidelineParentEnd;
    this.guidelineParentStart = guidelineParentStart;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.imageviewGiftingPanelIcon = imageviewGiftingPanelIcon;
    this.recyclerviewGiftingBenefits = recyclerviewGiftingBenefits;
    this.recyclerviewGiftingOptions = recyclerviewGiftingOptions;
    this.textviewGiftingPanelTitle = textviewGiftingPanelTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMembershipGiftingPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root comes back detached and must be added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMembershipGiftingPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes layout params here; because the inflater is told not to attach, it
    // returns the panel root, which bind needs, rather than parent.
    View root = inflater.inflate(R.layout.item_membership_gifting_panel, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMembershipGiftingPanelBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each break leaves this labeled block, skipping the return; id then holds the ID of the view
    // that was not found.
    missingId: {
      // Order matters only for reporting: with both guideline_top and the title missing, the
      // message names guideline_top, since it is checked first.
      id = R.id.guideline_bottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_mid_end;
      Guideline guidelineMidEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMidEnd == null) {
        break missingId;
      }

      id = R.id.guideline_mid_start;
      Guideline guidelineMidStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMidStart == null) {
        break missingId;
      }

      id = R.id.guideline_parent_end;
      Guideline guidelineParentEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineParentEnd == null) {
        break missingId;
      }

      id = R.id.guideline_parent_start;
      Guideline guidelineParentStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineParentStart == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.imageview_gifting_panel_icon;
      ImageView imageviewGiftingPanelIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageviewGiftingPanelIcon == null) {
        break missingId;
      }

      id = R.id.recyclerview_gifting_benefits;
      RecyclerView recyclerviewGiftingBenefits = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewGiftingBenefits == null) {
        break missingId;
      }

      id = R.id.recyclerview_gifting_options;
      RecyclerView recyclerviewGiftingOptions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewGiftingOptions == null) {
        break missingId;
      }

      id = R.id.textview_gifting_panel_title;
      TextView textviewGiftingPanelTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewGiftingPanelTitle == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemMembershipGiftingPanelBinding((ConstraintLayout) rootView, guidelineBottom,
          guidelineEnd, guidelineMidEnd, guidelineMidStart, guidelineParentEnd,
          guidelineParentStart, guidelineStart, guidelineTop, imageviewGiftingPanelIcon,
          recyclerviewGiftingBenefits, recyclerviewGiftingOptions, textviewGiftingPanelTitle);
    }
    // Resolves id to its full resource name for the message; an ID unknown to these resources
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
