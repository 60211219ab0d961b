/*
 * Caches the views of the item_expandable_row layout: an ExpansionHeader and an ExpansionLayout
 * from the expansionpanel library, plus a title, an expand icon, a text field inside the expansion
 * layout, two guidelines and a divider. Both inflate overloads inflate that layout and pass its
 * root to bind. bind finds each child by id, casts the root to LinearLayout and builds the
 * binding, or throws if a child is missing. All fields are final and set once, so a binding keeps
 * pointing at the view tree it was built from.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.florent37.expansionpanel.ExpansionHeader;
import com.github.florent37.expansionpanel.ExpansionLayout;
import com.jalmevel.android.R;

public final class ItemExpandableRowBinding implements ViewBinding {
  /**
   * Reachable only through getRoot; no public field refers to it, unlike the children, which each
   * have one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpansionHeader expansionHeaderView;

  @NonNull
  public final Guideline guidelineHeaderEnd;

  @NonNull
  public final Guideline guidelineHeaderStart;

  @NonNull
  public final ExpansionLayout houseKeepingExpansionLayout;

  @NonNull
  public final ImageView ivExpandIconHousekeeping;

  @NonNull
  public final TextView textviewExpansionLayout;

  @NonNull
  public final TextView textviewTitle;

  @NonNull
  public final View viewDividerMain;

  /**
   * Private, so the only way in is bind, after every argument has been checked for null.
   */
  private ItemExpandableRowBinding(@NonNull LinearLayout rootView,
      @NonNull ExpansionHeader expansionHeaderView, @NonNull Guideline guidelineHeaderEnd,
      @NonNull Guideline guidelineHeaderStart,
      @NonNull ExpansionLayout houseKeepingExpansionLayout,
      @NonNull ImageView ivExpandIconHousekeeping, @NonNull TextView textviewExpansionLayout,
      @NonNull TextView textviewTitle, @NonNull View viewDividerMain) {
    this.rootView = rootView;
    this.expansionHeaderView = expansionHeaderView;
    this.guidelineHeaderEnd = guidelineHeaderEnd;
    this.guidelineHeaderStart = guidelineHeaderStart;
    this.houseKeepingExpansionLayout = houseKeepingExpansionLayout;
    this.ivExpandIconHousekeeping = ivExpandIconHousekeeping;
    this.textviewExpansionLayout = textviewExpansionLayout;
    this.textviewTitle = textviewTitle;
    this.viewDividerMain = viewDividerMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpandableRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row's root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches; attaching happens only when attachToParent is true, and then parent
   * must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static ItemExpandableRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_expandable_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root added on the line above stays in parent.
    return bind(root);
  }

  @NonNull
  public static ItemExpandableRowBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block; id then names the missing one.
    int id;
    missingId: {
      // Lookups follow this order, so if expansion_header_view and view_divider_main are both
      // missing, the exception names expansion_header_view, the first one checked.
      id = R.id.expansion_header_view;
      ExpansionHeader expansionHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (expansionHeaderView == null) {
        break missingId;
      }

      id = R.id.guideline_header_end;
      Guideline guidelineHeaderEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHeaderEnd == null) {
        break missingId;
      }

      id = R.id.guideline_header_start;
      Guideline guidelineHeaderStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHeaderStart == null) {
        break missingId;
      }

      id = R.id.house_keeping_expansion_layout;
      ExpansionLayout houseKeepingExpansionLayout = ViewBindings.findChildViewById(rootView, id);
      if (houseKeepingExpansionLayout == null) {
        break missingId;
      }

      id = R.id.iv_expand_icon_housekeeping;
      ImageView ivExpandIconHousekeeping = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandIconHousekeeping == null) {
        break missingId;
      }

      id = R.id.textview_expansion_layout;
      TextView textviewExpansionLayout = ViewBindings.findChildViewById(rootView, id);
      if (textviewExpansionLayout == null) {
        break missingId;
      }

      id = R.id.textview_title;
      TextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle == null) {
        break missingId;
      }

      id = R.id.view_divider_main;
      // Typed as plain View, so any widget with the view_divider_main id satisfies this lookup.
      View viewDividerMain = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerMain == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all eight lookups pass, so a root of the wrong type
      // fails with ClassCastException, not with the missing-view message.
      return new ItemExpandableRowBinding((LinearLayout) rootView, expansionHeaderView,
          guidelineHeaderEnd, guidelineHeaderStart, houseKeepingExpansionLayout,
          ivExpandIconHousekeeping, textviewExpansionLayout, textviewTitle, viewDividerMain);
    }
    // Converts the id of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
