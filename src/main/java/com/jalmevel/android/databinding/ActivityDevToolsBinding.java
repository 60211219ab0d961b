/*
 * Builds and holds the views of the activity_dev_tools layout: a ComposeView, a RecyclerView, two
 * title TextViews and a ChipGroup, all under a ConstraintLayout root. Inflating goes through the
 * three-argument inflate into bind, which requires each of the five views in turn and then calls
 * the private constructor. A binding therefore exists only with all fields set. The first failed
 * lookup aborts binding with a NullPointerException naming the missing id.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.jalmevel.android.R;

public final class ActivityDevToolsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeViewDevtools;

  @NonNull
  public final RecyclerView recyclerViewExperiments;

  @NonNull
  public final TextView textviewExperimentsTitle;

  @NonNull
  public final TextView textviewUserTagsTitle;

  @NonNull
  public final ChipGroup userTagChipGroup;

  private ActivityDevToolsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeViewDevtools, @NonNull RecyclerView recyclerViewExperiments,
      @NonNull TextView textviewExperimentsTitle, @NonNull TextView textviewUserTagsTitle,
      @NonNull ChipGroup userTagChipGroup) {
    this.rootView = rootView;
    this.composeViewDevtools = composeViewDevtools;
    this.recyclerViewExperiments = recyclerViewExperiments;
    this.textviewExperimentsTitle = textviewExperimentsTitle;
    this.textviewUserTagsTitle = textviewUserTagsTitle;
    this.userTagChipGroup = userTagChipGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDevToolsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller receives a detached root and
    // must place it in a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater here; when attachToParent is true, addView does it
    // below, and a null parent then causes a NullPointerException before bind is reached.
    View root = inflater.inflate(R.layout.activity_dev_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDevToolsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If compose_view_devtools is present but recycler_view_experiments is missing, control leaves
    // the block at the second check with id equal to R.id.recycler_view_experiments, and the three
    // later lookups never run.
    missingId: {
      id = R.id.compose_view_devtools;
      ComposeView composeViewDevtools = ViewBindings.findChildViewById(rootView, id);
      if (composeViewDevtools == null) {
        break missingId;
      }

      id = R.id.recycler_view_experiments;
      RecyclerView recyclerViewExperiments = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewExperiments == null) {
        break missingId;
      }

      id = R.id.textview_experiments_title;
      TextView textviewExperimentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewExperimentsTitle == null) {
        break missingId;
      }

      id = R.id.textview_user_tags_title;
      TextView textviewUserTagsTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewUserTagsTitle == null) {
        break missingId;
      }

      id = R.id.user_tag_chip_group;
      ChipGroup userTagChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (userTagChipGroup == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ActivityDevToolsBinding((ConstraintLayout) rootView, composeViewDevtools,
          recyclerViewExperiments, textviewExperimentsTitle, textviewUserTagsTitle,
          userTagChipGroup);
    }
    // id still holds the value of the failed lookup, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
