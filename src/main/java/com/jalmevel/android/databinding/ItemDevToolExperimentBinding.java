/*
 * Holds references to the views of item_dev_tool_experiment, whose root is a MaterialCardView
 * containing two LinearLayouts, three TextViews and a Switch. inflate inflates the layout without
 * attaching, optionally adds it to the parent, and passes the root to bind. bind searches within
 * the root for the six ids in declaration order and returns a binding only when every one is
 * present. Otherwise it throws a NullPointerException naming the first missing id. getRoot returns
 * the card itself, not one of its children.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.jalmevel.android.R;

public final class ItemDevToolExperimentBinding implements ViewBinding {
  /**
   * The card is the root, so it is not among the ids bind searches for; it comes from the cast of
   * the passed view.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout dataView;

  @NonNull
  public final TextView experimentAssignmentId;

  @NonNull
  public final TextView experimentHandle;

  @NonNull
  public final TextView experimentId;

  @NonNull
  public final Switch experimentSwitch;

  @NonNull
  public final LinearLayout experimentSwitchView;

  private ItemDevToolExperimentBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout dataView, @NonNull TextView experimentAssignmentId,
      @NonNull TextView experimentHandle, @NonNull TextView experimentId,
      @NonNull Switch experimentSwitch, @NonNull LinearLayout experimentSwitchView) {
    this.rootView = rootView;
    this.dataView = dataView;
    this.experimentAssignmentId = experimentAssignmentId;
    this.experimentHandle = experimentHandle;
    this.experimentId = experimentId;
    this.experimentSwitch = experimentSwitch;
    this.experimentSwitchView = experimentSwitchView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDevToolExperimentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so nothing is attached and no parent layout params are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDevToolExperimentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach flag stays false so that it returns the card rather than the
    // parent; attaching is done separately just below.
    View root = inflater.inflate(R.layout.item_dev_tool_experiment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDevToolExperimentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A lookup that returns null jumps past the constructor call, and id then names the missing
    // view.
    missingId: {
      id = R.id.data_view;
      LinearLayout dataView = ViewBindings.findChildViewById(rootView, id);
      if (dataView == null) {
        break missingId;
      }

      id = R.id.experiment_assignment_id;
      TextView experimentAssignmentId = ViewBindings.findChildViewById(rootView, id);
      if (experimentAssignmentId == null) {
        break missingId;
      }

      id = R.id.experiment_handle;
      TextView experimentHandle = ViewBindings.findChildViewById(rootView, id);
      if (experimentHandle == null) {
        break missingId;
      }

      id = R.id.experiment_id;
      TextView experimentId = ViewBindings.findChildViewById(rootView, id);
      if (experimentId == null) {
        break missingId;
      }

      id = R.id.experiment_switch;
      Switch experimentSwitch = ViewBindings.findChildViewById(rootView, id);
      if (experimentSwitch == null) {
        break missingId;
      }

      id = R.id.experiment_switch_view;
      LinearLayout experimentSwitchView = ViewBindings.findChildViewById(rootView, id);
      if (experimentSwitchView == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; a root that is not a MaterialCardView fails
      // the cast here.
      return new ItemDevToolExperimentBinding((MaterialCardView) rootView, dataView,
          experimentAssignmentId, experimentHandle, experimentId, experimentSwitch,
          experimentSwitchView);
    }
    // The numeric id is turned into its full resource name, so the message shows a name rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
