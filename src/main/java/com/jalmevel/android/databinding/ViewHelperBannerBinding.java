/*
 * Binds one banner layout built from R.layout.view_helper_banner: a ConstraintLayout root, three
 * Guidelines, an ImageView and a TextView. Both inflate methods build the tree and pass it to
 * bind. bind looks up each child by id and throws on the first one it cannot find, so every field
 * of a constructed binding refers to a real view.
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

public final class ViewHelperBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView imageviewBannerIcon;

  @NonNull
  public final TextView textviewBannerText;

  /**
   * Private, so instances come only from bind, which has already found every argument.
   */
  private ViewHelperBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull Guideline guidelineTop, @NonNull ImageView imageviewBannerIcon,
      @NonNull TextView textviewBannerText) {
    this.rootView = rootView;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.imageviewBannerIcon = imageviewBannerIcon;
    this.textviewBannerText = textviewBannerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that bind received; the children in the public fields all sit beneath
    // it.
    return rootView;
  }

  @NonNull
  public static ViewHelperBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container, so a caller adding it later
    // supplies its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHelperBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root's layout params are built for that
    // container; attachment is left to the explicit addView below, so the root is never added
    // twice.
    View root = inflater.inflate(R.layout.view_helper_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHelperBannerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Every failed check breaks out of this block, so the code after it runs only on failure, with
    // id still holding the failing lookup's resource id.
    missingId: {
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

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.imageview_banner_icon;
      ImageView imageviewBannerIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageviewBannerIcon == null) {
        break missingId;
      }

      id = R.id.textview_banner_text;
      TextView textviewBannerText = ViewBindings.findChildViewById(rootView, id);
      if (textviewBannerText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout, even when
      // all five children were found.
      return new ViewHelperBannerBinding((ConstraintLayout) rootView, guidelineEnd, guidelineStart,
          guidelineTop, imageviewBannerIcon, textviewBannerText);
    }
    // getResourceName turns the integer id into its full resource name, for example one ending in
    // id/guideline_top when the third lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
