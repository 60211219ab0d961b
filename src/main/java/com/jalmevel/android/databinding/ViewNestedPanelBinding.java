/*
 * Binds the view_nested_panel layout, rooted at a ConstraintLayout, to typed references for three
 * Guidelines, a spacer View, two TextViews, an ImageView and a LinearLayout. The inflate overloads
 * build the tree and call bind. bind checks eight ids in a fixed order and either returns an
 * instance with every field set or throws a NullPointerException naming the first id it could not
 * find. No field changes after construction.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmevel.android.R;

public final class ViewNestedPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final Guideline rightGuideline;

  /**
   * Declared as plain View, so whatever view class the layout uses for spacer is accepted without
   * a cast failure.
   */
  @NonNull
  public final View spacer;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView viewNestedPanelImage;

  @NonNull
  public final LinearLayout viewNestedPanelInfo;

  /**
   * Private: bind is the only caller. It passes the root plus eight child references, each of
   * which has passed a null check.
   */
  private ViewNestedPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline centerGuideline, @NonNull Guideline leftGuideline,
      @NonNull Guideline rightGuideline, @NonNull View spacer, @NonNull TextView subtitle,
      @NonNull TextView title, @NonNull ImageView viewNestedPanelImage,
      @NonNull LinearLayout viewNestedPanelInfo) {
    this.rootView = rootView;
    this.centerGuideline = centerGuideline;
    this.leftGuideline = leftGuideline;
    this.rightGuideline = rightGuideline;
    this.spacer = spacer;
    this.subtitle = subtitle;
    this.title = title;
    this.viewNestedPanelImage = viewNestedPanelImage;
    this.viewNestedPanelInfo = viewNestedPanelInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNestedPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false). Without a parent, the root's layout_
    // attributes produce no LayoutParams until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNestedPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because true would return the parent instead of the layout's root,
    // and bind would then look for the ids in the wrong tree.
    View root = inflater.inflate(R.layout.view_nested_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNestedPanelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    // Any failed lookup breaks out of this block, so the return at its end runs only when all
    // eight ids were found.
    missingId: {
      id = R.id.center_guideline;
      Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centerGuideline == null) {
        break missingId;
      }

      id = R.id.left_guideline;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.right_guideline;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_nested_panel_image;
      ImageView viewNestedPanelImage = ViewBindings.findChildViewById(rootView, id);
      if (viewNestedPanelImage == null) {
        break missingId;
      }

      id = R.id.view_nested_panel_info;
      LinearLayout viewNestedPanelInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewNestedPanelInfo == null) {
        break missingId;
      }

      // The root cast here throws ClassCastException if the layout root is not a ConstraintLayout,
      // even when every child lookup has succeeded.
      return new ViewNestedPanelBinding((ConstraintLayout) rootView, centerGuideline, leftGuideline,
          rightGuideline, spacer, subtitle, title, viewNestedPanelImage, viewNestedPanelInfo);
    }
    // Names only the first miss. With spacer and title both absent, id still holds R.id.spacer
    // when the break fires, so the message reports spacer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
