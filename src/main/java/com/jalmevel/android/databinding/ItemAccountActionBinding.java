/*
 * Binds the item_account_action layout, a ConstraintLayout with start and end Guidelines, an icon,
 * an arrow image and a text. Both inflate paths end in bind. bind looks up the five children by id
 * and either returns a binding holding them or throws a NullPointerException naming the first
 * missing id. Each field is final and points into the tree bind was given.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmevel.android.R;

public final class ItemAccountActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both guidelines are required even though they draw nothing, so bind fails if either one is
   * absent from the layout.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  /**
   * The arrow and the icon are both ImageView. Swapping them in the constructor call would still
   * compile, so the parameter names are the only guard against mixing them up.
   */
  @NonNull
  public final ImageView imageviewAccountActionArrow;

  @NonNull
  public final ImageView imageviewAccountActionIcon;

  @NonNull
  public final TextView textviewAccountActionText;

  private ItemAccountActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull ImageView imageviewAccountActionArrow,
      @NonNull ImageView imageviewAccountActionIcon,
      @NonNull TextView textviewAccountActionText) {
    this.rootView = rootView;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.imageviewAccountActionArrow = imageviewAccountActionArrow;
    this.imageviewAccountActionIcon = imageviewAccountActionIcon;
    this.textviewAccountActionText = textviewAccountActionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout params that fit it. attachToRoot stays false
    // so the layout's own root comes back for bind to cast.
    View root = inflater.inflate(R.layout.item_account_action, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountActionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // Guidelines are checked before the images and the text, the end guideline before the start
      // one. If guideline_start and the text are both absent, guideline_start is reported.
      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.imageview_account_action_arrow;
      ImageView imageviewAccountActionArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageviewAccountActionArrow == null) {
        break missingId;
      }

      id = R.id.imageview_account_action_icon;
      ImageView imageviewAccountActionIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageviewAccountActionIcon == null) {
        break missingId;
      }

      id = R.id.textview_account_action_text;
      TextView textviewAccountActionText = ViewBindings.findChildViewById(rootView, id);
      if (textviewAccountActionText == null) {
        break missingId;
      }

      // The root is cast only after all five lookups pass. A root of another type fails with
      // ClassCastException here, not with the missing-view error.
      return new ItemAccountActionBinding((ConstraintLayout) rootView, guidelineEnd, guidelineStart,
          imageviewAccountActionArrow, imageviewAccountActionIcon, textviewAccountActionText);
    }
    // For example, "com.jalmevel.android:id/textview_account_action_text" is reported when only
    // the text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
