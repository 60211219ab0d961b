/*
 * Holds typed references to the views of the dialog_cv_gift_box layout under its ConstraintLayout
 * root: a button, a pager with its circle indicator, a dismiss text and two info texts. Both
 * inflate methods end in bind, and a caller holding an already inflated view can call bind
 * directly. bind looks up every child by id once and stops at the first id it cannot find. After
 * that the final fields never change, so the object can be kept for as long as the views are in
 * use.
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

import com.google.android.material.button.MaterialButton;
import com.jalmevel.android.R;
import com.jalmevel.android.views.ViewPagerCustomDuration;
import com.viewpagerindicator.CirclePageIndicator;

public final class DialogCvGiftBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addGiftBoxBtn;

  @NonNull
  public final ViewPagerCustomDuration cvGiftBoxPager;

  @NonNull
  public final CirclePageIndicator cvGiftBoxPagerIndicator;

  @NonNull
  public final TextView dismissGiftBoxBtn;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView infoTitle;

  /**
   * Private, so every instance comes from bind, which has already confirmed that each argument is
   * non-null.
   */
  private DialogCvGiftBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addGiftBoxBtn, @NonNull ViewPagerCustomDuration cvGiftBoxPager,
      @NonNull CirclePageIndicator cvGiftBoxPagerIndicator, @NonNull TextView dismissGiftBoxBtn,
      @NonNull TextView infoText, @NonNull TextView infoTitle) {
    this.rootView = rootView;
    this.addGiftBoxBtn = addGiftBoxBtn;
    this.cvGiftBoxPager = cvGiftBoxPager;
    this.cvGiftBoxPagerIndicator = cvGiftBoxPagerIndicator;
    this.dismissGiftBoxBtn = dismissGiftBoxBtn;
    this.infoText = infoText;
    this.infoTitle = infoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCvGiftBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCvGiftBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // done by hand below. Passing attachToParent as true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_cv_gift_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCvGiftBoxBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path with id still set. The
    // return at its end is reached only when all six views are found.
    missingId: {
      id = R.id.addGiftBoxBtn;
      MaterialButton addGiftBoxBtn = ViewBindings.findChildViewById(rootView, id);
      if (addGiftBoxBtn == null) {
        break missingId;
      }

      id = R.id.cv_gift_box_pager;
      ViewPagerCustomDuration cvGiftBoxPager = ViewBindings.findChildViewById(rootView, id);
      if (cvGiftBoxPager == null) {
        break missingId;
      }

      id = R.id.cv_gift_box_pager_indicator;
      CirclePageIndicator cvGiftBoxPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (cvGiftBoxPagerIndicator == null) {
        break missingId;
      }

      id = R.id.dismissGiftBoxBtn;
      TextView dismissGiftBoxBtn = ViewBindings.findChildViewById(rootView, id);
      if (dismissGiftBoxBtn == null) {
        break missingId;
      }

      id = R.id.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.infoTitle;
      TextView infoTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DialogCvGiftBoxBinding((ConstraintLayout) rootView, addGiftBoxBtn, cvGiftBoxPager,
          cvGiftBoxPagerIndicator, dismissGiftBoxBtn, infoText, infoTitle);
    }
    // For example, if cv_gift_box_pager is absent, id still holds R.id.cv_gift_box_pager and the
    // message ends with its full resource name. The views checked after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
