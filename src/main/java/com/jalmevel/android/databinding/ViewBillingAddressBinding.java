/*
 * Binds the view_billing_address layout: a ConstraintLayout root holding a Guideline, an
 * ImageView, four TextViews and a plain View. The inflate overloads inflate the layout, optionally
 * add it to a parent, and pass the root to bind. bind finds the seven children by id in a fixed
 * order and, if all are present, casts the root and stores everything through the private
 * constructor. A missing child throws, so a built instance never has a null field.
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

public final class ViewBillingAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline is itself a View, so it is found by id exactly like the visible children.
   */
  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView imageview;

  @NonNull
  public final TextView textviewAddressFormatted;

  @NonNull
  public final TextView textviewAddressName;

  @NonNull
  public final TextView textviewBillingAddressTitle;

  @NonNull
  public final TextView textviewSetBillingAddress;

  /**
   * Typed as a plain View, so whatever widget type the layout uses for this id is accepted without
   * a cast failure.
   */
  @NonNull
  public final View viewAddBillingAddress;

  private ViewBillingAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineStart, @NonNull ImageView imageview,
      @NonNull TextView textviewAddressFormatted, @NonNull TextView textviewAddressName,
      @NonNull TextView textviewBillingAddressTitle, @NonNull TextView textviewSetBillingAddress,
      @NonNull View viewAddBillingAddress) {
    this.rootView = rootView;
    this.guidelineStart = guidelineStart;
    this.imageview = imageview;
    this.textviewAddressFormatted = textviewAddressFormatted;
    this.textviewAddressName = textviewAddressName;
    this.textviewBillingAddressTitle = textviewBillingAddressTitle;
    this.textviewSetBillingAddress = textviewSetBillingAddress;
    this.viewAddBillingAddress = viewAddBillingAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBillingAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBillingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching. The parent, when given, only supplies layout
    // params, and the addView below attaches the same root that bind receives.
    View root = inflater.inflate(R.layout.view_billing_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBillingAddressBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Lookups follow the order guideline_start, imageview, the four TextViews, then
    // view_add_billing_address. id is reassigned before each lookup so that it always names the
    // one being tried.
    missingId: {
      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.imageview;
      ImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.textview_address_formatted;
      TextView textviewAddressFormatted = ViewBindings.findChildViewById(rootView, id);
      if (textviewAddressFormatted == null) {
        break missingId;
      }

      id = R.id.textview_address_name;
      TextView textviewAddressName = ViewBindings.findChildViewById(rootView, id);
      if (textviewAddressName == null) {
        break missingId;
      }

      id = R.id.textview_billing_address_title;
      TextView textviewBillingAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewBillingAddressTitle == null) {
        break missingId;
      }

      id = R.id.textview_set_billing_address;
      TextView textviewSetBillingAddress = ViewBindings.findChildViewById(rootView, id);
      if (textviewSetBillingAddress == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the constructor call below needs all seven to be
      // non-null.
      id = R.id.view_add_billing_address;
      View viewAddBillingAddress = ViewBindings.findChildViewById(rootView, id);
      if (viewAddBillingAddress == null) {
        break missingId;
      }

      // The root cast happens only after all lookups succeed, so a root that is not a
      // ConstraintLayout surfaces as ClassCastException rather than a missing-view error.
      return new ViewBillingAddressBinding((ConstraintLayout) rootView, guidelineStart, imageview,
          textviewAddressFormatted, textviewAddressName, textviewBillingAddressTitle,
          textviewSetBillingAddress, viewAddBillingAddress);
    }
    // For example, if textview_address_name is missing, id still equals that id, and the message
    // gives its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
