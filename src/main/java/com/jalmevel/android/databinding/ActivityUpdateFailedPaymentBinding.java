/*
 * Binds the activity_update_failed_payment layout. inflate builds the tree from the resource and
 * passes the root to bind. bind resolves seven required children by id: a fragment container, two
 * guidelines, two images and two text views. It stores them beside the ConstraintLayout root in
 * final fields. The lookups run in a fixed order, and the first that comes back null ends bind
 * with a NullPointerException naming that resource, so a partly filled binding is never returned.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmevel.android.R;

public final class ActivityUpdateFailedPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Guidelines are required like any other child, so removing one from the layout makes bind throw
   * even though it draws nothing.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView imageviewCloseBtn;

  @NonNull
  public final ImageView imageviewFailedPayment;

  @NonNull
  public final TextView textviewFailedPaymentDescription;

  @NonNull
  public final TextView textviewFailedPaymentTitle;

  private ActivityUpdateFailedPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull ImageView imageviewCloseBtn,
      @NonNull ImageView imageviewFailedPayment,
      @NonNull TextView textviewFailedPaymentDescription,
      @NonNull TextView textviewFailedPaymentTitle) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.imageviewCloseBtn = imageviewCloseBtn;
    this.imageviewFailedPayment = imageviewFailedPayment;
    this.textviewFailedPaymentDescription = textviewFailedPaymentDescription;
    this.textviewFailedPaymentTitle = textviewFailedPaymentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateFailedPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent and leaves the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateFailedPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed to false so the parent, if given, only supplies layout params, and adding
    // the root is handled separately below.
    View root = inflater.inflate(R.layout.activity_update_failed_payment, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here, since addView is called on parent
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateFailedPaymentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // For example, if imageview_close_btn is missing, the three lookups before it succeed, id
    // becomes R.id.imageview_close_btn and the break skips the remaining three lookups and the
    // return.
    missingId: {
      id = R.id.fragment_container;
      // The result is typed as FrameLayout, so a fragment_container of another view type throws
      // ClassCastException at this assignment rather than reaching the missing-view error.
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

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

      id = R.id.imageview_close_btn;
      ImageView imageviewCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (imageviewCloseBtn == null) {
        break missingId;
      }

      id = R.id.imageview_failed_payment;
      ImageView imageviewFailedPayment = ViewBindings.findChildViewById(rootView, id);
      if (imageviewFailedPayment == null) {
        break missingId;
      }

      id = R.id.textview_failed_payment_description;
      TextView textviewFailedPaymentDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewFailedPaymentDescription == null) {
        break missingId;
      }

      id = R.id.textview_failed_payment_title;
      TextView textviewFailedPaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewFailedPaymentTitle == null) {
        break missingId;
      }

      // This is reached only after all seven lookups succeeded, and the cast requires a
      // ConstraintLayout root.
      return new ActivityUpdateFailedPaymentBinding((ConstraintLayout) rootView, fragmentContainer,
          guidelineEnd, guidelineStart, imageviewCloseBtn, imageviewFailedPayment,
          textviewFailedPaymentDescription, textviewFailedPaymentTitle);
    }
    // The id held at the break is converted to its resource name, so the exception names the
    // missing element rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
