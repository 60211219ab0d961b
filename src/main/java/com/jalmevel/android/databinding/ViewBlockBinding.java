/*
 * Binds the view_block layout: a ConstraintLayout root with a header background, two plain marker
 * Views, two title TextViews, a RecyclerView and a show-more TextView. inflate feeds the new root
 * to bind. bind resolves each child by id in declaration order, then builds the holder through the
 * private constructor. One missing child aborts the whole bind with an exception naming that
 * child's id.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmevel.android.R;

public final class ViewBlockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is typed as View, like blocksRecyclerTopHalf and recyclerViewVerticalCentre, so the
   * layout may use any widget type for these ids.
   */
  @NonNull
  public final View blockHeaderBg;

  @NonNull
  public final View blocksRecyclerTopHalf;

  @NonNull
  public final TextView listSubtitle;

  @NonNull
  public final TextView listTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View recyclerViewVerticalCentre;

  @NonNull
  public final TextView showMore;

  /**
   * The constructor is private and only stores the references. All lookup and validation happen in
   * bind before it runs.
   */
  private ViewBlockBinding(@NonNull ConstraintLayout rootView, @NonNull View blockHeaderBg,
      @NonNull View blocksRecyclerTopHalf, @NonNull TextView listSubtitle,
      @NonNull TextView listTitle, @NonNull RecyclerView recyclerView,
      @NonNull View recyclerViewVerticalCentre, @NonNull TextView showMore) {
    this.rootView = rootView;
    this.blockHeaderBg = blockHeaderBg;
    this.blocksRecyclerTopHalf = blocksRecyclerTopHalf;
    this.listSubtitle = listSubtitle;
    this.listTitle = listTitle;
    this.recyclerView = recyclerView;
    this.recyclerViewVerticalCentre = recyclerViewVerticalCentre;
    this.showMore = showMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The explicit addView below is the only attach step, and it
    // runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBlockBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Searches run block_header_bg, blocks_recycler_top_half, list_subtitle, list_title,
    // recycler_view, recycler_view_vertical_centre, show_more. A failure at recycler_view leaves
    // the last two unsearched.
    missingId: {
      id = R.id.block_header_bg;
      View blockHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (blockHeaderBg == null) {
        break missingId;
      }

      id = R.id.blocks_recycler_top_half;
      View blocksRecyclerTopHalf = ViewBindings.findChildViewById(rootView, id);
      if (blocksRecyclerTopHalf == null) {
        break missingId;
      }

      id = R.id.list_subtitle;
      TextView listSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (listSubtitle == null) {
        break missingId;
      }

      id = R.id.list_title;
      TextView listTitle = ViewBindings.findChildViewById(rootView, id);
      if (listTitle == null) {
        break missingId;
      }

      // The RecyclerView is returned as found. No adapter or layout manager is set here, so
      // callers must configure it.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_vertical_centre;
      View recyclerViewVerticalCentre = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewVerticalCentre == null) {
        break missingId;
      }

      id = R.id.show_more;
      TextView showMore = ViewBindings.findChildViewById(rootView, id);
      if (showMore == null) {
        break missingId;
      }

      // The root cast comes after all seven lookups. A non-ConstraintLayout root therefore throws
      // ClassCastException only once the children are all present.
      return new ViewBlockBinding((ConstraintLayout) rootView, blockHeaderBg, blocksRecyclerTopHalf,
          listSubtitle, listTitle, recyclerView, recyclerViewVerticalCentre, showMore);
    }
    // id holds the id that failed, so the resolved resource name points straight at the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
