/*
 * Binds the view_gift_details_expandable_block layout: a title, a description, a bottom divider
 * and an ExpansionLayout from the expansion panel library, under a ConstraintLayout root. inflate
 * creates the tree and passes it to bind. bind resolves the four children by id and returns a
 * binding only when all are present.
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

import com.github.florent37.expansionpanel.ExpansionLayout;
import com.jalmevel.android.R;

public final class ViewGiftDetailsExpandableBlockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView description;

  /**
   * Only the ExpansionLayout is bound here. Expanding or collapsing it is left to callers of this
   * class.
   */
  @NonNull
  public final ExpansionLayout expansionLayout;

  @NonNull
  public final TextView title;

  private ViewGiftDetailsExpandableBlockBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDivider, @NonNull TextView description,
      @NonNull ExpansionLayout expansionLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.description = description;
    this.expansionLayout = expansionLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGiftDetailsExpandableBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater does not attach, so parent only gives layout parameters. addView attaches the
   * root when attachToParent is true.
   */
  @NonNull
  public static ViewGiftDetailsExpandableBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_gift_details_expandable_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGiftDetailsExpandableBlockBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here. A null result breaks out with that id, so a missing
    // expansion layout yields a message with the resource name of R.id.expansion_layout.
    int id;
    missingId: {
      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.expansion_layout;
      ExpansionLayout expansionLayout = ViewBindings.findChildViewById(rootView, id);
      if (expansionLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout.
      return new ViewGiftDetailsExpandableBlockBinding((ConstraintLayout) rootView, bottomDivider,
          description, expansionLayout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
