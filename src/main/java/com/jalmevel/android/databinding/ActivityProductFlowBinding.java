/*
 * Holds typed references to the views of the activity_product_flow layout. inflate creates the
 * tree and passes its root to bind. bind finds the main toolbar, its title text, an overlay view
 * and the floating tooltip by id, and then binds the tooltip's own subtree with
 * ViewFloatingTooltipBinding so its children are reached through viewFloatingTooltip. The lookups
 * run in a fixed order and stop at the first missing id, which is reported by name in a
 * NullPointerException. The root must be a ConstraintLayout because bind casts it when building
 * the result.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.jalmevel.android.R;

public final class ActivityProductFlowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar toolbarProductFlowMain;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final View vBlackFg1;

  /**
   * A nested binding rather than a view; its root is the child found under the
   * view_floating_tooltip id.
   */
  @NonNull
  public final ViewFloatingTooltipBinding viewFloatingTooltip;

  private ActivityProductFlowBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialToolbar toolbarProductFlowMain, @NonNull TextView toolbarTitle,
      @NonNull View vBlackFg1, @NonNull ViewFloatingTooltipBinding viewFloatingTooltip) {
    this.rootView = rootView;
    this.toolbarProductFlowMain = toolbarProductFlowMain;
    this.toolbarTitle = toolbarTitle;
    this.vBlackFg1 = vBlackFg1;
    this.viewFloatingTooltip = viewFloatingTooltip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the inflated root itself rather than parent; attaching,
    // if asked for, happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_product_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductFlowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      id = R.id.toolbar_product_flow_main;
      MaterialToolbar toolbarProductFlowMain = ViewBindings.findChildViewById(rootView, id);
      if (toolbarProductFlowMain == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.v_black_fg1;
      View vBlackFg1 = ViewBindings.findChildViewById(rootView, id);
      if (vBlackFg1 == null) {
        break missingId;
      }

      id = R.id.view_floating_tooltip;
      // The child is found as a plain View first so that its absence is reported with this id; the
      // typed nested binding is made only once the view exists.
      View viewFloatingTooltip = ViewBindings.findChildViewById(rootView, id);
      if (viewFloatingTooltip == null) {
        break missingId;
      }
      // A failure inside the nested bind is thrown by ViewFloatingTooltipBinding itself and does
      // not pass through this method's missingId path.
      ViewFloatingTooltipBinding binding_viewFloatingTooltip = ViewFloatingTooltipBinding.bind(viewFloatingTooltip);

      return new ActivityProductFlowBinding((ConstraintLayout) rootView, toolbarProductFlowMain,
          toolbarTitle, vBlackFg1, binding_viewFloatingTooltip);
    }
    // Names the id that was current at the break; with toolbar_title absent, for instance, the
    // message names toolbar_title even if later ids are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
