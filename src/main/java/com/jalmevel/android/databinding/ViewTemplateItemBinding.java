/*
 * Holds typed references to the views of the template item layout, found once so callers need not
 * search again. Either inflate overload creates the layout and passes its root to bind. bind finds
 * each required child by id in a fixed order and throws a NullPointerException naming the first
 * one that is absent; otherwise it builds the holder through the private constructor. The root
 * must be a ConstraintLayout and doubles as templateLayout, and the premium badge child is wrapped
 * in its own nested binding.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalmevel.android.R;
import com.jalmevel.android.views.CircleProgressBar;

public final class ViewTemplateItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView templateDownloadingText;

  @NonNull
  public final ImageView templateImage;

  /**
   * Same object as the root returned by getRoot, because bind assigns the root view here instead
   * of looking up a child.
   */
  @NonNull
  public final ConstraintLayout templateLayout;

  @NonNull
  public final ImageView templateLock;

  @NonNull
  public final RelativeLayout templateLockView;

  @NonNull
  public final CircleProgressBar templateProgress;

  @NonNull
  public final ImageView templateRotate;

  @NonNull
  public final LinearLayout templateSelected;

  @NonNull
  public final TextView templateTitle;

  /**
   * Nested binding built from the child with id view_premium_badge, so that child's own views are
   * reached through this field.
   */
  @NonNull
  public final ViewPremiumBadgeBinding viewPremiumBadge;

  private ViewTemplateItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView templateDownloadingText, @NonNull ImageView templateImage,
      @NonNull ConstraintLayout templateLayout, @NonNull ImageView templateLock,
      @NonNull RelativeLayout templateLockView, @NonNull CircleProgressBar templateProgress,
      @NonNull ImageView templateRotate, @NonNull LinearLayout templateSelected,
      @NonNull TextView templateTitle, @NonNull ViewPremiumBadgeBinding viewPremiumBadge) {
    this.rootView = rootView;
    this.templateDownloadingText = templateDownloadingText;
    this.templateImage = templateImage;
    this.templateLayout = templateLayout;
    this.templateLock = templateLock;
    this.templateLockView = templateLockView;
    this.templateProgress = templateProgress;
    this.templateRotate = templateRotate;
    this.templateSelected = templateSelected;
    this.templateTitle = templateTitle;
    this.viewPremiumBadge = viewPremiumBadge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTemplateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTemplateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater take layout parameters from it without
    // attaching, so bind receives the layout's own root. When attachToParent is true, parent must
    // be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.view_template_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTemplateItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so when a check breaks out of this labeled
    // block, id still holds the id that was not found. Because lookups stop at the first gap, only
    // one missing view is reported even if several are absent.
    missingId: {
      id = R.id.template_downloading_text;
      TextView templateDownloadingText = (TextView) rootView.findViewById(id);
      if (templateDownloadingText == null) {
        break missingId;
      }

      id = R.id.template_image;
      ImageView templateImage = (ImageView) rootView.findViewById(id);
      if (templateImage == null) {
        break missingId;
      }

      // The cast comes after two lookups, so a missing text or image is reported before a root
      // that is not a ConstraintLayout raises ClassCastException.
      ConstraintLayout templateLayout = (ConstraintLayout) rootView;

      id = R.id.template_lock;
      ImageView templateLock = (ImageView) rootView.findViewById(id);
      if (templateLock == null) {
        break missingId;
      }

      id = R.id.template_lock_view;
      RelativeLayout templateLockView = (RelativeLayout) rootView.findViewById(id);
      if (templateLockView == null) {
        break missingId;
      }

      id = R.id.template_progress;
      CircleProgressBar templateProgress = (CircleProgressBar) rootView.findViewById(id);
      if (templateProgress == null) {
        break missingId;
      }

      id = R.id.template_rotate;
      ImageView templateRotate = (ImageView) rootView.findViewById(id);
      if (templateRotate == null) {
        break missingId;
      }

      id = R.id.template_selected;
      LinearLayout templateSelected = (LinearLayout) rootView.findViewById(id);
      if (templateSelected == null) {
        break missingId;
      }

      id = R.id.template_title;
      TextView templateTitle = (TextView) rootView.findViewById(id);
      if (templateTitle == null) {
        break missingId;
      }

      id = R.id.view_premium_badge;
      // Kept as a plain View because it is handed to ViewPremiumBadgeBinding.bind, and the result
      // of that call is stored instead of the view.
      View viewPremiumBadge = rootView.findViewById(id);
      if (viewPremiumBadge == null) {
        break missingId;
      }
      ViewPremiumBadgeBinding binding_viewPremiumBadge = ViewPremiumBadgeBinding.bind(viewPremiumBadge);

      return new ViewTemplateItemBinding((ConstraintLayout) rootView, templateDownloadingText,
          templateImage, templateLayout, templateLock, templateLockView, templateProgress,
          templateRotate, templateSelected, templateTitle, binding_viewPremiumBadge);
    }
    // getResourceName turns the numeric id into its full package:type/name form, so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
